/*
 * Closes a resource after a block finishes: without a pending failure, any close error propagates
 * unchecked, while with one, the close error is attached to it as suppressed.
 */
package app.files;

import java.io.Closeable;

import errors.ExceptionUtils;

public abstract class CloseablesKt {
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // Not rethrown, so cause stays the primary failure for the caller.
                    ExceptionUtils.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
