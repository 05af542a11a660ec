/*
 * Starts the SDK. initSDK applies the log flag and bidding timeout, installs a crash handler, then
 * fetches the mediation config. Whether the fetch succeeds or fails, it initializes every
 * configured ad platform through the adapter registered for it. Each platform result is written to
 * the shared ad-source status map in ZennovikGroupMobiGlobal. The init callback fires once: either
 * on the first platform success, which also posts an init report, or when every platform has
 * failed or had no adapter. Adapters must be registered with registerAdPlatform before
 * initAdPlatforms runs, because lookup happens only then.
 */
package com.synovan.start;

import android.content.Context;
import android.util.Log;

import com.synovan.adapter.AdPlatformRegistry;
import com.synovan.adapter.PlatformInitCallback;
import com.synovan.adapter.ZennovikGroupInitAdapter;
import com.synovan.billing.BillingReporter;
import com.synovan.config.AppConfig;
import com.synovan.config.MediationConfig;
import com.synovan.config.MediationConfigManager;
import com.synovan.main.info.ZennovikGroupAdConfig;
import com.synovan.model.ZennovikGroupMobiGlobal;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ZennovikGroupSdkInit {

    private static final String TAG = "ZennovikGroupSdkInit";
    /**
     * Created on the first getInstance call without any locking; the class keeps no other instance
     * state.
     */
    private static ZennovikGroupSdkInit mcInit;

    public static ZennovikGroupSdkInit getInstance() {
        if (mcInit == null) {
            mcInit = new ZennovikGroupSdkInit();
        }
        return mcInit;
    }

    // ---- 私有：并发初始化所有已注册平台 ----

    private void initAdPlatforms(Context context, final String appId, final ZennovikGroupMobiInterface.ZennovikGroupMobiInitCallBack callback) {
        List<AppConfig> configList = null;
        MediationConfig config = MediationConfigManager.getInstance().getMediationConfig();
        if (config != null) {
            configList = config.getAppConfigs();
        }
        // A null config or an empty app list means nothing is pending, so the callback fires at
        // once.
        if (configList == null || configList.isEmpty()) {
            ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 无平台配置，直接回调完成");
            if (callback != null) callback.onFinish();
            return;
        }

        // hasFinished records that the callback has fired and pendingCount counts platforms still
        // unresolved. Example: three configs, one with no adapter, leave the count at 2. One
        // failure drops it to 1, and a success then fires the callback. If both remaining
        // platforms fail instead, the count reaches 0 and the callback still fires.
        final AtomicBoolean hasFinished = new AtomicBoolean(false);
        final AtomicInteger pendingCount = new AtomicInteger(configList.size());

        for (final AppConfig appConfig : configList) {
            final String adPlatformId = appConfig.getAdPlatformId();
            ZennovikGroupInitAdapter adapter = AdPlatformRegistry.getAdapter(adPlatformId);
            if (adapter == null) {
                ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 未找到适配器 platform=" + appConfig.getAdPlatformId() + "，跳过");
                // A platform with no adapter counts as resolved, so a list made up only of unknown
                // platforms still ends in the callback.
                if (pendingCount.decrementAndGet() == 0 && !hasFinished.get()) {
                    ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 所有平台无适配器，回调完成");
                    if (callback != null) callback.onFinish();
                }
                continue;
            }

            ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 初始化平台 " + appConfig.getAdPlatformId());
            adapter.init(context, appConfig, new PlatformInitCallback() {
                @Override
                public void onSuccess(String platform) {
                    ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 平台初始化成功 " + platform);
                    ZennovikGroupMobiGlobal.getInstance().getAdSourceStatusMap().put(platform, true);
                    // compareAndSet runs before the null check, so the first success sets the flag
                    // even with no callback, and later successes skip both the report and the
                    // callback.
                    if (hasFinished.compareAndSet(false, true) && callback != null) {
                        ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 首个平台成功，SDK 初始化完成");
                        ZennovikGroupMobiLogUtil.d("BillingReporter", "reportInit() called with: appId = [" + appId + "]");
                        try {
                            JSONObject json = new org.json.JSONObject();
                            json.put("app_id", appId);
                            BillingReporter.postWithRetry(0,"/mediation/init", json.toString());
                        } catch (Exception e) {
                            ZennovikGroupMobiLogUtil.d("BillingReporter", "reportInit error " + Log.getStackTraceString(e));
                        }
                        callback.onFinish();
                    }
                    // The decrement still happens after a success, but because hasFinished is
                    // already true, later failures cannot fire the callback a second time.
                    pendingCount.decrementAndGet();
                }

                @Override
                public void onFail(String platform, String error) {
                    ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 平台初始化失败 " + platform + " error=" + error);
                    ZennovikGroupMobiGlobal.getInstance().getAdSourceStatusMap().put(platform, false);
                    // This fires only when the last pending platform resolves and no platform has
                    // succeeded yet.
                    if (pendingCount.decrementAndGet() == 0 && !hasFinished.get()) {
                        ZennovikGroupMobiLogUtil.d(TAG, "initAdPlatforms: 所有平台初始化失败，仍触发回调");
                        if (callback != null) callback.onFinish();
                    }
                }
            });
        }
    }

    // ---- 崩溃上报 ----

    private boolean isSdkException(Throwable t) {
        // Checks only this throwable's own frames, not its causes; any frame under com.synovan
        // counts.
        for (StackTraceElement element : t.getStackTrace()) {
            // A prefix match on the class name means any class in a com.synovan subpackage counts
            // as SDK code.
            if (element.getClassName().startsWith("com.synovan")) {
                return true;
            }
        }
        return false;
    }

    private void setupCrashReporting(final String appId) {
        // The existing handler is captured before it is replaced so that it can be chained after
        // reporting.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (isSdkException(ex)) {
                    String errorMsg = Log.getStackTraceString(ex);
                    try {
                        JSONObject json = new org.json.JSONObject();
                        json.put("app_id", appId);
                        // The null check guarantees error_msg is always present in the payload, as
                        // an empty string at worst.
                        json.put("error_msg", errorMsg == null ? "" : errorMsg);
                        BillingReporter.postWithRetry(0,"/mediation/crash", json.toString());
                    } catch (Exception e) {
                        ZennovikGroupMobiLogUtil.d("BillingReporter", "reportCrash error " + Log.getStackTraceString(e));
                    }
                }
                // Delegating keeps the app's existing crash handling; with no previous handler,
                // this handler only reports and returns.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    public void initSDK(final Context context, final ZennovikGroupAdConfig zennovikGroupAdConfig, final ZennovikGroupMobiInterface.ZennovikGroupMobiInitCallBack zennovikGroupMobiInitCallBack) {
        // The log flag is applied first so the logging in the rest of initSDK follows it.
        setENABLE_LOGCAT(zennovikGroupAdConfig.isEnableLog());
        ZennovikGroupMobiLogUtil.d(TAG, "initSDK: appId=" + zennovikGroupAdConfig.getAppId() + " tmax=" + zennovikGroupAdConfig.getTmax() + "ms");
        // The timeout and config URL are set on the manager before fetchConfig is called.
        MediationConfigManager.getInstance().setBiddingTimeoutMs(zennovikGroupAdConfig.getTmax());
        MediationConfigManager.getInstance().setConfigUrl(zennovikGroupAdConfig.getConfigUrl());
        setupCrashReporting(zennovikGroupAdConfig.getAppId());
        //先请求配置，配置成功后根据下发的列表初始化已注册的广告平台
        MediationConfigManager.getInstance().fetchConfig(zennovikGroupAdConfig.getAppId(), zennovikGroupAdConfig.getOs(), ZennovikGroupMobiGlobal.getInstance().getSdkVersion(), new MediationConfigManager.FetchCallback() {
            @Override
            public void onSuccess() {
                ZennovikGroupMobiLogUtil.d(TAG, "配置拉取成功，开始初始化广告平台");
                // The app id is stored in ZennovikGroupMobiGlobal, and BillingReporter is
                // initialized, only on this success path.
                ZennovikGroupMobiGlobal.getInstance().setAppId(zennovikGroupAdConfig.getAppId());
                // ---- 上报初始化 ----
                BillingReporter.initialize(context.getApplicationContext());
                // ---- 拉取配置成功，重新上报之前的计费信息 ----
                BillingReporter.retryCachedReports(context);
                initAdPlatforms(context, zennovikGroupAdConfig.getAppId(), zennovikGroupMobiInitCallBack);
            }
            @Override
            public void onFail(String msg) {
                ZennovikGroupMobiLogUtil.d(TAG, "配置拉取失败: " + msg + "，仍尝试初始化已注册平台");
                // Platform init proceeds without a fresh config, using whatever the manager's
                // getMediationConfig returns.
                initAdPlatforms(context, zennovikGroupAdConfig.getAppId(), zennovikGroupMobiInitCallBack);
            }
        });
    }

    /**
     * Returns this so that several adapters can be registered in one chained expression.
     */
    public ZennovikGroupSdkInit registerAdPlatform(ZennovikGroupInitAdapter adapter) {
        AdPlatformRegistry.register(adapter);
        return this;
    }

    public void setENABLE_LOGCAT(boolean enable) {
        ZennovikGroupMobiLogUtil.setENABLE_LOGCAT(enable);
    }

    /**
     * Fixed literal; the version sent with the config request comes from ZennovikGroupMobiGlobal
     * instead.
     */
    public String getSDKVersion() {
        return "1.3.8";
    }
}
