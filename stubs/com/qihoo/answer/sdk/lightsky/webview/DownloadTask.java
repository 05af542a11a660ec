// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// downloads a file over HTTP to a path and reports the outcome.
package com.qihoo.answer.sdk.lightsky.webview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    private final String url;
    private final String filePath;
    private final DownloadCallback callback;

    public DownloadTask(String url, String filePath, DownloadCallback callback) {
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        File target = new File(filePath);
        File temp = new File(filePath + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot move " + temp + " to " + target);
            }
            callback.onDownloaded(true);
        } catch (Exception e) {
            temp.delete();
            callback.onDownloaded(false);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
