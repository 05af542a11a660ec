package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; FMStationComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        FMStationModule.class,
        SchedulerModule.class,
        FMStationTransformerModule.class,
        NewsListDeclarations.class,
})
public interface FMStationComponent {
    void inject(FMStationFragment fMStationFragment);
}
