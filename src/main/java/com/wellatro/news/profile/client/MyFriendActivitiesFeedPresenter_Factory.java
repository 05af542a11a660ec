/*
 * Builds MyFriendActivitiesFeedPresenter instances by taking the RefreshPresenter and the
 * ProfileFeedModuleData from the stored providers and passing them to the constructor. The
 * constructor only registers listeners and sets the cursor. The @Inject task fields are filled
 * separately by MyFriendActivitiesFeedPresenter_MembersInjector.
 */
package com.wellatro.news.profile.client;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFriendActivitiesFeedPresenter_Factory implements Factory<MyFriendActivitiesFeedPresenter> {
  @Override
  public MyFriendActivitiesFeedPresenter get() {
    // Each call queries both providers and builds a new presenter.
    return newMyFriendActivitiesFeedPresenter(provideMyFriendActivitiesFeedPresenter.get(), profileFeedModuleData.get());
  }

  public MyFriendActivitiesFeedPresenter_Factory(
      Provider<RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> provideMyFriendActivitiesFeedPresenter,
      Provider<ProfileFeedModuleData> profileFeedModuleData) {
    this.provideMyFriendActivitiesFeedPresenter = provideMyFriendActivitiesFeedPresenter;
    this.profileFeedModuleData = profileFeedModuleData;
  }

  /**
   * Supplies the RefreshPresenter that is passed as the constructor's first argument.
   */
  private final Provider<RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> provideMyFriendActivitiesFeedPresenter;
  private final Provider<ProfileFeedModuleData> profileFeedModuleData;

  /**
   * Calls the constructor directly, so a caller that uses this must run member injection itself
   * before setView.
   */
  public static MyFriendActivitiesFeedPresenter newMyFriendActivitiesFeedPresenter(RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> refreshPresenter, ProfileFeedModuleData profileModuleData) {
    return new MyFriendActivitiesFeedPresenter(refreshPresenter, profileModuleData);
  }
}
