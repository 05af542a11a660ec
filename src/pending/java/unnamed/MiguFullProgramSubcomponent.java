/*
 * Declares a Dagger subcomponent in RefreshScope that combines five modules and injects their
 * bindings into a MiguFullProgramListFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(
        modules = {
                ChannelModule6.class,
                SchedulerModule.class,
                ChannelModule6.EmptyModule.class,
                FragmentModule3.class,
                RecyclerViewModule2.class
        })
public interface MiguFullProgramSubcomponent {

    // Scoped objects are shared for the life of one subcomponent instance.
    void inject7(MiguFullProgramListFragment fragment);
}
