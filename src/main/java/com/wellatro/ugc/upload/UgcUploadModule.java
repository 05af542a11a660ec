/*
 * Keeps a process-wide device fingerprint in a lazily created singleton. The volatile field and
 * double-checked lock make sure only one instance is created. `init` logs and stores the value,
 * and `UgcVideoUploader.getKey` reads it through `getInstance` when it hashes object keys.
 */
package com.wellatro.ugc.upload;

import com.wellatro.news.util.LogUtils;

/**
 * stores ugcUpload related information
 */
public class UgcUploadModule {
    public static volatile UgcUploadModule instance;
    public static String TAG = "UgcUploadModule";
    public String deviceFinger;

    public static UgcUploadModule getInstance() {
        if (instance == null) {
            synchronized (UgcUploadModule.class) {
                if (instance == null) {
                    instance = new UgcUploadModule();
                }
            }
        }
        return instance;
    }

    public void init(String deviceFinger) {
        LogUtils.v(TAG, "deviceFinger=" + deviceFinger);
        this.deviceFinger = deviceFinger;
    }

    public String getDeviceFinger() {
        return deviceFinger;
    }
}
