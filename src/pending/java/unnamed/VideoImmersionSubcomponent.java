/*
 * Declares a Dagger subcomponent that fills a video immersion fragment's injected members from its
 * two modules.
 */
package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

/**
 * Refresh-scoped subcomponent whose bindings come from CardModule and SchedulerModule.
 */
@RefreshScope
@Subcomponent(
        modules = {CardModule.class, SchedulerModule.class}
)
public interface VideoImmersionSubcomponent {
    // Scoped bindings are shared by fragments injected through one subcomponent instance, not
    // across instances.
    void inject(VideoImmersionFragment fragment);
}
