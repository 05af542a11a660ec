/*
 * Implements every YDDownloadListener callback with an empty body, so a subclass can override only
 * the download events it needs and ignore the rest.
 */
package com.wellatro.news.tasks;

import com.wellatro.yddownload.download.YDDownloadListener;

import java.io.File;

public class OnDownloadListenerWrapper implements YDDownloadListener {
    @Override
    public void onStart(String url, long alreadyDownload, long totalBytes, float progress) {

    }

    @Override
    public void onProgress(String url, long alreadyDownload, long totalBytes, float progress) {

    }

    @Override
    public void onFinish(String path, File file) {

    }

    @Override
    public void onError(String url, String string) {

    }

    @Override
    public void onPause(String url) {

    }

    @Override
    public void onCancel(String url) {

    }

    @Override
    public void onResume(String url, long alreadyDownload, long totalBytes, float progress) {

    }
}
