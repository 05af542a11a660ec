package com.wellatro.news.ui.settings.city.domain;

import com.wellatro.news.data.City;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The cities found for a CityRequest. The list is local and comes whole, so there is no more.
 */
public class CityResponse extends RefreshResponse<City> {

    public CityResponse(List<City> itemList) {
        super(itemList, false);
    }
}
