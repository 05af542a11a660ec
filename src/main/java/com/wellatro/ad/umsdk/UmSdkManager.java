/*
 * Decides whether an ad card may use the UM SDK path from the AdExperimentConfig switch and the
 * card's monitoring fields.
 */
package com.wellatro.ad.umsdk;

import android.content.Context;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.util.AdExperimentConfig;

public class UmSdkManager {
    public static void init(Context context) {
    }

    public static void umDisplayImp(View adView, final AdvertisementCard card) {
    }

    public static boolean canUseUmSdk(AdvertisementCard card) {
        if (!AdExperimentConfig.getInstance().getUmSdkEnable()) {
            return false;
        }

        // Needs viewMonitorType 1, a ThirdAdData match and a non-empty viewMonitorUrls array; a
        // null card returns false.
        if (card == null || card.viewMonitorType != 1 || !ThirdAdData.isLingXiAd(card) ||
                card.viewMonitorUrls == null || card.viewMonitorUrls.length <= 0) {
            return false;
        }
        return true;
    }
}
