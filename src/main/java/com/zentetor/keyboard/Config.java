/*
 * Fixed app-wide settings: a remote API base address, help and privacy page addresses, a timestamp
 * pattern, the device language, and a voice icon switch.
 */
package com.zentetor.keyboard;

import java.util.Locale;

public final class Config {

    public static final String ENDPOINT = "https://chat.vendor.example/api/v1.1";
    public static final String PRIVACY_LINK = "http://vendor.example/privacy";
    public static final String HELP_FEEDBACK_LINK = "http://vendor.example/android/help";
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Read once at class initialization, so a later change of the device locale is not reflected
     * here.
     */
    public static final String Language = Locale.getDefault().getLanguage();
    public static final boolean DISABLE_VOICE_ICON = true;

    private Config() {
    }
}
