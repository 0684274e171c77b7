package com.zentetor.keyboard.ethiopic.settings;

import android.preference.PreferenceActivity;

/**
 * Shows the one settings fragment named by {@link PreferenceActivity#EXTRA_SHOW_FRAGMENT}.
 * There are no headers: the extra plus single-pane mode makes the fragment fill the screen.
 */
public final class SettingsActivity extends PreferenceActivity {
    private static final String[] VALID_FRAGMENTS = {
            AdvancedSettingsFragment.class.getName(),
            CorrectionSettingsFragment.class.getName(),
            PreferencesSettingsFragment.class.getName(),
            ThemeSettingsFragment.class.getName()
    };

    /** Always single-pane; a large screen would otherwise look for headers and show nothing. */
    @Override
    public boolean onIsMultiPane() {
        return false;
    }

    @Override
    protected boolean isValidFragment(final String fragmentName) {
        for (final String validFragment : VALID_FRAGMENTS) {
            if (validFragment.equals(fragmentName)) {
                return true;
            }
        }
        return false;
    }
}
