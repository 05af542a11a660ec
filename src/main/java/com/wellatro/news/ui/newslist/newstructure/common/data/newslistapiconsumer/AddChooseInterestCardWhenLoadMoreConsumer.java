/*
 * Places the interest-selection card two slots past endPosition in the caller's card list. Nothing
 * is added when the navigator has no card, when the list already holds a card of that type, or
 * when the list has no entries beyond endPosition.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddChooseInterestCardWhenLoadMoreConsumer implements Consumer<NewsListApi> {
    public int endPosition;
    public List<Card> localList;

    public AddChooseInterestCardWhenLoadMoreConsumer(int endPosition, List<Card> localList) {
        this.endPosition = endPosition;
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        ChooseInterestCard chooseInterestCard = InterestNavigator.getInstance().getChooseInterestCard();
        if (chooseInterestCard != null) {
            // This guard means the list receives at most one such card from this consumer.
            for (Card card : localList) {
                if (card instanceof ChooseInterestCard) {
                    return;
                }
            }
            // A list whose size equals endPosition has nothing after that position, so the card is
            // not placed.
            if (endPosition == localList.size()) {
                return;
            }
            // With endPosition 10, a list of 15 gets the card at index 12, and a list of 12 or 11
            // gets it appended at the end.
            if (endPosition + 2 >= localList.size()) {
                localList.add(chooseInterestCard);
            } else {
                localList.add(endPosition + 2, chooseInterestCard);
            }
        }
    }
}
