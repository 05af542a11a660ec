/*
 * Dagger component that builds the vertical navigation dependencies from its two modules within
 * the refresh scope and injects them into a VerticalNavigationFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.navigation.inject.VerticalNavigationModule;

@Component(modules = {VerticalNavigationModule.class, SchedulerModule.class})
@RefreshScope
public interface VerticalNavigationComponent {
    void inject(VerticalNavigationFragment fragment);
}
