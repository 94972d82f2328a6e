/*
 * Callback that is told whether an ad is present, along with a Context.
 */
package unnamed;

import android.content.Context;

public interface AdCallback {

    void onChange(boolean hasAd, Context context);
}
