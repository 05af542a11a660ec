package com.wellatro.ad.data;

/**
 * A downloaded image of a pull-to-refresh ad: its url, where the file is kept and when it
 * expires. Stored by {@link PTRImageConfigDao}.
 */
public class PTRImageConfig {
    public Long colId;
    public String imageUrl;
    public String imageLocalPath;
    public long expireTime;

    public PTRImageConfig() {
    }

    public PTRImageConfig(Long colId, String imageUrl, String imageLocalPath, long expireTime) {
        this.colId = colId;
        this.imageUrl = imageUrl;
        this.imageLocalPath = imageLocalPath;
        this.expireTime = expireTime;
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

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
