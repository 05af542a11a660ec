package com.wellatro.news.tasks;

import android.text.TextUtils;

import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

/**
 * Downloads an image to a given local file through the shared download manager.
 */
public final class YdImageFileDownLoadHelper {

    private YdImageFileDownLoadHelper() {
    }

    /**
     * Saves url at localPath (its folder is created when missing) and reports to the listener.
     * An empty url or path starts nothing.
     */
    public static void downloadImageFile(String url, String localPath, YDDownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(localPath)) {
            return;
        }
        File file = new File(localPath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        YDDownloadManager.Companion.getInstance().addTask(new DownloadEntityBuilder()
                .setUrl(url)
                .setPath(parent != null ? parent.getPath() : "")
                .setName(file.getName())
                .absolutePath(true)
                .build(), listener);
    }

    /**
     * Stops the download of url; the listener is told of the cancel.
     */
    public static void cancelDownload(String url, YDDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        YDDownloadManager.Companion.getInstance().cancel(url, listener, false);
    }
}
