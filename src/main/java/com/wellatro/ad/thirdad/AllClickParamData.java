/*
 * Holds the positions, size, timing and video progress of one ad click, and is serializable so it
 * can be passed along. Coordinates and sizes given to the constructors and px setters are
 * converted from px to dp on the way in, so the getters return dp. Times and click type are stored
 * as given. Every setter returns this so calls can be chained, and pDuration and pRate stay -1
 * unless setVideoData or their own setters change them.
 */
package com.wellatro.ad.thirdad;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.model.IVideoData;

import java.io.Serializable;

/**
 * "downX": "点击的位置距离广告容器左上角的x坐标,单位是dp"
 * "downY": "父类字段"
 * "width": "整个广告容器的宽度,单位是dp"
 * "height": "父类字段"
 * "upX": "父类字段"
 * "upY": "父类字段"
 * "startTime" : 点击广告时间戳
 * "endTime" : 点击广告时间戳
 * "clickType" : "视频广告中点击区域：start(开始区域) ,end（结束区域），normal(除开始结束的中间区)"
 * "pDuration" : "视频播放时长，单位 ms"
 * "pRate" : "视频已经播放时长的百分比"
 * <p>
 * 父类字段只是将单位由 px 转换成 dp
 */
public class AllClickParamData implements Serializable {
    /**
     * Fixed serial id keeps the serialized form readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = -6710924539332955817L;

    private int downX;
    private int downY;
    private int upX;
    private int upY;
    private int width;
    private int height;
    private long startTime;
    private long endTime;
    private String clickType;
    /**
     * Defaults of -1 are kept when no video data is applied, including by both non-default
     * constructors.
     */
    private long pDuration = -1L;
    private int pRate = -1;

    public AllClickParamData() {
    }

    /**
     * Converts all six px values to dp; times and click type keep their defaults.
     */
    public AllClickParamData(int downX, int downY, int upX, int upY, int width, int height) {
        this.downX = DensityUtil.px2dp(downX);
        this.downY = DensityUtil.px2dp(downY);
        this.upX = DensityUtil.px2dp(upX);
        this.upY = DensityUtil.px2dp(upY);
        this.width = DensityUtil.px2dp(width);
        this.height = DensityUtil.px2dp(height);
    }

    /**
     * With null, every field keeps its default: zeros, a null click type and -1 for the video
     * fields. Video progress is not copied from the click data.
     */
    public AllClickParamData(OriginVideoClickData videoClickData) {
        if (videoClickData == null) {
            return;
        }
        this.downX = DensityUtil.px2dp(videoClickData.getDownX());
        this.upX = DensityUtil.px2dp(videoClickData.getUpX());
        this.downY = DensityUtil.px2dp(videoClickData.getDownY());
        this.upY = DensityUtil.px2dp(videoClickData.getUpY());
        this.startTime = videoClickData.getStartTime();
        this.endTime = videoClickData.getEndTime();
        this.width = DensityUtil.px2dp(videoClickData.getWidth());
        this.height = DensityUtil.px2dp(videoClickData.getHeight());
        this.clickType = videoClickData.getClickType();
    }

    /**
     * This and the other coordinate and size setters expect px; passing a value already in dp
     * would convert it a second time.
     */
    public AllClickParamData setDownX(int downX) {
        this.downX = DensityUtil.px2dp(downX);
        return this;
    }

    /**
     * A finished video records its full duration and a rate of 100. Otherwise the rate is position
     * over duration times 100, truncated: position 15 of duration 60 gives 0.25 times 100, which
     * is 25. With a duration of 0 the float division yields Infinity or NaN, which the int cast
     * turns into Integer.MAX_VALUE or 0. Both durations are multiplied by 1000 to give the
     * millisecond value the field holds.
     */
    public AllClickParamData setVideoData(IVideoData videoData) {
        if (videoData == null) {
            return this;
        }
        if (videoData.isComplete()) {
            this.pDuration = videoData.getDuration() * 1000L;
            this.pRate = 100;
        } else {
            this.pDuration = videoData.getCurrentPosition() * 1000L;
            this.pRate = (int) (videoData.getCurrentPosition() * 1.0F / videoData.getDuration() * 100);
        }
        return this;
    }

    public AllClickParamData setDownY(int downY) {
        this.downY = DensityUtil.px2dp(downY);
        return this;
    }

    public AllClickParamData setUpX(int upX) {
        this.upX = DensityUtil.px2dp(upX);
        return this;
    }

    public AllClickParamData setUpY(int upY) {
        this.upY = DensityUtil.px2dp(upY);
        return this;
    }

    public AllClickParamData setWidth(int width) {
        this.width = DensityUtil.px2dp(width);
        return this;
    }

    public AllClickParamData setHeight(int height) {
        this.height = DensityUtil.px2dp(height);
        return this;
    }

    /**
     * Timestamps are stored exactly as given, with no unit conversion.
     */
    public AllClickParamData setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public AllClickParamData setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public AllClickParamData setClickType(String clickType) {
        this.clickType = clickType;
        return this;
    }

    /**
     * Stored as given, without the times-1000 scaling that setVideoData applies.
     */
    public AllClickParamData setPDuration(long pDuration) {
        this.pDuration = pDuration;
        return this;
    }

    public AllClickParamData setPRate(int pRate) {
        this.pRate = pRate;
        return this;
    }

    public int getDownX() {
        return downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getUpX() {
        return upX;
    }

    public int getUpY() {
        return upY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getClickType() {
        return clickType;
    }

    public long getPDuration() {
        return pDuration;
    }

    public int getPRate() {
        return pRate;
    }
}
