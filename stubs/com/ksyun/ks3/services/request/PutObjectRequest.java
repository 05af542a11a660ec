// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services.request;

import com.ksyun.ks3.model.acl.CannedAccessControlList;

import java.io.File;

public class PutObjectRequest {
    public final String bucketName;
    public final String objectKey;
    public final File file;
    private CannedAccessControlList cannedAcl;

    public PutObjectRequest(String bucketName, String objectKey, File file) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.file = file;
    }

    public void setCannedAcl(CannedAccessControlList acl) {
        this.cannedAcl = acl;
    }

    public CannedAccessControlList getCannedAcl() {
        return cannedAcl;
    }
}
