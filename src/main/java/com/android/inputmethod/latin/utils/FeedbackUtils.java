package com.android.inputmethod.latin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentetor.keyboard.Config;
import com.zentetor.keyboard.R;
import com.zentetor.keyboard.ui.activity.AboutActivity;

/**
 * Targets of the Help, Privacy and About menu items.
 */
public final class FeedbackUtils {
    private FeedbackUtils() {
        // This utility class is not publicly instantiable.
    }

    public static boolean isHelpAndFeedbackFormSupported() {
        return true;
    }

    /** Opens the help page in a browser. */
    public static void showHelpAndFeedbackForm(final Context context) {
        openLink(context, Config.HELP_FEEDBACK_LINK);
    }

    public static int getPrivacyTitleResId() {
        return R.string.menu_privacy;
    }

    /** Opens the privacy policy in a browser. */
    public static void showPrivacyActivity(final Context context) {
        openLink(context, Config.PRIVACY_LINK);
    }

    public static int getAboutKeyboardTitleResId() {
        return R.string.menu_about;
    }

    public static void showAboutKeyboardActivity(final Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    private static void openLink(final Context context, final String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
