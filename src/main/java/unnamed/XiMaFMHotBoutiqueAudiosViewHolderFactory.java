/*
 * Marks this as a CoreCard view-holder factory for XiMaFMHotBoutiqueAudiosCard items. getItemClass
 * names that data type, and getViewHolderClassList lists the single holder type that
 * getViewHolderClass returns.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.audio.XiMaFMHotBoutiqueAudiosViewHolder;
import com.wellatro.news.ui.newslist.data.XiMaFMHotBoutiqueAudiosCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * A helper for providing all xi_ma_fm_hot_boutique_audios card ViewHolders.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class XiMaFMHotBoutiqueAudiosViewHolderFactory extends AbstractCardViewHolderFactory<XiMaFMHotBoutiqueAudiosCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                XiMaFMHotBoutiqueAudiosViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return XiMaFMHotBoutiqueAudiosCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(XiMaFMHotBoutiqueAudiosCard dataItem) {
        // The item is not inspected, so every card of this type gets the same holder class.
        return XiMaFMHotBoutiqueAudiosViewHolder.class;
    }
}
