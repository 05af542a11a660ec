/*
 * Drives the home-page bottom tab: it swaps the highlighted home icon and label for a refresh icon
 * and a "刷新" label with an animated flip, and shows a fixed "10" count badge as a refresh hint.
 * EventBus handlers change the shared flags showRefreshIcon, showRefreshNotification and
 * previousState: a ScrollExceedOneScreenEvent turns the refresh icon on, a pull-to-refresh on the
 * default channel turns icon and badge off, and channel switches recompute both. A
 * NotificationTrigger runnable is posted on the UI thread five minutes after construction and
 * again each time the app goes to the background. It retries every minute until the app is in the
 * foreground and the tab can show the hint, then posts the event that shows the badge. A broadcast
 * receiver, registered while the view is attached to a window, swaps the badge background for
 * night mode.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Group;
import com.wellatro.news.event.ui.P2RStateEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.RefreshNumberHintExperiment;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.homebottom.event.ChangeSelectedChannelEvent;
import com.wellatro.news.ui.navibar.homebottom.event.PopularShowRefreshHintEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.common.event.ScrollExceedOneScreenEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.RedPointManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.news.util.activitylifecycle.appstate.IAppStateListener;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.refreshlayout.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularBottomTabView extends GroupBottomTabView implements IAppStateListener {
    /**
     * Read by getHighIconDrawable, setHighIconDrawable and setAppName; the refresh look applies
     * only when CacheUtil.isHomePageAndDefaultChannel() is also true.
     */
    public boolean showRefreshIcon; // 是否显示刷新图标
    public boolean isTabSelected = true;  // 是否选中tab
    /**
     * Icon state that updateIconAndName last animated to: true once the refresh icon is showing;
     * it starts false, matching the home icon.
     */
    public boolean previousState;
    /**
     * Set by PopularShowRefreshHintEvent and cleared by a refresh on the default channel; while it
     * is true, tab-selection changes re-show or hide the badge.
     */
    public boolean showRefreshNotification; //是否显示刷新条数
    /**
     * Shared between the delayed UI-thread task and the event handlers, which read and set its
     * hasShownNotification flag.
     */
    public NotificationTrigger notificationTrigger;

    /**
     * Re-applies the badge background for the current night-mode setting whenever the night-mode
     * assist broadcast arrives; registered in onAttachedToWindow and unregistered in
     * onDetachedFromWindow.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mUpdateCount.setBackgroundDrawable(ResourceUtil.getDrawable(getContext(),
                              NightModeConfig.getInstance().getNightMode() ?
                            R.drawable.night_new_icon : R.drawable.new_icon));
        }
    };

    public PopularBottomTabView(Context context) {
        super(context);
        init();
    }

    public PopularBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PopularBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after the superclass constructor, so each view instance creates
     * its own trigger and schedules its own first check.
     */
    public final void init() {
        initTriggerNotificationTask();  // 初始化手动trigger showRefreshNotification任务
        initAppObserver();
    }

    public final void initTriggerNotificationTask() {
        // Starts with the inverse of the current selection, so
        // currentTabAndChannelCanShowNotification() is already true from the start if the tab is
        // not selected.
        notificationTrigger = new NotificationTrigger(!isTabSelected());
    }

    public final void initAppObserver() {
        // Registering as an app-state listener is what makes onAppBackground reschedule the
        // trigger.
        AppStateObservable.getInstance().registerAsWeakReference(this);
        // 300000 ms is five minutes; the trigger then runs on the UI thread.
        ThreadUtils.postDelayed2UI(notificationTrigger, 300000L);
    }

    @Override
    public void onAppStart() {
    }

    @Override
    public void onAppBackground() {
        // Each move to the background schedules another check five minutes later; once run, the
        // trigger keeps retrying itself while the app stays in the background.
        ThreadUtils.postDelayed2UI(notificationTrigger, 300000L);
    }

    @Override
    public void onAppForeground() {
    }

    /**
     * Overridden to do nothing, so calls such as the one in onTabClick change no view on this tab.
     */
    @Override
    public void updateRedDot(int updateCount) {
        //Ignore
    }

    @Override
    public void onTabClick() {
        if (mItemData == null) {
            return;
        }
        // The Group is built only to tell RedPointManager which app red point to clear, with
        // fromId equal to id.
        Group group = new Group();
        group.name = mItemData.name;
        group.id = mItemData.groupId;
        group.fromId = group.id;
        RedPointManager.getInstance().clearRedPointForApp(group);
        updateRedDot(0);
    }

    @Override
    public boolean customRedpoint() {
        return true;
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData currentSkinData, BottomTabItemData itemData) {
        // Falls back to the bundled default home icon when either the skin data or the item data
        // is missing.
        if (itemData == null || currentSkinData == null) {
            return ResourceUtil.getDrawable(R.drawable.home_icon_default);
        }
        return currentSkinData.getDrawable(BottomTabType.HOME_PAGE);
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData currentSkinData, BottomTabItemData itemData) {
        if (itemData == null || currentSkinData == null) {
            return  ResourceUtil.getDrawable(R.drawable.home_icon_press_default);
        }
        // The refresh highlight is used only on the home page default channel with showRefreshIcon
        // set; for example, showRefreshIcon true on another channel still yields the home
        // highlight.
        return (CacheUtil.isHomePageAndDefaultChannel() && showRefreshIcon) ? currentSkinData.getTabRefreshHigh() :
                currentSkinData.getHighDrawable(BottomTabType.HOME_PAGE);
    }

    @Override
    public void setHighIconDrawable() {
        SkinHomeBottomTabData skinHomeBottomTabData = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData();
        if (mItemData != null) {
            // 节日主题下加载服务器下发的icon图片
            if (UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
                // Remote images are used only when both the theme highlight URL and the refresh
                // icon URL are present, so either state can be drawn; otherwise it falls back to
                // the skin drawable.
                if (!TextUtils.isEmpty(mItemData.themeIconHighlightUrl) && !TextUtils.isEmpty(mItemData.refreshIcon)) {
                    loadImage(mAppIconHighLight, CacheUtil.isHomePageAndDefaultChannel() && showRefreshIcon
                            ? mItemData.getRefreshIcon()
                            : mItemData.getThemeIconHighlightUrl());
                } else {
                    mAppIconHighLight.setImageDrawable(getHighIconDrawable(skinHomeBottomTabData, mItemData));
                }
                // Returns early, so the colour filter step below is skipped in festival mode.
                return;
            }
            mAppIconHighLight.setImageDrawable(getHighIconDrawable(skinHomeBottomTabData, mItemData));
            // With Jili enabled, a tab of type "mine" also returns before the colour filter step.
            if (JiliUtil.isJiliEnabled() && TextUtils.equals(mItemData.type, "mine")) {
                return;
            }
        }

        // 根据皮肤配置决定是否对高亮图标按主题色着色
        if (skinHomeBottomTabData.isHightIconShouldUseColorFilterChangeDrawableColor()) {
            mAppIconHighLight.setColorFilter(SkinLoaderProvider.getInstance().getPrimaryColor());
        } else {
            mAppIconHighLight.clearColorFilter();
        }
    }

    @Override
    public void setAppName() {
        if (mItemData == null) {
            return;
        }
        // tab已选中、当前为首页默认频道且需显示刷新图标时，名称显示为“刷新”
        String appName = isTabSelected() && CacheUtil.isHomePageAndDefaultChannel() && showRefreshIcon
                ? "刷新"
                : getAppName(mItemData);
        mAppName.setText(appName);
        // The label size is reset to 9 dip on every update, whatever text is shown.
        mAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
    }

    @Override
    public void setTabSelected(boolean isTabSelected, boolean needJump) {
        // The trigger's selection flag is updated first, so the badge check a few lines below sees
        // the new state.
        notificationTrigger.setUnSelected(!isTabSelected);  //更新tab选中状态
        super.setTabSelected(isTabSelected, needJump);
        this.isTabSelected = isTabSelected;
        setAppName();
        // The badge is only re-evaluated while a hint is pending: it shows if the tab is
        // unselected or the home default channel is current, and is hidden otherwise.
        if (showRefreshNotification) {
            if (notificationTrigger.currentTabAndChannelCanShowNotification()) {
                showRefreshNotification();
            } else {
                closeRefreshNotification();
            }
        }
    }

    /**
     * Sticky, so the latest pull-to-refresh state is delivered again when this subscriber is
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(P2RStateEvent event) {
        if (event == null) {
            return;
        }
        // 是否正在刷新
        boolean needFlipp = event.getState() == RefreshState.REFRESHING && event.isRefreshing();
        // Reacts only while the tab is selected and its highlight icon is visible; the plain icon
        // is hidden in that case.
        if (isTabSelected() && mAppIconHighLight.getVisibility() == View.VISIBLE) {
            mAppIcon.setVisibility(View.GONE);
            if (needFlipp) {
                // 首页默认频道刷新时，恢复首页图标并关闭刷新提示
                if (CacheUtil.isHomePageAndDefaultChannel()) {
                    showRefreshIcon = false;
                    showRefreshNotification = false;
                    closeRefreshNotification();
                }
                // On the default channel both flags are cleared, so this flips back to the home
                // icon; elsewhere showRefreshIcon is kept, and nothing animates if it already
                // matches previousState.
                updateIconAndName(showRefreshIcon);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollExceedOneScreenEvent event) {
        if (event == null) {
            return;
        }
        // The flag is set before animating, because the animation's end callbacks re-read
        // showRefreshIcon to choose the drawable and the label.
        showRefreshIcon = true;
        updateIconAndName(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeSelectedChannelEvent event) {
        if (event == null) {
            return;
        }
        // Only channel changes within the default group are handled here.
        if (!event.isDefaultGroup) {
            return;
        }
        // The refresh icon survives only a switch to the popular channel; for example, with
        // showRefreshIcon true, switching elsewhere animates back to the home icon while the flag
        // itself stays true.
        updateIconAndName(showRefreshIcon && event.isPopularChannel);

        //切换到热门频道且showRefreshNotification为true时显示刷新提示，否则关闭
        if (event.isPopularChannel && showRefreshNotification) {
            showRefreshNotification();
        } else {
            closeRefreshNotification();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopularShowRefreshHintEvent event) {
        if (event == null) {
            return;
        }
        // Gated by the experiment and by hasShownNotification, so each trigger run shows the badge
        // at most once; the trigger resets that flag before posting.
        if (!ExperimentManager.getInstance().getExperiment(RefreshNumberHintExperiment.class).allowShowRefreshNotification()) {
            return;
        }
        if (notificationTrigger.hasShownNotification) {
            return;
        }
        showRefreshNotification = true;
        notificationTrigger.hasShownNotification = true;
        showRefreshNotification();
    }

    /**
     * 在首页图标和刷新图标之间切换，状态变化时才执行动画
     */
    public final void updateIconAndName(boolean refresh) {
        // Does nothing when the requested state matches the last one, so repeated events do not
        // replay the animation.
        if (previousState == refresh) {
            return;
        }
        // Because previousState differs from refresh at this point, a true previousState means the
        // icon is going back to the home icon.
        if (previousState) {
            hideRefreshAndShowHomepage();
        } else {
            showRefreshAndhideHomepage();
        }
        // Recorded right away, not when the animation ends, so a second call during the animation
        // is compared against the target state.
        previousState = refresh;
    }

    // 首页图标切换为刷新图标
    public final void showRefreshAndhideHomepage() {
        // Three phases run in sequence for 200 + 100 + 300 = 600 ms: grow to 1.1, shrink to 0.7
        // while fading to 0.6, then spin from -180 degrees back to full size and opacity. The
        // drawable is swapped at the end of phase 2, while the icon is small and faded, and the
        // label is swapped after phase 3.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(hideHomepageAnimationPhase1(null),
                hideHomepageAnimationPhase2(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        setHighIconDrawable();
                    }
                }),
                hideHomepageAnimationPhase3(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        setAppName();
                    }
                }));
        set.start();
    }

    /**
     * The listener, when given, is attached to the whole set, so it fires once after both scale
     * animations end.
     */
    public final Animator hideHomepageAnimationPhase1(AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        if (listener != null) {
            set.addListener(listener);
        }
        ObjectAnimator animX = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 1.0f, 1.1f);
        animX.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 1.0f, 1.1f);
        animX.setInterpolator(new AccelerateInterpolator());
        set.playTogether(animX, animY);
        return set;
    }

    public final Animator hideHomepageAnimationPhase2(AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        if (listener != null) {
            set.addListener(listener);
        }
        ObjectAnimator animX = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 1.1f, 0.7f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 1.1f, 0.7f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mAppIconHighLight, "alpha", 1.0f, 0.6f);
        animAlpha.setInterpolator(new LinearInterpolator());
        set.playTogether(animX, animY, animAlpha);
        return set;
    }

    /**
     * This is the only phase with rotation; it ends at 0 degrees, so the icon is left upright.
     */
    public final Animator hideHomepageAnimationPhase3(AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        if (listener != null) {
            set.addListener(listener);
        }
        ObjectAnimator animX = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 0.7f, 1f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 0.7f, 1f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mAppIconHighLight, "alpha", 0.6f, 1f);
        animAlpha.setInterpolator(new LinearInterpolator());
        ObjectAnimator animRotate = ObjectAnimator.ofFloat(mAppIconHighLight, "rotation", -180f, 0f);
        animRotate.setInterpolator(new AccelerateInterpolator());
        set.playTogether(animX, animY, animAlpha, animRotate);
        return set;
    }

    // 刷新图标切换回首页图标
    public final void hideRefreshAndShowHomepage() {
        // Two phases run for 100 + 200 = 300 ms: shrink, fade and rotate to -90 degrees, then grow
        // and fade back in. Rotation is reset to 0 at the end of phase 1, together with the
        // drawable swap, because phase 2 does not animate rotation.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(hideRefreshAndShowHomepagePhase1(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                mAppIconHighLight.setRotation(0f);
                setHighIconDrawable();
            }
        }), hideRefreshAndShowHomepagePhase2(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                setAppName();
            }
        }));
        set.start();
    }

    public final Animator hideRefreshAndShowHomepagePhase1(AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        if (listener != null) {
            set.addListener(listener);
        }
        ObjectAnimator animX = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 1.0f, 0.7f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 1.0f, 0.7f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mAppIconHighLight, "alpha", 1.0f, 0.6f);
        animAlpha.setInterpolator(new LinearInterpolator());
        ObjectAnimator animRotate = ObjectAnimator.ofFloat(mAppIconHighLight, "rotation", 0f, -90f);
        animRotate.setInterpolator(new AccelerateInterpolator());
        set.playTogether(animX, animY, animAlpha, animRotate);
        return set;
    }

    public final Animator hideRefreshAndShowHomepagePhase2(AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        if (listener != null) {
            set.addListener(listener);
        }
        ObjectAnimator animX = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 0.7f, 1f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 0.7f, 1f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mAppIconHighLight, "alpha", 0.6f, 1f);
        animAlpha.setInterpolator(new LinearInterpolator());
        set.playTogether(animX, animY, animAlpha);
        return set;
    }

    /**
     * Shows the badge with constant text rather than a real count; showing and closing only toggle
     * its visibility.
     */
    @SuppressLint("SetTextI18n")
    public final void showRefreshNotification() {
        mUpdateCount.setText("10");  //固定显示的提示数字
        mUpdateCount.setVisibility(View.VISIBLE);
    }

    public final void closeRefreshNotification() {
        mUpdateCount.setVisibility(View.GONE);
    }

    @Override
    @LayoutRes
    public int getLayout() {
        return R.layout.bottom_home_tab;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mAppName.getLayoutParams();
        // Puts the label 2 dp right of the left edge of a 37 dp area centred on the tab; for
        // example, a 360 px tab at 3 px per dp gives 180 - 111/2 + 6 = 180 - 55 + 6 = 131 px.
        marginLayoutParams.leftMargin = params.width / 2 - DensityUtil.dp2px(37f) / 2 + DensityUtil.dp2px(2f);
        mAppName.setLayoutParams(marginLayoutParams);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerNightModeChangeEvent();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detach, mirroring registration after the superclass
        // attach.
        unregisterNightModeChangeEvent();
        super.onDetachedFromWindow();
    }

    public final void registerNightModeChangeEvent() {
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), receiver);
    }

    public final void unregisterNightModeChangeEvent() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), receiver);
    }

    /* 以下是关于如何处理提示刷新条数 */

    /**
     * app启动或退到后台5分钟后执行：app在前台且(tab未选中或当前为首页默认频道)时发送刷新提示事件，
     * 否则1分钟后重试
     */
    public static class NotificationTrigger implements Runnable {
        /**
         * unSelected mirrors whether the tab is not selected; hasShownNotification is reset on
         * each successful run and set by the view once the badge is shown.
         */
        public boolean unSelected;
        public boolean hasShownNotification;

        public NotificationTrigger(boolean unSelect) {
            setUnSelected(unSelect);
        }

        public void setUnSelected(boolean unSelected) {
            this.unSelected = unSelected;
        }

        public boolean currentTabAndChannelCanShowNotification() {
            return unSelected || CacheUtil.isHomePageAndDefaultChannel();
        }

        @Override
        public void run() {
            // Retries every 60000 ms (one minute) while the app is in the background, or while the
            // tab is selected on a non-default channel; the retry chain ends once the event is
            // posted.
            if (AppStateObservable.getInstance().isBackground()
                || !currentTabAndChannelCanShowNotification()) {
                ThreadUtils.postDelayed2UI(this, 60000L);
            } else {
                // Cleared before posting so that the view's handler, which checks this flag, shows
                // the badge for this run.
                hasShownNotification = false;
                EventBus.getDefault().post(new PopularShowRefreshHintEvent());
            }
        }
    }
}
