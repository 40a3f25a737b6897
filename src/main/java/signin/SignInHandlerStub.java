/*
 * Abstract, so it must be subclassed. The descriptor string goes to RemoteStub unchanged.
 */
package signin;

import rpc.RemoteStub;

// The binder side of SignInHandler; its caller supplies onSignInReply.
public abstract class SignInHandlerStub extends RemoteStub implements SignInHandler {
    public SignInHandlerStub(String descriptor) {
        super(descriptor);
    }
}
