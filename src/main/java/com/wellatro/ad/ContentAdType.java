package com.wellatro.ad;

import androidx.annotation.Nullable;

/**
 * Each constant maps a content ad template number to two flags: whether it supports download and
 * whether it is a video ad.
 */
public enum ContentAdType {
    AD_TP_101(101, false, false),//幻灯片
    AD_TP_103(103, false, false),//幻灯片，类似新闻模板
    AD_TP_104(104, false, false),//main widesite template support AD_TP_104 AD_TP_130
    AD_TP_105(105, true, false),//apk 下载 support AD_TP_105 / AD_TP_121 / AD_TP_125 / AD_TP_131 / AD_TP_135 / AD_TP_136
    AD_TP_107(107, false, false),//幻灯片，类似新闻模板
    AD_TP_111(111, false, false),//广告仅有一张大图 类似于媒体传单，图比较大
    AD_TP_113(113, false, false),//图集 图集模板没有摘要，image_urls中有4个地址，其中一个是封面，其余三个在多图模式中显示
    AD_TP_116(116, false, false),//文章/微信文章
    AD_TP_117(117, false, false),//url redirect test
    AD_TP_120(120, false, false),//电影和tv模版
    AD_TP_121(121, true, false),//extending AD_TP_105
    AD_TP_122(122, false, true),//,story,横向滑动帖子
    AD_TP_124(124, true, true),//main video download ad template;supporting AD_TP_124 / AD_TP_141
    AD_TP_125(125, true, false),//apk播放和下载
    AD_TP_126(126, false, false),//结构化广告,微信信息流广告正式模板
    AD_TP_127(127, false, true),//主视频的video缩略广告模板
    AD_TP_131(131, true, false),//扩展 105-123 video模板和apk下载
    AD_TP_132(132, false, false),//扩展 105-123 结构化信息
    AD_TP_134(134, false, false),
    AD_TP_135(135, true, false),//extending 105-121 AND 105-124
    AD_TP_136(136, true, false),//extending 105-125
    AD_TP_140(140, false, false),//扩展105-131 结构化广告
    AD_TP_141(141, true, true),//extending 124 adding vertical items
    AD_TP_145(145, false, false),//纯图；同AD_TP_105 for bigImg
    AD_TP_146(146, false, false),//扩充105-125, 用于绘制url
    AD_TP_148(148, false, false),//微信消息卡片
    AD_TP_156(156, false, false),//扩展104，包含导流卡片和按钮
    AD_TP_174(174, false, false), // 快站小卡片
    AD_TP_175(175, false, false),// big video small card
    ;

    private final boolean supportDownload;
    private final boolean isVideo;
    public final int template;

    ContentAdType(int template, boolean supportDownload, boolean isVideo) {
        this.template = template;
        this.supportDownload = supportDownload;
        this.isVideo = isVideo;
    }

    /**
     * Linear scan over the cached values. A template number not listed gives false.
     */
    public static boolean isSupportDownload(int template) {
        for (ContentAdType adType : values) {
            if (template == adType.template) {
                return adType.supportDownload;
            }
        }
        return false;
    }

    public static boolean isVideoAd(int template) {
        for (ContentAdType adType : values) {
            if (template == adType.template) {
                return adType.isVideo;
            }
        }
        return false;
    }

    /**
     * True only for template numbers listed as constants above.
     */
    public static boolean isSupportTemplate(int template) {
        return getTypeByTemplate(template) != null;
    }

    /**
     * Cached because values() returns a new array on every call. Enum constants are created before
     * this static block runs.
     */
    private static final ContentAdType[] values;

    static {
        values = ContentAdType.values();
    }

    @Nullable
    public static ContentAdType getTypeByTemplate(int template) {
        for (ContentAdType adType : values) {
            if (template == adType.template) {
                return adType;
            }
        }
        return null;
    }

    @Nullable
    public static ContentAdType getType(int type) {
        // type is an ordinal position, not a template number. getType(0) is AD_TP_101 and
        // getType(2) is AD_TP_104. Out of range gives null.
        return type >= 0 && type < values.length ? values[type] : null;
    }
}
