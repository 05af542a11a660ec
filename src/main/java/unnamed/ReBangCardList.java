/*
 * Typed list holder for ReBangCard items, passing the list to ItemListHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ReBangCard;

import java.util.List;

public class ReBangCardList extends ItemListHolder<ReBangCard> {
    public ReBangCardList(List<ReBangCard> items) {
        super(items);
    }
}
