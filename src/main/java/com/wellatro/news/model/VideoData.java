/*
 * Holds the playback state and metadata of one video for the player, with public fields mirrored
 * by getters and setters. Quality selection ties three methods together: getQuality fills an unset
 * quality (-1) from the user setting or the source list, getSourceByQuality maps a quality to a
 * VideoSource, and getVideoUrl and getType read that source unless the proxy URL is in use.
 * Several setters normalise input: a null URL becomes empty, null ad and intercut-position objects
 * become shared null objects, quality is clamped and rotation is snapped to a quarter turn. copy
 * pulls most state from another IVideoData through its getters.
 */
package com.wellatro.news.model;

import com.wellatro.ad.IAdInfoData;
import com.wellatro.ad.NullableAdInfoData;
import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.card.Card;
import com.wellatro.video.VideoSettings;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.NullInterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;

import java.util.ArrayList;
import java.util.List;

public class VideoData implements IVideoData {

    public boolean autoMute;

    public boolean IsAuto;

    public Card mCard;

    public long mPlayTime;

    public int mCommentCount, mLikeCount;

    public String mVideoDocId = "";

    public long mDuration;

    public String mVideoUrl = "";

    public String mVideoUrlSeed = "";

    public String mVideoTitle = "";

    public VideoType mVideoType = VideoType.UNKNOWN;

    public String mImageUrl = "";

    public List<IVideoData> mRelatedVideos;

    public long mDragTime;

    public long mCurrentPosition;

    public long mVideoDuration;

    public boolean useProxy;

    public String mSdkProvider = "";

    public String mVideoOriginUrl = "";

    public String mVideoConvertedUrl = "";

    public List<VideoSource> mSourceList;

    public boolean mIsComplete;

    public boolean mShowShare;

    /**
     * -1 means no quality has been chosen; getQuality fills it lazily, and until then getVideoUrl
     * and getType resolve with -1.
     */
    public int quality = -1;

    public boolean mShowImageAd;

    public IAdInfoData adInfoData = NullableAdInfoData.getInstance();

    //是否为广告
    public boolean mAd;

    //视频中插位置信息
    public IInterPosition interPosition = NullInterPosition.getInstance();

    public IVideoData interData = NullableVideoData.getInstance();

    public boolean isInterAd;

    public boolean originClick;

    public float rotation;

    public int loopCount;

    public int maxLoopCount = -1;

    public boolean isShowBackFlow;

    /**
     * Both lists start empty so getSourceByQuality and getQuality can call isEmpty on the source
     * list without a null check.
     */
    public VideoData() {
        mRelatedVideos = new ArrayList<IVideoData>();
        mSourceList = new ArrayList<VideoSource>();
    }


    public String getVideoDocId() {
        return mVideoDocId;
    }


    public void setVideoDocId(String docid) {
        mVideoDocId = docid;
    }


    public String getVideoUrl() {
        // With the proxy on, the converted URL wins and the source list is not consulted.
        if (useProxy) {
            return mVideoConvertedUrl;
        } else {
            VideoSource source = getSourceByQuality(quality);
            if (source != null) {
                // A full http or https URL is used as-is; any other value is treated as a key and
                // appended to a fixed lookup address.
                if (source.url.startsWith("http://") || source.url.startsWith("https://")) {
                    return source.url;
                } else {
                    return "http://video.media-host.example/video/get-url?key=" + source.url;
                }
            } else {
                // No source was found, so the plainly set URL is the fallback.
                return mVideoUrl;
            }
        }
    }


    public void setVideoUrl(String url) {
        // Null becomes empty, so the fallback in getVideoUrl gets no null through this setter.
        mVideoUrl = url == null ? "" : url;
    }


    public String getVideoUrlSeed() {
        return mVideoUrlSeed;
    }


    public void setVideoUrlSeed(String urlseed) {
        mVideoUrlSeed = urlseed;
    }


    public VideoType getVideoType() {
        return mVideoType;
    }


    public void setVideoType(VideoType type) {
        mVideoType = type;
    }


    public String getVideoTitle() {

        return mVideoTitle;
    }


    public void setVideoTitle(String title) {
        mVideoTitle = title;
    }


    public long getDuration() {

        return mDuration;
    }


    public void setDuration(long dura) {
        mDuration = dura;
    }


    public String getSdkProvider() {
        return mSdkProvider;
    }


    public void setSdkProvider(String sdkProvider) {
        mSdkProvider = sdkProvider;
    }


    public String getVideoConvertedUrl() {
        return mVideoConvertedUrl;
    }


    public void setVideoConvertedUrl(String converturl) {
        mVideoConvertedUrl = converturl;
    }


    public String getVideoOriginUrl() {
        return mVideoOriginUrl;
    }


    public void setVideoOriginUrl(String originurl) {
        mVideoOriginUrl = originurl;
    }


    public String getImageUrl() {

        return mImageUrl;
    }


    public void setImageUrl(String imgUrl) {

        mImageUrl = imgUrl;
    }


    public int getLikeCount() {

        return mLikeCount;
    }


    public void setLikeCount(int likeCount) {

        mLikeCount = likeCount;
    }


    public int getCommentCount() {

        return mCommentCount;
    }


    public void setCommentCount(int commentCount) {

        mCommentCount = commentCount;
    }


    public boolean isAuto() {

        return IsAuto;
    }


    public void setAuto(boolean isAuto) {

        IsAuto = isAuto;
    }


    public boolean autoMute() {

        return autoMute;
    }


    public void setAutoMute(boolean isAuto) {

        this.autoMute = isAuto;
    }


    public long getPlayTime() {

        return mPlayTime;
    }


    public void setPlayTime(long time) {

        mPlayTime = time;
    }


    public Card getCard() {

        return mCard;
    }


    public void setCard(Card card) {

        mCard = card;
    }


    public List<IVideoData> getRelatedVideos() {

        return mRelatedVideos;
    }


    public void setRelatedVideos(List<IVideoData> relatedVideos) {

        mRelatedVideos = relatedVideos;
    }


    public long getDragTime() {

        return mDragTime;
    }


    public void setDragTime(long dragTime) {

        mDragTime = dragTime;
    }


    public long getCurrentPosition() {

        return mCurrentPosition;
    }


    public void setCurrentPosition(long currentPosition) {

        mCurrentPosition = currentPosition;
    }


    public long getVideoDuration() {

        return mVideoDuration;
    }


    public void setVideoDuration(long videoDuration) {

        mVideoDuration = videoDuration;
    }


    public boolean useProxy() {

        return useProxy;
    }


    public void setUseProxy(boolean useProxy) {

        this.useProxy = useProxy;
    }


    public List<VideoSource> getVideoSourceList() {

        return mSourceList;
    }


    public void setVideoSourceList(List<VideoSource> source) {

        // A null list is ignored and the previous list kept, so the source list stays non-null
        // through this setter.
        if (source != null) {
            mSourceList = source;
        }
    }

    public VideoSource getSourceByQuality(int quality) {
        // Starts from the first source, or null when there are none; the loop may replace it.
        VideoSource result = mSourceList.isEmpty() ? null : mSourceList.get(0);
        for (int i = 0; i < mSourceList.size(); i++) {
            // Each default source overrides the pick, so the last default seen before an exact
            // match is the one kept.
            if (mSourceList.get(i).isDefault) {
                result = mSourceList.get(i);
            }
            // An exact match wins and stops the scan; e.g. sources of quality 1, 2 (default) and 3
            // give 3 for quality 3 and 2 for quality 0 or -1, and with no default a miss returns
            // the first source.
            if (mSourceList.get(i).quality == quality) {
                result = mSourceList.get(i);
                break;
            }
        }

        return result;
    }

    public int getQuality() {
        // With no sources this reports 1 without storing it, so quality stays unset.
        if (mSourceList.isEmpty()) {
            return 1;
        } else if (quality == -1) {//取用户默认的清晰度
            // The user setting is stored directly, bypassing setQuality's range check, and is
            // returned only if some source has that quality.
            quality = VideoSettings.getInstance().getVideoQuality();
            for (VideoSource source : mSourceList) {
                if (source.quality == quality) {
                    return quality;
                }
            }
            for (VideoSource source : mSourceList) {
                if (source.isDefault) {
                    // Next comes the first default source; setQuality turns an out-of-range value
                    // into -1, which leaves quality unset for the next call.
                    setQuality(source.quality);
                    return quality;
                }
            }
            // Otherwise the first source's quality is taken; if that entry is null, the user
            // setting stays stored and is returned below.
            if (mSourceList.get(0) != null) {
                setQuality(mSourceList.get(0).quality);
                return quality;
            }
        }

        // An already chosen quality is returned as-is, even when no source has it.
        return quality;
    }

    public String getType() {
        // Uses the stored quality without calling getQuality, so an unset quality resolves to the
        // default or first source.
        VideoSource source = getSourceByQuality(quality);
        if (source != null) {
            return source.type;
        }

        return "";
    }

    /**
     * Values outside 0 to 3 become -1; e.g. 5 gives -1 and 2 stays 2.
     */
    public void setQuality(int quality) {
        // 清晰度的取值必须是 -1， 0， 1， 2， 3
        this.quality = (quality < 0 || quality > 3) ? -1 : quality;
    }

    public boolean isComplete() {
        return mIsComplete;
    }

    public void setComplete(boolean isComplete) {
        mIsComplete = isComplete;
    }

    public boolean showShare() {
        return mShowShare;
    }

    public void setShare(boolean show) {
        mShowShare = show;
    }

    public boolean showImageAd() {
        return mShowImageAd;
    }

    public boolean isAd() {
        return mAd;
    }

    public void setAd(boolean ad) {
        mAd = ad;
    }

    /**
     * Reads the other object through its getters, so derived values are copied, not raw fields:
     * getVideoUrl yields its resolved URL, and getQuality may first fill in its unset quality or
     * return 1 when it has no sources. The doc id and back-flow flag keep this object's own
     * values, and a null source list leaves this object's list in place.
     */
    public void copy(IVideoData otherVideoData) {
        this.autoMute = otherVideoData.autoMute();
        this.IsAuto = otherVideoData.isAuto();
        this.mCard = otherVideoData.getCard();
        this.mCommentCount = otherVideoData.getCommentCount();
        this.mIsComplete = otherVideoData.isComplete();
        this.mCurrentPosition = otherVideoData.getCurrentPosition();
        this.mDragTime = otherVideoData.getDragTime();
        this.mDuration = otherVideoData.getDuration();
        this.mImageUrl = otherVideoData.getImageUrl();
        this.mLikeCount = otherVideoData.getLikeCount();
        this.mPlayTime = otherVideoData.getPlayTime();
        this.setQuality(otherVideoData.getQuality());
        this.mRelatedVideos = otherVideoData.getRelatedVideos();
        this.mSdkProvider = otherVideoData.getSdkProvider();
        this.useProxy = otherVideoData.useProxy();
        this.mVideoConvertedUrl = otherVideoData.getVideoConvertedUrl();
        this.mVideoDuration = otherVideoData.getVideoDuration();
        this.mVideoOriginUrl = otherVideoData.getVideoOriginUrl();
        this.setVideoSourceList(otherVideoData.getVideoSourceList());
        this.mVideoTitle = otherVideoData.getVideoTitle();
        this.mVideoType = otherVideoData.getVideoType();
        this.setVideoUrl(otherVideoData.getVideoUrl());
        this.mVideoUrlSeed = otherVideoData.getVideoUrlSeed();

        this.setAdInfoData(otherVideoData.getAdInfoData());
        this.mShowImageAd = otherVideoData.showImageAd();
        this.mShowShare = otherVideoData.showShare();
        this.interData = otherVideoData.getInterData();
        this.setInterPosition(otherVideoData.getInterPosition());
        this.isInterAd = otherVideoData.isInterAd();
        this.originClick = otherVideoData.originClick();
        this.setRotation(otherVideoData.getRotation());
        this.loopCount = otherVideoData.getLoopCount();
        this.maxLoopCount = otherVideoData.getMaxLoopCount();
        this.mAd = otherVideoData.isAd();
    }

    public void setImageAd(boolean isImageAd) {
        this.mShowImageAd = isImageAd;
    }

    public IAdInfoData getAdInfoData() {
        return adInfoData;
    }

    public void setAdInfoData(IAdInfoData adInfoData) {
        // Null is replaced with the shared null object, so after this setter getAdInfoData does
        // not return null.
        this.adInfoData = adInfoData == null ? NullableAdInfoData.getInstance() : adInfoData;
    }

    @Override
    public void setInterData(IVideoData interData) {
        this.interData = interData;
    }

    @Override
    public IVideoData getInterData() {
        return interData;
    }

    @Override
    public void setInterPosition(IInterPosition interPosition) {
        // Same null replacement as the ad data; setInterData, by contrast, stores null as given.
        this.interPosition = interPosition == null ? NullInterPosition.getInstance() : interPosition;
    }

    @Override
    public IInterPosition getInterPosition() {
        return interPosition;
    }

    @Override
    public boolean isInterAd() {
        return isInterAd;
    }

    @Override
    public void setInterAd(boolean isInterAd) {
        this.isInterAd = isInterAd;
    }

    @Override
    public void setOriginClick(boolean click) {
        originClick = click;
    }

    @Override
    public boolean originClick() {
        return originClick;
    }

    /**
     * Snaps any angle to a quarter turn with boundaries at 45, 135, 225 and 315: 30 or 350 gives
     * 0, 100 gives 90, 200 gives 180 and 300 gives 270. Negative angles take the first branch and
     * give 0, and NaN matches no branch and also leaves 0.
     */
    @Override
    public void setRotation(float rotation) {
        float r = 0;
        if (rotation > 315 || rotation <= 45) {
            r = 0;
        } else if (rotation <= 135) {
            r = 90;
        } else if (rotation <= 225) {
            r = 180;
        } else if (rotation <= 315) {
            r = 270;
        }

        this.rotation = r;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }

    @Override
    public int getMaxLoopCount() {
        return maxLoopCount;
    }

    @Override
    public void setMaxLoopCount(int count) {
        this.maxLoopCount = count;
    }

    @Override
    public void incLoopCount() {
        // No bound is applied here.
        loopCount++;
    }

    @Override
    public void resetLoopCount() {
        loopCount = 0;
    }

    @Override
    public boolean isShowBackFlow() {
        return isShowBackFlow;
    }

    @Override
    public void setShowBackFlow(boolean isShow) {
        this.isShowBackFlow = isShow;
    }

    @Override
    public boolean isVineType() {
        return mVideoType == VideoType.VINE
                || mVideoType == VideoType.AD_VINE;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

}
