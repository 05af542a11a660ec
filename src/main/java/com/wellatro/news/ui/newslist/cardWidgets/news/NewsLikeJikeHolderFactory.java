/*
 * Registers NewsLikeJike cards as a CoreCard view-holder factory. Picking the holder class for one
 * card, and listing every holder class, are both handed unchanged to the NewsViewHolderFactory
 * held in the field.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.NewsLikeJike;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class NewsLikeJikeHolderFactory extends AbstractCardViewHolderFactory<NewsLikeJike> {
    /**
     * Created once per factory instance and used by both lookup methods below.
     */
    public final NewsViewHolderFactory viewHolderFactory = new NewsViewHolderFactory();

    @Override
    public Class<?> getItemClass() {
        return NewsLikeJike.class;
    }

    @Override
    public Class<?> getViewHolderClass(NewsLikeJike card) {
        // The card is forwarded as is, so the holder choice for NewsLikeJike follows the rules of
        // NewsViewHolderFactory.
        return viewHolderFactory.getViewHolderClass(card);
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return viewHolderFactory.getViewHolderClassList();
    }
}
