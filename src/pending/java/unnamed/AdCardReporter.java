/*
 * Listens for floating ad events and logs display, close and click, each under its own event code
 * with the same other arguments. It logs only cards that AdCardManager.isPlaceholderCard accepts
 * and ignores null and other cards. One shared instance is created lazily, with double-checked
 * locking on a volatile field.
 */
package unnamed;

import com.wellatro.ad.buoy.IBuoyAdStatusListener;
import com.wellatro.ad.data.AdvertisementCard;

public class AdCardReporter implements IBuoyAdStatusListener {
    public static volatile AdCardReporter instance;

    public static AdCardReporter getInstance() {
        if (instance == null) {
            synchronized (AdCardReporter.class) {
                if (instance == null) {
                    instance = new AdCardReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public void displayBuyoAd(AdvertisementCard card) {
        if (card != null && AdCardManager.isPlaceholderCard(card)) {
            EventLogger.reportEventWithLogMeta(1905, 17, 70, null);
        }
    }

    @Override
    public void closeBuyoAd(AdvertisementCard card) {
        if (card != null && AdCardManager.isPlaceholderCard(card)) {
            EventLogger.reportEventWithLogMeta(1906, 17, 70, null);
        }
    }

    @Override
    public void clickBuyoAd(AdvertisementCard card) {
        if (card != null && AdCardManager.isPlaceholderCard(card)) {
            EventLogger.reportEventWithLogMeta(1904, 17, 70, null);
        }
    }
}
