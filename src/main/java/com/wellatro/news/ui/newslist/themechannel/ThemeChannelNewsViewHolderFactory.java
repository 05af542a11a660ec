/*
 * Maps a ThemeChannelNews card to the view holder class that renders it, keyed on displayType.
 * getItemClass names the card type this factory handles. getViewHolderClassList lists the three
 * real holders it can return, with DummyViewHolder as the fallback.
 */
package com.wellatro.news.ui.newslist.themechannel;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelNewsViewHolderFactory extends AbstractCardViewHolderFactory<ThemeChannelNews> {
    @Override
    public Class<?> getItemClass() {
        return ThemeChannelNews.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                ThemeChannelNoImageViewHolder.class,
                ThemeChannelSmallViewHolder.class,
                ThemeChannelMultiImageViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelNews card) {
        switch (card.displayType) {
            // Type 96 selects the holder without images, which shows only title or summary text.
            case 96:
                return ThemeChannelNoImageViewHolder.class;
            // Values 97 and 98 each have their own holder. Any other displayType falls back to
            // DummyViewHolder.
            case 97:
                return ThemeChannelSmallViewHolder.class;
            case 98:
                return ThemeChannelMultiImageViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }
}
