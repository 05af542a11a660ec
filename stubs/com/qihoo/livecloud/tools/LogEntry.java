// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the SDK's log files: one file a day for each named logger, in the app's temporary folder.
package com.qihoo.livecloud.tools;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LogEntry {
    private static final String[] LEVELS = {"V", "D", "I", "W", "E"};
    private static final List<String> NAMES = new ArrayList<>();

    private LogEntry() {
    }

    private static File logDir() {
        return new File(System.getProperty("java.io.tmpdir", "."), "livecloud_logs");
    }

    /** Id of the logger of that name (the same name gives the same id). */
    public static synchronized int createLogger(String name) {
        int id = NAMES.indexOf(name);
        if (id < 0) {
            NAMES.add(name);
            id = NAMES.size() - 1;
        }
        return id;
    }

    static synchronized void write(int id, int level, String tag, String msg) {
        if (id < 0 || id >= NAMES.size()) {
            return;
        }
        File dir = logDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(dir, NAMES.get(id) + "_" + day + ".log");
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        String lvl = level >= 0 && level < LEVELS.length ? LEVELS[level] : String.valueOf(level);
        try {
            FileWriter writer = new FileWriter(file, true);
            try {
                writer.write(time + " " + lvl + "/" + tag + ": " + msg + "\n");
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            // the log is best effort
        }
    }

    public static File[] getLogFiles() {
        File[] files = logDir().listFiles();
        if (files == null) {
            return new File[0];
        }
        List<File> logs = new ArrayList<>();
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".log")) {
                logs.add(f);
            }
        }
        return logs.toArray(new File[0]);
    }

    /** Paths of the log files written in the last days days. */
    public static String[] getLogFiles(int days) {
        long since = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        List<String> paths = new ArrayList<>();
        for (File f : getLogFiles()) {
            if (f.lastModified() >= since) {
                paths.add(f.getAbsolutePath());
            }
        }
        return paths.toArray(new String[0]);
    }
}
