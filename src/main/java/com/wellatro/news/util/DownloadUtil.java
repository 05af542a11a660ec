package com.wellatro.news.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Downloads a file of a web page with the system's download manager, into the public Downloads
 * folder.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownload(long downloadId);
    }

    /**
     * Queues the download; the listener gets its id. A url the download manager refuses is
     * logged and nothing is queued.
     */
    public static void downloadFile(Context ctx, String url, String mimeType, boolean showNotification,
                                    OnDownloadListener l, String description) {
        if (ctx == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = URLUtil.guessFileName(url, null, mimeType);
            if (!TextUtils.isEmpty(mimeType)) {
                request.setMimeType(mimeType);
            }
            request.setTitle(fileName);
            request.setDescription(description);
            request.setNotificationVisibility(showNotification
                    ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    : DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = manager.enqueue(request);
            if (l != null) {
                l.onDownload(downloadId);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
