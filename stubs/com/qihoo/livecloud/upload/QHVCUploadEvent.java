// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// a running upload, as QHVCUpload hands it out.
package com.qihoo.livecloud.upload;

public interface QHVCUploadEvent extends LiveCloudUploadEvent {
}
