/*
 * Initializes the ad SDK lazily and hands out its ad manager. initSdk returns early when the app
 * id is empty, the SDK is disabled by the experiment config, or a privacy user has not granted the
 * required permission. Otherwise it calls init with buildConfig and then start, whose callback
 * sets initialized again. getAdManager calls initSdk while initialized is false and returns null
 * on that call; applyThemeStatus goes through it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.preference.GlobalConfig;

public class AdSdkManager {

    public static AdSdkManager instance = null;

    /**
     * Creates the instance on the first call. The second check, made under the class lock, keeps
     * two threads that both saw null from creating two instances.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set first from init's return value, then overwritten by start's success or fail callback.
     */
    public boolean initialized = false;

    /**
     * Uses the experiment app id and the package name as the app name. The custom controller
     * returns false for phone state, alist, external write, location and Wi-Fi state, while IMEI,
     * location provider, MAC and OAID come from the superclass defaults.
     */
    public final TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdExperimentConfig.getInstance().getTtAppId())
                .appName(context.getPackageName())
                .titleBarTheme(0)
                .allowShowNotify(false)   //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 5)   //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                //控制不允许获取权限
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }
                    @Override
                    public String getDevImei() {
                        return super.getDevImei();
                    }
                    @Override
                    public boolean alist() {
                        return false;
                    }
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }
                    @Override
                    public LocationProvider getTTLocation() {
                        return super.getTTLocation();
                    }
                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }
                    @Override
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }
                    @Override
                    public String getDevOaid() {
                        return super.getDevOaid();
                    }
                })
                .build();
    }

    /**
     * Returns null whenever initialized is false on entry, even if the initSdk call made here
     * succeeds; a later call then returns the manager.
     */
    public TTAdManager getAdManager() {
        if (!initialized) {
            initSdk(ContextUtil.getContext());
        } else {
            return TTAdSdk.getAdManager();
        }
        return null;
    }

    public void initSdk(Context context) {
        // Once initialized is true, repeated calls do nothing; after a failure, each call tries
        // again.
        if (!initialized) {
            if (TextUtils.isEmpty(AdExperimentConfig.getInstance().getTtAppId())) {
                //若appid为空,则无法初始化广告sdk
                return;
            }
            if (!AdExperimentConfig.getInstance().isTtEnable()) {
                return;
            }
            try {
                if (GlobalConfig.getInstance().isPrivacyUser() && (!GlobalConfig.getInstance().getAllowGxbPermission())) {
                    return;
                }
                // The callback may later replace this value, for example setting it back to false
                // through fail.
                initialized = TTAdSdk.init(context, buildConfig(context));
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        LogUtils.d("CSJUnitTest", "初始化SDK成功");
                        initialized = true;
                    }

                    @Override
                    public void fail(int i, String s) {
                        LogUtils.d("CSJUnitTest", "初始化SDK失败");
                        initialized = false;
                    }
                });
            } catch (Exception e) {
                // Any exception thrown during init or start leaves the manager uninitialized, so
                // the next call retries.
                LogUtils.printStackTrace(e);
                initialized = false;
            }
        }
    }

    /**
     * Does nothing while getAdManager returns null, such as on the call that first triggers
     * initialization.
     */
    public void applyThemeStatus(int status) {
        TTAdManager manager = getAdManager();
        if (manager != null) {
            manager.setThemeStatus(status);
        }
    }
}
