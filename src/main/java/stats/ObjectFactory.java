package stats;

import supplier.ValueSupplier;
import values.SuppliedValue;

/**
 * Returns a new SuppliedValue on every call, never a shared one.
 */
public final class ObjectFactory implements ValueSupplier {
  // The argument is not used.
  public ObjectFactory(int i) {}

  @Override
  public Object get() {
    return new SuppliedValue();
  }
}
