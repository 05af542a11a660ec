/*
 * Plain event that holds an advertisement card and two string tags, stored exactly as the
 * constructor receives them with no checks.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.IBaseAdEvent;

public class FloatingAdEvent2 implements IBaseAdEvent {
    public AdvertisementCard card;
    public String sourceTag;
    public String pageTag;

    public FloatingAdEvent2(AdvertisementCard card, String sourceTag, String pageTag) {
        this.card = card;
        this.sourceTag = sourceTag;
        this.pageTag = pageTag;
    }
}
