/*
 * Contract for one playable video: flags, play progress, URLs, counters, loop counting, an
 * inter-cut position, nested inter data, ad info and related videos, plus isNullable from
 * INullable. NullableVideoData implements it with fixed defaults so holders such as VideoModel can
 * return it instead of null. VideoStackManager reads getVideoOriginUrl and getInterPosition from
 * the top stack entry. The VideoType enum lists the kinds of video the data can describe.
 */
package com.wellatro.video.model;

import androidx.annotation.Nullable;

import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.card.Card;
import com.wellatro.video.INullable;
import com.wellatro.video.intercut.IInterPosition;

import java.util.List;

/**
 * IVideoData
 */
public interface IVideoData extends INullable {

    /**
     * 视频类型定义
     */
    enum VideoType {
        //未知类型
        UNKNOWN,
        //流
        FLOW,
        //大视频
        LARGE,
        //文内视频
        ARTICLE_STICK,
        //文外视频
        ARTICLE_SCROLL,
        //沉浸视频
        IMMERSE,
        //流广告
        AD_FLOW,
        //流广告,尺寸变化
        AD_FLOW_SCALE_CHANGE,
        //藤蔓流广告
        AD_FLOW_VINE,
        //大视频广告
        AD_LARGE,
        //插入广告
        AD_ARTICLE,
        //内容广告
        AD_CONTENT,
        //VR视频
        VR,
        //VR全屏视频
        VR_FULL,
        //文内视频 v2
        ARTICLE_STICK_V2,
        //文外视频 v2
        ARTICLE_SCROLL_V2,
        //本地
        LOCAL,
        //视频流
        VINE,
        //视频流广告
        AD_VINE
    }

    boolean isInterAd();

    boolean isAuto();

    boolean originClick();

    boolean isComplete();

    boolean isAd();

    boolean isVineType();

    boolean showShare();

    boolean showImageAd();

    boolean autoMute();

    boolean isShowBackFlow();

    boolean useProxy();

    /***************************************************************************************************
     *
     * setter
     *
     ***************************************************************************************************/

    void setDragTime(long dragTime);

    /**
     * In NullableVideoData every setter in this block has an empty body, so values written to that
     * instance are lost.
     */
    void setCurrentPosition(long currentPosition);

    void setPlayTime(long playTime);

    void setQuality(int quality);

    void setVideoDuration(long videoDuration);

    void setVideoDocId(@Nullable String videoDocId);

    void setVideoTitle(String mVideoTitle);

    void setImageUrl(String imageUrl);

    void setVideoUrlSeed(String videoUrlSeed);

    void setVideoUrl(String url);

    void setVideoType(VideoType videoType);

    /**
     * VideoStackManager.push compares this origin URL, ignoring case, with the top entry's to skip
     * repeat pushes.
     */
    void setVideoOriginUrl(String url);

    void setLikeCount(int likeCount);

    void setCommentCount(int commentCount);

    void setAutoMute(boolean autoPlayMute);

    void setAd(boolean ad);

    void setMaxLoopCount(int maxLoopCount);

    void setComplete(boolean complete);

    void setOriginClick(boolean originClick);

    void setAuto(boolean isAuto);

    void setShare(boolean isShare);

    void setDuration(long duration);

    void setSdkProvider(String sdkProvider);

    void setRotation(float rotation);

    void setImageAd(boolean imageAd);

    void setInterAd(boolean isInterAd);

    void setShowBackFlow(boolean showBackFlow);

    void setUseProxy(boolean useProxy);

    /**
     * The position stored here is what VideoStackManager.beenInterPosition checks for expiry and
     * type.
     */
    void setInterPosition(IInterPosition interPosition);

    void setVideoConvertedUrl(String videoConvertedUrl);

    void setAdInfoData(IAdInfoData info);

    /**
     * The nested data set here is returned by getInterData; NullableVideoData answers that call
     * with itself rather than null.
     */
    void setInterData(IVideoData data);

    void setVideoSourceList(List<VideoSource> videoSourceList);

    void setRelatedVideos(List<IVideoData> videoDataList);

    void setCard(Card card);

    /***************************************************************************************************
     *
     * getter
     *
     ***************************************************************************************************/

    long getVideoDuration();

    @Nullable
    String getVideoDocId();

    String getVideoTitle();

    String getImageUrl();

    String getVideoUrlSeed();

    String getVideoUrl();

    String getType();

    /**
     * For a stacked entry this value is dereferenced by the next push, which calls
     * equalsIgnoreCase on it.
     */
    String getVideoOriginUrl();

    /**
     * May return null: NullableVideoData returns null here, not NullInterPosition.
     */
    IInterPosition getInterPosition();

    int getLikeCount();

    int getCommentCount();

    VideoType getVideoType();

    long getDuration();

    long getPlayTime();

    String getSdkProvider();

    float getRotation();

    /**
     * NullableVideoData reports -1 here, the same as its getMaxLoopCount.
     */
    int getQuality();

    /**
     * Loop counter methods; the nullable data ignores resets and increments, always reports 0, and
     * gives -1 as its maximum.
     */
    void resetLoopCount();

    void incLoopCount();

    int getLoopCount();

    int getMaxLoopCount();

    @Nullable
    Card getCard();

    long getCurrentPosition();

    long getDragTime();

    IVideoData getInterData();

    List<VideoSource> getVideoSourceList();

    String getVideoConvertedUrl();

    List<IVideoData> getRelatedVideos();

    @Nullable
    IAdInfoData getAdInfoData();

    /**
     * The nullable implementation ignores the argument and stays unchanged.
     */
    void copy(IVideoData videoData);

}
