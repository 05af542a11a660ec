package com.wellatro.ad.data;

/**
 * A downloaded app package file: the package name and the local file path.
 */
public class AdDownloadFile {
    public Long colId;
    public String packageName;
    public String localFile;

    public AdDownloadFile() {
    }

    public AdDownloadFile(Long colId, String packageName, String localFile) {
        this.colId = colId;
        this.packageName = packageName;
        this.localFile = localFile;
    }

    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }
}
