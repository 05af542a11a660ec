package com.wellatro.news.data.provider;

import com.wellatro.news.data.GlobalDataCache;

/** The common parameters, read from what the app keeps. */
public class CommonParamsDataProviderImpl implements CommonParamsDataProvider {

    /** The offset that the last sync with the server saved. */
    @Override
    public long getServerTimeOffset() {
        return GlobalDataCache.readLastServerDiffTime();
    }
}
