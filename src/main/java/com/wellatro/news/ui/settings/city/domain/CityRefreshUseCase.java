package com.wellatro.news.ui.settings.city.domain;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.data.CityRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of the city list. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class CityRefreshUseCase extends RefreshUseCase<City, CityRequest, CityResponse> {

    @Inject
    public CityRefreshUseCase(CityRepository repository,
                              @IO Scheduler threadScheduler,
                              @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
