package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; DiscoveryComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        DiscoveryModule.class,
        SchedulerModule.class,
        NewsListDeclarations.class,
})
public interface DiscoveryComponent {
    void inject(DiscoveryFragment discoveryFragment);
}
