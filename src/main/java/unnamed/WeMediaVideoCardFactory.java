/*
 * Maps WeMeidaVideoCard items to card-list view holders by forwarding the holder-class questions
 * to a VideoLiveViewHolderFactory created with each instance, while answering WeMeidaVideoCard as
 * its item class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveViewHolderFactory;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Reuses VideoLiveViewHolderFactory for the view types and holder class; only the default view
 * type is this factory's own card class.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeMediaVideoCardFactory extends AbstractCardViewHolderFactory<WeMeidaVideoCard> {

    public final VideoLiveViewHolderFactory delegate;

    public WeMediaVideoCardFactory() {
        delegate = new VideoLiveViewHolderFactory();
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return delegate.getViewHolderClassList();
    }

    @Override
    public Class<?> getItemClass() {
        return WeMeidaVideoCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WeMeidaVideoCard data) {
        // The card is handed over unchanged, so whichever holder class the delegate picks for it
        // is used.
        return delegate.getViewHolderClass(data);
    }
}
