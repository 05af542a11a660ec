/*
 * Chooses the help line holder for a SuicideHelpCard. Cards with needMoreTab set get the two-image
 * layout with a dial button, and all others get the single picture layout. getViewHolderClassList
 * names both holders, so either can be created for this card type.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.SuicideHelpCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class SuicideHelpViewHolderFactory extends AbstractCardViewHolderFactory<SuicideHelpCard> {

    @Override
    public Class<?> getItemClass() {
        return SuicideHelpCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{SuicideHelpViewHolder.class, SuicideOnePicHelpViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(SuicideHelpCard item) {
        if (item.needMoreTab) {
            return SuicideHelpViewHolder.class;
        }
        return SuicideOnePicHelpViewHolder.class;
    }
}
