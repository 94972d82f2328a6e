/*
 * Binder-backed interface with no methods beyond IInterface.asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface MediaContent extends IInterface {
}
