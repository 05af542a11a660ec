package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

/**
 * RefreshScope subcomponent that injects VideoImmersionFragment from the channel and API modules.
 */
@RefreshScope
@Subcomponent(modules = {ChannelModule3.class, ApiModule.class})
public interface VideoImmersionSubcomponent4 {
    void inject2(VideoImmersionFragment fragment);
}
