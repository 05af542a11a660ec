/*
 * Dagger subcomponent in the refresh scope that injects a DiscoveryFragment from the refresh,
 * scheduler and RecyclerViewModule5 bindings listed below.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(
        modules = {
                RefreshModule.class,
                SchedulerModule.class,
                RefreshModule.RefreshSubModule.class,

                RecyclerViewModule5.class,
        }
)
public interface DiscoveryComponent {

    // Fills the fragment's injected members; call it before the fragment uses any of them.
    void inject23(DiscoveryFragment discoveryFragment);
}
