package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; TestComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        SchedulerModule.class,
        TestModule.class,
        NewsListDeclarations.class,
})
public interface TestComponent {
    void inject(TestNewsListFragment fragment);
}
