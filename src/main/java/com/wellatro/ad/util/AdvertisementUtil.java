/*
 * Builds ad event reports for the ad-log service and fires third-party monitor URLs, all through
 * static methods that end in the eight-argument reportEvent. Each public report method packs
 * event-specific values into a map of string values. The core method then picks one API setter by
 * event name, copies a fixed set of keys for that event as customized parameters and dispatches
 * the request; on failure it calls itself once more when needRetry is set. View and click reports
 * share the static adReportHistory map, so cards with reportOnceNew send each of those events at
 * most once while their entry stays in the map. The helpers at the end answer whether an ad's app
 * is installed, whether the ad supports download and whether it is a video ad.
 */
package com.wellatro.ad.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.FeedAdHelper;
import com.wellatro.ad.VideoInsertAdType;
import com.wellatro.ad.VineAdHelper;
import com.wellatro.ad.VineItemAdType;
import com.wellatro.ad.api.AdLogApiFactory;
import com.wellatro.ad.api.BaseAdReportAPI;
import com.wellatro.ad.api.GetAdvertorialInfoApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.download.AdDownloadManagerUtil;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.TencentAdData;
import com.wellatro.ad.thirdad.TencentAdMonitorHelper;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdMonitorHelper;
import com.wellatro.ad.umsdk.UmSdkManager;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertisementUtil {
    /**
     * Both flags are set once, when the class loads, from whether the tag is loggable at INFO, so
     * a later change of log level has no effect unless a caller reassigns these public fields.
     */
    public static boolean reportLogEnabled = Log.isLoggable("YdLogAdvertisement", android.util.Log.INFO);
    public static boolean logEnabled = Log.isLoggable("YdLogAdvertisement", android.util.Log.INFO);

    /**
     * Global switch read by the four-argument reportEvent, reportReserveEvent, reportClickEvent
     * and reportVideoClickEvent before they send to the ad log; other senders, such as
     * reportViewEvent, call the core reportEvent directly and ignore it, and click monitor URLs
     * are fired even when it is false.
     */
    public static boolean mbReportAdEvent = true;

    public static String mClientIp = null;

    /**
     * Delegates with no extra parameters; the four-argument form below does the null check and the
     * mbReportAdEvent gate.
     */
    public static void reportEvent(AdvertisementCard advertisement, String eventName,
                                   boolean NeedRetry) {
        reportEvent(advertisement, eventName, NeedRetry, null);
    }


    /**
     * A null card sends nothing, and so does a false mbReportAdEvent; otherwise the report goes
     * out with duration -1, no landing page, retry count 0 and the device UUID, the default
     * argument set that most report methods in this class pass to the core method.
     */
    public static void reportEvent(AdvertisementCard advertisement, String eventName,
                                   boolean NeedRetry, HashMap<String, String> extendParameters) {
        if (advertisement == null) {
            return;
        }
        if(logEnabled) {
            String log = "reportEvent:" + eventName + ",template:" + advertisement.getTemplate();
        }

        if (mbReportAdEvent) {
            reportEvent(advertisement, eventName, -1, null, 0, DeviceInfoUtil.getYdUUID(), extendParameters, NeedRetry);
        }
    }

    /**
     * Report flags keyed by the MD5 of AdvertisementCard.getEx(): bit 0x01 is set once a view has
     * been sent and bit 0x02 once a click has been sent, so a key holding 3 has had both. Only
     * cards with reportOnceNew and a non-empty ex read or update it, and nothing in this class
     * removes entries, so the map grows by one key for each distinct ex.
     */
    public static HashMap<String, Integer> adReportHistory = new HashMap<>();

    /**
     * Shorthand for a retried "view" report with no extra parameters.
     */
    public static void reportViewEvent(AdvertisementCard advertisement) {
        reportViewEvent(advertisement, "view", true, null);
    }

    public static void reportViewEvent(AdvertisementCard advertisement, HashMap<String, String> extendParameters) {
        reportViewEvent(advertisement, "view", true, extendParameters);
    }

    /**
     * Serves the view-like events "view", "view_ns" and "view_original"; de-duplication, the
     * viewId reset and the third-party monitor fire each apply to a narrower set of names, as the
     * steps below show. Reporting goes straight to the core reportEvent, so mbReportAdEvent does
     * not stop it.
     */
    public static void reportViewEvent(AdvertisementCard advertisement, String eventName,
                                       boolean NeedRetry, HashMap<String, String> extendParameters) {
        if (advertisement == null) {
            return;
        }
        // Only a "view" for a card with reportOnceNew is de-duplicated; a card whose ex is empty
        // skips the check and is reported on every call.
        if (TextUtils.equals(eventName, "view") && advertisement.reportOnceNew) {
            if (!TextUtils.isEmpty(advertisement.getEx())) {
                String adExKey = EncryptUtil.generateMD5(advertisement.getEx());
                // A missing key counts as 0, so the first view of an ex finds bit 0x01 clear; a
                // stored 2 (click only) also gives 2 & 0x01 = 0 and lets the view through.
                int reportedHistoryFlag = adReportHistory.get(adExKey) == null ? 0 : adReportHistory.get(adExKey);
                if ((reportedHistoryFlag & 0x01) == 1) {
                    // view事件上报过，不需要再上报
                    return;
                } else {
                    // 没有上报过view，先上报，再标记view已上报
                    NeedRetry = false;
                    // The bit is stored before the send result is known, and retry was turned off
                    // just above, so a lost first request is not sent again while later views stay
                    // suppressed; a stored 2 becomes 3 here.
                    reportedHistoryFlag = reportedHistoryFlag | 0x01;
                    adReportHistory.put(adExKey, reportedHistoryFlag);
                }
            }
        }

        // Logs the MD5 of ex, the same value used as the history key, so log lines can be matched
        // against adReportHistory entries.
        LogUtils.d("AdvertisementLog", "reportViewEvent ex = " + EncryptUtil.generateMD5(advertisement.getEx()) +
                ",reportOnceNew = " + advertisement.reportOnceNew + ",eventType = " + eventName);
        // view 和 view_original 事件在需要时重新生成 viewId
        if (TextUtils.equals(eventName, "view") || TextUtils.equals(eventName, "view_original")) {
            // For view and view_original only, and only when the card asks for it, viewId is
            // stamped from the wall clock in milliseconds before the report is built, so anything
            // reading viewId from the card during this call sees the new value.
            if (advertisement.shouldResetViewId) {
                advertisement.viewId = System.currentTimeMillis();
            }
        }

        // Asked up front and used only at the end, for a plain "view", to decide whether the
        // card's view monitor URLs are fired.
        boolean shouldReportMonitor = AdMonitorHelper.shouldReportMonitor(advertisement);

        // doc_source is encoded with the single-argument URLEncoder.encode; if encoding throws,
        // the raw value is sent instead. A caller-supplied map is written into, so the caller sees
        // the added doc_source key afterwards, and a null map is replaced by a new one.
        if (!TextUtils.isEmpty(advertisement.docSource)) {
            String docSource = advertisement.docSource;
            try {
                docSource = URLEncoder.encode(docSource);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            if (extendParameters == null) {
                extendParameters = new HashMap<>();
            }
            extendParameters.put("doc_source", docSource);
        }

        // Called on the core method directly rather than on the shorter overloads, so it runs even
        // when mbReportAdEvent is false.
        reportEvent(advertisement, eventName, -1, null, 0, DeviceInfoUtil.getYdUUID(), extendParameters, NeedRetry);

        // Third-party view monitors fire only for the plain "view" event, only when the card has
        // URLs and only when UmSdkManager.canUseUmSdk returns false; in that case the exposure is
        // also recorded through AdExposeDbUtil. This is the only call in the class that passes
        // true as the last argument of reportThirdPartyEvents.
        if (TextUtils.equals(eventName, "view") && shouldReportMonitor) {
            if (advertisement.viewMonitorUrls != null && advertisement.viewMonitorUrls.length > 0) {
                if (!UmSdkManager.canUseUmSdk(advertisement)) {
                    AdMonitorHelper.reportThirdPartyEvents(advertisement.viewMonitorUrls, String.valueOf(advertisement.getAid()), true);
                    AdExposeDbUtil.updateAdExpose(advertisement);
                }
            }
        }
    }

    /**
     * Sends nothing when AdvertisementModule reports isZixunBuild; otherwise a retried "view_ns",
     * which skips de-duplication and the viewId reset because those test other event names.
     */
    public static void reportViewNSEvent(AdvertisementCard advertisement) {
        if (!AdvertisementModule.getInstance().isZixunBuild()) {
            reportViewEvent(advertisement, "view_ns", true, null);
        }

    }

    /**
     * "view_original" is not de-duplicated but does refresh viewId when shouldResetViewId is set;
     * the core method has no custom parameter branch for this name, so keys in extendParameters,
     * doc_source included, are not added as customized parameters.
     */
    public static void reportViewOriginalEvent(AdvertisementCard advertisement, HashMap<String, String> extendParameters) {
        reportViewEvent(advertisement, "view_original", true, extendParameters);
    }

    /**
     * Defaults to also sending the ad-log "view" event.
     */
    public static void reportThirdAdViewEvent(AdvertisementCard card) {
        reportThirdAdViewEvent(card, true);
    }

    /***
     * 上报第三方广告view事件
     */
    public static void reportThirdAdViewEvent(AdvertisementCard card, boolean shouldSendDotViewEvent) {
        if (card == null){
            return;
        }

        // The helper is built from the card once and used both for the gate here and for firing
        // the URLs at the end.
        ThirdAdMonitorHelper thirdAdMonitorHelper = ThirdAdMonitorHelper.newInstance(card);
        if (!thirdAdMonitorHelper.shouldReportView()){
            return;
        }

        // SDK-type ads pass this check without view URLs, so they reach the final
        // reportThirdPartyEvents call with whatever viewMonitorUrls holds.
        if (!ThirdAdData.isTencentSDKAd(card)) {
            // 非腾讯SDK广告没有view监测链时不上报
            if (card.viewMonitorUrls == null || card.viewMonitorUrls.length == 0) {
                return;
            }
        }

        // 上报过了就不再上报了
        boolean NeedRetry = true;
        // Uses the same bit 0x01 as reportViewEvent, so a view sent through either method blocks
        // the other for the same ex; a blocked call returns here and also fires no monitor URLs.
        if (card.reportOnceNew) {
            if (!TextUtils.isEmpty(card.getEx())) {
                String adExKey = EncryptUtil.generateMD5(card.getEx());
                int reportedHistoryFlag = adReportHistory.get(adExKey) == null ? 0 : adReportHistory.get(adExKey); //没读到就置0
                if ((reportedHistoryFlag & 0x01) == 1) {
                    // view事件上报过啦，不需要再上报
                    return;
                } else {
                    // 没有上报过view，先上
                    NeedRetry = false; //不再重试
                    reportedHistoryFlag = reportedHistoryFlag | 0x01; //置位
                    adReportHistory.put(adExKey, reportedHistoryFlag);
                }
            }
        }

        // With doc_source the core method is called directly with the retry value computed above;
        // without it the call goes through the three-argument overload, which also checks
        // mbReportAdEvent.
        if (shouldSendDotViewEvent) {
            if (!TextUtils.isEmpty(card.docSource)) {
                String docSource = card.docSource;
                try {
                    docSource = URLEncoder.encode(docSource);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                Map<String, String> extendParameters = new HashMap<>();
                extendParameters.put("doc_source", docSource);
                reportEvent(card, "view", -1, null,
                        0, DeviceInfoUtil.getYdUUID(), extendParameters, NeedRetry);
            } else {
                reportEvent(card, "view", NeedRetry);
            }
        }
        thirdAdMonitorHelper.reportThirdPartyEvents(card.viewMonitorUrls);
    }

    /**
     * Both values go into the map under "dr" and "reason", which the core method reads back for
     * setDislikeEvent; a null card sends nothing.
     */
    public static void reportDislikeEvent(AdvertisementCard advertisement,
                                          String reasons,
                                          String reasonsCode) {
        if (advertisement != null) {
            Map<String, String> extendParameters = new HashMap<>();
            extendParameters.put("dr", reasons);
            extendParameters.put("reason", reasonsCode);
            reportEvent(advertisement, "dislike", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    /**
     * Only a News card whose businesssType is 1 triggers a request: GetAdvertorialInfoApi is
     * dispatched for the card id, and the returned URLs are fired as third-party monitors under
     * that id. A null card or any other card type does nothing.
     */
    public static void reportAdvertorialClickEvent(Context ctx, @Nullable final Card card){
        if (card == null){
            return;
        }
        if (card instanceof News){
            News newsCard = (News) card;
            if (newsCard.businesssType != 1){
                return;
            }
            ctx = ctx.getApplicationContext();

            GetAdvertorialInfoApi getAdvertorialInfoApi = new GetAdvertorialInfoApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    // Both the task result and the API's own result must succeed before any URL is
                    // fired; a failure is dropped with no retry.
                    if (task.getResult().isSuccessful()){
                        GetAdvertorialInfoApi getAdvertorialInfoApi = (GetAdvertorialInfoApi) task;
                        if (getAdvertorialInfoApi.getAPIResult().isSuccessful()){
                            AdMonitorHelper.reportThirdPartyEvents(getAdvertorialInfoApi.getUrlStrings(), card.id, false);
                        }
                    }
                }
            });
            getAdvertorialInfoApi.setDocId(card.id);
            getAdvertorialInfoApi.dispatch();
        }
    }


    /**
     * Only a non-empty name, phone and click id are added; the core method reads these same keys
     * plus doc_source back for "reserve" and adds each non-empty one as a customized parameter.
     */
    public static void reportReserveEvent(AdvertisementCard advertisement,
                                          String clientName, String clientPhone, String clickId) {
        if (advertisement == null) {
            return;
        }

        if(logEnabled) {
            String log = "reportEvent:" + "reserve" + ",template:" + advertisement.getTemplate();
        }

        if (mbReportAdEvent) {
            Map<String, String> extendParameters = new HashMap<>();
            if (!TextUtils.isEmpty(clientName)) {
                extendParameters.put("clientname", clientName);
            }
            if (!TextUtils.isEmpty(clientPhone)) {
                extendParameters.put("clientphone", clientPhone);
            }
            if (!TextUtils.isEmpty(clickId)) {
                extendParameters.put("clickid", clickId);
            }

            if (!TextUtils.isEmpty(advertisement.docSource)) {
                String docSource = advertisement.docSource;
                try {
                    docSource = URLEncoder.encode(docSource);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                extendParameters.put("doc_source", docSource);
            }
            reportEvent(advertisement, "reserve", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    /**
     * Sent through the core method with retry whatever mbReportAdEvent says; "app_market_success"
     * has no setter branch there, so a null card goes to setBaseParam.
     */
    public static void reportOpenMarketEvent(AdvertisementCard advertisement) {
        reportEvent(advertisement, "app_market_success", -1, null,
                0, DeviceInfoUtil.getYdUUID(), null,true);
    }

    /**
     * Turns the touch geometry in ClickData into the placeholder-named keys that the core method
     * copies for "click" events; with null clickData the map stays null and reportClickEvent adds
     * only clickid and doc_source. Retry is requested here, but reportClickEvent turns it off for
     * the first click of a reportOnceNew card.
     */
    public static void reportTencentClickEvent(AdvertisementCard card, boolean needReportExposureMonitor,
                                               String clickType, ClickData clickData, AllClickParamData params) {
        HashMap<String, String> ext = null;
        if (clickData != null) {
            ext = new HashMap<>();
            //腾讯的自定义动作
            ext.put("__WIDTH__", String.valueOf(clickData.getWidth()));
            ext.put("__HEIGHT__", String.valueOf(clickData.getHeight()));
            ext.put("__DOWN_X__", String.valueOf(clickData.getDownX()));
            ext.put("__DOWN_Y__", String.valueOf(clickData.getDownY()));
            ext.put("__UP_X__", String.valueOf(clickData.getUpX()));
            ext.put("__UP_Y__", String.valueOf(clickData.getUpY()));
            // click_type is added only when non-empty, matching the emptiness test the core method
            // applies when copying it.
            if (!TextUtils.isEmpty(clickData.getClickType())) {
                ext.put("click_type", String.valueOf(clickData.getClickType()));
            }

        }
        reportClickEvent(card, needReportExposureMonitor, clickType, true,
                ext, params);

    }

    /**
     * Passes an empty map when clickData is present and null otherwise; both give the same report,
     * because reportClickEvent creates a map when handed null.
     */
    public static void reportVivoClickEvent(AdvertisementCard card, boolean needReportExposureMonitor,
                                            String clickType, ClickData clickData, AllClickParamData params){
        HashMap<String, String> ext = null;
        if (clickData != null) {
            ext = new HashMap<>();
            //VIVO的自定义动作目前为空
        }
        reportClickEvent(card, needReportExposureMonitor, clickType, true,
                ext, params);

    }

    /**
     * Adds only the two offset keys and click_type, all of which the core method's click branch
     * copies.
     */
    public static void report360AdClickEvent(AdvertisementCard card, boolean needReportExposureMonitor,
                                             String clickType, ClickData clickData, AllClickParamData params) {
        HashMap<String, String> ext = null;
        if (clickData != null) {
            ext = new HashMap<>();
            //360的自定义动作
            ext.put("__OFFSET_X__", String.valueOf(clickData.getOffsetX()));
            ext.put("__OFFSET_Y__", String.valueOf(clickData.getOffsetY()));
            if (!TextUtils.isEmpty(clickData.getClickType())) {
                ext.put("click_type", String.valueOf(clickData.getClickType()));
            }

        }
        reportClickEvent(card, needReportExposureMonitor, clickType,
                true, ext, params);
    }

    /***
     *
     * @param card 待上报点击的卡片
     * @param needReportExposureMonitor 是否需要上报点击监测链
     * @param clickType 点击id
     * @param needRetry 是否需要重发
     * @param extendParameters 额外的参数
     * @param allClickParamData 所有点击变量的封装类
     */
    public static void reportClickEvent(AdvertisementCard card, boolean needReportExposureMonitor,
                                        String clickType, boolean needRetry, HashMap<String, String> extendParameters,
                                        AllClickParamData allClickParamData) {
        if (card == null) {
            return;
        }
        // Clicks use bit 0x02 of the same history, independent of the view bit: a stored 1 gives 1
        // & 0x02 = 0, so the click is sent, retry is turned off and 3 is stored.
        if (card.reportOnceNew) {
            if(!TextUtils.isEmpty(card.getEx())) {
                String adExKey = EncryptUtil.generateMD5(card.getEx());
                int reportedHistoryFlag = adReportHistory.get(adExKey) == null? 0 : adReportHistory.get(adExKey);
                if ((reportedHistoryFlag & 0x02)==2) {
                    //click事件上报过啦，不需要再上报
                    return;
                } else {
                    //没有上报过click，先上
                    needRetry = false;
                    reportedHistoryFlag = reportedHistoryFlag | 0x02;
                    adReportHistory.put(adExKey, reportedHistoryFlag);
                }
            }
        }

        LogUtils.d("AdvertisementLog", "reportClickEvent ex = " + EncryptUtil.generateMD5(card.getEx()) +
                ",reportOnceNew = " + card.reportOnceNew);

        if(logEnabled) {
            String log = "reportEvent:" + "click" + ",template:" + card.getTemplate();
        }

        //上报视频广告的播放进度
        if (allClickParamData != null && isVideoAd(card) && card.videoDuration > 0) {
            // Reads the active presenter and player from VideoManager before knowing whether they
            // belong to this card; the values are used only if the id check below matches.
            IVideoData activeVideoData = VideoManager.getInstance().getActivePresenter().getVideoData();
            long realCurrentPosition = VideoManager.getInstance().getVideoPlayer().getCurrentPosition();
            long videoDuration = card.videoDuration * 1000L;
            // The active video counts only when its card is an AdvertisementCard with the same id
            // as the clicked card.
            if (activeVideoData != null
                    && activeVideoData.getCard() instanceof AdvertisementCard
                    && TextUtils.equals(card.id, activeVideoData.getCard().id)) {
                // A finished video reports the full duration and rate 100; otherwise the rate is
                // the position as a percentage of the duration, e.g. videoDuration 30 becomes
                // 30000 and position 12345 gives 12345 / 30000 * 100 = 41.15, cut to 41 by the int
                // cast.
                if (activeVideoData.isComplete()) {
                    // 播完的话，现进度先设置为总时长，对应进度比设置为100
                    allClickParamData.setPDuration(videoDuration).setPRate(100);
                } else {
                    // 如果没有播完，则把当前播放时间对应的进度放进去
                    allClickParamData.setPDuration(realCurrentPosition).setPRate((int) ((float) realCurrentPosition * 1.0f / videoDuration * 100));
                }
            } else {
                // 如果没有播放，并且没有值
                if (allClickParamData.getPRate() < 0) {
                    // When another video is active, a rate the caller already set is kept; only a
                    // negative rate causes duration and rate to be zeroed.
                    allClickParamData.setPDuration(0).setPRate(0);
                }
            }

            // The updated params are also stored on the card's thirdAdData, so third-party
            // reporting for this card holds the same progress values.
            if (null != card.thirdAdData) {
                card.thirdAdData.setAllClickParams(allClickParamData);
            }
        }



        // A caller-supplied map is written into directly, so it gains clickid and doc_source; when
        // the switch is off, neither the map nor the ad log is touched.
        if (mbReportAdEvent) {
            // 添加额外的参数：点击id和doc_source
            Map<String, String> ext = extendParameters;
            if (extendParameters == null) {
                ext = new HashMap<>();
            }

            if (!TextUtils.isEmpty(clickType)) {
                ext.put("clickid", clickType);
            }

            if (!TextUtils.isEmpty(card.docSource)) {
                String docSource = card.docSource;
                try {
                    docSource = URLEncoder.encode(docSource);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                ext.put("doc_source", docSource);
            }

            // 对广告上报adLog
            reportEvent(card, "click", -1, null, 0,
                    DeviceInfoUtil.getYdUUID(), ext, needRetry);
        }


        // Click monitors do not depend on mbReportAdEvent or on the ad-log outcome: third-party
        // ads delegate to ThirdAdMonitorHelper, others go to AdMonitorHelper together with
        // allClickParamData and its progress values. A click blocked by de-duplication returned
        // earlier and fires no monitors.
        if (needReportExposureMonitor){
            //上报广告点击
            if (card.clickMonitorUrls != null && card.clickMonitorUrls.length > 0) {
                if(ThirdAdData.isThirdAd(card)){
                    ThirdAdMonitorHelper.newInstance(card).reportClickMonitorUrls();
                }else{
                    AdMonitorHelper.reportClickEvents(card.clickMonitorUrls, String.valueOf(card.getAid()),
                            allClickParamData);
                }
            }
        }
    }



    /**
     * Same shape as reserve but with only clickid and doc_source; the core method handles
     * "video_click" in the click branch, so it copies the same keys as a click.
     */
    public static void reportVideoClickEvent(AdvertisementCard advertisement,
                                             String clickId) {
        if (advertisement == null) {
            return;
        }

        if(logEnabled) {
            String log = "reportEvent:" + "video_click" + ",template:" + advertisement.getTemplate();
        }

        if (mbReportAdEvent) {
            Map<String, String> extendParameters = new HashMap<>();
            if (!TextUtils.isEmpty(clickId)) {
                extendParameters.put("clickid", clickId);
            }

            if (!TextUtils.isEmpty(advertisement.docSource)) {
                String docSource = advertisement.docSource;
                try {
                    docSource = URLEncoder.encode(docSource);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                extendParameters.put("doc_source", docSource);
            }
            reportEvent(advertisement, "video_click", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    // 上报开屏失败的原因
    public static void reportSplashFailEvent(List<String> failedReasons, String splashType) {
        // A null or empty list sends nothing.
        if (failedReasons == null || failedReasons.size() < 1) {
            return;
        }

        // Joins reasons with commas and drops the trailing one: ["a", "b"] builds "a,b," and
        // substring(0, length - 1) gives "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        for (String reason : failedReasons) {
            stringBuilder.append(reason).append(',');
        }

        Map<String, String> extendParameters = new HashMap<>();
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            extendParameters.put("fail_reason", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
        }
        extendParameters.put("splash_type", splashType);
        // Sent with no card; the core method's "fail" branch reads fail_reason and splash_type
        // back into setSplashFailedReasons.
        reportEvent(null, "fail", -1, null,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
    }

    /**
     * Fires only the card's click monitor URLs, with no ad-log event and no de-duplication; a null
     * or empty URL array does nothing.
     */
    public static void reportSimpleClickMonitors(AdvertisementCard advertisement) {
        if (advertisement == null) {
            return;
        }

        if(logEnabled) {
            String log = "reportEvent:" + "click" + ",template:" + advertisement.getTemplate();
        }

        String[] cns = advertisement.clickMonitorUrls;
        if (cns != null && cns.length > 0) {
            AdMonitorHelper.reportThirdPartyEvents(cns, String.valueOf(advertisement.getAid()), false);
        }
    }

    /**
     * Retried by default; duration and the landing page URL reach setLandingPageEvent in the core
     * method rather than being added as customized parameters.
     */
    public static void reportLandingPageEvent(AdvertisementCard advertisement,
                                              long duration, String landingPage) {
        reportLandingPageEvent(advertisement, duration, landingPage, true);
    }

    public static void reportLandingPageEvent(AdvertisementCard advertisement,
                                              long duration, final String landingPage, boolean needRetry) {
        if(logEnabled) {
            String log = "reportLandingPageEvent:" + "landing_page" + ", template=" + advertisement.getTemplate() + " ,URL =" + landingPage;
        }

        reportEvent(advertisement, "landing_page", duration, landingPage,
                0, DeviceInfoUtil.getYdUUID(), null,needRetry);
    }

    /**
     * stayTime travels as the string parameter "stay_time"; "stay" has no setter branch in the
     * core method, so the card goes through setAdInputs, which receives only the card, the event
     * name and the UUID.
     */
    public static void reportLandingPageStayEvent(AdvertisementCard advertisement,
                                                  long duration, final String landingPage, long stayTime) {
        if(logEnabled) {
            String log = "reportLandingPageStayEvent:" + "stay" + ", template=" + advertisement.getTemplate() + " ,URL =" + landingPage + " ,stayTime=" + stayTime;
        }
        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("stay_time", String.valueOf(stayTime));
        reportEvent(advertisement, "stay", duration, landingPage,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
    }

    /**
     * otype travels as a string and the core method's launch branch copies it back under "otype".
     */
    public static void reportAppLaunchStartEvent(AdvertisementCard advertisement, int otype) {
        if (advertisement != null) {
            Map<String, String> extendParameters = new HashMap<>();
            extendParameters.put("otype", String.valueOf(otype));
            reportEvent(advertisement, "app_launch_start", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    /**
     * When the card has no apkOpenMonitorUrls they are filled from getAlsMonitorUrlStr and stored
     * on the card, so later calls reuse the converted array; the monitors then fire before the
     * ad-log event.
     */
    public static void reportAppLaunchSuccessEvent(AdvertisementCard advertisement, int otype) {
        if (advertisement != null) {
            if (advertisement.apkOpenMonitorUrls == null || advertisement.apkOpenMonitorUrls.length == 0) {
                // 没有此字段时使用ALS字段
                advertisement.apkOpenMonitorUrls = AdvertisementCard.convertStringArray(advertisement.getAlsMonitorUrlStr());
            }
            if (advertisement.apkOpenMonitorUrls != null && advertisement.apkOpenMonitorUrls.length > 0) {
                AdMonitorHelper.reportThirdPartyEvents(advertisement.apkOpenMonitorUrls, String.valueOf(advertisement.getAid()), false);
            }

            Map<String, String> extendParameters = new HashMap<>();
            extendParameters.put("otype", String.valueOf(otype));
            reportEvent(advertisement, "app_launch_success", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    /**
     * A null card sends nothing; otype is copied back by the same launch branch as the start and
     * success events.
     */
    public static void reportAppLaunchFailEvent(AdvertisementCard advertisement, int otype) {
        if (advertisement != null) {
            Map<String, String> extendParameters = new HashMap<>();
            extendParameters.put("otype", String.valueOf(otype));
            reportEvent(advertisement, "app_launch_fail", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    /**
     * A null card sends nothing; with a null map the core method's "skip" branch is not entered
     * and no skip_time is added.
     */
    public static void reportSkipEvent(AdvertisementCard advertisement) {
        if (logEnabled) {
            String log = "reportEvent:" + "skip";
        }

        if (advertisement != null) {
            reportEvent(advertisement, "skip", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), null, true);
        }
    }

    public static void reportSlideEvent(AdvertisementCard advertisement) {
        if (logEnabled) {
            String log = "reportEvent:" + "slide";
        }

        if (advertisement != null) {
            reportEvent(advertisement, "slide", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), null, true);
        }
    }

    /**
     * An empty skipTime leaves the map null, which makes the report identical to reportSkipEvent.
     */
    public static void reportSkipEventWithTime(AdvertisementCard advertisement, String skipTime) {
        if (logEnabled) {
            String log = "reportEvent:" + "skip";
        }

        if (advertisement != null) {
            Map<String, String> extendParameters = null;
            if(!TextUtils.isEmpty(skipTime)) {
                extendParameters = new HashMap<>();
                extendParameters.put("skip_time", skipTime);
            }
            reportEvent(advertisement, "skip", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
        }
    }

    /**
     * An empty target page sends nothing; share_source is written with String.valueOf so the core
     * method can parse it back to an Integer for setShareEvent.
     */
    public static void reportShareEvent(AdvertisementCard advertisement,
                                        long duration, final String shareTargetPage, int shareSource) {
        if (TextUtils.isEmpty(shareTargetPage)) {
            return;
        }

        if(logEnabled) {
            String log = "reportShareEvent:" + "share" + ", template=" + advertisement.getTemplate() + " ,share_source =" + shareSource;
        }
        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("share_source", String.valueOf(shareSource));

        reportEvent(advertisement, "share", duration, shareTargetPage,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
    }

    /**
     * Sent without retry; the whole map goes to setSplashTime, and the SplashScreenConfig takes
     * the card position, which compiles only because it is an AdvertisementCard subtype.
     */
    public static void reportSplashTimeEvent(Map<String, String> extendParameters, SplashScreenConfig splashScreenConfig) {
        reportEvent(splashScreenConfig, "splashtime", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), extendParameters, false);
    }

    /**
     * Sent with no card and a null UUID, unlike the other reports; the core method's "back" branch
     * passes only back_source to setBackEvent.
     */
    public static void reportBackEvent(@NonNull String backSource) {
        if (TextUtils.isEmpty(backSource)) {
            return;
        }

        if(logEnabled) {
            String log = "reportEvent:" + "back" + ",back_source:" + backSource;
        }
        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("back_source", backSource);
        reportEvent(null, "back", -1, null,
                0, null, extendParameters, true);
    }

    /**
     * The ad-log event goes first, then monitors: an ad type of 0 from ThirdAdData.getAdType uses
     * the card's startDownloadMonitorUrls with the flag from isGoatDebugAd, any other type asks
     * ThirdAdMonitorHelper for its URLs for "app_start_download".
     */
    public static void reportAppStartDownload(AdvertisementCard advertisement, int downloadSource) {
        if(logEnabled) {
            String log = "reportEvent:" + "app_start_download" + ",download_source:" + downloadSource;
        }

        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("app_download_source", String.valueOf(downloadSource));
        reportEvent(advertisement, "app_start_download", -1, null,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);

        if (0 == ThirdAdData.getAdType(advertisement)) {
            AdMonitorHelper.reportThirdPartyEvents(advertisement.startDownloadMonitorUrls,
                    String.valueOf(advertisement.getAid()), false, isGoatDebugAd(advertisement));
        } else {
            ThirdAdMonitorHelper thirdAdMonitorHelper = ThirdAdMonitorHelper.newInstance(advertisement);
            thirdAdMonitorHelper.reportThirdPartyEvents(thirdAdMonitorHelper.getDownloadMonitorUrl("app_start_download"));
        }
    }

    //上报开始安装事件
    public static void reportAppStartInstall(AdvertisementCard advertisement, int installSource) {

        // Only non-third-party ads report install start; third-party ads and null cards get
        // neither the ad-log event nor monitors.
        if (advertisement != null && !ThirdAdData.isThirdAd(advertisement)) {
            if (logEnabled) {
                String log = "reportEvent:" + "app_start_install" + ",install_source:" + installSource;
            }

            Map<String, String> extendParameters = new HashMap<>();
            extendParameters.put("app_install_source", String.valueOf(installSource));
            reportEvent(advertisement, "app_start_install", -1, null,
                    0, DeviceInfoUtil.getYdUUID(), extendParameters, true);

            AdMonitorHelper.reportThirdPartyEvents(advertisement.startInstallMonitorUrls,
                    String.valueOf(advertisement.getAid()), false, isGoatDebugAd(advertisement));
        }
    }

    /**
     * Shares the core method's download branch with start and cancel, which parses
     * app_download_source back to an Integer.
     */
    public static void reportAppDownloadPause(AdvertisementCard advertisement, int downloadSource) {
        if (advertisement == null) {
            return;
        }

        if(logEnabled) {
            String log = "reportEvent:" + "app_download_pause" + ",download_source:" + downloadSource;
        }

        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("app_download_source", String.valueOf(downloadSource));
        reportEvent(advertisement, "app_download_pause", -1, null,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
    }

    /**
     * A null card sends nothing; the source is written as a string for the same download branch.
     */
    public static void reportAppDownloadCancel(AdvertisementCard advertisement, int downloadSource) {
        if (advertisement == null) {
            return;
        }

        if(logEnabled) {
            String log = "reportEvent:" + "app_download_cancel" + ",download_source:" + downloadSource;
        }
        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("app_download_source", String.valueOf(downloadSource));
        reportEvent(advertisement, "app_download_cancel", -1, null,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
    }

    /**
     * Monitors fire before the ad-log event here, the reverse of reportAppStartDownload; the
     * ad-type choice between card URLs and the helper is the same.
     */
    public static void reportAppDownloadSuccess(AdvertisementCard advertisement) {
        if (0 == ThirdAdData.getAdType(advertisement)) {
            AdMonitorHelper.reportThirdPartyEvents(advertisement.finishDownloadMonitorUrls,
                    String.valueOf(advertisement.getAid()), false, isGoatDebugAd(advertisement));
        } else {
            ThirdAdMonitorHelper thirdAdMonitorHelper = ThirdAdMonitorHelper.newInstance(advertisement);
            thirdAdMonitorHelper.reportThirdPartyEvents(thirdAdMonitorHelper.getDownloadMonitorUrl("app_download_success"));
        }

        reportEvent(advertisement, "app_download_success", -1, null,
                0, DeviceInfoUtil.getYdUUID(),null, true);
    }

    public static void reportAppInstallSuccess(AdvertisementCard advertisement) {

        // The aid is added on the first call and any later call for the same aid returns early, so
        // each aid is reported once while it stays in installAdList; a failed send gets only the
        // core method's single retry.
        if (AdDownloadUtil.installAdList.contains(advertisement.getAid())) {
            return;
        } else {
            AdDownloadUtil.installAdList.add(advertisement.getAid());
        }

        if (0 == ThirdAdData.getAdType(advertisement)) {
            AdMonitorHelper.reportThirdPartyEvents(advertisement.finishInstallMonitorUrls,
                    String.valueOf(advertisement.getAid()), false, isGoatDebugAd(advertisement));
        } else {
            ThirdAdMonitorHelper thirdAdMonitorHelper = ThirdAdMonitorHelper.newInstance(advertisement);
            thirdAdMonitorHelper.reportThirdPartyEvents(thirdAdMonitorHelper.getDownloadMonitorUrl("app_install_success"));
        }

        // After a successful send of this event, the core method's listener saves the
        // AD_APP_INSTALL_CHECK time.
        reportEvent(advertisement, "app_install_success", -1, null, 0,
                DeviceInfoUtil.getYdUUID(),null, true);
    }

    /**
     * 是否是小羊调试广告（ex 以 goat_debug_ 开头）
     * @param adv 广告
     */
    public static boolean isGoatDebugAd(AdvertisementCard adv) {
        // False for a null card or empty ex; true only when ex starts with the exact prefix
        // "goat_debug_". The result is the fourth argument to
        // AdMonitorHelper.reportThirdPartyEvents for the download and install monitors.
        return adv != null && !TextUtils.isEmpty(adv.getEx()) && adv.getEx().startsWith("goat_debug_");
    }

    //上报方向
    public static void reportAppInstallPopup(AdvertisementCard advertisement, String direction) {
        // direction is read back by the core method's "app_install_popup" branch for
        // setAppInstallPopupEvent.
        Map<String, String> extendParameters = new HashMap<>();
        extendParameters.put("direction", direction);
        reportEvent(advertisement, "app_install_popup", -1, null,
                0, DeviceInfoUtil.getYdUUID(), extendParameters, true);
    }

    /**
     * Ads for which ThirdAdData.isTencentAd holds fire video monitors through their own helper on
     * video_end, video_finish or video_fail and add play data to the map; otherwise only
     * non-third-party ads fire monitors, playMonitorUrls on video_start and finishMonitorUrls on
     * video_finish. Every non-null card then sends the ad-log event with retry.
     */
    public static void reportVideoEvent(AdvertisementCard advertisement, String videoEvent, Map<String, String> map) {
        if (advertisement == null){
            return;
        }

        String aid = String.valueOf(advertisement.getAid());
        if (ThirdAdData.isTencentAd(advertisement)
                && (TextUtils.equals(videoEvent, "video_end")
                || TextUtils.equals(videoEvent, "video_finish")
                || TextUtils.equals(videoEvent, "video_fail"))){
            // 腾讯广告在这几个视频状态下上报视频监测链
            new TencentAdMonitorHelper(advertisement)
                    .reportVideoMonitorUrls();

            //视频上报附带播放参数
            if(null!=advertisement.thirdAdData){
                // The cast relies on a qualifying ad's thirdAdData holding that type. A caller's
                // map is written into and a null one replaced; the core method copies these keys
                // only for video_end and video_finish, so for video_fail they are not added.
                TencentAdData tencentAdData = (TencentAdData) advertisement.thirdAdData;
                TencentAdData.VideoPlayData  videoPlayData =tencentAdData.getVideoData();
                if(null!=videoPlayData){
                    if(map==null){
                        map=new HashMap<>();
                    }
                    map.put("__VIDEO_TIME__", String.valueOf(videoPlayData.getVideoTime()));
                    map.put("__BEGIN_TIME__", String.valueOf(videoPlayData.getBeginTime()));
                    map.put("__END_TIME__", String.valueOf(videoPlayData.getEndTime()));
                    map.put("__PLAY_FIRST_FRAME__", String.valueOf(videoPlayData.getPlayFirstFrame()));
                    map.put("__PLAY_LAST_FRAME__", String.valueOf(videoPlayData.getPlayLastFrame()));
                    map.put("__SCENE__", String.valueOf(videoPlayData.getScene()));
                    map.put("__TYPE__", String.valueOf(videoPlayData.getType()));
                    map.put("__BEHAVIOR__", String.valueOf(videoPlayData.getBehavior()));
                    map.put("__STATUS__", String.valueOf(videoPlayData.getStatus()));
                }
            }
        }else if(!ThirdAdData.isThirdAd(advertisement)){
            if (TextUtils.equals(videoEvent, "video_start")){
                // 上报开播
                String[] urls = advertisement.playMonitorUrls;
                AdMonitorHelper.reportThirdPartyEvents(urls, aid, false);
            } else if (TextUtils.equals(videoEvent, "video_finish")){
                // 上报播放完成
                String[] urls = advertisement.finishMonitorUrls;
                AdMonitorHelper.reportThirdPartyEvents(urls, aid, false);
            }

        }
        reportEvent(advertisement, videoEvent, -1, null, 0, DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * duration is passed through as given and copied as loading_time for "loading_success" without
     * an emptiness test.
     */
    public static void reportPageLoadDuration(AdvertisementCard advertisement, String duration) {
        Map<String, String> map = new HashMap<>();
        map.put("loading_time", duration);
        reportEvent(advertisement, "loading_success", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * All three values are stringified here and parsed back to Integers by the core method's sdk
     * branch for setSdkApiEvent; no card is attached.
     */
    public static void reportSdkRequest(int sdkType, int showType, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("sdktype", String.valueOf(sdkType));
        map.put("showType", String.valueOf(showType));
        map.put("position", String.valueOf(position));

        reportEvent(null, "sdk_request", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * Adds responseCode and ads_num to the request keys; the core method parses those two again in
     * its "sdk_response" branch after setSdkApiEvent.
     */
    public static void reportSdkResponse(int sdkType, int showType, int responseCode, int position, int adNum) {
        Map<String, String> map = new HashMap<>();
        map.put("sdktype", String.valueOf(sdkType));
        map.put("showType", String.valueOf(showType));
        map.put("responseCode", String.valueOf(responseCode));
        map.put("position", String.valueOf(position));
        map.put("ads_num", String.valueOf(adNum));

        reportEvent(null, "sdk_response", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * "ads_parse_fail" goes through setResponseFailEvent in the core method, while
     * "ads_parse_success" falls to setAdInputs or setBaseParam, so the two outcomes build
     * different requests.
     */
    public static void reportParseResult(AdvertisementCard advertisement, boolean isSuccess) {
        if(isSuccess) {
            reportEvent(advertisement, "ads_parse_success", -1, null, 0,
                    DeviceInfoUtil.getYdUUID(), null, true);
        } else {
            reportEvent(advertisement, "ads_parse_fail", -1, null, 0,
                    DeviceInfoUtil.getYdUUID(), null, true);
        }
    }

    /**
     * The caller picks the event name; it is sent without retry or extra parameters.
     */
    public static void reportFloatingViewFail(AdvertisementCard advertisement, String eventName) {
        reportEvent(advertisement, eventName, -1, null, 0,
                DeviceInfoUtil.getYdUUID(), null, false);
    }

    /**
     * Reports an ads_response event without an ad card and without retry.
     */
    public static void reportResponseFail() {
        // "ads_response" shares setResponseFailEvent with "ads_parse_fail" in the core method.
        LogUtils.d("GetAdApi", "report response fail");
        reportEvent(null, "ads_response", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), null, false);
    }

    /**
     * fail_reason is added as a customized parameter only when non-empty.
     */
    public static void reportVerifyFail(AdvertisementCard advertisement, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("fail_reason", reason);
        reportEvent(advertisement, "ads_verify_fail", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * Same as reportVerifyFail under "ads_load_fail"; an empty reason adds no fail_reason.
     */
    public static void reportLoadFail(AdvertisementCard advertisement, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("fail_reason", reason);
        reportEvent(advertisement, "ads_load_fail", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * A null card sends nothing; the "reward" branch parses the values back, reward_status as an
     * int and the price as a double, so 1.5 is written as "1.5" and read back as 1.5.
     */
    public static void reportJiLiReward(JiLiAdCard card, int rewardStatus, double userRewardPrice) {
        if (card == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("reward_status", String.valueOf(rewardStatus));
        map.put("user_reward_price", String.valueOf(userRewardPrice));
        reportEvent(card, "reward", -1, null, 0,
                DeviceInfoUtil.getYdUUID(), map, true);
    }

    /**
     * Builds a BaseAdReportAPI through AdLogApiFactory with a listener for the result, chooses one
     * setter by eventType, then adds customized parameters from extendParameters for a second,
     * separate set of event names, attaches the card's audio source parameter and dispatches.
     * Several branches read keys without checking the map for null, so callers that send those
     * event names must supply a map with numeric values where the branch parses them.
     */
    public static void reportEvent(final AdvertisementCard advertisement, final String eventType,
                                   final long duration, final String landingPage, final int retryCount,
                                   final String ydUUid, final Map<String, String> extendParameters,
                                   final boolean needRetry) {

        BaseAdReportAPI api = AdLogApiFactory.createApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // A successful send of "app_install_success" saves the AD_APP_INSTALL_CHECK time
                // through RefreshControlUtil; any other success just stops.
                if(task instanceof BaseAdReportAPI) {
                    BaseAdReportAPI baseAdApi = (BaseAdReportAPI) task;
                    if (baseAdApi.getResult().isSuccessful() && baseAdApi.getAPIResult().isSuccessful()) {
                        // App安装成功事件上报成功后，记录安装检查时间
                        if ("app_install_success".equals(eventType)) {
                            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.AD_APP_INSTALL_CHECK);
                        }
                        return;
                    }
                    // 失败时最多重试一次
                    if (!needRetry || retryCount >= 1) {
                        return;
                    }
                    AdvertisementUtil.reportEvent(advertisement, eventType, duration, landingPage, retryCount + 1, ydUUid,
                            extendParameters, needRetry);
                }
            }
        }, advertisement);

        // Exactly one setter runs per event; names without a branch of their own go to setAdInputs
        // when a card exists and to setBaseParam otherwise.
        if ("landing_page".equals(eventType)) {
            api.setLandingPageEvent(advertisement, duration, landingPage, ydUUid);
        } else if ("dislike".equals(eventType)) {
            api.setDislikeEvent(advertisement, ydUUid, extendParameters.get("dr"), extendParameters.get("reason"));
        } else if ("fail".equals(eventType)) {
            api.setSplashFailedReasons(extendParameters.get("fail_reason"), extendParameters.get("splash_type"), ydUUid);
        } else if ("share".equals(eventType)) {
            // share_source must parse as an integer, which reportShareEvent ensures by writing
            // String.valueOf of an int.
            api.setShareEvent(advertisement, duration, landingPage, ydUUid, Integer.valueOf(extendParameters.get("share_source")));
        } else if ("back".equals(eventType)) {
            api.setBackEvent(extendParameters.get("back_source"));
        } else if ("splashtime".equals(eventType)) {
            api.setSplashTime(advertisement, extendParameters, ydUUid);
        } else if ("app_start_download".equals(eventType) ||
                "app_download_pause".equals(eventType) ||
                "app_download_cancel".equals(eventType)) {
            api.setAppDownloadEvent(eventType, advertisement, Integer.valueOf(extendParameters.get("app_download_source")),
                    ydUUid);
        } else if ("app_start_install".equals(eventType)) {
            api.setAppStartInstall(advertisement, Integer.valueOf(extendParameters.get("app_install_source")), ydUUid);
        } else if ("app_install_popup".equals(eventType)) {
            api.setAppInstallPopupEvent(advertisement, extendParameters.get("direction"), ydUUid);
        } else if ("sdk_request".equals(eventType) || "sdk_response".equals(eventType) ||
                "sdk_custom_view".equals(eventType) || "sdk_custom_click".equals(eventType)) {
            // sdk_custom_view and sdk_custom_click land here too, so any caller sending them must
            // supply numeric sdktype, showType and position.
            api.setSdkApiEvent(eventType, Integer.valueOf(extendParameters.get("sdktype")),
                    Integer.valueOf(extendParameters.get("showType")), Integer.valueOf(extendParameters.get("position")));
        } else if ("ads_response".equals(eventType) || "ads_parse_fail".equals(eventType)) {
            api.setResponseFailEvent(eventType, ydUUid);
        } else {
            // 不需要Ad也要能上报
            if (advertisement != null) {
                api.setAdInputs(advertisement, eventType, ydUUid);
            } else {
                api.setBaseParam(eventType, ydUUid);
            }
        }

        // 以下语句用来设置该API中的自定义参数
        if ("reserve".equals(eventType) && extendParameters != null) {
            if (!TextUtils.isEmpty(extendParameters.get("clientname"))) {
                api.addCustomizedParameters("clientname", extendParameters.get("clientname"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("clientphone"))) {
                api.addCustomizedParameters("clientphone", extendParameters.get("clientphone"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("clickid"))) {
                api.addCustomizedParameters("clickid", extendParameters.get("clickid"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("doc_source"))) {
                api.addCustomizedParameters("doc_source", extendParameters.get("doc_source"));
            }
        } else if (("click".equals(eventType) || "video_click".equals(eventType)) && extendParameters != null) {
            if (!TextUtils.isEmpty(extendParameters.get("clickid"))) {
                api.addCustomizedParameters("clickid",extendParameters.get("clickid"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("doc_source"))) {
                api.addCustomizedParameters("doc_source",extendParameters.get("doc_source"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("open_link_type"))) {
                api.addCustomizedParameters("open_link_type",extendParameters.get("open_link_type"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__WIDTH__"))) {
                api.addCustomizedParameters("__WIDTH__",extendParameters.get("__WIDTH__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__HEIGHT__"))) {
                api.addCustomizedParameters("__HEIGHT__",extendParameters.get("__HEIGHT__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__DOWN_X__"))) {
                api.addCustomizedParameters("__DOWN_X__",extendParameters.get("__DOWN_X__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__DOWN_Y__"))) {
                api.addCustomizedParameters("__DOWN_Y__",extendParameters.get("__DOWN_Y__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__UP_X__"))) {
                api.addCustomizedParameters("__UP_X__",extendParameters.get("__UP_X__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__UP_Y__"))) {
                api.addCustomizedParameters("__UP_Y__",extendParameters.get("__UP_Y__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__OFFSET_X__"))) {
                api.addCustomizedParameters("__OFFSET_X__",extendParameters.get("__OFFSET_X__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__OFFSET_Y__"))) {
                api.addCustomizedParameters("__OFFSET_Y__",extendParameters.get("__OFFSET_Y__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("click_type"))) {
                api.addCustomizedParameters("click_type",extendParameters.get("click_type"));
            }
        } else if (("view".equals(eventType) || "view_ns".equals(eventType)) && extendParameters != null) {
            //View带的参数doc_source、show_splash、view_type
            if (!TextUtils.isEmpty(extendParameters.get("doc_source"))) {
                api.addCustomizedParameters("doc_source",extendParameters.get("doc_source"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("show_splash"))) {
                api.addCustomizedParameters("show_splash",extendParameters.get("show_splash"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("view_type"))) {
                api.addCustomizedParameters("view_type",extendParameters.get("view_type"));
            }
        } else if ("stay".equals(eventType) && extendParameters != null) {
            // stay_time is copied without an emptiness test, as are otype, skip_time, N and
            // loading_time in the branches below.
            api.addCustomizedParameters("stay_time", extendParameters.get("stay_time"));
        } else if (("app_launch_start".equals(eventType) || "app_launch_success".equals(eventType) ||
                "app_launch_fail".equals(eventType)) && extendParameters != null) {
            api.addCustomizedParameters("otype", extendParameters.get("otype"));
        } else if ("skip".equals(eventType) && extendParameters != null) {
            api.addCustomizedParameters("skip_time", extendParameters.get("skip_time"));
        } else if ("sN".equals(eventType) && extendParameters != null) {
            api.addCustomizedParameters("N", extendParameters.get("N"));
        } else if (("video_end".equals(eventType) || "video_finish".equals(eventType)) && null!=extendParameters) {//视频播放相关的自定义参数
            if (!TextUtils.isEmpty(extendParameters.get("__VIDEO_TIME__"))) {
                api.addCustomizedParameters("__VIDEO_TIME__",extendParameters.get("__VIDEO_TIME__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__BEGIN_TIME__"))) {
                api.addCustomizedParameters("__BEGIN_TIME__",extendParameters.get("__BEGIN_TIME__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__END_TIME__"))) {
                api.addCustomizedParameters("__END_TIME__",extendParameters.get("__END_TIME__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__PLAY_FIRST_FRAME__"))) {
                api.addCustomizedParameters("__PLAY_FIRST_FRAME__",extendParameters.get("__PLAY_FIRST_FRAME__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__PLAY_LAST_FRAME__"))) {
                api.addCustomizedParameters("__PLAY_LAST_FRAME__",extendParameters.get("__PLAY_LAST_FRAME__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__SCENE__"))) {
                api.addCustomizedParameters("__SCENE__",extendParameters.get("__SCENE__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__TYPE__"))) {
                api.addCustomizedParameters("__TYPE__",extendParameters.get("__TYPE__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__BEHAVIOR__"))) {
                api.addCustomizedParameters("__BEHAVIOR__",extendParameters.get("__BEHAVIOR__"));
            }
            if (!TextUtils.isEmpty(extendParameters.get("__STATUS__"))) {
                api.addCustomizedParameters("__STATUS__",extendParameters.get("__STATUS__"));
            }
        } else if ("sdk_response".equals(eventType)) {
            // responseCode and ads_num are added as ints after setSdkApiEvent above; both must be
            // present and numeric.
            api.addCustomizedParameters("responseCode", Integer.valueOf(extendParameters.get("responseCode")).intValue());
            api.addCustomizedParameters("ads_num", Integer.valueOf(extendParameters.get("ads_num")).intValue());
        } else if ("loading_success".equals(eventType) && extendParameters != null) {
            api.addCustomizedParameters("loading_time", extendParameters.get("loading_time"));
        } else if ("reward".equals(eventType)) {
            // reward_status is added as an int and user_reward_price as a double.
            api.addCustomizedParameters("reward_status", Integer.valueOf(extendParameters.get("reward_status")).intValue());
            api.addCustomizedParameters("user_reward_price", Double.valueOf(extendParameters.get("user_reward_price")).doubleValue());
        } else if ("um_view".equals(eventType)) {
            // um_status is copied only when non-empty; this branch reads from the map without a
            // null check.
            if (!TextUtils.isEmpty(extendParameters.get("um_status"))) {
                api.addCustomizedParameters("um_status", extendParameters.get("um_status"));
            }
        } else if ("ads_verify_fail".equals(eventType) || "ads_load_fail".equals(eventType)) {
            if (!TextUtils.isEmpty(extendParameters.get("fail_reason"))) {
                api.addCustomizedParameters("fail_reason", extendParameters.get("fail_reason"));
            }
        }

        // The audio source parameter is added for every event that carries a card, after all other
        // parameters.
        if (advertisement != null) {
            api.addAudioSourceParameter(advertisement);
        }
        // The listener built above receives the outcome of this dispatch and may start the single
        // retry.
        api.dispatch();
    }

    /**
     * 获取文件名并开始下载
     */
    public static void retreiveNameAnddownloadFile(Context mCtx, AdvertisementCard mAdCard, int downloadSource) {
        // Delegates to AdDownloadManagerUtil with both boolean flags set to true and the caller's
        // downloadSource.
        AdDownloadManagerUtil.retreiveNameAnddownloadFile(mCtx, mAdCard, true,
                true, downloadSource);
    }

    public static boolean appCanOpen(AdvertisementCard advertisement, Context context) {
        // The deep-link check runs first and the package lookup only when it fails; either one
        // returning true is enough. The card must be non-null.
        return isAppInstalledAccordingToDeepLinkUrl(advertisement.getDeeplinkUrl(), context) ||
                isAppInstalledAccordingToPackageName(advertisement.getPackageName(), context);
    }

    public static boolean isAppInstalledAccordingToPackageName(String packageName, Context context) {
        // Returns false for a null name or context and when getPackageInfo throws
        // NameNotFoundException; otherwise true when it returns info.
        if (packageName == null || context == null) {
            return false;
        }

        final PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName , 512);
            return (info != null);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalledAccordingToDeepLinkUrl(String deepLinkUrl, Context context) {
        boolean bIsInstalled = false;
        // Only links whose scheme is neither http nor https are tested, so an https link returns
        // false without a query; the comparison is case-sensitive, so "HTTP" counts as a deep
        // link.
        if (context != null && !TextUtils.isEmpty(deepLinkUrl) && !TextUtils.equals("http", Uri.parse(deepLinkUrl).getScheme())
                && !TextUtils.equals("https", Uri.parse(deepLinkUrl).getScheme())) {
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(deepLinkUrl));
            final List<ResolveInfo> resoreInfoList = context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // A custom-scheme link counts as installed when queryIntentActivities finds at least
            // one default activity for ACTION_VIEW on it.
            if (resoreInfoList != null && !resoreInfoList.isEmpty()) {
                bIsInstalled = true;
            }
        }
        return bIsInstalled;
    }

    public static boolean supportDownload(AdvertisementCard advertisement) {
        // True when any of four template checks accepts the card: the feed helper, content
        // templates through supportContentInstall, video-insert templates or vine-item templates;
        // the last two are asked only for a non-null card.
        return FeedAdHelper.supportDownload(advertisement) || supportContentInstall(advertisement) ||
                (advertisement != null && (VideoInsertAdType.isSupportDownload(advertisement.getTemplate()) ||
                VineItemAdType.isSupportDownload(advertisement.getTemplate())));
    }

    public static boolean isVideoAd(AdvertisementCard advertisement){
        // A null card is never a video ad; otherwise the feed, content, video-insert or vine check
        // is enough. reportClickEvent uses this to decide whether to fill in playback progress.
        return advertisement != null &&
                (FeedAdHelper.isVideoAd(advertisement)
                        || ContentAdType.isVideoAd(advertisement.getTemplate())
                        || VideoInsertAdType.isVideoAd(advertisement.getTemplate())
                        || VineAdHelper.isVideoAd(advertisement));
    }

    public static boolean supportContentInstall(AdvertisementCard advertisement){
        // Null-safe wrapper around ContentAdType.isSupportDownload for the card's template, also
        // used by supportDownload.
        if (advertisement == null) {
            return false;
        }
        return ContentAdType.isSupportDownload(advertisement.getTemplate());
    }
}
