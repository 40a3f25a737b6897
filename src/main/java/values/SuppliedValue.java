package values;

// A fresh value handed out by a ValueSupplier.
public final class SuppliedValue {
}
