package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.uncertainlocal;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

/**
 * Component built by DaggerUnCertainLocalChannelComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        UnCertainLocalChannelModule.class,
})
public interface UnCertainLocalChannelComponent {
    void inject(UnCertainLocalChannelFragment fragment);
}
