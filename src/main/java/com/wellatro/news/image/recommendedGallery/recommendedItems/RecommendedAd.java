/*
 * Wraps an advertisement card as a recommended gallery item: the card's image URL and title fill
 * the shared base fields, and the card and its source are kept alongside.
 */
package com.wellatro.news.image.recommendedGallery.recommendedItems;

import com.wellatro.ad.data.AdvertisementCard;

public class RecommendedAd extends RecommendedItemBase {
    public AdvertisementCard mAdCard;

    public String mSource;

    public RecommendedAd(AdvertisementCard card) {
        super(card.getImageUrl(), card.title);
        mAdCard = card;
        mSource = card.getSource();
    }

    public AdvertisementCard getAdCard() {
        return mAdCard;
    }
}
