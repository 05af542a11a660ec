/*
 * Dagger subcomponent in refresh scope that builds its bindings from the scheduler and city
 * modules and injects them into a city fragment.
 */
package unnamed;

import com.wellatro.news.ui.settings.city.inject.CityModule;
import com.wellatro.news.ui.settings.city.presentation.CityFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(
    modules = {
        SchedulerModule.class,
        CityModule.class
    }
)
public interface CitySubcomponent {
    void inject14(CityFragment fragment);
}
