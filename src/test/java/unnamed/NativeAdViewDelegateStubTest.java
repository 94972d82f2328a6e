/*
 * Checks that calls made through NativeAdViewProxy reach a NativeAdViewDelegateStub through binder
 * transactions. Recorder overrides each delegate method to store a call number and its arguments
 * in last, and expect compares that record. asInterface returns the stub itself for a local stub,
 * but a plain Binder whose onTransact forwards to the stub yields a proxy. Each proxy call then
 * goes through transact and the stub's dispatch into Recorder.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewDelegateStubTest {

    /**
     * expect compares with equals, which is identity for Wrapper; attaching itself as the local
     * interface is meant to make the very same object arrive at Recorder.
     */
    static class Wrapper extends Binder implements ObjectWrapper {
        Wrapper() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }
    }

    static class Recorder extends NativeAdViewDelegateStub {
        final Wrapper asset = new Wrapper();
        /**
         * Call number followed by its arguments for the last method reached; each call overwrites
         * it.
         */
        List<Object> last;

        public void setAssetView(String name, ObjectWrapper v) { last = asList(1, name, v); }
        public ObjectWrapper getAssetView(String name) { last = asList(2, name); return asset; }
        public void setNativeAd(ObjectWrapper v) { last = asList(3, v); }
        public void destroy() { last = asList(4); }
        public void setView(ObjectWrapper v, int index) { last = asList(5, v, index); }
        public void setClickConfirmingView(ObjectWrapper v) { last = asList(6, v); }
        public void dispatchTouchEvent(ObjectWrapper v) { last = asList(7, v); }
        /**
         * Records the binder rather than m, so the check holds whatever object wraps that binder
         * on arrival.
         */
        public void setMediaContent(MediaContent m) { last = asList(8, m.asBinder()); }
        public void setMediaView(ObjectWrapper v) { last = asList(9, v); }
    }

    private final Recorder stub = new Recorder();

    private void expect(Object... call) {
        assertEquals(asList(call), stub.last);
    }

    @Test
    public void callsThroughProxyReachDelegate() throws RemoteException {
        // asInterface gives null for null and gives the stub itself when handed the stub.
        assertNull(NativeAdViewDelegateStub.asInterface(null));
        assertSame(stub, NativeAdViewDelegateStub.asInterface(stub));
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(NativeAdViewProxy.DESCRIPTOR);
        // Code 42 is not a method of the interface, and the stub is expected to report it
        // unhandled with false.
        assertFalse(stub.transact(42, data, Parcel.obtain(), 0));

        // A binder with no local interface, as a binder from another process would be.
        NativeAdViewDelegate proxy = NativeAdViewDelegateStub.asInterface(new Binder() {
            // Forwarding to the stub's transact sends each call through its own dispatch code, as
            // a call from another process would.
            protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
                return stub.transact(code, in, out, flags);
            }
        });
        assertTrue(proxy instanceof NativeAdViewProxy);
        Wrapper v = new Wrapper();
        Binder media = new Binder();
        proxy.setAssetView("icon", v);
        expect(1, "icon", v);
        // The result has to travel back through the reply parcel and still be the same asset
        // object.
        assertSame(stub.asset, proxy.getAssetView("body"));
        expect(2, "body");
        proxy.setNativeAd(v);
        expect(3, v);
        proxy.destroy();
        expect(4);
        proxy.setView(v, 3);
        expect(5, v, 3);
        proxy.setClickConfirmingView(v);
        expect(6, v);
        proxy.dispatchTouchEvent(v);
        expect(7, v);
        proxy.setMediaContent(new MediaContentProxy(media));
        expect(8, media);
        // A null argument should reach the delegate as null.
        proxy.setMediaView(null);
        expect(9, null);
    }
}
