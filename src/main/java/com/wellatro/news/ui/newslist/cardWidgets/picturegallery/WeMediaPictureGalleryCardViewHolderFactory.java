/*
 * Lets WeMediaPictureGalleryCard items reuse the picture gallery layouts. Both the holder list and
 * the per-card choice are delegated to a PictureGalleryCardViewHolderFactory instance, so both
 * card types resolve display type codes the same way.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class WeMediaPictureGalleryCardViewHolderFactory extends AbstractCardViewHolderFactory<WeMediaPictureGalleryCard> {
    public PictureGalleryCardViewHolderFactory viewHolderFactory = new PictureGalleryCardViewHolderFactory();

    @Override
    public Class<?> getItemClass() {
        return WeMediaPictureGalleryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return viewHolderFactory.getViewHolderClassList();
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaPictureGalleryCard card) {
        // This compiles only because WeMediaPictureGalleryCard is assignable to
        // PictureGalleryCard. The choice follows that card's displayType.
        return viewHolderFactory.getViewHolderClass(card);
    }
}
