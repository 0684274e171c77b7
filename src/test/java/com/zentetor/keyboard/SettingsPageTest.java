/*
 * Drives the launcher activity under Robolectric through its setup steps, configuration entries,
 * page choice, options menu and rating prompt. Each test first sets host state, either the
 * input-method state through TestSupport.setIme or shared preferences such as the welcome flag and
 * the rater counters. It then launches through launch(), which idles the main looper so posted
 * work has run before any assertion. Started activities are read from the shadow's queue with
 * next(), so each click's intent is taken before the next click, in the order they were started.
 */
package com.zentetor.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zentetor.keyboard.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zentetor.keyboard.ethiopic.settings.AdvancedSettingsFragment;
import com.zentetor.keyboard.ethiopic.settings.CorrectionSettingsFragment;
import com.zentetor.keyboard.ethiopic.settings.PreferencesSettingsFragment;
import com.zentetor.keyboard.ethiopic.settings.SettingsActivity;
import com.zentetor.keyboard.ethiopic.settings.ThemeSettingsFragment;
import com.zentetor.keyboard.ui.activity.AboutActivity;
import com.zentetor.keyboard.ui.activity.MainActivity;
import com.zentetor.keyboard.ui.dialog.KeyboardTestingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric gives each test a fresh application, so preferences and shown dialogs carry across
 * launches within one test but not into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    /** Records the input-method picker call, which the stock shadow does not track. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it outlives a test; the test that installs this shadow resets it before use.
         */
        static boolean pickerShown;

        /**
         * Replaces the system call, so nothing is displayed and only the flag changes.
         */
        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    @Test
    public void firstLaunchShowsWelcomeThenStartOpensStepOne() {
        // No welcome flag in preferences and the keyboard neither enabled nor current, so the
        // launch lands on the welcome screen.
        TestSupport.setIme(app(), false, false);
        MainActivity a = launch(null).get();

        assertTrue(shown(a, R.id.setup_welcome_screen));
        assertFalse(shown(a, R.id.setup_steps_screen));
        assertTrue(text(a.getWindow().getDecorView(), R.id.setup_welcome_title).contains(appName()));
        // Launching alone stores the flag, so any later launch skips the welcome screen.
        assertTrue(prefs().getBoolean("welcome_view", false));

        // The start label swaps screens inside the same activity; no activity is started.
        a.findViewById(R.id.setup_start_label).performClick();
        assertFalse(shown(a, R.id.setup_welcome_screen));
        assertTrue(shown(a, R.id.setup_steps_screen));
        assertTrue(shown(a, R.id.setup_step1));
        assertEquals(app().getString(R.string.setup_step1_title, appName()),
                text(a.findViewById(R.id.setup_step1), R.id.setup_step_title));
    }

    @Test
    public void stepOneOpensInputSettingsAndPollsUntilEnabled() {
        // Welcome already seen and keyboard disabled, so step one is the current step.
        seenWelcome();
        TestSupport.setIme(app(), false, false);
        MainActivity a = launch(null).get();
        View step1 = a.findViewById(R.id.setup_step1);
        assertTrue(step1.isShown());
        assertEquals(app().getString(R.string.setup_step1_title, appName()),
                text(step1, R.id.setup_step_title));
        assertEquals(app().getString(R.string.setup_step1_instruction, appName()),
                text(step1, R.id.setup_step_instruction));
        assertEquals(app().getString(R.string.setup_step1_action),
                text(step1, R.id.setup_step_action_label));
        // The next button stays hidden while step one is unfinished.
        assertFalse(shown(a, R.id.setup_next));

        step1.findViewById(R.id.setup_step_action_label).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(a).getAction());
        // While the keyboard is still disabled, 250 ms of polling starts nothing further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull(next(a));

        // Once enabled, the next poll brings MainActivity back with CLEAR_TOP and SINGLE_TOP,
        // reusing the existing instance rather than stacking a new one.
        TestSupport.setIme(app(), true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent back = next(a);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Masking checks that both bits are set while allowing any other flags.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);

        // The shown step is recomputed when the window regains focus, which stands for the user
        // returning.
        a.onWindowFocusChanged(true);
        assertFalse(step1.isShown());
        assertTrue(shown(a, R.id.setup_step2));

        // Tapping a finished step's bullet reopens it in review form, with the finished
        // instruction, no action label and the next button visible.
        a.findViewById(R.id.setup_step1_bullet).performClick();
        assertTrue(step1.isShown());
        assertEquals(app().getString(R.string.setup_step1_finished_instruction, appName()),
                text(step1, R.id.setup_step_instruction));
        assertEquals(View.GONE,
                step1.findViewById(R.id.setup_step_action_label).getVisibility());
        assertTrue(shown(a, R.id.setup_next));
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void stepTwoPicksKeyboardThenStepThreeOpensSubtypesAndFinishes() {
        // Reset, because the flag is static and survives from earlier tests.
        PickerShadow.pickerShown = false;
        seenWelcome();
        TestSupport.setIme(app(), true, false);
        MainActivity a = launch(null).get();
        View step2 = a.findViewById(R.id.setup_step2);
        assertTrue(step2.isShown());
        assertEquals(app().getString(R.string.setup_step2_title, appName()),
                text(step2, R.id.setup_step_title));

        step2.findViewById(R.id.setup_step_action_label).performClick();
        assertTrue(PickerShadow.pickerShown);
        // The picker's choice is simulated by making the keyboard current and then regaining
        // focus.
        TestSupport.setIme(app(), true, true);
        a.onWindowFocusChanged(true);
        View step3 = a.findViewById(R.id.setup_step3);
        assertFalse(step2.isShown());
        assertTrue(step3.isShown());
        assertTrue(shown(a, R.id.setup_finish));

        step3.findViewById(R.id.setup_step_action_label).performClick();
        // setIme lists only this package's keyboard, so the id of the first listed input method is
        // that keyboard's id.
        Intent subtypes = next(a);
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, subtypes.getAction());
        InputMethodManager imm =
                (InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE);
        assertEquals(imm.getInputMethodList().get(0).getId(),
                subtypes.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));
        assertEquals(app().getString(R.string.setup_step3_action),
                subtypes.getStringExtra(Intent.EXTRA_TITLE));

        a.findViewById(R.id.setup_finish).performClick();
        assertTrue(shown(a, R.id.setup_config_screen));
        assertFalse(shown(a, R.id.setup_steps_screen));

        // With the keyboard still enabled and current, a fresh launch opens on the configuration
        // screen, showing neither welcome nor steps.
        MainActivity later = launch(null).get();
        assertTrue(shown(later, R.id.setup_config_screen));
        assertFalse(shown(later, R.id.setup_steps_screen));
        assertFalse(shown(later, R.id.setup_welcome_screen));
    }

    @Test
    public void configurationEntriesOpenTheirScreensAndAPreferenceIsSaved() throws Exception {
        TestSupport.setIme(app(), true, true);
        final MainActivity a = launch(null).get();

        // The testing dialog is added as a fragment after posted work runs, so waitFor idles the
        // looper until it appears, failing after ten seconds.
        a.findViewById(R.id.setup_config_test).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return testingDialog(a) != null;
            }
        });
        Dialog dialog = testingDialog(a).getDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), EditText.class));

        a.findViewById(R.id.setup_config_lang).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, next(a).getAction());

        // Parallel arrays: ids[i] must open SettingsActivity with screens[i] as the fragment
        // extra, so reordering one without the other breaks the test.
        int[] ids = {R.id.setup_config_pref, R.id.setup_config_theme,
                R.id.setup_config_correction, R.id.setup_config_advanced};
        Class<?>[] screens = {PreferencesSettingsFragment.class, ThemeSettingsFragment.class,
                CorrectionSettingsFragment.class, AdvancedSettingsFragment.class};
        Intent prefsIntent = null;
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent intent = next(a);
            assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(screens[i].getName(),
                    intent.getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
            // Keeps the intent for the first entry, which opens PreferencesSettingsFragment.
            if (i == 0) prefsIntent = intent;
        }

        SettingsActivity settings =
                Robolectric.buildActivity(SettingsActivity.class, prefsIntent).setup().get();
        // Idles so the fragment transaction started by the activity is committed before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment shown = null;
        // SettingsActivity hosts platform fragments, so the platform fragment manager is searched,
        // not the support one.
        for (android.app.Fragment f : settings.getFragmentManager().getFragments()) {
            if (f instanceof PreferencesSettingsFragment) shown = (PreferenceFragment) f;
        }
        assertNotNull(shown);
        CheckBoxPreference autoCap = (CheckBoxPreference) shown.findPreference("auto_cap");
        assertTrue(autoCap.isChecked());
        // Clicking position 0 toggles the first item of the screen, which this test takes to be
        // auto_cap: checked becomes unchecked.
        shown.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertFalse(autoCap.isChecked());
        // The default passed is true, so false proves the value was written rather than just
        // absent.
        assertFalse(prefs().getBoolean("auto_cap", true));
    }

    @Test
    public void bottomNavigationAndPageExtrasChooseThePage() {
        // With no extras the activity opens on the settings page.
        ActivityController<MainActivity> first = launch(null);
        MainActivity a = first.get();
        assertEquals(app().getString(R.string.title_settings), a.getTitle().toString());

        a.findViewById(R.id.activity_main_bottom_navigation)
                .findViewById(R.id.bottom_menu_feed).performClick();
        assertEquals(app().getString(R.string.title_feed), a.getTitle().toString());
        assertEquals(MainActivity.FEED_POSITION, page(a));
        // The activity is paused and stopped, and the next launch without extras reopens on the
        // feed, so the last page is kept across launches.
        first.pause().stop();

        ActivityController<MainActivity> again = launch(null);
        assertEquals(MainActivity.FEED_POSITION, page(again.get()));
        // Delivering page id 0 to the running activity switches back to settings and its title;
        // page id 1 selects the feed.
        again.newIntent(new Intent().putExtra(MainActivity.EXTRA_PAGE_ID, 0));
        assertEquals(MainActivity.SETTING_POSITION, page(again.get()));
        assertEquals(app().getString(R.string.title_settings), again.get().getTitle().toString());
        again.pause().stop();

        MainActivity byPageId = launch(new Intent().putExtra(MainActivity.EXTRA_PAGE_ID, 1)).get();
        assertEquals(MainActivity.FEED_POSITION, page(byPageId));
        // The push page id arrives as the string "1", unlike the int page id, and still selects
        // the feed.
        MainActivity byPush = launch(new Intent().putExtra(MainActivity.EXTRA_PUSH_PAGE_ID, "1")).get();
        assertEquals(MainActivity.FEED_POSITION, page(byPush));
        assertEquals(app().getString(R.string.title_feed), byPush.getTitle().toString());
    }

    @Test
    public void optionsMenuOpensAboutPrivacyAndHelp() {
        MainActivity a = launch(null).get();

        // clickMenuItem returns true only when the item is handled; Menu.FIRST, FIRST+1 and
        // FIRST+2 open about, privacy and help.
        assertTrue(shadowOf(a).clickMenuItem(Menu.FIRST));
        Intent about = next(a);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity =
                Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // allText collects every TextView's text, so the check does not depend on the about
        // layout.
        String shownText = allText(aboutActivity.getWindow().getDecorView());
        assertTrue(shownText, shownText.contains(appName()));
        assertTrue(shownText, shownText.contains("3.3.4"));

        assertTrue(shadowOf(a).clickMenuItem(Menu.FIRST + 1));
        Intent privacy = next(a);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(com.zentetor.keyboard.Config.PRIVACY_LINK, privacy.getDataString());

        assertTrue(shadowOf(a).clickMenuItem(Menu.FIRST + 2));
        Intent help = next(a);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(com.zentetor.keyboard.Config.HELP_FEEDBACK_LINK, help.getDataString());
    }

    @Test
    public void rateDialogShowsOnceAndRateOrNoThanksEndIt() {
        // Launch count 6 and a first launch four days ago make this launch pass both thresholds,
        // so the rating dialog shows.
        dueForRating();
        MainActivity a = launch(null).get();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the button's click handling runs and starts the store intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = next(a);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zentetor.keyboard", market.getDataString());
        // A further launch shows no new dialog after rating, so the count stays at 1.
        launch(null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Resetting the rater preferences makes it due again; the second dialog brings the count
        // to 2.
        dueForRating();
        launch(null);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After "no thanks", two more launches still show nothing, so the count stays at 2.
        launch(null);
        launch(null);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String appName() {
        return app().getString(R.string.english_ime_name);
    }

    /**
     * The same default preferences file the app reads welcome_view and auto_cap from.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static void seenWelcome() {
        // commit writes synchronously, so the flag is stored before the next launch reads it.
        prefs().edit().putBoolean("welcome_view", true).commit();
    }

    /** Puts the rater past its seven launches and three days; the next launch is the seventh. */
    private static void dueForRating() {
        // Clearing dontshowagain undoes a prior rate or no-thanks choice, so the prompt can appear
        // again.
        app().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putBoolean("dontshowagain", false)
                .putLong("launch_count", 6L)
                .putLong("date_firstlaunch",
                        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
                .commit();
    }

    /**
     * A null intent becomes an empty one; setClass changes a caller's intent in place. setup
     * drives create through resume, and the idle runs posted work.
     */
    private static ActivityController<MainActivity> launch(Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(app(), MainActivity.class);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, i).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns null until the dialog fragment has been added, which waitFor polls for.
     */
    private static DialogFragment testingDialog(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeyboardTestingDialog) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * Removes the oldest started intent from the queue, or returns null when empty, so each call
     * consumes one.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static int page(MainActivity a) {
        return ((ViewPager) a.findViewById(R.id.activity_main_viewpager)).getCurrentItem();
    }

    /**
     * Tests only the view's own visibility, not its ancestors', unlike isShown, so a visible view
     * inside a hidden parent still counts.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first, with each TextView's text followed by a newline; buttons and edit fields are
     * TextViews, so their text is included.
     */
    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Depth-first pre-order search returning the first view of the type, or null when none
     * matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
