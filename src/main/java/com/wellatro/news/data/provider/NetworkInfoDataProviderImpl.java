package com.wellatro.news.data.provider;

/** The network information that the app hands its modules. */
public class NetworkInfoDataProviderImpl implements NetworkInfoDataProvider {
}
