// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

import android.content.Context;

/** An interstitial ad: a(String) sets its ad unit id, a(zo) its listener, a(bp) loads it. */
public class ip implements zo.AdSource {
    public String adUnitId;
    public zo adListener;

    public ip(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(zo adListener) {
        this.adListener = adListener;
    }

    public void a(bp request) {
        zo.load(adUnitId, this);
    }

    @Override
    public zo listener() {
        return adListener;
    }
}
