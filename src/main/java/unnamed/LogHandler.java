/*
 * Logging sink with four levels; warnings and errors also take a Throwable.
 */
package unnamed;

public interface LogHandler {
    void logInfo(String message);

    void logWarning(String message, Throwable t);

    void logDebug(String message);

    void logError(String message, Throwable t);
}
