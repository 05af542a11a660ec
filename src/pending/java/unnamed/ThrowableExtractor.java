/*
 * Static helper that returns the error stored in an ErrorWrapper.
 */
package unnamed;

public final class ThrowableExtractor {
    public static Throwable getThrowable(ErrorWrapper errorWrapper) {
        return errorWrapper.getError();
    }
}
