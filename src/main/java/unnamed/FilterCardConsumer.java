/*
 * Prunes a card list held by reference each time accept runs. The removal happens in the caller's
 * own list object, so every holder of that list sees it. isFilteredCard decides which cards are
 * removed.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class FilterCardConsumer implements Consumer<INewsListResponse> {

    public String channelId;
    public List<Card> cards;

    public FilterCardConsumer(String channelId, List<Card> cards){
        this.channelId = channelId;
        this.cards = cards;
    }

    /**
     * Returns false, which keeps the card, only when cardPosition contains "browse_only", cType
     * equals "news" ignoring case, and displayType is 0 to 3. Every other card, null included, is
     * removed. Example: cType "NEWS" with displayType 2 is kept; displayType 4 is removed.
     */
    public static boolean isFilteredCard(Card card) {
        if (card ==null ){
            return true;
        }

        if (card.cardPosition.contains("browse_only")) {
            if("news".equalsIgnoreCase(card.cType) && (card.displayType == 0 || card.displayType == 1 || card.displayType == 2 || card.displayType == 3)){
                return false;
            }
            return true;
        }

        return true;
    }


    /**
     * The INewsListResponse argument is ignored. The list given at construction is filtered in place, and
     * only for one fixed channel id.
     */
    @Override
    public void accept(INewsListResponse cardPage) throws Exception {
        // TextUtils.equals is null-safe, so a null channelId simply skips filtering.
        if ( TextUtils.equals("e2776219", channelId)) {
            if (cards != null && !cards.isEmpty()) {
                // Iterator.remove avoids a ConcurrentModificationException during the loop, but
                // the list must support removal.
                for (Iterator<Card> it = cards.iterator(); it.hasNext(); ) {
                    Card card = it.next();
                    if (isFilteredCard(card)) {
                        it.remove();
                    }
                }
            }
        }
    }
}
