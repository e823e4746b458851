package errors;

public final class ExceptionUtils {
    /**
     * Records suppressed under cause, unless both are the same throwable.
     */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
