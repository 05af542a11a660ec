// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api;

public class SDMAdRequest {
    private final int adWidth;
    private final int adHeight;

    private SDMAdRequest(Builder b) {
        adWidth = b.adWidth;
        adHeight = b.adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public static class Builder {
        private int adWidth;
        private int adHeight;

        public Builder setAdWidth(int width) {
            adWidth = width;
            return this;
        }

        public Builder setAdHeight(int height) {
            adHeight = height;
            return this;
        }

        public SDMAdRequest build() {
            return new SDMAdRequest(this);
        }
    }
}
