/*
 * Binder interface for a native ad view delegate. NativeAdViewProxy sends its methods as
 * transaction codes 1 to 9 in declaration order, and any call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeAdViewDelegate extends IInterface {

    void setAssetView(String assetName, ObjectWrapper view) throws RemoteException;

    ObjectWrapper getAssetView(String assetName) throws RemoteException;

    void setNativeAd(ObjectWrapper nativeAd) throws RemoteException;

    void destroy() throws RemoteException;

    void setView(ObjectWrapper view, int index) throws RemoteException;

    void setClickConfirmingView(ObjectWrapper view) throws RemoteException;

    void dispatchTouchEvent(ObjectWrapper event) throws RemoteException;

    /**
     * Takes MediaContent rather than ObjectWrapper, but both are sent as their binder.
     */
    void setMediaContent(MediaContent mediaContent) throws RemoteException;

    void setMediaView(ObjectWrapper view) throws RemoteException;
}
