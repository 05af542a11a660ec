package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.viewholder.ChooseInterestStickyCardViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StickyCardInserter implements Consumer<NewsListRequest> {
    public List<Card> cards;

    public StickyCardInserter(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public void accept(NewsListRequest newsListRequest) throws Exception {
        // Only a non-null card resets the expanded flag and is inserted. The force scroll position
        // must lie between 0 and cards.size(), or add() throws.
        ChooseInterestStickyCard interestStickyCard =
                InterestConfigManager.getInstance().createChooseInterestStickyCard();
        if (interestStickyCard != null) {
            ChooseInterestStickyCardViewHolder.sExpanded = false;
            cards.add(newsListRequest.getForceScrollPosition(), interestStickyCard);
        }
    }
}
