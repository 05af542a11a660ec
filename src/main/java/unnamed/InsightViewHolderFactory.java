/*
 * Chooses the view holder class that renders an InsightCard in the card list. getViewHolderClass
 * dispatches on the insight's display type, and for type 1015 on its first nested card.
 * getViewHolderClassList declares the full set of holders it can return, and getItemClass ties the
 * factory to InsightCard.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1012ViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1013ViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1014ViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1015MultiViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1015NoImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1015SingleViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.Insight1015VideoViewHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class InsightViewHolderFactory extends AbstractCardViewHolderFactory<InsightCard> {

    /**
     * Must list every class getViewHolderClass can return, or that holder type is unknown to the
     * adapter.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                Insight1012ViewHolder.class,
                Insight1013ViewHolder.class,
                Insight1014ViewHolder.class,
                Insight1015SingleViewHolder.class,
                Insight1015MultiViewHolder.class,
                Insight1015VideoViewHolder.class,
                Insight1015NoImageViewHolder.class
        };
    }

    /**
     * Display types 1012 to 1014 map straight to their own holders. Any other outer type falls
     * through to the no-image holder, as does a 1015 whose first card has a display type other
     * than 0, 1 or 3. For example, displayType 1015 with a first card of displayType 3 returns the
     * multi-image holder, while displayType 1016 returns the no-image holder.
     */
    @Override
    public Class<?> getViewHolderClass(InsightCard card) {
        int displayType = card.displayType;
        if (displayType == 1012) {
            return Insight1012ViewHolder.class;
        } else if (displayType == 1013) {
            return Insight1013ViewHolder.class;
        } else if (displayType == 1014) {
            return Insight1014ViewHolder.class;
        } else if (displayType == 1015) {
            // Only the first nested card decides the layout; the code assumes getAllCard() holds
            // at least one card.
            Card insightCard = card.getAllCard().get(0);
            // A video live card is checked first, so it gets the video holder whatever its own
            // display type is.
            if(insightCard instanceof VideoLiveCard) {
                return Insight1015VideoViewHolder.class;
            } else {
                int insightCardDisplayType = insightCard.displayType;
                if (insightCardDisplayType == 1) {
                    return Insight1015SingleViewHolder.class;
                } else if (insightCardDisplayType == 3) {
                    return Insight1015MultiViewHolder.class;
                } else if (insightCardDisplayType == 0) {
                    return Insight1015NoImageViewHolder.class;
                }
            }
        }
        return Insight1015NoImageViewHolder.class;
    }

    @Override
    public Class<?> getItemClass() {
        return InsightCard.class;
    }
}
