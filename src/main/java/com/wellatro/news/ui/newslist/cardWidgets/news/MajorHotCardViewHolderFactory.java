/*
 * Picks the view holder for a MajorHotSpotCard: displayType 1004 gets the big themed-image holder,
 * and every other value gets the regular themed-image holder. The class list names just those two.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class MajorHotCardViewHolderFactory extends AbstractCardViewHolderFactory<MajorHotSpotCard> {

    @Override
    public Class<?> getItemClass() {
        return MajorHotSpotCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[] {NewsWithThemeBigImageViewHolder.class, NewsWithThemeImageViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(MajorHotSpotCard item) {
        // Only this exact value switches to the big-image holder.
        if(item.displayType == 1004)
            return NewsWithThemeBigImageViewHolder.class;
        return NewsWithThemeImageViewHolder.class;
    }
}
