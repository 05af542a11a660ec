/*
 * Holds the device fingerprint string in a single process-wide instance, created lazily by
 * double-checked locking over the volatile instance field.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

/**
 * 设备指纹
 */
public class UgcDeviceInfo {
    public static String TAG = "UgcUploadModule";
    public volatile static UgcDeviceInfo instance = null;
    public String deviceFinger; // 记录设备指纹

    public static UgcDeviceInfo getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (UgcDeviceInfo.class) {
                if (instance == null) {
                    instance = new UgcDeviceInfo();
                }
            }
        }
        return instance;
    }

    public String getDeviceFinger() {
        return deviceFinger;
    }

    public void setDeviceFinger(String deviceFinger) {
        // The value is logged before it is stored, including null.
        LogUtils.d(TAG, "deviceFinger=" + deviceFinger);
        this.deviceFinger = deviceFinger;
    }
}
