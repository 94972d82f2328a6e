package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * An object passed across a binder as the IObjectWrapper interface.
 */
public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    class Stub {

        /**
         * A null binder gives null and a local one its own object. Any other binder is wrapped.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }
    }

    class Proxy implements ObjectWrapper {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
