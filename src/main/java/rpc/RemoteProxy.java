/*
 * Client side of a Binder interface: a caller fills the token-headed parcel from newParcel with
 * arguments, then hands it to transact, after which that parcel is recycled and must not be
 * touched.
 */
package rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  public final IBinder remote;
  public final String descriptor;

  public RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final Parcel newParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  // Sends the call and recycles both parcels afterwards.
  public final void transact(int code, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flags 0 blocks until the reply arrives; readException then rethrows any exception the
      // remote side recorded in it.
      remote.transact(code, parcel, reply, 0);
      reply.readException();
    } finally {
      parcel.recycle();
      reply.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
