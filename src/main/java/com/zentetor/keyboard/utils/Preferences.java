/*
 * Gives access to the app's default SharedPreferences, either through a static helper or through
 * an instance that holds a context, and names the keys stored there.
 */
package com.zentetor.keyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Preferences {
    public static final String KEY_RESETTED = "password_resetted";
    public static final String KEY_USER_PHONE = "user_resetting_phone";
    public static final String KEY_GENERATED_PASSWORD = "user_generated_password";
    public static final String KEY_WAITING_SMS = "is_waiting_sms";
    public static final String KEY_VERIFIED = "user_verified";
    public static final String KEY_CONTACT_SYNC_DATE = "contact_synced_date";
    /**
     * Holds the same string as AGFirebaseMessagingService.TOPIC_VERSION_CURRENT, version_40.
     */
    public static final String KEY_TOPIC_UPDATE = "version_40";
    public static final String KEY_WELCOME_VIEW = "welcome_view";
    public static final String KEY_USER_ID = "user_id";


    private Context mContext;

    public Preferences(Context context) {
        mContext = context;
    }

    /**
     * Both accessors go through the application context, so any Activity or Service context passed
     * in yields the same default preferences file.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
    }
}
