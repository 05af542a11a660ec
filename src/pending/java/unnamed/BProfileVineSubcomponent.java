/*
 * Dagger subcomponent in RefreshScope that combines data, scheduler, card-list, recycler-view,
 * card-transformer and profile modules to inject a BProfileVineFragment. Each instance of the
 * subcomponent keeps its own RefreshScope bindings.
 */
package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {VerticalDataModule.class,
        SchedulerModule.class, CardListModules.BaseModule.class, RecyclerViewModule3.class, CardTransformerModule.class,
        BProfileVineModule.class})
public interface BProfileVineSubcomponent {
    void inject(BProfileVineFragment fragment);
}
