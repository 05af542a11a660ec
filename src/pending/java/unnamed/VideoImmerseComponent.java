/*
 * Dagger subcomponent in the refresh scope that combines the video immerse, binding and scheduler
 * modules to inject a VideoImmerseActivity.
 */
package unnamed;

import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(
        modules = {VideoImmerseModule.class, BindingModule.class, SchedulerModule.class}
)
public interface VideoImmerseComponent {
    void inject(VideoImmerseActivity fragment);
}
