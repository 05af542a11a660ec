/*
 * Shared by the city row holders to act on a selection: it tells CityPresenter to switch to the
 * city, then records the city in CityHistoryConfig.
 */
package com.wellatro.news.ui.settings.city.ui;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.CityHistoryConfig;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter;

public class CityNameViewHolderHelper {

    public CityPresenter presenter;

    public CityNameViewHolderHelper(CityPresenter presenter) {
        this.presenter = presenter;
    }

    public void resetCity(City city) {
        // Switches through the presenter before saving history, so the history write happens even
        // if the switch only starts asynchronous work.
        presenter.switchCity(city);
        // Save history
        CityHistoryConfig.getInstance().setCity(city);
    }
}
