package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;

/**
 * 广告事件
 */

public class AdvertisementEvent implements IBaseAdEvent {
    /**
     * Set once from the constructor argument, which is not checked for null.
     */
    public AdvertisementCard advertisement;

    public AdvertisementEvent(AdvertisementCard card) {
        advertisement = card;
    }
}
