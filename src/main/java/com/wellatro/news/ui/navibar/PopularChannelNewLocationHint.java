/*
 * Static, app-wide state that hints the user toward a popular channel while they stay in a default
 * channel. Depending on HotGuideExperiment, once a dwell time has passed it either posts a
 * red-point event or adds a bottom news popup built from data that FakePushApi fetches. prepare
 * resets the counters and picks the mode, and setChannelPosInAdapter and setToPos track which
 * navigation position is current. resumeTimer and pauseTimer add up the time spent in the default
 * channel across interruptions and schedule showRedPointOrBottomNewsLayer on the shared handler.
 * finishAllHint marks the hint as done, and popupHint holds a separate image PopupWindow.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.wellatro.news.api.push.FakePushApi;
import com.wellatro.news.event.ui.EnterPopularChannelEvent;
import com.wellatro.news.event.ui.ItemNeedMonitorEvent;
import com.wellatro.news.event.ui.PopularRedPointEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.push.fakedlg.bean.PushInfo;
import com.wellatro.news.push.popup.NaviBottomNewsPopupView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class PopularChannelNewLocationHint {
    public static final String TAG = PopularChannelNewLocationHint.class.getSimpleName();


    /**
     * Holds the one image popup on screen; while it is non-null, showPopupHint refuses to show
     * another, and closePopupWindowOnTop sets it back to null.
     */
    public static PopupWindow popupHint = null;


    public static synchronized boolean showPopupHint(final Activity activity, ViewGroup layer,
                                                     int x, int y) {
        if (popupHint != null) {
            return false;
        }

        if (activity == null || activity.isFinishing() || layer == null) {
            return false;
        }

        ImageView imageView = new ImageView(activity);
        imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.popular_channel_new_mark));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setLayoutParams(layoutParams);

        // The window takes the drawable's intrinsic pixel size instead of relying on the view's
        // WRAP_CONTENT parameters.
        int width = imageView.getDrawable().getIntrinsicWidth();
        int height = imageView.getDrawable().getIntrinsicHeight();
        popupHint = new PopupWindow(imageView, width, height);
        popupHint.setOutsideTouchable(false);
        popupHint.setFocusable(false);
        // showAtLocation can throw; on failure the field is cleared so a later call can try again.
        try {
            popupHint.showAtLocation(layer, Gravity.TOP | Gravity.LEFT, x, y);
        } catch (Exception e) {
            popupHint = null;
            return false;
        }
        return true;
    }

    /**
     * The popup is dismissed only while the activity is alive, but the finally block clears
     * popupHint in every case, even when dismiss throws, so a new hint can be shown afterwards.
     */
    public static void closePopupWindowOnTop(Activity activity) {
        try {
            if (popupHint != null && activity != null && !activity.isFinishing()) {
                popupHint.dismiss();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            popupHint = null;
        }
    }

    /**
     * Shared by resumeTimer, pauseTimer and reset; reset and pauseTimer remove every pending task
     * on it, not only the dwell-timer runnable.
     */
    public static final Handler handler = new Handler();

    /**
     * Clears the dwell timer and the shown flags and closes any bottom popup, then picks the mode.
     * The red-point check comes first, so it wins when both modes are allowed. Both modes use a
     * 5000 ms threshold, and the bottom-layer mode also drops cached push data and starts a new
     * fetch. With neither mode the threshold is -1 and hints are disallowed.
     */
    public static void prepare(HotGuideExperiment hotGuideExperiment) {
        if (currentActivityRef != null) {
            currentActivityRef.clear();
        }
        timePassed = 0;
        startTime = 0;
        redPointOrNewsLayerShowing = false;
        redPointOrNewsLayerShown = false;
        PopularChannelNewLocationHint.closePushPopup();
        if (hotGuideExperiment.allowNaviRedPoint()) {
            allowShowRedPointOrNewsLayer = true;
            stayHotTimeThreshold = 5000;
        } else if (hotGuideExperiment.allowNewsBottomLayer()) {
            apiOngoing = false;
            PopularChannelNewLocationHint.fakePushInfo = null;
            allowShowRedPointOrNewsLayer = true;
            stayHotTimeThreshold = 5000;
            PopularChannelNewLocationHint.prepareBottomNewsLayerData();
        } else {
            stayHotTimeThreshold = -1;
            allowShowRedPointOrNewsLayer = false;
        }
    }

    /**
     * Wall-clock millis when the current dwell interval began; pauseTimer sets it to -1, and a
     * value of 0 or less is not added to timePassed.
     */
    public static long startTime;
    /**
     * Milliseconds spent in the default channel so far; setting it to threshold + 1 marks the hint
     * as done, so resumeTimer stops scheduling.
     */
    public static long timePassed;
    public static long stayHotTimeThreshold = 5000;
    /**
     * Adapter positions, -1 until setChannelPosInAdapter or setToPos supplies them.
     */
    public static int defaultChannelPos = -1;
    public static int popularChannelpos = -1;
    public static int currentNaviPos = -1;

    public static boolean isInDefaultChannel;
    public static boolean allowShowRedPointOrNewsLayer;
    /**
     * While false, setChannelPosInAdapter, setToPos and resumeTimer return at once and
     * isRedPointOrNewsLayerShowing reports false.
     */
    public static boolean enable;

    public static void setChannelPosInAdapter(int defaultChannelPos, int popularChannelpos) {
        if (!enable) {
            return;
        }
        LogUtils.d(TAG, "setChannelPosInAdapter : defaultChannelPos - " + defaultChannelPos + ", popularChannelPos - " + popularChannelpos);
        PopularChannelNewLocationHint.defaultChannelPos = defaultChannelPos;
        PopularChannelNewLocationHint.popularChannelpos = popularChannelpos;
        // Keeps isInDefaultChannel in line with the new positions, using the last position
        // recorded by setToPos.
        isInDefaultChannel = currentNaviPos == defaultChannelPos;
        EventBus.getDefault().post(new ItemNeedMonitorEvent(popularChannelpos));
    }

    /**
     * Reaching the popular channel ends all hints. Reaching the default channel with hints allowed
     * resumes the dwell timer and returns early. Any other position leaves the default channel,
     * and in bottom-layer mode it also removes the popup.
     */
    public static void setToPos(int naviPos) {
        if (!enable) {
            return;
        }
        LogUtils.d(TAG, "setToPos : " + naviPos);
        currentNaviPos = naviPos;
        if (currentNaviPos == popularChannelpos) {
            finishAllHint();
        } else if (currentNaviPos == defaultChannelPos && allowShowRedPointOrNewsLayer) {
            isInDefaultChannel = true;
            resumeTimer();
            return;
        } else if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNewsBottomLayer()) {
            PopularChannelNewLocationHint.closePushPopup();
        }
        // Reached from the popular-channel branch and the other-position branch, neither of which
        // resumes the timer.
        isInDefaultChannel = false;
    }

    /**
     * In bottom-layer mode the popup is shown if push data has arrived. Otherwise a fetch starts
     * and timePassed becomes threshold - 1, so the next resumeTimer waits only 5000 - 4999 = 1 ms
     * before trying again. Red-point mode posts the event directly. A successful show sets
     * timePassed to threshold + 1; with neither mode allowed nothing changes.
     */
    public static void showRedPointOrBottomNewsLayer() {
        if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNewsBottomLayer()) {
            boolean show;
            if (fakePushInfo != null) {
                show = showBottomLayer();
            } else {
                prepareBottomNewsLayerData();
                show = false;
            }
            if (show) {
                redPointOrNewsLayerShowing = true;
                timePassed = stayHotTimeThreshold + 1;
            } else {
                redPointOrNewsLayerShowing = false;
                timePassed = stayHotTimeThreshold - 1;
            }
        } else if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNaviRedPoint()) {
            EventBus.getDefault().post(new PopularRedPointEvent(true));
            redPointOrNewsLayerShowing = true;
            timePassed = stayHotTimeThreshold + 1;
        }
    }

    /**
     * In either hint mode this pushes timePassed past the threshold and sets the shown flag.
     * Neither the pending runnable nor resumeTimer shows a hint again until prepare clears the
     * flags.
     */
    public static void finishAllHint() {
        EventBus.getDefault().post(new EnterPopularChannelEvent());
        LikePopularBubble.hasClickedInNewsContentLayer = true;
        if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNaviRedPoint()) {
            timePassed = stayHotTimeThreshold + 1;
            redPointOrNewsLayerShown = true;
            redPointOrNewsLayerShowing = false;
            EventBus.getDefault().post(new PopularRedPointEvent(false));
        } else if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNewsBottomLayer()) {
            timePassed = stayHotTimeThreshold + 1;
            redPointOrNewsLayerShown = true;
            redPointOrNewsLayerShowing = false;

            PopularChannelNewLocationHint.closePushPopup();
        }
    }

    /**
     * A weak reference, so the static state does not keep a finished activity in memory;
     * showBottomLayer and its click handler read it.
     */
    public static WeakReference<Activity> currentActivityRef;

    /**
     * A null argument is ignored and the previous reference is kept.
     */
    public static void bindActivity(Activity activity) {
        if (activity != null) {
            if (currentActivityRef != null) {
                currentActivityRef.clear();
            }
            currentActivityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Clears the activity reference. In bottom-layer mode it also removes a popup that is showing
     * and not yet closed, and it leaves the timing values as they are.
     */
    public static void destroy() {
        if (currentActivityRef != null) {
            currentActivityRef.clear();
        }
        if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNewsBottomLayer()) {
            if (redPointOrNewsLayerShowing && !redPointOrNewsLayerShown) {
                PopularChannelNewLocationHint.closePushPopup();
            }
        }
    }

    /**
     * Runs only when enabled, inside the default channel and with hints allowed. Past the
     * threshold, it only re-shows a bottom popup that was showing and not yet closed. Otherwise it
     * schedules the hint for the remaining time: a threshold of 5000 with 3200 ms passed gives a
     * 1800 ms delay.
     */
    public static void resumeTimer() {
        if (!enable) {
            return;
        }
        if (!isInDefaultChannel) {
            return;
        } else {
            if (!allowShowRedPointOrNewsLayer) {
                return;
            }
        }
        if (stayHotTimeThreshold < timePassed || !allowShowRedPointOrNewsLayer) {
            if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNewsBottomLayer() && redPointOrNewsLayerShowing && !redPointOrNewsLayerShown) {
                PopularChannelNewLocationHint.showRedPointOrBottomNewsLayer();
            }
            return;
        }
        LogUtils.d(TAG, "resumeTimer : remain time" + (stayHotTimeThreshold - timePassed));
        // Marks the start of this interval so pauseTimer can add its length to timePassed.
        startTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked again when the task runs, because finishAllHint or the
                // popup's close button may have run during the delay.
                if (!redPointOrNewsLayerShown) {
                    PopularChannelNewLocationHint.showRedPointOrBottomNewsLayer();
                }
            }
        }, stayHotTimeThreshold - timePassed);
    }

    /**
     * When enabled with hints allowed, it cancels pending tasks if the user left the default
     * channel or is in a functional tab. In every such case it adds the elapsed time: startTime
     * 10000 and now 12500 adds 2500 ms. When disabled, in bottom-layer mode, it removes a popup
     * that is showing and not yet closed.
     */
    public static void pauseTimer() {
        LogUtils.d(TAG, "pauseTimer : ");
        if (!enable) {
            if (!enable || ChannelEnterManager.getInstance().isInFunctionalTab()) {
                if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowNewsBottomLayer()) {
                    if (!PopularChannelNewLocationHint.redPointOrNewsLayerShowing
                            || PopularChannelNewLocationHint.redPointOrNewsLayerShown) {
                        return;
                    }
                    PopularChannelNewLocationHint.closePushPopup();
                }
            }
        } else {
            if (allowShowRedPointOrNewsLayer) {
                if (!isInDefaultChannel || ChannelEnterManager.getInstance().isInFunctionalTab()) {
                    handler.removeCallbacksAndMessages(null);
                }

                if (startTime > 0) {
                    timePassed += System.currentTimeMillis() - startTime;
                }
                // -1 keeps a second pauseTimer without a resume in between from adding the same
                // interval twice.
                startTime = -1;
            }
        }
    }

    /**
     * Cancels every pending handler task, runs prepare again with the current experiment and hides
     * the red point.
     */
    public static void reset() {
        handler.removeCallbacksAndMessages(null);
        prepare(ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class));
        EventBus.getDefault().post(new PopularRedPointEvent(false));
    }

    public static boolean isRedPointOrNewsLayerShowing() {
        return enable && redPointOrNewsLayerShowing;
    }

    public static void setEnable(boolean enable) {
        PopularChannelNewLocationHint.enable = enable;
    }

    public static boolean allowShowPopupHint() {
        return false;
    }

    /**
     * Push data from FakePushApi, null until a fetch succeeds; the popup's text, image and doc id
     * come from it.
     */
    public static PushInfo fakePushInfo;
    /**
     * decorView and popupView are set together when the popup is added and cleared together by
     * closePushPopup; both non-null means the popup is attached.
     */
    public static ViewGroup decorView;
    public static NaviBottomNewsPopupView popupView;

    /**
     * showing is true while a hint is displayed; shown becomes true once the popup is closed or
     * the popular channel is entered, and it blocks further hints until prepare clears it.
     */
    public static boolean redPointOrNewsLayerShowing;
    public static boolean redPointOrNewsLayerShown;

    /**
     * True while a FakePushApi request is in flight; set by prepareBottomNewsLayerData and cleared
     * in its callback.
     */
    public static boolean apiOngoing;

    /**
     * Adds the popup to the activity's cover container, or to the window decor view when there is
     * none, and returns whether it is attached. A popup that already exists counts as success, so
     * no second view is added. bindActivity must have run first, because currentActivityRef is
     * dereferenced.
     */
    public static boolean showBottomLayer() {
        Activity activity = currentActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        } else {
            if (decorView == null || popupView == null) {
                // Do Nothing
            } else {
                return true;
            }
            int height = (int) activity.getResources().getDimension(R.dimen.pop_up_view_height);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            // The 95 is in raw pixels; on the decor-view fallback the navigation bar height is
            // added so the popup sits above that bar.
            layoutParams.bottomMargin = 95;
            if (activity instanceof BaseActivity) {
                decorView = ((BaseActivity) activity).getCoverContainer();
            }
            if (decorView == null) {
                decorView = (ViewGroup) activity.getWindow().getDecorView();
                int navHeight = SystemBarUtils.getNavBarHeight(activity);
                if (navHeight > 0) {
                    layoutParams.bottomMargin += navHeight;
                }
            }
            // Any exception while building or adding the view makes this return false, and
            // showRedPointOrBottomNewsLayer then leaves timePassed one below the threshold.
            try {
                popupView = new NaviBottomNewsPopupView(activity);
                popupView.setLayoutParams(layoutParams);
                popupView.setPurpose(1);
                popupView.setContent(fakePushInfo.getContent(), fakePushInfo.getImg(), new NaviBottomNewsPopupView.ActionListener() {
                    @Override
                    public void onClose() {
                        // Closing sets the shown flag, so no later timer opens the popup again.
                        PopularChannelNewLocationHint.closePushPopup();
                        redPointOrNewsLayerShown = true;
                        redPointOrNewsLayerShowing = false;
                    }

                    @Override
                    public void onClick() {
                        // Stores the push doc id through CacheUtil.setForceDocId, sets the forced
                        // channel refresh flag and launches channel "-999"; unlike onClose it
                        // leaves the shown flags untouched.
                        PopularChannelNewLocationHint.closePushPopup();
                        Activity activity = currentActivityRef.get();
                        if (activity != null && !activity.isFinishing()) {
                            CacheUtil.setForceDocId(fakePushInfo.getDocId());
                            AppBaseFragment.isForceRefreshChannel = true;
                            NavibarHomeActivity.launchToChannel(activity, "-999", false);
                        }
                        // report action
                        new Report.Builder(1910).page(17).card(130).docId(fakePushInfo.getDocId()).submit();
                    }
                });
                decorView.addView(popupView);
                // The view report is sent at most once for each display of the popup.
                doViewBottomNewsLayer();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Does nothing unless the popup is attached; after removal, the report flag is reset so the
     * next display reports again.
     */
    public static void closePushPopup() {
        if (decorView != null && popupView != null) {
            decorView.removeView(popupView);
            popupView = null;
            decorView = null;
            cancelViewBottomNewsLayer();
        }
    }

    /**
     * Starts a fetch in the background unless data is already cached. fakePushInfo is filled only
     * when both the transport result and the API result succeed; otherwise it stays null and a
     * later showRedPointOrBottomNewsLayer fetches again.
     */
    public static void prepareBottomNewsLayerData() {
        if (fakePushInfo != null) {
            return;
        }
        apiOngoing = true;
        FakePushApi api = new FakePushApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof FakePushApi) {
                    FakePushApi fakePushApi = (FakePushApi) task;
                    if (fakePushApi.getResult().isSuccessful() && fakePushApi.getAPIResult().isSuccessful()) {
                        fakePushInfo = new PushInfo();
                        fakePushInfo.parse(fakePushApi.getContentResult());
                    }
                    apiOngoing = false;
                }
            }
        });
        api.setFromNewsLayer();
        api.dispatch();
    }

    public static boolean hasBottomNewsLayerReport;

    /**
     * Synchronized with cancelViewBottomNewsLayer on the flag, so report 1909 is sent once between
     * a display and the next closePushPopup; fakePushInfo must be non-null here.
     */
    public static synchronized void doViewBottomNewsLayer() {
        if (!hasBottomNewsLayerReport) {
            new Report.Builder(1909)
                    .page(17)
                    .card(130)
                    .docId(fakePushInfo.getDocId())
                    .submit();
            hasBottomNewsLayerReport = true;
        }
    }

    public static synchronized void cancelViewBottomNewsLayer() {
        hasBottomNewsLayerReport = false;
    }
}
