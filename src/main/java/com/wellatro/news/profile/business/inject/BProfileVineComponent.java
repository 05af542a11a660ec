package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/** Refresh-scoped graph of the short video grid of a media account's profile. */
@RefreshScope
@Subcomponent(
    modules = {
        BProfileVineDataModule.class,
        SchedulerModule.class,
        VerticalModule.CommonDeclarations.class,
        NewsListDeclarations.class,
        BProfileGridFeedModule.class,
        BProfileVineTransformerModule.class,
        BProfileVineRepositoryModule.class
    }
)
public interface BProfileVineComponent {
  void inject(BProfileVineFragment fragment);
}
