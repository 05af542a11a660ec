/*
 * Declares a RefreshScope Dagger subcomponent that combines VineProfileModule with SchedulerModule
 * and fills the injected members of a VideoImmersionFragment.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = { VineProfileModule.class, SchedulerModule.class })
public interface VineProfileComponent {
    void inject(VideoImmersionFragment fragment);
}
