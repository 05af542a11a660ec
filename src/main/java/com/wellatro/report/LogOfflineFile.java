/*
 * Queues serialized user-action records in memory, writes them on a background thread into framed
 * log files, and passes finished files to an upload helper. writeLog creates the singleton on
 * first use and queues bytes. The worker thread drains the queue into writeLogToFile, which rolls
 * over to a new file past 20 KB or on a forced send, and then sendOfflineLogFile uploads the
 * oldest file that is not the current one. The helper's callbacks reach didSendLogFile, which
 * deletes sent files, clears mSendingFile and, on success, chains the next upload.
 */
package com.wellatro.report;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.report.protoc.UserAction;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.util.JsonFormatMessageNanoPrinter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class LogOfflineFile {
    /**
     * Appended after every record, so each record costs its payload length plus 8 bytes on disk.
     */
    public static final byte[] SEPERATOR_MARKER = {31, 31, 31, 31}; // Invisible char
    /**
     * Serves both as the queue poll timeout and as the minimum gap before a queued record forces
     * an upload.
     */
    public static final long LOG_SEND_INTERVAL = TimeUnit.SECONDS.toMillis(300);

    // Singleton object.
    public static volatile LogOfflineFile mInstance = null;

    static {
        TraceConstants.reloadTraceSetting();
    }

    /**
     * Unbounded, so writeLog never blocks; producers are callers of writeLog, the single consumer
     * is the worker thread.
     */
    public final BlockingQueue<byte[]> mLogs = new LinkedBlockingQueue<>();
    /**
     * Scratch buffer refilled for every record's 4-byte length prefix.
     */
    public final byte[] lenBytes = new byte[4];

    public File mLogFile;
    public BufferedOutputStream mOs;

    /**
     * True from the start of an upload until didSendLogFile reports its result, so at most one
     * upload runs at a time.
     */
    public volatile boolean mSendingFile;

    public final SendOfflineLogHelper mSendLogHelper;
    /**
     * Starts at 0, so the first record the worker takes always forces a send.
     */
    public long mLastSendLogAt;

    public LogOfflineFile() {
        mSendLogHelper = ReportModule.getInstance().getSendOfflineHelper();
        mSendLogHelper.setResultListener(new IUploadLog.IResultCallback() {
            @Override
            public void onSuccess(String filename) {
                didSendLogFile(filename, true);
            }

            @Override
            public void onFailure(String filename) {
                didSendLogFile(filename, false);
            }
        });
        // The loop never ends; a poll timeout or an interrupt yields null, which is skipped.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    byte[] log;
                    try {
                        log = mLogs.poll(LOG_SEND_INTERVAL, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        log = null;
                    }
                    if (log != null) {
                        // Example: if the last send was 301 seconds ago, this record forces a send
                        // and restarts the 300-second window.
                        boolean forceSend = (System.currentTimeMillis() - mLastSendLogAt)
                                > LOG_SEND_INTERVAL;
                        if (forceSend) {
                            mLastSendLogAt = System.currentTimeMillis();
                        }
                        writeLogToFile(log, forceSend);
                    }
                }
            }
        }, ":Report LogOfflineFile#LogOfflineFile");
        t.start();
    }

    /**
     * Null is ignored, but an empty array is queued and acts as a flush signal in writeLogToFile.
     */
    public static void writeLog(byte[] log) {
        if (log == null) {
            return;
        }
        if (mInstance == null) {
            synchronized (LogOfflineFile.class) {
                if (mInstance == null) {
                    mInstance = new LogOfflineFile();
                }
            }
        }
        mInstance.mLogs.add(log);
        // Debug output only: the bytes are parsed as a UserAction and printed as JSON, and parse
        // errors are printed and ignored.
        if (LogUtils.canLog()) {
            UserAction ua = new UserAction();
            try {
                MessageNano.mergeFrom(ua, log);
                LogUtils.v("YdLogOffline", "[" + (COUNT++) + "]---------->>\n"
                        + JsonFormatMessageNanoPrinter.print(ua));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Force to upload logs immediately.
     */
    public static void sendNow() {
        // The empty record reaches writeLogToFile, where zero length sets forceSendLog without
        // writing anything.
        writeLog(new byte[0]);
    }

    /**
     * Without a log directory this returns before closing the current stream, leaving the old file
     * in use.
     */
    public void startNewLogFile() {
        String dateDir = mSendLogHelper.getLogFileDir();
        if (TextUtils.isEmpty(dateDir)) {
            return;
        }
        String logString = "dateDir =" + dateDir;
        long time = System.currentTimeMillis();
        if (mOs != null) {
            try {
                mOs.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mOs = null;
            }
        }

        mLogFile = null;
        mOffset = 0;

        // Bumps the millisecond stamp until the name is free, e.g. report.log-1000 exists so
        // report.log-1001 is tried.
        while (true) {
            String string = dateDir + "/report.log-" + time;
            mLogFile = new File(string);
            if (!mLogFile.exists()) {
                break;
            } else {
                time += 1;
            }
        }

        try {
            boolean result = mLogFile.createNewFile();
            String log = "Create log file: " + mLogFile + (result ? "[Created]" : "[Exist]");
        } catch (IOException e) {
            e.printStackTrace();
            // With mLogFile null, mOs stays null and the next record retries file creation.
            mLogFile = null;
        }

        if (mLogFile != null) {
            try {
                // Opened in append mode on the freshly created file.
                mOs = new BufferedOutputStream(new FileOutputStream(mLogFile, true));
            } catch (IOException e) {
                e.printStackTrace();
                mOs = null;
            }
        }
    }

    /**
     * False before the singleton exists; getLogFileToSend may return null or "", both of which
     * count as nothing to send.
     */
    public static boolean hasLogToSend() {
        if (mInstance != null) {
            String logFileToSend = mInstance.getLogFileToSend();
            if (TextUtils.isEmpty(logFileToSend)) {
                return false;
            }
            try {
                if (new File(logFileToSend).length() > 0) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Each record is framed as a 4-byte big-endian length, the payload and the marker; a 100-byte
     * payload writes 108 bytes.
     */
    public void writeLogToFile(byte[] log, boolean forceSendLog) {
        if (log == null || log.length <= 0) {
            forceSendLog = true;
        } else {
            if (mOs == null) {
                startNewLogFile();
            }
            if (mOs == null) {
                return;
            }
            int len = log.length;
            // Records shorter than 2 or longer than 8192 bytes are dropped without counting toward
            // mOffset or triggering a send.
            if (len > 8 * 1024 || len < 2) {
                return;
            }
            try {
                lenBytes[0] = (byte) (len >> 24);
                lenBytes[1] = (byte) (len >> 16);
                lenBytes[2] = (byte) (len >> 8);
                lenBytes[3] = (byte) (len);
                mOs.write(lenBytes);
                mOs.write(log);
                mOs.write(SEPERATOR_MARKER);
                mOs.flush();
            } catch (IOException e) {
                return;
            }
        }

        // Null adds nothing, while any non-null array, including the empty one from sendNow, adds
        // its length plus 8.
        mOffset += log == null ? 0 : log.length + 8;

        // Example: 190 records of 100 bytes give 190 × 108 = 20520, which exceeds 20480 and
        // triggers a rollover.
        if (forceSendLog || mOffset > 20 * 1024) {
            handleLogFull();
        }
    }

    public void handleLogFull() {
        // Rolling over first makes the file just written eligible, since getLogFileToSend skips
        // the current file; startNewLogFile also resets mOffset.
        if (mOs == null || mOffset > 0) {
            startNewLogFile();
        }
        sendOfflineLogFile();
    }

    /**
     * Returns "" when there is no directory or no matching file, and null when every candidate is
     * current, zipped or empty.
     */
    public String getLogFileToSend() {
        String dateDir = mSendLogHelper.getLogFileDir();
        if (TextUtils.isEmpty(dateDir)) {
            return "";
        }
        File dir = new File(dateDir);
        String[] logFiles = dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith("report.log");
            }
        });

        if (logFiles == null || logFiles.length == 0) {
            return "";
        }

        // Sorting is plain string order on names sharing the report.log prefix.
        Arrays.sort(logFiles); // Sort by time ASC. We only send the oldest logs first.
        String log = "Number of log files: " + logFiles.length;

        String cur = null;
        if (mLogFile != null) {
            try {
                cur = mLogFile.getName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (String f : logFiles) {
            if (TextUtils.isEmpty(f) || f.equals(cur)) {
                continue;
            }
            String path = dateDir + "/" + f;
            File logFile = new File(path);
            // Zip files and empty files are removed instead of sent.
            if (path.endsWith(".zip") || logFile.length() < 1) {
                logFile.delete();
                continue;
            }
            return path;
        }
        return null;
    }

    public void sendOfflineLogFile() {
        if (!mSendLogHelper.isAgreedOnNetworkWarning()) {
            return;
        }
        if (!mSendLogHelper.checkBeforeUploading()) {
            return;
        }

        // Checking and setting the flag under the lock stops the worker and an upload callback
        // from starting two uploads.
        synchronized (this) {
            if (mSendingFile) {
                return;
            } else {
                mSendingFile = true;
            }
        }

        String logFile = getLogFileToSend();
        if (!TextUtils.isEmpty(logFile)) {
            // Pushes back the worker's next forced send by a full interval.
            mLastSendLogAt = System.currentTimeMillis();
            mSendLogHelper.uploadLog(logFile);
            String log = "Will send log file:" + logFile;
        }

        synchronized (this) {
            // The flag stays set after uploadLog until didSendLogFile clears it; here it is
            // cleared only when nothing was found.
            if (TextUtils.isEmpty(logFile)) {
                mSendingFile = false;
            }
        }
    }

    /**
     * A failed file stays on disk and is picked again by a later send, as the oldest eligible
     * file.
     */
    public void didSendLogFile(String filename, boolean success) {
        if (success) {
            String log = "Did send log file: " + filename;
            File fileDidSend = new File(filename);
            if (fileDidSend.exists()) {
                fileDidSend.delete();
            }
        } else {
            String log = "Failed to send log file: " + filename;
        }

        synchronized (this) {
            mSendingFile = false;
        }

        // Success chains the next upload, so a backlog drains one file at a time.
        if (success) {
            sendOfflineLogFile();
        }
    }

    /**
     * Bytes written to the current file including framing, reset to zero by startNewLogFile.
     */
    public long mOffset;



    /**
     * Numbers the debug lines printed by writeLog.
     */
    public static int COUNT;
}
