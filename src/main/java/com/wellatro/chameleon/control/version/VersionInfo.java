package com.wellatro.chameleon.control.version;

/**
 * The version and file count that a template package's config.json declares.
 */
public class VersionInfo {
    public final String version;
    public final int fileQuantity;

    public VersionInfo(String version, int fileQuantity) {
        this.version = version;
        this.fileQuantity = fileQuantity;
    }
}
