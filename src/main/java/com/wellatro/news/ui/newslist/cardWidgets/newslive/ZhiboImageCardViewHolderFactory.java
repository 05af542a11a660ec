/*
 * Maps every ImageTextLiveCard to ZhiboImageViewHolder, the only class in its holder list;
 * getViewHolderClass ignores the card's contents, so no field of the item changes the choice.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ImageTextLiveCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ZhiboImageCardViewHolderFactory extends AbstractCardViewHolderFactory<ImageTextLiveCard> {

    @Override
    public Class<?> getItemClass() {
        return ImageTextLiveCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ZhiboImageViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(ImageTextLiveCard data) {
        return ZhiboImageViewHolder.class;
    }
}
