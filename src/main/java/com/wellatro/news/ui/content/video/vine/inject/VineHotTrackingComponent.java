/*
 * Declares a @RefreshScope subcomponent whose bindings come from VineHotTrackingModule and
 * SchedulerModule and are injected into a VideoImmersionFragment.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(
    modules = {
        VineHotTrackingModule.class,
        SchedulerModule.class
    }
)
public interface VineHotTrackingComponent {

  void inject(VideoImmersionFragment videoImmersionFragment);

}
