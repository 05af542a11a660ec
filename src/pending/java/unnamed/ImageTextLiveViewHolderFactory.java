/*
 * Maps every ImageTextLiveCard to ZhiboImageViewHolder, the only view type it declares, whatever
 * the card holds; getDefaultViewType returns the card class itself.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.newslive.ZhiboImageViewHolder;
import com.wellatro.news.ui.newslist.data.ImageTextLiveCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ImageTextLiveViewHolderFactory extends ViewHolderFactory2<ImageTextLiveCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                ZhiboImageViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ImageTextLiveCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ImageTextLiveCard imageTextLiveCard) {
        // The card is never read, so even a null card gets this holder class.
        return ZhiboImageViewHolder.class;
    }
}
