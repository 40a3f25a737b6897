/*
 * An IntParcelable carrying one int. CREATOR rebuilds it from a parcel by reading that int back.
 */
package api;

import rpc.IntParcelable;

public final class ConnectionOutcome extends IntParcelable {
    public static final Creator<ConnectionOutcome> CREATOR = creator(ConnectionOutcome::new, ConnectionOutcome[]::new);

    public ConnectionOutcome(int value) {
        super(value);
    }
}
