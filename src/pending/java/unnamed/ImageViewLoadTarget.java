/*
 * Image load target that swaps backgrounds and scale types on c across the load, then reports the
 * outcome. Start and clear show the error drawable as background. Failure counts a view and
 * notifies ImageCallbackRegistry. Success clears that background, applies displayConfig, records
 * statistics, notifies on the UI thread and caches bitmaps.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.report.ReportStatisticsInfo;

public class ImageViewLoadTarget extends ui {

    public DrawableOptions placeholderProvider;
    public ImageRequest imageInfo;
    public AdExposureParam displayConfig;
    public ReportStatisticsInfo reportInfo;

    public ImageViewLoadTarget(ImageView view, DrawableOptions provider,
                               ImageRequest info, AdExposureParam config,
                               ReportStatisticsInfo reportInfo) {
        super(view);
        this.placeholderProvider = provider;
        this.imageInfo = info;
        this.displayConfig = config;
        this.reportInfo = reportInfo;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // The error drawable serves as the background while nothing is loaded; onLoadStarted does
        // the same.
        super.c.setBackground(placeholderProvider.getError());
        super.c.setScaleType(placeholderProvider.getScaleType());
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        StatisticsReporter2.incrementViewCount();
        super.c.setBackground(placeholderProvider.getError());
        super.onLoadFailed(errorDrawable);
        ImageCallbackRegistry.getInstance().notifyFailure(imageInfo);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.c.setBackground(placeholderProvider.getError());
        super.c.setScaleType(placeholderProvider.getScaleType());
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull final Drawable resource, @Nullable ImageRequestListener<? super Drawable> transition) {
        // Clearing the image and making the background transparent removes the error drawable set
        // during loading, so it does not show behind the result.
        super.c.setImageDrawable(null);
        super.c.setBackgroundResource(android.R.color.transparent);
        super.c.setScaleType(displayConfig.getScaleType());
        super.onResourceReady(resource, transition);
        StatisticsReporter2.incrementClickCount();
        boolean isDrawable = resource instanceof BitmapDrawable;
        if (isDrawable) {
            // Only bitmap results are timestamped and reported, and only when reportInfo was
            // given.
            if (reportInfo != null) {
                reportInfo.setTime(System.currentTimeMillis());
                StatisticsReporter2.reportInfo(reportInfo);
            }
        }
        // A positive loop count is applied to ng resources through n; zero or less leaves them as
        // they are.
        if (resource instanceof ng && displayConfig.getLoopCount() > 0) {
            ((ng) resource).n(displayConfig.getLoopCount());
        }
        // notifySuccess is posted to the UI thread instead of being called directly; resource is
        // final so the Runnable can capture it.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                ImageCallbackRegistry.getInstance().notifySuccess(imageInfo, resource);
            }
        });
        // Only BitmapDrawable results are cached, under the request URI, and only when
        // ThemeResources has a cache.
        if (isDrawable && ThemeResources.getInstance().getCache() != null) {
            ThemeResources.getInstance().getCache().put(imageInfo.getUri(),
                    ((BitmapDrawable) resource).getBitmap());
        }
    }
}
