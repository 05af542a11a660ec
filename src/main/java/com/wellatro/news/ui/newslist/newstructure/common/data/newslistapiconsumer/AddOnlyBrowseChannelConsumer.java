/*
 * Prunes the card list only for channel "e2776219", removing every card that checkCardInValid
 * flags; lists for any other channel are left untouched. The static check keeps only non-null news
 * cards whose cardPosition mentions "browse_only" and whose displayType is 0 to 3.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class AddOnlyBrowseChannelConsumer implements Consumer<INewsListResponse> {
    public String channelFromId;
    public List<Card> localList;

    public AddOnlyBrowseChannelConsumer(String channelFromId, List<Card> localList) {
        this.channelFromId = channelFromId;
        this.localList = localList;
    }

    @Override
    public void accept(INewsListResponse iWeMediaNewsListResponse) throws Exception {
        if (TextUtils.equals("e2776219", channelFromId)) {
            if (localList == null || localList.isEmpty()) {
                return;
            }
            // Removal goes through the iterator so that filtering in place does not throw
            // ConcurrentModificationException.
            Iterator<Card> iterator = localList.iterator();
            while (iterator.hasNext()) {
                if (checkCardInValid(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * checkout the card is whether invalid， if ture, that card can be removed
     *
     * @param card
     * @return ture, that card can be removed
     */
    public static boolean checkCardInValid(Card card) {
        if (card == null) {
            return true;
        }
        // cType is compared ignoring case, so "NEWS" also passes. "browse_only" may appear
        // anywhere within cardPosition.
        if (card.cardPosition.contains("browse_only") && "news".equalsIgnoreCase(card.cType)) {
            int displayType = card.displayType;
            // A browse-only news card with displayType 2 is kept; the same card with displayType 4
            // is removed.
            if (displayType == 0 || displayType == 1
                    || displayType == 2 || displayType == 3) {
                return false;
            }
        }
        return true;
    }
}
