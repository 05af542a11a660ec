/*
 * Polls one download every half second on the AppDownloader's handler until it is finished. While
 * the tracker holds a positive download id and a DownloadManager, the system download record
 * decides whether it is finished; otherwise, or when that query throws,
 * AppDownloader.isApkDownloaded for the url decides. Each unfinished round calls onProgress and
 * posts this same runnable again. A finished round removes the url's hash key from the global map
 * and calls onComplete.
 */
package com.zennovik;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.zennovik.model.ZennoVikGlobal;

/**
 * 定时轮询下载状态，完成时回调 onComplete，否则回调 onProgress 并继续轮询
 */
public final class DownloadPoller implements Runnable {
    public final AppDownloader tracker;
    public final DownloadCallback callback;
    public final Context context;
    public final String url;

    public DownloadPoller(AppDownloader tracker, Context context, String url, DownloadCallback callback) {
        this.tracker = tracker;
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean isComplete = false;
        // With a download id of zero or less, or no manager, there is no system record to ask, so
        // only the file check is used.
        if (tracker.downloadId > 0 && tracker.downloadManager != null) {
            try {
                // 主动去系统查一下下载记录
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(tracker.downloadId);
                Cursor cursor = tracker.downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // The cursor is closed before the status is compared, and any status other
                    // than STATUS_SUCCESSFUL counts as not finished.
                    cursor.close();
                    if (status == DownloadManager.STATUS_SUCCESSFUL) isComplete = true;
                } else {
                    if (cursor != null) cursor.close();
                }
            } catch (Exception e) {
                // A failed query falls back to the same file check used when there is no download
                // record.
                isComplete = AppDownloader.isApkDownloaded(context, url);
            }
        } else {
            // 没有下载记录时直接检查文件
            isComplete = AppDownloader.isApkDownloaded(context, url);
        }

        if (isComplete) {
            // A failure while removing the map entry is swallowed, so onComplete is still called.
            try { ZennoVikGlobal.getInstance().map.remove(HashUtil.hash(url.getBytes())); } catch (Exception e) {}
            callback.onComplete();
        } else {
            // Polling continues only through this re-post; a finished round posts nothing more.
            callback.onProgress();
            // 每半秒查询一次
            tracker.handler.postDelayed(this, 500);
        }
    }
}
