/*
 * Logging contract with error (with or without a throwable), warn, debug and info levels, each
 * taking a tag and message.
 */
package unnamed;

public interface Logger6 {
    void errorWithThrowable(String tag, String msg, Throwable throwable);
    void error(String tag, String msg);
    void warn(String tag, String msg);
    void debug(String tag, String msg);
    void info(String tag, String msg);
}
