/*
 * Turns splash ad lifecycle callbacks into reports on two channels. One channel is
 * YdReportHelper.reportSimpleActionWithContentValues, which takes numeric action codes and
 * ContentValues payloads. The other is ReportProxy.logEvent, which takes named events with
 * optional attribute maps. Some callbacks write to one channel only, and the skip, landing-page
 * and showSplash callbacks write to both. One lazily created shared instance is used.
 */
package com.wellatro.news.report.ad;

import android.content.ContentValues;
import android.text.TextUtils;

import com.wellatro.ad.ui.splash.ISplashStateListener;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * @see com.wellatro.ad.ui.splash.ISplashStateListener
 */
public class SplashReportListener implements ISplashStateListener {
    public static volatile SplashReportListener mInstance;

    public static SplashReportListener getInstance() {
        if (mInstance == null) {
            synchronized (SplashReportListener.class) {
                if (mInstance == null) {
                    mInstance = new SplashReportListener();
                }
            }
        }
        return mInstance;
    }

    /**
     * 开屏广告渲染成功
     */
    @Override
    public void onShowSplashSuccess(String aid, String tid, int epos) {
        ContentValues reportData = new ContentValues();
        reportData.put("aid", aid);
        reportData.put("tid", tid);
        // epos is stored as an integer under the key "template", while aid and tid stay strings.
        reportData.put("template", epos);
        YdReportHelper.reportSimpleActionWithContentValues(3010, reportData);
    }

    /**
     * 开屏广告渲染失败
     */
    @Override
    public void onShowSplashFail() {
        Map<String, String> attrs = new HashMap<>();
        attrs.put("sessionType", "no_config");
        ReportProxy.logEvent(ContextUtil.getContext(), "splash_fail", attrs);
    }

    /**
     * 开屏广告点击了跳过
     */
    @Override
    public void onSkipSplash() {
        // Sends action 3015 with no payload at all.
        YdReportHelper.reportSimpleActionWithContentValues(3015, null);
        ReportProxy.logEvent(ContextUtil.getContext(), "adSkipAd");
    }

    /**
     * 开屏广告点击了跳转到落地页。
     */
    @Override
    public void onShowLandingPage(int from, String aid) {
        ContentValues reportData = new ContentValues();
        // Only 100 to 103 set a "type" key; any other value sends action 3020 without one.
        switch (from) {
            case 101:
                reportData.put("type", "link");
                break;
            case 102:
                reportData.put("type", "panorama");
                break;
            case 103:
                reportData.put("type", "channel");
                break;
            case 100:
                reportData.put("type", "unknown");
                break;
            default:
                break;
        }
        // aid is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(aid)) {
            reportData.put("aid", aid);
        }
        YdReportHelper.reportSimpleActionWithContentValues(3020, reportData);
        ReportProxy.logEvent(ContextUtil.getContext(), "clickSplashScreen");
    }

    /**
     * 接口返回无效数据。
     */
    @Override
    public void onApiReturnInvalidData(int invalidCode) {
        // Codes 0 to 7 each have a named event, and any other code falls through to
        // "CatchEmptyResult". Codes 2 and 3 share the event "CatchExpiredAd" and differ only in
        // the expiredType attribute.
        switch (invalidCode) {
            case 0:
                ReportProxy.logEvent(ContextUtil.getContext(), "CatchNullConfig");
                break;
            case 1:
                ReportProxy.logEvent(ContextUtil.getContext(), "CatchEmptyUrl");
                break;
            case 2:
                Map<String, String> endTime = new HashMap<>();
                endTime.put("expiredType", "endTime");
                ReportProxy.logEvent(ContextUtil.getContext(), "CatchExpiredAd", endTime);
                break;
            case 3:
                Map<String, String> startTime = new HashMap<>();
                startTime.put("expiredType", "startTime");
                ReportProxy.logEvent(ContextUtil.getContext(), "CatchExpiredAd", startTime);
                break;
            case 4:
                ReportProxy.logEvent(ContextUtil.getContext(), "CatchInvalidScreenType");
                break;
            case 5:
                ReportProxy.logEvent(ContextUtil.getContext(), "SplashProbabilityAllZero");
                break;
            case 6:
                ReportProxy.logEvent(ContextUtil.getContext(), "SplashGetInvalidResult");
                break;
            case 7:
                ReportProxy.logEvent(ContextUtil.getContext(), "SplashTimeOrImageInvalid");
                break;
            default:
                ReportProxy.logEvent(ContextUtil.getContext(), "CatchEmptyResult");
                break;
        }
    }

    /**
     * 最终曝光的单条开屏广告的开屏信息。
     */
    @Override
    public void showSplash(long aid, long stime, long etime, long ptime, boolean useStime, long stimeCompare,
                           long fetchTimeConfigure, long waitingTimeConfigure, long fetchTime,
                           long imageDownloadStatus, long prepareTime) {
        // Every value is turned into a string except prepareTime, which is stored as a long.
        ContentValues reportData = new ContentValues();
        reportData.put("aid", String.valueOf(aid));
        reportData.put("stime", String.valueOf(stime));
        reportData.put("etime", String.valueOf(etime));
        reportData.put("ptime", String.valueOf(ptime));
        reportData.put("timeCond", String.valueOf(useStime));
        reportData.put("timeDiff", String.valueOf(stimeCompare));
        reportData.put("fetchTimeConfig", String.valueOf(fetchTimeConfigure));
        reportData.put("waitingTimeConfig", String.valueOf(waitingTimeConfigure));
        reportData.put("fetchTime", String.valueOf(fetchTime));
        reportData.put("imageDownload", String.valueOf(imageDownloadStatus));
        reportData.put("prepareTime", prepareTime);
        YdReportHelper.reportSimpleActionWithContentValues(3012, reportData);
        ReportProxy.logEvent(ContextUtil.getContext(), "splashScreenEvent",
                "launchScreenHelper");
    }

    /**
     * 开屏广告下载完毕。
     */
    @Override
    public void onFinishDownloadMaterial(int state, long downloadCost) {
        String status;
        Map<String, String> attrs = new HashMap<>();
        // Only 200 (timeout) and 201 (failure) count as unsuccessful, so any other state,
        // including unknown ones, is logged as a success.
        switch (state) {
            case 200:
                status = "image_download_timeout";
                attrs.put("image_status", status);
                break;
            case 201:
                status = "image_download_fail";
                attrs.put("image_status", status);
                break;
            default:
                status = "image_download_success";
                attrs.put("image_status", status);
                break;
        }
        ReportProxy.logEvent(ContextUtil.getContext(), "splash_image_download", attrs);

        // The duration action 3022 is sent only for a positive cost; a cost of 0 or less skips it,
        // though the status event above is still logged.
        if (downloadCost > 0) {
            ContentValues covert = new ContentValues();
            covert.put("duration", String.valueOf(downloadCost));
            YdReportHelper.reportSimpleActionWithContentValues(3022,
                    covert);
        }
    }

    /**
     * 开屏广告接口拉取后的结果状态汇报。
     */
    @Override
    public void onApiReturnResult(int state) {
        Map<String, String> attrs = new HashMap<>();
        String status;
        // Only state 301 counts as success; every other value is logged as "api_fail".
        switch (state) {
            case 301:
                status = "api_success";
                attrs.put("api_status", status);
                break;
            default:
                status = "api_fail";
                attrs.put("api_status", status);
                break;
        }
        ReportProxy.logEvent(ContextUtil.getContext(), "splash_api", attrs);
    }

    /**
     * 开屏相关配置的更新操作结果。
     */
    @Override
    public void onProcessConfigs(int state) {
        String status;
        Map<String, String> attrs = new HashMap<>();
        // States 400, 401, 402 and 404 each map to a named status; any other value, 403 included,
        // is logged as "image_show_local".
        switch (state) {
            case 404:
                status = "show_sdk";
                attrs.put("config_status", status);
                break;
            case 402:
                status = "no_config_show_local";
                attrs.put("config_status", status);
                break;
            case 401:
                status = "image_in_cache";
                attrs.put("config_status", status);
                break;
            case 400:
                status = "image_download";
                attrs.put("config_status", status);
                break;
            default:
                status = "image_show_local";
                attrs.put("config_status", status);
                break;
        }
        ReportProxy.logEvent(ContextUtil.getContext(), "splash_config", attrs);
    }
}
