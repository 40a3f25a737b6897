/*
 * Another one-int parcelable. Its CREATOR rebuilds it from the int read back.
 */
package signin;

import rpc.IntParcelable;

public final class SignInRecord extends IntParcelable {
    public static final Creator<SignInRecord> CREATOR = creator(SignInRecord::new, SignInRecord[]::new);

    public SignInRecord(int value) {
        super(value);
    }
}
