/*
 * Dagger subcomponent in RefreshScope that builds the talk feed's dependencies from the listed
 * modules and injects them into a TalkFeedFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {TalkRefreshModule.class, TalkRefreshModule.TalkModuleBindings.class, NetModule.class, SchedulerModule.class, CommonCoreModule.class})
public interface TalkFeedSubcomponent {
	void inject(TalkFeedFragment fragment);
}
