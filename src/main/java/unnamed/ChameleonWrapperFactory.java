/*
 * Maps ChameleonWrapperData items to ChameleonWrapperViewHolder, registered under the "CoreCard"
 * category through the ViewHolderFactory annotation. Only one holder class is declared, and the
 * per-item choice returns that same class, so the two must change together.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.chameleon.ChameleonWrapperViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ChameleonWrapperFactory extends AbstractCardViewHolderFactory<ChameleonWrapperData> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{ChameleonWrapperViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        // The item class is the data class, not the view holder class.
        return ChameleonWrapperData.class;
    }

    /**
     * The data argument is ignored, so every ChameleonWrapperData item gets the same holder.
     */
    @Override
    public Class<?> getViewHolderClass(ChameleonWrapperData data) {
        return ChameleonWrapperViewHolder.class;
    }
}
