// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Ad listener: a(int) reports a failed load, d() a loaded ad. */
public class zo {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public void a(int errorCode) {
    }

    public void d() {
    }

    /** Later on the main thread: a failure for an empty ad unit id, else a loaded ad. */
    static void load(final String adUnitId, final AdSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                zo listener = source.listener();
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.a(ERROR_CODE_INVALID_REQUEST);
                } else {
                    listener.d();
                }
            }
        });
    }

    /** Gives the listener set when the load ends, which may be set after the load call. */
    interface AdSource {
        zo listener();
    }
}
