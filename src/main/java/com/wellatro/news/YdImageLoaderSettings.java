/*
 * Holds the options an image loader reads: a fixed context plus public, mutable fields for
 * caching, the server host, debugging, callbacks and placeholder drawables. Each setter stores its
 * argument and returns this same instance, so configuration calls can be chained. Getters hand
 * back the current field, and fields never set keep their declared defaults: an empty cache dir,
 * null callbacks and the placeholder resources.
 */
package com.wellatro.news;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.report.OnImageReportCallback;

import java.io.File;

import okhttp3.Interceptor;

public class YdImageLoaderSettings {

    @NonNull
    public final Context mContext;
    @Nullable
    public Interceptor interceptor;
    /**
     * Defaults to an empty string, not null, until setImageCacheDir is called.
     */
    public String mImageCacheDir = "";
    public String mImageServerHost;
    public boolean mDebug;
    @Nullable
    public YdImageResponseListener mImageResponseListener;
    @Nullable
    public OnImageReportCallback mOnImageReportCallback;

    /**
     * Each placeholder field pairs with an Nt counterpart. All are drawable resource ids from the
     * image module's R class, and because the fields are public they can be reassigned directly.
     */
    @DrawableRes
    public int mPlaceHolderImage = com.wellatro.news.image.R.drawable.article_placeholder;
    @DrawableRes
    public int mPlaceHolderImageNt = com.wellatro.news.image.R.drawable.article_placeholder_nt;
    @DrawableRes
    public int mPlaceHolderBg = com.wellatro.news.image.R.drawable.default_image_background;
    @DrawableRes
    public int mPlaceHolderBgNt = com.wellatro.news.image.R.drawable.default_image_background_nt;

    /**
     * Only the context is required. The host gets its default here, and every other option keeps
     * its field initializer.
     */
    public YdImageLoaderSettings(@NonNull Context context) {
        mContext = context;
        mImageServerHost = "http://i3.images.example/image/";
    }

    public Context getBaseContext() {
        return mContext;
    }

    public YdImageLoaderSettings setImageCacheDir(String dir) {
        mImageCacheDir = dir;
        return this;
    }

    public String getImageCacheDir() {
        return mImageCacheDir;
    }

    /**
     * Creates the directory reported by FileCacheUtil, not mImageCacheDir. mkdir makes only the
     * last path segment, so the parent directory must already exist.
     */
    public void initCacheDir() {
        File cacheDir = FileCacheUtil.getCacheDirectory();
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    public String getImageServerHost() {
        return mImageServerHost;
    }

    public YdImageLoaderSettings setImageServerHost(String hostPath) {
        mImageServerHost = hostPath;
        return this;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public YdImageLoaderSettings setDebug(boolean mDebug) {
        this.mDebug = mDebug;
        return this;
    }

    public YdImageLoaderSettings setYdImageResponseListener(YdImageResponseListener ydImageResponseListener) {
        mImageResponseListener = ydImageResponseListener;
        return this;
    }

    @Nullable
    public YdImageResponseListener getImageResponseListener() {
        return mImageResponseListener;
    }

    @Nullable
    public OnImageReportCallback getOnImageReportCallback() {
        return mOnImageReportCallback;
    }

    public YdImageLoaderSettings setOnImageReportCallback(OnImageReportCallback mOnImageReportCallback) {
        this.mOnImageReportCallback = mOnImageReportCallback;
        return this;
    }

    /**
     * The parameter is marked non-null, but the field starts null, so getInterceptor returns null
     * when this was never called.
     */
    public YdImageLoaderSettings setInterceptor(@NonNull Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public int getPlaceHolderImage() {
        return mPlaceHolderImage;
    }

    @DrawableRes
    public int getPlaceHolderImageNt() {
        return mPlaceHolderImageNt;
    }

    @DrawableRes
    public int getPlaceHolderBg() {
        return mPlaceHolderBg;
    }

    @DrawableRes
    public int getPlaceHolderBgNt() {
        return mPlaceHolderBgNt;
    }

    @Nullable
    public Interceptor getInterceptor() {
        return interceptor;
    }
}
