// Stand-in for the orhanobut logger API that the app calls (tag-first calls, file path, adapter removal; the served 2.2.0 has another API).
package com.orhanobut.logger;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends each message as a CSV line to logs_N.csv in the folder set with {@link Logger#setFilePath},
 * moving on to the next index when a file grows past the size limit. Writes run on a background thread.
 */
public class DiskLogAdapter implements LogAdapter {
    private static final int MAX_BYTES = 500 * 1024;
    private static final String FILE_NAME = "logs";
    private static final String SEPARATOR = ",";
    private static Handler handler;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US);

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("DiskLogAdapter");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return Logger.getFilePath() != null;
    }

    @Override
    public void log(int priority, String tag, String message) {
        final String folder = Logger.getFilePath();
        if (folder == null) {
            return;
        }
        Date now = new Date();
        final StringBuilder line = new StringBuilder();
        line.append(now.getTime()).append(SEPARATOR)
                .append(dateFormat.format(now)).append(SEPARATOR)
                .append(levelName(priority)).append(SEPARATOR)
                .append(tag).append(SEPARATOR)
                .append(message == null ? "null" : message.replace("\n", " <br> ").replace(SEPARATOR, " "))
                .append('\n');
        handler().post(new Runnable() {
            @Override
            public void run() {
                write(folder, line.toString());
            }
        });
    }

    private static void write(String folder, String line) {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        int index = 0;
        File file = new File(dir, String.format("%s_%s.csv", FILE_NAME, index));
        while (file.exists() && file.length() >= MAX_BYTES) {
            index++;
            file = new File(dir, String.format("%s_%s.csv", FILE_NAME, index));
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.append(line);
            writer.flush();
        } catch (IOException ignored) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String levelName(int priority) {
        switch (priority) {
            case Logger.VERBOSE:
                return "VERBOSE";
            case Logger.DEBUG:
                return "DEBUG";
            case Logger.INFO:
                return "INFO";
            case Logger.WARN:
                return "WARN";
            case Logger.ERROR:
                return "ERROR";
            case Logger.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
