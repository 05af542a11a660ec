package com.wellatro.ad.monitor;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.api.AdExposeUrlApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;

import java.util.regex.Pattern;

/**
 * Fills the macros of the ad's own monitor urls and sends them. A url with macros is marked with
 * the "macro" prefix when the card is parsed, and its device fields are filled then
 * ({@link #replaceGeneralRuleStaticFields}); the time and the ip are filled when it is sent.
 */
public class AdMonitorHelper {
    private static final String MACRO_PREFIX = "macro";
    private static final Pattern MACRO_PATTERN = Pattern.compile("__[A-Za-z0-9_]+__");

    public static boolean hasMacroToReplace(String url) {
        return !TextUtils.isEmpty(url) && MACRO_PATTERN.matcher(url).find();
    }

    /**
     * Fills the macros whose values don't change while the app runs: the system, the device ids
     * (md5) and the device model.
     */
    public static String replaceGeneralRuleStaticFields(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replace("__OS__", "0")
                .replace("__IMEI__", nonNull(DeviceInfoUtil.getMD5RealIMEI()))
                .replace("__AndroidID__", nonNull(DeviceInfoUtil.getMD5AndroidId()))
                .replace("__MAC__", nonNull(DeviceInfoUtil.getMD5MacAddress()))
                .replace("__TERM__", Uri.encode(nonNull(Build.MODEL)));
    }

    /**
     * Strips the macro mark and fills the macros known only now: the time in milliseconds and the
     * client ip. aid names the ad in the log.
     */
    public static String updateGeneralMacroUrl(String url, String aid) {
        if (TextUtils.isEmpty(url) || !url.startsWith(MACRO_PREFIX)) {
            return url;
        }
        String result = url.substring(MACRO_PREFIX.length())
                .replace("__TS__", String.valueOf(System.currentTimeMillis()))
                .replace("__IP__", nonNull(AdvertisementUtil.mClientIp));
        if (AdvertisementUtil.reportLogEnabled) {
            LogUtils.d("YdLogAdvertisement", "aid=" + aid + " monitor url: " + result);
        }
        return result;
    }

    /**
     * A monitor url ready to send; isView tells a view monitor from the others in the log.
     */
    public static String getUrlWithMacro(String url, String aid, boolean isView) {
        return updateGeneralMacroUrl(url, aid);
    }

    /**
     * A click url ready to open or send, with the click position macros filled from data.
     */
    public static String getClickUrlWithMacro(String url, String aid, AllClickParamData data) {
        return updateGeneralMacroUrl(AdClickMonitorHelper.generalParameterReplacement(url, data), aid);
    }

    /**
     * False when the card is reported once only and its view has been reported already.
     */
    public static boolean shouldReportMonitor(AdvertisementCard card) {
        if (card == null) {
            return false;
        }
        if (!card.reportOnceNew || TextUtils.isEmpty(card.getEx())) {
            return true;
        }
        Integer flag = AdvertisementUtil.adReportHistory.get(EncryptUtil.generateMD5(card.getEx()));
        return flag == null || (flag & 0x01) == 0;
    }

    public static void reportThirdPartyEvents(String[] urls, String aid, boolean isView) {
        reportThirdPartyEvents(urls, aid, isView, false);
    }

    /**
     * Sends each monitor url as its own request. For a debug ad the urls are logged as well.
     */
    public static void reportThirdPartyEvents(String[] urls, String aid, boolean isView, boolean isDebugAd) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            String finalUrl = getUrlWithMacro(url, aid, isView);
            if (isDebugAd) {
                LogUtils.d("YdLogAdvertisement", "debug ad monitor: " + finalUrl);
            }
            dispatch(finalUrl);
        }
    }

    /**
     * Sends the click monitor urls with the click position macros filled from data.
     */
    public static void reportClickEvents(String[] urls, String aid, AllClickParamData data) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                dispatch(getClickUrlWithMacro(url, aid, data));
            }
        }
    }

    private static void dispatch(final String url) {
        AdExposeUrlApi api = new AdExposeUrlApi(url, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                AdExposeUrlApi result = (AdExposeUrlApi) task;
                IAdRelatedStatusListener listener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (listener != null) {
                    listener.reportThirdPartyEvent(url, result.getResult().isSuccessful() && result.getAPIResult().isSuccessful());
                }
            }
        });
        api.dispatch();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
