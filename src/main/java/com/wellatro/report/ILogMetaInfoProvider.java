/*
 * Declares the read-only values a log record can be stamped with: app and build identity,
 * distribution channel, device model and screen, network and carrier, several device and user
 * identifiers, and clock readings. Implementers supply every value, and the interface fixes only
 * the names and Java types.
 */
package com.wellatro.report;

public interface ILogMetaInfoProvider {
    String getAaid();
    String getAdVertisingID();
    long getAdjustedLogTime();
    String getAndroidID();
    String getApkMetaChannel();
    String getAppId();
    long getBucketId();
    String getBuildNumber();
    String getBundleVersion();
    String getDeviceName();
    String getDeviceBrand();
    int getDevicePlatform();
    String getDistributionChannel();
    String getGiuid();
    String getIp();
    long getLocalTime();
    int getMarket();
    String getMd5Imei();
    String getMd5Mac();
    String getNewsMode();
    String getNetworkName();
    String getNetCarrierName();
    int getNetworkType();
    String getOaid();
    String getOperationSystem();
    int getProcessorCount();
    String getScreenDensity();
    int getScreenWidth();
    int getScreenHeight();
    String getUDID();
    String getUdid();
    String getYDDeviceFinger();
    String getYdUuid();
    String getUserID();
    String getVaid();
}
