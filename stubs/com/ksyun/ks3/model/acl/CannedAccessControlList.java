// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.model.acl;

public enum CannedAccessControlList {
    Private("private"),
    PublicRead("public-read"),
    PublicReadWrite("public-read-write");

    private final String headerValue;

    CannedAccessControlList(String headerValue) {
        this.headerValue = headerValue;
    }

    /** The value of the x-kss-acl header. */
    public String getHeaderValue() {
        return headerValue;
    }
}
