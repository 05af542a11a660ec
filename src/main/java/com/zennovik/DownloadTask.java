/*
 * Downloads url through FileDownloader.downloadFile and turns any thrown exception into a what-4
 * error message on the downloader's handler.
 */
package com.zennovik;

import android.os.Message;

public final class DownloadTask implements Runnable {

    // 成员变量用于存储外部类的引用
    public final FileDownloader downloader;
    /**
     * Callers set this before the task runs; an empty url makes new URL throw, which is reported
     * as an error message.
     */
    public String url;

    // 构造方法接受外部类的引用
    public DownloadTask(FileDownloader downloader) {
        this.downloader = downloader;
        this.url="";
    }

    @Override
    public final void run() {
        try {
            FileDownloader.downloadFile(downloader, url); // 使用外部类的成员变量
        } catch (Exception e) {
            Message msg = downloader.handler.obtainMessage(); // 使用外部类的成员变量
            msg.what = 4;
            msg.obj = e;
            msg.sendToTarget();
        }
    }
}
