/*
 * Keeps process-wide view and click counters in static fields and forwards them, along with
 * large-image and statistics events, to the image-report callback held in the image loader's
 * settings. Each increment pushes both running totals at once; when no callback is registered
 * every report is dropped while the counters still grow.
 */
package unnamed;

import com.wellatro.news.YdImageLoader;
import com.wellatro.news.report.ReportStatisticsInfo;

public class StatisticsReporter2 {

    public static long viewCount = 0l;

    public static long clickCount = 0l;

    public static void incrementViewCount() {
        viewCount += 1L;
        reportCounts();
    }

    public static void incrementClickCount() {
        clickCount += 1L;
        reportCounts();
    }

    public static void logEvent(String fullLargeUrl, long imageByte) {
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null)
            YdImageLoader.getSettings().getOnImageReportCallback().onReportLargeImage(fullLargeUrl, imageByte);
    }

    /**
     * Passes clickCount as the first argument and viewCount as the second.
     */
    public static void reportCounts() {
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null)
            YdImageLoader.getSettings().getOnImageReportCallback().onReportSuccessAndFailedCount(clickCount, viewCount);
    }

    public static void reportInfo(ReportStatisticsInfo reportStatisticsInfo) {
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null)
            YdImageLoader.getSettings().getOnImageReportCallback().onReportImageStatisticsInfo(reportStatisticsInfo);
    }

}
