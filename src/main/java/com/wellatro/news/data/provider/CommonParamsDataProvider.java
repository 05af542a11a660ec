package com.wellatro.news.data.provider;

/** Parameters that the common code needs from the app. */
public interface CommonParamsDataProvider {
    /** Device time minus server time, in milliseconds. */
    long getServerTimeOffset();
}
