/*
 * A Dagger module that carries profile-screen state into the graph. Its constructor packs the
 * profile id, tab, ownership flag, channel ids, Context and group id into one
 * ProfileFeedModuleData. The provider methods then expose that object, the tab string, the context
 * held inside it, and a RefreshData built from the module data, each in RefreshScope.
 */
package com.wellatro.news.profile.client.inject;

import android.content.Context;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ProfileDataModule {

  /**
   * Built once per module instance, so every binding from this module reflects the constructor
   * arguments.
   */
  public final ProfileFeedModuleData profileModuleData;
  public final String profileTab;

  public ProfileDataModule(String profileId,
                           String profileTab,
                           boolean isMyProfile,
                           String channelId,
                           String channelFromId,
                           Context context,
                           String currentGroupFromId) {
    // All constructor arguments except profileTab are stored only inside this object. profileTab
    // is also kept in its own field.
    profileModuleData = new ProfileFeedModuleData(profileId, profileTab,
            isMyProfile, channelId, channelFromId, context, currentGroupFromId);
    this.profileTab = profileTab;
  }

  @Provides
  @RefreshScope
  public ProfileFeedModuleData getProfileModuleData() {
    return profileModuleData;
  }

  @Provides
  @RefreshScope
  public String getProfileTab() {
    return profileTab;
  }

  @Provides
  @RefreshScope
  public Context getContext() {
    // Reads the context from profileModuleData instead of a separate field, so the Context binding
    // and the module data come from the same object.
    return this.profileModuleData.context;
  }

  @Provides
  @RefreshScope
  public RefreshData getRefreshData(ProfileFeedModuleData moduleData) {
    // Takes the module data as a graph dependency rather than reading the field, so the conversion
    // uses whatever ProfileFeedModuleData binding the component supplies.
    return RefreshData.fromProfileTab(moduleData);
  }
}
