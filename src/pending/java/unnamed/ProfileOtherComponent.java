/*
 * Dagger subcomponent in RefreshScope that combines the listed data, scheduler, list,
 * recycler-view, card-transformer and fragment modules and injects them into a
 * BProfileOtherFragment through inject6.
 */
package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {VerticalDataModule.class, SchedulerModule.class, ProfileListModule.Bindings.class, RecyclerViewModule5.class, CardTransformerModule2.class, ProfileOtherFragmentModule.class})
public interface ProfileOtherComponent {
    void inject6(BProfileOtherFragment profileOtherFragment);
}
