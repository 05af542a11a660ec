/*
 * Carries an AdvertisementCard as an IBaseAdEvent, exposing the card through the public adCard
 * field set at construction.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;

/**
 * 包裹 AdvertisementCard 的事件对象，实现 IBaseAdEvent 接口
 */
public class AdEventWrapper implements IBaseAdEvent {
    public AdvertisementCard adCard;

    public AdEventWrapper(AdvertisementCard advertisementCard) {
        this.adCard = advertisementCard;
    }
}
