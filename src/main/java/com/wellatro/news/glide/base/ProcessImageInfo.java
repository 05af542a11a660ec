/*
 * Carries per-request processing settings, a cross-fade cancel flag plus a blur radius and scale
 * ratio, copied from a builder.
 */
package com.wellatro.news.glide.base;

public class ProcessImageInfo {
    public boolean mCancelCrossFade;
    public int mBlurRadius;
    public int mBlurScaleRatio;

    public ProcessImageInfo(Builder builder) {
        this.mCancelCrossFade = builder.mCancelCrossFade;
        this.mBlurRadius = builder.mBlurRadius;
        this.mBlurScaleRatio = builder.mBlurScaleRatio;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder sets no defaults, so an unset flag stays false and an unset blur radius or scale
     * ratio stays 0 in the built object.
     */
    public static class Builder {
        public boolean mCancelCrossFade;
        public int mBlurRadius;
        public int mBlurScaleRatio;

        public Builder cancelCrossFade(boolean cancleCrossFade) {
            this.mCancelCrossFade = cancleCrossFade;

            return this;
        }

        public Builder blurRadius(int blurRadius) {
            this.mBlurRadius = blurRadius;

            return this;
        }

        public Builder blurScaleRatio(int blurScaleRatio) {
            this.mBlurScaleRatio = blurScaleRatio;

            return this;
        }

        public ProcessImageInfo build() {
            return new ProcessImageInfo(this);
        }
    }
}
