/*
 * Picks which profile news holder class renders a ProfileNewsCard from its displayType, and
 * registers the set under the ProfileCard category through the ViewHolderFactory annotation.
 * getViewHolderClass does the mapping, getItemClass names the item type, and
 * getViewHolderClassList lists every class that mapping can return.
 */
package com.wellatro.news.profile.viewholder.news;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileNewsCardViewHolderFactory extends AbstractCardViewHolderFactory<ProfileNewsCard> {
    @Override
    public Class<?> getViewHolderClass(ProfileNewsCard item) {
        // Example: displayType 304 shares the big-image holder with 302, and any value not listed,
        // such as 0, falls to the no-image holder, so a class is always returned.
        switch (item.displayType) {
            case 301:
                return NewsSmallImageProfileViewHolder.class;
            case 302:
            case 304:
                return NewsBigImageProfileViewHolder.class;
            case 303:
                return NewsMultiImageProfileViewHolder.class;
            case 307:
                return NewsVideoTopicCardProfileViewHolder.class;
            default:
                return NewsNoImageProfileViewHolder.class;
        }
    }

    @Override
    public Class<?> getItemClass() {
        return ProfileNewsCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Must stay in step with the switch above: each class it can return appears here exactly
        // once.
        return new Class<?>[]{NewsNoImageProfileViewHolder.class, NewsSmallImageProfileViewHolder.class,
                NewsBigImageProfileViewHolder.class, NewsMultiImageProfileViewHolder.class,
                NewsVideoTopicCardProfileViewHolder.class};
    }
}
