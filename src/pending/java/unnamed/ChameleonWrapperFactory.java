package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.chameleon.ChameleonWrapperViewHolder;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ChameleonWrapperFactory extends ViewHolderFactory2<ChameleonWrapperData> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{ChameleonWrapperViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        // The default view type is the data class, not the view holder class.
        return ChameleonWrapperData.class;
    }

    @Override
    public Class<?> getViewHolderClassFor(ChameleonWrapperData data) {
        return ChameleonWrapperViewHolder.class;
    }
}
