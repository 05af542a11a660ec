package com.wellatro.yddownload.download;

import java.io.File;

/**
 * Callbacks of one download, keyed by its url (the download id).
 */
public interface YDDownloadListener {
    void onStart(String url, long currentSize, long totalSize, float progress);

    void onProgress(String url, long currentSize, long totalSize, float progress);

    void onResume(String url, long currentSize, long totalSize, float progress);

    void onPause(String url);

    void onCancel(String url);

    void onError(String url, String error);

    void onFinish(String url, File file);
}
