/*
 * Null-object IVideoData shared as one lazily created instance. isNullable is true, every setter
 * and counter method does nothing, copy ignores its argument, and getters return fixed defaults
 * such as false, 0, -1, UNKNOWN or null. Because isNullable is true, VideoStackManager.push
 * refuses it, and VideoModel hands it out in place of a null current or next video. The doc id,
 * inter position, card, source list and ad info still come back null, so callers must check those.
 */
package com.wellatro.video.model;

import androidx.annotation.Nullable;

import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.data.VideoSource;
import com.wellatro.news.data.card.Card;
import com.wellatro.video.intercut.IInterPosition;

import java.util.ArrayList;
import java.util.List;

public final class NullableVideoData implements IVideoData {
    /**
     * Volatile so that the double-checked locking below publishes a fully built instance.
     */
    public static volatile NullableVideoData sInstance;

    public static NullableVideoData getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoData.class) {
                if (sInstance == null) {
                    sInstance = new NullableVideoData();
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean isNullable() {
        // Checked by VideoStackManager.push, which drops any entry whose data reports true.
        return true;
    }

    @Override
    public boolean isInterAd() {
        // Every boolean flag from here through useProxy returns false.
        return false;
    }

    @Override
    public boolean isAuto() {
        return false;
    }

    @Override
    public boolean originClick() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public boolean isVineType() {
        return false;
    }

    @Override
    public boolean showShare() {
        return false;
    }

    @Override
    public boolean showImageAd() {
        return false;
    }

    @Override
    public boolean autoMute() {
        return false;
    }

    @Override
    public boolean isShowBackFlow() {
        return false;
    }

    @Override
    public boolean useProxy() {
        return false;
    }

    /**
     * Setter bodies are empty, so a value written here is never read back; the getters keep
     * returning their defaults.
     */
    @Override
    public void setDragTime(long dragTime) {
    }

    @Override
    public void setCurrentPosition(long currentPosition) {
    }

    @Override
    public void setPlayTime(long playTime) {
    }

    @Override
    public void setQuality(int quality) {
    }

    @Override
    public void setVideoDuration(long videoDuration) {
    }

    @Override
    public void setVideoDocId(@Nullable String videoDocId) {
    }

    @Override
    public void setVideoTitle(String videoTitle) {
    }

    @Override
    public void setImageUrl(String imageUrl) {
    }

    @Override
    public void setVideoUrlSeed(String videoUrlSeed) {
    }

    @Override
    public void setVideoUrl(String videoUrl) {
    }

    @Override
    public void setVideoType(VideoType videoType) {
    }

    @Override
    public void setVideoOriginUrl(String videoOriginUrl) {
    }

    @Override
    public void setLikeCount(int likeCount) {
    }

    @Override
    public void setCommentCount(int commentCount) {
    }

    @Override
    public void setAutoMute(boolean isAutoMute) {
    }

    @Override
    public void setAd(boolean ad) {
    }

    @Override
    public void setMaxLoopCount(int maxLoopCount) {

    }

    @Override
    public void setComplete(boolean complete) {
    }

    @Override
    public void setOriginClick(boolean originClick) {
    }

    @Override
    public void setAuto(boolean isAuto) {
    }

    @Override
    public void setShare(boolean isShare) {
    }

    @Override
    public void setDuration(long duration) {
    }

    @Override
    public void setSdkProvider(String sdkProvider) {
    }

    @Override
    public void setRotation(float rotation) {

    }

    @Override
    public void setImageAd(boolean imageAd) {
    }

    @Override
    public void setInterAd(boolean interAd) {
    }

    @Override
    public void setShowBackFlow(boolean showBackFlow) {
    }

    @Override
    public void setUseProxy(boolean useProxy) {
    }

    @Override
    public void setInterPosition(IInterPosition interPosition) {
    }

    @Override
    public void setVideoConvertedUrl(String videoConvertedUrl) {
    }

    @Override
    public void setAdInfoData(IAdInfoData info) {
    }

    @Override
    public void setInterData(IVideoData data) {
    }

    @Override
    public void setVideoSourceList(List<VideoSource> videoSourceList) {
    }

    @Override
    public void setRelatedVideos(List<IVideoData> videoDataList) {
    }

    @Override
    public void setCard(Card card) {
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    @Nullable
    public String getVideoDocId() {
        // Unlike the other string getters, the doc id comes back null, so callers must check it.
        return null;
    }

    @Override
    public String getVideoTitle() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getVideoUrlSeed() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getVideoOriginUrl() {
        // Never compared in practice, because push filters this instance out before reading its
        // origin URL.
        return "";
    }

    @Override
    @Nullable
    public IInterPosition getInterPosition() {
        // Null rather than NullInterPosition, so VideoStackManager.beenInterPosition takes its -3
        // branch for this data.
        return null;
    }

    @Override
    public int getLikeCount() {
        return 0;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public VideoType getVideoType() {
        // UNKNOWN is the enum's first constant and stands for an unknown type.
        return VideoType.UNKNOWN;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPlayTime() {
        return 0;
    }

    @Override
    public String getSdkProvider() {
        return "";
    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public int getQuality() {
        // -1 for quality and, below, for the max loop count, unlike the 0 returned for the other
        // numbers.
        return -1;
    }

    @Override
    public void resetLoopCount() {
    }

    @Override
    public void incLoopCount() {
    }

    @Override
    public int getLoopCount() {
        // Always 0, because incLoopCount and resetLoopCount do nothing.
        return 0;
    }

    @Override
    public int getMaxLoopCount() {
        return -1;
    }

    @Override
    @Nullable
    public Card getCard() {
        return null;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDragTime() {
        return 0;
    }

    @Override
    public IVideoData getInterData() {
        // Returns the shared instance itself, so a chain such as getInterData().getInterData()
        // never reaches null.
        return NullableVideoData.getInstance();
    }

    @Override
    @Nullable
    public List<VideoSource> getVideoSourceList() {
        // Null, not an empty list, unlike getRelatedVideos.
        return null;
    }

    @Override
    public String getVideoConvertedUrl() {
        return "";
    }

    @Override
    public List<IVideoData> getRelatedVideos() {
        // A new empty list on each call, so items added to it are not kept.
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public IAdInfoData getAdInfoData() {
        return null;
    }

    /**
     * Ignores the source, so the shared instance stays unchanged.
     */
    @Override
    public void copy(IVideoData videoData) {
    }

}
