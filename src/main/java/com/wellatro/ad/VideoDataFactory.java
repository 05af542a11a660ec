/*
 * Turns an advertisement card into video data for the player. It picks the source URL, can route
 * that URL through a local download proxy, copies playback settings and card fields, and attaches
 * ad display data built by createAdInfoData. originClick decides from the template or video type
 * whether the origin-click flag is set. The shorter overloads use no proxy and make mute follow
 * auto-play.
 */
package com.wellatro.ad;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.model.VideoData;
import com.wellatro.video.model.IVideoData;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

public class VideoDataFactory {

    public static IVideoData createAdVideoData(Card adCard, IVideoData.VideoType type, boolean autoPlay) {
        return createAdVideoData(adCard, type, autoPlay, false);
    }

    public static IVideoData createAdVideoData(Card adCard, IVideoData.VideoType type, boolean autoPlay, boolean useProxy) {
        return createAdVideoData(adCard, type, autoPlay, useProxy, autoPlay);
    }

    /**
     * Any card that is not an AdvertisementCard, null included, throws IllegalArgumentException.
     */
    public static IVideoData createAdVideoData(Card adCard, IVideoData.VideoType type, boolean autoPlay, boolean useProxy, boolean autoMute) {
        if (!(adCard instanceof AdvertisementCard)) {
            throw new IllegalArgumentException();
        }

        IVideoData videoData = new VideoData();
        String videoUrl;
        AdvertisementCard adCardItem = (AdvertisementCard) adCard;
        // 全景开屏广告取全景视频地址
        if (adCard instanceof SplashScreenConfig && ((SplashScreenConfig) adCard).getType() == 3) {
            SplashScreenConfig splashScreenConfig = (SplashScreenConfig) adCard;
            videoUrl = splashScreenConfig.getPanoramaUrl();
        } else {
            videoUrl = adCardItem.videoUrl;
        }
        // Stored before proxying, so the origin field keeps the real address while the playable
        // and converted URLs may point at the proxy.
        videoData.setVideoOriginUrl(videoUrl);

        // A null or empty URL becomes an empty string and skips the proxy. Otherwise, with
        // useProxy, the URL is registered for download with the card's expiry time and replaced by
        // the proxy URL the manager returns.
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "";
        } else if (useProxy) {
            YDDownloadManager downManager = YDDownloadManager.Companion.getInstance();
            downManager.addEntity(new DownloadEntityBuilder()
                    .setUrl(videoUrl)
                    .setValidate(adCardItem.getExpireTime())
                    .build());
            videoUrl = downManager.getProxyUrl(videoUrl);
        }
        videoData.setVideoUrl(videoUrl);
        videoData.setAuto(autoPlay);
        videoData.setAutoMute(autoMute);
        videoData.setDuration(adCardItem.videoDuration);
        videoData.setVideoTitle(adCard.title);
        videoData.setVideoType(type);
        videoData.setCard(adCard);
        videoData.setUseProxy(useProxy);
        videoData.setVideoConvertedUrl(videoUrl);
        videoData.setAd(true);
        videoData.setVideoDocId(adCard.id);
        // Built with a null context, and replaced below when the card has a GIF URL.
        videoData.setAdInfoData(createAdInfoData(adCard, null));
        videoData.setMaxLoopCount(adCardItem.maxLoopCount);
        if (originClick(adCardItem)) {
            videoData.setOriginClick(true);
        }

        // A GIF URL swaps in a new AdInfoData of type 2 that holds only the GIF, so the card,
        // description and button name set just above are not carried over.
        if(!TextUtils.isEmpty(adCardItem.gifUrl)){
            IAdInfoData adInfoData = new AdInfoData();
            adInfoData.setImageUrl(adCardItem.gifUrl);
            adInfoData.setType(2);
            videoData.setAdInfoData(adInfoData);
        }

        return videoData;
    }

    /**
     * True for a fixed list of templates, or for any template when video_type is 1; the card must
     * not be null.
     */
    public static boolean originClick(AdvertisementCard adCard) {
        return adCard.getTemplate() == 7
                || adCard.getTemplate() == 41
                || adCard.getTemplate() == 207
                || adCard.getTemplate() == 241
                || adCard.getTemplate() == 127
                || adCard.getTemplate() == 141
                || adCard.getTemplate() == 63
                || adCard.getTemplate() == 64
                || adCard.getTemplate() == 22
                || adCard.getTemplate() == 24
                || adCard.video_type == 1;
    }

    @Nullable
    public static IAdInfoData createAdInfoData(Card card, Context context) {
        if (card instanceof AdvertisementCard) {
            AdvertisementCard adCard = (AdvertisementCard) card;
            IAdInfoData adInfoData = new AdInfoData();
            adInfoData.setImageUrl(adCard.getImageUrl());
            adInfoData.setDuration(adCard.videoDuration);
            adInfoData.setCard(adCard);
            adInfoData.setThirdAdType(ThirdAdData.getAdType(adCard));

            // Download-capable ads show open or download now, depending on whether the app can be
            // opened; all other ads show view details.
            String desc = "查看详情";
            if (AdvertisementUtil.supportDownload(adCard)) {
                desc = AdvertisementUtil.appCanOpen(adCard, context) ? "打开": "立即下载";
            }
            adInfoData.setDesc(desc);
            adInfoData.setButtonName(adCard.huodongButtonName);
            // Template 66 also gets the bottom image URLs as falling images, and type 4 replaces
            // the default type 0.
            if(adCard.getTemplate() == 66){
                adInfoData.setFallingImageUrls(adCard.bottomImageUrls);
                adInfoData.setType(4);	//落叶类型的第三方广告
            }
            return adInfoData;
        }

        return null;
    }

}
