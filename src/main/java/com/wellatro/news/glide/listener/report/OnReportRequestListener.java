package com.wellatro.news.glide.listener.report;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.report.ReportImageStatisticHelper;

/**
 * Counts each finished image request as a success or a failure for the image report; the
 * request itself goes on as usual.
 */
public class OnReportRequestListener implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ReportImageStatisticHelper.generateOnResourceFailedCount();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ReportImageStatisticHelper.generateOnResourceSuccessCount();
        return false;
    }
}
