/*
 * Wraps one AdvertisementCard as an IBaseAdEvent; the card is fixed at construction.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;

public class AdCardEvent implements IBaseAdEvent {
    public final AdvertisementCard card;

    public AdCardEvent(AdvertisementCard card) {
        this.card = card;
    }
}
