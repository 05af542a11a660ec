package com.wellatro.news;

import org.json.JSONObject;

/**
 * The request-specific part of the client info a request posts; each setter returns this so the
 * values can be chained.
 */
public class ClientInfoParam {
    private String refreshParam;
    private String userRiseCS;
    private boolean isVideo;
    private String audioSrc;
    private JSONObject tencentAdInfos;
    private String txReason;

    public String getRefreshParam() {
        return refreshParam;
    }

    public ClientInfoParam setRefreshParam(String refreshParam) {
        this.refreshParam = refreshParam;
        return this;
    }

    public String getUserRiseCS() {
        return userRiseCS;
    }

    public ClientInfoParam setUserRiseCS(String userRiseCS) {
        this.userRiseCS = userRiseCS;
        return this;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public ClientInfoParam setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public String getAudioSrc() {
        return audioSrc;
    }

    public ClientInfoParam setAudioSrc(String audioSrc) {
        this.audioSrc = audioSrc;
        return this;
    }

    public JSONObject getTencentAdInfos() {
        return tencentAdInfos;
    }

    public ClientInfoParam setTencentAdInfos(JSONObject tencentAdInfos) {
        this.tencentAdInfos = tencentAdInfos;
        return this;
    }

    public String getTxReason() {
        return txReason;
    }

    public ClientInfoParam setTxReason(String txReason) {
        this.txReason = txReason;
        return this;
    }
}
