// Stand-in for the FinestWebView library's builder; not the library's code.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

/** Opens a URL in FinestWebViewActivity. */
public class FinestWebView {

    private FinestWebView() {}

    public static class Builder {
        private final Activity activity;
        private String title;
        private boolean showUrl = true;
        private int titleColorRes;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder titleDefault(String title) {
            this.title = title;
            return this;
        }

        public Builder showUrl(boolean showUrl) {
            this.showUrl = showUrl;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            this.titleColorRes = colorRes;
            return this;
        }

        /** Kept for the caller's chain; the stand-in draws no icons. */
        public Builder iconDefaultColorRes(int colorRes) {
            return this;
        }

        /** Starts FinestWebViewActivity with the settings as extras. */
        public void show(String url) {
            Intent intent = new Intent(activity, FinestWebViewActivity.class);
            intent.putExtra(FinestWebViewActivity.EXTRA_URL, url);
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE, title);
            intent.putExtra(FinestWebViewActivity.EXTRA_SHOW_URL, showUrl);
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE_COLOR_RES, titleColorRes);
            activity.startActivity(intent);
        }
    }
}
