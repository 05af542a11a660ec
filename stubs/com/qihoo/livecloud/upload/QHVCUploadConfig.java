// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the upload settings, as QHVCUpload takes them.
package com.qihoo.livecloud.upload;

public class QHVCUploadConfig extends LiveCloudUploadConfig {
}
