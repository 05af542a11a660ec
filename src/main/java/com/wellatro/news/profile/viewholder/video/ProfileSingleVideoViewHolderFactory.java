/*
 * Registered under the "ProfileCard" category, this factory picks the holder class for each
 * ProfileVideoLiveCard. A displayType of 322 selects the small-image holder; 325 and every other
 * value select the single-video holder. The list method names both classes, which are the only
 * ones getViewHolderClass can return.
 */
package com.wellatro.news.profile.viewholder.video;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileSingleVideoViewHolderFactory extends AbstractCardViewHolderFactory<ProfileVideoLiveCard> {
    @Override
    public Class<?> getItemClass() {
        return ProfileVideoLiveCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                ProfileSingleVideoViewHolder.class,
                VideoLiveSmallImageProfileViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(ProfileVideoLiveCard card) {
        // Any display type other than 322 falls through to the single-video holder, so new types
        // never end up without a holder.
        int displayType = card.displayType;
        if (displayType == 322) {
            return VideoLiveSmallImageProfileViewHolder.class;
        }
        if (displayType == 325) {
            return ProfileSingleVideoViewHolder.class;
        }
        return ProfileSingleVideoViewHolder.class;
    }
}
