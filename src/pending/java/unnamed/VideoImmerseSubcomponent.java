/*
 * A refresh-scoped Dagger subcomponent, built from VideoImmerseModule and SchedulerModule, that
 * injects the fields of a VideoImmerseActivity.
 */
package unnamed;

import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.thor.annotation.RefreshScope;

import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {
		VideoImmerseModule.class
		, SchedulerModule.class
})
public interface VideoImmerseSubcomponent
{
	void inject33(VideoImmerseActivity videoImmerseActivity);
}
