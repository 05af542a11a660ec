/*
 * Selects the view holder for a collection card: a card whose displayType is 94 gets
 * VideoCollectionViewHolder, and any other value falls back to DummyViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.videocollection;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class VideoCollectionCardViewHolderFactory extends AbstractCardViewHolderFactory<VideoCollectionCard> {

    @Override
    public Class<?> getItemClass() {
        return VideoCollectionCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists the single real holder class this factory returns, apart from the fallback.
        return new Class[]{VideoCollectionViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(VideoCollectionCard data) {
        if (data.displayType != 94) {
            return DummyViewHolder.class;
        }
        return VideoCollectionViewHolder.class;
    }
}
