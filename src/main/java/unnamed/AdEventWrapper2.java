/*
 * Carries a single advertisement card as an ad event; the card sits in a public field that callers
 * can reassign.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;

public class AdEventWrapper2 implements IBaseAdEvent {

    public AdvertisementCard ad;

    public AdEventWrapper2(AdvertisementCard ad) {
        this.ad = ad;
    }
}
