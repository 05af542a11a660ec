/*
 * Chooses a view holder class for a VideoCard from its displayType. getViewHolderClassList lists
 * the four holder classes this factory can return for a valid image setting.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import com.wellatro.news.profile.viewholder.sticky.ProfileBigPicVideoViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class VideoViewHolderFactory extends AbstractCardViewHolderFactory<VideoCard> {

    @Override
    public Class<?> getItemClass() {
        return VideoCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                VideoCardViewHolder.class,
                VideoCardBigImageViewHolder.class,
                FocusImageCardViewHolder.class,
                ProfileBigPicVideoViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(VideoCard dateSource) {
        // 23 maps to the big-image holder and 24 maps to the profile big-picture holder. 80
        // depends on the image setting, and every other value falls back to VideoCardViewHolder.
        switch (dateSource.displayType) {
            case 23:
                return VideoCardBigImageViewHolder.class;

            case 80:
                // The setting is read on each call, so the same type-80 card can get the
                // focus-image holder at one time and DummyViewHolder at another.
                if (ImageUtil.shouldDownloadImage()) {
                    return FocusImageCardViewHolder.class;
                } else {
                    return DummyViewHolder.class;
                }

            case 24:
                return ProfileBigPicVideoViewHolder.class;

            default:
                return VideoCardViewHolder.class;
        }
    }
}
