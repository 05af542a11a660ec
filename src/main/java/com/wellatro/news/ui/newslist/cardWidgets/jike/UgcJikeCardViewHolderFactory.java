/*
 * Ties UgcJikeCard items to card view holders in the "CoreCard" category. The item type is
 * reported here, and both the full holder-class list and the per-item holder choice are handed to
 * a JikeCardViewHolderFactory held in the public field.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import unnamed.JikeCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class UgcJikeCardViewHolderFactory extends AbstractCardViewHolderFactory<com.wellatro.news.ui.newslist.data.UgcJikeCard> {


    /**
     * A fresh delegate is created for each instance of this factory. Both holder methods below
     * depend on it being non-null.
     */
    public JikeCardViewHolderFactory factory = new JikeCardViewHolderFactory();

    @Override
    public Class<?> getItemClass() {
        return com.wellatro.news.ui.newslist.data.UgcJikeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return factory.getViewHolderClassList();
    }

    @Override
    public Class<?> getViewHolderClass(com.wellatro.news.ui.newslist.data.UgcJikeCard item) {
        // The holder class is decided entirely by the delegate from the given item.
        return factory.getViewHolderClass(item);
    }
}
