/*
 * Holds SDK setup values (app id, config endpoint, OS label, log switch and a tmax limit),
 * assembled through the nested Builder, whose build() fills gaps with defaults. The getters repeat
 * the os and tmax defaults, so even an instance made with the implicit constructor reports
 * "android" and 3000.
 */
package com.synovan.main.info;

import java.io.Serializable;

public class ZennovikGroupAdConfig implements Serializable {
    private String appId;
    private String configUrl;
    private String os;//ios android
    private boolean enableLog = false; //是否启用log

    private long tmax = 3 * 1000;

    public String getAppId() {
        return appId;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public String getOs() {
        if(os == null){
            return "android";
        }
        return os;
    }

    /**
     * A non-positive tmax never reaches callers: a stored -1 returns 3000.
     */
    public long getTmax() {
        if(tmax <= 0){
            return 3 * 1000;
        }else {
            return tmax;
        }
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public static class Builder {
        private String appId;
        private String configUrl;
        private String os;
        private boolean enableLog = false; //是否启用log
        /**
         * Stays 0 unless setTmax is called, and build turns 0 or any negative value into 3000.
         */
        private long tmax;

        public Builder() {

        }

        /**
         * Each call makes a new config from the builder's current fields. A null configUrl falls
         * back to the built-in default endpoint and a null os to "android", while appId is copied
         * as is and may stay null.
         */
        public ZennovikGroupAdConfig build() {
            ZennovikGroupAdConfig zennovikGroupAdConfig=new ZennovikGroupAdConfig();
            zennovikGroupAdConfig.appId=appId;
            zennovikGroupAdConfig.configUrl = configUrl == null ? "https://test-dsp.mediation.example/sdk/mediation_config" : configUrl;
            zennovikGroupAdConfig.os = os == null ? "android" : os;
            zennovikGroupAdConfig.tmax = tmax > 0 ? tmax : 3 * 1000;
            zennovikGroupAdConfig.enableLog = enableLog;
            return zennovikGroupAdConfig;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder setOs(String os) {
            this.os = os;
            return this;
        }

        public Builder setTmax(long tmax) {
            this.tmax = tmax;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }
    }
}
