/*
 * Maps the HotFocusCard data class to HotFocusCardViewHolder, the only holder class it lists, and
 * returns that holder for every card whatever its content; it is annotated as a view-holder
 * factory in the CoreCard category.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hotfocus;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HotFocusCardViewHolderFactory extends AbstractCardViewHolderFactory<HotFocusCard> {

    @Override
    public Class<?> getItemClass() {
        return HotFocusCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{HotFocusCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(HotFocusCard data) {
        return HotFocusCardViewHolder.class;
    }
}
