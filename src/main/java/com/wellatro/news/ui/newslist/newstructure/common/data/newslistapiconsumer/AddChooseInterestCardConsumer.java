/*
 * Inserts the interest-selection card into a card list the caller owns, changing it in place when
 * a NewsListApi response passes through. The request's addChooseInterestCard flag gates the
 * insertion, and the card comes from the InterestNavigator singleton. The response argument is not
 * read.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddChooseInterestCardConsumer implements Consumer<NewsListApi> {
    public PopularChannelRequest request;
    public List<Card> localList;

    public AddChooseInterestCardConsumer(PopularChannelRequest request, List<Card> localList) {
        this.request = request;
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        // Only this flag of the request is read.
        if (!request.addChooseInterestCard) {
            return;
        }
        ChooseInterestCard chooseInterestCard = InterestNavigator.getInstance().getChooseInterestCard();
        if (chooseInterestCard != null) {
            // The target is index 2, the third slot. With 5 cards the card lands at index 2; with
            // 1 or 2 cards it is simply appended at the end.
            if (2 >= localList.size()) {
                localList.add(chooseInterestCard);
            } else {
                localList.add(2, chooseInterestCard);
            }
        }
    }
}
