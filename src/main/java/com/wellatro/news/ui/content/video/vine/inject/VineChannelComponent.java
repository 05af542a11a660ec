/*
 * Dagger subcomponent that injects a VideoImmersionFragment from VineChannelModule and
 * SchedulerModule; its RefreshScope matches the scope on every VineChannelModule provider.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineChannelModule.class, SchedulerModule.class})
public interface VineChannelComponent {

    void inject(VideoImmersionFragment view);

}
