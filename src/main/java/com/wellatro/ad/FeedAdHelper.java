/*
 * Classifies feed ad cards by template number into download-capable ads and video ads; a null card
 * is neither.
 */
package com.wellatro.ad;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * 信息流广告辅助类
 */
public class FeedAdHelper {
    /**
     * Exact match against a fixed list of templates. Templates 24, 241 and 477 also appear in
     * isVideoAd, so one card can count as both a download ad and a video ad.
     */
    public static boolean supportDownload(AdvertisementCard adCard) {
        if (adCard == null) {
            return false;
        }
        int template = adCard.getTemplate();

        return template == 5 ||      //1-3图-下载按钮
                template == 10 ||        //1图-下载按钮
                template == 21 ||       //3-图-下载按钮
                template == 41||	//中部视频下载
                template == 59||	    // FEED流下载类项式广告
                template == 69||	    // 新闻列表大图标签卡片式广告-下载类
                template == 114||	    // VINE流视频下载类广告
                template == 221||       // 纵卡带视频样式下载广告
                template == 241||       // 沉浸视频样式广告
                template == 24 ||
                template == 25 ||
                template == 30 ||
                template == 31 ||
                template == 476 ||
                template == 477;
    }

    /**
     * A separate fixed list. Template 66 here is also the template that createAdInfoData gives the
     * falling-images animation.
     */
    public static boolean isVideoAd(AdvertisementCard adCard) {
        if (adCard == null) {
            return false;
        }
        int template = adCard.getTemplate();

        return template == 7 || template == 22
                || template == 24 || template == 41
                || template == 66 || template == 207
                || template == 241
                || template == 475
                || template == 477
                || template == 63
                || template == 64;
    }
}
