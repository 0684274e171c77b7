/*
 * Launches MainActivity as the launcher would under Robolectric with native graphics, after
 * starting the local server and setting the input-method state from system properties. It then
 * runs the main looper for three seconds so server answers can arrive. Finally it prints the
 * title, every started intent and the visible texts, and draws the decor view into a PNG.
 */
package com.zentetor.keyboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetor.keyboard.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * The app's start here (not part of the default test run): starts the stand-in server, launches
 * MainActivity as the launcher does, prints the texts on screen and writes target/screen.png.
 * Properties: ime=none|enabled|current, page_id, push_link, push_market, push_page_id, seed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final StubServer server = TestSupport.startServer(System.getProperty("seed"));
        System.out.println("Stand-in server: " + server.getBaseUrl());
        final String ime = System.getProperty("ime", "none");
        // "none" means neither enabled nor current; "current" means both; "enabled", or any other
        // value, means enabled but not current.
        TestSupport.setIme(RuntimeEnvironment.getApplication(), !ime.equals("none"), ime.equals("current"));

        final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (System.getProperty("page_id") != null) {
            // Parsed as an int, so a non-numeric value throws NumberFormatException; the other
            // extras pass as strings.
            intent.putExtra(MainActivity.EXTRA_PAGE_ID, Integer.parseInt(System.getProperty("page_id")));
        }
        putIfSet(intent, MainActivity.EXTRA_PUSH_LINK, "push_link");
        putIfSet(intent, MainActivity.EXTRA_PUSH_MARKET, "push_market");
        putIfSet(intent, MainActivity.EXTRA_PUSH_PAGE_ID, "push_page_id");

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A fixed run rather than a condition, since answers may or may not come.
        TestSupport.runLooperFor(3000);

        final View root = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getTitle());
        // Drains the started-activity queue, printing each intent once.
        for (Intent started; (started = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("Started: " + started.toUri(0));
        }
        printTexts(root);
        // Native graphics mode makes draw produce real pixels at the laid-out root size.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or opening the file
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
        server.stop();
    }

    private static void putIfSet(Intent intent, String extra, String property) {
        if (System.getProperty(property) != null) {
            intent.putExtra(extra, System.getProperty(property));
        }
    }

    private static void printTexts(View view) {
        // Skips hidden subtrees entirely and prints only non-empty texts.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
