// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.util;

import com.ksyun.ks3.services.request.UploadPartRequest;

import java.io.File;
import java.io.Serializable;

/** Cuts a file into parts of partSize bytes (the last may be shorter) and hands them out in order. */
public class UploadPartRequestFactory implements Serializable {
    private final String bucketName;
    private final String objectKey;
    private final String uploadId;
    private final File file;
    private final long partSize;
    private long offset;
    private int partNumber = 1;
    private long uploadedSize;

    public UploadPartRequestFactory(String bucketName, String objectKey, String uploadId, File file, long partSize) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
        this.file = file;
        this.partSize = partSize;
    }

    public synchronized boolean hasMoreRequests() {
        return offset < file.length();
    }

    public synchronized UploadPartRequest getNextUploadPartRequest() {
        long length = Math.min(partSize, file.length() - offset);
        UploadPartRequest request = new UploadPartRequest(bucketName, objectKey, uploadId, partNumber++, file, offset, length);
        uploadedSize = offset;
        offset += length;
        return request;
    }

    /** Bytes of the parts handed out before the current one. */
    public synchronized long getUploadedSize() {
        return uploadedSize;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadId() {
        return uploadId;
    }
}
