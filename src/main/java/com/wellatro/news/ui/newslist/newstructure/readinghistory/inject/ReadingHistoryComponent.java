package com.wellatro.news.ui.newslist.newstructure.readinghistory.inject;

import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ReadingHistoryComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ReadingHistoryModule.class,
        SchedulerModule.class,
        ReadingHistoryTransformerModule.class,
        CommonLinearRecyclerViewDeclarations.class,
})
public interface ReadingHistoryComponent {
    void inject(ReadingHistoryFragment fragment);
}
