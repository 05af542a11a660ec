/*
 * Chooses the view-holder class for a VideoLiveCard from its displayType and lists every holder
 * class the factory can produce. getViewHolderClassList returns ten classes, and
 * getViewHolderClass maps nine display types onto them; any other type falls back to
 * DummyViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import com.wellatro.news.profile.viewholder.sticky.ProfileBigPicVideoLiveViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelVideoLiveCardViewHolder;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class VideoLiveViewHolderFactory extends AbstractCardViewHolderFactory<VideoLiveCard> {

    @Override
    public Class<?> getItemClass() {
        return VideoLiveCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Every class getViewHolderClass can return, except DummyViewHolder, appears in this list.
        return new Class[] {
                VideoLiveForFlowViewHolder.class,
                VideoLiveWithLargeImageViewHolder.class,
                VideoLiveWithSmallImageViewHolder.class,
                KuaiShouVideoViewHolder.class,
                FocusImageCardViewHolder.class,
                BeautyVineCardViewHolder.class,
                ThemeChannelVideoLiveCardViewHolder.class,
                KuaishouThemeVideoViewHolder.class,
                ProfileBigPicVideoLiveViewHolder.class,
                TalkVineViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(VideoLiveCard data) {
        // Example: displayType 21 gives VideoLiveWithLargeImageViewHolder, 601 gives
        // TalkVineViewHolder, and an unlisted value such as 26 reaches the default and returns
        // DummyViewHolder.
        switch (data.displayType) {
            case 22:
                return VideoLiveWithSmallImageViewHolder.class;
            case 21:
                return VideoLiveWithLargeImageViewHolder.class;
            case 23:
                return VideoLiveForFlowViewHolder.class;
            case 24:
                return ProfileBigPicVideoLiveViewHolder.class;
            case 25:
                return KuaiShouVideoViewHolder.class;
            case 80:
                // Type 80 uses the focus-image holder only while ImageUtil.shouldDownloadImage()
                // is true; otherwise it is treated like an unknown type.
                if (ImageUtil.shouldDownloadImage()) {
                    return FocusImageCardViewHolder.class;
                } else {
                    return DummyViewHolder.class;
                }
            case 28:
                return BeautyVineCardViewHolder.class;
            case 170:
                return KuaishouThemeVideoViewHolder.class;
            case 601:
                return TalkVineViewHolder.class;
            default:
                break;
        }
        return DummyViewHolder.class;
    }

}
