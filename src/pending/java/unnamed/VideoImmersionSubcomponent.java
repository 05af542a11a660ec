package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

/**
 * Refresh-scoped subcomponent whose bindings come from CardModule and ApiModule.
 */
@RefreshScope
@Subcomponent(
        modules = {CardModule.class, ApiModule.class}
)
public interface VideoImmersionSubcomponent {
    void inject(VideoImmersionFragment fragment);
}
