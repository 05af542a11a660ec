/*
 * Wraps one advertisement card as an ad event, exposing it through a public field that can be
 * reassigned.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;

public class AdvertisementEvent implements IBaseAdEvent {
    public AdvertisementCard advertisement;

    public AdvertisementEvent(AdvertisementCard card) {
        this.advertisement = card;
    }
}
