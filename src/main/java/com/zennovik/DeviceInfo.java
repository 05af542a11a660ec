/*
 * Static helpers that read device, telephony, memory and storage figures from Android system
 * services and Build fields. The telephony readers swallow every exception and return an empty
 * string instead.
 */
package com.zennovik;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.zennovik.start.XhMobiLogUtil;

import java.io.File;

public final class DeviceInfo {

    /**
     * getInstance creates this lazily on first call. Every other member is static, so the instance
     * holds no state.
     */
    public static  DeviceInfo instance;
    /**
     * 获取设备厂商，如Xiaomi,Huawei
     *
     * @return 如Xiaomi
     */
    public static  String getManufacturer() {
        String MANUFACTURER = android.os.Build.MANUFACTURER;
        return MANUFACTURER;
    }
    /**
     * Returns empty when getDeviceId gives null or when any exception occurs, such as a
     * SecurityException thrown without the phone-state permission.
     */
    public static  String getDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(tm.getDeviceId()!=null){
                deviceId = tm.getDeviceId();
            }
        }catch (java.lang.Exception e){

        }
        return deviceId;
    }
    //设备型号
    public static  String getModel() {
        String model = android.os.Build.MODEL;
        return model;
    }
    //SIM卡序列号
    public static  String getSimSerialNumber(Context context) {
        String simSerialNumber = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(tm.getDeviceId()!=null){
                simSerialNumber = tm.getSimSerialNumber();
            }
        }catch (java.lang.Exception e){

        }
        return simSerialNumber;
    }

    public static  DeviceInfo getInstance(){
        if(instance==null){
            instance = new DeviceInfo();
        }
        return instance;
    }

    //总内存（KB）
    public static  long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
            long totalMemory = mi.totalMem;
            return totalMemory / 1024;
        } else {
            return -1;
        }
    }

    //android 系统版本
    public static  String getOsVersion() {
        String osVersion = "";
        try {
            osVersion = Build.VERSION.RELEASE;
        }catch (java.lang.Exception e){

        }
        return osVersion;
    }

    //可用ROM
    public static  int getStorageUsagePercent() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long totalBlocks = stat.getBlockCountLong();
        double used = blockSize * availableBlocks;
        double total =blockSize * totalBlocks;
        XhMobiLogUtil.d("sample_user"," 可用ROM:"+used+"B");
        XhMobiLogUtil.d("sample_user"," 总ROM:"+total+"B");
        return (int) ((used/total)*100);

    }
}
