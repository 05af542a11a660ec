package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; FMCategoryComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        FMCategoryModule.class,
        SchedulerModule.class,
        FMCategoryTransformerModule.class,
        NewsListDeclarations.class,
})
public interface FMCategoryComponent {
    void inject(FMCategoryFragment fragment);
}
