/*
 * Launches MainActivity with no extras and checks that a first start shows the Settings title and
 * the visible setup welcome screen with its title text.
 */
package com.zentetor.keyboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zentetor.keyboard.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchShowsSettingsPageWithWelcomeScreen() {
        // setup() runs the activity through create, start and resume, so the views read below are
        // already inflated when the assertions run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Settings", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setup_welcome_screen).getVisibility());
        assertEquals("Welcome to Zentetor Keyboard",
                ((TextView) activity.findViewById(R.id.setup_welcome_title)).getText().toString());
    }
}
