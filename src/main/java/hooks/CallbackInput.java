package hooks;

// What a Callback is invoked with.
public final class CallbackInput {
}
