/*
 * Base class for parcelables that carry only one int. writeToParcel writes the int, and the
 * creator helper builds a Creator that reads it back and passes it to the subclass constructor.
 * The read and the write must stay symmetric, one int each.
 */
package rpc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;

// A Parcelable holding one int, shared by the records the sign-in calls carry.
public abstract class IntParcelable implements Parcelable {
    public final int value;

    protected IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    protected static <T> Creator<T> creator(IntFunction<T> make, IntFunction<T[]> arrays) {
        // Subclasses pass constructor and array-constructor references, such as AuthRecord::new
        // and AuthRecord[]::new.
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return make.apply(source.readInt());
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
