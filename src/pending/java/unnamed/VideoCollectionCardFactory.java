/*
 * Supplies view holders for VideoCollectionCard data, choosing the holder per card by display
 * type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.videocollection.VideoCollectionViewHolder;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class VideoCollectionCardFactory extends ViewHolderFactory2<VideoCollectionCard> {
    @Override
    public Class<?>[] getViewTypes() {
        // Lists the holder class that getViewHolderClass returns for display type 94.
        return new Class[]{VideoCollectionViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return VideoCollectionCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(VideoCollectionCard data) {
        // only display type 94 is rendered as a video collection
        if (data.displayType != 94) {
            return DummyViewHolder.class;
        }
        return VideoCollectionViewHolder.class;
    }
}
