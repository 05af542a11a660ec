/*
 * Declares a RefreshScope subcomponent, built from the collection and scheduler modules, that
 * injects its bindings into a VideoImmersionFragment.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineVideoCollectionModule.class, SchedulerModule.class})
public interface VineVideoCollectionComponent {

    void inject(final VideoImmersionFragment fragment);
}
