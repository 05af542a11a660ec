/*
 * Declares a refresh-scoped subcomponent, built from VineDirectModule and SchedulerModule, whose
 * only entry point fills the injected members of a VideoImmersionFragment.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(
    modules = {
        VineDirectModule.class,
        SchedulerModule.class
    }
)
public interface VineDirectComponent {
    void inject(VideoImmersionFragment target);
}
