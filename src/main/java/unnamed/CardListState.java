/*
 * Adds list UI state to a RefreshResponse of Cards: a page index, a selection that defaults to -1,
 * a sort mode that defaults to "NONE", a category and a consumed flag.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class CardListState extends RefreshResponse<Card> {
    public int pageIndex;
    public int selectedIndex = -1;
    public String sortMode = "NONE";
    public String category;
    public boolean consumed;

    public CardListState(List<Card> list, int pageIndex, boolean hasMore) {
        super(list, pageIndex, hasMore);
    }

    public CardListState(List<Card> list, boolean hasMore) {
        super(list, hasMore);
    }
}
