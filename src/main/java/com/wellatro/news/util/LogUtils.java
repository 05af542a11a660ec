package com.wellatro.news.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.LogcatLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LogUtils {
    public static boolean DEBUG = false;
    public final static AtomicBoolean enableLogFile = new AtomicBoolean(false);
    public static LogAdapter diskLogAdapter;
    public static LogAdapter logcatAdapter;
    public static Context s_context = null;
    public static String s_oemId = null;
    public static String LOG_PATH = null;
    public static SharedPreferences sp = null;
    /**
     * The logcat adapter is added only in debug. File logging is restored from the saved
     * "enabled_trace_log" flag. The stored context and oemId are later used by enableLogToFile.
     */
    public static void init(Context context, String oemId, boolean debug) {
        DEBUG = debug;
        s_context = context;
        s_oemId = oemId;
        if (debug) {
            logcatAdapter = new LogcatLogAdapter();
            Logger.addLogAdapter(logcatAdapter);
        }
        sp = context.getSharedPreferences("local_log_settings", Context.MODE_PRIVATE);
        boolean enableTrace = false;
        if (sp != null) {
            enableTrace = sp.getBoolean("enabled_trace_log", false);
        }
        enableLogFile.set(enableTrace);
        if (enableLogFile.get()) {
            LOG_PATH = StorageUtils.getCacheDirectory(context, oemId);
            Logger.setFilePath(LOG_PATH);
            if (DEBUG) {
                android.util.Log.d("LogUtils", "LOG_PATH = " + LOG_PATH);
            }
            diskLogAdapter = new DiskLogAdapter();
            Logger.addLogAdapter(diskLogAdapter);
        }
    }
    public static void printStackTrace(Throwable e) {
        printStackTrace(e, false);
    }
    /**
     * With fatal set, a debug build rethrows so the failure crashes. Otherwise the trace is
     * printed, and an OutOfMemoryError while printing is swallowed.
     */
    public static void printStackTrace(Throwable e, boolean fatal) {
        if (e == null) {
            return;
        }
        if (fatal && DEBUG) {
            throw new RuntimeException(e);
        } else {
            try {
                e.printStackTrace();
            } catch (OutOfMemoryError ignored) {
            }
        }
    }
    public static boolean isDebug() {
        return DEBUG;
    }
    public static boolean canLogToFile() {
        return enableLogFile.get();
    }
    /**
     * Messages are dropped unless debug is on or file logging is enabled.
     */
    public static boolean canLog() {
        return DEBUG || enableLogFile.get();
    }
    public static void setDebug(boolean isDebug) {
        DEBUG = isDebug;
    }
    /**
     * Returning early when the state is unchanged also keeps diskLogAdapter from being added
     * twice. The path is resolved only once, the adapter is reused across toggles, and the choice
     * is saved for the next init.
     */
    public static void enableLogToFile(boolean enable) {
        if (enableLogFile.get() == enable) {
            return;
        }
        enableLogFile.set(enable);
        if (enable) {
            if (TextUtils.isEmpty(LOG_PATH)) {
                LOG_PATH = StorageUtils.getCacheDirectory(s_context, s_oemId);
                Logger.setFilePath(LOG_PATH);
                if (DEBUG) {
                    android.util.Log.d("LogUtils", "LOG_PATH = " + LOG_PATH);
                }
            }
            if (diskLogAdapter == null) {
                diskLogAdapter = new DiskLogAdapter();
            }
            Logger.addLogAdapter(diskLogAdapter);
        } else {
            if (diskLogAdapter != null) {
                Logger.removeLogAdapter(diskLogAdapter);
            }
        }
        if (sp != null) {
            sp.edit().putBoolean("enabled_trace_log", enable).apply();
        }
    }
    public static void e(String tag, String log) {
        if (canLog()) {
            Logger.e(tag, log);
        }
    }
    public static void e(String tag, String msg, Throwable tr) {
        if (canLog()) {
            Logger.e(tag, tr, msg);
        }
    }
    public static void w(String tag, String log) {
        if (canLog()) {
            Logger.w(tag, log);
        }
    }
    @Deprecated
    public static void w(String tag, String msg, Throwable tr) {
        // Logs at error level despite the name.
        if (canLog()) {
            Logger.e(tag, tr, msg);
        }
    }
    public static void d(String tag, String log) {
        if (canLog()) {
            Logger.d(tag, log);
        }
    }

    public static void d(String tag, String log, boolean printStack) {
        if (canLog()) {
            d(tag, log + (printStack ? getStackTrace() : ""));
        }
    }

    public static void v(String tag, String log) {
        if (canLog()) {
            Logger.v(tag, log);
        }
    }

    public static void v(String tag, String log, boolean printStack) {
        if (canLog()) {
            v(tag, log + (printStack ? getStackTrace() : ""));
        }
    }

    public static void i(String tag, String log) {
        if (canLog()) {
            Logger.i(tag, log);
        }
    }
    public static void i(String tag, String log, boolean printStack) {
        if (canLog()) {
            i(tag, log + (printStack ? getStackTrace() : ""));
        }
    }

    public static String getStackTrace() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder();
        // Skips the frames of the stack walk itself, getStackTrace and the logging wrapper, so the
        // output starts near the caller.
        final int beginIdx = 4;
        for (int idx = beginIdx; idx < ste.length; ++idx) {
            builder.append("\tat ");
            builder.append(ste[idx]);
            builder.append('\n');
        }
        return builder.toString();
    }

    @SuppressLint("StaticFieldLeak")
    public static void uploadLog(final IFileUploader iFileUploader) {
        AsyncTask<Void, Void, File> logUploadTask = new AsyncTask<Void, Void, File>() {

            @Override
            public File doInBackground(Void... voids) {
                List<File> fileList = new ArrayList<>();
                int idx = 0;
                // Collects logs_0.csv, logs_1.csv and so on, stopping at the first missing index.
                // If logs_1 is absent, logs_2 is never picked up.
                File f = new File(LOG_PATH, String.format("%s_%s.csv", "logs", idx));
                while (f.exists()) {
                    fileList.add(f);
                    ++idx;
                    f = new File(LOG_PATH, String.format("%s_%s.csv", "logs", idx));
                }
                File zippedFile = null;
                if (!fileList.isEmpty()) {
                    zippedFile = new File(LOG_PATH, "log_target_" + System.currentTimeMillis() + ".zip");
                    try {
                        ZipUtils.zipFiles(fileList, zippedFile);
                        // The source files are deleted only after zipping succeeds.
                        for (File file : fileList) {
                            file.delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                // Returns null when there are no log files, and onZipFile then receives null.
                return zippedFile;
            }

            @Override
            public void onPostExecute(File file) {
                if (iFileUploader != null) {
                    iFileUploader.onZipFile(file);
                }
                d("LogUtils", "file = " + (file == null ? "" : file.getAbsolutePath()));
            }
        };
        // Uses the thread pool, so it does not wait behind tasks on the serial executor.
        logUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public interface IFileUploader {
        void onZipFile(File file);
    }
}
