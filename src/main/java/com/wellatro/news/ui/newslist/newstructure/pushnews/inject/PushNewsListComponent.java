package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerPushNewsListComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        PushNewsListModule.class,
        PushNewsListTransformerModule.class,
        NewsListDeclarations.class,
})
public interface PushNewsListComponent {
    void inject(PushNewsListFragment fragment);
}
