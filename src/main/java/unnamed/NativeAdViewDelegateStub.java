/*
 * Receives binder calls for a native ad view delegate and turns them into calls on the abstract
 * methods. asInterface gives callers either the local object or a proxy. dispatchTransaction reads
 * each code's arguments from the parcel in order and writes a no-exception reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeAdViewDelegateStub extends BinderStub implements NativeAdViewDelegate {

    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    /**
     * A null binder gives null. A binder in this process that already implements the interface is
     * returned as is, with no marshalling, and any other binder gets a proxy.
     */
    public static NativeAdViewDelegate asInterface(IBinder binder) {
        NativeAdViewDelegate intf;

        if (binder != null) {
            IInterface localInterface = binder
                    .queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
            if (localInterface instanceof NativeAdViewDelegate) {
                intf = (NativeAdViewDelegate) localInterface;
            } else {
                intf = new NativeAdViewProxy(binder);
            }
        } else {
            intf = null;
        }

        return intf;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Arguments are read in the order they were written, and Java evaluates call arguments
        // left to right. So code 1 reads the string before the binder, and code 5 reads the binder
        // before the int.
        switch (code) {

            case 1:
                setAssetView(data.readString(), ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 2:
                final ObjectWrapper obj = getAssetView(data.readString());
                // The no-exception header must precede the returned interface so the reading side
                // finds it first.
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, obj);
                break;
            case 3:
                setNativeAd(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 4:
                destroy();
                reply.writeNoException();
                break;
            case 5:
                setView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                break;
            case 6:
                setClickConfirmingView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 7:
                dispatchTouchEvent(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 8: {
                IBinder mediaBinder = data.readStrongBinder();
                MediaContent mediaContent;
                // The media binder is unwrapped inline with the same local-or-proxy rule as
                // asInterface, under its own descriptor string.
                if (mediaBinder == null) {
                    mediaContent = null;
                } else {
                    IInterface mediaInterface = mediaBinder
                            .queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                    mediaContent = mediaInterface instanceof MediaContent
                            ? (MediaContent) mediaInterface
                            : new MediaContentProxy(mediaBinder);
                }
                setMediaContent(mediaContent);
                reply.writeNoException();
                break;
            }
            case 9:
                setMediaView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            default:
                // Unknown codes report the transaction as not handled.
                return false;
        }

        return true;
    }
}
