package com.wellatro.news.profile.inject;

import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/** Refresh-scoped graph of the profile page: the page activity, the navi profile tab and its header. */
@RefreshScope
@Subcomponent(
    modules = {
        ProfilePageModule.class,
        SchedulerModule.class
    }
)
public interface ProfilePageComponent {
  void inject(ProfileFeedActivityV2 profileFeedActivityV2);

  void inject(NaviProfileFragment naviProfileFragment);

  void inject(NaviProfileHeaderViewHolder naviProfileHeaderViewHolder);
}
