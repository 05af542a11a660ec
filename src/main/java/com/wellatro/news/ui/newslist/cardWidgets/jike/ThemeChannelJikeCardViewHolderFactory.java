/*
 * Registers theme-channel jike cards in the CoreCard factory category and leaves the holder choice
 * to a JikeCardViewHolderFactory, so these cards get whatever holder class that factory returns.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import unnamed.JikeCardViewHolderFactory;
import com.wellatro.news.ui.themechannel.data.ThemeChannelJikeCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelJikeCardViewHolderFactory extends AbstractCardViewHolderFactory<ThemeChannelJikeCard> {

    /**
     * Created once with this factory and used by both delegating methods.
     */
    public JikeCardViewHolderFactory factory = new JikeCardViewHolderFactory();
    @Override
    public Class<?> getItemClass() {
        return ThemeChannelJikeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return factory.getViewHolderClassList();
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelJikeCard card) {
        return factory.getViewHolderClass(card);
    }
}
