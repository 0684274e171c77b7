/*
 * Backs up the app's default shared preferences file (package name plus "_preferences") through
 * SharedPreferencesBackupHelper. After a restore it deletes each key in
 * LocalSettingsConstants.PREFS_TO_SKIP_RESTORING, so those settings come back absent.
 */
package com.zentetor.keyboard.ethiopic;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import com.zentetor.keyboard.ethiopic.settings.LocalSettingsConstants;

import java.io.IOException;

public final class BackupAgent extends BackupAgentHelper {

    private static final String PREF_SUFFIX = "_preferences";

    @Override
    public void onCreate() {
        String prefsName = getPackageName() + PREF_SUFFIX;
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(
                this, prefsName);
        addHelper("shared_pref", helper);
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {
        // The super call writes the restored file first; removing keys before it would have no
        // effect.
        super.onRestore(data, appVersionCode, newState);

        SharedPreferences.Editor editor = getSharedPreferences(getPackageName() + PREF_SUFFIX,
                MODE_PRIVATE).edit();
        for (String pref : LocalSettingsConstants.PREFS_TO_SKIP_RESTORING) {
            editor.remove(pref);
        }
        // commit writes synchronously, so the keys are gone before onRestore returns.
        editor.commit();
    }
}
