/*
 * Dagger subcomponent in the refresh scope that combines the theme discover list bindings with the
 * recycler view, scheduler and transformer modules and injects them into a
 * ThemeDiscoverListFragment through inject29.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {
        ThemeDiscoverListModule.class,
        ThemeDiscoverListModule.Declarations.class,
        RecyclerViewModule5.class,
        SchedulerModule.class,
        TransformersModule.class,})
public interface ThemeDiscoverComponent {
    void inject29(ThemeDiscoverListFragment themeDiscoverListFragment);
}
