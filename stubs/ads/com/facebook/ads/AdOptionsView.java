// Stand-in for the Facebook Audience Network SDK (see README): the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, Ad ad, NativeAdLayout adLayout) {
        super(context);
    }
}
