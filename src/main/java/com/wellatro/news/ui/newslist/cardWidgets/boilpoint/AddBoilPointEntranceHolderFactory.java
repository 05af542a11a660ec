/*
 * Registers, under the CoreCard category, a factory that maps BoilPointEntranceCard items to
 * BaoLiaoEntranceViewHolder for the card list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import com.wellatro.news.ui.newslist.cardWidgets.video.BaoLiaoEntranceViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class AddBoilPointEntranceHolderFactory extends AbstractCardViewHolderFactory<BoilPointEntranceCard> {

    @Override
    public Class<?> getItemClass() {
        return BoilPointEntranceCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Only one holder type is listed, so getViewHolderClass returns it for every card whatever
        // the card holds.
        return new Class[]{BaoLiaoEntranceViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(BoilPointEntranceCard data) {
        return BaoLiaoEntranceViewHolder.class;
    }
}
