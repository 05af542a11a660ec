package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

/**
 * Component built by DaggerFmChannelComponent.
 */
@RefreshScope
@Component(modules = {
        ChannelModule.class,
        SchedulerModule.class,
        FmModule.class,
})
public interface FmChannelComponent {
    void inject(FmChannelFragment fragment);
}
