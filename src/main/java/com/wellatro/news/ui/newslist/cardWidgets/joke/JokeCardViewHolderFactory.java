package com.wellatro.news.ui.newslist.cardWidgets.joke;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.JokeCard;

/**
 * Maps a JokeCard to one of the joke view holders, chosen from its displayType: 311 picture,
 * 312 multi picture, 313 gif, any other the text joke holder.
 */
public class JokeCardViewHolderFactory extends AbstractCardViewHolderFactory<JokeCard> {
    @Override
    public Class<?> getItemClass() {
        return JokeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{JokeCardViewHolder.class, JokePictureCardViewHolder.class,
                JokeMultiPicCardViewHolder.class, JokeGifCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(JokeCard card) {
        switch (card.displayType) {
            case 311:
                return JokePictureCardViewHolder.class;
            case 312:
                return JokeMultiPicCardViewHolder.class;
            case 313:
                return JokeGifCardViewHolder.class;
            default:
                return JokeCardViewHolder.class;
        }
    }
}
