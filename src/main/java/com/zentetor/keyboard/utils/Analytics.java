/*
 * Holds event name constants and forwards events to the application's Firebase Analytics instance.
 */
package com.zentetor.keyboard.utils;

import android.os.Bundle;

import com.zentetor.keyboard.app.ZentetorApplication;

public class Analytics {
    public final static String KEYBOARD_START_INPUT = "start_input";
    public final static String KEYBOARD_VIEW = "keyboard_view";
    public final static String MESSAGE_SENT = "message_sent";
    public static final String FEED_VIEW = "feed_view";
    public static final String FEED_ICON_CLICK = "feed_icon_click";

    public static void logEvent(String event, Bundle bundle){
        // When the application has no analytics instance, the event is dropped silently instead of
        // causing an exception.
        if(ZentetorApplication.getFirebaseAnalytics() == null)
            return;
        ZentetorApplication.getFirebaseAnalytics().logEvent(event, bundle);
    }

    /**
     * More event names, passed as the event argument of logEvent.
     */
    public static final String  PUSH_LINK_VIEW = "push_link_view";
    public static final String PUSH_MARKET_VIEW = "push_market_view";
    public static final String COMMENT_POST = "comment_post";



}
