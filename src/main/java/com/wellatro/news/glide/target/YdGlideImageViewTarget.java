/*
 * Glide drawable target for an ImageView that switches the view between placeholder styling
 * (background and scale type from mPlaceHolderInfo) and request styling (scale type from
 * mViewTargetInfo) as a load starts, finishes, fails or is cleared. Each outcome is also reported
 * to ReportImageStatisticHelper counters and to ImageProgressManager. A loaded BitmapDrawable is
 * also timed and handed to the optional image response listener in YdImageLoader settings. A GIF
 * can get a loop count.
 */
package com.wellatro.news.glide.target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellatro.news.YdImageLoader;
import com.wellatro.news.glide.base.PlaceHolderInfo;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.base.ViewTargetInfo;
import com.wellatro.news.glide.progress.ImageProgressManager;
import com.wellatro.news.report.ReportImageStatisticHelper;
import com.wellatro.news.report.ReportStatisticsInfo;
import com.wellatro.news.thread.ThreadUtils;

public class YdGlideImageViewTarget extends DrawableImageViewTarget {

    /**
     * mPlaceHolderInfo, mViewTargetInfo and mRequestImageInfo are read without null checks in the
     * callbacks, so they must be set; only mReportStatisticsInfo may be null.
     */
    public PlaceHolderInfo mPlaceHolderInfo;
    public RequestImageInfo mRequestImageInfo;
    public ViewTargetInfo mViewTargetInfo;
    public ReportStatisticsInfo mReportStatisticsInfo;

    public YdGlideImageViewTarget(ImageView imageView, PlaceHolderInfo placeHolderInfo, RequestImageInfo requestImageInfo,
                                  ViewTargetInfo viewTargetInfo, ReportStatisticsInfo reportStatisticsInfo) {
        super(imageView);
        this.mPlaceHolderInfo = placeHolderInfo;
        this.mRequestImageInfo = requestImageInfo;
        this.mViewTargetInfo = viewTargetInfo;
        this.mReportStatisticsInfo = reportStatisticsInfo;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Styling is applied before super so the placeholder super shows is drawn with the
        // placeholder scale type.
        view.setBackground(mPlaceHolderInfo.getBackground());
        view.setScaleType(mPlaceHolderInfo.getScaleType());
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Drops the placeholder image and background so transparent parts of the loaded image do
        // not show them.
        view.setImageDrawable(null);
        view.setBackgroundResource(android.R.color.transparent);
        view.setScaleType(mViewTargetInfo.getRequestScaleType());
        super.onResourceReady(resource, transition);
        // Counted for every drawable type, while the timing report below covers bitmaps only.
        ReportImageStatisticHelper.generateOnResourceSuccessCount();
        if (resource instanceof BitmapDrawable && mReportStatisticsInfo != null) {
            mReportStatisticsInfo.setTimeImageRequestEnd(System.currentTimeMillis());
            ReportImageStatisticHelper.reportTotalCostTime(mReportStatisticsInfo);
        }
        // A loop count of zero or less leaves the GIF's own loop setting untouched.
        if (resource instanceof GifDrawable && mViewTargetInfo.getGifLoopCount() > 0) {
            ((GifDrawable) resource).setLoopCount(mViewTargetInfo.getGifLoopCount());
        }

        // The finish callback is posted to the UI thread, so it runs after this method returns;
        // resource is final so the Runnable can capture it.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                ImageProgressManager.getInstance().onFinish(mRequestImageInfo, resource);
            }
        });

        if (resource instanceof BitmapDrawable && YdImageLoader.getSettings().getImageResponseListener() != null) {
            YdImageLoader.getSettings().getImageResponseListener().onGetImageSuccess(mRequestImageInfo.getRequestUrl(), ((BitmapDrawable) resource).getBitmap());
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        ReportImageStatisticHelper.generateOnResourceFailedCount();
        // The placeholder background is restored before super shows the error drawable; the scale
        // type is left as it was.
        view.setBackground(mPlaceHolderInfo.getBackground());
        super.onLoadFailed(errorDrawable);
        ImageProgressManager.getInstance().onLoadFailed(mRequestImageInfo);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Restores placeholder styling so a cleared or reused view does not keep the request scale
        // type.
        view.setBackground(mPlaceHolderInfo.getBackground());
        view.setScaleType(mPlaceHolderInfo.getScaleType());
        super.onLoadCleared(placeholder);
    }
}
