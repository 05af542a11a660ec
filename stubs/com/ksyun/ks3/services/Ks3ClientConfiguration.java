// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services;

public class Ks3ClientConfiguration {
    private boolean domainMode;
    private int connectionTimeoutSeconds = 30;
    private int socketTimeoutSeconds = 60;

    public static Ks3ClientConfiguration getDefaultConfiguration() {
        return new Ks3ClientConfiguration();
    }

    /** true: the endpoint is a custom domain of the bucket; false: bucket.endpoint is used. */
    public void setDomainMode(boolean domainMode) {
        this.domainMode = domainMode;
    }

    public boolean isDomainMode() {
        return domainMode;
    }

    public int getConnectionTimeoutSeconds() {
        return connectionTimeoutSeconds;
    }

    public int getSocketTimeoutSeconds() {
        return socketTimeoutSeconds;
    }
}
