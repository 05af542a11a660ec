/*
 * Contract a download watcher uses to report completion or each unfinished check.
 */
package com.zennovik;

public interface DownloadCallback {
    void onComplete();
    void onProgress();
}
