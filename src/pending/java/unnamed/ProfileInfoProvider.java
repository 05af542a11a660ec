package unnamed;

import com.wellatro.news.ui.profile.data.ProfileInfo;

/**
 * Provides profile info.
 */
public interface ProfileInfoProvider extends BaseEntity, UniqueIdentifiable {
    /**
     * Adds profile access on top of the entity and unique-id contracts.
     */
    ProfileInfo getProfileInfo();
}
