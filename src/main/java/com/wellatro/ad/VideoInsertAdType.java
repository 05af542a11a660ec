/*
 * Maps video insert ad template numbers to download and video flags by linear search over a cached
 * array of the constants; unknown templates give false or null.
 */
package com.wellatro.ad;

import androidx.annotation.Nullable;

public enum VideoInsertAdType {
    AD_TP_123(123, false, false),
    AD_TP_133(133, false, true),
    AD_TP_143(143, true, false),
    ;

    private final boolean supportDownload;
    private final boolean isVideo;
    private final int template;

    VideoInsertAdType(int template, boolean supportDownload, boolean isVideo) {
        this.template = template;
        this.supportDownload = supportDownload;
        this.isVideo = isVideo;
    }

    public static boolean isSupportDownload(int template) {
        for (VideoInsertAdType adType : values) {
            if (template == adType.template) {
                return adType.supportDownload;
            }
        }
        return false;
    }

    public static boolean isVideoAd(int template) {
        for (VideoInsertAdType adType : values) {
            if (template == adType.template) {
                return adType.isVideo;
            }
        }
        return false;
    }

    /**
     * Cached because values() returns a fresh copy on each call; it is filled once at class
     * initialisation, before any outside call to the static methods runs.
     */
    private static final VideoInsertAdType[] values;

    static {
        values = VideoInsertAdType.values();
    }

    @Nullable
    public static VideoInsertAdType getTypeByTemplate(int template) {
        for (VideoInsertAdType adType : values) {
            if (template == adType.template) {
                return adType;
            }
        }
        return null;
    }

    @Nullable
    public static VideoInsertAdType getType(int type) {
        // Indexes by declaration order, not by template: getType(1) returns AD_TP_133, while
        // getType(133) returns null.
        return type >= 0 && type < values.length ? values[type] : null;
    }
}
