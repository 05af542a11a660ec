// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad that never fills.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private final boolean muted;
    private final float volume;
    private final boolean bidNotify;

    private MediationAdSlot(Builder b) {
        muted = b.muted;
        volume = b.volume;
        bidNotify = b.bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public static class Builder {
        private boolean muted;
        private float volume = 1f;
        private boolean bidNotify;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
