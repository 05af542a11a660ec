/*
 * Refresh-scoped Dagger subcomponent that combines VineModule2 and SchedulerModule bindings and
 * injects a VideoImmersionFragment through inject8.
 */
package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {VineModule2.class, SchedulerModule.class})
public interface VideoImmersionSubcomponent3 {
    void inject8(VideoImmersionFragment fragment);
}
