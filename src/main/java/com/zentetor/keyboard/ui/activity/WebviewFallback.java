/*
 * Serves as the CustomTabFallback by showing the URI in a FinestWebView titled with the app name,
 * with the URL hidden and white title and icons. These match the push-link viewer in
 * MainActivity.handleNotification.
 */
package com.zentetor.keyboard.ui.activity;

import android.app.Activity;
import android.net.Uri;

import com.zentetor.keyboard.R;
import com.thefinestartist.finestwebview.FinestWebView;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
  @Override
  public void openUri(final Activity activity, final Uri uri) {
    new FinestWebView.Builder(activity)
        .titleDefault(activity.getString(R.string.english_ime_name))
        .showUrl(false)
        .titleColorRes(R.color.finestWhite)
        .iconDefaultColorRes(R.color.finestWhite)
        .show(uri.toString());
  }
}
