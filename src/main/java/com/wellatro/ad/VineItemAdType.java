/*
 * Describes immersive ad templates, with whether each supports download and whether it is a video.
 * Lookups go by template number through a cached array of the constants, and unknown templates
 * give false or null.
 */
package com.wellatro.ad;

import androidx.annotation.Nullable;

public enum VineItemAdType {
    /**
     * 沉浸式广告单图code模板
     */
    AD_TP_153(153, false, false),
    /**
     * 沉浸式广告多图code模板
     */
    AD_TP_154(154, false, false),
    /**
     * 沉浸式广告视频及下载码模板
     */
    AD_TP_155(155, true, false);


    private final boolean supportDownload;
    private final boolean isVideo;
    public final int template;

    VineItemAdType(int template, boolean supportDownload, boolean isVideo) {
        this.template = template;
        this.supportDownload = supportDownload;
        this.isVideo = isVideo;
    }

    public static boolean isSupportDownload(int template) {
        for (VineItemAdType adType : values) {
            if (template == adType.template) {
                return adType.supportDownload;
            }
        }
        return false;
    }

    /**
     * No constant sets isVideo, so this returns false for every template.
     */
    public static boolean isVideoAd(int template) {
        for (VineItemAdType adType : values) {
            if (template == adType.template) {
                return adType.isVideo;
            }
        }
        return false;
    }

    /**
     * Copied once at class initialisation, so lookups do not allocate a new array from values() on
     * each call.
     */
    private static final VineItemAdType[] values;

    static {
        values = VineItemAdType.values();
    }

    @Nullable
    public static VineItemAdType getTypeByTemplate(int template) {
        for (VineItemAdType adType : values) {
            if (template == adType.template) {
                return adType;
            }
        }
        return null;
    }

    @Nullable
    public static VineItemAdType getType(int type) {
        // Indexes by declaration order, not by template: getType(2) returns AD_TP_155, while
        // getType(155) returns null.
        return type >= 0 && type < values.length ? values[type] : null;
    }
}
