/*
 * Declares a chainable image request: each with, add and cancle method and build return an
 * IImageLoader, so calls can be strung together on one object. withCacheImageOnly instead returns
 * nothing and reports back through a Glide RequestListener.
 */
package com.wellatro.news.loader;

import com.bumptech.glide.request.RequestListener;
import com.wellatro.news.glide.base.PlaceHolderInfo;
import com.wellatro.news.glide.base.ProcessImageInfo;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.base.ViewTargetInfo;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.report.ReportStatisticsInfo;

public interface IImageLoader {
    IImageLoader withImageRequestInfo(RequestImageInfo requestImageInfo);

    IImageLoader withViewTargetInfo(ViewTargetInfo target);

    IImageLoader withPlaceHolderInfo(PlaceHolderInfo placeHolderInfo);

    IImageLoader withProcessImageInfo(ProcessImageInfo processImageInfo);

    IImageLoader withResponseStatusListener(OnImageResponseStatusListener responseStatusListener);

    IImageLoader withReportStatisticInfo(ReportStatisticsInfo reportStatisticsInfo);

    /**
     * Takes a raw Glide RequestListener, separate from the app's own OnImageResponseStatusListener
     * set above.
     */
    IImageLoader addInterceptListener(RequestListener listener);

    IImageLoader cancleRequest();

    IImageLoader build();

    /**
     * Ends a chain rather than continuing it, since it returns void.
     */
    void withCacheImageOnly(RequestListener listener);
}
