/*
 * Implements the profile API service by passing the context and profile id straight to
 * ProfileFeedActivityV2.launchActivity, so callers holding only the interface can open the profile
 * feed.
 */
package unnamed;

import android.content.Context;

import com.wellatro.common_business.api.ProfileApiService;
import com.wellatro.news.profile.ProfileFeedActivityV2;

public class ProfileFeedLauncher implements ProfileApiService {
    @Override
    public void launchProfileActivity(Context context, String profileId) {
        ProfileFeedActivityV2.launchActivity(context, profileId);
    }
}
