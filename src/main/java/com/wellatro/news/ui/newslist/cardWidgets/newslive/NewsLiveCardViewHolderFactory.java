/*
 * Picks the row holder for NewsLiveCard items from their displayType and lists the two real holder
 * classes it can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class NewsLiveCardViewHolderFactory extends AbstractCardViewHolderFactory<NewsLiveCard> {
    @Override
    public Class<?> getItemClass() {
        return NewsLiveCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ZhiboPictureViewHolder.class, ZhiboVideoLargeImageCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(NewsLiveCard data) {
        // A displayType of 100 gives the picture holder and 101 the large-image video holder. Any
        // other value, such as 0, falls back to DummyViewHolder, which is not in
        // getViewHolderClassList.
        if (data.displayType == 100) {
            return ZhiboPictureViewHolder.class;
        } else if (data.displayType == 101) {
            return ZhiboVideoLargeImageCardViewHolder.class;
        } else {
            return DummyViewHolder.class;
        }
    }
}
