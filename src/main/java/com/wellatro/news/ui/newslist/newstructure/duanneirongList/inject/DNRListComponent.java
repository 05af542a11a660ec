/*
 * Declares a refresh-scoped subcomponent that combines channel, scheduler, repository, presenter,
 * shared news-list and DNR transformer modules.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        SchedulerModule.class,
        DNRListListModule.class,
        DNRListListModule.PresenterDeclarations.class,
        NewsListDeclarations.class,
        DNRTransformerModule.class,
})
public interface DNRListComponent {

    // Fills a DNRListFragment's injectable members from this subcomponent's bindings.
    void inject(DNRListFragment fragment);
}
