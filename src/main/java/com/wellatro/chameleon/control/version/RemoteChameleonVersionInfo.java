package com.wellatro.chameleon.control.version;

/**
 * The template package that the server offers: where to download it, its version and the md5 of
 * the zip file.
 */
public class RemoteChameleonVersionInfo {
    public final String downloadUrl;
    public final String version;
    public final String md5;

    public RemoteChameleonVersionInfo(String downloadUrl, String version, String md5) {
        this.downloadUrl = downloadUrl;
        this.version = version;
        this.md5 = md5;
    }
}
