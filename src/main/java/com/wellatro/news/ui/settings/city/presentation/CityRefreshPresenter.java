package com.wellatro.news.ui.settings.city.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.domain.CityGetListUseCase;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase;
import com.wellatro.news.ui.settings.city.domain.CityRequest;
import com.wellatro.news.ui.settings.city.domain.CityResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

/**
 * Refreshes the city list; the list is local and whole, so there is no load more.
 */
@RefreshScope
public class CityRefreshPresenter extends RefreshPresenter<City, CityRequest, CityResponse> {

    @Inject
    public CityRefreshPresenter(@NonNull CityRefreshUseCase refreshUseCase,
                                @NonNull CityGetListUseCase getListUseCase) {
        super(null, refreshUseCase, null, null, getListUseCase);
    }
}
