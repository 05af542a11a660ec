/*
 * Mutable, serializable record of video playback values. Each setter stores its value and then
 * logs one info line with the field name and the new value through LogUtils under the class's
 * simple name. toString lists all nine fields, and the public log() writes that whole dump. No
 * value is checked or limited.
 */
package com.wellatro.ad.thirdad;

import com.wellatro.news.util.LogUtils;

import java.io.Serializable;

/**
 * "videoTime": "总播放时间",
 * "beginTime": "开始播放时间",
 * "behavior": "业务需要的画面行为",
 * "endTime": "结束播放时间",
 * "status": "是否播放完成，1：播放完成 2：开始播放 3：,暂停播放",
 * "type": "广告形式"
 */
public class AllVideoParamData implements Serializable {
    /**
     * Log tag shared by every line this class writes.
     */
    private static final String TAG = AllVideoParamData.class.getSimpleName();

    private int videoTime;
    private int beginTime;
    private int behavior;
    private int endTime;
    /**
     * Not described in the class comment; stored and logged like the other fields.
     */
    private int playFirstFrame;
    private int playLastFrame;
    private int scene;
    private int status;
    private int type;

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
        log("videoTime: " + videoTime);
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
        log("beginTime: " + beginTime);
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        log("behavior: " + behavior);
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
        log("endTime: " + endTime);
    }

    public int getPlayFirstFrame() {
        return playFirstFrame;
    }

    public void setPlayFirstFrame(int playFirstFrame) {
        this.playFirstFrame = playFirstFrame;
        log("playFirstFrame: " + playFirstFrame);
    }

    public int getPlayLastFrame() {
        return playLastFrame;
    }

    public void setPlayLastFrame(int playLastFrame) {
        this.playLastFrame = playLastFrame;
        log("playLastFrame: " + playLastFrame);
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
        log("scene: " + scene);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        log("status: " + status);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        log("type: " + type);
    }

    @Override
    public String toString() {
        // Starts with Object's default text, class name and hash code, then puts each field on its
        // own line.
        return super.toString() + "\n" +
                "videoTime: " + videoTime + "\n" +
                "beginTime: " + beginTime + "\n" +
                "behavior: " + behavior + "\n" +
                "endTime: " + endTime + "\n" +
                "playFirstFrame: " + playFirstFrame + "\n" +
                "playLastFrame: " + playLastFrame + "\n" +
                "scene: " + scene + "\n" +
                "status: " + status + "\n" +
                "type: " + type;
    }

    /**
     * Public overload with no arguments writes the whole dump; the private overload below writes a
     * single message.
     */
    public void log() {
        log(toString());
    }

    private void log(String msg) {
        LogUtils.i(TAG, msg);
    }
}
