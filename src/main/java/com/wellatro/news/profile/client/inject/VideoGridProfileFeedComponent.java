package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/** Refresh-scoped graph of the profile's short video grid, injected into CProfileFeedFragment. */
@RefreshScope
@Subcomponent(
    modules = {
        ProfileDataModule.class,
        SchedulerModule.class,
        ProfileVineFeedModule.class,
        ProfileVineFeedModule.Declaration.class,
        ProfileFeedCommonModule.class,
        ProfileFeedCommonModule.ListAndAdapterDeclaration.class,
        ProfileFeedCommonModule.GridLayoutManagerDeclaration.class
    }
)
public interface VideoGridProfileFeedComponent {
  void inject(CProfileFeedFragment fragment);
}
