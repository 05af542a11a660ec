/*
 * Runs the splash-screen ad flow for one activity. startSplashRequest sends a request for splash
 * configs and arms a timeout on the SplashScreenController. The response callback hands the
 * configs to that controller's queue; on a worker thread it also refreshes other ad caches and
 * checks and preloads splash material. pickSplashConfig, fetchSplashImage and showSplash read the
 * local cache, fetch material and place a fragment, chosen by template and bidding rules, in the
 * activity's container. Timeouts and results are sent to the controller as numbered messages.
 * release clears the request's listener, removes pending controller messages and drops the
 * controller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.splash.ISplashStateListener;
import com.wellatro.ad.ui.splash.SplashScreenFragment;
import com.wellatro.ad.ui.splash.SplashScreenSDKFragment;
import com.wellatro.ad.util.AdImageDownloadUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.EncryptUtil;

/**
 * 开屏广告控制逻辑
 */
public class SplashAdPresenter {
    public static final String TAG = "aj1";

    /**
     * Receives delayed state messages and fetch results; release sets it to null, so the posting
     * helpers check it before use.
     */
    public SplashScreenController splashHost;
    public final FragmentActivity activity;

    public final ISplashStateListener stateListener;

    /**
     * Set when the request starts; the response callback subtracts it to report the API round-trip
     * time.
     */
    public long startTimeMillis;
    public boolean ready;

    /**
     * 1 by default; the value 3 makes pickSplashConfig read the slide configs and use the slide
     * picker.
     */
    public int splashType = 1;

    public SplashFinishListener finishListener;
    /**
     * Sent as the doc id of the next request.
     */
    public String sourceId;

    /**
     * Display time in ms for the timed fragment; it is 2000 until showSplash sets it from the
     * config.
     */
    public int timeoutMillis = 2000;

    public SplashAdPresenter(FragmentActivity activity, SplashScreenController splashHost) {
        this.activity = activity;
        this.splashHost = splashHost;
        // Read once here; when non-null, it receives every failure code and the shown event.
        this.stateListener = AdSplashManager.getInstance().getSplashStateListener();
        LocalSplashCache.init();
    }

    /**
     * Kept so that release can clear the listener of a request still in flight.
     */
    public SplashAdsResponse fetchTask;

    public final TaskFinishListener<SplashAdsResponse> fetchCallback = new TaskFinishListener<SplashAdsResponse>() {
        @Override
        public void onAllFinish(final SplashAdsResponse response) {
            ConfigManager.addSplit("launch_totaltime", "api return");
            ConfigManager.finish("launch_totaltime");
            // Configs are used only when both the task and the API report success; otherwise an
            // empty array goes on with success false, and the end time is recorded with status 2
            // instead of 1.
            boolean isNetSuccess = response.getTaskResult().isSuccessful() && response.getApiResult().isSuccess();

            final SplashScreenConfig[] configs = isNetSuccess ? response.getSplashConfigs() : new SplashScreenConfig[0];

            int statusCode = isNetSuccess ? 1 : 2;
            SplashTimings.setRequestEndTime(System.currentTimeMillis(), statusCode);
            LogUtils.d("AdvertisementLog", "请求结束时间：" + System.currentTimeMillis());

            // The configs go to the controller before the background cache work below starts.
            dispatchToHandler(configs, isNetSuccess);
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    // 更新开屏广告条数 和 各种广告物料
                    boolean success = false;
                    boolean advertisementSucc = false;
                    if (response.getTaskResult().isSuccessful()) {
                        // Unlike the check above, this one also guards against a null API result.
                        if (response.getApiResult() != null && response.getApiResult().isSuccess()) {
                            PtrAdCacheManager.updatePtrMeta(response.getPtrAds());
                            FloatingAdManager2.updateAdCards(response.getFloatingAds());
                            BlossomAdManager.preloadImages(response.getBlossomAds());
                            advertisementSucc = AdCardSelector.selectActiveAd(response.getAdCards());

                            SplashScreenConfig[] splashScreenConfigs = response.getSplashConfigs();
                            AdExposeManager.insertSplashExposes(new ArrayList<>(
                                    Arrays.asList(splashScreenConfigs)));

                            handleConfigs(SplashAdPresenter.this, splashScreenConfigs);
                            preloadImages(splashScreenConfigs);
                            success = true;
                        }
                    }
                    // On any failure, floating ads are reloaded and AdPtrDataHelper data is
                    // dropped.
                    if (!success) {
                        FloatingAdManager2.reloadFloatingAds();
                        AdPtrDataHelper.dropAllData();
                    }

                    // The cached card ad is restored when the request failed, or when no active ad
                    // was selected from the response.
                    if (!success || !advertisementSucc) {
                        AdCardSelector.restoreCachedAd();
                    }
                }
            });
            // For example, a start at 1000 ms and a response at 1350 ms report 350 as adApiTime.
            long sendTime = System.currentTimeMillis() - getStartTimeMillis(SplashAdPresenter.this);
            TimeUtil.addReportValue("adApiTime", String.valueOf(sendTime));
        }
    };

    public void dispatchToHandler(final SplashScreenConfig[] configs, final boolean success) {
        if (splashHost != null) {
            // Posted at the front of the controller's queue; the runnable reads the controller
            // field again when it runs.
            splashHost.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    getSplashHost(SplashAdPresenter.this).onFetchResponse(configs, success);
                }
            });
        }
    }

    /**
     * 调试用的 toast 开关, 始终关闭
     */
    @SuppressWarnings("SameReturnValue")
    public static boolean isToastEnabled() {
        return false;
    }

    public void showToast(final int resId, Object... objArray) {
        Context context = AdSplashManager.getAppContext();

        // Only the first extra argument is formatted in, and the string is built even though
        // showing it depends on isToastEnabled.
        String ccToast = activity.getString(resId);
        if (objArray != null && objArray.length > 0) {
            ccToast = activity.getString(resId, objArray[0]);
        }

        if (isToastEnabled()) {
            try {
                ToastUtil.showShortToast(context, ccToast);
            } catch (Exception e) {
                LogUtils.d(TAG, String.valueOf(e.getMessage()));
            }
        }
    }

    public void setSplashType(int type) {
        this.splashType = type;
    }

    /**
     * 从缓存中获取一条可用的开屏广告配置
     */
    @Nullable
    public SplashScreenConfig pickSplashConfig() {
        // Type 3 reads the slide list; any other type reads the normal list. A missing or empty
        // list records "invalid" and returns null, and a null pick records "no_ad".
        SplashScreenConfig[] configs;
        if (splashType == 3) {
            configs = LocalSplashCache.getSlideConfigs();
        } else {
            configs = LocalSplashCache.getConfigs();
        }
        if (configs == null || configs.length < 1) {
            splashHost.addFailReason("invalid");
            return null;
        }

        SplashScreenConfig splashScreenConfig = null;
        if (splashType == 3) {
            splashScreenConfig = LocalSplashCache.pickSlideConfig(configs);
        } else {
            splashScreenConfig = LocalSplashCache.pickConfig(configs);
        }
        // Template 86 and multi-image configs whose multiVideoLocalPath is empty get paths from
        // SplashScreenCache; template 85 does when its mixed local length is 0.
        if (splashScreenConfig != null && splashScreenConfig.getTemplate() == 86
                && splashScreenConfig.multiVideoLocalPath.size() == 0) {
            SplashScreenCache.applyMultiVideoPaths(splashScreenConfig);
        }
        if (splashScreenConfig != null && splashScreenConfig.isMultiImage()
                && splashScreenConfig.multiVideoLocalPath.size() == 0) {
            SplashScreenCache.applyMultiImagePaths(splashScreenConfig);
        }

        if (splashScreenConfig != null && splashScreenConfig.getTemplate() == 85
                && splashScreenConfig.getMixLocalLength() == 0) {
            SplashScreenCache.applyVideoLocalPath(splashScreenConfig);
        }
        if (splashScreenConfig == null) {
            splashHost.addFailReason("no_ad");
        }
        return splashScreenConfig;
    }

    public void setFinishListener(SplashFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public SplashFinishListener getFinishListener() {
        return finishListener;
    }

    /**
     * Branches are checked in order: bidding, the template 158 SDK fragment, the timed fragment,
     * then the slide fragment. Each replaces fragment_container1 and commits at once, allowing
     * state loss. Bidding applies when isTtEnabled is on, the config can bid, and its rankPrice is
     * below the open-screen price; for example, 80 against 100 takes that branch.
     */
    public final void showSplashFragment(boolean isTimeout, SplashScreenConfig config) throws IllegalStateException {
        Fragment currentFragment = null;
        if (AppConfig3.getInstance().isTtEnabled() && config.isTTCanBidding() && config.rankPrice < AppConfig3.getInstance().getOpenScreenPrice()) {
            currentFragment = SplashScreenFragment.newInstance(config, splashHost);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container1, currentFragment, "csj-bidding").commitNowAllowingStateLoss();
        } else if (config.getTemplate() == 158) {
            currentFragment = SplashScreenSDKFragment.newInstance(config, splashHost);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container1, currentFragment, "sdk").commitNowAllowingStateLoss();
        } else if (isTimeout) {
            currentFragment = SplashScreenFragment.newInstance(config, splashHost, timeoutMillis);
            // Templates 86 and 85 and multi-image configs get no 10002 timeout here.
            if (config.getTemplate() != 86 && !config.isMultiImage() &&
                    config.getTemplate() != 85) {
                postTimeout(10002, timeoutMillis);
            }
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container1, currentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            currentFragment = SplashScreenFragment.newInstance(config, splashHost);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container1, currentFragment, "slide")
                    .commitNowAllowingStateLoss();
        }

        String content = "showSplash 显示开屏广告成功Valid更新为0 ex = " + EncryptUtil.generateMD5(config.getEx());

        SplashScreenCache.invalidateConfig(config);
    }

    public void fetchSplashImage(@NonNull SplashScreenConfig current, long timeoutLimit) {
        long currentMillis = System.currentTimeMillis();
        LogUtils.d("AdvertisementLog", "start fetch splash image at " + currentMillis +
                " exceed time limit at " + (currentMillis + timeoutLimit));

        SplashTimings.setDownloadStartTime(System.currentTimeMillis());
        // The callback holds the presenter weakly; both success and failure report through
        // onConfigShown.
        LocalSplashCache.SplashImageDownloader imageDownloader = new LocalSplashCache.SplashImageDownloader(current, new SplashImageCallback(current, this));
        imageDownloader.start();

        // Message 10001 is queued after timeoutLimit ms whatever the download result, so it can
        // arrive before or after 10005.
        postTimeout(10001, timeoutLimit);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Only reports failure codes. For each config: a null entry gives 0, an empty or "null" image
     * URL gives 1, a start after now gives 3, an end before now gives 2, and screen type 2 gives
     * 4. After the loop: no config with display probability above 0 gives 5, no in-window display
     * type 1 image config gives 6, and no config fit to show gives 7. An empty array gives 8, and
     * null reports nothing.
     */
    public final void processConfigs(SplashScreenConfig[] configs) {
        ArrayList<SplashScreenConfig> toBeShowInWindow = null;
        if (configs != null) {
            if (configs.length > 0) {
                // Now is converted to server time before it is compared with each config's window,
                // which includes both ends.
                long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                toBeShowInWindow = new ArrayList<SplashScreenConfig>();
                boolean probabilityInvalid = false;
                boolean imageShown = false;
                for (SplashScreenConfig splashScreenConfig : configs) {
                    if (splashScreenConfig == null) {
                        if (stateListener != null) {
                            stateListener.onSplashFailed(0);
                        }
                    } else {
                        if (splashScreenConfig.getStartTime() <= now && splashScreenConfig.getEndTime() >= now) {

                            if (splashScreenConfig.getDisplayType() == 1 &&
                                    (splashScreenConfig.getScreenType() == 0 || splashScreenConfig.getScreenType() == 1) &&
                                    !TextUtils.isEmpty(splashScreenConfig.getImageUrl())
                                    && !"null".equalsIgnoreCase(splashScreenConfig.getImageUrl())) {
                                imageShown = true;
                            }
                        }
                        if (splashScreenConfig.getStartTime() <= now && splashScreenConfig.getEndTime() >= now) {

                            // Unlike imageShown, this list ignores the display type.
                            if ((splashScreenConfig.getScreenType() == 0
                                    || splashScreenConfig.getScreenType() == 1) &&
                                    !TextUtils.isEmpty(splashScreenConfig.getImageUrl())
                                    && !"null".equalsIgnoreCase(splashScreenConfig.getImageUrl())) {
                                toBeShowInWindow.add(splashScreenConfig);
                            }
                        }

                        if (splashScreenConfig.getDisplayProbability() > 0) {
                            probabilityInvalid = true;
                        }
                        if (TextUtils.isEmpty(splashScreenConfig.getImageUrl())
                                || "null".equalsIgnoreCase(splashScreenConfig.getImageUrl())) {
                            if (stateListener != null) {
                                stateListener.onSplashFailed(1);
                            }
                        }
                        if (splashScreenConfig.getEndTime() >= now && splashScreenConfig.getStartTime() <= now) {

                        } else {
                            if (splashScreenConfig.getStartTime() > now) {
                                if (stateListener != null) {
                                    stateListener.onSplashFailed(3);
                                }
                            } else if (splashScreenConfig.getEndTime() < now) {
                                if (stateListener != null) {
                                    stateListener.onSplashFailed(2);
                                }
                            }
                        }
                        if (splashScreenConfig.getScreenType() == 2) {
                            if (stateListener != null) {
                                stateListener.onSplashFailed(4);
                            }
                        }
                    }
                }
                if (!probabilityInvalid) {
                    if (stateListener != null) {
                        stateListener.onSplashFailed(5);
                    }
                }
                if (!imageShown) {
                    if (stateListener != null) {
                        stateListener.onSplashFailed(6);
                    }
                }
                if (!toBeShowInWindow.isEmpty()) {
                    clearSplashList(toBeShowInWindow);

                } else {
                    if (stateListener != null) {
                        stateListener.onSplashFailed(7);
                    }
                }
            } else {
                if (stateListener != null) {
                    stateListener.onSplashFailed(8);
                }
            }
        }
    }

    public static void clearSplashList(ArrayList<SplashScreenConfig> toBeShowInWindow) {
    }

    /**
     * fetchTask is replaced on each call. The 10000 timeout is posted after dispatch; for example,
     * a start at 1000 with a limit of 3000 logs a limit of 4000.
     */
    public void startSplashRequest(final long timeoutLimit) {
        LocalSplashCache.onRequestStart();
        startTimeMillis = System.currentTimeMillis();
        fetchTask = new SplashAdsResponse(fetchCallback);
        fetchTask.addScreenParams();
        fetchTask.setSplashType(1);//设置开屏
        fetchTask.setDocId(sourceId);
        fetchTask.setRequestParam(LocalSplashCache.getRequestParam());
        fetchTask.dispatch();

        long startCheckAt = System.currentTimeMillis();
        SplashTimings.setRequestStartTime(startCheckAt);

        LogUtils.d("AdvertisementLog", "start check splash info at " + startCheckAt +
                " exceed time limit at " + (startCheckAt + timeoutLimit));
        postTimeout(10000, timeoutLimit);
        LocalSplashCache.onRequestSent();
    }

    public void trackEvent(String event) {
        LocalSplashCache.trackEvent(event);
    }

    public static void refreshSplashState() {
        // Copies the current time difference into the cache manager's field, which showSplash
        // later reports.
        DataCacheManager.getInstance().diffTimeMillis = DataCacheManager.getDiffTime();
    }

    public void resumeSplash() {
        LocalSplashCache.resume();
    }

    /**
     * Sends message what after timeoutLimit ms, and does nothing once release has cleared the
     * controller.
     */
    public void postTimeout(int what, long timeoutLimit) {
        if (splashHost != null) {
            splashHost.sendStateMessageAfter(what, timeoutLimit);
        }
    }

    /**
     * Success sends its config and failure sends null to onConfigShown; both do nothing once the
     * presenter has been collected.
     */
    public static final class SplashImageCallback implements LocalSplashCache.ImageDownloadCallback {
        public final WeakReference<SplashAdPresenter> presenterRef;
        public final SplashScreenConfig config;

        @Override
        public void onSuccess() {
            if (presenterRef.get() != null) {
                presenterRef.get().onConfigShown(config);
            }
        }

        @Override
        public void onFailure() {
            if (presenterRef.get() != null) {
                presenterRef.get().onConfigShown(null);
            }
        }

        public SplashImageCallback(@NonNull SplashScreenConfig config, SplashAdPresenter log) {
            this.config = config;
            this.presenterRef = new WeakReference<SplashAdPresenter>(log);
        }
    }

    /**
     * Message 10005 carries the config, or null after a failed download, with no delay.
     */
    public void onConfigShown(SplashScreenConfig config) {
        if (splashHost != null) {
            splashHost.sendStateMessageWithPayload(10005, config, 0L);
        }
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public static SplashScreenController getSplashHost(SplashAdPresenter presenter) {
        return presenter.splashHost;
    }

    public static void preloadImages(SplashScreenConfig[] configs) {
        downloadImages(configs);
    }

    public static void handleConfigs(SplashAdPresenter presenter, SplashScreenConfig[] configs) {
        presenter.processConfigs(configs);
    }

    public static long getStartTimeMillis(SplashAdPresenter presenter) {
        return presenter.startTimeMillis;
    }

    public interface SplashFinishListener {
        void onFinish();
    }

    /**
     * 选取本次能够使用的开屏广告配置.
     *
     * @param configs 开屏广告列表
     * @return 可用的配置, 没有则返回 null.
     */
    @Nullable
    public static SplashScreenConfig selectValidConfig(@NonNull SplashScreenConfig[] configs) {
        // Returns the first entry in array order that is non-null, has display type 1 and screen
        // type 0 or 1, and that LocalSplashCache reports as available.
        for (SplashScreenConfig config : configs) {
            if (config == null) {
                continue;
            }
            if (config.getDisplayType() != 1) {
                continue;
            }
            if (config.getScreenType() != 0 && config.getScreenType() != 1) {
                continue;
            }
            if (LocalSplashCache.isAvailable(config)) {
                return config;
            }
        }
        return null;
    }

    /**
     * 根据开屏广告配置，下载图片
     */
    public static void downloadImages(SplashScreenConfig[] configs) {
        // Null or empty arrays are ignored; otherwise every entry, null ones included, goes to the
        // image downloader.
        if (configs == null || configs.length == 0) {
            return;
        }
        for (SplashScreenConfig p : configs) {
            // Prefetch 图片
            AdImageDownloadUtil.downloadSplashImage(p);
        }
    }

    public void saveConfigs(SplashScreenConfig[] configs) {
        LocalSplashCache.storeConfigs(configs);
        LocalSplashCache.updateCache(configs);


    }

    /**
     * Returns false when the activity is missing or finishing, when the config has a correlated
     * ad, or on any exception; returns true once a fragment is committed.
     */
    public boolean showSplash(@NonNull SplashScreenConfig config, long requestStartTime, long downloadStartTime, long downloadEndTime, long showStartTime, long showEndTime) {
        try {
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            if (config.getTemplate() == 36) {
                config.setFullScreen(1);
            }
            // The timed path applies while the controller is in its launch check, or for template
            // 158.
            boolean isTimeout = splashHost.isLaunchChecking() || config.getTemplate() == 158;

            if (isTimeout) {
                long currentTime = System.currentTimeMillis();
                // Templates 16, 86, 106, 96, 87 and 89 use the splash duration; template 36 uses
                // it only with a local video file; all others use the image duration. A result of
                // 0 falls back to the ad duration, so an image duration of 0 with an ad duration
                // of 3000 gives 3000 ms.
                if (config.getTemplate() == 16
                        || config.getTemplate() == 86
                        || config.getTemplate() == 106
                        || config.getTemplate() == 96
                        || config.getTemplate() == 87
                        || config.getTemplate() == 89) {
                    timeoutMillis = config.getSplashDuration();
                } else {
                    if (config.getTemplate() == 36) {
                        if (!TextUtils.isEmpty(config.getVideoLocalPath())) {
                            timeoutMillis = config.getSplashDuration();
                        } else {
                            timeoutMillis = config.getImageDuration();
                        }
                    } else {
                        timeoutMillis = config.getImageDuration();
                    }
                }

                if (timeoutMillis == 0) {
                    timeoutMillis = config.getAdDuration();
                }
                // Correlated ads are parsed and handed to SplashAdController with the chosen
                // duration, so no fragment is added and the call returns false.
                if (!TextUtils.isEmpty(config.getCorrelatedAd())) {
                    SplashScreenConfig.parseScaleAd(config, config.getCorrelatedAd());
                    SplashAdController.getInstance().init(config, timeoutMillis);
                    return false;

                }

            }
            showSplashFragment(isTimeout, config);

            // Material still missing after the fragment is shown is downloaded in the background
            // with no callback: video for template 36, fewer local videos than URLs for 86, fewer
            // local images than URLs for multi-image configs, or missing mixed paths for 85.
            boolean videoNoFile = config.getTemplate() == 36 && TextUtils.isEmpty(config.getVideoLocalPath());
            boolean tbFileNoDownload = config.getTemplate() == 86
                    && (config.multiVideoLocalPath.size() < config.getMultiVideoUrl().size());
            boolean multiImageNoDownload = config.isMultiImage()
                    && (config.multiImageLocalPath.size() < config.getImageUrls().length);
            boolean mixFileNoDownload = config.getTemplate() == 85
                    && config.missMixLocalPath();

            if (videoNoFile || tbFileNoDownload || multiImageNoDownload || mixFileNoDownload) {
                new LocalSplashCache.SplashImageDownloader(config, null).start();
            }
            // Reporting has its own try, so a failure here still returns true.
            try {
                long requestTime = System.currentTimeMillis() - requestStartTime;
                long start = config.getStartTime();
                long expire = config.getEndTime();
                long current = System.currentTimeMillis();
                // This window check uses device time, unlike the server-time check in
                // processConfigs; the stored time difference is reported alongside it.
                boolean isValidTimeRange = current >= start && current <= expire;
                long diffMiles = DataCacheManager.getInstance().diffTimeMillis;


                if (stateListener != null) {
                    stateListener.onSplashShown(config.getAid(), start, expire, current,
                            isValidTimeRange, diffMiles, downloadStartTime, downloadEndTime, showStartTime, showEndTime, requestTime);
                }
            } catch (Exception e) {
                LogUtils.d(TAG, String.valueOf(e.getMessage()));
            }
            return true;

        } catch (Exception e) {
            LogUtils.d(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
            return false;
        }
    }

    public int getSplashType() {
        return splashType;
    }

    /**
     * Clears the request's listener, removes all pending controller messages and runnables, and
     * nulls the controller so that later posts are skipped.
     */
    public void release() {
        if (fetchTask != null) {
            fetchTask.setListener(null);
        }

        if (splashHost != null) {
            splashHost.removeCallbacksAndMessages(null);
            splashHost = null;
        }
        LocalSplashCache.release();
    }
}
