/*
 * Decides whether to show a splash ad and runs that decision as a message-driven state machine on
 * the main looper. An entry point clears a stack of state codes and starts a check, and results
 * and timeouts then arrive as messages. Each handler peeks at the top of the stack to tell whether
 * its event is still current, then pushes its own code and moves on. Fetching, showing,
 * downloading and deleting are done by a LaunchScreenDelegate built in the constructor, while this
 * class keeps timings, failure reasons and the flag that lets the app leave the splash. A typical
 * path runs 9001 check, 10004 configs received, 9004 update, then 9006 show, 9008 download and
 * then 9006, or 9002 local fallback; 10000 and 10001 cut the fetch or the download short.
 */
package com.wellatro.ad.ui.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.db.SplashDbORMUtil;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.TimeCountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class LaunchScreenStateHandler extends Handler {
    public final LaunchScreenDelegate mDelegate;
    /**
     * Held by both the download-timeout branch and the successful-download branch, so one of them
     * finishes its stack work and timing before the other starts.
     */
    public final Object LOCK = new Object();
    /**
     * History of state and event codes with the latest on top; handlers peek at it to drop stale
     * events, such as a 10004 result that arrives after 10000 has pushed a fetch timeout. Only the
     * two entry points clear it.
     */
    public final Stack<Integer> stateStack = new Stack<Integer>();
    /**
     * Stamped in processCheckSplashState, and both the measured fetch time and the remaining
     * download budget count from here; -1 until then.
     */
    public long mStartTime; // the time the splash check started
    public boolean mHasTimeLimit; // whether the splash check is time limited

    /**
     * Both stay -1 until measured; they are volatile because the delegate may read them from other
     * threads.
     */
    public volatile long mFetchTime; // the time to fetch splash configs
    public volatile long mImageDownloadTime;// the time to download image

    /**
     * Read together with mCloseDirectly when 10002 is handled, to decide whether the app may go
     * on.
     */
    public boolean mbSplashScreenHasBeenClicked;

    public boolean mCloseDirectly;

    /**
     * Collects reason codes such as "timeout" or "empty" over the session; the whole list is
     * reported each time reportSplashFailReasons runs.
     */
    public final List<String> mFailedReasons;
    public final long mSplashFetchTime;
    /**
     * Total budget measured from mStartTime, so it also covers the image download that follows the
     * fetch.
     */
    public final long mSplashWaitingTime;
    public final ISplashStateListener mSplashStateListener;

    public long mImageDownloadStartTime;

    public int mSessionType;

    //Whether can step into main activity even if splash screen is displaying.
    public volatile boolean mbCanGoNextScreen;

    public LaunchScreenStateHandler(FragmentActivity activity) {
        // Binding to the main looper makes every handleMessage call run on the UI thread, whatever
        // thread sent the message.
        super(Looper.getMainLooper());
        mDelegate = new LaunchScreenDelegate(activity, this);
        // -1 marks a time that has not been measured yet.
        mFetchTime = -1;
        mImageDownloadTime = -1;
        mStartTime = -1;
        // Starts true so nothing is blocked until a check actually begins and sets it false.
        mbCanGoNextScreen = true;
        mImageDownloadStartTime = -1;
        mbSplashScreenHasBeenClicked = false;

        mFailedReasons = new ArrayList<>();
        mSplashFetchTime = AdExperimentConfig.getInstance().getFetchTime();
        mSplashWaitingTime = AdExperimentConfig.getInstance().getWaitingTime();
        mSplashStateListener = AdvertisementModule.getInstance().getSplashStateListener();

        Log.i("AdvertisementLog", "---Start---\nSetting: Fetch time = " + mSplashFetchTime + "ms, waitingTime = " + mSplashWaitingTime + "ms");
    }

    public void setCanGoNextScreen(boolean canGo) {
        mbCanGoNextScreen = canGo;
    }

    public boolean canGoNextScreen() {
        return mbCanGoNextScreen;
    }

    /**
     * Removes every pending message, including delayed timeouts, so no queued transition runs
     * after the delegate is destroyed.
     */
    public void destoryAllHandlerAndMessages() {
        removeCallbacksAndMessages(null);
        mDelegate.destroy();
    }

    public void setSplashType(int type) {
        mSessionType = type;
        mDelegate.setSplashType(type);
    }

    public void setIsPushSplash(boolean pushSplash) {
        mDelegate.setIsPushSplash(pushSplash);
    }

    public void setPushDocId(String pushDocId) {
        mDelegate.setPushDocId(pushDocId);
    }

    public boolean getIsPushSplash() {
        return mDelegate.getIsPushSplash();
    }

    public int getSplashType() {
        return mDelegate.getSplashType();
    }

    public void setLaunchScreenFinishListener(LaunchScreenDelegate.LaunchScreenFinishListener listener) {
        mDelegate.setLaunchScreenFinishListener(listener);
    }

    //Entry point.
    public void checkLaunchScreen() {
        // Ends the previous "launch_totaltime" segment under this label and restarts the timer, so
        // the next segment counts from here.
        TimeCountUtil.end("launch_totaltime", "checkLaunchScreen");
        TimeCountUtil.start("launch_totaltime");
        stateStack.clear();
        mHasTimeLimit = true;
        // Unlike other codes, 9001 is not posted; transToState runs the check straight away on the
        // calling thread.
        transToState(9001);
    }

    //Entry point.
    public void checkLaunchScreenForSlideSplash() {
        // The slide splash skips the network fetch and goes straight to local display, with no
        // time limit.
        stateStack.clear();
        mHasTimeLimit = false;
        transToState(9002);
    }

    public boolean getHasTimeLimit() {
        return mHasTimeLimit;
    }

    public void finishShowingSplashScreen() {
        mbSplashScreenHasBeenClicked = false;
        mCloseDirectly = false;
        // Posted rather than handled inline, so the finish runs on the main thread even when
        // called from another thread.
        sendEmptyMessage(10002);
    }

    //the other thread can use this function to close Launch Activity.
    public void finishShowingSplashScreen(boolean hasBeenClicked, boolean closeDirectly) {
        mbSplashScreenHasBeenClicked = hasBeenClicked;
        mCloseDirectly = closeDirectly;
        sendEmptyMessage(10002);
    }

    //Record whether the splash screen was clicked.
    public void setSplashScreenHasBeenClicked(boolean hasBeenClicked) {
        // Clicked without closing directly means a later 10002 leaves mbCanGoNextScreen unchanged.
        mbSplashScreenHasBeenClicked = hasBeenClicked;
        mCloseDirectly = false;
    }

    //Remove problematic image, zip or sdk of a splash template.
    public void deleteProblematicMateriel(String aid) {
        deleteProblematicMateriel(aid, true);
    }

    public void deleteProblematicMateriel(String aid, boolean finishCurrentPage) {
        // With finishCurrentPage the deletion is posted as 9010, which also releases the app to go
        // on and reports failures; otherwise the delegate deletes at once and the flag is not
        // touched.
        if (finishCurrentPage) {
            transToState(9010, aid, 0);
        } else {
            mDelegate.processDeleteProblematicMateriel(aid);
        }
    }

    public void transToState(int eventType, Object obj, long delayMillis) {
        // 9001 is handled immediately: it pushes its code and starts the check. Every other code
        // is posted, after delayMillis if one is given.
        if (eventType == 9001) {
            stateStack.push(9001);
            processCheckSplashState(mSplashFetchTime);
        } else {
            Message msg = obtainMessage();
            msg.what = eventType;
            if (obj != null) {
                msg.obj = obj;
            }
            sendMessageDelayed(msg, delayMillis);
        }
    }

    public void transToState(int eventType, long delayMillis) {
        transToState(eventType, null, delayMillis);
    }

    public final void transToState(int eventType) {
        transToState(eventType, null, 0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        Log.d("AdvertisementLog", "need to handle message : " + msg.what + " at thread : " + ThreadUtils.getThreadName() +
                " at timestamp : " + System.currentTimeMillis());
        switch (msg.what) {
            case 9001:
                stateStack.push(9001);
                processCheckSplashState(mSplashFetchTime);
                break;
            case 9002:
                processShowLocalSplashState();
                break;
            case 9006:
                processShowSplashScreenState((SplashScreenConfig) msg.obj, mStartTime, mSplashFetchTime, mSplashWaitingTime, mFetchTime, mImageDownloadTime);
                break;
            case 9007:
                stateStack.push(9007);
                processDropSplashData();
                break;
            case 9008:
                stateStack.push(9008);
                // Remaining download budget, for example a waiting time of 3000 ms minus 800 ms
                // already spent since mStartTime gives a 2200 ms timeout.
                processFetchSplashImage((SplashScreenConfig) msg.obj, mSplashWaitingTime - System.currentTimeMillis() + mStartTime);
                break;
            case 9004:
                processUpdateSplash(msg.obj);
                break;
            case 10000:
            case 10001:
            case 10002:
                fireExceedTimeEvent(msg.what, 0);
                break;
            case 10004:
                SplashScreenConfig[] splashScreenConfigs = (SplashScreenConfig[]) msg.obj;
                boolean hasFetchReponseSuccess = false;
                // arg1 equal to 1 marks a successful fetch response; any other value takes the
                // failure path and falls back to local display.
                if (msg.arg1 == 1) {
                    hasFetchReponseSuccess = true;
                }
                fireGetSplashEvent(splashScreenConfigs,hasFetchReponseSuccess);
                break;
            case 10005:
                // Any obj that is not a config, null included, is treated as a failed download.
                if (msg.obj instanceof SplashScreenConfig) {
                    fireDownloadSplashEvent((SplashScreenConfig) msg.obj);
                } else {
                    fireDownloadSplashEvent(null);
                }
                break;
            case 9010:
                stateStack.push(9010);
                processDeleteProblematicMateriel((String) msg.obj);
                break;
            default:
                break;
        }
    }

    public final void processUpdateSplash(Object obj) {
        // 9004 is pushed even when obj is not a config array; that case goes on to the drop path.
        stateStack.push(9004);
        if (obj instanceof SplashScreenConfig[]) {
            processUpdateSplashState((SplashScreenConfig[]) obj);
        } else {
            processUpdateSplashState(null);
        }
    }

    //Judge whether current session can show splash screen.
    public void processCheckSplashState(long fetchTime) {
        // Holds the app on the splash while the check runs; the failure, drop, delete and finish
        // paths set it back to true.
        mbCanGoNextScreen = false;
        LaunchScreenDelegate.loadServerOffset();
        // Stamped before the delegate starts the check, so fetch time and the waiting budget both
        // include the check itself.
        mStartTime = System.currentTimeMillis();
        mDelegate.processCheckSplashState(fetchTime);
        TimeCountUtil.end("launch_totaltime", "processCheckSplashState");
        TimeCountUtil.start("launch_totaltime");
    }

    //Show self designed local image.
    @Nullable
    public SplashScreenConfig processShowLocalSplashState() {
        // Ignores a second fallback, such as a timeout followed by a failed fetch, once local
        // display or a show is already on top. The method returns null on every path.
        if (!stateStack.isEmpty() && (stateStack.peek() == 9002 || stateStack.peek() == 9006)) {
            return null;
        }

        stateStack.push(9002);

        SplashScreenConfig config = mDelegate.processShowLocalSplashState();
        if (config != null) {
            transToState(9006, config, 0);
        } else {
            // With no local config there is nothing to show, so the app is released, failures are
            // reported and the finish listener is told.
            mbCanGoNextScreen = true;
            reportSplashFailReasons();
            if (mDelegate.getLaunchScreenFinishListener() != null) {
                mDelegate.getLaunchScreenFinishListener().onSplashFinished();
            }
        }
        // Runs whether or not a local config was found.
        SplashScreenDbUtil.scheduleSplashImageDownload();

        // If the fetch timed out at any point in this session, the delegate also drops its splash
        // data; the handler itself stays alive.
        if (stateStack.contains(10000)) {
            mDelegate.processDropSplashData();
        }

        return null;
    }

    public boolean processShowSplashScreenState(SplashScreenConfig config, long startTime,
                                                long fetchTime, long waitTime, long readSplashTime, long downloadImageTime) {
        // Stops a second 9006 from showing again when the last state pushed was already a show.
        if (!stateStack.isEmpty() && (stateStack.peek() == 9006)) {
            return false;
        }

        stateStack.push(9006);
        boolean success = mDelegate.processShowSplashScreenState(config, startTime, fetchTime, waitTime, readSplashTime, downloadImageTime);
        // A failed show releases the app and reports, but does not notify the finish listener
        // here.
        if (!success) {
            mbCanGoNextScreen = true;
            reportSplashFailReasons();
        }
        return success;
    }

    //No valid splash data, just drop this action.
    public void processDropSplashData() {
        addSplashFailReason("empty");
        mbCanGoNextScreen = true;
        reportSplashFailReasons();
        mDelegate.processDropSplashData();
        if (mDelegate.getLaunchScreenFinishListener() != null) {
            mDelegate.getLaunchScreenFinishListener().onSplashFinished();
        }
        // After this no pending timeout or transition can run, and the delegate is destroyed.
        destoryAllHandlerAndMessages();/** release all data*/
    }

    //remove problematic image, zip or sdk with aid
    public void processDeleteProblematicMateriel(String aid) {
        mDelegate.processDeleteProblematicMateriel(aid);
        // Unlike the drop path, this neither notifies the finish listener nor destroys the
        // handler.
        mbCanGoNextScreen = true;
        reportSplashFailReasons();
    }

    public void processFetchSplashImage(final SplashScreenConfig splashConfig, final long timeout) {
        mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_image_download_message, splashConfig.getAid());

        // Kept so fireDownloadSplashEvent can compute mImageDownloadTime when the download
        // returns.
        mImageDownloadStartTime = System.currentTimeMillis();
        SplashTimeRecordUtil.setSplashImageDownloadStartTime(mImageDownloadStartTime);

        mDelegate.processFetchSplashImage(splashConfig, timeout);
    }

    public void processUpdateSplashState(SplashScreenConfig[] splashConfigs) {
        // A null or empty array skips the selection below; 9007 is pushed and the splash data is
        // dropped.
        if (splashConfigs != null && splashConfigs.length > 0) {
            mDelegate.processUpdateSplashState(splashConfigs);

            SplashScreenConfig mNormalSplash = null;
            boolean noAdFlag = false;
            // A real-time splash from the fetched configs comes first; otherwise one stored normal
            // splash is picked at random, and having none adds "invalid" and sets noAdFlag.
            SplashScreenConfig realTimeSplash = LaunchScreenDelegate.getRealTimeSplash(splashConfigs);
            if (realTimeSplash != null) {
                mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_show_debug_message, realTimeSplash.getAid());
                mNormalSplash = realTimeSplash;
            } else {
                SplashScreenConfig[] splashScreenConfigs = SplashScreenDbUtil.getNormalSplashScreens();

                if (splashScreenConfigs != null && splashScreenConfigs.length >= 1) {
                    mNormalSplash = SplashScreenDbUtil.shuffleRandomSplashFromDb(splashScreenConfigs);
                } else {
                    noAdFlag = true;
                    addSplashFailReason("invalid");
                }
            }

            // template 106: sdk splash, 86: short video, 85: mixed image and video
            if (mNormalSplash != null && (mNormalSplash.getTemplate() != 106
                    || !TextUtils.isEmpty(mNormalSplash.getZipLocalPath()))) {
                // Reached only when a splash was picked and it is either not template 106 or a 106
                // with a local zip path; any other case falls through to the 402 branch below.
                SplashTimeRecordUtil.setSplashIsCache(mNormalSplash.getIsCache());

                // Local paths missing from the object are filled from the database first, so the
                // checks below see what is already on disk.
                if (mNormalSplash.getTemplate() == 86 &&
                        mNormalSplash.multiVideoLocalPath.size() == 0) {
                    SplashDbORMUtil.setMultiVideoPath(mNormalSplash);
                }

                if (mNormalSplash.isMultiImage() && mNormalSplash.multiImageLocalPath.size() == 0) {
                    SplashDbORMUtil.setMultiImagePath(mNormalSplash);
                }
                if (mNormalSplash.getTemplate() == 85 &&
                        mNormalSplash.getMixLocalLength() == 0) {
                    SplashDbORMUtil.setMixPath(mNormalSplash);
                }

                // A valid SDK config needs no download, so it is shown at once with a download
                // time of 0 and code 404.
                if (mNormalSplash.validSDKConfig()) {
                    mImageDownloadTime = 0;

                    transToState(9006, mNormalSplash, 0);
                    if (mSplashStateListener != null) {
                        mSplashStateListener.onProcessConfigs(404);
                    }
                } else if ((mNormalSplash.getTemplate() == 86 && mNormalSplash.multiVideoLocalPath.size() == 0)
                        || (mNormalSplash.isMultiImage() && mNormalSplash.multiImageLocalPath.size() == 0)
                        || (mNormalSplash.getTemplate() == 85 && mNormalSplash.getMixLocalLength() == 0)
                        || (mNormalSplash.getTemplate() != 106 && mNormalSplash.getLocalImageFilePath() == null)) {
                    // Material is still missing. Display type 1 or a non-cached splash is
                    // downloaded now (9008, code 400); a cached one falls back to local display
                    // (code 403).
                    if (mNormalSplash.getDisplayType() == 1
                            || !mNormalSplash.getIsCache()) {
                        SplashTimeRecordUtil.setSplashIsRealTime(true);

                        transToState(9008, mNormalSplash, 0);
                        if (mSplashStateListener != null) {
                            mSplashStateListener.onProcessConfigs(400);
                        }
                    } else {
                        SplashTimeRecordUtil.setSplashIsRealTime(false);

                        if (mSplashStateListener != null) {
                            mSplashStateListener.onProcessConfigs(403);
                        }
                        transToState(9002, 0);
                    }
                } else {
                    // All material is local, so the splash is shown at once with a download time
                    // of 0 and code 401.
                    SplashTimeRecordUtil.setSplashIsRealTime(false);
                    mImageDownloadTime = 0;
                    transToState(9006, mNormalSplash, 0);
                    if (mSplashStateListener != null) {
                        mSplashStateListener.onProcessConfigs(401);
                    }
                }
            } else {
                // Avoids adding "no_ad" on top of the "invalid" reason already recorded.
                if (!noAdFlag) {
                    addSplashFailReason("no_ad");
                }
                if (mSplashStateListener != null) {
                    mSplashStateListener.onProcessConfigs(402);
                }
                transToState(9002);
            }
        } else {
            stateStack.push(9007);
            processDropSplashData();
        }
    }

    public void fireExceedTimeEvent(int eventType, long delay) {
        if (eventType == 10000) {
            // A fetch timeout counts only while 9001 is still on top, that is, before any 10004
            // result. Pushing 10000 then makes a late result stale, and
            // processShowLocalSplashState checks for it.
            if (stateStack.peek() != 9001) {
                return;
            }

            SplashTimeRecordUtil.setSplashApiEndTime(System.currentTimeMillis(), 3);

            stateStack.push(eventType);
            mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_fetch_time_exceed_message, mSplashFetchTime);
            addSplashFailReason("timeout");
            transToState(9002);
        } else if (eventType == 10001) {
            synchronized (LOCK) {
                // A download timeout counts only while 9008 is on top, that is, before any 10005.
                // Pushing 10001 makes a late download result stale.
                if (stateStack.peek() != 9008) {
                    return;
                }
                SplashTimeRecordUtil.setSplashImageDownloadEndTime(System.currentTimeMillis(), 3);
                mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_waiting_time_exceed_message, mSplashWaitingTime);

                stateStack.push(eventType);

                addSplashFailReason("download_timeout");

                if (mSplashStateListener != null) {
                    mSplashStateListener.onFinishDownloadMaterial(200, mImageDownloadTime);
                }
                transToState(9002);
            }
        } else if (eventType == 10002) {
            Log.e("AdvertisementLog", "Splash screen has shown. Start to load main activity.");
            // The app goes on unless the splash was clicked without closing directly; for example
            // clicked=true and closeDirectly=false leaves the flag unchanged.
            if (!mbSplashScreenHasBeenClicked || mCloseDirectly) {
                mbCanGoNextScreen = true;
            }
            if (mDelegate != null && mDelegate.getLaunchScreenFinishListener() != null) {
                mDelegate.getLaunchScreenFinishListener().onSplashFinished();
            }
        }
    }

    public void fireGetSplashEvent(SplashScreenConfig[] splashScreenConfigs, boolean hasFetchReponseSuccess) {
        TimeCountUtil.end("launch_totaltime", "fireGetSplashEvent");
        TimeCountUtil.start("launch_totaltime");
        // A result that arrives after the fetch timeout pushed 10000 is discarded.
        if (stateStack.peek() != 9001) {
            Log.i("AdvertisementLog", "Already exceed get api timeout, disguard this state : " + 10004);
            return;
        }

        stateStack.push(10004);
        // Fetch time counts from mStartTime, for example 800 ms if the result comes 800 ms after
        // the check started.
        mFetchTime = System.currentTimeMillis() - mStartTime;

        if (hasFetchReponseSuccess) {
            if (mSplashStateListener != null) {
                mSplashStateListener.onApiReturnResult(301);
            }
            Log.i("AdvertisementLog", "Fetch API response time(success) = " + mFetchTime + "ms");
            processUpdateSplash(splashScreenConfigs);
        } else {
            if (mSplashStateListener != null) {
                mSplashStateListener.onApiReturnResult(300);
            }
            Log.i("AdvertisementLog", "Fetch API response time(failed) = " + mFetchTime + "ms");
            mDelegate.showDebugMessage(R.string.ad_debug_msg_splash_fetch_error_message);
            transToState(9002);
        }
    }

    public void fireDownloadSplashEvent(SplashScreenConfig config) {
        if (stateStack.peek() != 9008) {
            Log.i("AdvertisementLog", "Already exceed fetch image timeout, disguard this state : " + 10005);
            return;
        } else {
            stateStack.push(10005);
        }

        // Result codes passed to the timing record: 1 for a download, 2 for a failure; the timeout
        // branch passes 3.
        int resultType = 1;
        if (config == null) {
            resultType = 2;
        }
        SplashTimeRecordUtil.setSplashImageDownloadEndTime(System.currentTimeMillis(), resultType);

        if (config == null) {
            addSplashFailReason("download_fail");
            transToState(9002);
            if (mSplashStateListener != null) {
                mSplashStateListener.onFinishDownloadMaterial(201, -1L);
            }
        } else {
            synchronized (LOCK) {
                // Measured from mImageDownloadStartTime, set when the fetch began in
                // processFetchSplashImage.
                mImageDownloadTime = System.currentTimeMillis() - mImageDownloadStartTime;
                Log.i("AdvertisementLog", "Downloaded image time = " + mImageDownloadTime + "ms");

                transToState(9006, config, 0);
                if (mSplashStateListener != null) {
                    mSplashStateListener.onFinishDownloadMaterial(202, mImageDownloadTime);
                }
            }
        }
    }

    public void addSplashFailReason(String reason) {
        Log.e("AdvertisementLog", "Add fail reason : " + reason);
        mFailedReasons.add(reason);
        Log.e("AdvertisementLog", "After adding reason, the list now is : " + mFailedReasons);
    }

    public final void reportSplashFailReasons() {
        // The report is posted through ThreadUtils.post2Logic rather than run on the main thread,
        // with the session type sent as a string.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                AdvertisementUtil.reportSplashFailEvent(mFailedReasons, String.valueOf(mSessionType));
            }
        });
    }
}
