/*
 * Turns ad lifecycle events (views, clicks, landing pages, downloads, installs, app launches,
 * video progress, SDK requests and splash failures) into server reports and monitor pings. Nearly
 * every report method packs its event values as strings into a map and calls sendAdReport.
 * sendAdReport builds a reporter through AdReporterFactory, picks an input setter by the event
 * tag, copies that tag's allowed keys onto the request and dispatches it, retrying a failed send
 * once when newReporter is true. The static reportedFlags map is shared by the view and click
 * paths so that reportOnceNew cards report each of those events once. The last helpers test
 * whether an ad is a video or downloadable, and whether its deeplink or package is present on the
 * device.
 */
package unnamed;

import com.wellatro.ad.monitor.AdMonitorHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.VideoInsertAdType;
import com.wellatro.ad.VineItemAdType;
import com.wellatro.ad.FeedAdHelper;
import com.wellatro.ad.api.GetAdvertorialInfoApi;
import com.wellatro.ad.download.AdDownloadManagerUtil;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.api.BaseAdReportAPI;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.TencentAdData;
import com.wellatro.ad.thirdad.TencentAdMonitorHelper;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * All members are static; the only state is the static switches and the reportedFlags map, shared
 * by every caller in the process.
 */
public class AdEventReporter {

    /**
     * Level 4 is passed to isLoggable for the tag; when true, the methods below build their
     * per-event message strings.
     */
    public static boolean logEnabled = Log.isLoggable("YdLogAdvertisement", 4);
    public static boolean verboseLogEnabled = Log.isLoggable("YdLogAdvertisement", 4);
    /**
     * Checked only by reportReserve, reportVideoClick, reportEventWithMap and reportClickEvent;
     * the other methods send whatever its value.
     */
    public static boolean reportEnabled = true;
    /**
     * 广告上报标识：按 ex 记录已上报的事件，1 为曝光，2 为点击
     */
    public static HashMap<String, Integer> reportedFlags = new HashMap<>();
    public static String sharedValue;

    /**
     * Sends a landing_page event, which sendAdReport routes to setLandingPageEvent with socialFrom
     * as the milestone. With newReporter false, a failed send is not retried.
     */
    public static void reportLandingPage(AdvertisementCard adCard, long impressionUuid, String socialFrom, boolean newReporter) {
        if (logEnabled) {
            String message = "reportLandingPageEvent:landing_page, template=" + adCard.getTemplate() + " ,URL =" + socialFrom;
        }
        sendAdReport(adCard, "landing_page", impressionUuid, socialFrom, 0, DeviceInfoUtil.getDeviceId(), null, newReporter);
    }

    /**
     * Same as reportLandingPage with the single retry enabled.
     */
    public static void reportLandingPageDefault(AdvertisementCard adCard, long impressionUuid, String socialFrom) {
        reportLandingPage(adCard, impressionUuid, socialFrom, true);
    }

    /**
     * A null card returns before anything is sent. Both values travel as strings and are parsed
     * back in sendAdReport: reward_status with Integer.valueOf and user_reward_price with
     * Double.valueOf, so 2.5 becomes "2.5" and then 2.5 again.
     */
    public static void reportReward(JiLiAdCard adCard, int rewardStatus, double rewardPrice) {
        if (adCard == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("reward_status", String.valueOf(rewardStatus));
        map.put("user_reward_price", String.valueOf(rewardPrice));
        sendAdReport(adCard, "reward", -1, null, 0, DeviceInfoUtil.getDeviceId(), map, true);
    }

    /**
     * duration goes out as stay_time, which sendAdReport copies only for the stay tag, after
     * setAdInputs fills the card's generic inputs.
     */
    public static void reportLandingPageStay(AdvertisementCard adCard, long impressionUuid, String socialFrom, long duration) {
        if (logEnabled) {
            String message = "reportLandingPageStayEvent:stay, template=" + adCard.getTemplate() + " ,URL =" + socialFrom + " ,stayTime=" + duration;
        }
        Map<String, String> map = new HashMap<>();
        map.put("stay_time", String.valueOf(duration));
        sendAdReport(adCard, "stay", impressionUuid, socialFrom, 0, DeviceInfoUtil.getDeviceId(), map, true);
    }

    /**
     * fail_reason is forwarded only if non-empty, in the ads_verify_fail/ads_load_fail branch of
     * sendAdReport.
     */
    public static void reportAdsLoadFail(AdvertisementCard adCard, String adsStatus) {
        Map<String, String> extra = new HashMap<>();
        extra.put("fail_reason", adsStatus);
        sendAdReport(adCard, "ads_load_fail", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * No card is attached and newReporter is false, so sendAdReport uses setResponseFailEvent and
     * never retries.
     */
    public static void reportAdsResponseFail() {
        LogUtils.d("GetAdApi", "report response fail");
        sendAdReport(null, "ads_response", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, false);
    }

    /**
     * An empty url returns before any logging or sending. type is parsed back with Integer.valueOf
     * in sendAdReport and passed to setShareEvent.
     */
    public static void reportShare(AdvertisementCard adCard, long impressionUuid, String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (logEnabled) {
            String message = "reportShareEvent:share, template=" + adCard.getTemplate() + " ,share_source =" + type;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("share_source", String.valueOf(type));
        sendAdReport(adCard, "share", impressionUuid, url, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * Goes to setAdInputs when adCard is non-null and to setBaseParam when it is null; no extra
     * keys are added.
     */
    public static void reportAppMarketSuccess(AdvertisementCard adCard) {
        sendAdReport(adCard, "app_market_success", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
    }

    /**
     * All three keys must be present, because the sdk branch of sendAdReport parses sdktype,
     * showType and position with Integer.valueOf.
     */
    public static void reportSdkRequest(int sdkid, int type, int posType) {
        Map<String, String> extra = new HashMap<>();
        //sdk标识
        extra.put("sdktype", String.valueOf(sdkid));
        //sdk 展示类型
        extra.put("showType", String.valueOf(type));
        //点位信息
        extra.put("position", String.valueOf(posType));
        sendAdReport(null, "sdk_request", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * Besides the three keys read by setSdkApiEvent, sendAdReport parses responseCode and ads_num
     * as integers for this tag and adds them as custom parameters.
     */
    public static void reportSdkResponse(int sdkType, int type, int errCode, int posType, int adsNum) {
        Map<String, String> extra = new HashMap<>();
        //sdk标识
        extra.put("sdktype", String.valueOf(sdkType));
        //sdk 展示类型
        extra.put("showType", String.valueOf(type));
        //错误码信息
        extra.put("responseCode", String.valueOf(errCode));
        //点位信息
        extra.put("position", String.valueOf(posType));
        //返回数量
        extra.put("ads_num", String.valueOf(adsNum));
        sendAdReport(null, "sdk_response", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * A null card sends nothing. openType is sent as otype, which sendAdReport adds for all three
     * app_launch tags.
     */
    public static void reportLaunchStart(AdvertisementCard card, int openType) {
        if (card != null) {
            Map<String, String> extra = new HashMap<>();
            //打开类型
            extra.put("otype", String.valueOf(openType));
            sendAdReport(card, "app_launch_start", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
        }
    }

    public static void reportLaunchSuccess(AdvertisementCard card, int openType) {
        if (card != null) {
            // The open-monitor URLs are filled lazily from getAlsMonitorUrlStr and stored back on
            // the card, so later calls reuse them. The monitor pings fire before the server
            // report.
            if (card.apkOpenMonitorUrls == null || card.apkOpenMonitorUrls.length == 0) {
                card.apkOpenMonitorUrls = AdvertisementCard.convertStringArray(card.getAlsMonitorUrlStr());
            }
            if (card.apkOpenMonitorUrls != null && card.apkOpenMonitorUrls.length > 0) {
                AdMonitorHelper.reportThirdPartyEvents(card.apkOpenMonitorUrls, String.valueOf(card.getAid()), false);
            }
            Map<String, String> extra = new HashMap<>();
            //打开类型
            extra.put("otype", String.valueOf(openType));
            sendAdReport(card, "app_launch_success", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
        }
    }

    /**
     * Mirrors reportLaunchStart under the app_launch_fail tag, with no monitor pings.
     */
    public static void reportLaunchFail(AdvertisementCard card, int openType) {
        if (card != null) {
            Map<String, String> extra = new HashMap<>();
            //打开类型
            extra.put("otype", String.valueOf(openType));
            sendAdReport(card, "app_launch_fail", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
        }
    }

    /**
     * With no extra map, the skip branch of sendAdReport (which needs params) is passed over and
     * no skip_time is added.
     */
    public static void reportSkip(AdvertisementCard adCard) {
        if (adCard != null) {
            sendAdReport(adCard, "skip", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
        }
    }

    /**
     * extra stays null when skip_time is empty, giving the same request as reportSkip; otherwise
     * the skip branch copies skip_time.
     */
    public static void reportSkipWithTime(AdvertisementCard adCard, String skip_time) {
        if (adCard != null) {
            Map<String, String> extra = null;
            if (!TextUtils.isEmpty(skip_time)) {
                extra = new HashMap<>();
                extra.put("skip_time", skip_time);
            }
            sendAdReport(adCard, "skip", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
        }
    }

    /**
     * Sends only the server slide event with the card's generic inputs.
     */
    public static void reportSlide(AdvertisementCard adCard) {
        if (adCard != null) {
            sendAdReport(adCard, "slide", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
        }
    }

    /**
     * Fires only the card's clickMonitorUrls through AdMonitorHelper. It sends no server event and
     * skips the reportOnceNew dedupe that reportClickEvent applies.
     */
    public static void reportClickMonitor(AdvertisementCard adCard) {
        if (adCard != null) {
            if (logEnabled) {
                String message = "reportEvent:click,template:" + adCard.getTemplate();
            }
            if (adCard.clickMonitorUrls != null && adCard.clickMonitorUrls.length > 0) {
                AdMonitorHelper.reportThirdPartyEvents(adCard.clickMonitorUrls, String.valueOf(adCard.getAid()), false);
            }
        }
    }

    /**
     * A failed parse uses the ads_parse_fail tag, which sendAdReport routes to
     * setResponseFailEvent; a success goes through setAdInputs or setBaseParam.
     */
    public static void reportAdsParseResult(AdvertisementCard adCard, boolean result) {
        if (result) {
            sendAdReport(adCard, "ads_parse_success", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
        } else {
            sendAdReport(adCard, "ads_parse_fail", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
        }
    }

    public static void reportFail(List<String> reasons, String type) {
        if (reasons == null || reasons.size() < 1) {
            return;
        }
        // Each reason gets a trailing comma that is cut off below: ["timeout", "no_ad"] builds
        // "timeout,no_ad," and sends "timeout,no_ad".
        StringBuilder sb = new StringBuilder();
        for (String reason : reasons) {
            sb.append(reason).append(',');
        }
        Map<String, String> extra = new HashMap<>();
        // The builder can't be empty here, since the list has at least one entry and each entry
        // adds a comma; the substring drops the final comma.
        if (!TextUtils.isEmpty(sb.toString())) {
            extra.put("fail_reason", sb.toString().substring(0, sb.length() - 1));
        }
        extra.put("splash_type", type);
        // sendAdReport routes fail to setSplashFailedReasons, which reads fail_reason and
        // splash_type from this map.
        sendAdReport(null, "fail", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    public static void reportView(AdvertisementCard adCard) {
        // Always requests the server view event as well as the monitor URLs.
        reportViewOnce(adCard, true);
    }

    /**
     * Dedupes in two layers, the tracker's tryExpose first and then the reportOnceNew view bit.
     * needReport controls only the server event; the tracker still reports viewMonitorUrls
     * afterwards.
     */
    public static void reportViewOnce(AdvertisementCard card, boolean needReport) {
        if (card == null) {
            return;
        }
        AdvertisementTracker tracker = AdvertisementTracker.create(card);
        // A false result ends the call before any report, so a card already exposed through its
        // tracker is not reported here again.
        if (!tracker.tryExpose()) { // 已经曝光过
            return;
        }

        // For cards that fail ThirdAdData's SDK-ad check, an empty view monitor list also
        // suppresses the server view event.
        if (!ThirdAdData.isTencentSDKAd(card)) {
            // monitor 为空则直接返回
            if (card.viewMonitorUrls == null || card.viewMonitorUrls.length == 0) {
                return;
            }
        }
        boolean newReporter = true;
        // Bit 1 marks a view. Example: a missing entry gives flag 0, and 0 & 1 is 0, so the flag
        // becomes 1 and the send goes ahead; a second call sees 1 & 1 == 1 and returns. Because
        // newReporter becomes false, this first send is not retried.
        if (card.reportOnceNew && !TextUtils.isEmpty(card.getEx())) {
            String newkey = EncryptUtil.generateMD5(card.getEx());
            int flag = (reportedFlags.get(newkey) == null) ? 0 : reportedFlags.get(newkey);
            if ((flag & 0x00_00_00_01) == 0x00_00_00_01) {
                return;
            } else {
                flag = flag | 0x00_00_00_01; //曝光
                reportedFlags.put(newkey, flag);
                newReporter = false;
            }
        }

        if (needReport) {
            if (!TextUtils.isEmpty(card.docSource)) {
                String temp = card.docSource;
                try {
                    // Uses the single-argument URLEncoder overload; if it throws, temp keeps the
                    // raw doc source.
                    temp = URLEncoder.encode(temp);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                Map<String, String> map = new HashMap<>();
                map.put("doc_source", temp);
                sendAdReport(card, "view", -1, null, 0, DeviceInfoUtil.getDeviceId(), map, newReporter);
            } else {
                reportEventSimple(card, "view", newReporter);
            }
        }
        // Runs whether or not needReport is set, after the server event has been queued.
        tracker.reportUrls(card.viewMonitorUrls);
    }

    /**
     * The server event is sent first. Then the card's own start-download monitor URLs fire when
     * ThirdAdData.getAdType returns 0, and otherwise the tracker's app_start_download tracking URL
     * fires.
     */
    public static void reportStartDownload(AdvertisementCard adCard, int downloadSource) {
        if (logEnabled) {
            String message = "reportEvent:app_start_download,download_source:" + downloadSource;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("app_download_source", String.valueOf(downloadSource));
        sendAdReport(adCard, "app_start_download", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
        if (ThirdAdData.getAdType(adCard) == 0) {
            AdMonitorHelper.reportThirdPartyEvents(adCard.startDownloadMonitorUrls, String.valueOf(adCard.getAid()), false);
        } else {
            AdvertisementTracker tracker = AdvertisementTracker.create(adCard);
            tracker.reportUrl(tracker.getTrackingPrefix("app_start_download"));
        }
    }

    /**
     * Only News cards whose businesssType is 1 qualify; any other card returns quietly. The info
     * request runs asynchronously, and its returned URLs fire as third-party events under card.id
     * only when both the transport result and the API result succeed.
     */
    public static void reportNewsTaskEvent(Context context, @Nullable Card card) {
        if (card == null) {
            return;
        }
        if (!(card instanceof News)) {
            return;
        }
        if (((News) card).businesssType != 1) {
            return;
        }
        context.getApplicationContext();
        GetAdvertorialInfoApi infoRequest = new GetAdvertorialInfoApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (!task.getResult().isSuccessful()) {
                    return;
                }
                GetAdvertorialInfoApi request = (GetAdvertorialInfoApi) task;
                if (!request.getAPIResult().isSuccessful()) {
                    return;
                }
                AdMonitorHelper.reportThirdPartyEvents(request.getUrlStrings(), card.id, false);
            }
        });
        infoRequest.setDocId(card.id);
        infoRequest.dispatch();
    }

    /**
     * Null cards return early. download_source is parsed back in sendAdReport for
     * setAppDownloadEvent, whose branch also serves start and cancel.
     */
    public static void reportDownloadPause(AdvertisementCard adCard, int downloadSource) {
        if (adCard == null) {
            return;
        }
        if (logEnabled) {
            String message = "reportEvent:app_download_pause,download_source:" + downloadSource;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("app_download_source", String.valueOf(downloadSource));
        sendAdReport(adCard, "app_download_pause", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * Same as reportDownloadPause under the app_download_cancel tag.
     */
    public static void reportDownloadCancel(AdvertisementCard adCard, int downloadSource) {
        if (adCard == null) {
            return;
        }
        if (logEnabled) {
            String message = "reportEvent:app_download_cancel,download_source:" + downloadSource;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("app_download_source", String.valueOf(downloadSource));
        sendAdReport(adCard, "app_download_cancel", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    public static void reportDownloadSuccess(AdvertisementCard adCard) {
        // Monitor pings come before the server event here, the reverse of reportStartDownload. The
        // choice between own URLs and the tracker follows the same getAdType == 0 test.
        if (ThirdAdData.getAdType(adCard) == 0) {
            AdMonitorHelper.reportThirdPartyEvents(adCard.finishDownloadMonitorUrls, String.valueOf(adCard.getAid()), false);
        } else {
            AdvertisementTracker tracker = AdvertisementTracker.create(adCard);
            tracker.reportUrl(tracker.getTrackingPrefix("app_download_success"));
        }
        sendAdReport(adCard, "app_download_success", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
    }

    /**
     * from is sent as direction and handed to setAppInstallPopupEvent.
     */
    public static void reportInstallPopup(AdvertisementCard adCard, String from) {
        Map<String, String> extra = new HashMap<>();
        extra.put("direction", from);
        sendAdReport(adCard, "app_install_popup", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * Third-party ads and null cards send nothing. install_source is parsed back with
     * Integer.valueOf for setAppStartInstall.
     */
    public static void reportStartInstall(AdvertisementCard adCard, int installSource) {
        if (adCard == null || ThirdAdData.isThirdAd(adCard)) {
            return;
        }
        if (logEnabled) {
            String message = "reportEvent:app_start_install,install_source:" + installSource;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("app_install_source", String.valueOf(installSource));
        sendAdReport(adCard, "app_start_install", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    public static void reportInstallSuccess(AdvertisementCard adCard) {
        // The aid is added to AdDownloadUtil.installAdList before any report, so a later call with
        // the same aid stops at this check. When the server send succeeds, the sendAdReport
        // callback saves the install-check operation time.
        if (AdDownloadUtil.installAdList.contains(adCard.getAid())) {
            return;
        }
        AdDownloadUtil.installAdList.add(Long.valueOf(adCard.getAid()));
        if (ThirdAdData.getAdType(adCard) == 0) {
            AdMonitorHelper.reportThirdPartyEvents(adCard.finishInstallMonitorUrls, String.valueOf(adCard.getAid()), false);
        } else {
            AdvertisementTracker tracker = AdvertisementTracker.create(adCard);
            tracker.reportUrl(tracker.getTrackingPrefix("app_install_success"));
        }
        sendAdReport(adCard, "app_install_success", -1, null, 0, DeviceInfoUtil.getDeviceId(), null, true);
    }

    /**
     * dr and reason must be in the map, because the dislike branch of sendAdReport reads both for
     * setDislikeEvent.
     */
    public static void reportDislike(AdvertisementCard adCard, String dr, String reason) {
        if (adCard != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put("dr", dr);
            extra.put("reason", reason);
            sendAdReport(adCard, "dislike", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
        }
    }

    /**
     * An empty source returns. No device id is passed, and setBackEvent receives only back_source.
     */
    public static void reportBack(@NonNull String back_source) {
        if (TextUtils.isEmpty(back_source)) {
            return;
        }
        if (logEnabled) {
            String message = "reportEvent:back,back_source:" + back_source;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("back_source", back_source);
        sendAdReport(null, "back", -1, null, 0, null, extra, true);
    }

    /**
     * Sent only while reportEnabled is true. Empty name, phone or click id values are left out of
     * the map, and sendAdReport checks each again before adding it to the request.
     */
    public static void reportReserve(AdvertisementCard adCard, String clientName, String clientPhone, String clickid) {
        if (adCard != null) {
            if (logEnabled) {
                String message = "reportEvent:reserve,template:" + adCard.getTemplate();
            }
            if (reportEnabled) {
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(clientName)) {
                    map.put("clientname", clientName);
                }
                if (!TextUtils.isEmpty(clientPhone)) {
                    map.put("clientphone", clientPhone);
                }
                if (!TextUtils.isEmpty(clickid)) {
                    map.put("clickid", clickid);
                }
                if (!TextUtils.isEmpty(adCard.docSource)) {
                    String temp = adCard.docSource;
                    try {
                        temp = URLEncoder.encode(temp);
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                    map.put("doc_source", temp);
                }
                sendAdReport(adCard, "reserve", -1, null, 0, DeviceInfoUtil.getDeviceId(), map, true);
            }
        }
    }

    /**
     * Shares the click branch of sendAdReport, so only clickid and doc_source apply here; there is
     * no dedupe and no monitor ping.
     */
    public static void reportVideoClick(AdvertisementCard adCard, String videoClickId) {
        if (adCard != null) {
            if (logEnabled) {
                String message = "reportEvent:video_click,template:" + adCard.getTemplate();
            }
            if (reportEnabled) {
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(videoClickId)) {
                    map.put("clickid", videoClickId);
                }
                if (!TextUtils.isEmpty(adCard.docSource)) {
                    String temp = adCard.docSource;
                    try {
                        temp = URLEncoder.encode(temp);
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                    map.put("doc_source", temp);
                }
                sendAdReport(adCard, "video_click", -1, null, 0, DeviceInfoUtil.getDeviceId(), map, true);
            }
        }
    }

    /**
     * SplashScreenConfig is passed in the card position. The whole keyValuePairs map goes to
     * setSplashTime, and a failed send is not retried.
     */
    public static void reportSplashTime(Map<String, String> keyValuePairs, SplashScreenConfig sp) {
        sendAdReport(sp, "splashtime", -1, null, 0, DeviceInfoUtil.getDeviceId(), keyValuePairs, false);
    }

    /**
     * Copies the click offsets, and the click type when it is set, into a new map for
     * reportClickEvent; a null clickData sends no coordinate keys.
     */
    public static void reportClickWithOffset(AdvertisementCard adCard, boolean report, String clickId, ClickData clickData, AllClickParamData params) {
        HashMap<String, String> data = null;
        if (clickData != null) {
            data = new HashMap<>();
            data.put("__OFFSET_X__", String.valueOf(clickData.getOffsetX()));
            data.put("__OFFSET_Y__", String.valueOf(clickData.getOffsetY()));
            if (!TextUtils.isEmpty(clickData.getClickType())) {
                data.put("click_type", String.valueOf(clickData.getClickType()));
            }
        }
        reportClickEvent(adCard, report, clickId, true, data, params);
    }

    /**
     * Passes an empty map when clickData is present, so no coordinates are copied;
     * reportClickEvent still writes clickid and doc_source into it.
     */
    public static void reportClickWithOffset2(AdvertisementCard adCard, boolean report, String clickId, ClickData clickData, AllClickParamData params) {
        HashMap<String, String> data = null;
        if (clickData != null) {
            data = new HashMap<>();
        }
        reportClickEvent(adCard, report, clickId, true, data, params);
    }

    /**
     * Copies the view size and the press and release coordinates; the click branch of sendAdReport
     * forwards each key only if it is non-empty.
     */
    public static void reportClickWithParams(AdvertisementCard adCard, boolean report, String clickId, ClickData clickData, AllClickParamData params) {
        HashMap<String, String> data = null;
        if (clickData != null) {
            data = new HashMap<>();
            data.put("__WIDTH__", String.valueOf(clickData.getWidth()));
            data.put("__HEIGHT__", String.valueOf(clickData.getHeight()));
            data.put("__DOWN_X__", String.valueOf(clickData.getDownX()));
            data.put("__DOWN_Y__", String.valueOf(clickData.getDownY()));
            data.put("__UP_X__", String.valueOf(clickData.getUpX()));
            data.put("__UP_Y__", String.valueOf(clickData.getUpY()));
            if (!TextUtils.isEmpty(clickData.getClickType())) {
                data.put("click_type", String.valueOf(clickData.getClickType()));
            }
        }
        reportClickEvent(adCard, report, clickId, true, data, params);
    }

    /**
     * fail_reason is forwarded only when non-empty, as for ads_load_fail.
     */
    public static void reportAdsVerifyFail(AdvertisementCard adCard, String adsStatus) {
        Map<String, String> extra = new HashMap<>();
        extra.put("fail_reason", adsStatus);
        sendAdReport(adCard, "ads_verify_fail", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * time is sent as loading_time by the loading_success branch, with no emptiness check.
     */
    public static void reportLoadingSuccess(AdvertisementCard adCard, String time) {
        Map<String, String> extra = new HashMap<>();
        extra.put("loading_time", time);
        sendAdReport(adCard, "loading_success", -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    /**
     * Retry entry point for the sendAdReport callback; it forwards every argument unchanged, with
     * tryCount already raised.
     */
    public static void dispatchReport(AdvertisementCard adCard, String tag, long impressionUuid, String milestone, int tryCount, String deviceId, Map params, boolean newReporter) {
        sendAdReport(adCard, tag, impressionUuid, milestone, tryCount, deviceId, params, newReporter);
    }

    /**
     * Builds and dispatches one report request. The tag drives two chains: the first picks the
     * setter that fills the base inputs, and the second adds only the keys allowed for that tag.
     * Tags whose branch reads params without a null check need those keys present.
     */
    public static void sendAdReport(AdvertisementCard adCard, String tag, long impressionUuid, String milestone, int tryCount, String deviceId, Map<String, String> params, boolean newReporter) {
        BaseAdReportAPI api = AdReporterFactory.createReporter(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // Success needs both the transport result and the API result. On success, an
                // app_install_success tag also saves the install-check operation time.
                if (!(task instanceof BaseAdReportAPI)) {
                    return;
                }
                BaseAdReportAPI api = (BaseAdReportAPI) task;
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    if ("app_install_success".equals(tag)) {
                        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.AD_APP_INSTALL_CHECK);
                    }
                    return;
                }
                // 失败时最多重试一次
                if (newReporter && tryCount < 1) {
                    // Example: a send with tryCount 0 fails and is dispatched again with 1; if
                    // that also fails, 1 < 1 is false and it stops, so a send is tried at most
                    // twice.
                    dispatchReport(adCard, tag, impressionUuid, milestone, tryCount + 1, deviceId, params, newReporter);
                }
            }
        }, adCard);
        // First chain: exactly one setter fills the request's base inputs. The sdk_* tags go to
        // setSdkApiEvent, and every tag not listed goes to setResponseFailEvent, setAdInputs or
        // setBaseParam.
        if ("landing_page".equals(tag)) {
            api.setLandingPageEvent(adCard, impressionUuid, milestone, deviceId);
        } else if ("dislike".equals(tag)) {
            api.setDislikeEvent(adCard, deviceId, params.get("dr"), params.get("reason"));
        } else if ("fail".equals(tag)) {
            api.setSplashFailedReasons(params.get("fail_reason"), params.get("splash_type"), deviceId);
        } else if ("share".equals(tag)) {
            api.setShareEvent(adCard, impressionUuid, milestone, deviceId, Integer.valueOf(params.get("share_source")));
        } else if ("back".equals(tag)) {
            api.setBackEvent(params.get("back_source"));
        } else if ("splashtime".equals(tag)) {
            api.setSplashTime(adCard, params, deviceId);
        } else if ("app_start_download".equals(tag) || "app_download_pause".equals(tag) || "app_download_cancel".equals(tag)) {
            api.setAppDownloadEvent(tag, adCard, Integer.valueOf(params.get("app_download_source")), deviceId);
        } else if ("app_start_install".equals(tag)) {
            api.setAppStartInstall(adCard, Integer.valueOf(params.get("app_install_source")), deviceId);
        } else if ("app_install_popup".equals(tag)) {
            api.setAppInstallPopupEvent(adCard, params.get("direction"), deviceId);
        } else if (!"sdk_request".equals(tag) && !"sdk_response".equals(tag) && !"sdk_custom_view".equals(tag) && !"sdk_custom_click".equals(tag)) {
            // ads_response and ads_parse_fail use setResponseFailEvent; other tags use setAdInputs
            // when a card is present and setBaseParam when it is not.
            if ("ads_response".equals(tag) || "ads_parse_fail".equals(tag)) {
                api.setResponseFailEvent(tag, deviceId);
            } else if (adCard != null) {
                api.setAdInputs(adCard, tag, deviceId);
            } else {
                api.setBaseParam(tag, deviceId);
            }
        } else {
            api.setSdkApiEvent(tag, Integer.valueOf(params.get("sdktype")), Integer.valueOf(params.get("showType")), Integer.valueOf(params.get("position")));
        }

        // Second chain: each branch copies only its own keys, so unrelated keys a caller put in
        // params are not sent. Most branches also skip empty values.
        if ("reserve".equals(tag) && params != null) {
            if (!TextUtils.isEmpty(params.get("clientname"))) {
                api.addCustomizedParameters("clientname", params.get("clientname"));
            }
            if (!TextUtils.isEmpty(params.get("clientphone"))) {
                api.addCustomizedParameters("clientphone", params.get("clientphone"));
            }
            if (!TextUtils.isEmpty(params.get("clickid"))) {
                api.addCustomizedParameters("clickid", params.get("clickid"));
            }
            if (!TextUtils.isEmpty(params.get("doc_source"))) {
                api.addCustomizedParameters("doc_source", params.get("doc_source"));
            }
        } else if (("click".equals(tag) || "video_click".equals(tag)) && params != null) {
            if (!TextUtils.isEmpty(params.get("clickid"))) {
                api.addCustomizedParameters("clickid", params.get("clickid"));
            }
            if (!TextUtils.isEmpty(params.get("doc_source"))) {
                api.addCustomizedParameters("doc_source", params.get("doc_source"));
            }
            if (!TextUtils.isEmpty(params.get("open_link_type"))) {
                api.addCustomizedParameters("open_link_type", params.get("open_link_type"));
            }

            if (!TextUtils.isEmpty(params.get("__WIDTH__"))) {
                api.addCustomizedParameters("__WIDTH__", params.get("__WIDTH__"));
            }

            if (!TextUtils.isEmpty(params.get("__HEIGHT__"))) {
                api.addCustomizedParameters("__HEIGHT__", params.get("__HEIGHT__"));
            }

            if (!TextUtils.isEmpty(params.get("__DOWN_X__"))) {
                api.addCustomizedParameters("__DOWN_X__", params.get("__DOWN_X__"));
            }

            if (!TextUtils.isEmpty(params.get("__DOWN_Y__"))) {
                api.addCustomizedParameters("__DOWN_Y__", params.get("__DOWN_Y__"));
            }

            if (!TextUtils.isEmpty(params.get("__UP_X__"))) {
                api.addCustomizedParameters("__UP_X__", params.get("__UP_X__"));
            }

            if (!TextUtils.isEmpty(params.get("__UP_Y__"))) {
                api.addCustomizedParameters("__UP_Y__", params.get("__UP_Y__"));
            }

            if (!TextUtils.isEmpty(params.get("__OFFSET_X__"))) {
                api.addCustomizedParameters("__OFFSET_X__", params.get("__OFFSET_X__"));
            }

            if (!TextUtils.isEmpty(params.get("__OFFSET_Y__"))) {
                api.addCustomizedParameters("__OFFSET_Y__", params.get("__OFFSET_Y__"));
            }

            if (!TextUtils.isEmpty(params.get("click_type"))) {
                api.addCustomizedParameters("click_type", params.get("click_type"));
            }
        } else if (("view".equals(tag) || "view_ns".equals(tag)) && params != null) {
            if (!TextUtils.isEmpty(params.get("doc_source"))) {
                api.addCustomizedParameters("doc_source", params.get("doc_source"));
            }
            if (!TextUtils.isEmpty(params.get("show_splash"))) {
                api.addCustomizedParameters("show_splash", params.get("show_splash"));
            }
            if (!TextUtils.isEmpty(params.get("view_type"))) {
                api.addCustomizedParameters("view_type", params.get("view_type"));
            }
        } else if ("stay".equals(tag) && params != null) {
            api.addCustomizedParameters("stay_time", params.get("stay_time"));
        } else if (("app_launch_start".equals(tag) || "app_launch_success".equals(tag) || "app_launch_fail".equals(tag)) && params != null) {
            api.addCustomizedParameters("otype", params.get("otype"));
        } else if ("skip".equals(tag) && params != null) {
            api.addCustomizedParameters("skip_time", params.get("skip_time"));
        } else if ("sN".equals(tag) && params != null) {
            api.addCustomizedParameters("N", params.get("N"));
        } else if (("video_end".equals(tag) || "video_finish".equals(tag)) && params != null) {
            if (!TextUtils.isEmpty(params.get("__VIDEO_TIME__"))) {
                api.addCustomizedParameters("__VIDEO_TIME__", params.get("__VIDEO_TIME__"));
            }

            if (!TextUtils.isEmpty(params.get("__BEGIN_TIME__"))) {
                api.addCustomizedParameters("__BEGIN_TIME__", params.get("__BEGIN_TIME__"));
            }

            if (!TextUtils.isEmpty(params.get("__END_TIME__"))) {
                api.addCustomizedParameters("__END_TIME__", params.get("__END_TIME__"));
            }

            if (!TextUtils.isEmpty(params.get("__PLAY_FIRST_FRAME__"))) {
                api.addCustomizedParameters("__PLAY_FIRST_FRAME__", params.get("__PLAY_FIRST_FRAME__"));
            }
            if (!TextUtils.isEmpty(params.get("__PLAY_LAST_FRAME__"))) {
                api.addCustomizedParameters("__PLAY_LAST_FRAME__", params.get("__PLAY_LAST_FRAME__"));
            }

            if (!TextUtils.isEmpty(params.get("__SCENE__"))) {
                api.addCustomizedParameters("__SCENE__", params.get("__SCENE__"));
            }
            if (!TextUtils.isEmpty(params.get("__TYPE__"))) {
                api.addCustomizedParameters("__TYPE__", params.get("__TYPE__"));
            }
            if (!TextUtils.isEmpty(params.get("__BEHAVIOR__"))) {
                api.addCustomizedParameters("__BEHAVIOR__", params.get("__BEHAVIOR__"));
            }
            if (!TextUtils.isEmpty(params.get("__STATUS__"))) {
                api.addCustomizedParameters("__STATUS__", params.get("__STATUS__"));
            }
        } else if ("loading_success".equals(tag) && params != null) {
            api.addCustomizedParameters("loading_time", params.get("loading_time"));
        } else {
            // Reached by every other tag, and by the tags above when params is null. These
            // branches read params without a null check, so sdk_response, reward, um_view,
            // ads_verify_fail and ads_load_fail need a map.
            if ("sdk_response".equals(tag)) {
                api.addCustomizedParameters("responseCode", Integer.valueOf(params.get("responseCode")));
                api.addCustomizedParameters("ads_num", Integer.valueOf(params.get("ads_num")));
            } else if ("reward".equals(tag)) {
                api.addCustomizedParameters("reward_status", Integer.valueOf(params.get("reward_status")));
                api.addCustomizedParameters("user_reward_price", Double.valueOf(params.get("user_reward_price")));
            } else if ("um_view".equals(tag)) {
                if (!TextUtils.isEmpty(params.get("um_status"))) {
                    api.addCustomizedParameters("um_status", params.get("um_status"));
                }
            } else if ("ads_verify_fail".equals(tag) || "ads_load_fail".equals(tag)) {
                if (!TextUtils.isEmpty(params.get("fail_reason"))) {
                    api.addCustomizedParameters("fail_reason", params.get("fail_reason"));
                }
            }
        }

        // When a card is present, the audio-source parameter is added last, just before dispatch.
        if (adCard != null) {
            api.addAudioSourceParameter(adCard);
        }
        api.dispatch();
    }

    /**
     * A null card returns. For the SDK ad type that ThirdAdData's first check matches, video_end,
     * video_finish and video_fail fire that SDK's monitor helper and copy the play data into
     * extra. For ads that are not third-party, start and finish use the card's own monitor URLs.
     */
    public static void reportVideoEvent(AdvertisementCard adCard, String eventName, Map<String, String> extra) {
        if (adCard == null) {
            return;
        }

        if (ThirdAdData.isTencentAd(adCard) && (TextUtils.equals(eventName, "video_end") ||
                TextUtils.equals(eventName, "video_finish") ||
                TextUtils.equals(eventName, "video_fail"))) {
            new TencentAdMonitorHelper(adCard).reportVideoMonitorUrls();

            if (adCard.thirdAdData != null) {
                TencentAdData.VideoPlayData data = ((TencentAdData) adCard.thirdAdData).getVideoData();
                if (data != null) {
                    // A null extra is replaced with a new map; a map from the caller is written
                    // into directly.
                    if (extra == null) {
                        extra = new HashMap<>();
                    }

                    // Nine play fields are stored as strings under the macro-style keys that the
                    // video branch of sendAdReport copies.
                    extra.put("__VIDEO_TIME__", String.valueOf(data.getVideoTime()));
                    extra.put("__BEGIN_TIME__", String.valueOf(data.getBeginTime()));
                    extra.put("__END_TIME__", String.valueOf(data.getEndTime()));
                    extra.put("__PLAY_FIRST_FRAME__", String.valueOf(data.getPlayFirstFrame()));
                    extra.put("__PLAY_LAST_FRAME__", String.valueOf(data.getPlayLastFrame()));
                    extra.put("__SCENE__", String.valueOf(data.getScene()));
                    extra.put("__TYPE__", String.valueOf(data.getType()));
                    extra.put("__BEHAVIOR__", String.valueOf(data.getBehavior()));
                    extra.put("__STATUS__", String.valueOf(data.getStatus()));
                }
            }
        } else if (!ThirdAdData.isThirdAd(adCard)) {
            if (TextUtils.equals(eventName, "video_start")) {
                //自有广告监测
                AdMonitorHelper.reportThirdPartyEvents(adCard.playMonitorUrls, String.valueOf(adCard.getAid()), false);
            } else if (TextUtils.equals(eventName, "video_finish")) {
                //自有广告监测
                AdMonitorHelper.reportThirdPartyEvents(adCard.finishMonitorUrls, String.valueOf(adCard.getAid()), false);
            }
        }

        // The server event is sent for every non-null card, after any monitor pings.
        sendAdReport(adCard, eventName, -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, true);
    }

    public static void reportEventSimple(AdvertisementCard adCard, String eventName, boolean reporter) {
        // Delegates with no extra map.
        reportEventWithMap(adCard, eventName, reporter, null);
    }

    /**
     * Sends with newReporter false, so a failed send is not retried; the reportEnabled switch is
     * not checked.
     */
    public static void reportEventNoRetry(AdvertisementCard adCard, String eventName) {
        sendAdReport(adCard, eventName, -1, null, 0, DeviceInfoUtil.getDeviceId(), null, false);
    }

    /**
     * Null cards return, and the send happens only while reportEnabled is true.
     */
    public static void reportEventWithMap(AdvertisementCard adCard, String eventName, boolean newReporter, HashMap<String, String> extra) {
        if (adCard == null) {
            return;
        }
        if (logEnabled) {
            String message = "reportEvent:" + eventName + ",template:" + adCard.getTemplate();
        }
        if (reportEnabled) {
            sendAdReport(adCard, eventName, -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, newReporter);
        }
    }

    /**
     * Runs in order: the reportOnceNew dedupe, then the video progress fill of allClickParams,
     * then the server click event, then the monitor pings when report is true.
     */
    public static void reportClickEvent(AdvertisementCard adCard, boolean report, String clickId,
                                        boolean newReporter, HashMap<String, String> extra,
                                        AllClickParamData allClickParams) {
        if (adCard == null) {
            return;
        }

        // Bit 2 marks a click in the same entry a view uses. Example: an entry already at 1 from a
        // view gives 1 & 2 = 0, so the flag becomes 3 and the click is sent without retry; a
        // second click sees 3 & 2 = 2 and returns.
        if (adCard.reportOnceNew && !TextUtils.isEmpty(adCard.getEx())) {
            String newkey = EncryptUtil.generateMD5(adCard.getEx());
            int flag = (reportedFlags.get(newkey) == null) ? 0 : reportedFlags.get(newkey);
            if ((flag & 0x00_00_00_02) == 0x00_00_00_02) {
                return;
            } else {
                flag = flag | 0x00_00_00_02; //点击
                reportedFlags.put(newkey, flag);
                newReporter = false;
            }
        }
        LogUtils.d("AdvertisementLog", "reportClickEvent ex = " + EncryptUtil.generateMD5(adCard.getEx()) + ",reportOnceNew = " + adCard.reportOnceNew);
        if (logEnabled) {
            String message = "reportEvent:click,template:" + adCard.getTemplate();
        }

        // Progress is filled only for video ads with a positive videoDuration. The duration is
        // given in seconds and turned into milliseconds here.
        if (allClickParams != null && isVideoAd(adCard) && adCard.videoDuration > 0) {
            IVideoData videoData = VideoManager.getInstance().getActivePresenter().getVideoData();
            long currentPos = VideoManager.getInstance().getVideoPlayer().getCurrentPosition();
            long videoDuration = adCard.videoDuration * 1000L;
            // When the active video belongs to this card, a finished video gives the full duration
            // and rate 100; otherwise the current position is used. Example: videoDuration 15
            // gives 15000 ms, and a position of 6000 ms gives a rate of 6000 / 15000 * 100 = 40.
            if (videoData != null && videoData.getCard() instanceof AdvertisementCard && TextUtils.equals(adCard.id, ((Card) videoData.getCard()).id)) {
                if (videoData.isComplete()) {
                    allClickParams.setPDuration(videoDuration).setPRate(100);
                } else {
                    allClickParams.setPDuration(currentPos).setPRate((int) (currentPos * 1.0f / videoDuration * 100.0f));
                }
            } else if (allClickParams.getPRate() < 0) {
                allClickParams.setPDuration(0L).setPRate(0);
            }
            if (adCard.thirdAdData != null) {
                adCard.thirdAdData.setAllClickParams(allClickParams);
            }
        }

        if (reportEnabled) {
            // The caller's extra map is reused and written into.
            Map<String, String> map = (extra != null) ? extra : new HashMap<>();
            if (!TextUtils.isEmpty(clickId)) {
                map.put("clickid", clickId);
            }
            if (!TextUtils.isEmpty(adCard.docSource)) {
                String temp = adCard.docSource;
                try {
                    temp = URLEncoder.encode(temp);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                map.put("doc_source", temp);
            }
            sendAdReport(adCard, "click", -1, null, 0, DeviceInfoUtil.getDeviceId(), map, newReporter);
        }
        // report controls only the monitor pings. Empty clickMonitorUrls end the call here, even
        // for third-party ads that would otherwise report through their tracker.
        if (report) {
            // monitor 为空则直接返回
            if (adCard.clickMonitorUrls == null || adCard.clickMonitorUrls.length == 0) {
                return;
            }
            // Third-party ads report through their tracker; own ads go through AdMonitorHelper
            // with the click parameters filled above.
            if (ThirdAdData.isThirdAd(adCard)) {
                // 第三方广告
                AdvertisementTracker tracker = AdvertisementTracker.create(adCard);
                tracker.reportClickMonitors();
            } else {
                // 自有广告
                AdMonitorHelper.reportClickEvents(adCard.clickMonitorUrls, String.valueOf(adCard.getAid()), allClickParams);
            }
        }
    }

    public static boolean isVideoAd(AdvertisementCard adCard) {
        // True when any of the four template checks matches; null is false.
        return adCard != null &&
                (FeedAdHelper.isVideoAd(adCard) || ContentAdType.isVideoAd(adCard.getTemplate()) || VideoInsertAdType.isVideoAd(adCard.getTemplate()) || AdCardTemplateUtil.isTargetTemplate(adCard));
    }

    public static boolean isDownloadable(AdvertisementCard adCard) {
        // True when any of the four download checks matches.
        return FeedAdHelper.supportDownload(adCard) || isSupportDownload(adCard) ||
                (adCard != null && VideoInsertAdType.isSupportDownload(adCard.getTemplate())) ||
                VineItemAdType.isSupportDownload(adCard.getTemplate());
    }

    public static boolean isSupportDownload(AdvertisementCard adCard) {
        // Null-safe check against the content ad template list.
        if (adCard == null) {
            return false;
        }
        return ContentAdType.isSupportDownload(adCard.getTemplate());
    }

    /**
     * Not sent in the Zixun build.
     */
    public static void reportViewNs(AdvertisementCard adCard) {
        // The view_ns tag passes over the view-only dedupe, the viewId reset and the monitor pings
        // in reportViewEventWithType.
        if (!AdvertisementModule.getInstance().isZixunBuild()) {
            reportViewEventWithType(adCard, "view_ns", true, null);
        }
    }

    public static void reportViewOriginal(AdvertisementCard adCard, HashMap<String, String> extra) {
        // view_original gets the viewId reset but no dedupe or monitors, and sendAdReport copies
        // none of its extra keys.
        reportViewEventWithType(adCard, "view_original", true, extra);
    }

    public static void reportViewWithParams(AdvertisementCard adCard, HashMap<String, String> extra) {
        // Same path as reportViewEvent, with the caller's extra map.
        reportViewEventWithType(adCard, "view", true, extra);
    }

    public static void reportViewEvent(AdvertisementCard adCard) {
        // Full view path: dedupe, viewId reset, server event, then monitor pings.
        reportViewEventWithType(adCard, "view", true, null);
    }

    /**
     * The dedupe applies only to the view type. Between the dedupe and the send, view and
     * view_original get a fresh millisecond viewId when shouldResetViewId is set, so the server
     * report carries the new id.
     */
    public static void reportViewEventWithType(AdvertisementCard adCard, String type, boolean newReporter, HashMap<String, String> extra) {
        if (adCard == null) return;
        if ("view".equals(type) && adCard.reportOnceNew && !TextUtils.isEmpty(adCard.getEx())) {
            String newkey = EncryptUtil.generateMD5(adCard.getEx());
            int flag = (reportedFlags.get(newkey) == null) ? 0 : reportedFlags.get(newkey);
            if ((flag & 0x00_00_00_01) == 0x00_00_00_01) {
                return;
            } else {
                flag = flag | 0x00_00_00_01; //曝光
                reportedFlags.put(newkey, flag);
                newReporter = false;
            }
        }
        LogUtils.d("AdvertisementLog", "reportViewEvent ex = " + EncryptUtil.generateMD5(adCard.getEx()) + ",reportOnceNew = " + adCard.reportOnceNew + ",eventType = " + type);
        if ("view".equals(type) || "view_original".equals(type)) {
            if (adCard.shouldResetViewId) {
                adCard.viewId = System.currentTimeMillis();
            }
        }
        // Monitor eligibility is read before the send. After it, only the view type fires the view
        // monitor URLs, and it skips them when the list is empty or
        // AdMonitorUtil.shouldMonitorView returns true.
        boolean hasPlugin = AdMonitorHelper.shouldReportMonitor(adCard);
        if (!TextUtils.isEmpty(adCard.docSource)) {
            String temp = adCard.docSource;
            try {
                temp = URLEncoder.encode(temp);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            // A caller's extra map receives doc_source directly.
            Map<String, String> map = (extra != null) ? extra : new HashMap<>();
            map.put("doc_source", temp);
            sendAdReport(adCard, type, -1, null, 0, DeviceInfoUtil.getDeviceId(), map, newReporter);
        } else {
            sendAdReport(adCard, type, -1, null, 0, DeviceInfoUtil.getDeviceId(), extra, newReporter);
        }
        if ("view".equals(type) && hasPlugin) {
            // monitor 为空则直接返回
            if (adCard.viewMonitorUrls == null || adCard.viewMonitorUrls.length == 0 || AdMonitorUtil.shouldMonitorView(adCard)) {
                return;
            }
            // The view monitor URLs fire with the boolean argument true, unlike the false used
            // elsewhere here, and the exposure is then recorded through AdExposeManager.
            AdMonitorHelper.reportThirdPartyEvents(adCard.viewMonitorUrls, String.valueOf(adCard.getAid()), true);
            AdExposeManager.recordExpose(adCard);
        }
    }

    public static void openCardDetail(Context context, AdvertisementCard adCard, int type) {
        // Hands the card to the download manager with both flags true and the given type.
        AdDownloadManagerUtil.retreiveNameAnddownloadFile(context, adCard, true, true, type);
    }

    public static boolean isAppAvailable(AdvertisementCard adCard, Context context) {
        // True if the deeplink resolves to an activity or the package is installed; the deeplink
        // is checked first.
        return canResolveDeeplink(adCard.getDeeplinkUrl(), context) || isPackageInstalled(adCard.getPackageName(), context);
    }

    public static boolean canResolveDeeplink(String deeplink, Context context) {
        // http and https links never count as deeplinks. Any other scheme is tested by asking the
        // package manager for default-category activities that handle an ACTION_VIEW intent with
        // that URI.
        if (context != null
                && !TextUtils.isEmpty(deeplink)
                && !TextUtils.equals("http", (Uri.parse(deeplink).getScheme()))
                && !TextUtils.equals("https", (Uri.parse(deeplink).getScheme()))) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deeplink));
            List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return resolveInfo != null && !resolveInfo.isEmpty();
        }
        return false;
    }

    public static boolean isPackageInstalled(String policyPackageName, Context context) {
        // Returns false for a null name or context, and also when the package manager throws
        // NameNotFoundException.
        if (policyPackageName == null || context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            if (pm.getPackageInfo(policyPackageName, 512) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

}
