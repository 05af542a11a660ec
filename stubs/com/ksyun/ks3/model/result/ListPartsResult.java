// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.model.result;

import com.ksyun.ks3.model.PartETag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The parts of a multipart upload the server holds so far. */
public class ListPartsResult implements Serializable {
    private final String bucketName;
    private final String key;
    private final String uploadId;
    private final List<PartETag> parts = new ArrayList<>();

    public ListPartsResult(String bucketName, String key, String uploadId) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }

    public List<PartETag> getParts() {
        return parts;
    }
}
