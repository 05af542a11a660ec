/*
 * Receives a Glide load error, text messages, progress against a total, named events with a long
 * value, and statistics objects.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.wellatro.news.report.ReportStatisticsInfo;

public interface ReportCallback {
    void onError(GlideException e);

    void onMessage(String message);

    void onProgress(long progress, long total);

    void onReportEvent(String event, long value);

    void onStatistics(ReportStatisticsInfo reportStatisticsInfo);
}
