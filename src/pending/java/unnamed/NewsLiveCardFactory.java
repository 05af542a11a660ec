/*
 * Picks a view holder class for each NewsLiveCard by its displayType. Type 100 gets
 * ZhiboPictureViewHolder, 101 gets ZhiboVideoLargeImageCardViewHolder, and any other value gets
 * DummyViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.newslive.ZhiboPictureViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.newslive.ZhiboVideoLargeImageCardViewHolder;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class NewsLiveCardFactory extends ViewHolderFactory2<NewsLiveCard> {

    @Override
    public Class<?>[] getViewTypes() {
        // Lists the two holders that are chosen for known display types.
        return new Class[]{ZhiboPictureViewHolder.class, ZhiboVideoLargeImageCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return NewsLiveCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(NewsLiveCard card) {
        int type = card.displayType;
        if (type == 100) {
            return ZhiboPictureViewHolder.class;
        } else if (type == 101) {
            return ZhiboVideoLargeImageCardViewHolder.class;
        }
        // Any other display type, for example 102, gets DummyViewHolder instead of an error.
        return DummyViewHolder.class;
    }
}
