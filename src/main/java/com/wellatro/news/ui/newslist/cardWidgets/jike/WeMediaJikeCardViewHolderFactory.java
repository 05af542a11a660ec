/*
 * Ties WeMediaJikeCard items to card view holders in the "CoreCard" category. The item class is
 * reported directly, while the holder-class list and the holder picked for each item both come
 * from an owned JikeCardViewHolderFactory.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import unnamed.JikeCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class WeMediaJikeCardViewHolderFactory extends AbstractCardViewHolderFactory<com.wellatro.news.ui.yidianhao.feed.data.WeMediaJikeCard> {


    /**
     * Each instance of this factory creates its own delegate. The two holder methods forward to it
     * unchanged.
     */
    public JikeCardViewHolderFactory factory = new JikeCardViewHolderFactory();

    @Override
    public Class<?> getItemClass() {
        return com.wellatro.news.ui.yidianhao.feed.data.WeMediaJikeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return factory.getViewHolderClassList();
    }

    @Override
    public Class<?> getViewHolderClass(com.wellatro.news.ui.yidianhao.feed.data.WeMediaJikeCard item) {
        // The item is passed through as is, so any item-specific choice is made by the delegate.
        return factory.getViewHolderClass(item);
    }
}
