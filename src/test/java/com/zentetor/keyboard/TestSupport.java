package com.zentetor.keyboard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Collections;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/** Shared test plumbing: the stub server, waiting on the main looper, the host's input methods. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server on a free port and points the app at it. */
    public static StubServer startServer(String seedFile) throws Exception {
        StubServer server = StubServer.start(0, seedFile);
        System.setProperty("api_base_url", server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for a while, for answers that may or may not come. */
    public static void runLooperFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /** The text of the TextView with the given id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the host's input-method state: this package's keyboard enabled, and maybe current. */
    public static void setIme(Context context, boolean enabled, boolean current) {
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(),
                "com.zentetor.keyboard.Ime", "Zentetor", null);
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(info));
        shadowOf(imm).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(info) : Collections.<InputMethodInfo>emptyList());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                current ? info.getId() : "other/.Ime");
    }
}
