/*
 * Registers, under the CoreCard category, that InsightPapersCard items are shown by
 * InsightPapersViewHolder. The item class, the one-entry holder list and the per-item lookup all
 * name that same pair.
 */
package unnamed;

import com.wellatro.news.ui.newslist.Insight.InsightPapersCard;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPapersViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(
    category = "CoreCard"
)
public class InsightPapersHolderFactory extends AbstractCardViewHolderFactory<InsightPapersCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{InsightPapersViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return InsightPapersCard.class;
    }

    /**
     * The data argument is ignored, so every InsightPapersCard gets the same holder type.
     */
    @Override
    public Class<?> getViewHolderClass(InsightPapersCard data) {
        return InsightPapersViewHolder.class;
    }
}
