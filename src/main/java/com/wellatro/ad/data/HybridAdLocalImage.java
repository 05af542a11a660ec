package com.wellatro.ad.data;

/**
 * A downloaded hybrid ad image: its remote URL, the local file path and the time after which it expires.
 */
public class HybridAdLocalImage {
    public Long colId;
    public String imageUrl;
    public String localFilePath;
    public long endTime;

    public HybridAdLocalImage() {
    }

    public HybridAdLocalImage(Long colId, String imageUrl, String localFilePath, long endTime) {
        this.colId = colId;
        this.imageUrl = imageUrl;
        this.localFilePath = localFilePath;
        this.endTime = endTime;
    }

    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
