package com.wellatro.news.data.provider;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LocationUtils;

/** The user's location, as LocationUtils last got it. */
public class LocationInfoDataProviderImpl implements LocationInfoDataProvider {
    @Override
    public double getLongitude() {
        return LocationUtils.getLongitude();
    }

    @Override
    public double getLatitude() {
        return LocationUtils.getLatitude();
    }

    @Override
    public String getWeatherLocationName() {
        return LocationUtils.getWeatherLocationName(ContextUtil.getApplicationContext());
    }
}
