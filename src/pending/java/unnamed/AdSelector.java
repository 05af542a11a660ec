/*
 * Picks which ad card to append to a feed list, possibly swapping it for a converted feed-source
 * card, and returns the choice or null.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;

import java.util.List;

public class AdSelector {
    public static AdvertisementCard selectAd(List<Card> cardList, AdvertisementCard selectedAdCard, int sourceType) {
        AdvertisementCard card = selectedAdCard;
        if (card == null) {
            return null;
        }
        // Swaps only when enabled, bidding is allowed, rankPrice is under the feed price, the
        // channel is not v33616, and source type 1 has ads.
        if (AppConfig3.getInstance().isTtEnabled() && card.isTTCanBidding() &&
                card.rankPrice < AppConfig3.getInstance().getFeedPrice() &&
                !"v33616".equalsIgnoreCase(card.channelFromId) &&
                !TouTiaoFeedAdFactory.createFeedAdSource(1).getAdList(1).isEmpty()) {
            // 使用中视
            card.setTemplate(74);
            // The input card has already been set to template 74 before it is converted here.
            selectedAdCard = TouTiaoFeedAdFactory.createFeedAdSource(sourceType).convert(card, sourceType);
        } else {
            // Otherwise a negative rankPrice drops the card: null is returned and nothing is
            // added.
            if (card.rankPrice >= 0) {
                selectedAdCard = card;
            } else {
                selectedAdCard = null;
            }
        }
        if (selectedAdCard != null && cardList != null) {
            cardList.add(selectedAdCard);
        }
        return selectedAdCard;
    }

    public static boolean isZhongShiAd(AdvertisementCard ad) {
        //通过广告模板或DSP名判断是否为中视广告
        return ad.getTemplate() == 74 || TextUtils.equals(ad.getDspName(), "ZhongShi");
    }

}
