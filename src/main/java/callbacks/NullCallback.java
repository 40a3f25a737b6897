/*
 * Callback whose invoke throws NullPointerException for every input: from the first check when
 * input is null, and otherwise from requireNonNull(null).
 */
package callbacks;

import java.util.Objects;

import hooks.Callback;
import hooks.CallbackInput;

// Always fails when invoked.
public final class NullCallback implements Callback {
  public static final NullCallback INSTANCE = new NullCallback();

  @Override
  public final void invoke(CallbackInput input) {
    Objects.requireNonNull(input);
    Objects.requireNonNull(null);
    throw null;
  }
}
