/*
 * Describes where an image comes from and how to request it: a remote URL, a local file, an
 * in-memory drawable or a drawable resource, along with size, format, quality and type hints. The
 * Builder keeps the four sources mutually exclusive. The built object derives its full request URL
 * lazily through FullImageUrlHelper and caches the result.
 */
package com.wellatro.news.glide.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.util.FullImageUrlHelper;

import java.io.File;

public class RequestImageInfo {
    public File mImageFile;
    public String requestUrl;
    public String fullRequestUrl;
    public String mctype;
    /**
     * -1 marks quality as unset; the builder uses the same default.
     */
    public int quality = -1;
    public int mImageSize;
    public boolean mIsDirectUrl;
    public ImageFormat mImageFormat;
    public String mCustomizedImageSize;
    public Drawable mLocalDrawable;
    @DrawableRes
    public int mLocalDrawableRes;

    /**
     * fullRequestUrl is not copied, so each new instance computes it on first use.
     */
    private RequestImageInfo(Builder builder) {
        this.mImageFile = builder.mImageFile;
        this.requestUrl = builder.requestUrl;
        this.mIsDirectUrl = builder.mIsDirectUrl;
        this.mImageSize = builder.mImageSize;
        this.mImageFormat = builder.mImageFormat;
        this.mCustomizedImageSize = builder.mCustomizedImageSize;
        this.mctype = builder.mctype;
        this.quality = builder.quality;
        this.mLocalDrawable = builder.mLocalDrawable;
        mLocalDrawableRes = builder.mLocalDrawableRes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Computes the full URL only when none is cached and requestUrl is non-empty. With an empty
     * requestUrl, as for file or drawable sources, it returns null unless fullRequestUrl was
     * assigned directly. Because the cache is checked first, a later change to requestUrl is not
     * reflected once a value is stored.
     */
    public String getFullRequestUrl() {
        if (TextUtils.isEmpty(fullRequestUrl) && !TextUtils.isEmpty(requestUrl)) {
            fullRequestUrl = FullImageUrlHelper.getFullUrl(this);
        }

        return fullRequestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getCtype() {
        return mctype;
    }

    public int getQuality() {
        return quality;
    }

    public int getImageSize() {
        return mImageSize;
    }

    public boolean isIsDirectUrl() {
        return mIsDirectUrl;
    }

    public ImageFormat getImageFormat() {
        return mImageFormat;
    }

    public String getCustomizedImageSize() {
        return mCustomizedImageSize;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public Drawable getLocalDrawable() {
        return mLocalDrawable;
    }

    public int getLocalDrawableRes() {
        return mLocalDrawableRes;
    }

    public static class Builder {
        public String requestUrl = "";
        public File mImageFile;
        public String mctype = "";
        public int mImageSize;
        public boolean mIsDirectUrl;
        public ImageFormat mImageFormat;
        public String mCustomizedImageSize = "";
        public int quality = -1;
        public Drawable mLocalDrawable;
        @DrawableRes
        public int mLocalDrawableRes;

        /**
         * The chain ends with localDrawableRes(0), which clears the URL, file and drawable again,
         * so a new builder has no source at all; format defaults to WEBP and quality to -1.
         */
        private Builder() {
            this.requestUrl("")
                    .ctype("")
                    .quality(-1)
                    .imageSize(0)
                    .directUrl(false)
                    .imageFormat(ImageFormat.WEBP)
                    .customizedImageSize("")
                    .imageFile(null)
                    .localDrawable(null)
                    .localDrawableRes(0);
        }

        public Builder imageSize(int imageSize) {
            this.mImageSize = imageSize;

            return this;
        }

        public Builder directUrl(boolean isDirectUrl) {
            this.mIsDirectUrl = isDirectUrl;

            return this;
        }

        public Builder imageFormat(ImageFormat imageFormat) {
            this.mImageFormat = imageFormat;

            return this;
        }

        public Builder customizedImageSize(String customizedImageSize) {
            this.mCustomizedImageSize = customizedImageSize;

            return this;
        }

        public Builder ctype(String ctype) {
            this.mctype = ctype;

            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;

            return this;
        }

        /**
         * Each of the four source setters clears the other three, so the last one called wins;
         * requestUrl("a") followed by imageFile(f) leaves requestUrl empty and only f set.
         */
        public Builder requestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            this.mImageFile = null;
            this.mLocalDrawable = null;
            mLocalDrawableRes = 0;

            return this;
        }

        public Builder imageFile(File imageFile) {
            this.mImageFile = imageFile;
            this.requestUrl = "";
            this.mLocalDrawable = null;
            mLocalDrawableRes = 0;

            return this;
        }

        public Builder localDrawable(Drawable localDrawable) {
            this.mLocalDrawable = localDrawable;
            this.requestUrl = "";
            this.mImageFile = null;
            mLocalDrawableRes = 0;

            return this;
        }

        /**
         * Zero means no resource, the same value the other source setters write here.
         */
        public Builder localDrawableRes(@DrawableRes int localDrawableRes) {
            mLocalDrawableRes = localDrawableRes;
            this.requestUrl = "";
            this.mImageFile = null;
            this.mLocalDrawable = null;

            return this;
        }

        public RequestImageInfo build() {
            return new RequestImageInfo(this);
        }
    }
}
