/*
 * Drives a splash-ad launch flow as a state machine on the main looper: states are integer codes
 * posted as messages and handled in handleMessage. A run begins with checkLaunchScreen, which
 * starts a config request. The fetch response or a fetch timeout comes next, then an image
 * download result or a waiting timeout, and these lead to showing a config (9006), falling back to
 * a locally picked config (9002), or finishing with none. stateStack records the handled states,
 * and competing results check its top so that only the first one counts and late ones are
 * discarded. Failure reasons collect in failReasons and are reported by loadMainScreen, while
 * canGoNextScreen tells callers whether the next screen may load.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.splash.ISplashStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

public class SplashScreenController extends Handler {

    /**
     * Presenter that performs requests, downloads, toasts and display; it is constructed with this
     * controller.
     */
    public final SplashAdPresenter view;
    /**
     * Held by the download-success recording and by the whole waiting-timeout branch, so the two
     * don't interleave.
     */
    public final Object lock = new Object();
    // History of handled states; the top is the current one.
    public final Stack<Integer> stateStack = new Stack<>();

    public boolean checkingLaunch;
    /**
     * Milliseconds from startTime to the fetch response, -1 until one arrives; volatile so that
     * writes are visible to other threads.
     */
    public volatile long fetchResponseTime = -1;
    /**
     * Milliseconds spent downloading the image; set to 0 when a config is shown without a
     * download.
     */
    public volatile long downloadTime = -1;
    /**
     * Starts true, is turned false by processCheckState, and is set back to true on the paths that
     * give up showing or finish.
     */
    public volatile boolean canGoNextScreen = true;
    /**
     * Together with forceLoad, this decides at state 10002 whether canGoNextScreen is set: only
     * skipWaiting true with forceLoad false leaves it unchanged.
     */
    public boolean skipWaiting = false;
    public boolean forceLoad;
    public long startTime = -1;
    public long downloadStartTime = -1;
    public int launchMode;
    /**
     * Collects reason strings in order; loadMainScreen sends them, and checkLaunchScreen does not
     * clear them.
     */
    public final List<String> failReasons = new ArrayList<>();

    public final long fetchTimeout;
    public final long waitingTime;
    public final ISplashStateListener stateListener;

    public SplashScreenController(FragmentActivity activity) {
        // Bound to the main looper, so handleMessage always runs on the main thread whichever
        // thread sends the state; the fetch and waiting times are read once, below.
        super(Looper.getMainLooper());
        view = new SplashAdPresenter(activity, this);
        fetchTimeout = AppConfig3.getInstance().getFetchTime();
        waitingTime = AppConfig3.getInstance().getWaitingTime();
        stateListener = AdSplashManager.getInstance().getStateListener();
        LogUtils.i("AdvertisementLog", "---Start---\nSetting: Fetch time = " + fetchTimeout + "ms, waitingTime = " + waitingTime + "ms");
    }

    public void setCanGoNext(boolean canGoNext) {
        String message = "setCanGoNextScreen:" + canGoNext;
        canGoNextScreen = canGoNext;
    }

    public void setViewVisible(boolean visible) {
        view.setReady(visible);
    }

    public void setSplashCallback(SplashAdPresenter.SplashFinishListener listener) {
        view.setFinishListener(listener);
    }

    public void setSplashMessage(String message) {
        view.setSourceId(message);
    }

    public void setSkipFlag(boolean skipFlag) {
        skipWaiting = skipFlag;
        // Also clears forceLoad, so after this call a later 10002 sets canGoNextScreen only when
        // skipFlag is false.
        forceLoad = false;
    }

    public void setLaunchMode(int mode) {
        launchMode = mode;
        view.setSplashType(mode);
    }

    public final void sendStateMessage(int state) {
        sendStateMessageWithPayload(state, null, 0L);
    }

    public void sendStateMessageAfter(int state, long delayTime) {
        sendStateMessageWithPayload(state, null, delayTime);
    }

    public void sendStateMessageWithPayload(int state, Object attachment, long delayMillis) {
        // State 9001 is handled at once on the calling thread instead of being queued, and
        // delayMillis is ignored for it; every other state is posted to this handler's queue.
        if (state == 9001) {
            stateStack.push(state);
            processCheckState(fetchTimeout);
        } else {
            Message message = obtainMessage();
            message.what = state;
            if (attachment != null) {
                message.obj = attachment;
            }
            sendMessageDelayed(message, delayMillis);
        }
    }

    public void addFailReason(String reason) {
        LogUtils.d("AdvertisementLog", "Add fail reason : " + reason);
        failReasons.add(reason);
        LogUtils.d("AdvertisementLog", "After adding reason, the list now is : " + failReasons);
    }

    public boolean canGoNext() {
        return canGoNextScreen;
    }

    public void checkLaunchScreen() {
        ConfigManager.recordEvent("launch_totaltime", "checkLaunchScreen");
        ConfigManager.endEvent("launch_totaltime");
        // Clearing the history first makes the 9001 pushed next the only entry, which is the top
        // that the fetch-response and fetch-timeout checks expect.
        stateStack.clear();
        checkingLaunch = true;
        sendStateMessage(9001);
    }

    public void stopLaunchCheck() {
        // With the history empty, the queued 9002 passes the guard in tryShowLocalImage and picks
        // a local config.
        stateStack.clear();
        checkingLaunch = false;
        sendStateMessage(9002);
    }

    public void showSplashMessage(String json) {
        notifySplashMessage(json, true);
    }

    public void notifySplashMessage(String json, boolean removeCallback) {
        // When true, the event is tracked later on the main thread through 9010, which also lets
        // the next screen load and reports failures; when false, it is only tracked, at once, on
        // the caller's thread.
        if (removeCallback) {
            sendStateMessageWithPayload(9010, json, 0L);
        } else {
            view.trackEvent(json);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        LogUtils.v("AdvertisementLog", "need to handle message : " + msg.what + " at thread : " + ThreadUtils.getThreadName() + " at timestamp : " + System.currentTimeMillis());

        int state = msg.what;
        switch (state) {
            // Reached only when 9001 is posted without sendStateMessageWithPayload, which handles
            // 9001 directly.
            case 9001:
                stateStack.push(9001);
                processCheckState(fetchTimeout);
                break;

            case 9002:
                tryShowLocalImage();
                break;

            case 9004:
                // Nothing is pushed here because onFetchResult pushes 9004 itself.
                onFetchResult(msg.obj);
                break;

            case 9006:
                showSplashScreen((SplashScreenConfig) msg.obj, startTime, fetchTimeout, waitingTime, fetchResponseTime, downloadTime);
                break;

            case 9007:
                stateStack.push(9007);
                onNoSplashConfig();
                break;

            case 9008:
                stateStack.push(9008);
                SplashScreenConfig config = (SplashScreenConfig) msg.obj;
                // This is what remains of the waiting window measured from startTime: a start at
                // 1000 with waitingTime 3000 and now at 2500 gives 1500 ms; the value is zero or
                // negative once the window has passed.
                long downloadTimeout = (startTime + waitingTime) - System.currentTimeMillis();
                startImageDownload(config, downloadTimeout);
                break;

            case 9010:
                stateStack.push(9010);
                onFallbackMessage((String) msg.obj);
                break;

            case 10000:
            case 10001:
            case 10002:
                handleTimeoutState(state, 0);
                break;

            case 10004:
                // An arg1 of 1 means success; any other value, including the default 0, is handled
                // as a failed fetch.
                boolean isSuccess = msg.arg1 == 1;
                onFetchResponse((SplashScreenConfig[]) msg.obj, isSuccess);
                break;

            case 10005:
                // Any non-config payload, null included, is handled as a failed download.
                if (msg.obj instanceof SplashScreenConfig) {
                    config = (SplashScreenConfig) msg.obj;
                    onImageDownloaded(config);
                } else {
                    onImageDownloaded(null);
                }
                break;
            default:
                break;
        }

    }

    public void release() {
        // Drops every pending message and callback of this handler, so queued states and timeouts
        // never run after release.
        removeCallbacksAndMessages(null);
        view.release();
    }

    public void onSplashShown() {
        // Both flags are reset first, so handling the 10002 always sets canGoNextScreen to true.
        skipWaiting = false;
        forceLoad = false;
        sendEmptyMessage(10002);
    }

    public void setSkipFlags(boolean skipFlag, boolean forceLoadFlag) {
        // For example, skipFlag true with forceLoadFlag false leaves canGoNextScreen unchanged at
        // 10002; any other pair sets it true.
        skipWaiting = skipFlag;
        forceLoad = forceLoadFlag;
        sendEmptyMessage(10002);
    }

    public void onImageDownloaded(SplashScreenConfig config) {
        // peek returns an Integer that is unboxed for this comparison, so values are compared.
        // Only a top of 9008 means the download is still awaited; after a 10001 timeout the top is
        // 10001 and this result is dropped.
        if (stateStack.peek() == 9008) {
            stateStack.push(10005);
            // Passes 1 for a config and 2 for a failure; the timeout paths pass 3.
            int type = config == null ? 2 : 1;
            TimingsHolder.setDownloadEndTime(System.currentTimeMillis(), type);
            if (config == null) {
                addFailReason("download_fail");
                sendStateMessage(9002);
                if (stateListener != null) {
                    stateListener.onImageDownloadResult(201, -1L);
                }
            } else {
                synchronized (lock) {
                    // Measured from the stamp taken in startImageDownload: a start at 5000 and a
                    // finish at 5600 give 600 ms, which goes to the show step and the listener.
                    downloadTime = System.currentTimeMillis() - downloadStartTime;
                    LogUtils.i("AdvertisementLog", "Downloaded image time = " + downloadTime + "ms");
                    sendStateMessageWithPayload(9006, config, 0);
                    if (stateListener != null) {
                        stateListener.onImageDownloadResult(202, downloadTime);
                    }
                }
            }
        } else {
            LogUtils.i("AdvertisementLog", "Already exceed fetch image timeout, disguard this state : 10005");
        }
    }

    public void handleTimeoutState(int state, long delay) {
        if (state == 10000) {
            // Acts only while the fetch is still pending with 9001 on top. Once onFetchResponse
            // has pushed 10004 this timeout is ignored, and if this pushes 10000 first the
            // response is ignored.
            if (stateStack.peek() != 9001) {
                return;
            }
            TimingsHolder.setRequestEndTime(System.currentTimeMillis(), 3);
            stateStack.push(state);

            view.showToast(R.string.ad_debug_msg_splash_fetch_time_exceed_message, fetchTimeout);
            addFailReason("timeout");
            sendStateMessage(9002);
        } else if (state == 10001) {
            synchronized (lock) {
                // Same race as with onImageDownloaded: whichever first finds 9008 on top pushes
                // its own state and wins.
                if (stateStack.peek() != 9008) {
                    return;
                }
                TimingsHolder.setDownloadEndTime(System.currentTimeMillis(), 3);
                view.showToast(R.string.ad_debug_msg_splash_waiting_time_exceed_message, waitingTime);
                stateStack.push(state);
                addFailReason("download_timeout");
                if (stateListener != null) {
                    // Reports the current downloadTime, which this branch does not update.
                    stateListener.onImageDownloadResult(200, downloadTime);
                }
                sendStateMessage(9002);
            }
        } else if (state == 10002) {
            LogUtils.d("AdvertisementLog", "Splash screen has shown. Start to load main activity.");
            if (!skipWaiting || forceLoad) {
                canGoNextScreen = true;
            }
            if (view != null && view.getFinishListener() != null) {
                view.getFinishListener().onFinish();
            }
        }
    }

    public void onFetchResponse(SplashScreenConfig[] configs, boolean success) {
        ConfigManager.recordEvent("launch_totaltime", "fireGetSplashEvent");
        ConfigManager.endEvent("launch_totaltime");
        // The response counts only while the top is 9001; after a fetch timeout has pushed 10000
        // it is logged and discarded.
        if (stateStack.peek() == 9001) {
            stateStack.push(10004);
            // For example, a startTime of 1000 and a response at 1800 give 800 ms.
            fetchResponseTime = System.currentTimeMillis() - startTime;
            if (success) {
                if (stateListener != null) {
                    stateListener.onApiRequestResult(301);
                }
                LogUtils.i("AdvertisementLog", "Fetch API response time(success) = " + fetchResponseTime + "ms");
                onFetchResult(configs);
            } else {
                if (stateListener != null) {
                    stateListener.onApiRequestResult(300);
                }
                LogUtils.i("AdvertisementLog", "Fetch API response time(failed) = " + fetchResponseTime + "ms");
                view.showToast(R.string.ad_debug_msg_splash_fetch_error_message);
                // A failed fetch falls back to a locally picked config through 9002.
                sendStateMessage(9002);
            }
        } else {
            LogUtils.i("AdvertisementLog", "Already exceed get api timeout, disguard this state : 10004");
        }
    }

    public boolean isLaunchChecking() {
        return checkingLaunch;
    }

    public boolean isViewShowing() {
        return view.isReady();
    }

    public int getViewState() {
        return view.getSplashType();
    }

    public void processCheckState(long timeout) {
        // Blocks the next screen for the run and stamps startTime, which later yields
        // fetchResponseTime and the download deadline computed for 9008.
        canGoNextScreen = false;
        SplashAdPresenter.refreshSplashState();
        startTime = System.currentTimeMillis();
        view.startSplashRequest(timeout);
        ConfigManager.recordEvent("launch_totaltime", "processCheckSplashState");
        ConfigManager.endEvent("launch_totaltime");
    }

    public void onFallbackMessage(String token) {
        view.trackEvent(token);
        canGoNextScreen = true;
        loadMainScreen();
    }

    public void onNoSplashConfig() {
        // Ends the run with no splash: records "empty", lets the next screen load, notifies the
        // finish listener, and then release drops all pending states and timeouts.
        addFailReason("empty");
        canGoNextScreen = true;
        loadMainScreen();
        view.resumeSplash();
        if (view.getFinishListener() != null) {
            view.getFinishListener().onFinish();
        }
        release();
    }

    public void startImageDownload(SplashScreenConfig config, long timeoutDuration) {
        view.showToast(R.string.ad_debug_msg_splash_image_download_message, config.getAid());
        String message = "Try to fetch image in " + timeoutDuration + "ms.";
        // Stamped before the request so that onImageDownloaded can measure downloadTime.
        downloadStartTime = System.currentTimeMillis();
        TimingsHolder.setDownloadStartTime(downloadStartTime);
        view.fetchSplashImage(config, timeoutDuration);
    }

    @Nullable
    public SplashScreenConfig tryShowLocalImage() {
        // A top of 9002 or 9006 means the fallback or a show is already under way, so a second
        // 9002 does nothing.
        if (!stateStack.isEmpty() && (stateStack.peek() == 9002 || stateStack.peek() == 9006)) {
            String message = "Already enter " + String.valueOf(stateStack.peek());
            return null;
        } else {
            stateStack.push(9002);
            SplashScreenConfig config = view.pickSplashConfig();
            if (config != null) {
                String message = "Found local image path for aid " + config.getAid() + ", ex = " + ExtraKeyParser.parse(config.getEx());
                sendStateMessageWithPayload(9006, config, 0);
            } else {
                // With no local config, the next screen may load and the flow finishes at once.
                canGoNextScreen = true;
                loadMainScreen();

                if (view.getFinishListener() != null) {
                    view.getFinishListener().onFinish();
                }
            }

            // The local cache is marked used whether or not a config was found.
            LocalSplashCache.markUsed();
            // resumeSplash is called only if this run had a fetch timeout.
            if (stateStack.contains(10000)) {
                view.resumeSplash();
            }

            return null;
        }
    }

    public boolean showSplashScreen(SplashScreenConfig config, long startTime, long fetchTime, long waitingTime, long fetchDuration, long downloadDuration) {
        // Prevents showing twice, since a top of 9006 means a show has already begun.
        if (!stateStack.isEmpty() && stateStack.peek() == 9006) {
            String message = "Already enter " + String.valueOf(stateStack.peek());
            return false;
        } else {
            if (LogUtil2.getLevel() <= 2) {
                String message = "Show splash aid:" + config.getAid() + ", ex = " + ExtraKeyParser.parse(config.getEx()) + ", show time = " + config.getAdDuration() + "ms";
            }
            stateStack.push(9006);

            boolean success = view.showSplash(config, startTime, fetchTime, waitingTime, fetchDuration, downloadDuration);
            // A failed show is not retried; the next screen may load and the failures are
            // reported.
            if (!success) {
                canGoNextScreen = true;
                loadMainScreen();
            }

            return success;
        }
    }

    public final void onFetchResult(Object result) {
        stateStack.push(9004);
        // Any non-array result, null included, goes down the no-config path.
        if (result instanceof SplashScreenConfig[]) {
            processSplashConfigs((SplashScreenConfig[]) result);
        } else {
            processSplashConfigs(null);
        }
    }

    public void processSplashConfigs(SplashScreenConfig[] configs) {
        boolean needFallback = false;
        // Null or empty input pushes 9007 and ends the run through onNoSplashConfig directly,
        // without posting a message.
        if (configs == null || configs.length <= 0) {
            stateStack.push(9007);
            onNoSplashConfig();
        } else {
            view.saveConfigs(configs);

            // Selection order is a valid real-time config, then a random cached config, then none,
            // which records "invalid".
            SplashScreenConfig config = SplashAdPresenter.selectValidConfig(configs);
            SplashScreenConfig[] cachedConfig;
            if (config != null) {
                String message = "Found real time splash = " + config.getAid() + ", ex = " + ExtraKeyParser.parse(config.getEx());
                view.showToast(R.string.ad_debug_msg_splash_show_debug_message, config.getAid());
            } else if ((cachedConfig = LocalSplashCache.getCachedConfigs()) != null && cachedConfig.length >= 1) {
                config = LocalSplashCache.selectRandomConfig(cachedConfig);
            } else {
                needFallback = true;
                addFailReason("invalid");
            }

            // Template 106 is used only when its zip has a local path; otherwise the config counts
            // as no ad.
            if (config != null && (config.getTemplate() != 106 || !TextUtils.isEmpty(config.getZipLocalPath()))) {
                TimingsHolder.setCacheFlag(config.getIsCache());
                // These fill in missing local paths from the cache first, so the check below
                // downloads only what is still missing.
                if (config.getTemplate() == 86 && config.multiVideoLocalPath.size() == 0) {
                    SplashScreenCache.applyMultiVideoPaths(config);
                }

                if (config.isMultiImage() && config.multiImageLocalPath.size() == 0) {
                    SplashScreenCache.applyMultiImagePaths(config);
                }

                if (config.getTemplate() == 85 && config.getMixLocalLength() == 0) {
                    SplashScreenCache.applyVideoLocalPath(config);
                }

                // A config that passes validSDKConfig is shown at once, with downloadTime 0.
                if (config.validSDKConfig()) {
                    downloadTime = 0;
                    sendStateMessageWithPayload(9006, config, 0);
                    if (stateListener != null) {
                        stateListener.onRealtimeAdResult(404);
                    }
                } else if ((config.getTemplate() == 86 && config.multiVideoLocalPath.size() == 0)
                        || (config.isMultiImage() && config.multiImageLocalPath.size() == 0)
                        || (config.getTemplate() == 85 && config.getMixLocalLength() == 0)
                        || (config.getTemplate() != 106 && config.getLocalImageFilePath() == null)) {
                    // Local resources are missing: download them, or fall back to the cache.
                    if (config.getDisplayType() == 1 || !config.getIsCache()) {
                        // Reached when displayType is 1 or the config is not from the cache; a
                        // cached config with missing resources goes to 9002 instead.
                        TimingsHolder.setRealtimeFlag(true);
                        sendStateMessageWithPayload(9008, config, 0);
                        if (stateListener != null) {
                            stateListener.onRealtimeAdResult(400);
                        }
                    } else {
                        TimingsHolder.setRealtimeFlag(false);
                        if (stateListener != null) {
                            stateListener.onRealtimeAdResult(403);
                        }
                        sendStateMessage(9002);
                    }
                } else {
                    // Every needed resource is local, so the config is shown without a download.
                    TimingsHolder.setRealtimeFlag(false);
                    String message = "Found local image path for aid " + config.getAid() + ", ex = " + ExtraKeyParser.parse(config.getEx());
                    downloadTime = 0;
                    sendStateMessageWithPayload(9006, config, 0);
                    if (stateListener != null) {
                        stateListener.onRealtimeAdResult(401);
                    }
                }
            } else {
                // needFallback keeps one reason per case: "invalid" when nothing was selected, and
                // "no_ad" otherwise, for example template 106 without a zip path.
                if (!needFallback) {
                    addFailReason("no_ad");
                }

                if (stateListener != null) {
                    stateListener.onRealtimeAdResult(402);
                }
                sendStateMessage(9002);
            }
        }
    }

    public final void loadMainScreen() {
        // Only reports failReasons with the launch mode as a string, through ThreadUtils.exec; it
        // does not change screens itself.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                AdEventReporter.reportFail(failReasons, String.valueOf(launchMode));
            }
        });
    }

}
