/*
 * Dagger subcomponent in RefreshScope, built from the vine contract and scheduler modules, that
 * injects a VideoImmersionFragment through inject5.
 */
package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {VineContractModule.class, SchedulerModule.class})
public interface VideoImmersionSubcomponent2 {
    void inject5(VideoImmersionFragment fragment);
}
