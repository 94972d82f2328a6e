/*
 * Sends every delegate call as a synchronous binder transaction to the remote object. Each method
 * builds its request with request(), which writes DESCRIPTOR as the interface token, then appends
 * its arguments. It passes the parcel to call(), except getAssetView, which runs the same transact
 * and readException steps itself so it can read the returned binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of NativeAdViewDelegateStub: arguments are written in the order the stub reads them.
 */
public class NativeAdViewProxy implements NativeAdViewDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";

    public final IBinder remote;

    public NativeAdViewProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void setAssetView(String assetName, ObjectWrapper view) throws RemoteException {
        Parcel data = request();
        data.writeString(assetName);
        // A null wrapper is written as a null binder rather than throwing.
        ParcelUtils.writeInterface(data, view);
        call(1, data);
    }

    @Override
    public ObjectWrapper getAssetView(String assetName) throws RemoteException {
        Parcel data = request();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(assetName);
            remote.transact(2, data, reply, 0);
            // Must come before reading the result, because it rethrows any exception the remote
            // side reported in the reply.
            reply.readException();
            return ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            // Both parcels are recycled in finally, even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setNativeAd(ObjectWrapper nativeAd) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeInterface(data, nativeAd);
        call(3, data);
    }

    @Override
    public void destroy() throws RemoteException {
        // destroy carries only the interface token.
        call(4, request());
    }

    @Override
    public void setView(ObjectWrapper view, int index) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeInterface(data, view);
        // The binder is written before the int, so the receiver must read them in that same order.
        data.writeInt(index);
        call(5, data);
    }

    @Override
    public void setClickConfirmingView(ObjectWrapper view) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeInterface(data, view);
        call(6, data);
    }

    @Override
    public void dispatchTouchEvent(ObjectWrapper event) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeInterface(data, event);
        call(7, data);
    }

    @Override
    public void setMediaContent(MediaContent mediaContent) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeInterface(data, mediaContent);
        call(8, data);
    }

    @Override
    public void setMediaView(ObjectWrapper view) throws RemoteException {
        Parcel data = request();
        ParcelUtils.writeInterface(data, view);
        call(9, data);
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends a call that returns nothing and rethrows any exception the reply reports.
     */
    private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a two-way call that blocks until the remote side replies.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            // call takes ownership of data and recycles it, so callers must not touch the parcel
            // afterwards.
            data.recycle();
        }
    }
}
