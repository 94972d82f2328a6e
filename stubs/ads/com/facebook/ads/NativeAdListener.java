// Stand-in for the Facebook Audience Network SDK (see README): the members this app calls.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
