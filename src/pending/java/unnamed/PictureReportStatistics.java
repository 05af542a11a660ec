/*
 * Receives image-loading callbacks and turns them into reports. Large-image URLs are grouped into
 * size bands, invalid-image messages are passed on, and success, failure and duration figures are
 * kept in static fields that all instances share. reportPictureStats sends the stored success and
 * failure counts as event 3280. onStatistics sends each duration under the same event when the
 * PictureReportConfig experiment enables it.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.wellatro.news.report.ReportStatisticsInfo;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.LogUtils;

public class PictureReportStatistics implements ReportCallback {
    public static final String TAG = "r26";
    /**
     * Overwritten by onProgress rather than added to, so these hold the latest totals the caller
     * reported.
     */
    public static long successCount = 0;
    public static long failCount = 0;
    /**
     * Adds up durations from every onStatistics call; nothing in this class resets it.
     */
    public static long totalDurationMs = 0L;
    public static boolean isReportEnabled(){
       return ExperimentManager.getInstance().getConfig(PictureReportConfig.class).isEnabled();
    }

    public static void reportPictureStats() {
        new UserActionReporter.Builder(3280)
                .put("picture_successful_num", successCount)
                .put("picture_unsuccessful_num", failCount)
                .send();
    }

    public static boolean isLegacyVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    @Override
    public void onError(GlideException e) {
        LogUtils.d("GlideException", e.getMessage());
        if (TextUtils.equals("newsapp", "yddk")) {
            isLegacyVersion();
        }
    }

    @Override
    public void onReportEvent(String url, long imageSize) {
        // Empty URLs and non-positive sizes are ignored.
        if (TextUtils.isEmpty(url) || imageSize <= 0) return;
        String largeLevel = "";
        // Sizes below LARGELEVEL_10MB are not reported. Each higher band reports the label of its
        // lower bound: a size between the LARGELEVEL_20MB and LARGELEVEL_50MB sizes reports the
        // 20MB label, and anything at or above LARGELEVEL_200MB reports the 200MB label.
        if (imageSize < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_10MB.imageSize) {
            return;
        } else if (imageSize < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_20MB.imageSize) {
            largeLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_10MB.largeImageLevel;
        } else if (imageSize < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_50MB.imageSize) {
            largeLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_20MB.largeImageLevel;
        } else if (imageSize < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_100MB.imageSize) {
            largeLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_50MB.largeImageLevel;
        } else if (imageSize < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_200MB.imageSize) {
            largeLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_100MB.largeImageLevel;
        } else {
            largeLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_200MB.largeImageLevel;
        }
        // The label is sent only when it is non-empty.
        if (!TextUtils.isEmpty(largeLevel)) {
            ReportProxy.reportLargeImageUrl(largeLevel, url);
        }
    }

    @Override
    public void onMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        ReportProxy.reportInvalidImageUrl(message);
    }

    @Override
    public void onProgress(long success, long fail) {
        // Stored as given; reportPictureStats sends whatever values were set last.
        successCount = success;
        failCount = fail;
    }

    @Override
    public void onStatistics(ReportStatisticsInfo statisticsInfo) {
        totalDurationMs += statisticsInfo.getDuration();
        // Each duration is logged only in debug mode.
        if(ThemeResources.getInstance().isDebug()){
            LogUtils.d(TAG, "花费时间为:" + statisticsInfo.getDuration());
        }
        // The experiment config is read on every call, so a change to it applies from the next
        // image on.
        if (isReportEnabled()) {
            new UserActionReporter.Builder(3280)
                    .put("picture_successful_duration", statisticsInfo.getDuration()).send();
        }
    }


}
