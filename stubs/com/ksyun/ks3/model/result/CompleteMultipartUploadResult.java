// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.model.result;

public class CompleteMultipartUploadResult {
    private final String bucket;
    private final String key;
    private final String eTag;

    public CompleteMultipartUploadResult(String bucket, String key, String eTag) {
        this.bucket = bucket;
        this.key = key;
        this.eTag = eTag;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getETag() {
        return eTag;
    }
}
