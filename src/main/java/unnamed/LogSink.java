package unnamed;

/**
 * Callbacks for writing logs
 */
public interface LogSink {
    /**
     * Receives each log entry with the level and tag given by the caller.
     */
    void log(int level, String tag, String message);
}
