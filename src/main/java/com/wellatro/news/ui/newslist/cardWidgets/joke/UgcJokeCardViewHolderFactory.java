/*
 * Picks view holders for user-posted joke cards by delegating to the plain joke factory, so both
 * card types share the same holder classes and the same choice per item.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class UgcJokeCardViewHolderFactory extends AbstractCardViewHolderFactory<UgcJokeCard> {

    /**
     * Only getItemClass differs from this instance; the holder list and the per-card choice both
     * come from it.
     */
    public JokeCardViewHolderFactory factory = new JokeCardViewHolderFactory();

    @Override
    public Class<?> getItemClass() {
        return UgcJokeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return factory.getViewHolderClassList();
    }

    @Override
    public Class<?> getViewHolderClass(UgcJokeCard data) {
        return factory.getViewHolderClass(data);
    }

}
