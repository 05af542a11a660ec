/*
 * Declares a RefreshScope subcomponent that builds the profile list graph from six modules
 * (channel data, schedulers, common and list declarations, vertical transformers and the
 * repository module) and injects a BProfileOtherFragment from it.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(
    modules = {
        BProfileVineDataModule.class,
        SchedulerModule.class,
        VerticalModule.CommonDeclarations.class,
        NewsListDeclarations.class,
        VerticalTransformerModule.class,
        BProfileVineRepositoryModule.class
    }
)
public interface BProfileOtherComponent {
  // Call this with the fragment before it uses any injected member. RefreshScope bindings are
  // shared only within one instance of this subcomponent.
  void inject(BProfileOtherFragment fragment);
}
