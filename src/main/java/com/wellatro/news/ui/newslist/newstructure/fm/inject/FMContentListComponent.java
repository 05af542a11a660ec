package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; FMContentListComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        FMContentListModule.class,
        SchedulerModule.class,
        FMContentListTransformerModule.class,
        NewsListDeclarations.class,
})
public interface FMContentListComponent {
    void inject(FMContentListFragment fragment);
}
