/*
 * Picks which ad-log upload API to build for a card. The card's source tag and third-party status
 * decide it. With no card, it falls back on whether the splash manager reports a preload. The
 * caller's task listener is handed unchanged to whichever API is returned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.ad.api.BaseAdReportAPI;
import com.wellatro.ad.api.UploadLingxiLogApi;
import com.wellatro.ad.api.UploadWellatroAdLogApi;
import com.wellatro.ad.api.UploadXiaomiLogApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.tasks.BaseTaskListener;

public class AdReporterFactory {

    public static BaseAdReportAPI createReporter(BaseTaskListener taskCallback, @Nullable AdvertisementCard card) {
        // A missing card cannot name its source, so the splash preload state alone chooses between
        // the two third-party uploaders.
        if (card == null) {
            if (AdSplashManager.getInstance().isPreloaded()) {
                return new UploadXiaomiLogApi(taskCallback);
            } else {
                return new UploadLingxiLogApi(taskCallback);
            }
        }

        if ("xiaomi".equals(card.getAdsFrom())) {
            return new UploadXiaomiLogApi(taskCallback);
        } else if ("lingxi".equals(card.getAdsFrom()) || ThirdAdData.isThirdAd(card)) {
            return new UploadLingxiLogApi(taskCallback);
        } else {
            return new UploadWellatroAdLogApi(taskCallback);
        }
    }
}
