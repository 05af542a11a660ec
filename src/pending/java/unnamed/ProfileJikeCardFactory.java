/*
 * Maps ProfileJikeCard items to ProfileJikeViewHolder in the "ProfileCard" category.
 * getDefaultViewType returns the data class, and getViewHolderClass ignores the item and returns
 * the single declared holder.
 */
package unnamed;

import com.wellatro.news.profile.viewholder.jike.ProfileJikeViewHolder;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileJikeCardFactory extends ViewHolderFactory2<ProfileJikeCard> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{ProfileJikeViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ProfileJikeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ProfileJikeCard data) {
        return ProfileJikeViewHolder.class;
    }
}
