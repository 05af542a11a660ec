/*
 * Keeps process-wide counts of image loads that succeeded and failed, and forwards these counts,
 * large-image sizes and request timing to the image loader's report callback. Every forwarding
 * method does nothing when no callback is configured, but the counters still grow.
 */
package com.wellatro.news.report;

import com.wellatro.news.YdImageLoader;

public class ReportImageStatisticHelper {
    /**
     * These counts are cumulative from class load and nothing shown resets them, so each report
     * carries running totals.
     */
    public static long sCountImageSuccess;
    public static long sCountImageFailed;

    public static void reportLargeImage(String fullLargeUrl, long imageByte) {
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null) {
            YdImageLoader.getSettings().getOnImageReportCallback().onReportLargeImage(fullLargeUrl, imageByte);
        }
    }

    /**
     * 上报整个请求中的耗时
     */
    public static void reportTotalCostTime(ReportStatisticsInfo reportStatisticsInfo) {
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null) {
            YdImageLoader.getSettings().getOnImageReportCallback().onReportImageStatisticsInfo(reportStatisticsInfo);
        }
    }

    public static void reportOnResourceSuccessAndFailed() {
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null) {
            YdImageLoader.getSettings().getOnImageReportCallback().onReportSuccessAndFailedCount(sCountImageSuccess, sCountImageFailed);
        }
    }

    /**
     * Each increment triggers an immediate report of both totals, so after 3 successes and 1
     * failure the callback has been called four times, the last time with (3, 1).
     */
    public static void generateOnResourceSuccessCount() {
        sCountImageSuccess++;
        reportOnResourceSuccessAndFailed();
    }

    public static void generateOnResourceFailedCount() {
        sCountImageFailed++;
        reportOnResourceSuccessAndFailed();
    }
}
