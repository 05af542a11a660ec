// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.model.result;

public class InitiateMultipartUploadResult {
    private final String bucket;
    private final String key;
    private final String uploadId;

    public InitiateMultipartUploadResult(String bucket, String key, String uploadId) {
        this.bucket = bucket;
        this.key = key;
        this.uploadId = uploadId;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }
}
