/*
 * Decides whether an ad card's view exposure should be monitored. The preload and bind hooks have
 * empty bodies, so shouldMonitorView holds the only logic here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.util.AdExperimentConfig;

public class AdMonitorUtil {

    public static void preloadAd(Context context) {
    }

    public static void bindMonitor(View adView, AdvertisementCard card) {
    }

    public static boolean shouldMonitorView(AdvertisementCard card) {
        // All conditions must hold: the SDK flag is on, the card is non-null, the monitor type is
        // 1, and ThirdAdData accepts the card. A null card returns false before any field is read.
        if (AdExperimentConfig.getInstance().getUmSdkEnable() && card != null && card.viewMonitorType == 1
                && ThirdAdData.isLingXiAd(card)) {
            String[] viewMonitorUrls = card.viewMonitorUrls;
            if (viewMonitorUrls != null && viewMonitorUrls.length > 0) {
                return true;
            }
        }
        return false;
    }

}
