package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Same screen as VideoImmerseComponent, but its list comes from a channel, bound by
 * VideoImmerseChannelModule.
 */
@RefreshScope
@Subcomponent(modules = {VideoImmerseChannelModule.class, SchedulerModule.class})
public interface VideoImmerseChannelComponent {

    void inject(VideoImmerseActivity activity);

}
