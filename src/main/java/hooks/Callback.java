/*
 * Single-method callback that takes a CallbackInput and returns nothing.
 */
package hooks;

public interface Callback {
    void invoke(CallbackInput input);
}
