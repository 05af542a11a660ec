/*
 * Supplies device, app and network details through the AppInfoProvider interface. Most identifiers
 * are fetched lazily: the first call reads Build, DeviceInfoUtil, DeviceIdProvider3 or
 * ChannelProvider and caches the value in a field. A null or empty cached value is fetched again
 * on the next call. The network name, its class code and the channel id are read only once, by
 * initNetworkInfo in the constructor. The session time is cached until resetSessionTime clears it.
 */
package unnamed;

import com.wellatro.news.util.TimeUtil;

import android.os.Build;
import android.text.TextUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * Implements AppInfoProvider to supply device information.
 */
public class DeviceInfo2 implements AppInfoProvider {

    public int networkClass;
    public String networkName;
    public String channelId;
    /**
     * A value of -1 means no session time has been read yet; getSessionTime treats any negative
     * value as unset.
     */
    public long cacheTimestamp = -1;
    public String deviceId;
    public String model;
    public String macAddress;
    public String osVersion;
    public String simCode;
    public String deviceSerial;
    public String androidId;

    public String udid;
    public String brand;
    public String hardwareId;
    public String sessionDeviceId;

    /**
     * The network fields hold their values from construction time, unless initNetworkInfo is
     * called again.
     */
    public DeviceInfo2() {
        initNetworkInfo();
    }

    @Override
    public String getUDID() {
        // An empty cached value triggers a new lookup, so a source that keeps returning empty is
        // queried on every call.
        if(TextUtils.isEmpty(udid)) {
            udid = DeviceInfoUtil.getUdid();
        }
        return udid;
    }

    @Override
    public String getBootId() {
        return DeviceIdProvider3.getBootId();
    }

    @Override
    public String getBuildFingerprint() {
        return DeviceIdProvider3.getBuildFingerprint();
    }

    @Override
    public String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = android.os.Build.BRAND;
        }
        return brand;
    }

    @Override
    public String getHardwareIdValue() {
        if (TextUtils.isEmpty(hardwareId)) {
            hardwareId = DeviceIdProvider3.getHardwareId();
        }
        return hardwareId;
    }

    @Override
    public String getAppId() {
        return CommonModule.getInstance().getAppId();
    }

    @Override
    public String getAppMode() {
        // A current news mode of exactly 1 reports "videonews"; any other mode reports "classic".
        if (GlobalPrefs.getInstance().getCurrentNewsMode() == 1) {
            return "videonews";
        }
        return "classic";
    }

    /**
     * The cached value comes from the stored advertising id; when that is empty too, null is
     * returned and the next call looks again.
     */
    @Override
    public String getPushToken() {
        if (!TextUtils.isEmpty(sessionDeviceId)) {
            return sessionDeviceId;
        } else {
            sessionDeviceId = GlobalPrefs.getInstance().getAdvertisingId();
            if (!TextUtils.isEmpty(sessionDeviceId)) {
                return sessionDeviceId;
            }
        }
        return null;
    }

    @Override
    public long getAppVersionCode() {
        return CommonModule.getInstance().getVersionCode();
    }

    @Override
    public String getWifiMac() {
        return DeviceInfoUtil.getMacAddress();
    }

    @Override
    public String getAndroidID() {
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceInfoUtil.getAndroidId();
        }
        return androidId;
    }

    @Override
    public String getSerialNumber() {
        return DeviceIdProvider3.getSerialNumber();
    }

    @Override
    public String getDeviceSerialNumber() {
        if (TextUtils.isEmpty(deviceSerial)) {
            deviceSerial = DeviceIdProvider3.getDeviceSerialNumber();
        }
        return deviceSerial;
    }

    @Override
    public int getMemorySize() {
        return ScreenUtils.getMemorySize();
    }

    @Override
    public int getMemoryClass() {
        return ScreenUtils.getMemoryClass();
    }

    @Override
    public int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    @Override
    public String getDensity() {
        return String.valueOf(DensityUtil.getDensity());
    }

    @Override
    public String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    @Override
    public String getAccessToken() {
        return GlobalPrefs.getInstance().getDeviceGeTuiUid();
    }

    @Override
    public String getSecret() {
        return GlobalPrefs.getInstance().getAppUuid();
    }

    @Override
    public String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = ChannelProvider.getMacAddress();
        }
        return macAddress;
    }

    @Override
    public String getSessionTime() {
        // For example, after resetSessionTime sets the value to -1, the next call reads
        // sessionTime from the cached account and returns it as a string.
        if (cacheTimestamp < 0) {
            cacheTimestamp = DataCacheManager.getInstance().getAccount().sessionTime;
        }
        return String.valueOf(cacheTimestamp);
    }

    @Override
    public String getProcessName() {
        return SettingsKeyProvider.getProcessName();
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ChannelProvider.getDeviceId();
        }
        return deviceId;
    }

    @Override
    public long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Unlike getCurrentMillis, this passes the local clock through
     * TimeUtil.convertToServerTimeMillis.
     */
    @Override
    public long getTimestamp() {
        return TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
    }

    @Override
    public String getNetworkType() {
        return networkName;
    }

    @Override
    public int getNetworkClassCode() {
        return networkClass;
    }

    @Override
    public String getCarrierName() {
        return ChannelProvider.getCarrierName();
    }

    @Override
    public String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = android.os.Build.MODEL;
        }
        return model;
    }

    @Override
    public String getImei() {
        if (TextUtils.isEmpty(simCode)) {
            simCode = ChannelProvider.getImei();
        }
        return simCode;
    }

    /**
     * Maps the network name to a class code: "wifi" gives 2, any other name containing "g" (such
     * as "4g") gives 3, and everything else gives 0. The check is case-sensitive, so "WIFI" does
     * not give 2.
     */
    public void initNetworkInfo() {
        networkName = NetworkChecker.getNetworkTypeName();
        if (TextUtils.equals(networkName, "wifi")) {
            networkClass = 2;
        } else if (networkName.contains("g")) {
            networkClass = 3;
        } else {
            networkClass = 0;
        }
        channelId = CommonModule.getInstance().getChannelId();
    }

    /**
     * Only the session time is cleared; every other cached field keeps its value.
     */
    public void resetSessionTime() {
        cacheTimestamp = -1;
    }

    @Override
    public String getOaid() {
        return DeviceInfoUtil.getOaid();
    }

    /**
     * Both reserved getters always return 0.
     */
    @Override
    public int getReservedA() {
        return 0;
    }

    @Override
    public int getReservedB() {
        return 0;
    }

}
