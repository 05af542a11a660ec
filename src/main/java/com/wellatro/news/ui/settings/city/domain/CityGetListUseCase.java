package com.wellatro.news.ui.settings.city.domain;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.data.CityRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * Reads the city list that the repository holds, on the IO scheduler, and posts it on the UI scheduler.
 */
@RefreshScope
public class CityGetListUseCase extends GetListUseCase<City, CityRequest, CityResponse> {

    @Inject
    public CityGetListUseCase(CityRepository repository,
                              @IO Scheduler threadScheduler,
                              @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
