/*
 * Its annotations register it as a CoreCard factory that maps MiguProgramCard items to
 * MiguProgramViewHolder. With a single holder type, the class list has one entry and
 * getViewHolderClass ignores the card's data.
 */
package unnamed;

import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguProgramViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class MiguProgramCardFactory extends AbstractCardViewHolderFactory<MiguProgramCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {MiguProgramViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return MiguProgramCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(MiguProgramCard data) {
        return MiguProgramViewHolder.class;
    }
}
