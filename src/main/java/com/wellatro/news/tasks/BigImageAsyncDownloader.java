/*
 * Downloads a URL to a file path in the background and returns the path on success or null
 * otherwise. It streams the body in 4 KB chunks and publishes progress as percentage strings. A
 * Timer forces the connection closed after three minutes. A download counts as complete only when
 * the bytes read reach the server's Content-Length; an early end of stream or a cancellation
 * deletes the written file.
 */
package com.wellatro.news.tasks;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.wellatro.news.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class BigImageAsyncDownloader extends AsyncTask<String, String, String> {
    public HttpURLConnection mConnection = null;
    public InputStream mInput;
    public Timer mTimer = null;
    public int mLastProgress = 0;
    @Override
    @Nullable
    public String doInBackground(String... strings) {
        String picUrl = strings[0];
        String outPath = strings[1];
        // Stays true unless the loop reaches the expected size, so an unknown length or an early
        // end of stream is treated as failure.
        boolean error = true;

        FileOutputStream output = null;

        try {
            URL url = new URL(picUrl);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setRequestMethod("GET");
            mConnection.setConnectTimeout(10 * 1000);
            mConnection.setReadTimeout(40 * 1000);
            mConnection.setDoInput(true);

            mConnection.connect();
            // getContentLength returns -1 when the server sends no length.
            int size = mConnection.getContentLength();
            mInput = new BufferedInputStream(mConnection.getInputStream());
            ensureParentPath(outPath);
            output = new FileOutputStream(outPath);

            //Force close connection by timeout.
            mTimer = new Timer();
            // 180000 ms is three minutes; CloseConnectionTask then disconnects, so a read still in
            // progress fails with an IOException, which the inner catch handles.
            mTimer.schedule(new CloseConnectionTask(), 180000);

            byte[] buffer = new byte[4096];
            long downloaded = 0L;

            try {
                while (true) {
                    int read = mInput.read(buffer);
                    // stream ended before the expected size was reached
                    if (read == -1) {
                        break;
                    }

                    // canceled, delete the file.
                    // it's no need to close input and output stream.
                    // they will be closed int the finally block.
                    if (isCancelled()) {
                        break;
                    }

                    // transfer data
                    downloaded += read;

                    // For example, 2048 bytes read of 8192 gives 2048 * 100 / 8192 = 25.
                    int currentProgress = (int) (downloaded * 100 / size);
                    // Progress is published only when the whole percentage changes, so at most
                    // about once per percent.
                    if (currentProgress != mLastProgress) {
                        mLastProgress = currentProgress;
                        publishProgress(String.valueOf(currentProgress));
                    }

                    if (read > 0) {
                        output.write(buffer, 0, read);
                    }

                    // hit the end of stream
                    if (size > 0 && downloaded >= size) {
                        // This is the only place error becomes false.
                        error = false;
                        break;
                    }
                }
            } catch (IOException ioe) {
                // Read failures are swallowed here, leaving error true so the file is deleted
                // below.
                ioe.printStackTrace();
            }
            output.flush();

        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
            close(mInput);
            close(output);
            if (mTimer != null) {
                mTimer.cancel();
            }
        }

        // Cancellation also deletes the file, even if every byte arrived.
        if (error || isCancelled()) {
            File file = new File(outPath);
            file.delete();
        } else {
            File file = new File(outPath);
            if (file.exists()) {
                return outPath;
            }
        }

        return null;
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the whole missing parent directory chain of the output path.
     */
    public static void ensureParentPath(String path) {
        File file = new File(path);
        String parentPath = file.getParent();
        file = new File(parentPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    /**
     * An inner class so the timer thread can reach the enclosing download's current connection.
     */
    public class CloseConnectionTask extends TimerTask {
        private CloseConnectionTask() {}

        @Override
        public void run() {
            closeConnection();
        }

        public final void closeConnection() {
            if (mConnection != null) {
                Log.d("Gif", "Force close connection!");
                mConnection.disconnect();
            }
        }
    }
}
