package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy. Callers take a parcel stamped with the descriptor, write their
 * arguments, and pass it to transactAndRead, which sends it and returns the reply after rethrowing
 * any exception the remote side wrote.
 */
public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The interface token lets the receiving stub check that the call is meant for this
        // descriptor.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * The request parcel is always recycled here. The caller owns the returned reply and must
     * recycle it. On a RuntimeException the reply is recycled before the exception is rethrown.
     */
    public final Parcel transactAndRead(
            int transactionCode, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags of 0 make this a blocking two-way call that waits for the reply.
            binder.transact(transactionCode, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
