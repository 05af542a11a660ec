/*
 * Maps ProfileJokeCard items in the profile list to one of four joke view holders, chosen by
 * displayType.
 */
package unnamed;

import com.wellatro.news.profile.viewholder.joke.JokeGifCardProfileViewHolder;
import com.wellatro.news.profile.viewholder.joke.JokeMultiPicCardProfileViewHolder;
import com.wellatro.news.profile.viewholder.joke.JokePictureCardProfileViewHolder;
import com.wellatro.news.profile.viewholder.joke.ProfileJokeViewHolder;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "ProfileCard")
public class ProfileJokeViewHolderFactory extends ViewHolderFactory2<ProfileJokeCard> {

    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[] {
                ProfileJokeViewHolder.class,
                JokePictureCardProfileViewHolder.class,
                JokeMultiPicCardProfileViewHolder.class,
                JokeGifCardProfileViewHolder.class
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card data class, ProfileJokeCard, not a view holder class.
        return ProfileJokeCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(ProfileJokeCard data) {
        // The codes 310 to 313 each select one holder; any other displayType, for example 400,
        // falls back to ProfileJokeViewHolder, the same as 310.
        switch (data.displayType) {
            case 310:
                return ProfileJokeViewHolder.class;
            case 311:
                return JokePictureCardProfileViewHolder.class;
            case 312:
                return JokeMultiPicCardProfileViewHolder.class;
            case 313:
                return JokeGifCardProfileViewHolder.class;
        }
        return ProfileJokeViewHolder.class;
    }
}
