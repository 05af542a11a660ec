/*
 * Runs the launch splash ad flow. processCheckSplashState sends the splash request and arms a
 * timeout message on the state handler. When the response arrives, the listener posts the configs
 * to the front of the handler's queue. A worker thread then passes the same response to the
 * pull-to-refresh, floating, blossom and icon ad helpers, records exposures, checks the configs
 * and preloads images. The other process methods load cached configs, download a config's image
 * and show a splash, either through the aggregation loader or a SplashScreenFragment in
 * fragment_container1. They share mLaunchScreenDuration. destroy detaches the request listener and
 * clears the handler.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.synovan.main.info.SplashAdInfo;
import com.synovan.main.info.ZennovikGroupAdSplashInteractionListener;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupSplashAdLoader;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.api.misc.GetLaunchSplashAdsApi;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.db.PTRDbORMUtil;
import com.wellatro.ad.db.SplashDbORMUtil;
import com.wellatro.ad.ui.blossoms.BlossomHelper;
import com.wellatro.ad.ui.feed.IconAdHelper;
import com.wellatro.ad.ui.floating.FloatingAdHelper;
import com.wellatro.ad.ui.ptr.PTRHelper;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class LaunchScreenDelegate {
    /**
     * Log tag used by the display, aggregation and fallback paths.
     */
    public static final String TAG = LaunchScreenDelegate.class.getSimpleName();

    /**
     * Receives every state transition posted by this delegate. destroy sets it to null, so the
     * fire methods become no-ops after that.
     */
    public LaunchScreenStateHandler mStateHanlder;
    /**
     * Only stored and returned through the setter and getter below.
     */
    public LaunchScreenFinishListener mLaunchScreenFinishListener;
    /**
     * The most recent splash request. It is kept so destroy can detach its listener.
     */
    public GetLaunchSplashAdsApi api;
    /**
     * Read once from AdvertisementModule in the constructor and possibly null, so each diagnostic
     * call is guarded.
     */
    public final ISplashStateListener mSplashStateListener;
    public final FragmentActivity mContext;
    /**
     * Display duration handed to SplashScreenFragment and to the close timeout. It stays at 2000
     * unless processShowSplashScreenState recomputes it on a time-limited path.
     */
    public int mLaunchScreenDuration = 2000;
    /**
     * Value 3 makes processShowLocalSplashState read the slide splash lists. Any other value reads
     * the normal lists.
     */
    public int mSessionType = 1;
    public boolean isPushSplash;
    /**
     * Sent with the splash request in processCheckSplashState.
     */
    public String pushDocId;
    /**
     * Set just before the request is dispatched, so onAllFinish can report the full round-trip
     * time.
     */
    public long adApiTime;

    /**
     * Handles the request's completion. It tells the state handler first, then does the slower
     * helper and database work on a worker thread.
     */
    public final BaseTaskListener<GetLaunchSplashAdsApi> listener = new BaseTaskListener<GetLaunchSplashAdsApi>() {
        @Override
        public void onAllFinish(final GetLaunchSplashAdsApi api) {
            // Closes the "api return" segment of launch_totaltime and restarts the timer, so the
            // next segment is measured from the response.
            TimeCountUtil.end("launch_totaltime", "api return");
            boolean successApiRequest = false;
            TimeCountUtil.start("launch_totaltime");
            // An empty array is posted when the request fails, so the handler receives an array in
            // both cases, paired with fetchSuccess=false.
            SplashScreenConfig[] configs = new SplashScreenConfig[]{};
            if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                configs = api.getResults();
                successApiRequest = true;
            }
            // The recorder gets 1 for a successful request and 2 for a failed one, logged with the
            // end time.
            int error = successApiRequest ? 1 : 2;
            SplashTimeRecordUtil.setSplashApiEndTime(System.currentTimeMillis(), error);
            Log.e("AdvertisementLog","请求结束时间："+System.currentTimeMillis());
            // Posted before the background work starts, so the state machine can move on without
            // waiting for the helper updates below.
            fireGetSplashEvent(configs, successApiRequest);
            // The helper loads, database inserts and image downloads run through ThreadUtils.exec
            // instead of on the thread delivering the response.
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    boolean success = false;
                    boolean iconAdSuccess = false;
                    // Checks success again, this time also guarding against a null API result,
                    // before using the response's ad lists.
                    if (api.getResult().isSuccessful() && api.getAPIResult() != null && api.getAPIResult().isSuccessful()) {
                        success = true;

                        PTRHelper.initPTRMeta(api.getPtrList());

                        FloatingAdHelper.loadFloatingAds(api.getFloatingAds());

                        BlossomHelper.updateBlossomConfig(api.getBlosoomConfigs());

                        iconAdSuccess = IconAdHelper.loadIconAd(api.getIconAds());

                        SplashScreenConfig[] splashResults = api.getResults();
                        // Every returned config is written to the exposure table before the
                        // validity check, including configs the check later reports as invalid.
                        AdExposeDbUtil.insertSplashExposeDataList(new ArrayList<>(Arrays.asList(splashResults)));
                        checkSplashValidity(splashResults);
                        preloadHybridImage(splashResults);
                    }

                    // When the request failed, floating ads come from local data and the
                    // pull-to-refresh table is emptied.
                    if (!success) {
                        FloatingAdHelper.loadFloatingAdsCouldShow();
                        PTRDbORMUtil.dropAllData();
                    }
                    // Local icon ads are loaded when the request failed or when
                    // IconAdHelper.loadIconAd reported false for the fresh list.
                    if (!success || !iconAdSuccess) {
                        IconAdHelper.loadLocalIconAd();
                    }
                }
            });
            // Reported as elapsed time since dispatch, for example dispatch at 1000 and completion
            // at 1350 gives "350". This runs right after scheduling the worker, without waiting
            // for it.
            TimeUtil.addReportValue("adApiTime", String.valueOf(System.currentTimeMillis() - adApiTime));
        }
    };

    /**
     * Starts one hybrid image download per returned config. A null or empty array does nothing.
     */
    public static void preloadHybridImage(SplashScreenConfig[] result) {
        if (result == null || result.length == 0) return;
        for (SplashScreenConfig splashScreenConfig : result) {
            AdImageDownloadUtil.downloadHybridAdImage(splashScreenConfig);
        }
    }

    /**
     * Only reports problems through onApiReturnInvalidData and neither filters nor stores configs.
     * Per-entry codes can fire several times in one batch: 0 for a null entry, 1 for a missing
     * image URL, 3 for not yet started, 2 for already ended, 4 for screen type 2. Batch codes fire
     * once: 5, 6, 7 and 8.
     */
    public final void checkSplashValidity(SplashScreenConfig[] result) {
        if (result == null) return;
        if (result.length > 0) {
            boolean isProbabilityOK = false;
            // The display window is compared against server time, not raw device time.
            long serverTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
            ArrayList<SplashScreenConfig> validTimeConfigs = new ArrayList<>();
            boolean allAnimationOverdue = true;
            for (SplashScreenConfig config : result) {
                if (config == null) {
                    if (mSplashStateListener != null) {
                        mSplashStateListener.onApiReturnInvalidData(0);
                    }
                } else {
                    // A config counts as a current animation only when serverTime falls inside
                    // [start, end] inclusive, display type is 1, screen type is 0 or 1, and the
                    // image URL is non-empty and not the text "null" in any case. One match clears
                    // allAnimationOverdue for the whole batch.
                    if (config.getStartTime() <= serverTime && config.getEndTime() >= serverTime
                            && config.getDisplayType() == 1 &&
                            (config.getScreenType() == 0 || config.getScreenType() == 1) &&
                            !TextUtils.isEmpty(config.getImageUrl()) && !"null".equalsIgnoreCase(config.getImageUrl())) {
                        allAnimationOverdue = false;
                    }
                    // The same test without the display-type requirement decides which configs go
                    // on to checkSplashProbability.
                    if (config.getStartTime() <= serverTime && config.getEndTime() >= serverTime &&
                            (config.getScreenType() == 0 || config.getScreenType() == 1) &&
                            !TextUtils.isEmpty(config.getImageUrl()) && !"null".equalsIgnoreCase(config.getImageUrl())) {
                        validTimeConfigs.add(config);
                    }
                    // A single config with a positive display probability is enough to avoid code
                    // 5.
                    if (config.getDisplayProbability() > 0) {
                        isProbabilityOK = true;
                    }
                    if (TextUtils.isEmpty(config.getImageUrl()) || "null".equalsIgnoreCase(config.getImageUrl())) {
                        if (mSplashStateListener != null) {
                            mSplashStateListener.onApiReturnInvalidData(1);
                        }
                    }
                    // Outside the window, a future start sends 3 and a past end sends 2. For
                    // example, start 100, end 200 and serverTime 250 gives code 2.
                    if (!(config.getEndTime() >= serverTime && config.getStartTime() <= serverTime)) {
                        if (config.getStartTime() > serverTime) {
                            if (mSplashStateListener != null) {
                                mSplashStateListener.onApiReturnInvalidData(3);
                            }
                        } else {
                            if (config.getEndTime() < serverTime) {
                                if (mSplashStateListener != null) {
                                    mSplashStateListener.onApiReturnInvalidData(2);
                                }
                            }
                        }
                    }
                    if (config.getScreenType() == 2) {
                        if (mSplashStateListener != null) {
                            mSplashStateListener.onApiReturnInvalidData(4);
                        }
                    }
                }
            }
            // Code 5 means no entry had a positive display probability.
            if (!isProbabilityOK) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onApiReturnInvalidData(5);
                }
            }
            // Code 6 means no entry passed the stricter test at the animation check.
            if (allAnimationOverdue) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onApiReturnInvalidData(6);
                }
            }
            // Code 7 is sent when no config is both in its window and showable. Otherwise the
            // in-window list is forwarded.
            if (validTimeConfigs.isEmpty()) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onApiReturnInvalidData(7);
                }
            } else {
                checkSplashProbability(validTimeConfigs);
            }
        } else {
            // An empty but non-null array reports code 8. A null array returns silently at the
            // top.
            if (mSplashStateListener != null) {
                mSplashStateListener.onApiReturnInvalidData(8);
            }
        }
    }

    /**
     * SplashScreenDbUtil.init runs here, before any process method touches splash storage. destroy
     * pairs with it.
     */
    public LaunchScreenDelegate(FragmentActivity context, LaunchScreenStateHandler stateHanlder) {
        mContext = context;
        this.mStateHanlder = stateHanlder;
        mSplashStateListener = AdvertisementModule.getInstance().getSplashStateListener();
        SplashScreenDbUtil.init();
    }

    /**
     * postAtFrontOfQueue lets the result run ahead of messages already waiting in the handler's
     * queue.
     */
    public void fireGetSplashEvent(final SplashScreenConfig[] configs, final boolean fetchSuccess) {
        if (mStateHanlder != null) {
            mStateHanlder.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    mStateHanlder.fireGetSplashEvent(configs, fetchSuccess);
                }
            });
        }
    }

    /**
     * Message 10005 carries the downloaded config, or null when the download failed, as sent by
     * SplashImageDownloaderListener.
     */
    public void fireDownloadSplashEvent(SplashScreenConfig config) {
        if (mStateHanlder != null) {
            mStateHanlder.transToState(10005, config, 0L);
        }
    }

    /**
     * Forwards a message id and time to the handler. It does nothing once destroy has cleared
     * mStateHanlder.
     */
    public void fireExceedTimeEvent(int excessTimeMessageId, long time) {
        if (mStateHanlder != null) {
            mStateHanlder.transToState(excessTimeMessageId, time);
        }
    }

    /**
     * The order matters. Current configs are cleared before the new request can refill them.
     * adApiTime is stamped before dispatch. The request's listener and database handler are
     * attached before dispatch. Timeout 10000 is armed right after dispatch, so the handler gets
     * either the posted result or the timeout.
     */
    public void processCheckSplashState(long exceedTime) {
        SplashScreenDbUtil.clearCurrentConfigs();
        adApiTime = System.currentTimeMillis();
        api = new GetLaunchSplashAdsApi(listener);
        api.setParams();
        api.setSplashType(1);
        api.setDocId(pushDocId);
        api.setHandler(SplashScreenDbUtil.getDBOpHanlder());
        api.dispatch();
        long timeStart = System.currentTimeMillis();
        SplashTimeRecordUtil.setSplashApiStartTime(timeStart);
        Log.e("AdvertisementLog","start check splash info at "+timeStart+" exceed time limit at "+(timeStart+exceedTime));
        fireExceedTimeEvent(10000, exceedTime);
        // The image cache info is loaded only after the request is already in flight.
        SplashScreenDbUtil.loadImageCacheInfo();
    }

    //加载服务器时间偏移量
    public static void loadServerOffset() {
        // Copies the stored server time difference into GlobalDataCache, where
        // processShowSplashScreenState reads mServerTimeOffset for its report.
        GlobalDataCache.getInstance().mServerTimeOffset = GlobalDataCache.readLastServerDiffTime();
    }

    /**
     * Only params[0] is used to format the string, and any further arguments are ignored. The
     * toast appears only when shouldShowToast returns true, and a failure while showing it is
     * logged.
     */
    public void showDebugMessage(int stringId, Object... params) {
        Context context = AdvertisementModule.getApplicationContext();

        String message = mContext.getString(stringId);
        if (params != null && params.length > 0) {
            message = mContext.getString(stringId, params[0]);
        }

        if (shouldShowToast()) {
            try {
                ToastUtils.showShort(context, message);
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Returns false as written, so showDebugMessage never shows a toast.
     */
    public static boolean shouldShowToast() {
        return false;
    }

    /**
     * Returns the first config in array order with display type 1, screen type 0 or 1 and a date
     * that SplashScreenDbUtil accepts. Null entries are skipped, and null is returned if nothing
     * matches.
     */
    @Nullable
    public static SplashScreenConfig getRealTimeSplash(@NonNull SplashScreenConfig[] configs) {
        SplashScreenConfig selectedConfig = null;
        for (SplashScreenConfig config : configs) {
            if (config != null &&
                    config.getDisplayType() == 1 &&
                    (config.getScreenType() == 0 || config.getScreenType() == 1) &&
                    SplashScreenDbUtil.isSplashDateValid(config)) {
                selectedConfig = config;
                break;
            }
        }
        return selectedConfig;
    }

    /**
     * The download listener holds this delegate only weakly. Timeout 10001 is armed after the
     * download starts, so the handler gets either message 10005 from the listener or the timeout.
     */
    public void processFetchSplashImage(@NonNull SplashScreenConfig currentConfig, long exceedTime) {
        long timeStart = System.currentTimeMillis();
        Log.e("AdvertisementLog","start fetch splash image at "+(timeStart)+" exceed time limit at "+(timeStart+exceedTime));
        SplashTimeRecordUtil.setSplashImageDownloadStartTime(System.currentTimeMillis());
        SplashScreenDbUtil.SplashImageDownloader downloader = new SplashScreenDbUtil.SplashImageDownloader(currentConfig, new SplashImageDownloaderListener(currentConfig, this));
        downloader.downloadSplashImage();
        fireExceedTimeEvent(10001, exceedTime);
    }

    /**
     * @param startTime                    开始链接 start time
     * @param fetchConfigTimeCostTime      拉取配置耗时 time cost of api pull config
     * @param splashImageDominantTimeLimit 展示开屏限制  time limitation for displaying splash
     * @param splashApiResponseTimeLimit   接口限制  time limitation of api connection
     * @param splashImageDownloadTimeLimit 图片下载限制  time limitation for downloading splash image
     */
    public boolean processShowSplashScreenState(@NonNull SplashScreenConfig config,
                                                long startTime,
                                                long fetchConfigTimeCostTime,
                                                long splashImageDominantTimeLimit,
                                                long splashApiResponseTimeLimit,
                                                long splashImageDownloadTimeLimit) {
        // Any exception in the display path is logged and turns into a false return. Callers get
        // the same result for a finishing activity, a correlated scale ad or a failure.
        try {
            if (mContext == null || mContext.isFinishing()) {
                return false;
            }

            // Template 36 is switched to full screen before the duration is computed and before
            // display.
            if (config.getTemplate() == 36) {
                config.setFullScreen(1);
            }

            // The duration is computed when the handler reports a time limit, and template 158
            // always counts as time limited.
            boolean hasTimeLimit = mStateHanlder.getHasTimeLimit() || config.getTemplate() == 158;
            Log.d(TAG, "processShowSplashScreenState: hasTimeLimit=" + hasTimeLimit +
                    " template=" + config.getTemplate() +
                    " mLaunchScreenDuration_before=" + mLaunchScreenDuration);
            if (hasTimeLimit) {
                long opStart = System.currentTimeMillis();
                // These templates use the splash duration. Template 36 uses it only when a local
                // video exists, otherwise the image duration. All other templates use the image
                // duration.
                if (config.getTemplate() == 16
                        || config.getTemplate() == 86
                        || config.getTemplate() == 106
                        || config.getTemplate() == 96
                        || config.getTemplate() == 87
                        || config.getTemplate() == 89) {
                    mLaunchScreenDuration = config.getSplashDuration();
                } else if (config.getTemplate() == 36) {
                    if (TextUtils.isEmpty(config.getVideoLocalPath())) { //视频不存在
                        mLaunchScreenDuration = config.getImageDuration();
                    } else {
                        mLaunchScreenDuration = config.getSplashDuration();
                    }
                } else {
                    mLaunchScreenDuration = config.getImageDuration();//开屏图片展示时间
                }

                //如果没有开屏图片展示时间，就使用全局默认的广告展示时间
                if (mLaunchScreenDuration == 0) {
                    mLaunchScreenDuration = config.getAdDuration();
                }
                Log.d(TAG, "processShowSplashScreenState: mLaunchScreenDuration_after=" +
                        mLaunchScreenDuration +
                        " getImageDuration=" + config.getImageDuration() +
                        " getAdDuration=" + config.getAdDuration());

                //有关联广告时交给缩放开屏处理
                if (!TextUtils.isEmpty(config.getCorrelatedAd())) {
                    SplashScreenConfig.parseScaleAd(config, config.getCorrelatedAd());
                    ScaleViewUtil.newInstance().setScaleSplashConfig(config, mLaunchScreenDuration);
                    return false;
                }
            }

            // The splash is shown first. The missing-file check below only triggers a background
            // download and does not block display.
            showSplash(hasTimeLimit, config);

            //如果开屏素材图片被删除,就重新下载一次图片
            String filePath = config.getLocalImageFilePath();
            // A local image counts as missing when the path is empty, the file is absent, or the
            // file is under 100 bytes.
            boolean isEmpty = TextUtils.isEmpty(filePath) || !new File(filePath).exists() || new File(filePath).length() < 100L;

            // Downloads again when the image, the template 36 video, the template 86 videos, the
            // multi-image files or the template 85 mix files are incomplete. A 3-URL multi-image
            // config with 2 local paths qualifies, for example.
            if (isEmpty ||
                    (config.getTemplate() == 36 && TextUtils.isEmpty(config.getVideoLocalPath())) ||
                    (config.getTemplate() == 86 && config.multiVideoLocalPath.size() < config.getMultiVideoUrl().size()) ||
                    (config.isMultiImage() && config.multiImageLocalPath.size() < config.getImageUrls().length ||
                            (config.getTemplate() == 85 && config.missMixLocalPath()))) {
                // The null listener means this download sends no 10005 event, since the splash is
                // already on screen.
                SplashScreenDbUtil.SplashImageDownloader downloader = new SplashScreenDbUtil.SplashImageDownloader(config, null);
                downloader.downloadSplashImage();
            }

            //曝光通知
            try {
                // The exposure report has its own try, so a reporting failure cannot change the
                // true return. The display window here is checked against device time, unlike the
                // server-time check in checkSplashValidity.
                long timeUsed = System.currentTimeMillis() - startTime;
                long startTimeOfDisplay = config.getStartTime();
                long endTimeOfDisplay = config.getEndTime();
                long currentTime = System.currentTimeMillis();
                boolean isWithInDisplayPeriod = currentTime >= startTimeOfDisplay && currentTime <= endTimeOfDisplay;
                long timeOffset = GlobalDataCache.getInstance().mServerTimeOffset;
                long totalTime = timeUsed;
                if (mSplashStateListener != null) {
                    mSplashStateListener.showSplash(config.getAid(), startTimeOfDisplay, endTimeOfDisplay, currentTime,
                            isWithInDisplayPeriod, timeOffset, fetchConfigTimeCostTime,
                            splashImageDominantTimeLimit, splashApiResponseTimeLimit, splashImageDownloadTimeLimit, totalTime);
                }
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
            Log.d(TAG, "processShowSplashScreenState: completed, returning true");
            return true;
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Branches are tested in order and the first match wins: productId 2, then the bidding price
     * condition, then template 158, then the time limit, then the default. After any branch the
     * config's validity is updated in the database, even though the aggregation branches only
     * start an asynchronous load.
     */
    public final void showSplash(boolean hasTimeLimit, SplashScreenConfig config) throws IllegalStateException {
        Log.d(TAG, "showSplash: productId=" + (config != null ? config.productId : "null") +
                " isTtEnable=" + AdExperimentConfig.getInstance().isTtEnable() +
                " isTTCanBidding=" + (config != null ? config.isTTCanBidding() : "null") +
                " rankPrice=" + (config != null ? config.rankPrice : "null") +
                " ttOpenScreenPrice=" + AdExperimentConfig.getInstance().getTtOpenScreenPrice() +
                " template=" + (config != null ? config.getTemplate() : "null") +
                " hasTimeLimit=" + hasTimeLimit);
        if (config != null && config.productId == 2) {
            Log.d(TAG, "showSplash: 分支1 -> 聚合开屏(productId==2)");
            showAggregationSplash(config);
        } else if (AdExperimentConfig.getInstance().isTtEnable() && config.isTTCanBidding() && config.rankPrice < AdExperimentConfig.getInstance().getTtOpenScreenPrice()) {
            Log.d(TAG, "showSplash: 分支2 -> 穿山甲竞价");
            SplashScreenFragment splashScreenFragment = SplashScreenFragment.newInstance(config, mStateHanlder);
            mContext.getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container1, splashScreenFragment, "csj-bidding").
                    commitNowAllowingStateLoss();
        } else if (config.getTemplate() == 158) {
            Log.d(TAG, "showSplash: 分支3 -> 腾讯SDK 强制改成聚合广告");
            showAggregationSplash(config);
        } else if (hasTimeLimit) {
            Log.d(TAG, "showSplash: 分支4 -> 通用开屏有时长限制");
            // Only this fragment receives the computed duration. Message 10002 is armed for all
            // but templates 86 and 85 and multi-image configs, which are left to the fragment.
            SplashScreenFragment splashScreenFragment = SplashScreenFragment.newInstance(config, mStateHanlder, mLaunchScreenDuration);
            if (config.getTemplate() != 86 &&
                    !config.isMultiImage() &&
                    config.getTemplate() != 85) {
                fireExceedTimeEvent(10002, mLaunchScreenDuration);//用于关闭时间
            }
            // commitNowAllowingStateLoss replaces the container content synchronously and does not
            // throw if the activity state was already saved.
            mContext.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container1, splashScreenFragment).commitNowAllowingStateLoss();
        } else {
            Log.d(TAG, "showSplash: 分支5 -> 默认降级开屏");
            SplashScreenFragment splashScreenFragment = SplashScreenFragment.newInstance(config, mStateHanlder);
            mContext.getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container1, splashScreenFragment, "slide").
                    commitNowAllowingStateLoss();
        }
        String exMd5 = EncryptUtil.generateMD5(config.getEx());
        String exString = "showSplash 显示开屏广告成功"+"Valid更新为0 ex = "+exMd5;
        SplashDbORMUtil.updataSplashScreenConfigValid(config);
    }

    /**
     * SDK聚合广告开屏展示逻辑
     */
    public final void showAggregationSplash(SplashScreenConfig config) {
        // Renders the loaded ad straight into fragment_container1 instead of a fragment. It
        // returns early, without fallback, if the activity is finishing or the container is
        // missing.
        Log.d(TAG, "showAggregationSplash: start loading, slot=YOUR_SPLASH_SLOT_ID" +
                " mLaunchScreenDuration=" + mLaunchScreenDuration);
        if (mContext == null || mContext.isFinishing()) {
            Log.d(TAG, "showAggregationSplash: context null or finishing");
            return;
        }
        FrameLayout container = mContext.findViewById(R.id.fragment_container1);
        if (container == null) {
            Log.d(TAG, "showAggregationSplash: container null");
            return;
        }
        // A load error or an ad that is not ready falls back to the config's own splash. A ready
        // ad gets a win notice and is shown.
        ZennovikGroupSplashAdLoader loader = new ZennovikGroupSplashAdLoader(mContext, "YOUR_SPLASH_SLOT_ID",
                new ZennovikGroupMobiInterface.SplashListener() {
                    @Override
                    public void onAdError(String msg) {
                        Log.e(TAG, "aggregation splash onAdError: " + msg);
                        fallbackSplash(config);
                    }

                    @Override
                    public void onSplashADLoad(SplashAdInfo ad) {
                        Log.d(TAG, "aggregation splash onSplashADLoad, isReady=" + ad.isReady() + " ecpm=" + ad.getEcpm());
                        if (!ad.isReady()) {
                            Log.d(TAG, "aggregation splash not ready, fallback");
                            fallbackSplash(config);
                            return;
                        }
                        // The ecpm is truncated to int for the win notice, so 12.7 becomes 12.
                        ad.winNotice((int) ad.getEcpm(), 0);
                        ad.setSplashInteractionListener(new ZennovikGroupAdSplashInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.d(TAG, "aggregation splash onAdShow");
                            }

                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "aggregation splash onAdClicked");
                            }

                            @Override
                            public void onAdClosed() {
                                Log.d(TAG, "aggregation splash onAdClosed");
                                // Close, skip and time-over all fire 10002 with a zero delay
                                // directly on the handler, ending the splash immediately.
                                if (mStateHanlder != null) {
                                    mStateHanlder.fireExceedTimeEvent(10002, 0L);
                                }
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d(TAG, "aggregation splash onAdSkip");
                                if (mStateHanlder != null) {
                                    mStateHanlder.fireExceedTimeEvent(10002, 0L);
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d(TAG, "aggregation splash onAdTimeOver");
                                if (mStateHanlder != null) {
                                    mStateHanlder.fireExceedTimeEvent(10002, 0L);
                                }
                            }

                            @Override
                            public void onAdError(String error) {
                                Log.e(TAG, "aggregation splash onAdError: " + error);
                                // A display-time error also falls back to the config's own
                                // fragment.
                                fallbackSplash(config);
                            }
                        });
                        Log.d(TAG, "aggregation splash: calling ad.show()");
                        ad.show(mContext, container);
                        Log.d(TAG, "aggregation splash: ad.show() returned");
                    }
                });
        // Loading is asynchronous, so this method returns before any listener callback runs.
        loader.load();
        Log.d(TAG, "showAggregationSplash: loader started, returning");
    }

    /**
     * Shows the config's own SplashScreenFragment when aggregation fails. It uses whatever
     * mLaunchScreenDuration holds, which is 2000 if no time-limited path recomputed it.
     */
    public final void fallbackSplash(SplashScreenConfig config) {
        Log.d(TAG, "fallbackSplash: isTtEnable=" + AdExperimentConfig.getInstance().isTtEnable() +
                " isTTCanBidding=" + config.isTTCanBidding() +
                " rankPrice=" + config.rankPrice +
                " ttOpenScreenPrice=" + AdExperimentConfig.getInstance().getTtOpenScreenPrice() +
                " mLaunchScreenDuration=" + mLaunchScreenDuration);
        Log.d(TAG, "fallbackSplash config detail: productId=" + config.productId +
                " template=" + config.getTemplate() +
                " aid=" + config.getAid() +
                " type=" + config.getType() +
                " imageUrl=" + config.getImageUrl() +
                " localImagePath=" + config.getLocalImageFilePath() +
                " imageDuration=" + config.getImageDuration() +
                " adDuration=" + config.getAdDuration() +
                " splashDuration=" + config.getSplashDuration() +
                " isMultiImage=" + config.isMultiImage() +
                " clickUrl=" + config.getClickUrl() +
                " bgColor=" + config.getBgColor());
        if (mContext == null || mContext.isFinishing()) {
            Log.d(TAG, "fallbackSplash: context null or finishing");
            return;
        }
        // runOnUiThread makes the fragment transaction run on the UI thread, whichever thread
        // delivered the loader callback.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashScreenFragment splashScreenFragment = SplashScreenFragment.newInstance(config, mStateHanlder, mLaunchScreenDuration);
                mContext.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container1, splashScreenFragment).commitNowAllowingStateLoss();
                // Applies the same close-timer rule as the time-limited branch of showSplash: no
                // 10002 for templates 86 and 85 or multi-image configs.
                if (config.getTemplate() != 86 &&
                        !config.isMultiImage() &&
                        config.getTemplate() != 85) {
                    Log.d(TAG, "fallbackSplash: firing exceedTimeEvent, duration=" + mLaunchScreenDuration);
                    fireExceedTimeEvent(10002, mLaunchScreenDuration);
                } else {
                    Log.d(TAG, "fallbackSplash: skip fireExceedTimeEvent, template=" + config.getTemplate() +
                            " isMultiImage=" + config.isMultiImage());
                }
            }
        });
    }

    /**
     * Callback type stored in mLaunchScreenFinishListener.
     */
    public interface LaunchScreenFinishListener {
        void onSplashFinished();
    }

    public LaunchScreenFinishListener getLaunchScreenFinishListener() {
        return mLaunchScreenFinishListener;
    }

    @Nullable
    public SplashScreenConfig processShowLocalSplashState() {
        SplashScreenConfig localConfig = null;
        SplashScreenConfig[] localConfigs;
        if (mSessionType == 3) {
            localConfigs = SplashScreenDbUtil.getValidSlideSplashScreens();
        } else {
            localConfigs = SplashScreenDbUtil.getNormalSplashScreens();
        }
        if (localConfigs != null && localConfigs.length >= 1) {
            //根据type获取新的 开屏数据广告数据
            if (mSessionType == 3) {
                localConfig = SplashScreenDbUtil.getSlideSplashScreenForStartUp(localConfigs);
            } else {
                localConfig = SplashScreenDbUtil.getSplashScreenForStartUp(localConfigs);
            }
            if (localConfig != null && localConfig.getTemplate() == 86 &&
                    localConfig.multiVideoLocalPath.size() == 0) {
                SplashDbORMUtil.setMultiVideoPath(localConfig);
            }

            if (localConfig != null && localConfig.isMultiImage() &&
                    localConfig.multiVideoLocalPath.size() == 0) {
                SplashDbORMUtil.setMultiImagePath(localConfig);
            }
            if (localConfig != null && localConfig.getTemplate() == 85 && localConfig.getMixLocalLength() == 0) {
                SplashDbORMUtil.setMixPath(localConfig);
            }
            if (localConfig == null) {
                mStateHanlder.addSplashFailReason("no_ad");
            }
        } else {
            mStateHanlder.addSplashFailReason("invalid");
        }
        return localConfig;
    }

    /**
     * Removes all stored splash data through SplashScreenDbUtil.
     */
    public void processDropSplashData() {
        SplashScreenDbUtil.dropAllSplashData();
    }

    /**
     * Deletes the stored material identified by the given string.
     */
    public void processDeleteProblematicMateriel(String string) {
        SplashScreenDbUtil.deleteSpecificMateriel(string);
    }

    /**
     * The database is updated first, then the same configs are added to the in-memory current list
     * that processCheckSplashState clears.
     */
    public void processUpdateSplashState(SplashScreenConfig[] configs) {
        SplashScreenDbUtil.updateSplashScreenDB(configs);
        SplashScreenDbUtil.addToCurrentConfigs(configs);
    }

    public void setLaunchScreenFinishListener(LaunchScreenFinishListener launchScreenFinishListener) {
        mLaunchScreenFinishListener = launchScreenFinishListener;
    }

    public void setSplashType(int type) {
        this.mSessionType = type;
    }

    public int getSplashType() {
        return this.mSessionType;
    }

    public void setIsPushSplash(boolean isPush) {
        this.isPushSplash = isPush;
    }

    public void setPushDocId(String pushDocId) {
        this.pushDocId = pushDocId;
    }

    public boolean getIsPushSplash() {
        return this.isPushSplash;
    }

    /**
     * Detaching the listener keeps a late response from posting. removeCallbacksAndMessages(null)
     * drops pending timeouts and results. Nulling the handler makes later fire calls no-ops.
     * SplashScreenDbUtil.destroy pairs with init in the constructor.
     */
    public void destroy() {
        if (api != null) {
            api.setListener(null);
        }
        if (mStateHanlder != null) {
            mStateHanlder.removeCallbacksAndMessages(null);
            mStateHanlder = null;
        }
        SplashScreenDbUtil.destroy();
    }

    public static void checkSplashProbability(ArrayList<SplashScreenConfig> configs) {
    }

    /**
     * Relays download results as message 10005. The weak reference keeps a running download from
     * holding the delegate, and through it the activity. Once the delegate is collected, results
     * are dropped.
     */
    public static final class SplashImageDownloaderListener implements SplashScreenDbUtil.SplashImageDownloadListener {
        public final WeakReference<LaunchScreenDelegate> mDelegateRef;
        public final SplashScreenConfig mConfig;

        /**
         * Private constructor, so instances come only from processFetchSplashImage inside this
         * class.
         */
        private SplashImageDownloaderListener(@NonNull SplashScreenConfig config, LaunchScreenDelegate delegate) {
            mConfig = config;
            mDelegateRef = new WeakReference<>(delegate);
        }

        @Override
        public void onDownloadFinished() {
            // On success the handler gets the config this listener was created with.
            if (mDelegateRef.get() != null) {
                mDelegateRef.get().fireDownloadSplashEvent(mConfig);
            }
        }

        @Override
        public void onDownloadFailed() {
            // On failure the handler gets null in place of the config.
            if (mDelegateRef.get() != null) {
                mDelegateRef.get().fireDownloadSplashEvent(null);
            }
        }
    }
}
