package com.wellatro.news.data.provider;

/** The device information that the app hands its modules. */
public class DeviceInfoDataProviderImpl implements DeviceInfoDataProvider {
}
