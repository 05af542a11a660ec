/*
 * Holds display options for the view that shows a loaded image, the scale type requested for it
 * and a GIF loop count, set through a builder.
 */
package com.wellatro.news.glide.base;

import android.widget.ImageView;

public class ViewTargetInfo {
    public ImageView.ScaleType getRequestScaleType() {
        return mRequestScaleType;
    }

    public ImageView.ScaleType mRequestScaleType;

    public int  getGifLoopCount() {
        return mGifLoopCount;
    }

    public int mGifLoopCount;

    private ViewTargetInfo(Builder builder) {
        this.mRequestScaleType = builder.mRequestScaleType;
        this.mGifLoopCount = builder.mGifLoopCount;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public ImageView.ScaleType mRequestScaleType;

        public int mGifLoopCount;

        /**
         * Scale type starts as CENTER_INSIDE, while the loop count stays at 0 unless gifLoopCount
         * is called.
         */
        public Builder() {
            mRequestScaleType = ImageView.ScaleType.CENTER_INSIDE;
        }

        public Builder scaleType(ImageView.ScaleType requestScaleType) {
            this.mRequestScaleType = requestScaleType;

            return this;
        }

        public Builder gifLoopCount(int gifLoopCount) {
            this.mGifLoopCount = gifLoopCount;

            return this;
        }

        public ViewTargetInfo build() {
            return new ViewTargetInfo(this);
        }
    }
}
