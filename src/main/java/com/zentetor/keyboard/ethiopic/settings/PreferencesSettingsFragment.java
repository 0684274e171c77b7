/*
 * PreferenceFragment for the general preferences screen; it is one of the names that
 * SettingsActivity accepts.
 */
package com.zentetor.keyboard.ethiopic.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.zentetor.keyboard.R;

/**
 * Shows R.xml.prefs_preferences; values persist in the default SharedPreferences.
 */
public final class PreferencesSettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which creates the preference manager the XML is loaded
        // into.
        addPreferencesFromResource(R.xml.prefs_preferences);
    }
}
