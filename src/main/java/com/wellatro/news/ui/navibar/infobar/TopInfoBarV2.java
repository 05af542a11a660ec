/*
 * Builds and drives a top bar that holds a search box with a frame animation, a left logo, a play
 * icon, a reward box image, a firecrackers image, a floating red-envelope view and a bottom
 * container hosting a reward web progress view. Construction inflates the layout, looks up the
 * child views, applies the skin's background and margins, and submits a report. After that, the
 * host drives it through the ITopInfoBar callbacks, and EventBus subscribers, registered only
 * while the view is attached, bring in skin, channel, player and reward changes. Task-center and
 * red-package flags decide whether the floating view or the box image shows, and love-activity
 * flags decide when the bottom container opens.
 */
package com.wellatro.news.ui.navibar.infobar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.event.ui.ExpanablePlayerExtendOrShrinkEvent;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.excitationv2.manager.RedEnvelopeResumeAndPauseLifeCycle;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.SearchBoxAnimationExperiment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.lovereward.event.LoveActivityEnableEvent;
import com.wellatro.news.ui.lovereward.event.LoveRewardJsToNativeEvent;
import com.wellatro.news.ui.lovereward.event.TaskCenterEvent;
import com.wellatro.news.ui.lovereward.presentation.rewardview.LoveRewardWebHomeView;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.event.ChangeSelectedChannelEvent;
import com.wellatro.news.ui.navibar.infobar.child.TopInfoBarLeftLogo;
import com.wellatro.news.ui.navibar.infobar.child.TopInfoBarPlayIcon;
import com.wellatro.news.ui.navibar.infobar.child.TopInfoBarSearchContainer;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class TopInfoBarV2 extends YdConstraintLayout implements ITopInfoBar {
    public Channel channel;
    public Group mGroup;
    public View rootView;
    public View marginView;
    public FrameLayout leftContainer;
    public FrameLayout rightContainer;
    public FrameLayout bottomContainer;
    public TopInfoBarSearchContainer searchContainer;
    public YdNetworkImageView loveRewardImage;
    public YdNetworkImageView firecrackersImage;
    public TopInfoBarPlayIcon topInfoBarPlayIcon;
    public SuspensionFloatView floatView;
    // Set once setBottomContainerVisibility has opened the bottom container, and never cleared
    // here. From then on updateLoveRewardVisibility uses the plain activity check instead of the
    // first-show rule.
    public boolean hasShowed;
    // Remembers whether the love activity was joinable at the last update, so the 2501 report for
    // card 6534 goes out only when this flips from false to true.
    public boolean loveRewardEnable;
    // Written by updateLoveRewardVisibility and read right after it by the LoveActivityEnableEvent
    // handler.
    public boolean bottomContainerCanShow;
    // Starts true and is cleared after the first visible-time report in onVisibleToUserOrNot, so
    // that report is sent at most once per instance.
    public boolean redEnvelopeEnable = true;
    // Non-null only while registered on the hosting lifecycle. The null check in setBoxGif keeps
    // it from being added twice.
    public RedEnvelopeResumeAndPauseLifeCycle redEnvelopeResumeAndPauseLifeCycle;
    public LoveRewardWebHomeView loveRewardWebProgressView;
    public SearchBarFrameAnimationView frameAnimationView;
    // Re-entry guard for setGroup, true only while searchContainer.setGroup runs.
    public boolean isChanging;
    public boolean onVisibleToUser;
    // Assigned by the host. init runs from the constructor, before any listener can be set, so at
    // that point changeGroupTopUI only applies the margin.
    public GroupTopbarBgChangeListener mListener;
    // Each constructor runs init, so every child field is filled before any setter or event
    // handler can use it.
    public TopInfoBarV2(Context context) {
        super(context);
        init();
    }

    public TopInfoBarV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560398, this);
        rootView = findViewById(com.google.android.material.R.id.container);
        marginView = findViewById(2131364616);
        leftContainer = findViewById(2131364385);
        rightContainer = findViewById(2131365556);
        bottomContainer = findViewById(2131362298);
        searchContainer = findViewById(2131366053);
        frameAnimationView = findViewById(2131363638);
        loveRewardImage = findViewById(2131364615);
        firecrackersImage = findViewById(2131363520);
        floatView = findViewById(2131366374);
        // The views are looked up first because setBoxGif touches floatView and the box image. The
        // web view is created before initLoveRewardView and initContainer, which both use it.
        setBoxGif(loveRewardImage);
        floatView.hideCloseButton();
        floatView.setTreatType(BottomTabType.HOME_PAGE.getValue());
        floatView.setMaxTime(300 * 1000);
        floatView.setDotPage(17);
        setFirecrackersGif(firecrackersImage);
        // Created before it has a parent; initContainer adds it to bottomContainer later, after
        // initBoxIcon has already called show on it.
        loveRewardWebProgressView = new LoveRewardWebHomeView(getContext());
        initLoveRewardView();
        initFrameAnimationView();
        changeGroupTopUI();
        initContainer();
        initFirecrackersIcon();
        dot();
    }

    // Submits action 2501 with page 17, card 6569 and activity code SXJ. A paid-package tap in
    // initBoxIcon sends 2502 with the same page, card and code.
    public final void dot() {
        new Report.Builder(2501)
                .page(17)
                .card(6569)
                .extraParams("activity_code", "SXJ")
                .submit();
    }

    // Loads the frame list from a typed array resource, sets a frame interval of 60 and a limit of
    // 2 rounds. onVisibleToUserOrNot starts and stops the animation.
    public final void initFrameAnimationView() {
        TypedArray animFrames = getResources().obtainTypedArray(2130903047);
        frameAnimationView.setLoadingImageResources(animFrames);
        frameAnimationView.setFrameInterval(60L);
        frameAnimationView.setLimitTimes(2);
    }

    /**
     * 非浅色背景时，导航栏与频道栏之间留出底部间距
     */
    public final void setMargin() {
        // The top margin is always 12dp. The bottom margin is 0 on a light background and 8dp
        // otherwise, which leaves room between the bar and the channel bar.
        int bottomMargin = SkinLoaderProvider.getInstance().isTopInfoBarLightBackground() ? 0 : DensityUtil.dp2px(8);
        final ConstraintLayout.LayoutParams rootParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
        rootView.getLayoutParams();
        rootParams.setMargins(0, DensityUtil.dp2px(12), 0, bottomMargin);
        rootView.setLayoutParams(rootParams);
    }

    public void initContainer() {
        // All three containers are emptied first, so calling this again replaces the children
        // instead of stacking duplicates.
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
        bottomContainer.removeAllViews();
        leftContainer.addView(new TopInfoBarLeftLogo(getContext()));
        // Kept in a field because setChannel and updateAudioPlayButton call it later.
        topInfoBarPlayIcon = new TopInfoBarPlayIcon(getContext());
        rightContainer.addView(topInfoBarPlayIcon);
        bottomContainer.addView(loveRewardWebProgressView);
    }

    public final void initLoveRewardView() {
        initBoxIcon();
        initProgressView();
    }

    public final void initBoxIcon() {
        loveRewardWebProgressView.show(LoveActivityInfoUtil.getHybridUrl());
        loveRewardImage.setOnClickListener(view -> {
                    // The red-package flag is checked first. When both it and the love activity
                    // apply, the tap opens the web page and the bottom container is not toggled.
                    if (UpdateFlagsUtil.getInstance().isRedPackageStart()) {
                        ExcitationFlags.getInstances().setFromAssistance(false);
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                                .url(UpdateFlagsUtil.getInstance().getRedPackageUrl(false))
                                .toolbarType("excitation")
                                .fullScreenBackBtnGone(true)
                                .title(""));
                        new Report.Builder(2502)
                                .page(17)
                                .card(6569)
                                .extraParams("activity_code", "SXJ")
                                .submit();
                    } else if (LoveActivityInfoUtil.canJoinActivity()) {
                        // Passes true when the container is not currently visible, so a tap opens
                        // a hidden container and closes a visible one.
                        setBottomContainerVisibility(bottomContainer.getVisibility() != VISIBLE);
                        new Report.Builder(2502)
                                .card(6534)
                                .page(17)
                                .submit();
                    }
                }
        );
    }

    public final void initFirecrackersIcon() {
        // Shown only when both checks pass. The click listener below is installed either way.
        if (FirecrackersActivityInfoUtil.isAllow() && FirecrackersActivityInfoUtil.canJoinActivity()) {
            firecrackersImage.setVisibility(VISIBLE);
            new Report.Builder(2501)
                    .card(6559)
                    .page(17)
                    .submit();
        } else {
            firecrackersImage.setVisibility(GONE);
        }
        firecrackersImage.setOnClickListener(view -> {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                    .url(FirecrackersActivityInfoUtil.getFirePageUrl())
                    .toolbarType("top")
                    .title(""));
            new Report.Builder(2502)
                    .card(6559)
                    .page(17)
                    .extraParams("button", "firecracker")
                    .submit();

        });
    }

    public final void initProgressView() {
        loveRewardWebProgressView.setCloseLoveRewardViewListener(new LoveRewardWebHomeView.CloseLoveRewardViewListener() {
            @Override
            public void onCloseLoveRewardView() {
                bottomContainer.setVisibility(GONE);
                // Hides the container and adds one to the stored close count, so a count of 2
                // becomes 3.
                LoveActivityInfoUtil.setCloseAmount(LoveActivityInfoUtil.getCloseAmount() + 1);
            }
        });
    }

    public final void updateLoveRewardVisibility() {
        // The cases are checked in order. A joinable activity shows the box and refreshes the
        // nodes. A red package alone shows the box but leaves loveRewardEnable as it was.
        // Otherwise the box is hidden and the flag cleared.
        if (LoveActivityInfoUtil.canJoinActivity()) {
            loveRewardImage.setVisibility(VISIBLE);
            loveRewardWebProgressView.updateNodeList();
            if (!loveRewardEnable) {
                new Report.Builder(2501)
                        .card(6534)
                        .page(17)
                        .submit();
            }
            loveRewardEnable = true;
        } else if (UpdateFlagsUtil.getInstance().isRedPackageStart()) {
            loveRewardImage.setVisibility(VISIBLE);
        } else {
            loveRewardEnable = false;
            loveRewardImage.setVisibility(GONE);
        }
        // Before the container has ever been opened, the first-show rule decides. After that, only
        // whether the activity can be joined counts.
        if (!hasShowed) {
            // 本次登陆是否第一次展示进度条
            bottomContainerCanShow = LoveActivityInfoUtil.homeInitCanShowProgress();
        } else {
            bottomContainerCanShow = LoveActivityInfoUtil.canJoinActivity();
        }
    }

    private void setBoxGif(YdNetworkImageView gifImage) {
        // When the task center is allowed, the floating view takes the place of the box image.
        // Otherwise the lifecycle observer is removed, floatView is hidden, and the box image is
        // loaded from the red-package icon or the activity box URL.
        if (UpdateFlagsUtil.getInstance().isTaskCenterAllow()) {
            // With an advertise skin this branch changes nothing, so floatView keeps whatever
            // visibility it had.
            if (!"advertise".equals(SkinLoaderProvider.getInstance().getType())) {
                floatView.setVisibility(VISIBLE);
                if (getContext() instanceof LifecycleOwner && null == redEnvelopeResumeAndPauseLifeCycle) {
                    redEnvelopeResumeAndPauseLifeCycle = new RedEnvelopeResumeAndPauseLifeCycle(getContext());
                    ((LifecycleOwner) getContext()).getLifecycle().addObserver(redEnvelopeResumeAndPauseLifeCycle);
                }
                RedEnvelopeManager.Companion.getInstance().onContinueLoading(getContext(), floatView);
            }
        } else {
            if (getContext() instanceof LifecycleOwner && null != redEnvelopeResumeAndPauseLifeCycle) {
                ((LifecycleOwner) getContext()).getLifecycle().removeObserver(redEnvelopeResumeAndPauseLifeCycle);
                redEnvelopeResumeAndPauseLifeCycle = null;
            }
            floatView.setVisibility(GONE);
            gifImage.withImageUrl(UpdateFlagsUtil.getInstance().isRedPackageStart() ? UpdateFlagsUtil.getInstance().getRpSearchBarIcon() : LoveActivityInfoUtil.getBoxImageUrl())
                    .withDirectUrl(true)
                    .withStrokeWidth(0)
                    .addListener(new RequestListener() {
                        @Override
                        public boolean onResourceReady(final Object resource, Object model, Target target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(0);        //设置循环次数
                            }
                            // Returning false lets Glide still put the loaded drawable on its
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                            return false;
                        }
                    }).build();
        }
    }

    public void setFloatViewVisibility(int visibility) {
        // VISIBLE is honoured only while the task center is allowed. Any other value, INVISIBLE
        // included, becomes GONE.
        if (visibility == VISIBLE && UpdateFlagsUtil.getInstance().isTaskCenterAllow()) {
            floatView.setVisibility(VISIBLE);
        } else {
            floatView.setVisibility(GONE);
        }
    }

    private void setFirecrackersGif(YdNetworkImageView gifImage) {
        gifImage.withImageUrl(FirecrackersActivityInfoUtil.getBoxImageUrl())
                .withDirectUrl(true)
                .withStrokeWidth(0)
                .addListener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(final Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(0);        //设置循环次数
                        }
                        // As with the box image, returning false leaves Glide's normal display of
                        // the image in place.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        return false;
                    }
                }).build();
    }

    private void setBottomContainerVisibility(boolean visibility) {
        // Opening reloads the web view, with the red-package URL taking priority over the hybrid
        // URL, and sets hasShowed. Closing only hides the container and leaves hasShowed as it is.
        if (visibility) {
            bottomContainer.setVisibility(VISIBLE);
            loveRewardWebProgressView.show(UpdateFlagsUtil.getInstance().isRedPackageStart()
                    ? UpdateFlagsUtil.getInstance().getRedPackageUrl(false) : LoveActivityInfoUtil.getHybridUrl());
            hasShowed = true;
        } else {
            bottomContainer.setVisibility(GONE);
        }
    }

    @Override
    public void init(TopInfoBar.TopInfoBarDescription topInfoBarDescription) {

    }

    @Override
    public void setGroup(Group group) {
        // A null group always gets through, while a group equal to mGroup is ignored. mGroup is
        // stored before the guard, so a nested call with the same group stops at this equality
        // check.
        if (group == null || !group.equals(mGroup)) {
            mGroup = group;
            //防止setGroup重入
            if (!isChanging) {
                isChanging = true;
                searchContainer.setGroup(group);
                isChanging = false;
            }
        }
    }

    @Override
    public void updateTextSize() {
        searchContainer.updateTextSize();
    }

    @Override
    public void setGroupTopbarBgChangeListener(GroupTopbarBgChangeListener groupTopbarBgChangeListener) {
        mListener = groupTopbarBgChangeListener;
    }

    /**
     * 可见性改变回调
     */
    @Override
    public void onVisibleToUserOrNot(boolean onVisibleToUser) {
        this.onVisibleToUser = onVisibleToUser;
        // The animation runs only when the bar is visible, the skin background is light and the
        // experiment allows it. Every other case stops it.
        if (onVisibleToUser && SkinLoaderProvider.getInstance().isTopInfoBarLightBackground() && ExperimentManager.getInstance().getExperiment(SearchBoxAnimationExperiment.class).canShowAnimation()) {
            frameAnimationView.start();
        } else {
            frameAnimationView.stop();
        }

        if (onVisibleToUser) {
            // Because redEnvelopeEnable is never set back to true in this class, a second
            // visibility change skips this report.
            if (UpdateFlagsUtil.getInstance().isTaskCenterAllow() && redEnvelopeEnable) {
                new Report.Builder(2501)
                        .page(17)
                        .card(6608)
                        .eventId("YD_O_1636614877683")
                        .submit();
                redEnvelopeEnable = false;
            }
        }
    }

    @Override
    public void fetchReHotWord() {
        searchContainer.fetchReHotWord();
    }

    public final void changeGroupTopUI() {
        // The listener gets the skin's channel-bar drawable, and the margin is recomputed for the
        // same skin.
        Drawable bgDrawable = getBGDrawable();
        if (mListener != null) {
            mListener.requestChangeGroupTopbarBg(bgDrawable);
        }
        setMargin();
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoveActivityEnableEvent event) {
        // The order matters: updateLoveRewardVisibility computes bottomContainerCanShow, which the
        // next line applies.
        updateLoveRewardVisibility();
        setBottomContainerVisibility(bottomContainerCanShow);
        // Removing the sticky event keeps it from being delivered again at the next register call.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskCenterEvent event) {
        updateLoveRewardVisibility();
        // Reapplies setBoxGif, so the floating view, the box image and the lifecycle observer
        // follow the new task-center flag.
        setBoxGif(loveRewardImage);
        EventBus.getDefault().removeStickyEvent(event);
    }

    private Drawable getBGDrawable() {
        return SkinLoaderProvider.getInstance().getNaviChannelBgDrawable();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // One subscriber on the base type sorts several event classes with instanceof. Events it
        // does not match are ignored.
        if (event instanceof SkinLoaderEvent) {
            changeGroupTopUI();
            searchContainer.updateViewStatusWithChangeSkin();
        } else if (event instanceof ExpanablePlayerExtendOrShrinkEvent) {
            // Closes the bottom container whenever the expandable player grows or shrinks.
            if (bottomContainer.getVisibility() == VISIBLE) {
                bottomContainer.setVisibility(GONE);
            }
        } else if (event instanceof ChangeSelectedChannelEvent) {
            ChangeSelectedChannelEvent event1 = (ChangeSelectedChannelEvent) event;
            // Only default-group events change the bar. The winter Olympic channel hides the left
            // logo and switches the search box theme, and any other channel restores both.
            if (event1.isDefaultGroup) {
                if (Channel.isWinterOlympic(event1.channel)) {
                    leftContainer.setVisibility(View.GONE);
                    searchContainer.setReBangTheme(true);
                } else {
                    searchContainer.setReBangTheme(false);
                    leftContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventJsToNative(LoveRewardJsToNativeEvent event) {
        // For type 3, the height is multiplied by display density and truncated, so 81 at density
        // 2.75 gives 222.75, then 222 px. Other types are only removed.
        if (event.type == 3) {    //设置高度
            int nScreenWidth = getResources().getDisplayMetrics().widthPixels;
            double height1 = event.height;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
            layoutParams.height = (int) (height1 * DensityUtil.getDensity());
            bottomContainer.setLayoutParams(layoutParams);
        }
        EventBus.getDefault().removeStickyEvent(event);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here also hands any pending sticky events to the three sticky subscribers at
        // once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering on detach stops events from reaching a view that is no longer on screen.
        // It also releases the bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        // The channel is stored even when it is null, but it is passed to the play icon only when
        // both are non-null.
        if (topInfoBarPlayIcon != null && channel != null) {
            topInfoBarPlayIcon.setChannel(channel);
        }
    }

    public void updateAudioPlayButton(boolean isPause) {
        // topInfoBarPlayIcon is assigned by initContainer during construction, so it is set before
        // any caller reaches this.
        topInfoBarPlayIcon.updateAudioPlayButton(isPause);
    }
}
