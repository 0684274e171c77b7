// Stand-in for the Google Mobile Ads SDK entry point; not Google's code.
package com.google.android.gms.ads;

import android.content.Context;

/** Only records that initialization happened. */
public class MobileAds {

    private static volatile boolean initialized;

    private MobileAds() {}

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
