/*
 * Dagger subcomponent in RefreshScope that injects a VideoImmersionFragment, drawing its bindings
 * from VineTemplateModule and from SchedulerModule.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineTemplateModule.class, SchedulerModule.class})
public interface VineActionComponent {

    void inject(VideoImmersionFragment view);

}
