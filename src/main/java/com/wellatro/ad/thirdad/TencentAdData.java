/*
 * Extends ThirdAdData with two optional parts, download data and video playback data, each held by
 * reference and null until its setter is called. VideoPlayData is a chainable record of nine
 * playback ints. DownloadData carries an action URL and click id fixed at construction, plus a
 * mutable action id for which three constants are defined. Every class here is serializable with a
 * fixed serial id.
 */
package com.wellatro.ad.thirdad;

import java.io.Serializable;

public class TencentAdData extends ThirdAdData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setDownloadData is called, and getDownloadData then returns null.
     */
    private DownloadData downloadData;
    /**
     * Null until setVideoData is called.
     */
    private VideoPlayData videoData;

    public void setDownloadData(DownloadData downloadData) {
        this.downloadData = downloadData;
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public void setVideoData(VideoPlayData videoData) {
        this.videoData = videoData;
    }

    public VideoPlayData getVideoData() {
        return videoData;
    }

    /**
     * Plain holder with no checks; every setter returns this so several values can be set in one
     * chained call.
     */
    public static class VideoPlayData implements Serializable {
        private static final long serialVersionUID = 1L;
        private int videoTime;
        private int beginTime;
        private int endTime;
        private int playFirstFrame;   //是否到视频首
        private int playLastFrame;    //是否到视频尾
        private int scene;
        private int type;
        private int behavior;
        private int status;

        public int getVideoTime() {
            return videoTime;
        }

        /**
         * The setters here return this, unlike those of AllVideoParamData.
         */
        public VideoPlayData setVideoTime(int videoTime) {
            this.videoTime = videoTime;
            return this;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public VideoPlayData setBeginTime(int beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public int getEndTime() {
            return endTime;
        }

        public VideoPlayData setEndTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        public int getPlayFirstFrame() {
            return playFirstFrame;
        }

        public VideoPlayData setPlayFirstFrame(int palyFirstFrame) {
            this.playFirstFrame = palyFirstFrame;
            return this;
        }

        public int getPlayLastFrame() {
            return playLastFrame;
        }

        public VideoPlayData setPlayLastFrame(int playLastFrame) {
            this.playLastFrame = playLastFrame;
            return this;
        }

        public int getScene() {
            return scene;
        }

        public VideoPlayData setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public int getType() {
            return type;
        }

        public VideoPlayData setType(int type) {
            this.type = type;
            return this;
        }

        public int getBehavior() {
            return behavior;
        }

        public VideoPlayData setBehavior(int behavior) {
            this.behavior = behavior;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public VideoPlayData setStatus(int status) {
            this.status = status;
            return this;
        }
    }

    public static class DownloadData implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Candidate values for actionId. Install success, 6, lies numerically between download
         * start, 5, and download success, 7, so the numbers do not follow the order of events.
         */
        public static final int ACTION_DOWNLOAD_START = 5;
        public static final int ACTION_INSTALL_SUCCESS = 6;
        public static final int ACTION_DOWNLOAD_SUCCESS = 7;
        /**
         * Starts at 0, which matches none of the three constants, until setActionId is called.
         */
        private int actionId;
        private String actionUrl;
        private String clickId;

        /**
         * Only the action id has a setter, so the URL and click id stay fixed for the life of the
         * object.
         */
        public DownloadData(String actionUrl, String clickId) {
            this.actionUrl = actionUrl;
            this.clickId = clickId;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getClickId() {
            return clickId;
        }
    }
}
