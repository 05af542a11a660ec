package com.wellatro.jayray.crashcatcher;

/**
 * Where CrashCatcherApplication sends the trace of an uncaught exception.
 */
public interface IReport {

    /**
     * Text appended to each reported trace, such as the app state at the time.
     */
    String getExtraTrace();

    void reportError(String error);
}
