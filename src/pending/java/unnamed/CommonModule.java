/*
 * Holds process-wide app state as a lazily created singleton: the Application, launch and source
 * details, network and operator names, privacy and release flags, and cached device identifiers.
 * init must run first, because requireApplication and getApplicationContext throw until the
 * Application is set. init registers service providers, starts helper modules, reads the stored
 * privacy flag and origin, reads the device ids, queues more device setup on a background thread
 * and refreshes the network name. The client-info methods put deviceInfo, userInfo and optional
 * txSdkInfo, txReason and requestInfo into one JSON string. The version built with no ResultInfo
 * is cached until clearCachedClientInfo empties it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.db.HipuDBUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.preference.GlobalConfig;

public final class CommonModule {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built object
     * to another thread.
     */
    public static volatile CommonModule instance;
    public Application application;
    public String fromSource;
    public String extraInfo = "";
    public String referrer = "";
    public long launchTime;
    public int sourceType = -1;
    public AdActionHandler2 locationInfo;
    public String sceneTag = "";
    public String networkName = "unknown";
    public String operatorName = "Unknown";
    @Nullable
    public UserDataCache.IUserGroupParser userData;
    public boolean normalMode = true;
    public volatile String originTag;
    public boolean privacyMode;
    public volatile String imeiFallback;
    public volatile String androidIdValue;
    public boolean txSdkReady = false;
    public String cachedClientInfo;
    public String channelId;
    public String buildNumber;
    public String sessionId;

    /**
     * Only the first creation takes the class lock. The second null check inside the lock stops
     * two racing threads from each making an instance.
     */
    public static CommonModule getInstance() {
        if (instance == null) {
            synchronized (CommonModule.class) {
                if (instance == null) {
                    instance = new CommonModule();
                }
            }
        }
        return instance;
    }

    /**
     * Each provider is registered under its interface class. init calls this first, before the
     * helper modules start.
     */
    public void registerServices() {
        ConfigFactory.register(DeviceIdContract.class, new DeviceIdProvider());
        ConfigFactory.register(HardwareIdProvider.class, new HardwareIdProviderImpl());
        ConfigFactory.register(AbstractNumericInfo.class, new DeviceInfoSupplier());
    }

    /**
     * 是否debug环境。
     */
    public boolean isDebugEnv() {
        return com.wellatro.news.common.CommonModule.isDebugBuild();
    }

    /**
     * 是否是debug环境或测试服外网地址（即a3地址）。
     */
    public boolean isTestServer() {
        // True in a debug build, or when the request base URL exactly equals the fixed test-server
        // address. Any other base URL, even one differing only by a trailing slash, counts as not
        // test.
        return isDebugEnv() || "http://a3.news-portal.example/Website/".equals(RequestBuilder.getBaseUrl());
    }

    /**
     * 是否是灰度环境。
     */
    public boolean isGrayEnabled() {
        return GlobalConfig.getInstance().isGrayMode();
    }

    /**
     * 当前正式环境判断标准。
     */
    public boolean isReleaseMode() {
        // Both conditions must hold. For example, init with the release flag true and a stored
        // privacy flag of true gives false.
        return normalMode && !privacyMode;
    }

    public void clearCachedClientInfo() {
        // An empty string rather than null is enough, because getClientInfoString rebuilds
        // whenever TextUtils.isEmpty is true.
        cachedClientInfo = "";
    }

    public void runOnUiThread(Runnable runnable) {
        // A new main-looper Handler is made on each call. This throws IllegalStateException if
        // init has not set the Application.
        new Handler(requireApplication().getMainLooper()).post(runnable);
    }

    /**
     * Registers the listener as a login listener on the AccountManager found through
     * ServiceLocator.
     */
    public void postEvent(AccountChangeListener listener) {
        ServiceLocator.get(AccountManager.class).addLoginListener(listener);
    }

    public void setTxSdkReady(boolean ready) {

        txSdkReady = ready;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
        // The flag is also written to the network-connection-warning preference, which init reads
        // back into privacyMode, so the mode outlasts a restart.
        GlobalPrefs.getInstance().setNetworkConnectionWarning(privacyMode);
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public void setLocationInfo(AdActionHandler2 locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setDebugEnv(boolean debugEnv) {
        DebugSwitch.setDebug(debugEnv);
    }

    public void setUserData(UserDataCache.IUserGroupParser userData) {
        this.userData = userData;
    }

    public void resetNetworkName() {
        networkName = "Unknown";
    }

    public void refreshOperatorName() {
        // When the permission is not allowed, operatorName keeps its earlier value, which starts
        // as "Unknown".
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) requireApplication().getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String operator = telephonyManager.getNetworkOperatorName();
            operatorName = operator;
            int simState = telephonyManager.getSimState();
            // The operator name read first is overwritten with a fixed no-SIM label when the SIM
            // state is absent or unknown.
            if (!isSimReady(simState)) {
                operatorName = "未使用SIM卡";
            }
        } else {
            operatorName = "Unknown";
        }
    }

    /**
     * 获取运营商名称
     */
    public void refreshNetworkName() {
        // Uses the same permission gate as refreshOperatorName, so without the permission neither
        // name changes.
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return;
        }
        refreshOperatorName();
        // Network type 1 is handled as a Wi-Fi connection. Any other type takes the operator name
        // from TelephonyManager.
        if (NetworkChecker.getNetworkType() == 1) {
            // 添加 wifi 连接的情况
            networkName = "WIFI";
        } else {// 非wifi连接，一律使用sim卡获取
            TelephonyManager telephonyManager = (TelephonyManager) requireApplication().getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                String operator = telephonyManager.getNetworkOperatorName();
                networkName = operator;
            } else {
                networkName = "Unknown";
            }
        }
    }

    public boolean isTxSdkReady() {
        return txSdkReady;
    }

    /**
     * Throws until init has stored the Application.
     */
    public Application requireApplication() {
        if (application == null) {
            throw new IllegalStateException("Initialization error. CommonBusinessModule should call init method first!");
        }
        return application;
    }

    public Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("Initialization error. CommonBusinessModule should call init method first!");
        }
        return application.getApplicationContext();
    }

    public int getSourceType() {
        return sourceType;
    }

    public JSONObject getClientInfo() {
        JSONObject jsonObject;
        try {
            // A parse failure yields an empty object. For example, if buildClientInfoString caught
            // a JSONException and returned "", new JSONObject("") throws and this falls back to
            // {}.
            jsonObject = new JSONObject(getClientInfoString());
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    @NonNull
    public String getClientInfoString() {
        // Built with a null ResultInfo, so the cached form has only the clientInfo section. An
        // empty build result is not kept, and the next call tries again.
        if (TextUtils.isEmpty(cachedClientInfo)) {
            cachedClientInfo = buildClientInfoString(null);
        }
        return cachedClientInfo;
    }

    @NonNull
    public String buildClientInfoString(ResultInfo resultInfo) {
        JSONObject clientInfo = new JSONObject();
        try {
            clientInfo.put("clientInfo", buildBaseJson(resultInfo));
            if (resultInfo != null) {
                String refreshParam = resultInfo.getTitle();
                if (!TextUtils.isEmpty(refreshParam)) {
                    // The title must be JSON object text. Otherwise the JSONException is caught
                    // below and the whole method returns "".
                    clientInfo.put("refresh_param", new JSONObject(refreshParam));
                }
                String userRiseCS = resultInfo.getSummary();
                if (!TextUtils.isEmpty(userRiseCS)) {
                    clientInfo.put("userRiseCS", userRiseCS);
                }
            }
            return clientInfo.toString();
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return "";
        }
    }

    @NonNull
    public String buildClientInfoForScene(String sceneString) {
        // The scene string travels as the ResultInfo title, so it lands in refresh_param and must
        // be valid JSON object text, or the result is "".
        return buildClientInfoString(new ResultInfo().setTitle(sceneString));
    }

    public JSONObject buildBaseJson(ResultInfo resultInfo) throws JSONException {
        JSONObject clientInfo = new JSONObject();
        clientInfo.put("deviceInfo", buildDeviceInfo());
        clientInfo.put("userInfo", buildUserInfo());
        JSONObject txSdkInfo = buildTxSdkInfo(resultInfo);
        if (txSdkInfo != null) {
            clientInfo.put("txSdkInfo", txSdkInfo);
        }
        // The ResultInfo id goes out as txReason only when it is non-empty.
        if (resultInfo != null && !TextUtils.isEmpty(resultInfo.getId())) {
            clientInfo.put("txReason", resultInfo.getId());
        }
        // requestInfo is non-null only when resultInfo is non-null. A null ResultInfo therefore
        // gives a clientInfo without that key.
        if (buildRequestInfo(resultInfo) != null) {
            clientInfo.put("requestInfo", buildRequestInfo(resultInfo));
        }
        return clientInfo;
    }

    public boolean isSimReady(int simState) {
        // Every state other than absent or unknown counts as ready, for example
        // SIM_STATE_PIN_REQUIRED.
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public JSONObject buildDeviceInfo() throws JSONException {
        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("model", Build.MODEL);// 机型
        deviceInfo.put("device", Build.DEVICE);
        deviceInfo.put("androidVersion", Build.VERSION.RELEASE);// android系统版本号
        deviceInfo.put("screenWidth", DensityUtil.getScreenWidth());// 屏幕宽度
        deviceInfo.put("screenHeight", DensityUtil.getScreenHeight());// 屏幕高度
        deviceInfo.put("ppi", DensityUtil.getDpi());
        String brand = Build.BRAND;
        deviceInfo.put("brand", brand);
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        // The incremental build string is added as miuiVersion only when the brand matches,
        // ignoring case.
        if ("xiaomi".equalsIgnoreCase(brand)) {
            deviceInfo.put("miuiVersion", Build.VERSION.INCREMENTAL);
        }
        // userSpace is included only when ChannelInfo reports one.
        if (ChannelInfo.getInstance().hasUserSpace()) {
            deviceInfo.put("userSpace", ChannelInfo.getInstance().getUserSpace());
        }

        String userAgent = DeviceInfoUtil.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            deviceInfo.put("UA", userAgent);
        }
        deviceInfo.put("updateMark", DeviceInfoUtil.getUpdateMark());
        deviceInfo.put("bootMark", DeviceInfoUtil.getBootMark());
        deviceInfo.put("disableDpAd", GlobalPrefs.getInstance().getProgramAdAllowed());
        return deviceInfo;
    }

    public JSONObject buildUserInfo() throws JSONException {
        JSONObject userInfo = new JSONObject();
        userInfo.put("imei", DeviceInfoUtil.getRealIMEI());
        userInfo.put("imei_2", DeviceIdProvider3.getImei2());
        // These lookups share one try block. If getAaid throws, oaId stays, udId and vaId are
        // skipped, and the remaining keys are still added.
        try {
            userInfo.put("oaId", DeviceInfoUtil.getOaid());
            userInfo.put("aaId", DeviceInfoUtil.getAaid());
            userInfo.put("udId", DeviceInfoUtil.getUdid());
            userInfo.put("vaId", DeviceInfoUtil.getVaid());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        userInfo.put("mac", DeviceInfoUtil.getMacAddress());
        userInfo.put("language", Locale.getDefault().getLanguage());
        userInfo.put("country", Locale.getDefault().getCountry());
        // Reads the operator name through the static instance, which is this object when reached
        // via getInstance.
        userInfo.put("serviceProvider", instance.operatorName);
        userInfo.put("appVersion", DeviceInfo2.getAppVersion());
        userInfo.put("androidId", DeviceInfoUtil.getAndroidId());
        userInfo.put("region", SearchState.getQuery());
        userInfo.put("cityCode", SearchState.getKeyword());
        userInfo.put("adCode", SearchState.getAdId());
        userInfo.put("GPS", SearchState.getChannel());
        userInfo.put("businessarea", SearchState.getEventList());
        userInfo.put("AOI", SearchState.getPendingList());
        LogUtils.d("deviceinfo", userInfo.toString());
        return userInfo;
    }

    public String getAndroidIdValue() {
        return androidIdValue;
    }

    public String getImeiFallback() {
        return imeiFallback;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getNetworkName() {
        // A null networkName is reported as "Unknown".
        return networkName != null ? networkName : "Unknown";
    }

    public String getOriginTag() {
        return originTag;
    }

    @Nullable
    public JSONObject buildRequestInfo(ResultInfo resultInfo) throws JSONException {
        // Each call builds a new object. is_video is always present, and audio_src only when
        // non-empty.
        if (resultInfo != null) {
            JSONObject requestInfo = new JSONObject();
            requestInfo.put("is_video", resultInfo.isVisible2());
            String audioSrc = resultInfo.isVisible();
            if (!TextUtils.isEmpty(audioSrc)) {
                requestInfo.put("audio_src", audioSrc);
            }
            return requestInfo;
        }
        return null;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public String getSceneTagValue() {
        return sceneTag;
    }

    public AdActionHandler2 getLocationInfo() {
        return locationInfo;
    }

    @Nullable
    public JSONObject buildTxSdkInfo(ResultInfo resultInfo) {
        if (resultInfo != null) {
            JSONObject txExtra = resultInfo.getExtra();
            // The extra object is passed through unchanged only when its txSlotId is non-empty.
            // optString returns "" for a missing key, so a missing key also gives null.
            if (txExtra == null) {
                return null;
            }
            String slotId = txExtra.optString("txSlotId");
            if (TextUtils.isEmpty(slotId)) {
                return null;
            } else {
                return txExtra;
            }
        } else {
            return null;
        }
    }

    public UserDataCache.IUserGroupParser getUserData() {
        return userData;
    }

    /**
     * The Application must be stored before registerServices and the helpers run, because
     * runOnUiThread and refreshNetworkName go through requireApplication.
     */
    public CommonModule init(@NonNull Application application, boolean isReleaseMode) {
        this.application = application;
        this.normalMode = isReleaseMode;
        registerServices();
        AppPrefs.init();
        HipuDBUtil.k();
        DeviceInfo2.init();
        AppContextHolder2.init();
        SearchState.clearState();
        FontScaleManager.refreshScale();
        // Restores the privacy flag that setPrivacyMode saved to the preference.
        privacyMode = GlobalPrefs.getInstance().isNetworkConnectionWarning();

        String origin = SettingsUtil.readString("origin");
        // originTag is set only when the stored origin matches "mini", ignoring case. Otherwise it
        // stays null.
        if ("mini".equalsIgnoreCase(origin)) {
            originTag = "wasMini";
        }

        imeiFallback = DeviceIdProvider3.getImeiFallbackValue();
        androidIdValue = DeviceInfoUtil.getAndroidId();
        // The DeviceIdProvider3 and ConnectivityRefresher setup runs on a ThreadUtils worker, so
        // init returns before it finishes.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                DeviceIdProvider3.init(CommonModule.this.application);
                ConnectivityRefresher.getInstance().init(CommonModule.this.application);
            }
        });
        refreshNetworkName();
        // Returns the shared static instance. This is the same object as this only when init is
        // called on the getInstance() result.
        return instance;
    }
}
