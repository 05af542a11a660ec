// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

public class UBiXAdPrivacyManager {
    private final Builder builder;

    private UBiXAdPrivacyManager(Builder builder) {
        this.builder = builder;
    }

    public boolean isCanUseLocation() {
        return builder.canUseLocation;
    }

    public boolean isCanUsePhoneState() {
        return builder.canUsePhoneState;
    }

    public int getPersonalizedState() {
        return builder.personalizedState;
    }

    public static class Builder {
        private boolean canUseLocation;
        private boolean canUseWifiState;
        private boolean canUseWriteExternal;
        private boolean canUseMacAddress;
        private boolean canUseOaid;
        private boolean canUsePhoneState;
        private boolean canGetAppList;
        private boolean canUseAndroidId;
        private int personalizedState;
        private boolean programmaticRecommendState;

        public Builder setCanUseLocation(boolean can) {
            canUseLocation = can;
            return this;
        }

        public Builder setCanUseWifiState(boolean can) {
            canUseWifiState = can;
            return this;
        }

        public Builder setCanUseWriteExternal(boolean can) {
            canUseWriteExternal = can;
            return this;
        }

        public Builder setCanUseMacAddress(boolean can) {
            canUseMacAddress = can;
            return this;
        }

        public Builder setCanUseOaid(boolean can) {
            canUseOaid = can;
            return this;
        }

        public Builder setCanUsePhoneState(boolean can) {
            canUsePhoneState = can;
            return this;
        }

        public Builder setCanGetAppList(boolean can) {
            canGetAppList = can;
            return this;
        }

        public Builder setCanUseAndroidId(boolean can) {
            canUseAndroidId = can;
            return this;
        }

        public Builder setPersonalizedState(int state) {
            personalizedState = state;
            return this;
        }

        public Builder setProgrammaticRecommendState(boolean state) {
            programmaticRecommendState = state;
            return this;
        }

        public UBiXAdPrivacyManager build() {
            return new UBiXAdPrivacyManager(this);
        }
    }
}
