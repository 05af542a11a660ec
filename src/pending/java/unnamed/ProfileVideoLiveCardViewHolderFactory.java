/*
 * Picks the profile view holder for a ProfileVideoLiveCard from its displayType. getViewTypes
 * lists the two holders this factory can return. getViewHolderClass maps 322 to
 * VideoLiveSmallImageProfileViewHolder and every other value, 325 included, to
 * ProfileSingleVideoViewHolder.
 */
package unnamed;

import com.wellatro.news.profile.viewholder.video.ProfileSingleVideoViewHolder;
import com.wellatro.news.profile.viewholder.video.VideoLiveSmallImageProfileViewHolder;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileVideoLiveCardViewHolderFactory extends ViewHolderFactory2<ProfileVideoLiveCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{ProfileSingleVideoViewHolder.class, VideoLiveSmallImageProfileViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ProfileVideoLiveCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ProfileVideoLiveCard dataItem) {
        // Only 322 selects a different holder; the 325 branch and the fallback return the same
        // class.
        if (dataItem.displayType == 322) {
            return VideoLiveSmallImageProfileViewHolder.class;
        } else if (dataItem.displayType == 325) {
            return ProfileSingleVideoViewHolder.class;
        }
        return ProfileSingleVideoViewHolder.class;
    }
}
