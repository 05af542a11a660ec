/*
 * Plain holder that pairs an image URL with a local file path, a nullable colId key and an endTime
 * value, exposed both as public fields and through matching getters and setters.
 */
package com.wellatro.ad.data;

public class SplashLocalImage {
    public Long colId;
    public String imageUrl;
    public String localFilePath;
    public long endTime;

    public SplashLocalImage() {
    }

    /**
     * Assigns all four fields as given, without checks; colId may be null.
     */
    public SplashLocalImage(Long colId, String imageUrl, String localFilePath, long endTime) {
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
