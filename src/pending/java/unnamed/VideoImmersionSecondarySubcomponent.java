/*
 * Declares a RefreshScope Dagger subcomponent that injects VideoImmersionFragment using bindings
 * from VineProfileModule and SchedulerModule.
 */
package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineProfileModule.class, SchedulerModule.class})
public interface VideoImmersionSecondarySubcomponent {
    // Dagger picks this member-injection method by its parameter type, not by its name.
    void inject11(VideoImmersionFragment fragment);
}
