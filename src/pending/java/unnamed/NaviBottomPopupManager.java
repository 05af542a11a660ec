/*
 * Runs a timed bottom popup on the home screen using static state. reset arms the timer from the
 * channel experiment's enabled or active state and, in active mode, starts loading the popup
 * document. setVisible, setChannelPositions and setCurrentPos track the shown tab, and resumeTimer
 * posts a delayed tick while the default tab is selected. The tick calls updateTimer, which adds
 * the popup view itself in active mode or posts a PopupEvent in enabled mode. Choosing the popular
 * tab or closing the popup marks it skipped. showPopup and dismissPopup separately manage an image
 * PopupWindow.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.wellatro.news.push.popup.NaviBottomNewsPopupView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;

@Deprecated
public class NaviBottomPopupManager {
    public static final String TAG = "ki3";
    /**
     * Weak, so the manager does not keep a destroyed activity alive; it is cleared on destroy and
     * on reset and replaced by setActivity.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Parent of naviPopupView; showNaviPopup sets both and removeNaviPopup clears both together.
     */
    public static ViewGroup containerView;
    public static boolean timerRunning;
    /**
     * Set by setVisible; while it is false, the position setters and resumeTimer return without
     * doing anything.
     */
    public static boolean onScreen;
    public static boolean popupShown;
    /**
     * Set once the popup has been dismissed or closed. While it is true, the posted tick skips
     * onTimerTick, because it checks isPopupEnabled, which returns this flag, and removal on pause
     * or destroy is skipped.
     */
    public static boolean skipped;
    /**
     * True only while the current tab is the default channel; resumeTimer needs it before posting.
     */
    public static boolean channelSelected;
    public static boolean loading;
    /**
     * Makes the exposure stat log once per attached view; resetReported clears it when the view is
     * removed.
     */
    public static boolean statReported;
    public static NaviBottomNewsPopupView naviPopupView;
    public static DocInfoParser popupData;
    public static PopupWindow popupWindow;
    /**
     * resumeTimer waits timeoutMs minus timeoutAt. A timeoutAt above timeoutMs marks the timer
     * finished, so no further tick is posted. After a failed show, timeoutAt is 4999, so the next
     * resume retries after 1 ms.
     */
    public static long timeoutAt;
    /**
     * Wall-clock time at which the current wait began, or -1 when no wait is pending; pauseTimer
     * adds the time since it to timeoutAt.
     */
    public static long pausedAt;
    /**
     * Set to 5000 by reset when the experiment is enabled or active, and to -1 (with timerRunning
     * false) otherwise.
     */
    public static long timeoutMs = 5000L;
    /**
     * Tab positions reported by setChannelPositions; -1 until then.
     */
    public static int defaultChannelPos = -1;
    public static int popularChannelPos = -1;
    public static int currentPos = -1;
    /**
     * Created on whichever thread first initialises the class and bound to that thread's looper;
     * every tick is posted to it and cancelled through it.
     */
    public static final Handler handler = new Handler();

    /**
     * Shows a non-focusable image popup that ignores outside touches, placed over anchor at the
     * given offsets and sized to the drawable's intrinsic size. It returns false if one is already
     * showing, if the activity is null or finishing, or if showing throws; in that last case the
     * window reference is dropped so a later call can try again.
     */
    public static synchronized boolean showPopup(Activity activity, ViewGroup anchor, int yOffset, int xOffset) {
        if (popupWindow != null) {
            return false;
        }
        if (activity == null || activity.isFinishing() || anchor == null) {
            return false;
        }
        ImageView contentBox = new ImageView(activity);
        contentBox.setImageDrawable(activity.getResources().getDrawable(2131232978));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentBox.setBackgroundColor(Color.TRANSPARENT);
        contentBox.setLayoutParams(layoutParams);

        int width = contentBox.getDrawable().getIntrinsicWidth();
        int height = contentBox.getDrawable().getIntrinsicHeight();
        popupWindow = new PopupWindow(contentBox, width, height);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        try {
            popupWindow.showAtLocation(anchor, Gravity.TOP|Gravity.LEFT, yOffset, xOffset);
            return true;
        } catch (Exception e) {
            popupWindow = null;
        }
        return false;
    }

    /**
     * Runs when a tick fires. In active mode it shows the popup view if data is loaded, or else
     * starts loading and records a failure. Success pushes timeoutAt past timeoutMs so no more
     * ticks are posted; failure puts it one below, so the next resumeTimer tries again after 1 ms.
     * In enabled mode it posts PopupEvent(true) for subscribers and marks the popup shown.
     */
    public static void updateTimer() {
        if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isActive()) {
            boolean success = false;
            if (popupData != null) {
                success = showNaviPopup();
            }else {
                fetchPopupData();
            }

            if (success) {
                popupShown = true;
                timeoutAt = timeoutMs + 1;
            }else {
                popupShown = false;
                timeoutAt = timeoutMs - 1;
            }
        }else if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isEnabled()) {
            EventBus.getDefault().post(new PopupEvent(true));
            popupShown = true;
            timeoutAt = timeoutMs + 1;
        }
    }

    /**
     * Returns skipped; the posted tick goes on only while this is false.
     */
    public static boolean isPopupEnabled() {
        return skipped;
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    public static void onTimerTick() {
        updateTimer();
    }

    public static boolean setSkipped(boolean skipped) {
        NaviBottomPopupManager.skipped = skipped;
        return skipped;
    }

    public static boolean setPopupShown(boolean popupShown) {
        NaviBottomPopupManager.popupShown = popupShown;
        return popupShown;
    }

    public static WeakReference getActivityRef() {
        return activityRef;
    }

    public static DocInfoParser getPopupData() {
        return popupData;
    }

    public static DocInfoParser setPopupData(DocInfoParser data) {
        return popupData = data;
    }

    public static boolean setLoading(boolean loading) {
        NaviBottomPopupManager.loading = loading;
        return loading;
    }

    /**
     * Ignores null; otherwise clears the old reference before replacing it.
     */
    public static void setActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        //重置
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = new WeakReference<>(activity);
    }

    public synchronized static void resetReported() {
        statReported = false;
    }

    /**
     * The finally block always nulls popupWindow, even when dismiss is skipped because the
     * activity is finishing, or when dismiss throws.
     */
    public static void dismissPopup(Activity activity) {
        try {
            if (popupWindow != null && activity != null && !activity.isFinishing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }finally {
            popupWindow = null;
        }
    }

    /**
     * Acts only while a view is attached, and re-arms the exposure stat for the next view.
     */
    public static void removeNaviPopup() {
        if (containerView != null && naviPopupView != null) {
            containerView.removeView(naviPopupView);
            naviPopupView = null;
            containerView = null;
            resetReported();
        }
    }

    /**
     * Drops the activity reference and, in active mode, removes a popup that is still shown and
     * was not skipped.
     */
    public static void onActivityDestroyed() {
        if (activityRef != null) {
            activityRef.clear();
        }
        if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isActive()) {
            if (popupShown && !skipped) {
                removeNaviPopup();
            }
        }
    }

    /**
     * Logs the exposure event once until resetReported is called; it reads popupData's doc id, so
     * popupData must be set, as it is when showNaviPopup calls this.
     */
    public synchronized static void reportExposure() {
        if (statReported == false) {
            new UserActionReporter.Builder(1909)
                    .setPage(17)
                    .setAction(130)
                    .setDocId(popupData.getDocId())
                    .log();
            statReported = true;
        }
    }

    /**
     * Called when the popular tab is selected. It posts a plain event and sets the bubble flag,
     * then in either experiment mode marks the popup skipped, not shown and finished. Enabled mode
     * tells subscribers to hide the popup, and active mode removes the view directly.
     */
    public static void onPopupDismissed() {
        EventBus.getDefault().post(new PlainEvent2());
        LikePopularBubble.popularChannelReached = true;
        if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isEnabled()) {
            timeoutAt = timeoutMs + 1;
            skipped = true;
            popupShown = false;
            EventBus.getDefault().post(new PopupEvent(false));
        }else if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isActive()) {
            timeoutAt = timeoutMs + 1;
            skipped = true;
            popupShown = false;
            removeNaviPopup();
        }
    }

    public static boolean isPopupActive() {
        return onScreen && popupShown;
    }

    /**
     * When the screen is not visible, it removes a shown, unskipped popup in active mode and
     * returns. When visible with the timer running, it cancels pending ticks (unless the default
     * tab is selected and the channel manager is disabled) and adds the time already waited to
     * timeoutAt. Example: a tick posted with timeoutAt 0 and paused 2000 ms later gives timeoutAt
     * 2000, so the next resume waits 3000 ms.
     */
    public static void pauseTimer() {
        LogUtils.d(TAG, "pauseTimer" + " : ");
        if (!onScreen) {
            boolean isChannelFeatureOpen;
            if (onScreen && !ChannelManager2.getInstance().isEnabled()) {
                isChannelFeatureOpen = false;
            }else {
                isChannelFeatureOpen = true;
            }
            if (isChannelFeatureOpen && ExperimentManager.getInstance().getExperiment(ChannelService.class).isActive()) {
                if (popupShown && !skipped) {
                    removeNaviPopup();
                }
            }
            return;
        }

        if (timerRunning) {
            if (channelSelected && !ChannelManager2.getInstance().isEnabled()) {
                // the pending timer callback is kept
            }else {
                handler.removeCallbacksAndMessages(null);
            }
            if (pausedAt > 0) {
                timeoutAt += System.currentTimeMillis() - pausedAt;
            }
            // Setting -1 marks that no wait is in progress, so a second pause adds nothing.
            pausedAt = -1;
        }
    }

    /**
     * Clears the activity reference and popup state and removes any attached view. It then arms
     * the timer at 5000 ms for enabled or active mode, and enabled wins when both are true. Only
     * active mode drops cached popup data and fetches it again; with neither, the timer is stopped
     * and timeoutMs is set to -1.
     */
    public static void reset(ChannelService channelService) {
        if (activityRef != null) {
            activityRef.clear();
        }
        timeoutAt = 0;
        pausedAt = 0;
        popupShown = false;
        skipped = false;
        removeNaviPopup();
        if (channelService.isEnabled()) {
            timerRunning = true;
            timeoutMs = 5000L;
        }else if (channelService.isActive()) {
            loading = false;
            popupData = null;
            timerRunning = true;
            timeoutMs = 5000L;
            fetchPopupData();
        }else {
            timerRunning = false;
            timeoutMs = -1L;
        }
    }

    /**
     * Does nothing while data is present. Otherwise it runs a ChannelTask whose finish callback
     * parses the payload into a new DocInfoParser when both validity checks pass, and clears
     * loading either way. The data arrives asynchronously, so an updateTimer that starts the fetch
     * records a failure and a later tick shows the popup.
     */
    public static void fetchPopupData() {
        if (popupData != null) {
            return;
        }
        loading = true;

        TaskFinishListener listener = new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask baseTask) {
                if (baseTask instanceof ChannelTask) {
                    ChannelTask channelTask = (ChannelTask) baseTask;
                    if (channelTask.getResult().isValid() && channelTask.getResultData().isValid()) {
                        setPopupData(new DocInfoParser());
                        getPopupData().parse(channelTask.getPayload());
                    }
                    setLoading(false);
                }
            }
        };
        ChannelTask channelTask = new ChannelTask(listener);
        channelTask.start();
        channelTask.execute();
    }

    /**
     * Cancels pending ticks, then calls reset before posting PopupEvent(false); reset can leave
     * timerRunning true, so a later resumeTimer may post again.
     */
    public static void stopTimer() {
        handler.removeCallbacksAndMessages(null);
        reset(ExperimentManager.getInstance().getExperiment(ChannelService.class));
        EventBus.getDefault().post(new PopupEvent(false));
    }

    /**
     * Posts a tick only when the screen is visible, the default tab is selected and the timer is
     * running. If timeoutAt is already past timeoutMs, it instead calls updateTimer again for a
     * shown, unskipped popup in active mode, which re-adds the view if it was removed. Otherwise
     * the delay is the remaining budget, for example 5000 - 2000 = 3000 ms, and pausedAt records
     * when the wait began.
     */
    public static void resumeTimer() {
        if ((!onScreen || !channelSelected) || !timerRunning) {
            return;
        }
        if (timeoutMs < timeoutAt || !timerRunning) {
            if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isActive()) {
                if (popupShown && !skipped) {
                    updateTimer();
                }
            }
            return;
        }
        LogUtils.d(TAG, "resumeTimer" + " : " + "remain time" + (timeoutMs - timeoutAt));
        pausedAt = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pausedAt = -1;
                if (!isPopupEnabled()) {
                    onTimerTick();
                }
            }
        }, timeoutMs - timeoutAt);
    }

    /**
     * Ignored while the screen is not visible. It stores both tab positions, works out again
     * whether the current tab is the default one, and broadcasts the popular position.
     */
    public static void setChannelPositions(int defaultPos, int popularPos) {
        if (!onScreen) {
            return;
        }
        LogUtils.d(TAG, "setChannelPosInAdapter" + " : " + "defaultChannelPos - " + defaultPos + ", popularChannelPos - " + popularPos);
        defaultChannelPos = defaultPos;
        popularChannelPos = popularPos;

        channelSelected = currentPos == defaultPos;
        EventBus.getDefault().post(new ChannelPositionEvent(popularChannelPos));
    }

    public static void setVisible(boolean isShown) {
        onScreen = isShown;
    }

    /**
     * Selecting the popular tab counts as dismissing the popup. Any tab other than the default, or
     * a stopped timer, removes the popup in active mode and clears channelSelected; only the
     * default tab with a running timer resumes the wait.
     */
    public static void setCurrentPos(int pos) {
        if (!onScreen) {
            return;
        }
        LogUtils.d(TAG, "setToPos" + " : " + pos);
        currentPos = pos;

        if (pos == popularChannelPos) {
            onPopupDismissed();
            channelSelected = false;
            return;
        }

        if ((pos != defaultChannelPos) || !timerRunning) {
            if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isActive()) {
                removeNaviPopup();
            }
            channelSelected = false;
            return;
        }

        channelSelected = true;
        resumeTimer();
    }

    /**
     * Needs activityRef set by setActivity. It adds the popup view at the bottom of the activity
     * and returns true straight away if a view is already attached. The container is the cover
     * container of a BaseActivity, or else the window's decor view, in which case the bottom
     * margin also grows by the navigation bar height. Any exception while building or adding the
     * view returns false; otherwise the exposure is reported.
     */
    public static boolean showNaviPopup() {
        Activity currentActivity = activityRef.get();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            if (containerView != null && naviPopupView != null) {
                return true;
            }

            int height = (int) currentActivity.getResources().getDimension(2131166267);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.gravity = Gravity.BOTTOM|Gravity.CENTER;
            lp.bottomMargin = 95;
            if (currentActivity instanceof BaseActivity) {
                containerView = ((BaseActivity) currentActivity).getCoverContainer();
            }
            if (containerView == null) {
                containerView = (ViewGroup) currentActivity.getWindow().getDecorView();
                int navibarHeight = StatusBarUtil.getNavigationBarHeight(currentActivity);
                if (navibarHeight > 0) {
                    lp.bottomMargin += navibarHeight;
                }
            }
            try {
                naviPopupView = new NaviBottomNewsPopupView(currentActivity);
                naviPopupView.setLayoutParams(lp);
                naviPopupView.setPurpose(1);
                // onClick removes the view, stores the doc id, forces a channel refresh, launches
                // the home activity to a fixed channel if the activity is still alive, and logs
                // the click stat either way; onClose marks the popup skipped so later ticks stop.
                naviPopupView.setContent(popupData.getSummaryOrTitle(), popupData.getImageUrl(), new NaviBottomNewsPopupView.PopupCallback() {
                    @Override
                    public void onClick() {
                        removeNaviPopup();
                        Activity currentActivity = activityRef.get();
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            AudioPlaybackState.setAlbumId(popupData.getDocId());
                            AppBaseFragment.isForceRefreshChannel = true;
                            NavibarHomeActivity.launchToChannel(currentActivity, "-999", false);
                        }
                        new UserActionReporter.Builder(1910)
                                .setPage(17)
                                .setAction(130)
                                .setDocId(popupData.getDocId())
                                .log();
                    }

                    @Override
                    public void onClose() {
                        removeNaviPopup();
                        setSkipped(true);
                        setPopupShown(false);
                    }
                });
                containerView.addView(naviPopupView);
                reportExposure();
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }
}
