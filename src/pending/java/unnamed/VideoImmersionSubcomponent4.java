/*
 * Refresh-scoped Dagger subcomponent that fills a VideoImmersionFragment's injected members from
 * VineChannelModule and SchedulerModule bindings.
 */
package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineChannelModule.class, SchedulerModule.class})
public interface VideoImmersionSubcomponent4 {
    void inject2(VideoImmersionFragment fragment);
}
