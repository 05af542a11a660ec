/*
 * Removes from the server result list every card that equals a card already in the shared local
 * list. Advertisement duplicates are reported first.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RemoveDuplicateCardFromServerListCompareWithLocalList<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card> implements Consumer<ChannelNewsListResponse> {

    public final List<GenericCard> localList;

    public RemoveDuplicateCardFromServerListCompareWithLocalList(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        for (GenericCard card : serverResponse.getResultList()) {
            // Reporting happens before removal because removeAll drops the cards.
            if (localList.contains(card) && card instanceof AdvertisementCard) {
                AdvertisementUtil.reportVerifyFail((AdvertisementCard) card, "deduplication");
            }
        }
        // removeAll matches by equals, so duplicates inside the server list itself are kept when
        // local has no match.
        serverResponse.getResultList().removeAll(localList);
    }
}
