/*
 * Adapts an AdvertisementCard to a UrlPair of its image URL and title, also keeping the card and
 * its source.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;

public class AdCardItem extends UrlPair {
    public AdvertisementCard card;
    public String source;

    public AdCardItem(AdvertisementCard card) {
        super(card.getImageUrl(), card.title);
        this.card = card;
        this.source = card.getSource();
    }

    public AdvertisementCard getCard() {
        return card;
    }
}
