package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;

/**
 * Applies a download event to an ad card held by a view holder, and to its download button when
 * the holder has one. Events are filtered as in {@link AdDownloadEventHelper}.
 */
public class AdDownloadEventHandler {
    public static void handle(AdvertisementCard adCard, DownloadEvent event) {
        AdDownloadEventHelper.dealWithDownloadEvent(adCard, event);
    }

    public static void handle(AdvertisementCard adCard, AdDownloadController controller, DownloadEvent event) {
        if (adCard == null || !TextUtils.equals(adCard.getPackageName(), event.packageName)) {
            return;
        }
        if (event.status != 102 && !AdDownloadEventHelper.isSameUrl(adCard, event)) {
            return;
        }
        if (controller != null) {
            controller.updateButtonState(event.status, event.downloadProgress);
        } else {
            adCard.setDownloadStatus(event.status);
        }
        if (event.status == 102 && !event.isFromXiaomiCard) {
            AdvertisementDbUtil.updateDownloadAdStatus(adCard, adCard.getNewDownloadId(), 102, 100);
            AdvertisementUtil.reportAppInstallSuccess(adCard);
        }
    }

    public static void handleEvent(AdvertisementCard adCard, AdDownloadController controller, DownloadEvent event) {
        handle(adCard, controller, event);
    }
}
