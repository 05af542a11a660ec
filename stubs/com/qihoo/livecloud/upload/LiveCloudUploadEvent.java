// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// a running upload, which can be cancelled.
package com.qihoo.livecloud.upload;

public interface LiveCloudUploadEvent {
    void cancel();

    boolean isCanceled();
}
