package com.zentetor.keyboard.ethiopic.settings;

import com.zentetor.keyboard.utils.Preferences;

public final class LocalSettingsConstants {
    /**
     * Keys removed again after a backup restore: the session cookie of that user is not backed
     * up, so the restored user id would be signed out.
     */
    public static final String[] PREFS_TO_SKIP_RESTORING = {
            Preferences.KEY_USER_ID
    };

    private LocalSettingsConstants() {
        // This class is not publicly instantiable.
    }
}
