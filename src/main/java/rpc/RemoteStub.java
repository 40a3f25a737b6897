/*
 * Server side of a Binder interface for sign-in callbacks. onTransact checks the interface token,
 * then reads each known code's arguments in the order the sender wrote them. It passes only the
 * code 8 reply on to the handler and answers with an empty exception header.
 */
package rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import api.ConnectionOutcome;
import signin.AuthRecord;
import signin.SignInHandler;
import signin.SignInHandlerStub;
import signin.SignInRecord;
import signin.SignInReply;

public class RemoteStub extends Binder implements IInterface {
  public RemoteStub(String descriptor) {
    // Registering this object under the descriptor is what getInterfaceDescriptor returns for the
    // token check in onTransact.
    attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system calls that Binder handles. Ordinary codes must
    // carry the matching interface token or enforceInterface throws.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, parcel, reply, flags))
        return true;
    } else {
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    // The cast requires the instance to be a SignInHandlerStub, and it runs before the switch, so
    // it applies to every code that reaches this point.
    SignInHandler handler = (SignInHandlerStub) this;
    // Arguments are read for every known code; only code 8 is forwarded.
    switch (code) {
      case 3:
        ConnectionOutcome outcome = ParcelUtils.readTyped(parcel, ConnectionOutcome.CREATOR);
        AuthRecord record = ParcelUtils.readTyped(parcel, AuthRecord.CREATOR);
        break;
      case 9:
        ParcelUtils.readTyped(parcel, SignInRecord.CREATOR);
        break;

      case 7:
        Status status = ParcelUtils.readTyped(parcel, Status.CREATOR);
        GoogleSignInAccount account = ParcelUtils.readTyped(parcel, GoogleSignInAccount.CREATOR);
        break;

      case 8:
        SignInReply signInReply = ParcelUtils.readTyped(parcel, SignInReply.CREATOR);
        handler.onSignInReply(signInReply);
        break;

      case 4:
      case 6:
        Status status2 = ParcelUtils.readTyped(parcel, Status.CREATOR);
        break;
      default:
        // Unknown codes return false with nothing written to the reply.
        return false;
    }
    // Lets the caller's readException return without throwing.
    reply.writeNoException();
    return true;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
