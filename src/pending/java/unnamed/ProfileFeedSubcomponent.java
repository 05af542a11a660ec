/*
 * Dagger subcomponent in RefreshScope that combines refresh, scheduler, layout, comment and ad
 * modules to inject the profile feed fragment.
 */
package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {RefreshModule7.class, SchedulerModule.class,
        RefreshModule7.ModuleMarker.class, LayoutModule.class,
        ProfileCommentModule.class, ProfileAdModule.class})
public interface ProfileFeedSubcomponent {

    // Members injection: fills the fragment's @Inject fields and methods from this subcomponent's
    // graph.
    void inject3(BProfileFeedFragment profileFeedFragment);
}
