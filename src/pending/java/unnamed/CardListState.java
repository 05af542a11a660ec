package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

public class CardListState extends ItemListResult<Card> {
    public int pageIndex;
    public int selectedIndex = -1;
    public String sortMode = "NONE";
    /**
     * Field initializers run after super(...), so this field is always false after construction.
     * The hasMore argument reaches only ItemListResult.
     */
    public boolean hasMore = false;
    public String category;

    public CardListState(List<Card> list, int pageIndex, boolean hasMore) {
        super(list, pageIndex, hasMore);
    }

    public CardListState(List<Card> list, boolean hasMore) {
        super(list, hasMore);
    }
}
