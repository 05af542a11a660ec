// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services.request;

import java.io.File;

/** One part of a multipart upload: contentLength bytes of the file starting at fileOffset. */
public class UploadPartRequest {
    public final String bucketName;
    public final String objectKey;
    public final String uploadId;
    public final int partNumber;
    public final File file;
    public final long fileOffset;
    public final long contentLength;

    public UploadPartRequest(String bucketName, String objectKey, String uploadId, int partNumber,
                             File file, long fileOffset, long contentLength) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
        this.partNumber = partNumber;
        this.file = file;
        this.fileOffset = fileOffset;
        this.contentLength = contentLength;
    }

    public File getFile() {
        return file;
    }
}
