package com.zennovik;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.infos.adconfig.AdConfigInfo;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.model.SDKCache;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.sdkutils.AesUtils;
import com.zennovik.sdkutils.oaid.DeviceID;
import com.zennovik.start.XhMobiLogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initialisation service. It reads the init arguments, gets or restores an encrypted user
 * identifier, and requests the ad config. On success it stores encrypted device, network, geo and
 * app snapshots in SDKCache, then calls the init callback.
 */
public final class XhMobiInitServer extends ZennoVikBaseServer {
    private final String TAG = "XhMobiInitServer";
    public Context context;
    public ZennoVikMobiNative.ZennoVikInitCallBack callback;
    public String appId, userId;
    public boolean debugMode = false;
    /**
     * Bound to the main looper, so retries and the 1008/1010/1020 messages run on the UI thread
     * whichever thread the HTTP callbacks arrive on.
     */
    public final InitHandler handler = new InitHandler(this, Looper.getMainLooper());
    /**
     * Retry counter for the config request. It is reset on each execute and each success, and
     * capped at 3 in onError.
     */
    public int retryCount = 0;

    @Override
    public void execute(String className, Object vo) {
        // vo must be an Object[] of at least five entries: context, appId, userId, debug flag and
        // init callback. Any exception, including a wrong element type, is only printed, and the
        // callback is not reached.
        try {
            if (vo == null) {
                Log.e(TAG, "execute: vo is null");
                return;
            }
            // Reset before the argument checks, so a re-init gets a fresh retry budget even after
            // earlier attempts used it up.
            retryCount = 0;
            Object[] obs = (Object[]) vo;
            if (obs.length < 5) {
                Log.e(TAG, "execute: obs length < 5");
                return;
            }

            context = (Context) obs[0];
            if (context == null) {
                Log.e(TAG, "execute: context is null");
                return;
            }
            appId = (String) obs[1];
            userId = (String) obs[2];
            ZennoVikGlobal.getInstance().appid = appId;
            // Unboxing cast: a null or non-Boolean fourth element throws and ends the init through
            // the outer catch.
            debugMode = (boolean) obs[3];
            Log.d(TAG, "execute: isDebug:" + debugMode);
            callback = (ZennoVikMobiNative.ZennoVikInitCallBack) obs[4];
            XhMobiLogUtil.d(TAG, "execute: appid:" + appId);

            SDKCache.getInstance().init(context);

            // A caller-supplied userId overwrites the cached one, stored as hex of its AES
            // encryption under aeskey. With no userId, the previously cached value is reused.
            if (userId != null && !userId.isEmpty()) {
                String aesSignUserId = parseByte2HexStr(encodeAES(aeskey.getBytes(), userId));
                SDKCache.getInstance().setValue("userId", aesSignUserId);
            }

            // 检查 标识OAID 值是否存在
            if (SDKCache.getInstance().getValue("userId").equals("")) {
                //如果 标识OAID 为空的话则重新请求
                try {
                    // The identifier is fetched asynchronously and handed to OaidCallbackAdapter
                    // with this server. If the call throws, an sdk_init_failed event is reported
                    // and no config request is made.
                    DeviceID.getOAID(context, new OaidCallbackAdapter(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // 使用统一的埋点方式
                    Object[] eventArgs = new Object[]{context, "sdk_init_failed", "oaid is null"};
                    ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(), eventArgs);
                }
            } else {
                // 解密标识OAID
                byte[] userId = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
                // Reverses the storage format: hex string back to bytes, then AES-decrypted with
                // the same key.
                String result = decodeAES(aeskey.getBytes(), userId);
                Log.d(TAG, "userId:" + result);
                // 开始发送配置请求
                requestAdConfig(context, appId, result);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result, int status, int exceptionId, Object[] obs) {
        super.onError(result, status, exceptionId, obs);
        
        // Each failure schedules another attempt 2 seconds later, up to 3 retries (4 requests in
        // all). After that, message 1008 carries the last error text.
        if (retryCount < 3) {
            retryCount++;
            Log.d(TAG, "onError: 请求失败，准备第 " + retryCount + " 次重试，错误信息: " + result);
            XhMobiLogUtil.d(TAG, "onError: 第 " + retryCount + " 次重试，错误码: " + status);
            
            handler.postDelayed(new RetryRunnable2(this), 2000);
        } else {
            Log.d(TAG, "onError: 已达到最大重试次数(3)，请求最终失败");
            XhMobiLogUtil.d(TAG, "onError: 最终失败 - " + result);
            Message msg = new Message();
            msg.obj = result + " (已重试3次)";
            msg.what = 1008;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onSuccess(Object result, int status, Object[] obs) {
        super.onSuccess(result, status, obs);

        // Success restores the full retry budget, so a later failure again gets 3 retries.
        retryCount = 0;

        try {
            Log.d(TAG, "onSuccess: content:" + result);
            // The body is unsigned before Gson parsing. If unsigning or parsing fails, 1008 is
            // posted with the exception message, followed by 1020.
            String content = AesUtils.unsign(result.toString());
            Log.d(TAG, "onSuccess: contenta:".concat(content));
            AdConfigInfo adConfigInfo = new Gson().fromJson(content, AdConfigInfo.class);
            Message msg = new Message();
            msg.obj = adConfigInfo;
            // 1010 hands the parsed config to the main-thread handler.
            msg.what = 1010;
            handler.sendMessage(msg);
        } catch (Exception e) {
            Log.e(TAG, "requestXhAdConfig 解密测试失败: " + e.getMessage());
            Message msg = new Message();
            msg.obj = e.getMessage();
            msg.what = 1008;
            handler.sendMessage(msg);
            handler.sendEmptyMessage(1020);
        }
    }

    /**
     * Builds the request JSON (oaid, empty idfa, appid, os, host versionName), signs it and posts
     * it with this server as callback. Exceptions here are swallowed, so neither onError nor a
     * retry follows.
     */
    public final void requestAdConfig(Context context, String appId, String oAId) {
        try {
            // 构建请求./获取 配置请求参数
            JSONObject jsonObject = new JSONObject();
            //设置当前标识ID
            jsonObject.put("oaid", oAId);
            //设置当前苹果平台IDFA
            jsonObject.put("idfa", "");
            //设置媒体ID
            jsonObject.put("appid", appId);
            //设置当前设备类型为安卓设备（这里固定填入 android）
            jsonObject.put("os", "android");
            //设置应用版本信息
            String versionName = "2.0";
            // versionName falls back to "2.0" only when the lookup throws.
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                // 使用默认版本值
            }
            jsonObject.put("version", versionName);
            String content = AesUtils.sign(jsonObject.toString());
            // The ternary chooses between adConfigUrl and prodBaseUrl + "/sdk/config". The suffix
            // is added only outside debug mode.
            String url = debugMode ? ZennoVikGlobal.adConfigUrl : ZennoVikGlobal.prodBaseUrl + "/sdk/config";
            Log.d(TAG, "requestXhAdConfig: ".concat(content));
            Log.d(TAG, "requestXhAdConfig: configUrl:" + url);
            AppHttpClient.sendPost(url, content, DeviceInfoUtil2.getUserAgent(context), this, null);
        } catch (Exception e) {

        }
    }

    /**
     * Applies the config in order: timeout, install state of server-listed packages, ad and
     * statistics endpoints, encrypted snapshots, then callback.onFinish(). Uses the context set by
     * execute, so execute must have run first.
     */
    public final void parseJson(AdConfigInfo adConfigInfo) {
        try {
            if (adConfigInfo == null || adConfigInfo.getData() == null) {
                Log.e(TAG, "parserJson: adConfigInfo or getData() is null");
                return;
            }

            ZennoVikGlobal.getInstance().requestTimeout = adConfigInfo.getData().getRequestTimeout();

            // 处理包名安装状态检查
            JSONObject packageInstallStatus = new JSONObject();
            PackageManager packageManager = context.getPackageManager();

            List<String> checkPackageList = adConfigInfo.getData().getCheckInstallPackage();
            // A null package list throws here and skips everything after it, including onFinish.
            Log.d(TAG, "parserJson: checkPackageList:" + checkPackageList.size());

            for (String packageName : checkPackageList) {
                try {
                    // The lookup trims the name, but the result is keyed by the raw name: " com.a
                    // " is checked as "com.a" and stored under " com.a ".
                    boolean isInstalled = isPackageInstalled(packageManager, packageName.trim());
                    packageInstallStatus.put(packageName, isInstalled);
                    Log.d(TAG, "parserJson: 包名检查 - " + packageName + ": " + (isInstalled ? "已安装" : "未安装"));
                } catch (JSONException e) {
                    Log.e(TAG, "parserJson: 构建包名状态JSON失败: " + packageName, e);
                }
            }

            // 如果存在包名安装状态，加密后保存到SDKCache
            if (packageInstallStatus.length() > 0) {
                try {
                    // 创建一个新的JSONObject，将包名状态作为packageInfo字段
                    JSONObject packageInfoWrapper = new JSONObject();
                    packageInfoWrapper.put("packageInfo", packageInstallStatus);
                    
                    // 直接加密并存储到SDKCache
                    String packageInfoStr = packageInfoWrapper.toString();
                    String aesSignPackageInfo = parseByte2HexStr(encodeAES(aeskey.getBytes(), packageInfoStr));
                    SDKCache.getInstance().setValue("checkInstallPackageStatus", aesSignPackageInfo);
                    Log.d(TAG, "parserJson: 包名安装状态已保存到SDKCache，共" + packageInstallStatus.length() + "个包");
                } catch (Exception e) {
                    Log.e(TAG, "parserJson: 保存包名安装状态失败", e);
                }
            }

            Log.d(TAG, "parserJson: isDebug:" + debugMode);
            ZennoVikGlobal.getInstance().requestTimeout = adConfigInfo.getData().getRequestTimeout();
            Log.d(TAG, "parserJson: requestTimeout:" + ZennoVikGlobal.getInstance().requestTimeout);

            // Local debug mode always uses the test domains. Otherwise the server's isDebug flag
            // chooses test or main. "sdk/ads" is appended with no separator, so domains must end
            // with "/".
            if (debugMode) {
                ZennoVikGlobal.getInstance().appid = appId;
                ZennoVikGlobal.getInstance().init();
                ZennoVikGlobal.getInstance().getAdXhAdUrl = adConfigInfo.getData().getTestDomain() + "sdk/ads";
                ZennoVikGlobal.UpLoadMaiDianInfo = adConfigInfo.getData().getStatisticTestDomain();
                Log.d(TAG, "parserJson:c");
            } else {
                ZennoVikGlobal.getInstance().appid = appId;
                ZennoVikGlobal.getInstance().init();

                Log.d(TAG, "parserJson: adConfigInfo.getData().isDebug():" + adConfigInfo.getData().isDebug());
                if (adConfigInfo.getData().isDebug()) {
                    ZennoVikGlobal.getInstance().getAdXhAdUrl = adConfigInfo.getData().getTestDomain() + "sdk/ads";
                    ZennoVikGlobal.UpLoadMaiDianInfo = adConfigInfo.getData().getStatisticTestDomain();
                } else {
                    ZennoVikGlobal.getInstance().getAdXhAdUrl = adConfigInfo.getData().getMainDomain() + "sdk/ads";
                    ZennoVikGlobal.UpLoadMaiDianInfo = adConfigInfo.getData().getStatisticMainDomain();
                }
                Log.d(TAG, "parserJson:a " + ZennoVikGlobal.getInstance().getAdXhAdUrl);
                Log.d(TAG, "parserJson:b " + ZennoVikGlobal.UpLoadMaiDianInfo);
            }

            try {
                JSONObject signNetworkInfoJSON = new JSONObject();
                // Integer.parseInt throws NumberFormatException on non-numeric input. The
                // JSONException catch below does not handle it, so onFinish is skipped.
                signNetworkInfoJSON.put("operatorType", Integer.parseInt(DeviceInfoUtil2.getOperatorType(context)));
                signNetworkInfoJSON.put("connectionType", Integer.parseInt(DeviceInfoUtils.getNetworkType(context)));
                try {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    wifiManager.getWifiState();
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // Any failure here records the placeholder "wifi不存在" instead of a BSSID.
                    signNetworkInfoJSON.put("bssid", wifiInfo.getBSSID());
                } catch (Exception e) {
                    e.printStackTrace();
                    signNetworkInfoJSON.put("bssid", "wifi不存在");

                }
                //获取wifi名称
                try {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    wifiManager.getWifiState();
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String ssid = wifiInfo != null ? wifiInfo.getSSID() : null;

                    if (ssid != null) {
                        // 去除双引号
                        if (ssid.indexOf("\"") != -1) {
                            // Any quote in the SSID drops the first and last characters, e.g.
                            // "\"Home\"" becomes "Home".
                            ssid = ssid.substring(1, ssid.length() - 1);
                        }
                    } else {
                        // 分配为默认值
                        ssid = "wifi不存在";
                    }
                    signNetworkInfoJSON.put("ssid", ssid);
                } catch (Exception e) {
                    e.printStackTrace();
                    signNetworkInfoJSON.put("ssid", "wifi不存在");
                }
                signNetworkInfoJSON.put("infoLA", DeviceInfoUtils.getCellInfo(context, true));
                signNetworkInfoJSON.put("infoCI", DeviceInfoUtils.getCellInfo(context, false));
                String signNetworkInfo = signNetworkInfoJSON.toString();
                String aesSignNetworkInfoJSON = parseByte2HexStr(encodeAES(aeskey.getBytes(), signNetworkInfo));
                Log.d(TAG, "parserJson: signNetworkInfoJSON:" + aesSignNetworkInfoJSON);
                SDKCache.getInstance().setValue("networkInfoJSON", aesSignNetworkInfoJSON);

                JSONObject geo = new JSONObject();
                geo.put("latLonType", "1");
                String latLon = DeviceInfoUtil2.getLocation(context);
                // Location must be "lat~lon", e.g. "31.2~121.5" gives latitude 31.2 and longitude
                // 121.5. Without "~", indexing throws and onFinish is skipped.
                String[] latlonS = latLon.split("~");
                geo.put("latitude", Double.valueOf(latlonS[0]));
                geo.put("longitude", Double.valueOf(latlonS[1]));

                Log.d(TAG, "buildAdInfo: " + geo);
                String aesSignGeo = parseByte2HexStr(encodeAES(aeskey.getBytes(), geo.toString()));
                Log.d(TAG, "parserJson: aesSignGeoInfoJSON:" + aesSignGeo);
                SDKCache.getInstance().setValue("geoInfoJSON", aesSignGeo);

                JSONObject appinfo = new JSONObject();
                appinfo.put("appId", ZennoVikGlobal.getInstance().appid);
                appinfo.put("packageName", DeviceInfoUtils.getAppPackageName(context));
                appinfo.put("name", DeviceInfoUtils.getAppName(context));
                appinfo.put("version", DeviceInfoUtil2.getAppVersionName(context));
                String aesSignAppInfo = parseByte2HexStr(encodeAES(aeskey.getBytes(), appinfo.toString()));
                Log.d(TAG, "parserJson: aesSignAppInfoJSON:" + aesSignAppInfo);
                SDKCache.getInstance().setValue("appInfoJSON", aesSignAppInfo);

                //处理设备信息
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put("deviceType", DeviceInfoUtil2.getScreenLayoutType(context));
                // Screen size is cached in SharedPrefsUtil. A stored 0 means not yet read, so the
                // display is queried once and reused.
                int w = (int) SharedPrefsUtil.getSharedPreference(context, "phone_width", 0);
                if (w == 0) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int h = wm.getDefaultDisplay().getWidth();
                    SharedPrefsUtil.putSharedPreference(context, "phone_width", h);
                    w = h;
                }
                deviceInfo.put("screenWidth", w);
                int h = (int) SharedPrefsUtil.getSharedPreference(context, "phone_height", 0);
                if (h == 0) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    h = wm.getDefaultDisplay().getHeight();
                    SharedPrefsUtil.putSharedPreference(context, "phone_height", h);
                }
                deviceInfo.put("screenHeight", h);

                deviceInfo.put("imsi", DeviceInfoUtil2.getImsi(context));
                deviceInfo.put("manufacture", DeviceInfo.getInstance().getManufacturer());
                deviceInfo.put("osv", DeviceInfoUtils.getOsVersion());
                deviceInfo.put("mac", DeviceInfoUtil2.getMacAddress2(context));
                deviceInfo.put("osc", DeviceInfoUtils.getSdkVersion());
                deviceInfo.put("osType", 1);
                deviceInfo.put("imei", DeviceInfo.getInstance().getDeviceId(context));
                deviceInfo.put("orientation", DeviceInfoUtil2.getOrientation(context));
                deviceInfo.put("model", DeviceInfo.getInstance().getModel());
                deviceInfo.put("dpi", DeviceInfoUtils.getDensityDpi(context));
                deviceInfo.put("brand", DeviceInfoUtil2.getBrand());
                deviceInfo.put("screenSize", DeviceInfoUtil2.getScreenSizeInches(context));
                int width = (int) SharedPrefsUtil.getSharedPreference(context, "phone_width", 0);
                if (width == 0) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    width = wm.getDefaultDisplay().getWidth();
                    SharedPrefsUtil.putSharedPreference(context, "phone_width", width);
                }
                // Same key as before; JSONObject keeps the last value put.
                deviceInfo.put("screenWidth", width);

                deviceInfo.put("language", DeviceInfoUtil2.getLanguage2());
                int height = (int) SharedPrefsUtil.getSharedPreference(context, "phone_height", 0);
                if (height == 0) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    height = wm.getDefaultDisplay().getHeight();
                    SharedPrefsUtil.putSharedPreference(context, "phone_height", height);
                }
                deviceInfo.put("screenHeight", height);

                String androidId = "";
                try {
                    androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deviceInfo.put("androidId", androidId);
                String androidId2 = "";
                try {
                    androidId2 = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Lowercase MD5 of the ANDROID_ID bytes. If the lookup throws, the initial empty
                // string is hashed.
                deviceInfo.put("androidIdMd5", HashUtil.md5(androidId2.getBytes()).toLowerCase());
                deviceInfo.put("incremental", DeviceInfoUtils.getIncremental(context));
                deviceInfo.put("iccid", DeviceInfo.getInstance().getSimSerialNumber(context));
                deviceInfo.put("screenBrightness", DeviceInfoUtils.getScreenBrightness(context));
                deviceInfo.put("angle", "");
                deviceInfo.put("hardware", DeviceInfoUtils.getHardware());
                deviceInfo.put("battery", DeviceInfoUtils.getBatteryLevel(context));
                deviceInfo.put("appStoreVersion", "");
                deviceInfo.put("romVersion", DeviceInfo.getInstance().getOsVersion());
                deviceInfo.put("bootMark", DeviceInfoUtils.getBootId());
                // Build.TIME is the build timestamp in milliseconds, sent as a string.
                deviceInfo.put("osUpdateTime", Build.TIME + "");
                deviceInfo.put("osBirthTime", DeviceInfoUtils.getDataDirAccessTime());
                deviceInfo.put("verCodeOfAG", DeviceInfoUtils.getAppMarketVersion(context));
                deviceInfo.put("verCodeOfHms", DeviceInfoUtils.getHmsVersion(context));
                deviceInfo.put("osBootTime", DeviceInfoUtils.getBootTimeMillis());
                deviceInfo.put("updateMark", DeviceInfoUtils.getDataDirChangeTime());
                deviceInfo.put("physicalMemoryKBytes", DeviceInfo.getInstance().getTotalMemory(context));
                deviceInfo.put("hardDiskSizeKBytes", DeviceInfo.getInstance().getStorageUsagePercent());
                deviceInfo.put("country", "中国");
                deviceInfo.put("timeZone", "GMT+0800");
                // Replaces the androidId value put earlier in this object.
                deviceInfo.put("androidId", DeviceInfoUtils.getAndroidId(context));
                deviceInfo.put("mntId", "");
                deviceInfo.put("machine", "");
                deviceInfo.put("deviceName", "");
                deviceInfo.put("idfa", "");

                Log.d(TAG, "parserJson: deviceInfoJSON fields:" + deviceInfo.length());
                // All snapshots share one format: JSON text, AES-encrypted with aeskey, then
                // hex-encoded.
                String aesDeviceInfo = parseByte2HexStr(encodeAES(aeskey.getBytes(), deviceInfo.toString()));
                Log.d(TAG, "parserJson: aesDeviceInfoJSON:" + aesDeviceInfo);
                SDKCache.getInstance().setValue("deviceInfoJSON", aesDeviceInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached even when the snapshot block threw JSONException.
            callback.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测指定包名的应用是否已安装
     * 
     * @param packageManager PackageManager实例
     * @param packageName 要检查的包名
     * @return 如果已安装返回true，否则返回false
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        // Android 13 and above use the PackageInfoFlags overload; older versions use int flags.
        // Only NameNotFoundException means "not installed"; other exceptions propagate to the
        // caller.
        try {
            // 兼容 Android 13 (API 33) 的新 API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                packageManager.getPackageInfo(packageName, 0);
            }
            Log.d("XhMobiInitServer", "isPackageInstalled: 检测到已安装 - " + packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("XhMobiInitServer", "isPackageInstalled: 未安装 - " + packageName);
            return false;
        }
    }
}
