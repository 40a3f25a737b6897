package callbacks;

// The error a consent info update reports.
public final class UpdateError {
}
