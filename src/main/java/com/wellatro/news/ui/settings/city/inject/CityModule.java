/*
 * Dagger module that supplies an activity, the current City and the requestCityOnly flag, all
 * fixed when the module is built, to RefreshScope bindings. Each provide method returns its field
 * as it is.
 */
package com.wellatro.news.ui.settings.city.inject;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.City;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class CityModule {

    public AppCompatActivity context;
    /**
     * It may be null here, but the generated provider rejects null when the City is injected.
     */
    public City currentCity;
    public boolean requestCityOnly;

    /**
     * Values are captured once, so changing them later through the public fields changes what
     * later provisions return.
     */
    public CityModule(AppCompatActivity context, City currentCity, boolean requestCityOnly) {
        this.context = context;
        this.currentCity = currentCity;
        this.requestCityOnly = requestCityOnly;
    }

    @RefreshScope
    @Provides
    public AppCompatActivity provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public City provideCurrentCity() {
        return currentCity;
    }

    @RefreshScope
    @Provides
    public boolean provideRequestCityOnly() {
        return requestCityOnly;
    }

}
