/*
 * Dagger component that injects a MyDiscoveryFragment using ContextModule4 and SchedulerModule,
 * with its bindings scoped to RefreshScope.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {ContextModule4.class, SchedulerModule.class})
public interface MyDiscoveryComponent {
    void inject(MyDiscoveryFragment myDiscoveryFragment);
}
