// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The ads SDK's entry point. */
public class lp {

    public static void a(Context context, final rq listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new qq());
            }
        });
    }
}
