// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// one upload to the SDK's cloud storage. That service cannot be had here: every upload that is
// not cancelled first fails with UPLOAD_SERVICE_NOT_AVAILABLE, reported on a worker thread.
package com.qihoo.livecloud.upload.core;

import android.os.SystemClock;

import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.OnUploadListener;
import com.qihoo.livecloud.upload.QHVCUploadEvent;
import com.qihoo.livecloud.upload.utils.UploadError;
import com.qihoo.livecloud.upload.utils.UploadLogger;

import java.io.File;

public class LiveCloudUploadManager implements QHVCUploadEvent {
    public static final int UPLOAD_SERVICE_NOT_AVAILABLE = -100;
    public static final int FILE_NOT_FOUND = -105;

    private final String host;
    private volatile boolean canceled;

    public LiveCloudUploadManager() {
        this(null);
    }

    public LiveCloudUploadManager(String host) {
        this.host = host;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    public void uploadFile(File file, String remoteFileName, LiveCloudUploadConfig config, OnUploadListener listener) {
        if (file == null || !file.isFile()) {
            fail(listener, FILE_NOT_FOUND, "file not found: " + file);
            return;
        }
        fail(listener, UPLOAD_SERVICE_NOT_AVAILABLE, "upload service not available");
    }

    public void upload(byte[] data, String remoteFileName, String extension, LiveCloudUploadConfig config, OnUploadListener listener) {
        fail(listener, UPLOAD_SERVICE_NOT_AVAILABLE, "upload service not available");
    }

    private void fail(final OnUploadListener listener, final int code, final String message) {
        UploadLogger.w(UploadConstant.TAG, "upload to %s not done: %s", host, message);
        if (listener == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    listener.onFailed(new UploadError(code, message));
                }
            }
        }, "livecloud-upload").start();
    }

    /** Statistics of one upload (a "dot"): it is written to the upload log when it is notified. */
    public static class UploadDot {
        private long startTime;
        private long totalBytes;
        private String sid;
        private String dip;

        public void start() {
            startTime = SystemClock.elapsedRealtime();
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setDip(String dip) {
            this.dip = dip;
        }

        public void notifyUploadData(int stage, int code, int blockId, int retry, long bytes, String url) {
            UploadLogger.i(UploadConstant.TAG,
                    "dot sid=%s dip=%s stage=%d code=%d block=%d retry=%d bytes=%d/%d url=%s cost=%dms",
                    sid, dip, stage, code, blockId, retry, bytes, totalBytes, url,
                    SystemClock.elapsedRealtime() - startTime);
        }
    }
}
