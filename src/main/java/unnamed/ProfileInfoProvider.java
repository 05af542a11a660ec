/*
 * Joins IProfileInfo and UniqueIdentifiable, and adds a getter for the whole ProfileInfo object.
 */
package unnamed;

import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileInfo;

/**
 * Provides profile info.
 */
public interface ProfileInfoProvider extends IProfileInfo, UniqueIdentifiable {
    ProfileInfo getProfileInfo();
}
