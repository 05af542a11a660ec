// Stand-in for the orhanobut logger API that the app calls (tag-first calls, file path, adapter removal; the served 2.2.0 has another API).
package com.orhanobut.logger;

public interface LogAdapter {
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
