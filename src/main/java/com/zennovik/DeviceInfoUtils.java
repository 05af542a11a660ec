/*
 * Static helpers that read device, system and app state (screen, battery, SIM, network, build
 * fields, file times, installed packages). Each returns a string or number. Most catch their own
 * exceptions and return a default, but getScreenBrightness and getCarrierName rethrow failures as
 * RuntimeException. getCarrierName depends on the exact label that getSimStatus returns, and
 * caches its result in ZennoVikGlobal.
 */
package com.zennovik;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.Os;
import android.system.StructStat;
import android.system.StructTimespec;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.zennovik.model.ZennoVikGlobal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public abstract class DeviceInfoUtils {

    public static int getScreenBrightness(Context context) {
        // 获取当前的屏幕亮度值
        int brightness = 0;
        try {
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // A missing brightness setting turns into an unchecked exception, so callers must be
            // ready for it.
            throw new RuntimeException(e);
        }
        return brightness;
    }

    public static String getCarrierName(Context context) { // 获取运营商名称
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String status = getSimStatus(context);
            // Compares with the exact label getSimStatus returns for SIM_STATE_READY; changing
            // that label means this branch never runs. If getSimStatus returns null, the equals
            // call throws and is rethrown as RuntimeException.
            if (status.equals("就绪状态")) {
                String carrierName = "";
                // The first ready-state call stores the operator name globally, and later calls
                // return that value without asking the system again. An empty operator name is
                // stored as "", so the next call queries again.
                if (ZennoVikGlobal.getInstance().carrier.equals("")) {
                    carrierName = telephonyManager.getNetworkOperatorName();
                    ZennoVikGlobal.getInstance().carrier = carrierName;
                } else {
                    carrierName = ZennoVikGlobal.getInstance().carrier;
                }
                return carrierName;
            }
            return "";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String getBootId() {
        String result = "";
        FileInputStream is = null;
        BufferedReader br = null;
        try {
            File file = new File("/proc/sys/kernel/random/boot_id");
            // Returns "" when the file does not exist.
            if (!file.exists()) {
                return result;
            }
            is = new FileInputStream(file);
            br = new BufferedReader(new InputStreamReader(is));
            // If the file is empty, readLine gives null and the trim throws. The Throwable handler
            // then keeps result at "".
            result = br.readLine().trim();
            try {
                result = result.substring(0, 36);
            } catch (Throwable e) {
                // 不足 36 位时保留整行
            }
        } catch (IOException e) {

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getHmsVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hms", 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A fixed not-installed text is returned instead of a version, so callers cannot rely
            // on getting a version number.
            return "HMS Core 未安装";
        }
    }

    public static String getBootTimeMillis() {
        long bootTimeMillis = 0L;
        // 获取开机经过的时间 elapsedRealtime
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // 当前时间减去 elapsedRealtime
        bootTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        // Example: now 1,000,000 ms and elapsed 500 give "999500". Time spent in deep sleep is
        // included in the elapsed time.
        return bootTimeMillis + "";
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // 获取当前电池电量百分比
        int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return batteryLevel;
    }

    public static String getIncremental(Context context) { // 系统版本的增量号
        return Build.VERSION.INCREMENTAL;
    }

    public static String getHardware() { // 硬件名称
        return Build.HARDWARE;
    }

    public static String getOsVersion() { // 获取操作系统版本号
        String osVer;
        try {
            osVer = Build.VERSION.RELEASE;
        } catch (Exception e) {
            osVer = "";
        }

        return osVer;
    }

    public static String getSdkVersion() {//获取sdk版本号
        // "0" is returned if reading SDK_INT throws.
        String sdkVer = "0";
        try {
            sdkVer = Build.VERSION.SDK_INT + "";
        } catch (Exception e) {
        }
        return sdkVer;
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // Reads the "android_id" key through Settings.System. The result is null when the key
            // is absent, and stays "" only if the call throws.
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getDataDirChangeTime() {
        String ctimeFullSecs = "";
        try {
            StructStat st = Os.stat("/data/data");
            // From O_MR1 on, the change time includes nanoseconds without zero padding. Example:
            // 100 s and 5 ns give "100.5". Older releases give whole seconds plus ".0", and any
            // failure gives "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                StructTimespec ctim = st.st_ctim;
                ctimeFullSecs = ctim.tv_sec + "." + ctim.tv_nsec;
            } else {
                long ctime = st.st_ctime;
                ctimeFullSecs = ctime + ".0";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ctimeFullSecs;
    }

    public static String getAppMarketVersion(Context context) {//获取华为手机应用市场版本
        PackageManager packageManager = context.getPackageManager();
        String marketVer = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.appmarket", 0);
            marketVer = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // As in getHmsVersion, a missing package yields a fixed text rather than a version.
            marketVer = "未安装华为应用市场";
        }
        return marketVer;
    }

    public static String getDataDirAccessTime() {
        String atimeFullSecs = "";
        try {
            StructStat st = Os.stat("/data/data");
            // Same format as getDataDirChangeTime, but using the access time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                StructTimespec atim = st.st_atim;
                atimeFullSecs = atim.tv_sec + "." + atim.tv_nsec;
            } else {
                long atime = st.st_atime;
                atimeFullSecs = atime + ".0";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return atimeFullSecs;
    }

    public static String getCellInfo(Context context, boolean isLAC) {
        // Without fine location permission the method returns "" and does not touch the telephony
        // service.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 获取 GSM 基站信息
        CellLocation cellLocation = telephonyManager.getCellLocation();
        // isLAC picks the location area code, otherwise the cell id. A location that is not GSM,
        // or null, gives "".
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
            String cid = gsmLocation.getCid() + "";
            String lac = gsmLocation.getLac() + "";
            return isLAC ? lac : cid;
        }
        return "";
    }

    public static String getNetworkType(Context context) { // 获取网络类型
        // Result codes: "0" means no active network or a type that is neither Wi-Fi nor mobile,
        // "2" Wi-Fi, "7" the 2G-era subtypes, "4" the 3G-era subtypes, "5" LTE and "6" any other
        // mobile subtype. Example: HSPA gives "4".
        String str = "0";
        // 获取网络类型
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                str = "2";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        str = "7";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        str = "4";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        str = "5";
                        break;
                    default:
                        str = "6";
                        break;
                }
            }
        }
        return str;
    }

    public static String getAppPackageName(Context context) {
        // Returns the package name on success and the literal "2.0" if the lookup throws.
        String versionName = "2.0";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.packageName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                // If the lookup fails, applicationInfo stays null and the label call runs with
                // null. Any exception is caught by the outer handler, leaving appName as "".
                applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            appName = (String) pm.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    public static String getMacAddress() { // 获取物理网卡地址
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (interfaces == null) {
            // null only when the interface list could not be read, which is not the same as the ""
            // returned for an empty list.
            return null;
        }
        String mac = "";
        // The first interface, in enumeration order, with a non-empty hardware address wins. If
        // every interface lacks one, mac ends as null and the concatenation below returns the text
        // "null".
        while (interfaces.hasMoreElements()) {
            NetworkInterface nif = interfaces.nextElement();
            try {
                mac = formatMacAddress(nif.getHardwareAddress());
                if (mac != null) {
                    break;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return mac + "";
    }

    /**
     * Bytes become upper-case hex pairs joined by colons. Example: {0x0A, -1} gives "0A:FF",
     * because Formatter prints a negative byte as unsigned.
     */
    public static String formatMacAddress(byte[] macBytes) {
        if (macBytes == null || macBytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : macBytes) {
            sb.append(String.format("%02X:", b));
        }
        // The check always passes here, since the array is non-empty, so it strips exactly one
        // trailing colon.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1); // 删除末尾的冒号
        }
        return sb.toString();
    }

    public static float getDensityDpi(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // densityDpi is an int and is widened to float on return.
        return displayMetrics.densityDpi;
    }

    public static String getSimStatus(Context context) {
        // Only the label, value[1], is returned. If the telephony lookup throws, the slot is never
        // filled and null is returned. SIM states not listed below keep code "0" and the unknown
        // label.
        String value[] = new String[2];
        String stateCode = "0";
        String stateLabel = "未知状态";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            //1 没有卡,2 需要用户的PIN码进行解锁，3需要用户的PUK码进行解锁,4需要网络的PIN码进行解锁,5就绪状态
            int status = telephonyManager.getSimState();
            switch (status) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    stateCode = "0";
                    stateLabel = "未知状态";
                    break;
                case TelephonyManager.SIM_STATE_ABSENT:
                    stateCode = "1";
                    stateLabel = "卡不存在";
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    stateCode = "2";
                    stateLabel = "锁定状态，要用户的PIN码解";
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    stateCode = "3";
                    stateLabel = "锁定状态，要用户的PUK码解";
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    stateCode = "4";
                    stateLabel = "锁定状态，要网络的PIN码解";
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    stateCode = "5";
                    stateLabel = "就绪状态";
                    break;
            }
            value[0] = stateCode;
            value[1] = stateLabel;
        } catch (Exception e) {

        }
        return value[1];
    }
}
