/*
 * AdCallback that ignores every change; NO_OP is one shared instance for any place needing a
 * callback.
 */
package unnamed;

import android.content.Context;

public final class NoOpCallback implements AdCallback {

    @Override
    public final void onChange(boolean hasAd, Context context) {
        // No-op.
    }

    public static final AdCallback NO_OP = new NoOpCallback();
}
