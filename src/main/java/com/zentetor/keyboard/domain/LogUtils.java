/*
 * Derives a log tag from the canonical name of an object's runtime class.
 */
package com.zentetor.keyboard.domain;

public class LogUtils {

    private LogUtils() {
    }

    public static String generateTag(Object object) {
        return object.getClass().getCanonicalName();
    }
}
