/*
 * Delivers FileDownloader progress messages to its listener on this handler's looper, dispatching
 * on what: 1 connect with length, 2 bytes so far, 3 completion path, 4 error.
 */
package com.zennovik;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DownloadHandler extends Handler {
    // 成员变量用于存储外部类的引用
    public final FileDownloader downloader;

    // 构造方法接受外部类的引用和 Looper
    public DownloadHandler(FileDownloader downloader, Looper looper) {
        super(looper);
        this.downloader = downloader;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each obj cast must match what the sender puts under that code; other codes reach only
        // the base handler. listener is read when the message is handled, so it must be set before
        // messages arrive.
        switch (msg.what) {
            case 1:
                int fileLength = (Integer) msg.obj;
                downloader.listener.onDownloadConnect(fileLength); // 使用外部类的成员变量
                break;
            case 2:
                int updateSize = (Integer) msg.obj;
                downloader.listener.onDownloadUpdate(updateSize); // 使用外部类的成员变量
                break;
            case 3:
                String path = (String) msg.obj;
                downloader.listener.onDownloadComplete(path); // 使用外部类的成员变量
                break;
            case 4:
                Exception e = (Exception) msg.obj;
                e.printStackTrace();
                downloader.listener.onDownloadError(e.toString()); // 使用外部类的成员变量
                break;
        }
        super.handleMessage(msg);
    }



}
