// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

public class UBiXAdSetting {
    private final Builder builder;

    private UBiXAdSetting(Builder builder) {
        this.builder = builder;
    }

    public UBiXAdPrivacyManager getPrivacyManager() {
        return builder.privacyManager;
    }

    public String getUserId() {
        return builder.userId;
    }

    public String getPublisherId() {
        return builder.publisherId;
    }

    public static class Builder {
        private boolean useTextureView;
        private UBiXAdPrivacyManager privacyManager;
        private String userId;
        private String publisherId;

        public Builder setUseTextureView(boolean use) {
            useTextureView = use;
            return this;
        }

        public Builder setPrivacyManager(UBiXAdPrivacyManager manager) {
            privacyManager = manager;
            return this;
        }

        public Builder setUserId(String id) {
            userId = id;
            return this;
        }

        public Builder setPublisherId(String id) {
            publisherId = id;
            return this;
        }

        public UBiXAdSetting build() {
            return new UBiXAdSetting(this);
        }
    }
}
