package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ThemeDiscoverListComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ThemeDiscoverListModule.class,
        ThemeDiscoverListTransformerModule.class,
        SchedulerModule.class,
        NewsListDeclarations.class,
})
public interface ThemeDiscoverListComponent {
    void inject(ThemeDiscoverListFragment themeDiscoverListFragment);
}
