/*
 * Single callback that receives the SignInReply of a sign-in call.
 */
package signin;

public interface SignInHandler {
    void onSignInReply(SignInReply reply);
}
