package com.wellatro.news.report;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Where the image loader reports its statistics: load counts and times, oversized images, load
 * failures and direct urls that do not serve images.
 */
public interface OnImageReportCallback {
    void onReportSuccessAndFailedCount(long countSuccess, long countFailed);

    void onReportImageStatisticsInfo(ReportStatisticsInfo reportStatisticsInfo);

    void onReportLargeImage(String fullLargeUrl, long imageByte);

    void onReportException(GlideException glideException);

    void onReportInvalidDirectUrl(String originalUrl);
}
