package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

/**
 * Marks a NewsListWithCards that contains a MiguMovieCategoryCard,
 * and removes that card when it is the only card in the list.
 */
public class MiguMovieCategoryFilter<ChannelNewsListResponse extends CardPage> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse cardPage) throws Exception {
        if (cardPage instanceof NewsListWithCards) {
            // The size is taken before iterating. The card is removed only when it is the sole
            // card, which leaves the list empty, and the flag is set either way.
            int cardSize = cardPage.getCards().size();
            Iterator<Card> iterator = cardPage.getCards().iterator();
            while (iterator.hasNext()) {
                Card c = iterator.next();
                if (c instanceof MiguMovieCategoryCard) {
                    ((NewsListWithCards) cardPage).hasMiguMovieCategory = true;
                    if (cardSize == 1) {
                        iterator.remove();
                    }
                    // Only the first match is handled.
                    break;
                }
            }
        }
    }
}
