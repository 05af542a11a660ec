/*
 * Carries the bucket, endpoint host, top directory and overseas flag that `UgcVideoUploader.setUp`
 * copies into its client. The two factories give the home and overseas bucket and endpoint pairs.
 * `getRegion` and `getBucketName` fall back to the home values when their field is null or empty,
 * while `getFirstDirectory` returns the raw value, which `setUp` ignores when empty.
 */
package com.wellatro.ugc.upload;

import android.text.TextUtils;

/**
 * 视频上传的额外信息
 */
public class UgcVideoUploaderExtra {
    public final String bucketName;
    public final String region;
    public final String firstDirectory;
    /**
     * Passed unchanged to the token API on every signature request; it stays 0 unless `setOverSea`
     * changes it.
     */
    public int overSea = 0; // 上传模块默认填0

    public static UgcVideoUploaderExtra getHomeInfo(String firstDirectory) {
        return new UgcVideoUploaderExtra("video-wellatro", "ks3-cn-beijing.ksyun.com", firstDirectory);
    }

    public static UgcVideoUploaderExtra getOverSeaInfo(String firstDirectory) {
        return new UgcVideoUploaderExtra("paike-haiwai", "ks3-cn-hk-1.ksyun.com", firstDirectory);
    }

    public UgcVideoUploaderExtra(String bucketName, String region, String firstDirectory) {
        this.bucketName = bucketName;
        this.region = region;
        this.firstDirectory = firstDirectory;
    }

    public String getRegion() {
        if (TextUtils.isEmpty(region)) {
            return "ks3-cn-beijing.ksyun.com";
        }
        return region;
    }

    public String getBucketName() {
        if (TextUtils.isEmpty(bucketName)) {
            return "video-wellatro";
        }
        return bucketName;
    }

    public String getFirstDirectory() {
        return firstDirectory;
    }

    public int getOverSea() {
        return overSea;
    }

    public void setOverSea(int overSea) {
        this.overSea = overSea;
    }
}
