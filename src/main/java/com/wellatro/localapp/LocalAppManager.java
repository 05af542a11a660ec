/*
 * Holds one mutable, process-wide set of local-app pop-up settings: the channel and doc pop
 * configs, the showing limit, the consecutive-close rule and a channel blacklist. Setters store
 * values without checks, and the dialog reads them through getInstance before it shows and again
 * when it picks its config.
 */
package com.wellatro.localapp;

import com.wellatro.localapp.config.PopConfig;

import java.util.List;

public class LocalAppManager {
    public static final LocalAppManager INSTANCE = new LocalAppManager();

    public PopConfig channelPopConfig;

    public PopConfig docPopConfig;

    /**
     * Stays 0 until set, and the dialog's test lastPopNum >= maxPopNum then blocks every showing.
     */
    public int maxPopNum;

    public String photoWallApkUrl;

    public boolean enableClose;

    /**
     * Read only when enableClose is true, by the dialog's consecutive-close check.
     */
    public int continuousCloseMaxNum;

    public List<String> localChannelBlackList;

    public static LocalAppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both configs must be present before the dialog will show, whichever entry point asks.
     */
    public boolean isValid() {
        return channelPopConfig != null && docPopConfig != null;
    }

    public int getMaxPopNum() {
        return maxPopNum;
    }

    public void setMaxPopNum(int maxPopNum) {
        this.maxPopNum = maxPopNum;
    }

    public int getContinuousCloseMaxNum() {
        return continuousCloseMaxNum;
    }

    public void setContinuousCloseMaxNum(int continuousCloseMaxNum) {
        this.continuousCloseMaxNum = continuousCloseMaxNum;
    }

    public PopConfig getChannelPopConfig() {
        return channelPopConfig;
    }

    public void setChannelPopConfig(PopConfig channelPopConfig) {
        this.channelPopConfig = channelPopConfig;
    }

    public PopConfig getDocPopConfig() {
        return docPopConfig;
    }

    public void setDocPopConfig(PopConfig docPopConfig) {
        this.docPopConfig = docPopConfig;
    }

    public void setPhotoWallUrl(String photoWallUrl) {
        this.photoWallApkUrl = photoWallUrl;
    }

    public void setLocalChannelBlackList(List<String> localChannelBlackList) {
        this.localChannelBlackList = localChannelBlackList;
    }

    public boolean isEnableClose() {
        return enableClose;
    }

    public void setEnableClose(boolean enableClose) {
        this.enableClose = enableClose;
    }
}
