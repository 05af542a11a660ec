/*
 * Contract to report a crash with its time and thread, or to filter it out.
 */
package unnamed;

public interface CrashReporter2 {
    void reportCrash(long crashTime, Thread thread, Throwable throwable);

    boolean shouldIgnoreCrash(Throwable throwable);
}
