/*
 * Dagger subcomponent with RefreshScope that installs VineSingleModule and SchedulerModule and
 * injects a VideoImmersionFragment, in the same shape as VineSingleAdComponent.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineSingleModule.class, SchedulerModule.class})
public interface VineSingleComponent {

    void inject(VideoImmersionFragment fragment);
}
