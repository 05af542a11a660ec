package com.wellatro.news.util;

import com.wellatro.data.DataProviderManager;
import com.wellatro.news.data.provider.LocationInfoDataProvider;

/**
 * Each call looks up the LocationInfoDataProvider from DataProviderManager again instead of
 * keeping it.
 */
public final class LocationInfoUtil {
    public static double getLongitude() {
        return getLocationInfoDataProvider().getLongitude();
    }

    public static double getLatitude() {
        return getLocationInfoDataProvider().getLatitude();
    }

    public static LocationInfoDataProvider getLocationInfoDataProvider() {
        return DataProviderManager.get(LocationInfoDataProvider.class);
    }
}
