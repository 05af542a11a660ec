/*
 * Static logging front that forwards each level to a swappable Logger5, which starts as
 * DefaultLogger and can be replaced through the public field.
 */
package unnamed;

public class LogUtil4 {
    public static Logger5 logger = new DefaultLogger();

    public static void info(String message) {
        logger.logInfo(message);
    }

    public static void error(String message, Throwable throwable) {
        logger.logError(message, throwable);
    }

    public static void debug(String message) {
        logger.logDebug(message);
    }

    public static void warn(String message, Throwable throwable) {
        logger.logWarning(message, throwable);
    }
}
