// Stand-in for the Google Mobile Ads SDK's banner view; not Google's code.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** A plain 50dp box labelled "Ad"; loads nothing from the network. */
public class AdView extends TextView {

    private static final int HEIGHT_DP = 50;

    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
        init();
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFEEEEEE);
        setTextColor(0xFF212121);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP,
                getResources().getDisplayMetrics());
        setMinHeight(px);
        setHeight(px);
    }

    /** Keeps the request and shows the "Ad" label. */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        setText("Ad");
    }

    /** The request last passed to loadAd, or null. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
