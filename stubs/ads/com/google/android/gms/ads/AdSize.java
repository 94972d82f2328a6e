// Stand-in for the Google Mobile Ads SDK (AdMob, see README): the members this app calls.
package com.google.android.gms.ads;

/** An ad size. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
