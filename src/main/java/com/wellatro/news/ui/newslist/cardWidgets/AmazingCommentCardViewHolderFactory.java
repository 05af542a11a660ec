package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.AmazingCommentCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a AmazingCommentCard in the feed through its only holder, AmazingCommentCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class AmazingCommentCardViewHolderFactory extends AbstractCardViewHolderFactory<AmazingCommentCard> {
    @Override
    public Class<?> getItemClass() {
        return AmazingCommentCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                AmazingCommentCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(AmazingCommentCard card) {
        return AmazingCommentCardViewHolder.class;
    }
}
