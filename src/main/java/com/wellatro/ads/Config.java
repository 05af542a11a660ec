/*
 * Holds the settings used to initialise the ad sdks: app id, app key, debug flag, location
 * permission and the list of sdk types to load. The constructor gives safe defaults: empty
 * strings, false flags and an empty list. Values are set through the nested Builder, although
 * setAppKey, setCanUseLocation and setSupportedSdks are public as well.
 */
package com.wellatro.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * sdk初始化所需的配置项
 */
public class Config {
    /**
     * Built once in the constructor and never reassigned, so references obtained from
     * getSupportedSdks stay valid.
     */
    private List<String> supportedSdks;// 支持的 SDK
    private String appId;// AppID
    private String appKey;// APPKEY
    private boolean debug;// 是否debug模式
    private boolean canUseLocation;

    public Config() {
        debug = false;
        appId = "";
        appKey = "";
        supportedSdks = new ArrayList<>();
        canUseLocation = false;
    }

    public String getAppId() {
        return appId;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isDebug() {
        return debug;
    }

    private void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Returns the live list; changing it changes this config.
     */
    public List<String> getSupportedSdks() {
        return supportedSdks;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public void setCanUseLocation(boolean canUseLocation) {
        this.canUseLocation = canUseLocation;
    }

    /**
     * Replaces the list contents rather than appending to them; for example, {"1","2"} followed by
     * {"5"} leaves ["5"]. A null array makes Arrays.asList throw.
     */
    public void setSupportedSdks(String[] sdks) {
        supportedSdks.clear();
        supportedSdks.addAll(Arrays.asList(sdks));
    }

    public static class Builder {
        private Config config;

        public Builder() {
            this.config = new Config();
        }

        /**
         * Every call returns the same Config, so the builder keeps changing an object that may
         * already be in use.
         */
        public Config build() {
            return config;
        }

        public Builder setAppId(String appId) {
            config.setAppId(appId);
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.setAppKey(appKey);
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.setDebug(debug);
            return this;
        }

        public Builder setSupportedSdks(String[] sdks) {
            config.setSupportedSdks(sdks);
            return this;
        }

        public Builder setCanUseLocation(boolean canUseLocation) {
            config.setCanUseLocation(canUseLocation);
            return this;
        }
    }
}
