/*
 * Dagger module that turns the arguments for one profile tab into RefreshScope bindings. The
 * constructor packs all of them into a ProfileFeedModuleData. Context and refresh data are then
 * read from that object, while the profile id is also kept in a field of its own.
 */
package unnamed;

import com.wellatro.news.profile.data.ProfileFeedModuleData;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ProfileTabModule {
    public final ProfileFeedModuleData profileConfig;
    public final String profileId;

    /**
     * profileId goes into the config and is also stored separately, for provideProfileId.
     */
    public ProfileTabModule(String key, String profileId, boolean flag, String label, String value, Context context, String extra) {
        this.profileConfig = new ProfileFeedModuleData(key, profileId, flag, label, value, context, extra);
        this.profileId = profileId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.profileConfig.context;
    }

    @RefreshScope
    @Provides
    public ProfileFeedModuleData provideProfileConfig() {
        return this.profileConfig;
    }

    @RefreshScope
    @Provides
    public String provideProfileId() {
        return this.profileId;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData(ProfileFeedModuleData profileFeedData) {
        return RefreshData.fromProfileTab(profileFeedData);
    }
}
