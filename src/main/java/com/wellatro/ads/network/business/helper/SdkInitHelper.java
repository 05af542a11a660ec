/*
 * Loads the SDK config and initializes the ad SDKs on a background thread. When the "sdkconfig"
 * cache file exists, it initializes from the cache at once and then refreshes from the server;
 * otherwise it waits for the network. isRunning, read and written under the class lock, stops a
 * second run from starting while one is active, and initFinished records that initialization
 * completed. The open-platform path is held in sOpenPath and persisted through GlobalConfig;
 * fetchSdkConfig makes sure a path is known before requesting config.
 */
package com.wellatro.ads.network.business.helper;

import android.text.TextUtils;

import com.wellatro.ads.SDKManager;
import com.wellatro.ads.YDAdSdk;
import com.wellatro.ads.helper.LogUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.network.RequestManager;
import com.wellatro.ads.utils.ContextUtils;
import com.wellatro.ads.utils.FileUtils;
import com.wellatro.ads.utils.ThreadUtils;
import com.wellatro.ads.utils.TimeUtil;

import org.json.JSONObject;

public class SdkInitHelper {

    /**
     * Only non-empty server paths or the value from GlobalConfig are stored here.
     */
    private static String sOpenPath;

    private static volatile boolean isRunning = false;

    /**
     * An empty appid fails before any network request is made.
     */
    private static void getOp(String appid) throws Exception {
        if (TextUtils.isEmpty(appid)) {
            throw new RuntimeException("SDK appid can not be null or empty");
        }

        try {
            JSONObject result = RequestManager.requestOpenPlatform(appid);
            String path = result.optString("path");
            if (!TextUtils.isEmpty(path)) {
                sOpenPath = path;
            }
            // The whole reply is also passed to saveParams, which persists the path and the server
            // time offset.
            saveParams(result);
        } catch (Exception e) {
            throw e;
        }
    }

    private static void saveParams(JSONObject result) {
        if (result == null) {
            return;
        }

        String path = result.optString("path");
        long systime = result.optLong("systime", 0);

        // The time offset is saved only for a positive systime, so a missing field (default 0)
        // leaves the earlier offset in place.
        if (systime > 0) {
            GlobalConfig.saveServerDiffTime(TimeUtil.calculateTimeOffset(systime));
        }

        if (!TextUtils.isEmpty(path)) {
            GlobalConfig.saveOpParams(path);
        }

    }

    /**
     * With no path in memory, this returns the GlobalConfig value at once and queues a background
     * getOp; while that value stays empty, every call queues another request.
     */
    public static String getOpenPath() {
        if (!TextUtils.isEmpty(sOpenPath)) {
            return sOpenPath;
        }
        sOpenPath = GlobalConfig.getOpParams();
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                try {
                    getOp(YDAdSdk.getInstance().getAppId());
                } catch (Exception e) {
                    LogUtils.e("Failed to get OP!");
                    e.printStackTrace();
                }
            }
        });
        return sOpenPath;
    }

    private static JSONObject fetchSdkConfig() throws Exception {
        // When no path is known, getOpenPath queues a background getOp and this thread also runs
        // one synchronously, so the config request always follows an open-platform call.
        if (TextUtils.isEmpty(getOpenPath())) {
            getOp(YDAdSdk.getInstance().getAppId());
        }
        return RequestManager.requestSdkConfig();
    }

    public static void fetchConfigAndInitSdks() {
        // The check and the set happen under one lock, so of two concurrent callers only one
        // starts a run and the other returns.
        synchronized (SdkInitHelper.class) {
            if (isRunning) {
                LogUtils.d("running return");
                return;
            }
            isRunning = true;
            LogUtils.i("begin fetch config and init");
        }

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                try {
                    String cache = FileUtils.readFromFile(ContextUtils.getApplicationContext(), "sdkconfig");
                    JSONObject content;
                    boolean needRequest;
                    // Without a cache the config comes from the network, which also writes the
                    // cache, so no second request is needed.
                    if (TextUtils.isEmpty(cache)) {
                        content = fetchSdkConfig();
                        needRequest = false;
                    } else {
                        // A cached reply goes through the same envelope check, so a cache that
                        // fails the check throws and init is skipped.
                        content = RequestManager.getContent(cache);
                        needRequest = true;
                    }
                    AdParamsMapping.parseConfig(content, false);
                    SDKManager.initSdks();
                    // This line is reached only when parsing and initSdks finish without an
                    // exception.
                    setInitFinished(true);
                    if (needRequest) {
                       try {
                            //刷新sdkconfig
                            JSONObject fresh = fetchSdkConfig();
                            // The refreshed config replaces the mapping tables, but initSdks is
                            // not run again, and a failed refresh only prints its error while
                            // leaving init marked finished.
                            AdParamsMapping.parseConfig(fresh, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("fetchConfigAndInitSdks failed " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    synchronized (SdkInitHelper.class) {
                        // Resetting the flag in finally lets a later call retry after any failure.
                        isRunning = false;
                    }
                }
            }
        });
    }

    private static volatile boolean initFinished;

    public static synchronized boolean isInitFinished() {
        return initFinished;
    }

    public static synchronized void setInitFinished(boolean finished) {
        initFinished = finished;
    }

    public interface InitListener {
        void onInitFinish();

        void onInitFailed();
    }
}
