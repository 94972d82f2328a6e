// Stand-in for the Google Mobile Ads SDK (AdMob, see README): the members this app calls.
package com.google.android.gms.ads;

/** An ad request, made by its Builder. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
