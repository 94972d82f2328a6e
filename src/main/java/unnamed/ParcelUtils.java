package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {

    /**
     * Writes the interface's binder, or a null binder for a null interface.
     */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value != null ? value.asBinder() : null);
    }
}
