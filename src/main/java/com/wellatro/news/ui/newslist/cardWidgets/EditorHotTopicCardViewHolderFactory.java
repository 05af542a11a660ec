package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.EditorHotTopicCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a EditorHotTopicCard in the feed through its only holder, EditorHotTopicCardViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class EditorHotTopicCardViewHolderFactory extends AbstractCardViewHolderFactory<EditorHotTopicCard> {
    @Override
    public Class<?> getItemClass() {
        return EditorHotTopicCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                EditorHotTopicCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(EditorHotTopicCard card) {
        return EditorHotTopicCardViewHolder.class;
    }
}
