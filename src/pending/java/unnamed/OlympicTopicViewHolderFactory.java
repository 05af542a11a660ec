/*
 * Chooses a view holder for each topic card from its display type, and lists both possible holders
 * as view types, with the card class as the default type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.WebViewCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.OlympicTopicCardViewHolder;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTopicCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class OlympicTopicViewHolderFactory extends ViewHolderFactory2<OlympicTopicCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{OlympicTopicCardViewHolder.class, WebViewCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(OlympicTopicCard data) {
        // Display type 1019 selects the web view holder; every other value, 0 included, gets the
        // topic holder.
        if (data.displayType == 1019) {
            return WebViewCardViewHolder.class;
        }
        return OlympicTopicCardViewHolder.class;
    }

    @Override
    public Class<?> getDefaultViewType() {
        return OlympicTopicCard.class;
    }
}
