/*
 * Reads an optional object written after a flag int. Any nonzero flag means the object is present
 * and is read next.
 */
package rpc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    // An int flag says whether an object follows; without one this gives null.
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
