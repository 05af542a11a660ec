package com.wellatro.ad.api;

import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.tasks.BaseTaskListener;

public class AdLogApiFactory {
    /**
     * A null card goes to the Xiaomi uploader in a zixun build and to Lingxi otherwise. A "xiaomi"
     * source is checked before lingxi or third-party cards, and everything else goes to the Wellatro
     * uploader. A null source falls through to Wellatro.
     */
    public static BaseAdReportAPI createApi(BaseTaskListener listener, @Nullable AdvertisementCard card) {
        if (card == null) {
            if (AdvertisementModule.getInstance().isZixunBuild()) {
                return new UploadXiaomiLogApi(listener);
            } else {
                return new UploadLingxiLogApi(listener);
            }
        }
        if ("xiaomi".equals(card.getAdsFrom())) {
            return new UploadXiaomiLogApi(listener);
        }
        if ("lingxi".equals(card.getAdsFrom()) || ThirdAdData.isThirdAd(card)) {
            return new UploadLingxiLogApi(listener);
        }
        return new UploadWellatroAdLogApi(listener);
    }
}
