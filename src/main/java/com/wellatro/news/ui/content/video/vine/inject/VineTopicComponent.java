/*
 * Dagger subcomponent annotated RefreshScope that uses VineTopicModule and SchedulerModule
 * bindings to fill a VideoImmersionFragment's injected members.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineTopicModule.class, SchedulerModule.class})
public interface VineTopicComponent {
    void inject(VideoImmersionFragment fragment);

}
