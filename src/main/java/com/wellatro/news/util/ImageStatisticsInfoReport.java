/*
 * Image-load callback that keeps counters in static fields shared by every instance and sends them
 * through Report.Builder event 3280 and ReportProxy. Load durations always add to sTotalCoastTime
 * and are reported one by one only while PictureLoadReportExperiment allows it. Large images are
 * reported with a size level taken from enum thresholds. Success and failure counts are just
 * stored until submitSuccessAndFailedCount sends them.
 */
package com.wellatro.news.util;

import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.wellatro.news.YdImageLoader;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.PictureLoadReportExperiment;
import com.wellatro.news.report.OnImageReportCallback;
import com.wellatro.news.report.ReportStatisticsInfo;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class ImageStatisticsInfoReport implements OnImageReportCallback {
    public static final String TAG = ImageStatisticsInfoReport.class.getSimpleName();

    /**
     * Running sum of request time over all images; no code here resets it.
     */
    public static long sTotalCoastTime;
    public static long sCountImageSuccess;
    public static long sCountImageFailed;

    @Override
    public void onReportSuccessAndFailedCount(long countSuccess, long countFailed) {
        // The counts are overwritten rather than added, so callers pass running totals.
        sCountImageSuccess = countSuccess;
        sCountImageFailed = countFailed;
    }

    /**
     * 单张图片加载耗时打点
     *
     * @param reportStatisticsInfo 每张图片加载打点
     */
    @Override
    public void onReportImageStatisticsInfo(ReportStatisticsInfo reportStatisticsInfo) {
        // The sum is added before the experiment check, so it grows even when reporting is off.
        sTotalCoastTime += reportStatisticsInfo.getTotalImageRequestCostTime();
        if (YdImageLoader.getSettings().isDebug()) {
            long totalCoastTime = reportStatisticsInfo.getTotalImageRequestCostTime();
            LogUtils.d(TAG, "花费时间为:" + totalCoastTime);
        }
        if (canReport()) {
            // Same event id as submitSuccessAndFailedCount; the two differ only in their extra
            // keys.
            new Report.Builder(3280)
                    .extraParams("picture_successful_duration", reportStatisticsInfo.getTotalImageRequestCostTime())
                    .submit();
        }

    }

    /**
     * 按大小分级上报大图
     */
    @Override
    public void onReportLargeImage(String fullLargeUrl, long imageByte) {
        // An empty URL or a size of zero or less is ignored.
        if (TextUtils.isEmpty(fullLargeUrl) || imageByte <= 0) {
            return;
        }
        String largeImageLevel;
        // Each range is labelled by its lower bound: below the 10MB threshold nothing is sent,
        // between the 20MB and 50MB thresholds the 20MB level is used, and at or above the 200MB
        // threshold the 200MB level is used.
        if (imageByte < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_10MB.imageSize) {
            return;
        } else if (imageByte < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_20MB.imageSize) {
            largeImageLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_10MB.largeImageLevel;
        } else if (imageByte < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_50MB.imageSize) {
            largeImageLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_20MB.largeImageLevel;
        } else if (imageByte < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_100MB.imageSize) {
            largeImageLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_50MB.largeImageLevel;
        } else if (imageByte < ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_200MB.imageSize) {
            largeImageLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_100MB.largeImageLevel;
        } else {
            largeImageLevel = ReportStatisticsInfo.LARGEIAMGEENUM.LARGELEVEL_200MB.largeImageLevel;
        }
        // Skipped when the enum level string is empty.
        if (!TextUtils.isEmpty(largeImageLevel)) {
            ReportProxy.reportLargeImage(largeImageLevel, fullLargeUrl);
        }
    }


    /**
     * 异常上报
     *
     * @param glideException
     */
    @Override
    public void onReportException(GlideException glideException) {
        LogUtils.d("GlideException", glideException.getMessage());
        if (TextUtils.equals("wellatro", "yddk")) {
            validAndroidVersion();
        }
    }

    /**
     * 直接上报无效的直接图片url
     */
    @Override
    public void onReportInvalidDirectUrl(String originalUrl) {
        // Empty or null URLs are dropped before reporting.
        if (TextUtils.isEmpty(originalUrl)) {
            return;
        }
        ReportProxy.reportInvalidDirectImageUrl(originalUrl);
    }

    /**
     * Sends the last stored counts as they are and does not reset them.
     */
    public static void submitSuccessAndFailedCount() {
        new Report.Builder(3280)
                .extraParams("picture_successful_num", sCountImageSuccess)
                .extraParams("picture_unsuccessful_num", sCountImageFailed).submit();
    }


    /**
     * 开启实验上报图片加载成功失败,附带时间打点
     */
    public static boolean canReport() {
        return ExperimentManager.getInstance().getExperiment(PictureLoadReportExperiment.class).canPictureLoadingReport();
    }

    public static boolean validAndroidVersion() {
        // True below Android 6.0 (API 23).
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
