package com.wellatro.news.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.wellatro.news.data.provider.YdOaidHelper;
import com.wellatro.news.preference.GlobalConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * The ids of this device that the app and its reports send. Ids that Android keeps from apps (the
 * IMEI since Android 10, the MAC address) read as ""; the advertising ids are those that the
 * vendors' id service hands back (see initOaid), "" until then.
 */
public class DeviceInfoUtil {
    private static final String KEY_UUID = "yd_uuid";
    private static volatile String sDeviceFinger;
    private static volatile String sOaid = "";
    private static volatile String sVaid = "";
    private static volatile String sAaid = "";
    private static YdOaidHelper sOaidHelper;

    private static Context context() {
        return ContextUtil.getApplicationContext();
    }

    /** The app's own id of this install, made once and kept in the settings. */
    public static synchronized String getYdUUID() {
        String uuid = SettingsUtil.readString(KEY_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SettingsUtil.writeString(KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getUniqueDeviceId() {
        return getYdUUID();
    }

    public static String getDeviceId() {
        return getYdUUID();
    }

    public static String getUdid() {
        return getYdUUID();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMD5AndroidId() {
        return md5OrEmpty(getAndroidId());
    }

    /** The IMEI, where Android still hands it to the app, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getRealIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    public static String getMD5RealIMEI() {
        return md5OrEmpty(getRealIMEI());
    }

    /** The IMEI as the union (article content) request takes it: desensitised, its digest. */
    public static String getTbUnionDesIMEI() {
        return getMD5RealIMEI();
    }

    /** The digest of the IMEI, or of the app's own id where there is no IMEI. */
    public static String getMD5IMEIWithFake() {
        String imei = getRealIMEI();
        return EncryptUtil.getMD5_32(TextUtils.isEmpty(imei) ? getYdUUID() : imei);
    }

    /** The hardware address of the Wi-Fi interface, or "" when Android hides it. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no interface can be read
        }
        return "";
    }

    public static String getMD5MacAddress() {
        return md5OrEmpty(getMacAddress());
    }

    public static void initDeviceFinger(Application application) {
        getDeviceFinger();
    }

    /** A fingerprint of the device: a digest of its build and of its Android id. */
    public static String getDeviceFinger() {
        if (sDeviceFinger == null) {
            sDeviceFinger = EncryptUtil.getMD5_32(Build.BRAND + '|' + Build.MODEL + '|' + Build.FINGERPRINT + '|'
                    + getAndroidId());
        }
        return sDeviceFinger;
    }

    public static String getUserAgent() {
        try {
            return WebSettings.getDefaultUserAgent(context());
        } catch (RuntimeException e) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    /**
     * Asks the vendors' id service (the MSA SDK, through YdOaidHelper) for the advertising ids once
     * the user has agreed to the privacy terms and allowed the OAID; the ids that it hands back are
     * kept for getOaid, getVaid and getAaid. The helper is made once.
     */
    public static synchronized void initOaid(Context context) {
        if (sOaidHelper != null || !GlobalConfig.getInstance().getAllowGxbPermission()
                || !GlobalConfig.getInstance().getAllowOaidPermission()) {
            return;
        }
        sOaidHelper = new YdOaidHelper(new YdOaidHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(boolean support, boolean limit, String oaid, String vaid, String aaid) {
                sOaid = oaid == null ? "" : oaid;
                sVaid = vaid == null ? "" : vaid;
                sAaid = aaid == null ? "" : aaid;
            }
        }, "msaoaidsec");
        sOaidHelper.getDeviceIds(context.getApplicationContext(), true, true, true);
    }

    public static String getOaid() {
        return sOaid;
    }

    public static String getVaid() {
        return sVaid;
    }

    public static String getAaid() {
        return sAaid;
    }

    /** True when the configuration text tells that the app runs in a Huawei "magic window". */
    public static boolean isInMagicWindow(String configuration) {
        return configuration != null
                && (configuration.contains("hwMultiwindow-magic") || configuration.contains("hw-magic-windows"));
    }

    /** The id of this boot of the system. */
    public static String getBootMark() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /** The time of the system's build, which changes with each system update. */
    public static String getUpdateMark() {
        return String.valueOf(Build.TIME);
    }

    private static String md5OrEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : EncryptUtil.getMD5_32(value);
    }
}
