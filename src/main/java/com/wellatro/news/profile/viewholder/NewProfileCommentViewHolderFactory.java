package com.wellatro.news.profile.viewholder;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Every ProfileCommentWrapper (a comment on the profile feed) maps to ProfileCommentViewHolder.
 */
@ViewHolderFactory(category = "ProfileCard")
public class NewProfileCommentViewHolderFactory extends AbstractCardViewHolderFactory<ProfileCommentWrapper> {
    @Override
    public Class<?> getItemClass() {
        return ProfileCommentWrapper.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{ProfileCommentViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(ProfileCommentWrapper item) {
        return ProfileCommentViewHolder.class;
    }
}
