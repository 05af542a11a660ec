/*
 * Dagger subcomponent, scoped with RefreshScope, that installs VineSingleAdModule and
 * SchedulerModule and injects their bindings into a VideoImmersionFragment.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineSingleAdModule.class, SchedulerModule.class})
public interface VineSingleAdComponent {

    void inject(VideoImmersionFragment fragment);
}
