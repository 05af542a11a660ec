/*
 * Picks the profile-page view holder for a news card from its displayType, registered under
 * "ProfileCard". getViewTypes lists the five possible holders, and getDefaultViewType returns the
 * card class.
 */
package unnamed;

import com.wellatro.news.profile.viewholder.news.NewsBigImageProfileViewHolder;
import com.wellatro.news.profile.viewholder.news.NewsMultiImageProfileViewHolder;
import com.wellatro.news.profile.viewholder.news.NewsNoImageProfileViewHolder;
import com.wellatro.news.profile.viewholder.news.NewsSmallImageProfileViewHolder;
import com.wellatro.news.profile.viewholder.news.NewsVideoTopicCardProfileViewHolder;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileNewsCardFactory extends ViewHolderFactory2<ProfileNewsCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{
                NewsNoImageProfileViewHolder.class,
                NewsSmallImageProfileViewHolder.class,
                NewsBigImageProfileViewHolder.class,
                NewsMultiImageProfileViewHolder.class,
                NewsVideoTopicCardProfileViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ProfileNewsCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ProfileNewsCard card) {
        // 301 gives the small-image holder and 303 the multi-image one. Both 302 and 304 give the
        // big-image holder, and 307 gives the video-topic one. Any other value, such as 305 or 0,
        // falls to the no-image holder.
        switch (card.displayType) {
            case 301:
                return NewsSmallImageProfileViewHolder.class;
            case 303:
                return NewsMultiImageProfileViewHolder.class;
            case 302:
            case 304:
                return NewsBigImageProfileViewHolder.class;
            case 307:
                return NewsVideoTopicCardProfileViewHolder.class;
            default:
                return NewsNoImageProfileViewHolder.class;
        }
    }
}
