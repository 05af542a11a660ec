package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; WellatroHaoFeedComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        NormalChannelTransformerModule.class,
        SchedulerModule.class,
        CommonNormalModule.class,
        NewsListDeclarations.class,
})
public interface WellatroHaoFeedComponent {
    void inject(WellatroHaoFeedFragment fragment);
}
