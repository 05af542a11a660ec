package unnamed;

import com.wellatro.news.report.ReportStatisticsInfo;

public class StatisticsReporter2 {

    public static long viewCount = 0l;

    public static long clickCount = 0l;

    /**
     * Each increment reports both running totals at once, clicks first, then views.
     */
    public static void incrementViewCount() {
        viewCount += 1L;
        reportCounts();
    }

    public static void incrementClickCount() {
        clickCount += 1L;
        reportCounts();
    }

    public static void logEvent(String s, long l) {
        if (ThemeResources.getInstance().getStatisticsListener() != null)
            ThemeResources.getInstance().getStatisticsListener().onEvent(s, l);
    }

    /**
     * Without a registered statistics listener nothing is reported, though the counters still keep
     * growing.
     */
    public static void reportCounts() {
        if (ThemeResources.getInstance().getStatisticsListener() != null)
            ThemeResources.getInstance().getStatisticsListener().onCountsChanged(clickCount, viewCount);
    }

    public static void reportInfo(ReportStatisticsInfo reportStatisticsInfo) {
        if (ThemeResources.getInstance().getStatisticsListener() != null)
            ThemeResources.getInstance().getStatisticsListener().onReportInfo(reportStatisticsInfo);
    }

}
