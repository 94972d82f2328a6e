// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

import android.content.Context;
import android.view.View;

/** A banner ad view. a(bp) loads it. */
public class ep extends View implements zo.AdSource {
    public String adUnitId;
    public cp adSize;
    public zo adListener;

    public ep(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(cp adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(zo adListener) {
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
