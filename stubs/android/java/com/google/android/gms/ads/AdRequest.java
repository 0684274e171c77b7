// Stand-in for the Google Mobile Ads SDK's ad request; not Google's code.
package com.google.android.gms.ads;

/** An empty ad request. */
public class AdRequest {

    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
