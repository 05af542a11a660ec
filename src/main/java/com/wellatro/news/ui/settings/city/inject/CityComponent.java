package com.wellatro.news.ui.settings.city.inject;

import com.wellatro.news.ui.settings.city.presentation.CityFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Injects the city list with the city bindings of CityModule.
 */
@RefreshScope
@Subcomponent(modules = {CityModule.class, SchedulerModule.class})
public interface CityComponent {

    void inject(CityFragment fragment);

}
