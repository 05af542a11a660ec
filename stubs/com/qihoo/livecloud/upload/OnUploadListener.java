// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// outcome and progress of an upload.
package com.qihoo.livecloud.upload;

import com.qihoo.livecloud.upload.utils.UploadError;

public interface OnUploadListener {
    void onSuccess(String param);

    void onProgress(long total, long current);

    void onBlockProgress(int block, int uploadSize);

    void onFailed(UploadError error);
}
