package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; TestOppoComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        SchedulerModule.class,
        TestOppoModule.class,
        NewsListDeclarations.class,
})
public interface TestOppoComponent {
    void inject(TestingOppoListFragment object);
}
