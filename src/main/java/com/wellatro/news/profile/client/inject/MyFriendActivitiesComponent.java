package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/** Refresh-scoped graph of the friends' activities feed, injected into CProfileFeedFragment. */
@RefreshScope
@Subcomponent(
    modules = {
        ProfileDataModule.class,
        SchedulerModule.class,
        MyFriendActivitiesModule.class,
        MyFriendActivitiesModule.Declaration.class,
        ProfileFeedCommonModule.class,
        ProfileFeedCommonModule.ListAndAdapterDeclaration.class,
        ProfileFeedCommonModule.LinearLayoutManagerDeclaration.class
    }
)
public interface MyFriendActivitiesComponent {
  void inject(CProfileFeedFragment fragment);
}
