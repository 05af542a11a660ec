package com.wellatro.news.profile.viewholder.jike;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Every ProfileJikeCard maps to ProfileJikeViewHolder.
 */
@ViewHolderFactory(category = "ProfileCard")
public class ProfileJikeCardViewHolderFactory extends AbstractCardViewHolderFactory<ProfileJikeCard> {
    @Override
    public Class<?> getItemClass() {
        return ProfileJikeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{ProfileJikeViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(ProfileJikeCard card) {
        return ProfileJikeViewHolder.class;
    }
}
