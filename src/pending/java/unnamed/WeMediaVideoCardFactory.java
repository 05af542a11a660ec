package unnamed;

import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Reuses VideoCardViewHolderFactory for the view types and holder class; only the default view
 * type is this factory's own card class.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeMediaVideoCardFactory extends ViewHolderFactory2<WeMeidaVideoCard> {

    public final VideoCardViewHolderFactory delegate;

    public WeMediaVideoCardFactory() {
        delegate = new VideoCardViewHolderFactory();
    }

    @Override
    public Class<?>[] getViewTypes() {
        return delegate.getViewTypes();
    }

    @Override
    public Class<?> getDefaultViewType() {
        return WeMeidaVideoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMeidaVideoCard data) {
        return delegate.getViewHolderClass(data);
    }
}
