package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; VideoChannelComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        NormalChannelTransformerModule.class,
        SchedulerModule.class,
        CommonNormalModule.class,
        NewsListDeclarations.class,
})
public interface VideoChannelComponent {
    void inject(VideoChannelFragment videoChannelFragment);
}
