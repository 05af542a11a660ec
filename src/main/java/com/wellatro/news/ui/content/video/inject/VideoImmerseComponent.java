package com.wellatro.news.ui.content.video.inject;

import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Injects the immersive video screen with the list use cases that VideoImmerseModule binds.
 */
@RefreshScope
@Subcomponent(modules = {VideoImmerseModule.class, SchedulerModule.class})
public interface VideoImmerseComponent {

    void inject(VideoImmerseActivity activity);

}
