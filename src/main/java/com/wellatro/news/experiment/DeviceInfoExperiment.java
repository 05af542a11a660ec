/*
 * Experiment switch that gates device-info collection: canGetDeviceInfo is true only when
 * bucket_name equals open. Every parse or reset also pushes the value into CommonBusinessModule
 * and CommonModule, so their device-info and app-list permissions follow the experiment.
 */
package com.wellatro.news.experiment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.CommonModule;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class DeviceInfoExperiment implements IExperiment {
    public boolean canGetDeviceInfo;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // A missing bucket_name defaults to close, so absent config keeps collection off.
        canGetDeviceInfo = TextUtils.equals(json.optString("bucket_name", "close"), "open");
        CommonBusinessModule.getInstance().setAllowAcquireDeviceInfo(canGetDeviceInfo);
        CommonModule.setAllowGetAppList(canGetDeviceInfo);
    }

    @Override
    public synchronized void resetValue() {
        // A reset forces both modules to false as well, not just the local field.
        canGetDeviceInfo = false;
        CommonBusinessModule.getInstance().setAllowAcquireDeviceInfo(canGetDeviceInfo);
        CommonModule.setAllowGetAppList(canGetDeviceInfo);
    }

    public synchronized boolean allowGetDeviceInfo() {
        return canGetDeviceInfo;
    }

    @Override
    public String key() {
        return "android_deviceInfo_switch";
    }
}
