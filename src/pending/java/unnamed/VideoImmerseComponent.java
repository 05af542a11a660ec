package unnamed;

import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(
        modules = {VideoImmerseModule.class, VideoImmerseModule.BindingModule.class, SchedulerModule.class}
)
public interface VideoImmerseComponent {
    void inject(VideoImmerseActivity fragment);
}
