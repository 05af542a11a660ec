package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.NewsListCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a NewsListCard in the feed through its only holder, KuaiXunGroupViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class KuaiXunGroupViewHolderFactory extends AbstractCardViewHolderFactory<NewsListCard> {
    @Override
    public Class<?> getItemClass() {
        return NewsListCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                KuaiXunGroupViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(NewsListCard card) {
        return KuaiXunGroupViewHolder.class;
    }
}
