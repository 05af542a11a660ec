package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.AppCardLikeNews;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Shows a AppCardLikeNews in the feed through its only holder, AppCardLikeNewsViewHolder.
 */
@ViewHolderFactory(category = "CoreCard")
public class AppCardLikeNewsViewHolderFactory extends AbstractCardViewHolderFactory<AppCardLikeNews> {
    @Override
    public Class<?> getItemClass() {
        return AppCardLikeNews.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                AppCardLikeNewsViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(AppCardLikeNews card) {
        return AppCardLikeNewsViewHolder.class;
    }
}
