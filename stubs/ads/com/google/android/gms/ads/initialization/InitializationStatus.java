// Stand-in for the Google Mobile Ads SDK (AdMob, see README): the members this app calls.
package com.google.android.gms.ads.initialization;

/** The ads SDK's initialization status. */
public interface InitializationStatus {
}
