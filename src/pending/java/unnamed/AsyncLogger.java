/*
 * Queues log text to a Handler and appends it to rolling CSV files on that handler's thread. log
 * sends the message text with the priority as the message code, and LogWriterHandler picks a file
 * on its Looper and appends the text. The tag and priority are not written. Files are named
 * logs_0.csv, logs_1.csv and so on in logDir, and a new one is used once the current one reaches
 * maxFileSize bytes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AsyncLogger implements LogPrinter {

    public final Handler handler;

    public AsyncLogger(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // The tag is dropped; only the priority, as the message code, and the text go into the
        // Message.
        handler.sendMessage(handler.obtainMessage(priority, message));
    }

    public static class LogWriterHandler extends Handler {
        public final String logDir;
        public final int maxFileSize;

        public LogWriterHandler(Looper looper, String logDir, int maxFileSize) {
            super(looper);
            this.logDir = logDir;
            this.maxFileSize = maxFileSize;
        }

        // Returns the last existing log file while it is below the size limit, else the next free one.
        public final File getLogFile(String logDir, String fileName) {
            File folder = new File(logDir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File result = null, last;
            // Scans upward from index 0. result ends as the first missing file and last as the
            // file before it. With logs_0 and logs_1 present and a 1000-byte limit, logs_1 is
            // reused at 900 bytes, but at 1000 bytes logs_2 is returned. With no files, logs_0 is
            // returned.
            int no = 0;
            File file = new File(folder, String.format("%s_%s.csv", fileName, no));
            while (true) {
                last = result;
                result = file;
                if (!result.exists()) {
                    break;
                }
                no++;
                file = new File(folder, String.format("%s_%s.csv", fileName, no));
            }
            if (last != null) {
                if (last.length() >= maxFileSize) {
                    return result;
                } else {
                    return last;
                }
            }
            return result;
        }

        public final void writeLine(FileWriter writer, String line)
                throws IOException {
            // Appends the text exactly as given; no line separator is added here.
            writer.append(line);
        }

        @Override
        public void handleMessage(Message msg) {
            String logMsg = (String) msg.obj;
            File file = getLogFile(logDir, "logs");
            FileWriter writer = null;
            try {
                // Opens the file in append mode, so each message reopens the file and adds to its
                // end.
                writer = new FileWriter(file, true);
                writeLine(writer, logMsg);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                // On failure the writer is closed if it was opened and the message is not retried.
                try {
                    if (writer != null) {
                        writer.flush();
                        writer.close();
                    }
                } catch (Exception e1) {
                }
            }
        }
    }
}
