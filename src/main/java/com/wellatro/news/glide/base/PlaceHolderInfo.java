/*
 * Holds the placeholder image, background drawable and scale type for an image slot, and resolves
 * their day and night variants into a single choice. The Builder loads default drawables from
 * application resources, using ids read from the image loader's settings, and lets callers replace
 * each variant. build reads the current night-mode flag and copies either the day pair or the
 * night pair into the result. Scale type defaults to CENTER_INSIDE.
 */
package com.wellatro.news.glide.base;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.wellatro.news.YdImageLoader;
import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class PlaceHolderInfo {
    /**
     * These ids are read once, when the class is initialized, so the loader's settings must exist
     * before PlaceHolderInfo or its Builder is first used, and later settings changes do not reach
     * them.
     */
    public static final int DEFAULT_BACKGROUND_NT = YdImageLoader.getSettings().getPlaceHolderBgNt();
    public static final int DEFAULT_BACKGROUND = YdImageLoader.getSettings().getPlaceHolderBg();
    public static final int DEFAULT_PLACEHOLDER = YdImageLoader.getSettings().getPlaceHolderImage();
    public static final int DEFAULT_PLACEHOLDER_NT = YdImageLoader.getSettings().getPlaceHolderImageNt();

    public ImageView.ScaleType mPlaceHolderScaleType;
    public Drawable mPlaceHolderImage;
    public Drawable mBackGround;

    /**
     * Only the resolved pair and the scale type are copied; the day and night variants stay in the
     * builder.
     */
    private PlaceHolderInfo(Builder builder) {
        this.mPlaceHolderScaleType = builder.mPlaceHolderScaleType;
        this.mPlaceHolderImage = builder.mPlaceHolderImage;
        this.mBackGround = builder.mBackGround;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Drawable getBackground() {
        return mBackGround;
    }

    public Drawable getPlaceHolderImage() {
        return mPlaceHolderImage;
    }

    public ImageView.ScaleType getScaleType() {
        return mPlaceHolderScaleType;
    }

    public static class Builder {
        public Drawable mPlaceHolderImageDay;
        public Drawable mPlaceHolderImageNight;

        public Drawable mBackGroundDay;
        public Drawable mBackGroundNight;

        public Drawable mBackGround;
        public Drawable mPlaceHolderImage;
        public ImageView.ScaleType mPlaceHolderScaleType;

        /**
         * All four defaults are loaded at once, so each new builder calls getDrawable four times
         * even when callers replace every drawable.
         */
        public Builder() {
            mPlaceHolderImageDay = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_PLACEHOLDER);
            mPlaceHolderImageNight = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_PLACEHOLDER_NT);

            mBackGroundDay = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_BACKGROUND);
            mBackGroundNight = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_BACKGROUND_NT);

            mPlaceHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

            // Gives mPlaceHolderImage and mBackGround a value right away; build repeats the same
            // choice later.
            initForNightMode();
        }

        /**
         * Here and in the three drawable setters below, null restores the default drawable instead
         * of clearing the slot.
         */
        public Builder placeHolderImage(Drawable placeHolderImageDrawable) {
            if (placeHolderImageDrawable == null) {
                mPlaceHolderImageDay = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_PLACEHOLDER);
            } else {
                mPlaceHolderImageDay = placeHolderImageDrawable;
            }

            return this;
        }

        public Builder placeHolderImageNight(Drawable placeHolderImageDrawable) {
            if (placeHolderImageDrawable == null) {
                mPlaceHolderImageNight = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_PLACEHOLDER_NT);
            } else {
                mPlaceHolderImageNight = placeHolderImageDrawable;
            }

            return this;
        }

        public Builder placeHolderBackground(Drawable backgroundDrawable) {
            if (backgroundDrawable == null) {
                mBackGroundDay = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_BACKGROUND);
            } else {
                mBackGroundDay = backgroundDrawable;
            }

            return this;
        }

        public Builder placeHolderBackgroundNight(Drawable backgroundDrawable) {
            if (backgroundDrawable == null) {
                mBackGroundNight = ImageContextUtil.getApplicationContext().getResources().getDrawable(DEFAULT_BACKGROUND_NT);
            } else {
                mBackGroundNight = backgroundDrawable;
            }

            return this;
        }

        /**
         * Unlike the drawable setters, this one stores null as given.
         */
        public Builder scaleType(ImageView.ScaleType scaleType) {
            this.mPlaceHolderScaleType = scaleType;

            return this;
        }

        /**
         * The night-mode flag is read at build time, not when the builder was made, so one builder
         * built before and after a mode switch yields different drawables.
         */
        public PlaceHolderInfo build() {
            if (!NightModeConfig.getInstance().getNightMode()) {
                this.mPlaceHolderImage = mPlaceHolderImageDay;

                this.mBackGround = mBackGroundDay;
            } else {
                this.mPlaceHolderImage = mPlaceHolderImageNight;

                this.mBackGround = mBackGroundNight;
            }
            return new PlaceHolderInfo(this);
        }

        public final void initForNightMode() {
            if (!NightModeConfig.getInstance().getNightMode()) {
                this.mPlaceHolderImage = mPlaceHolderImageDay;

                this.mBackGround = mBackGroundDay;
            } else {
                this.mPlaceHolderImage = mPlaceHolderImageNight;

                this.mBackGround = mBackGroundNight;
            }
        }
    }
}
