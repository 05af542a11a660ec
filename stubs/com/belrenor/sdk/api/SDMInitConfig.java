// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api;

public class SDMInitConfig {
    private final String appId;
    private final String appKey;

    private SDMInitConfig(Builder b) {
        appId = b.appId;
        appKey = b.appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private final String appId;
        private final String appKey;

        public Builder(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public SDMInitConfig build() {
            return new SDMInitConfig(this);
        }
    }
}
