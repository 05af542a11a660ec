package com.zennovik.interfaces;

/** Result of a FileDownloader download. */
public interface OnDownloadListener {
    void onDownloadConnect(int total);

    void onDownloadUpdate(int size);

    void onDownloadComplete(String path);

    void onDownloadError(String message);
}
