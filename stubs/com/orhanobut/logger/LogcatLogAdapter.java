// Stand-in for the orhanobut logger API that the app calls (tag-first calls, file path, adapter removal; the served 2.2.0 has another API).
package com.orhanobut.logger;

import android.util.Log;

/** Writes each message to logcat, split into chunks that logcat keeps whole. */
public class LogcatLogAdapter implements LogAdapter {
    private static final int CHUNK_SIZE = 4000;

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (message == null) {
            message = "null";
        }
        for (int i = 0; i < message.length(); i += CHUNK_SIZE) {
            Log.println(priority, tag, message.substring(i, Math.min(message.length(), i + CHUNK_SIZE)));
        }
    }
}
