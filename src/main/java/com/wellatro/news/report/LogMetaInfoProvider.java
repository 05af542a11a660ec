/*
 * Supplies the device, app, user and network fields that the report library attaches to each log.
 * Many string values are fetched on first use and cached. Other values, such as IP, screen size,
 * OAID and time, are read again on every call. Network name, network type and carrier are captured
 * at construction and refreshed only when resetNetworkInfo is called.
 */
package com.wellatro.news.report;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.NetworkInfoUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.ILogMetaInfoProvider;

public class LogMetaInfoProvider implements ILogMetaInfoProvider {

    /**
     * -1 means not loaded yet. resetUserId puts the sentinel back, so the next getUserID reads the
     * active account again.
     */
    public long userId = -1;
    /**
     * These caches count as unset while empty. A source that returns an empty string is therefore
     * asked again on every call.
     */
    public String networkName, carrierName, distributionChannelName, udid, androidId, md5Imei, md5Mac;
    public String deviceName, brand, operationSystem;
    public String mAdvertisingId;
    public String bundleVersion, buildNumber;
    public int networkType;

    public LogMetaInfoProvider() {
        resetNetworkInfo();
    }

    public void resetUserId() {
        this.userId = -1;
    }

    /**
     * Maps the network name to a code: "wifi" gives 2, any name containing "g" (such as "4g")
     * gives 3, and anything else gives 0. The getters return this snapshot until the method is
     * called again.
     */
    public void resetNetworkInfo() {
        networkName = NewNetworkUtil.getNetworkType();
        if (TextUtils.equals(networkName, "wifi")) {
            networkType = 2;
        } else if (networkName.contains("g")) {
            networkType = 3;
        } else {
            networkType = 0;
        }

        carrierName = CommonBusinessModule.getInstance().getOperatorName();
    }

    @Override
    public String getUserID() {
        // If the account's user id is itself negative, nothing is cached, and the account is read
        // again on every call.
        if (userId < 0) {
            userId = GlobalDataCache.getInstance().getActiveAccount().userid;
        }
        return String.valueOf(userId);
    }

    @Override
    public String getAppId() {
        return CommonBusinessModule.getInstance().getOEMAppId();
    }

    /**
     * The platform and market codes are fixed at 0.
     */
    @Override
    public int getDevicePlatform() {
        return 0;
    }

    @Override
    public String getDistributionChannel() {
        if (TextUtils.isEmpty(distributionChannelName)) {
            distributionChannelName = ReportVersionUtil.getChannelName();
        }
        return distributionChannelName;
    }

    @Override
    public String getApkMetaChannel() {
        return ReportVersionUtil.getApkMetaChannelName();
    }

    @Override
    public int getMarket() {
        return 0;
    }

    @Override
    public String getBuildNumber() {
        if (TextUtils.isEmpty(buildNumber)) {
            buildNumber = ReportVersionUtil.getBuilderNumber();
        }
        return buildNumber;
    }

    @Override
    public String getBundleVersion() {
        if (TextUtils.isEmpty(bundleVersion)) {
            bundleVersion = ReportVersionUtil.getAppVersion();
        }
        return bundleVersion;
    }

    @Override
    public String getUDID() {
        if (TextUtils.isEmpty(udid)) {
            udid = DeviceInfoUtil.getUniqueDeviceId();
        }
        return udid;
    }

    @Override
    public String getAndroidID() {
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceInfoUtil.getMD5AndroidId();
        }
        return androidId;
    }

    /**
     * Returns the cached value or the one stored in GlobalConfig. It returns null, not an empty
     * string, when neither has a value.
     */
    @Override
    public String getAdVertisingID() {
        if (!TextUtils.isEmpty(mAdvertisingId)) {
            return mAdvertisingId;
        }

        mAdvertisingId = GlobalConfig.getInstance().getAdvertisingId();
        if (!TextUtils.isEmpty(mAdvertisingId)) {
            return mAdvertisingId;
        }

        return null;
    }

    @Override
    public String getMd5Imei() {
        if (TextUtils.isEmpty(md5Imei)) {
            md5Imei = DeviceInfoUtil.getMD5RealIMEI();
        }
        return md5Imei;
    }

    @Override
    public long getBucketId() {
        return CommonBusinessModule.getInstance().getBucketId();
    }

    @Override
    public int getNetworkType() {
        return networkType;
    }

    /**
     * Adjusted time is the device clock converted by TimeUtil to server time. getLocalTime below
     * is the raw device clock.
     */
    @Override
    public long getAdjustedLogTime() {
        return TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
    }

    @Override
    public long getLocalTime() {
        return System.currentTimeMillis();
    }

    @Override
    public int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    @Override
    public String getDeviceName() {
        // The Build fields do not change while the process runs, so they are cached on first read.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.MODEL;
        }
        return deviceName;
    }

    @Override
    public String getDeviceBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    @Override
    public String getOperationSystem() {
        if (TextUtils.isEmpty(operationSystem)) {
            operationSystem = Build.VERSION.RELEASE;
        }
        return operationSystem;
    }

    @Override
    public int getScreenWidth() {
        return DensityUtil.getScreenWidth();
    }

    @Override
    public int getScreenHeight() {
        return DensityUtil.getScreenHeight();
    }

    @Override
    public String getScreenDensity() {
        return String.valueOf(DensityUtil.getDpi());
    }

    @Override
    public String getMd5Mac() {
        if (TextUtils.isEmpty(md5Mac)) {
            md5Mac = DeviceInfoUtil.getMD5MacAddress();
        }
        return md5Mac;
    }

    /**
     * Network name and carrier are the values captured by the last resetNetworkInfo call.
     */
    @Override
    public String getNetworkName() {
        return networkName;
    }

    @Override
    public String getNetCarrierName() {
        return carrierName;
    }

    /**
     * From here on, identifiers are read fresh on every call, with no caching.
     */
    @Override
    public String getIp() {
        return NetworkInfoUtil.getIpAddress();
    }

    @Override
    public String getUdid() {
        return DeviceInfoUtil.getUdid();
    }

    @Override
    public String getOaid() {
        return DeviceInfoUtil.getOaid();
    }

    @Override
    public String getVaid() {
        return DeviceInfoUtil.getVaid();
    }

    @Override
    public String getAaid() {
        return DeviceInfoUtil.getAaid();
    }

    @Override
    public String getGiuid() {
        return GlobalConfig.getInstance().getDeviceGeTuiUid();
    }

    @Override
    public String getYDDeviceFinger() {
        return DeviceInfoUtil.getDeviceFinger();
    }

    @Override
    public String getYdUuid() {
        return GlobalConfig.getInstance().getYdUuid();
    }

    @Override
    public String getNewsMode() {
        // News mode 1 reports "videonews", and any other value reports "classic".
        if (GlobalConfig.getInstance().getCurrentNewsMode() == 1) {
            return "videonews";
        } else {
            return "classic";
        }
    }
}
