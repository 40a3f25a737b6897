/*
 * Reply value of a sign-in call, carried in a parcel as one int.
 */
package signin;

import rpc.IntParcelable;

public final class SignInReply extends IntParcelable {
    public static final Creator<SignInReply> CREATOR = creator(SignInReply::new, SignInReply[]::new);

    public SignInReply(int value) {
        super(value);
    }
}
