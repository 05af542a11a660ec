package unnamed;

import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {
		VideoImmerseModule.class
		, ApiModule.class
})
public interface VideoImmerseSubcomponent
{
	void inject33(VideoImmerseActivity videoImmerseActivity);
}
