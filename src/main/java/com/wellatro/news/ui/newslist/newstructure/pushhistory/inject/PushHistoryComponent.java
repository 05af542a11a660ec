package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; PushHistoryComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        PushHistoryModule.class,
        SchedulerModule.class,
        PushHistoryTransformerModule.class,
        NewsListDeclarations.class,
})
public interface PushHistoryComponent {
    void inject(PushHistoryFragment pushHistoryFragment);
}
