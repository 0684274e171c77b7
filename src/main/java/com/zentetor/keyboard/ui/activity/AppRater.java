/*
 * Counts launches in its own private preferences file and shows a rate dialog once enough launches
 * and enough days have passed. app_launched updates the counters and decides whether to show the
 * dialog. In showRateDialog, two buttons stop all prompting, and the third resets both counters.
 */
package com.zentetor.keyboard.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.zentetor.keyboard.R;

import java.util.concurrent.TimeUnit;

/**
 * Asks for a store rating once the app has been launched often enough over enough days.
 * State lives in its own SharedPreferences file.
 */
public final class AppRater {
    /**
     * Both thresholds must be met. Days are counted from the first launch stored in this file, not
     * from install.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    private static final String PREFS_NAME = "apprater";
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_DATE_FIRST_LAUNCH = "date_firstlaunch";

    private AppRater() {
        // This utility class is not publicly instantiable.
    }

    /** Call once per launch from an activity; it may show the rate dialog. */
    public static void app_launched(final Context context) {
        final SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // After Rate now or Never has been tapped, this returns at once and nothing more is
        // counted.
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }

        final SharedPreferences.Editor editor = prefs.edit();
        // Includes this launch: with a fresh file, the seventh call gives 7, and the launch
        // condition holds.
        final long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        editor.putLong(KEY_LAUNCH_COUNT, launchCount);

        final long now = System.currentTimeMillis();
        // Zero means the value is not set yet, so the first counted launch stores its own time and
        // the three days start from it.
        long firstLaunch = prefs.getLong(KEY_DATE_FIRST_LAUNCH, 0);
        if (firstLaunch == 0) {
            firstLaunch = now;
            editor.putLong(KEY_DATE_FIRST_LAUNCH, firstLaunch);
        }
        // apply writes to disk in the background, but the in-memory values change at once, so the
        // next read sees the new count.
        editor.apply();

        // Example: first launch on day 0 and seventh launch on day 2 show nothing; the next launch
        // on or after day 3 shows the dialog. Closing the dialog without a button keeps the
        // counters, so it shows again on each later launch.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && now >= firstLaunch + TimeUnit.DAYS.toMillis(DAYS_UNTIL_PROMPT)) {
            showRateDialog(context, prefs);
        }
    }

    /**
     * The listeners capture the same apprater preferences file that app_launched reads.
     */
    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        final String appName = context.getString(R.string.english_ime_name);
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_title, appName))
                .setMessage(context.getString(R.string.rate_message, appName))
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        try {
                            // Opens this package's store page through the market scheme.
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (final ActivityNotFoundException e) {
                            // No store app; still ask only once.
                        }
                        // Set whether or not a store app opened, so the prompt never comes back.
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Start counting launches and days over again.
                        prefs.edit()
                                .putLong(KEY_LAUNCH_COUNT, 0)
                                .putLong(KEY_DATE_FIRST_LAUNCH, System.currentTimeMillis())
                                .apply();
                    }
                })
                .setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Never stops prompting with the same flag that Rate now sets.
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }
}
