/*
 * Sends third-party monitoring requests for an ad card: view events, event URL lists and click
 * monitor URLs. newInstance picks a subclass by the card's ad type, and VivoAdMonitorHelper
 * overrides the URL-rewriting steps. Each URL becomes its own AdExposeUrlApi task, and when it
 * finishes the module-wide status listener, if set, gets the URL and whether it succeeded. The
 * card is the shared state: the expose flag and thirdAdData live on it.
 */
package com.wellatro.ad.thirdad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.api.AdExposeUrlApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdClickMonitorHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

public class ThirdAdMonitorHelper {

    public AdvertisementCard adCard;

    public ThirdAdMonitorHelper(@NonNull AdvertisementCard adCard) {
        this.adCard = adCard;
    }

    public static ThirdAdMonitorHelper newInstance(@NonNull AdvertisementCard adCard){
        // Types 1, 3 and 7 get their own subclasses, and any other type, including non-third-party
        // cards, gets this base class.
        if(ThirdAdData.getAdType(adCard) == 1){
            return new TencentAdMonitorHelper(adCard);
        }else if(ThirdAdData.getAdType(adCard) == 3) {
            return new Ad360MonitorHelper(adCard);
        }else if(ThirdAdData.getAdType(adCard) == 7) {
            return new VivoAdMonitorHelper(adCard);
        }
        return new ThirdAdMonitorHelper(adCard);
    }

    /**
     * 是否需要展现上报
     * @return true 首次展现需要上报，false 非第三方广告或已上报过
     */
    public boolean shouldReportView() {
        if (!ThirdAdData.isThirdAd(adCard)){// 不是第三方数据
            return false;
        }
        if (adCard.thirdAdHasExpose) {
            return false;
        }
        // The flag is set before returning true, so only the first caller reports the view.
        // Because it lives on the card, two helpers for one card see true and then false.
        adCard.thirdAdHasExpose = true;
        return true;
    }

    public void reportThirdPartyEvents(String urls) {
        reportThirdPartyEvents(urls,false);
    }
    public void reportThirdPartyEvents(String url, boolean isJsonResult) {
        // A null or empty URL sends no request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = getUrlWithMacro(url);
        if (AdvertisementUtil.reportLogEnabled) {
            Log.d("YdLogAdvertisement", url);
        }
        final String finalUrl1 = url;
        AdExposeUrlApi api = new AdExposeUrlApi(url, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                AdExposeUrlApi api1 = (AdExposeUrlApi) task;
                IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (adRelatedStateListener != null) {
                    // Success needs both the task result and the parsed API result to be
                    // successful. With no listener registered, the outcome is not passed on.
                    adRelatedStateListener.reportThirdPartyEvent(finalUrl1, api1.getResult().isSuccessful() && api1.getAPIResult().isSuccessful());
                }
            }
        });
        api.setIsJsonResult(isJsonResult);
        api.dispatch();
    }

    public void reportThirdPartyEvents(String[] urls){
        reportThirdPartyEvents(urls,false);
    }
    public void reportThirdPartyEvents(String[] urls, boolean isJsonResult) {
        if (urls == null) {
            return;
        }
        // Unlike the single-URL form there is no emptiness check here, so each element is
        // dispatched as its own request.
        for (String url : urls) {
            url = getUrlWithMacro(url);
            if (AdvertisementUtil.reportLogEnabled) {
                LogUtils.d("YdLogAdvertisement", url);
            }
            final String finalUrl = url;
            AdExposeUrlApi api = new AdExposeUrlApi(url, new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    AdExposeUrlApi api1 = (AdExposeUrlApi) task;
                    IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStateListener != null) {
                        adRelatedStateListener.reportThirdPartyEvent(finalUrl, api1.getResult().isSuccessful() && api1.getAPIResult().isSuccessful());
                    }
                }
            });
            api.setIsJsonResult(isJsonResult);
            api.dispatch();
        }
    }

    public void reportClickMonitorUrls(){
        if (adCard != null && adCard.clickMonitorUrls != null) {
            ThirdAdData thirdAdData = adCard.thirdAdData;
            // Each URL is first rewritten through updateThirdPartyClickUrl, which subclasses can
            // override, using the card's stored ThirdAdData. Requests go out in list order and in
            // non-JSON mode.
            for ( String url : adCard.clickMonitorUrls) {
                String clickMacroUrl = updateThirdPartyClickUrl(url,thirdAdData);
                AdExposeUrlApi api = new AdExposeUrlApi(clickMacroUrl, new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        AdExposeUrlApi api1 = (AdExposeUrlApi) task;
                        IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                        if (adRelatedStateListener != null) {
                            adRelatedStateListener.reportThirdPartyEvent(clickMacroUrl, api1.getResult().isSuccessful() && api1.getAPIResult().isSuccessful());
                        }
                    }
                });
                api.dispatch();
            }
        }
    }

    public String updateThirdPartyClickUrl(String url,ThirdAdData thirdAdData){
        // Without ThirdAdData only the macro prefix is stripped. With it, the raw URL goes through
        // AdClickMonitorHelper's replacement using all click params, and getUrlWithMacro is not
        // called.
        if (thirdAdData == null){
            return getUrlWithMacro(url);
        }
        url = AdClickMonitorHelper.generalParameterReplacement(url, thirdAdData.getAllClickParams());
        return url;
    }

    public static String getUrlWithMacro(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else if (url.startsWith("macro")) {
            url = url.substring(5);
        }
        return url;
    }

    public String getDownloadMonitorUrl(String eventType) {
        // The base class returns an empty string for every event type.
        return "";
    }
}
