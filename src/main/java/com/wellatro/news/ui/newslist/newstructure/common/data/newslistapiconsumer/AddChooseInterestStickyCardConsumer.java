/*
 * Inserts the sticky interest-selection card at the response's force-scroll position. The card
 * comes from the InterestNavigator singleton, and nothing happens when it returns null. Before
 * inserting, the static ChooseInterestStickyCardViewHolder.sExpanded flag is reset to false.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.interestsplash.viewholder.ChooseInterestStickyCardViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddChooseInterestStickyCardConsumer implements Consumer<NewsListApi> {
    public List<Card> localList;


    public AddChooseInterestStickyCardConsumer(List<Card> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        ChooseInterestStickyCard chooseInterestStickyCard = InterestNavigator.getInstance().getChooseInterestStickyCard();
        if (chooseInterestStickyCard != null) {
            // This is a static field, so the reset applies to every sticky card view holder, not
            // just the card added here.
            ChooseInterestStickyCardViewHolder.sExpanded = false;
            // getForceScrollPosition must lie between 0 and the list size, or List.add throws
            // IndexOutOfBoundsException.
            localList.add(newsListApi.getForceScrollPosition(), chooseInterestStickyCard);
        }
    }
}
