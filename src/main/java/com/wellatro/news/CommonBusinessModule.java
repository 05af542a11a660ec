/*
 * Keeps process-wide app state in a lazily created singleton: the Application, network-warning
 * flags, launch origin, hashed device ids, operator names and a cached client-info JSON string.
 * init must run first. It stores the Application, registers data providers, starts settings,
 * database and location helpers, and launches device-fingerprint and report setup on a worker
 * thread; getApplication and getApplicationContext throw until then. getClientInfoJsonString
 * builds JSON from getDeviceInfoJson, getUserInfoJson and optional sections driven by a
 * ClientInfoParam, and caches the parameterless result until resetClientConfig clears it. Operator
 * names refresh only while the GlobalConfig permission flag allows it.
 */
package com.wellatro.news;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.OnAccountChangeListener;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.data.DataProviderManager;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.arouter.TemplateRouter;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.provider.DeviceInfoDataProvider;
import com.wellatro.news.data.provider.DeviceInfoDataProviderImpl;
import com.wellatro.news.data.provider.LocationInfoDataProvider;
import com.wellatro.news.data.provider.LocationInfoDataProviderImpl;
import com.wellatro.news.data.provider.PushInfoDataProvider;
import com.wellatro.news.data.provider.PushInfoDataProviderImpl;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceHelper;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HuaWeiChannelUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.SettingsUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonBusinessModule {
    //产品方数据打点追踪字段
    public String currentTabVideoSourceFrom = "";
    //自有版本OEMAppId标识
    public String mOEMAppId = "";
    /**
     * Stays -1 until setBucketId stores a value; nothing else in this class writes it.
     */
    public int mBucketId = -1;
    //数字联盟did
    public String mShuzlimDid = "";
    //网点信息
    public String mOperatorName = "unknown";//运营商名称
    //供客户端上传网点信息
    public String mClientOperatorName = "Unknown";

    /**
     * Held only for callers: set and returned through setTemplateRouter and getTemplateRouter,
     * never used inside this class.
     */
    public TemplateRouter templateRouter;
    //当前channel 用于视频分类上报
    public String currentGroupId;
    //主频道分组来源
    public String currentGroupFromId;
    /**
     * Public fields that callers read and write; this class itself never touches them.
     */
    public String currentPreloadDocId;
    public String currentPreloadTabId;
    //启动渠道
    public volatile String mOrigin;

    //mac号和android 设备id 的MD5
    public volatile String mMd5MacId;
    /**
     * Computed once in init; getMd5AndroidId returns this cached value without recomputing.
     */
    public volatile String mMd5AndroidId;

    /**
     * Null until init runs, which is why getApplication and getApplicationContext check it and
     * throw.
     */
    public Application mApp;

    /**
     * Declared volatile so double-checked locking in getInstance never hands out a reference to a
     * partly built instance.
     */
    public static volatile CommonBusinessModule sInstance;

    public UserDataCache.IUserGroupParser mUserGroupParser;
    /**
     * Defaults to true but init overwrites it with the caller's choice.
     */
    public boolean mNetworkWarningNeedShow = true;
    /**
     * Loaded from GlobalConfig in init and kept in step with it by setNetworkWarningShowed.
     */
    public boolean mNetworkWarningShowed;

    public long mSessionId;

    //用于获取push环信信息
    public boolean mAllowAcquireDeviceInfo = false;
    /**
     * Cache for the parameterless client-info JSON; an empty value means it must be rebuilt on the
     * next getClientInfoJsonString call.
     */
    public String mClientInfoString;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from creating two instances.
     */
    public static CommonBusinessModule getInstance() {
        if (sInstance == null) {
            synchronized (CommonBusinessModule.class) {
                if (sInstance == null) {
                    sInstance = new CommonBusinessModule();
                }
            }
        }
        return sInstance;
    }

    /**
     * Order matters: mApp must be set first because later steps, such as updateOperatorName
     * through getApplication, need it. The fingerprint and report setup finish asynchronously
     * after this returns.
     */
    public CommonBusinessModule init(@NonNull Application application, boolean needShowNetworkWarning) {

        mApp = application;
        mNetworkWarningNeedShow = needShowNetworkWarning;

        initDataProvider();

        SettingsUtil.init();

        HipuDBUtil.init();
        ReportVersionUtil.init();
        HuaWeiChannelUtil.init();
        LocationUtils.init();
        FontUtil.readSystemFontScale();
        // Restores whether the network warning was already shown in an earlier session.
        mNetworkWarningShowed = GlobalConfig.getInstance().getNetworkWarningShowed();

        // mOrigin is set only when the stored origin equals "mini", ignoring case; otherwise it
        // keeps whatever value it had, which is null on a fresh instance.
        if ("mini".equalsIgnoreCase(SettingsUtil.readString("origin"))) {
            mOrigin = "wasMini";
        }

        // Both hashes are taken once here, so later changes to the device values are not seen by
        // the getters.
        mMd5MacId = DeviceInfoUtil.getMD5MacAddress();
        mMd5AndroidId = DeviceInfoUtil.getMD5AndroidId();


        //初始化设备指纹信息
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread, fingerprint first and then the report module; both
                // receive mApp, which is already assigned by the time this is posted.
                DeviceInfoUtil.initDeviceFinger(CommonBusinessModule.this.mApp);
                //数据上报模块
                DeviceInfoReportUtils.getInstance().init(CommonBusinessModule.this.mApp);
            }
        });

        //首次初始化方法的时候，获取网点信息
        updateOperatorName();
        // Returns the singleton, not this, so getInstance().init(...) can be chained and still
        // yields the shared instance.
        return sInstance;
    }

    /**
     * Throws IllegalStateException instead of returning null when init has not run.
     */
    public Application getApplication() {
        if (mApp == null) {
            throw new IllegalStateException("Initialization error. CommonBusinessModule should call init method first!");
        }
        return mApp;
    }

    public Context getApplicationContext() {
        if (mApp == null) {
            throw new IllegalStateException("Initialization error. CommonBusinessModule should call init method first!");
        }
        return mApp.getApplicationContext();
    }

    public boolean isDebugBuild() {
        return CommonModule.isDebugBuild();
    }

    /**
     * Only forwards the listener to the account service found through ApiServiceManager; nothing
     * is stored here.
     */
    public void setAccountChangeListener(final OnAccountChangeListener listener) {
        ApiServiceManager.get(AccountApiService.class).addOnAccountChangeListener(listener);
    }


    public UserDataCache.IUserGroupParser getUserGroupParser() {
        return mUserGroupParser;
    }

    public void setUserGroupParser(UserDataCache.IUserGroupParser userGroupParser) {
        mUserGroupParser = userGroupParser;
    }

    public void setTemplateRouter(TemplateRouter router) {
        templateRouter = router;
    }

    public TemplateRouter getTemplateRouter() {
        return templateRouter;
    }

    /**
     * 返回push 环信剪切板等敏感信息是否可用
     **/
    public boolean getAllowAcquireDeviceInfo() {
        return mAllowAcquireDeviceInfo;
    }

    public void setAllowAcquireDeviceInfo(boolean allowAcquireDeviceInfo) {
        mAllowAcquireDeviceInfo = allowAcquireDeviceInfo;
    }

    /**
     * Builds from a null parameter, so the cached string holds only the clientInfo section. A
     * JSONException leaves an empty string, which is not kept as a result: the next call tries
     * again.
     */
    @NonNull
    public String getClientInfoJsonString() {
        if (TextUtils.isEmpty(mClientInfoString)) {
            mClientInfoString = getClientInfoJsonString((ClientInfoParam) null);
        }
        return mClientInfoString;
    }

    /**
     * Parses the cached string into a new object on each call, so edits to the returned object do
     * not change the cache; a parse failure gives an empty object.
     */
    public JSONObject getClientInfoJsonObject() {
        JSONObject ret;
        try {
            ret = new JSONObject(getClientInfoJsonString());
        } catch (JSONException e) {
            ret = new JSONObject();
        }
        return ret;
    }

    /**
     * refreshReason must be JSON object text. Otherwise the parse at refresh_param throws and the
     * whole result becomes "". The result is not cached.
     */
    @NonNull
    public String getClientInfoJsonStringWithStr(String refreshReason) {
        return getClientInfoJsonString(new ClientInfoParam().setRefreshParam(refreshReason));
    }

    /**
     * Builds fresh JSON on every call. With a null parameter only clientInfo is present;
     * refresh_param and userRiseCS are added only when their strings are non-empty.
     */
    @NonNull
    public String getClientInfoJsonString(ClientInfoParam clientInfoParam) {
        JSONObject jsonObject = new JSONObject();
        String clientInfoStr = "";
        try {
            jsonObject.put("clientInfo", getClientInfoJson(clientInfoParam));
            if (clientInfoParam != null) {
                String refresh_reason = clientInfoParam.getRefreshParam();
                if (!TextUtils.isEmpty(refresh_reason)) {
                    // The refresh reason is parsed rather than stored as a string, so text that is
                    // not a JSON object turns the entire output into an empty string through the
                    // catch below.
                    jsonObject.put("refresh_param", new JSONObject(refresh_reason));
                }
                String refresh_user_rise_cs = clientInfoParam.getUserRiseCS();
                if (!TextUtils.isEmpty(refresh_user_rise_cs)) {
                    jsonObject.put("userRiseCS", refresh_user_rise_cs);
                }
            }
            clientInfoStr = jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return clientInfoStr;
    }

    /**
     * Each implementation is registered under its interface class; init calls this before the
     * other helpers start.
     */
    public final void initDataProvider() {
        DataProviderManager.register(DeviceInfoDataProvider.class, new DeviceInfoDataProviderImpl());
        DataProviderManager.register(PushInfoDataProvider.class, new PushInfoDataProviderImpl());
        DataProviderManager.register(LocationInfoDataProvider.class, new LocationInfoDataProviderImpl());
    }

    /**
     * deviceInfo and userInfo are always present. txSdkInfo appears only when getTxSdkInfo accepts
     * the parameter's object, txReason only when it is non-empty, and requestInfo exactly when the
     * parameter is non-null.
     */
    public final JSONObject getClientInfoJson(ClientInfoParam clientInfoParam) throws JSONException {
        JSONObject clientInfoJson = new JSONObject();
        clientInfoJson.put("deviceInfo", getDeviceInfoJson());
        clientInfoJson.put("userInfo", getUserInfoJson());
        JSONObject txSdkInfo = getTxSdkInfo(clientInfoParam);
        if (txSdkInfo != null) {
            clientInfoJson.put("txSdkInfo", txSdkInfo);
        }
        if (clientInfoParam != null && !TextUtils.isEmpty(clientInfoParam.getTxReason())) {
            clientInfoJson.put("txReason", clientInfoParam.getTxReason());
        }
        if (getRequestInfoJson(clientInfoParam) != null) {
            clientInfoJson.put("requestInfo", getRequestInfoJson(clientInfoParam));
        }
        return clientInfoJson;
    }

    @Nullable
    public final JSONObject getTxSdkInfo(ClientInfoParam clientInfoParam) {
        if (clientInfoParam != null) {
            JSONObject tencentAdInfos = clientInfoParam.getTencentAdInfos();
            if (tencentAdInfos == null) {
                return null;
            }
            String txSlotId = tencentAdInfos.optString("txSlotId");
            if (TextUtils.isEmpty(txSlotId)) {
                return null;
            }
            return tencentAdInfos;
        } else {
            return null;
        }
    }

    @Nullable
    public final JSONObject getRequestInfoJson(ClientInfoParam clientInfoParam) throws JSONException {
        if (clientInfoParam != null) {
            JSONObject o = new JSONObject();
            o.put("is_video", clientInfoParam.getIsVideo());
            String audioSrc = clientInfoParam.getAudioSrc();
            if (!TextUtils.isEmpty(audioSrc)) {
                o.put("audio_src", audioSrc);
            }
            return o;
        } else {
            return null;
        }
    }

    /**
     * imei and imei_2 sit outside the try, so a JSONException from them propagates to the caller.
     */
    public final JSONObject getUserInfoJson() throws JSONException {
        JSONObject userInfoJson = new JSONObject();
        //imei对应standard或realIMEI
        userInfoJson.put("imei", DeviceInfoUtil.getMD5RealIMEI());
        //imei_2对应双IMEI中的厂商IMEI
        userInfoJson.put("imei_2", DeviceInfoUtil.getMD5IMEIWithFake());
        // The four ids share one try. If getAaid throws, for example, oaId is kept, udId and vaId
        // are skipped, and the fields after the catch are still filled.
        try {
            userInfoJson.put("oaId", DeviceInfoUtil.getOaid());
            userInfoJson.put("aaId", DeviceInfoUtil.getAaid());
            userInfoJson.put("udId", DeviceInfoUtil.getUdid());
            userInfoJson.put("vaId", DeviceInfoUtil.getVaid());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            // 可忽略
        }

        userInfoJson.put("mac", DeviceInfoUtil.getMacAddress());
        userInfoJson.put("language", Locale.getDefault().getLanguage());
        userInfoJson.put("country", Locale.getDefault().getCountry());
        // Reads the singleton's mClientOperatorName. It stays "Unknown" until
        // updateClientOperatorName succeeds with the permission flag on.
        userInfoJson.put("serviceProvider", sInstance.mClientOperatorName);
        userInfoJson.put("appVersion", ReportVersionUtil.getAppVersion());
        userInfoJson.put("androidId", DeviceInfoUtil.getAndroidId());
        userInfoJson.put("region", LocationUtils.getCityName());
        userInfoJson.put("cityCode", LocationUtils.getCityCode());
        userInfoJson.put("adCode", LocationUtils.getAdCode());
        userInfoJson.put("GPS", LocationUtils.getGPS());
        userInfoJson.put("businessarea", LocationUtils.getBusinussAreaInfo());
        userInfoJson.put("AOI", LocationUtils.getAOIInfo());

        // Logs the full user-info JSON under the "deviceinfo" tag on every build.
        LogUtils.d("deviceinfo", userInfoJson.toString());
        return userInfoJson;
    }

    /**
     * Build fields and screen metrics are always added. The incremental version, userSpace and UA
     * are conditional; UA is skipped when empty.
     */
    public final JSONObject getDeviceInfoJson() throws JSONException {
        JSONObject deviceInfoJson = new JSONObject();

        deviceInfoJson.put("model", Build.MODEL);
        deviceInfoJson.put("device", Build.DEVICE);
        deviceInfoJson.put("androidVersion", Build.VERSION.RELEASE);

        deviceInfoJson.put("screenWidth", DensityUtil.getScreenWidth());
        deviceInfoJson.put("screenHeight", DensityUtil.getScreenHeight());
        deviceInfoJson.put("ppi", DensityUtil.getDpi());
        String brand = Build.BRAND;
        deviceInfoJson.put("brand", brand);
        deviceInfoJson.put("manufacturer", Build.MANUFACTURER);
        // The brand match ignores case; only then is Build.VERSION.INCREMENTAL reported as
        // miuiVersion.
        if ("xiaomi".equalsIgnoreCase(brand)) {
            deviceInfoJson.put("miuiVersion", Build.VERSION.INCREMENTAL);
        }

        if (DeviceHelper.getInstance().isMIUI()) {
            deviceInfoJson.put("userSpace", DeviceHelper.getInstance().getMIUIUserId());
        }

        String UA = DeviceInfoUtil.getUserAgent();
        if (!TextUtils.isEmpty(UA)) {
            deviceInfoJson.put("UA", UA);
        }

        deviceInfoJson.put("updateMark", DeviceInfoUtil.getUpdateMark());
        deviceInfoJson.put("bootMark", DeviceInfoUtil.getBootMark());

        // Reads the flag from GlobalConfig on every build, so the cached client string keeps the
        // value current at the time it was built.
        deviceInfoJson.put("disableDpAd", GlobalConfig.getInstance().getProgramAdAllowedOrNot());

        return deviceInfoJson;
    }

    /**
     * Setting "" rather than null still makes getClientInfoJsonString rebuild on its next call,
     * because TextUtils.isEmpty treats both as empty.
     */
    public void resetClientConfig() {
        mClientInfoString = "";
    }

    /**
     * Falls back to "Unknown" only if the field is null; the field's own default is "unknown" in
     * lower case.
     */
    public String getOperatorName() {
        if (mOperatorName != null) {
            return mOperatorName;
        }
        return "Unknown";
    }

    /**
     * Without the permission flag both operator names keep their previous values. With it, the
     * client name is refreshed first in every case, then network type 1 is reported as "WIFI"; any
     * other type uses the telephony operator name.
     */
    public void updateOperatorName() {
        // 如果没有允许使用系统权限，就不收这两个字段消息
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }

        // 更新当前ClientOperatorName
        updateClientOperatorName();

        int netWorkType = NewNetworkUtil.getActiveNetworkType();
        if (netWorkType == 1) {
            mOperatorName = "WIFI";
            return;
        }
        // getApplication throws here if init has not run, but init itself calls this only after
        // mApp is set.
        TelephonyManager telephonyManager = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            mOperatorName = telephonyManager.getNetworkOperatorName();
        } else {
            mOperatorName = "Unknown";
        }
    }

    /**
     * The telephony operator name is taken first and then replaced by a fixed no-SIM label when
     * hasSimCard is false; without a TelephonyManager the name becomes "Unknown".
     */
    public final void updateClientOperatorName() {
        // 如果没有允许使用系统权限，就不收这个字段消息
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            mClientOperatorName = telephonyManager.getNetworkOperatorName();
            boolean hasSim = hasSimCard(telephonyManager.getSimState());
            if (!hasSim) {
                mClientOperatorName = "未使用SIM卡";
            }
        } else {
            mClientOperatorName = "Unknown";
        }
    }

    /**
     * Any state other than ABSENT and UNKNOWN counts as a card, so a locked card such as one in
     * SIM_STATE_PIN_REQUIRED still returns true.
     */
    public final boolean hasSimCard(int state) {
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * Resets only mOperatorName; mClientOperatorName keeps its last value.
     */
    public void resetOperationName() {
        mOperatorName = "Unknown";
    }

    /**
     * True only if init asked for the warning and it has not been marked shown, either in memory
     * or in persisted config.
     */
    public boolean needShowNetworkWarning() {
        return mNetworkWarningNeedShow && !mNetworkWarningShowed;
    }

    /**
     * Writes both the in-memory flag and GlobalConfig so the choice survives the next init.
     */
    public void setNetworkWarningShowed(boolean isShowed) {
        mNetworkWarningShowed = isShowed;
        GlobalConfig.getInstance().setNetworkWarningShowed(isShowed);
    }

    public boolean isTestUIEnabled() {
        return CommonModule.isTestUIEnabled();
    }

    public void setTestUIEnabled(boolean testUIEnabled) {
        CommonModule.setTestUIEnabled(testUIEnabled);
    }

    /**
     * True for a debug build, or when the current API server string equals one fixed address.
     */
    public boolean isDebugServer() {
        return isDebugBuild() || "http://a3.api.example/Website/".equals(APIRequest.getApiServer());
    }

    public long getSessionId() {
        return mSessionId;
    }

    public void setSessionId(long sessionId) {
        mSessionId = sessionId;
    }

    public String getOEMAppId() {
        return mOEMAppId;
    }

    public void setOEMAppId(String oEMAppId) {
        mOEMAppId = oEMAppId;
    }

    public int getBucketId() {
        return mBucketId;
    }

    public void setBucketId(int bucketId) {
        mBucketId = bucketId;
    }

    /**
     * No setter exists; callers write the public field mShuzlimDid directly.
     */
    public String getShuzlimDid() {
        return mShuzlimDid;
    }

    /**
     * Creates a new main-looper Handler on each call and posts, so the task runs later even when
     * called from the main thread.
     */
    public void runOnUiThread(Runnable t) {
        Handler handler = new Handler(getApplication().getMainLooper());
        handler.post(t);
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getMd5MacId() {
        return mMd5MacId;
    }

    public String getMd5AndroidId() {
        return mMd5AndroidId;
    }
}
