/*
 * One-int parcelable whose CREATOR reads the int back and calls this constructor.
 */
package signin;

import rpc.IntParcelable;

public final class AuthRecord extends IntParcelable {
    public static final Creator<AuthRecord> CREATOR = creator(AuthRecord::new, AuthRecord[]::new);

    public AuthRecord(int value) {
        super(value);
    }
}
