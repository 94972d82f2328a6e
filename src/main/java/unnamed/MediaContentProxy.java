/*
 * Wraps a remote binder as MediaContent; asBinder returns that binder, so it can be written into a
 * parcel.
 */
package unnamed;

import android.os.IBinder;

public class MediaContentProxy implements MediaContent {
    public final IBinder remote;

    public MediaContentProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
