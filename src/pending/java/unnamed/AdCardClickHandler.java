/*
 * Click handler for an ad card that starts the ad's download-or-open flow and chooses how a link
 * opens. For a link ending in .apk it tries the card's deeplink, then its app-open URL, and only
 * then starts the download flow and reports the click URL to third-party monitoring. Other links
 * open in a web view. shouldOpenDeeplink uses the same deeplink-then-scheme order.
 */
package unnamed;

import com.wellatro.ad.monitor.AdMonitorHelper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SchemeUtil;

public class AdCardClickHandler extends AdClickHandler2 {

    public AdCardClickHandler(@NonNull AdvertisementCard adCard) {
        super(adCard);
    }

    @Override
    public void onAction(@NonNull Context context, int position, final AdDownloadHelper.DownloadCallback downloadCallback) {
        // The field inherited from the base class is checked despite @NonNull; a missing card ends
        // the action with only a log line.
        if (adCard == null) {
            LogUtils.d("AdvertisementLog", "AdvertiseCard or Context is null.");
            return;
        }
        if (!isClickAllowed()) {
            return;
        }
        AdDownloadHelper.onAdClicked(context, adCard, position, downloadCallback);
    }

    @Override
    public void release() {
    }

    @Override
    public boolean shouldOpenDeeplink(Context c, String deepLinkUrl) {
        boolean success = openDeeplink(c);
        if (!success) {
            success = tryOpenScheme(c);
        }
        return success;
    }

    @Override
    public void openLink(Context context, String clickUrl) {
        // Example: for a .apk URL where no deeplink opens and the skip type is 2, the download
        // flow starts with position 1.
        if (clickUrl.endsWith(".apk")) {
            if (openDeeplink(context)) {
                return;
            }
            if (tryOpenScheme(context)) {
                return;
            }
            AdDownloadHelper.onAdClicked(context, adCard, 1, null);
            AdMonitorHelper.reportThirdPartyEvents(new String[]{clickUrl}, String.valueOf(adCard.getAid()), false);
        } else {
            openWebView(clickUrl, adCard);
        }
    }

    public final boolean tryOpenScheme(Context c) {
        // Opens the app URL only when the card has one and its skip type is 1. Success is reported
        // through AdEventReporter before returning true.
        if (adCard.getOpenUrl() != null
                && adCard.getCardSkipType() == 1
                && SchemeUtil.openAppWithUrl(c, adCard.getOpenUrl())) {
            AdEventReporter.reportAppMarketSuccess(adCard);
            return true;
        }
        return false;
    }
}
