// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services.request;

import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.result.ListPartsResult;

import java.util.ArrayList;
import java.util.List;

/** Completes an upload from the parts the server listed. */
public class CompleteMultipartUploadRequest {
    public final String bucketName;
    public final String objectKey;
    public final String uploadId;
    public final List<PartETag> parts = new ArrayList<>();

    public CompleteMultipartUploadRequest(ListPartsResult listed) {
        this.bucketName = listed.getBucketName();
        this.objectKey = listed.getKey();
        this.uploadId = listed.getUploadId();
        this.parts.addAll(listed.getParts());
    }
}
