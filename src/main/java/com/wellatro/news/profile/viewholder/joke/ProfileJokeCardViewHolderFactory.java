/*
 * Maps ProfileJokeCard items, under the "ProfileCard" factory category, to the holder classes that
 * render them. It declares the item class and the full set of four holder classes, then picks one
 * for each card from its displayType.
 */
package com.wellatro.news.profile.viewholder.joke;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileJokeCardViewHolderFactory extends AbstractCardViewHolderFactory<ProfileJokeCard> {
    @Override
    public Class<?> getItemClass() {
        return ProfileJokeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // The list holds exactly the four classes that getViewHolderClass can return.
        return new Class<?>[]{ProfileJokeViewHolder.class, JokePictureCardProfileViewHolder.class,
                JokeMultiPicCardProfileViewHolder.class, JokeGifCardProfileViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(ProfileJokeCard card) {
        // Example: displayType 312 yields JokeMultiPicCardProfileViewHolder. Any value outside 310
        // to 313, such as 0, falls back to ProfileJokeViewHolder, the same holder as 310.
        switch (card.displayType) {
            case 310:
                return ProfileJokeViewHolder.class;
            case 311:
                return JokePictureCardProfileViewHolder.class;
            case 312:
                return JokeMultiPicCardProfileViewHolder.class;
            case 313:
                return JokeGifCardProfileViewHolder.class;
            default:
                return ProfileJokeViewHolder.class;
        }
    }
}
