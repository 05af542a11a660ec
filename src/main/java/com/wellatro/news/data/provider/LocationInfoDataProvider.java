package com.wellatro.news.data.provider;

/** The user's location that the app hands its modules. */
public interface LocationInfoDataProvider {
    double getLongitude();

    double getLatitude();

    String getWeatherLocationName();
}
