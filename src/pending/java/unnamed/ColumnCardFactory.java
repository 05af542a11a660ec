/*
 * Chooses the view holder for a ColumnCard by its cType: "chargeable_audiolist" gets
 * ChargeAudioListCardViewHolder and every other value gets ColumnCardViewHolder. getViewTypes()
 * lists exactly those two holders.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.ChargeAudioListCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.ColumnCardViewHolder;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ColumnCardFactory extends ViewHolderFactory2<ColumnCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                ColumnCardViewHolder.class,
                ChargeAudioListCardViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ColumnCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ColumnCard card) {
        // cType must be non-null, because a switch on a null String throws NullPointerException.
        switch (card.cType) {
            case "chargeable_audiolist":
                return ChargeAudioListCardViewHolder.class;
            default:
                return ColumnCardViewHolder.class;

        }
    }
}
