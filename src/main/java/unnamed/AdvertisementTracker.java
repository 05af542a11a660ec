/*
 * Sends third-party ad tracking requests for one AdvertisementCard and records whether the card's
 * exposure has been counted. create picks a subclass from the card's ad type. Each reporting
 * method turns a URL into an AdExposeUrlApi task and dispatches it. When a task finishes, the URL
 * and a combined success flag go to the module's status listener, if one is registered. The card
 * is shared state: tryExpose writes its thirdAdHasExpose flag, so every tracker built on the same
 * card sees the same flag.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.api.AdExposeUrlApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.util.LogUtils;

public class AdvertisementTracker {

    public AdvertisementCard card;

    public AdvertisementTracker(@NonNull AdvertisementCard card) {
        this.card = card;
    }

    /**
     * Ad type 1 yields VideoEndTracker, 3 yields AdMacroReplacer and 7 yields
     * AdClickMacroReplacer. Any other value, such as 0, falls through to the base tracker.
     */
    public static AdvertisementTracker create(@NonNull AdvertisementCard card) {
        if (ThirdAdData.getAdType(card) == 1) {
            return new VideoEndTracker(card);
        }else if(ThirdAdData.getAdType(card) == 3){
            return new AdMacroReplacer(card);
        }else if(ThirdAdData.getAdType(card) == 7){
            return new AdClickMacroReplacer(card);
        }
        return new AdvertisementTracker(card);
    }

    /***
     * Removes the "macro" prefix.
     */
    public static String stripMacroPrefix(String url) {
        // Null or empty input is returned unchanged. "macroabc" becomes "abc", while "abcmacro" is
        // left as it is because only a leading match is cut.
        if (TextUtils.isEmpty(url)) {
            return url;
        } else if (url.startsWith("macro")){
            return url.substring("macro".length());
        }
        return url;
    }

    /**
     * Without third-party data the URL only loses its prefix. With it, placeholder replacement is
     * left to ClickUrlMacroReplacer, using every click parameter the data holds.
     */
    public String buildClickUrl(String url, ThirdAdData thirdAdData) {
        if (thirdAdData == null) {
            return stripMacroPrefix(url);
        }
        return ClickUrlMacroReplacer.replaceMacros(url, thirdAdData.getAllClickParams());
    }

    public void reportClickMonitors() {
        // Nothing is sent when the card or its click monitor list is null. Each URL in the list
        // becomes its own request, and all of them use the same third-party data.
        if (this.card != null && this.card.clickMonitorUrls != null) {
            ThirdAdData thirdAdData = this.card.thirdAdData;
            for (String clickUrl : this.card.clickMonitorUrls) {
                final String clickUrl2 = buildClickUrl(clickUrl, thirdAdData);
                final AdExposeUrlApi uploadTask = new AdExposeUrlApi(clickUrl2, new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        AdExposeUrlApi urlTask = (AdExposeUrlApi) task;
                        IAdRelatedStatusListener dataProvider = AdvertisementModule.getInstance().getAdRelatedStateListener();
                        if (null != dataProvider) {
                            // An event counts as successful only when both the transport result
                            // and the API result report success.
                            dataProvider.reportThirdPartyEvent(clickUrl2, urlTask.getResult().isSuccessful() && urlTask.getAPIResult().isSuccessful());
                        }
                    }
                });

                uploadTask.dispatch();
            }
        }
    }

    /**
     * The base version ignores its argument and always returns an empty string.
     */
    public String getTrackingPrefix(String trackingPrefix){
        return "";
    }

    public void reportUrl(final String url) {
        reportUrl(url,false);
    }

    /**
     * A null or empty URL sends nothing. ydReport is passed to setIsJsonResult on the task before
     * dispatch.
     */
    public void reportUrl(final String url,boolean ydReport) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String clickUrl = stripMacroPrefix(url);
        if (AdvertisementUtil.reportLogEnabled) {
            LogUtils.d("YdLogAdvertisement", clickUrl);
        }

        AdExposeUrlApi uploadTask = new AdExposeUrlApi(clickUrl, new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                AdExposeUrlApi urlTask = (AdExposeUrlApi) task;
                IAdRelatedStatusListener dataProvider = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (null != dataProvider) {
                    dataProvider.reportThirdPartyEvent(clickUrl, urlTask.getResult().isSuccessful() && urlTask.getAPIResult().isSuccessful());
                }
            }
        });

        uploadTask.setIsJsonResult(ydReport);

        uploadTask.dispatch();
    }

    public void reportUrls(String[] events) {
        reportUrls(events, false);
    }

    /**
     * A null array sends nothing. Each element has its prefix stripped and is sent as a separate
     * task with the same ydReport setting.
     */
    public void reportUrls(String[] events,boolean ydReport) {
        if (events == null) {
            return;
        }

        for (String event : events) {
            final String clickUrl = stripMacroPrefix(event);
            if (AdvertisementUtil.reportLogEnabled) {
                LogUtils.d("YdLogAdvertisement", clickUrl);
            }
            AdExposeUrlApi uploadTask = new AdExposeUrlApi(clickUrl, new TaskFinishListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    AdExposeUrlApi urlTask = (AdExposeUrlApi) task;
                    IAdRelatedStatusListener dataProvider = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (null != dataProvider) {
                        dataProvider.reportThirdPartyEvent(clickUrl, urlTask.getResult().isSuccessful() && urlTask.getAPIResult().isSuccessful());
                    }
                }
            });

            uploadTask.setIsJsonResult(ydReport);

            uploadTask.dispatch();
        }
    }

    /**
     * Returns true only on the first call for a third-party card. Later calls, and any call for a
     * card that is not third-party, return false, because the flag is set on the card before
     * returning.
     */
    public boolean tryExpose() {
        if (!ThirdAdData.isThirdAd(this.card)) {
            return false;
        }

        if (this.card.thirdAdHasExpose) {
            return false;
        }

        this.card.thirdAdHasExpose = true;
        return true;
    }
}
