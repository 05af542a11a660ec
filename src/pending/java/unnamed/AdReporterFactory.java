package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.ad.api.BaseAdReportAPI;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;

public class AdReporterFactory {

    public static BaseAdReportAPI createReporter(TaskCallback taskCallback, @Nullable AdvertisementCard card) {
        // With no card, the choice depends only on whether the splash ad was preloaded.
        if (card == null) {
            if (AdSplashManager.getInstance().isPreloaded()) {
                return new XiaomiLogUploadAPI(taskCallback);
            } else {
                return new ThirdPartyAdReportAPI(taskCallback);
            }
        }

        // "xiaomi" is checked first, so such a card goes to the Xiaomi uploader even if it also
        // counts as a third-party ad.
        if ("xiaomi".equals(card.getAdsFrom())) {
            return new XiaomiLogUploadAPI(taskCallback);
        } else if ("lingxi".equals(card.getAdsFrom()) || ThirdAdData.isThirdAd(card)) {
            return new ThirdPartyAdReportAPI(taskCallback);
        } else {
            return new DefaultAdReportAPI(taskCallback);
        }
    }
}
