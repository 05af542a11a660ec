package com.wellatro.news.ui.newslist.newstructure.comic.home.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicChannelComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        SchedulerModule.class,
        NormalChannelTransformerModule.class,
        ChannelModule.class,
        CommonNormalModule.class,
        NewsListDeclarations.class,
})
public interface ComicChannelComponent {
    void inject(ComicChannelFragment comicChannelFragment);
}
