package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; PopularChannelComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        PopularChannelTransformerModule.class,
        SchedulerModule.class,
        NewsListDeclarations.class,
})
public interface PopularChannelComponent {
    void inject(PopularChannelFragment fragment);
}
