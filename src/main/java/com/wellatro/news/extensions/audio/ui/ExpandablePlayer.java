/*
 * A collapsible mini audio player bar. It shows a round cover image that spins while audio plays.
 * Tapping the bar widens it, through a ValueAnimator, into a row with a title and play/pause, next
 * and power-off buttons, and it narrows again on its own. Outside code drives it through
 * showLoading, showPlaying, showPause and showNothing, which set mStatus (1 nothing, 2 loading, 3
 * playing, 4 paused) and replace the status view at child index 1 of mRoot. Button clicks go back
 * out through AudioControlCallback. Auto-shrinking is shared by a java.util.Timer task from
 * autoShrinkPlayerInternal and a delayed UI runnable chain in shrinkPlayerAuto that compares
 * mLastActionTime with mLastExtendTime.
 */
package com.wellatro.news.extensions.audio.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jalrelia.wellatro.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.event.ui.ExpanablePlayerExtendOrShrinkEvent;
import com.wellatro.news.extensions.audio.event.ExpandableVisibleEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpandablePlayer extends YdFrameLayout implements View.OnClickListener {
    public static final String LOCAL_PATH = StorageUtil.getImageCachePath() + File.separator + "static_image" + File.separator + "expandable_player_cover";
    public final String TAG = ExpandablePlayer.class.getSimpleName();
    public final String CLICK_ON_MINI_PLAYER = "clickOnMiniPlayer";
    /**
     * Delay in ms before the shrinkPlayerAuto runnable first checks whether to shrink; any
     * remaining wait is also worked out from this value.
     */
    public final long INTERVAL = 5000L;
    /**
     * Margin in ms used by actionAfterExtend: an action counts as new only if it is more than 100
     * ms after mLastExtendTime, so the click that caused the extend is not counted.
     */
    public final long ERROR = 100L;

    //UI components.
    public ExpandablePlayer mPlayer;
    public ImageView mControlPlay;
    public ImageView mControlPause;
    public ImageView mNext;
    public ImageView mPowerOff;
    public TextView mTitle;

    /**
     * Shown and hidden together with the control buttons in setControlButtonStatus.
     */
    public View mPlaceHolderOnLeft;

    /**
     * Container that takes the current status view (loading spinner or cover) at child index 1;
     * the width of its parent's parent becomes mContentMaxWidth.
     */
    public LinearLayout mRoot;

    //Data.
    public String mBelongsToDocId;
    public String mRid;
    public String mImageUrl;
    public String mTitleString;
    // normal: extented= false status=1
    // loading:extented = no matter. status=2
    // playable1: extended = no matter. status=3  means is playing.
    // playable2: extended = no matter. status=4 means is pause.
    public int mStatus;
    /**
     * Set only through setCallback, which ignores null; the button handlers call it without a null
     * check, so it must be set before any button is clicked.
     */
    public AudioControlCallback mCallback;
    /**
     * Cached 48dp square params from getParams, reused for every status view added to mRoot.
     */
    public LinearLayout.LayoutParams mParams;
    // The timestamp of last action(click button).
    public volatile  long mLastActionTime;
    // The timestamp of last extend.
    public volatile  long mLastExtendTime;
    /**
     * True while a shrinkPlayerAuto runnable chain is pending, so extendPlayerInternal does not
     * start a second chain beside it.
     */
    public volatile  boolean mIsShrinkRunnableRunning;


    /**
     * Set true by extendPlayerInternal and false by shrinkPlayerInternal and showNothing; the show
     * methods branch on it to choose between refreshing buttons and rebuilding the cover.
     */
    public boolean mExtented;
    public final Context mContext;
    /**
     * Collapsed width, read lazily from mPlayer's measured width on the first extend; it stays 0
     * until then.
     */
    public int mContentMinWidth;
    /**
     * Width of the fully extended bar; it is the end value of the extend animator and the start
     * value of the shrink animator.
     */
    public int mContentMaxWidth;


    /**
     * Each flag is true only between its animator's start and end callbacks; showPlaying reads
     * isRightToLeftAnimationRun to leave the buttons alone while extending.
     */
    public boolean isRightToLeftAnimationRun;
    public boolean isLeftToRightAnimationRun;

    public ImageView mAudioStatusView;
    /**
     * Endless 10 s spin of the cover, rebuilt in intiAnimationOfCoverImage for each new cover
     * view; null until the first cover is shown.
     */
    public ObjectAnimator rotateAnimation;
    /**
     * Play position saved by stopCoverImageAnimation so that a restart resumes at the same angle;
     * reset to 0 for a new status view or the next track.
     */
    public  long currentAnimationPlayTime;


    /**
     * Timer and task used by autoShrinkPlayerInternal; bakeTimerTask cancels both.
     */
    public Timer timer;
    public TimerTask timerTask;

    /**
     * When false, the shrinkPlayerAuto runnable skips shrinking but still ends its chain; the
     * Timer path in autoShrinkPlayerInternal does not read it.
     */
    public boolean canShirk = true;//是否可以收纳  默认为可以收纳

    /**
     * Re-tints the buttons whenever the night-mode broadcast arrives; registered on attach and
     * unregistered on detach.
     */
    public final BroadcastReceiver nightmodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setButtonColor();
        }
    };

    //广告相关
    public YdNetworkImageView mAdImageView;
    /**
     * Expiry in server-time ms; the extend listener shows the ad image only while the converted
     * current time is not past it.
     */
    public long mAdImageShownExpiredTimeStamp;
    /**
     * A second gate for showing the ad: even before expiry the ad image stays hidden unless this
     * is true.
     */
    public boolean mAdImageLoadSuccess;

    /**
     * Listener for the extend animator. At start it decides whether the ad image appears, and it
     * sends an ad report each time the image is made visible.
     */
    public final Animator.AnimatorListener fromRightToLeftAnimation2 = new AnimatorListenerAdapter() {
        public void onAnimationEnd(final Animator animation) {
            super.onAnimationEnd(animation);
            isRightToLeftAnimationRun = false;
        }

        public void onAnimationStart(final Animator animation) {
            super.onAnimationStart(animation);
            isRightToLeftAnimationRun = true;
            // Current time is converted to server time before comparing, so the expiry is judged
            // on the server clock.
            boolean expired = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()) > mAdImageShownExpiredTimeStamp ? true: false;
            if(expired) {
                mAdImageView.setVisibility(GONE);
            } else {
                if(mAdImageLoadSuccess) {
                    mAdImageView.setVisibility(VISIBLE);
                    sendOfflineEventForAd();
                }
            }
        }
    };

    /**
     * Extend animator that runs from mContentMinWidth to mContentMaxWidth; built lazily and
     * rebuilt after a configuration change.
     */
    public Animator animationScrollLeft2;
    /**
     * Listener for the shrink animator; the ad image is hidden only when the shrink finishes, so
     * it stays visible while the bar narrows.
     */
    public final Animator.AnimatorListener fromLeftToRightAnimation2 = new AnimatorListenerAdapter() {
        public void onAnimationEnd(final Animator animation) {
            super.onAnimationEnd(animation);
            isLeftToRightAnimationRun = false;
            mAdImageView.setVisibility(GONE);
        }

        public void onAnimationStart(final Animator animation) {
            super.onAnimationStart(animation);
            isLeftToRightAnimationRun = true;
        }
    };
    /**
     * Shrink animator that runs from mContentMaxWidth back to mContentMinWidth.
     */
    public Animator animationScrollRight2;

    /**
     * Player status listener in which only onSoundSwitch changes state; every other callback is
     * empty, and onError returns false.
     */
    public final IXmPlayerStatusListener iXmPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayPause() {
        }

        @Override
        public void onPlayStop() {
        }

        @Override
        public void onSoundPlayComplete() {
        }

        @Override
        public void onSoundPrepared() {
        }

        @Override
        public void onSoundSwitch(PlayableModel playableModel, PlayableModel curPlayableModel) {
            // The cast assumes the current model is a Track. The null check covers a switch to no
            // item. Only the title view changes here; the new cover URL is used the next time a
            // cover view is built.
            Track track = (Track) curPlayableModel;
            if (track != null) {
                mTitleString = track.getTrackTitle();
                mImageUrl = track.getCoverUrlSmall();
                mTitle.setText(mTitleString);
            }
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBufferingStop() {
        }

        @Override
        public void onBufferProgress(int percent) {
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
        }

        @Override
        public boolean onError(XmPlayerException e) {
            return false;
        }
    };

    /**
     * Called from onFinishInflate, so it runs once after the child views exist. The maximum width
     * is left to a layout listener because widths are 0 before the first layout.
     */
    public final void init() {
        mRoot = (LinearLayout) findViewById(R.id.root_layout);
        mPlayer = (ExpandablePlayer) findViewById(R.id.expandable_player);
        mTitle = (TextView) findViewById(R.id.title);
        mControlPlay = (ImageView) findViewById(R.id.play);
        mControlPause = (ImageView) findViewById(R.id.pause);
        mNext = (ImageView) findViewById(R.id.next);
        mPowerOff = (ImageView) findViewById(R.id.power_off);
        mAdImageView = findViewById(R.id.ad_image_view);
        if (mAdImageView != null) {
            mAdImageView.withStrokeWidth(0);
        }
        mPlaceHolderOnLeft = findViewById(R.id.place_holder_on_left);
        // A tap anywhere on the bar toggles between extended and collapsed through ExpandListener.
        mPlayer.setOnClickListener(new ExpandListener());
        // Runs after the first layout pass, when the ancestor width is known, and then removes
        // itself so that it only runs once. It falls back to the screen width when there is no
        // grandparent.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(null != mRoot.getParent()){
                    mContentMaxWidth =  mRoot.getParent().getParent() == null ? DensityUtil.getScreenWidth() : ((ViewGroup)mRoot.getParent().getParent()).getWidth();
                } else {
                    mContentMaxWidth = DensityUtil.getScreenWidth();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        mContentMaxWidth = mContentMaxWidth - (DensityUtil.dp2px(0) + DensityUtil.dp2px(0));
        // All six clickable children route to this view's onClick, which dispatches by view id.
        ClickUtil.setClickListener(mControlPause, this);
        ClickUtil.setClickListener(mControlPlay, this);
        ClickUtil.setClickListener(mNext, this);
        ClickUtil.setClickListener(mPowerOff, this);
        ClickUtil.setClickListener(mTitle, this);
        ClickUtil.setClickListener(mAdImageView, this);
        setButtonColor();
        XimaPlayerHelper.getInstance().addPlayerStatusListener(iXmPlayerStatusListener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so events arrive only
        // while the view is attached.
        EventBus.getDefault().register(this);
        NMAssistBroadcastUtil.registerNMAssistBroadcast(mContext, nightmodeReceiver);
        // The cover spin is cancelled on detach, so it is restarted here if audio was playing
        // (status 3) when the view came back.
        if (mStatus == 3) {
            startCoverImageAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        XimaPlayerHelper.getInstance().removePlayerStatusListener(iXmPlayerStatusListener);
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(mContext, nightmodeReceiver);
        // Cancels only a running spin, after saving its play time so that the next start resumes
        // from there.
        if (rotateAnimation != null && rotateAnimation.isStarted()) {
            stopCoverImageAnimation();
        }
    }

    /**
     * Handles two event types. A configuration change re-measures and rebuilds the animators; a
     * visibility event shows or hides the bar depending on status and the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IBaseEvent event) {
        if (event instanceof ConfigurationChangedEvent) {
            // Collapses first, so the old animators finish with the old widths. The maximum then
            // becomes the screen width and both animators are rebuilt with the new values.
            if (mExtented) {
                shrinkPlayerInternal();
            }
            mContentMaxWidth = DensityUtil.getScreenWidth();
            mContentMaxWidth = mContentMaxWidth - (DensityUtil.dp2px(0) + DensityUtil.dp2px(0));
            initAnimationScrollLeft2();
            initAnimationScrollRight2();
        } else if (event instanceof ExpandableVisibleEvent) {
            // do not show when no player
            if (mStatus == 1) {
                return;
            }

            ExpandableVisibleEvent expandableVisibleEvent = (ExpandableVisibleEvent) event;
            // do not show when pause except in fm
            if (mStatus == 4) {
                if (!expandableVisibleEvent.mIsFMTab) {
                    bakeTimerTask();
                    if (mExtented) {
                        shrinkPlayerInternal();
                    }
                }
                setVisibility(expandableVisibleEvent.mIsFMTab ? View.VISIBLE : View.GONE);
            } else {
                setVisibility(expandableVisibleEvent.mIsProfileTab ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Cancels the pending task and the timer, and sets the timer to null so that
     * autoShrinkPlayerInternal creates a fresh one, since a cancelled Timer cannot schedule again.
     */
    private void bakeTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Tints all four buttons with the same colour: the night colour when night mode is on,
     * otherwise the available colour.
     */
    public final void setButtonColor() {
        mControlPlay.setImageDrawable(ColorUtil.tintDrawable(R.drawable.audio_play, getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.small_channel_bar_title_color_night : R.color.status_available)));
        mControlPause.setImageDrawable(ColorUtil.tintDrawable(R.drawable.audio_pause, getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.small_channel_bar_title_color_night : R.color.status_available)));
        mNext.setImageDrawable(ColorUtil.tintDrawable(R.drawable.item_next, getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.small_channel_bar_title_color_night : R.color.status_available)));
        mPowerOff.setImageDrawable(ColorUtil.tintDrawable(R.drawable.close_player, getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.small_channel_bar_title_color_night : R.color.status_available)));
    }


    /**
     * true shows the extended controls and false hides them all. Exactly one of play and pause is
     * shown: play when paused (status 4), otherwise pause, so loading (status 2) also shows pause.
     */
    private void setControlButtonStatus(final boolean status) {
        mTitle.setVisibility(status ? VISIBLE : GONE);
        if (status) {
            if (mStatus == 4) {
                mControlPlay.setVisibility(VISIBLE);
                mControlPause.setVisibility(GONE);
            } else {
                mControlPause.setVisibility(VISIBLE);
                mControlPlay.setVisibility(GONE);
            }
        } else {
            mControlPause.setVisibility(GONE);
            mControlPlay.setVisibility(GONE);
        }
        mNext.setVisibility(status ? VISIBLE : GONE);
        mPowerOff.setVisibility(status ? VISIBLE : GONE);
        mPlaceHolderOnLeft.setVisibility(status ? VISIBLE : GONE);
    }


    /**
     * Has side effects when offline: it shows the network prompt and asks the callback to pause
     * before returning false.
     */
    public final boolean isNetworkAvailable() {

        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showAudioNetworkPrompt();
            mCallback.pause();
            return false;
        }
        return true;
    }

    /**
     * Acts only while playing (status 3). It swaps the buttons but leaves mStatus at 3 until
     * outside code calls showPause.
     */
    public final void onPauseBtnClicked() {
        mLastActionTime = now();
        if (mStatus == 3) { // is playing status. switch to pause.
            mCallback.pause();
            mControlPause.setVisibility(GONE);
            mControlPlay.setVisibility(VISIBLE);
            // Restarts the 5 s shrink timer, so the bar stays open for 5 s after each button
            // press.
            autoShrinkPlayerInternal();
            YdReportHelper.reportAudioEventEntry(102, 41, 0, null);
            ReportProxy.logEvent(mContext, CLICK_ON_MINI_PLAYER, "pause");
        }
    }

    public final void onPlayBtnClicked() {
        mLastActionTime = now();
        // The network check runs first, so an offline click shows the prompt and calls pause even
        // when the player was not paused.
        if (isNetworkAvailable() && mStatus == 4) { // is pausing status. switch to play.
            mCallback.play();
            mControlPlay.setVisibility(GONE);
            mControlPause.setVisibility(VISIBLE);
            autoShrinkPlayerInternal();
            YdReportHelper.reportAudioEventEntry(103, 41, 0, null);
            ReportProxy.logEvent(mContext, CLICK_ON_MINI_PLAYER, "play");
        }
    }

    public final void onNextBtnClicked() {
        mLastActionTime = now();
        if (isNetworkAvailable()) {
            CustomizedToastUtil.showNotWifiNetworkPrompt();
            // playNext returns false when there is nothing after the current item, in which case
            // the last-item toast is shown and the buttons are left unchanged.
            if (mCallback.playNext()) {
                // A new track starts its cover spin from 0°.
                currentAnimationPlayTime = 0;
                mControlPlay.setVisibility(GONE);
                mControlPause.setVisibility(VISIBLE);
                autoShrinkPlayerInternal();
            } else {
                CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.audio_last_toast), false);
            }
        }
        // The report and log run whether or not the network was available or a next item existed.
        YdReportHelper.reportAudioEventEntry(104, 41, 0, null);
        ReportProxy.logEvent(mContext, CLICK_ON_MINI_PLAYER, "next");
    }

    /**
     * Collapses the bar, clears any view animation and hands the stop to the callback; no local
     * state is reset here.
     */
    public final void onPowerOffBtnClicked() {
        mLastActionTime = now();
        shrinkPlayerInternal();
        clearAnimation();
        mCallback.powerOff();
        YdReportHelper.reportAudioEventEntry(106, 41, 0, null);
        ReportProxy.logEvent(mContext, CLICK_ON_MINI_PLAYER, "powerOff");
    }

    public final void onTitleClicked() {
        mLastActionTime = now();
        mCallback.clickPlayableModel();
    }

    @Override
    public void onClick(View v) {
        // Play params are cleared before every click, including clicks on the ad image.
        XimaPlayerHelper.getInstance().setXimaPlayParams(null);

        switch (v.getId()) {
            case R.id.play:
                onPlayBtnClicked();
                break;
            case R.id.pause:
                onPauseBtnClicked();
                break;
            case R.id.power_off:
                onPowerOffBtnClicked();
                break;
            case R.id.title:
                onTitleClicked();
                break;
            case R.id.next:
                onNextBtnClicked();
                break;
            case R.id.ad_image_view:
                // An ad click reuses the title's click listener through callOnClick, so it ends in
                // onTitleClicked.
                mTitle.callOnClick();
                break;
            default:
                break;
        }
    }

    /**
     * Works only while extended. It replaces any pending task with a new 5 s one; that task runs
     * on the Timer thread, posts the shrink to the UI thread, and then cancels and clears the
     * timer.
     */
    public final void autoShrinkPlayerInternal() {
        if (mExtented) {
            if (timer == null) {
                timer = new Timer();
            }
            //reset timer
            if (null != timerTask) {
                timerTask.cancel();
            }
            timerTask= new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.post2UI(new Runnable() {
                        @Override
                        public void run() {
                            shrinkPlayer();
                            //turn off timer
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    });
                }
            };
            // schedule throws if the timer or task has been cancelled; the exception is printed
            // and no shrink is scheduled for this call.
            try {
                //five seconds
                timer.schedule(timerTask, 5000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Ignored while the extend animation runs, in which case mExtented stays true. The shrink
     * animator is built lazily on the first call.
     */
    public final void shrinkPlayerInternal() {
        if (animationScrollLeft2 != null && animationScrollLeft2.isRunning()) return;
        mExtented = false;
        if (animationScrollRight2 == null) {
            initAnimationScrollRight2();
        }
        animationScrollRight2.start();
    }

    /**
     * Ignored while the shrink animation runs. On the first call it measures the maximum width and
     * builds the animator. It then records mLastExtendTime, starts a shrink chain if none is
     * pending, marks the bar extended and arms the timer.
     */
    public final void extendPlayerInternal() {
        if (animationScrollRight2 != null && animationScrollRight2.isRunning()) return;
        if (animationScrollLeft2 == null) {
            if(null !=  mRoot.getParent()){
                mContentMaxWidth =  mRoot.getParent().getParent() == null ? DensityUtil.getScreenWidth() : ((ViewGroup)mRoot.getParent().getParent()).getWidth();
            } else {
                mContentMaxWidth = DensityUtil.getScreenWidth();
            }
            initAnimationScrollLeft2();
        }
        animationScrollLeft2.start();

        if (!mIsShrinkRunnableRunning) {
            mLastExtendTime = mLastActionTime;
            shrinkPlayerAuto(INTERVAL);
        }

        mExtented = true;
        autoShrinkPlayerInternal();
    }

    public final void initAnimationScrollLeft2() {
        animationScrollLeft2 = getAnimator(mContentMinWidth, mContentMaxWidth, fromRightToLeftAnimation2, true);
    }

    public final void initAnimationScrollRight2() {
        animationScrollRight2 = getAnimator(mContentMaxWidth, mContentMinWidth, fromLeftToRightAnimation2, false);
    }

    /**
     * 500 ms animator. The width is worked out from the interpolated fraction, not from the
     * animated value. Extending with max 1000 and min 150: fraction 0.3 gives 300 > 150, so width
     * is 300 and controls are shown; fraction 0.1 gives 100, which is clamped to 150 with controls
     * hidden.
     */
    public final Animator getAnimator(final int startValue, final int endValue, Animator.AnimatorListener listener, final boolean scrollOut) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        //set duration to 500 ms
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Extending scales endValue up from 0; shrinking scales startValue down to 0. Both
                // are clamped at mContentMinWidth below.
                int moveDistance = (int) (scrollOut ? endValue * fraction : startValue * (1.0f - fraction));
                if (moveDistance > mContentMinWidth) {
                    mPlayer.getLayoutParams().width = moveDistance;
                    setControlButtonStatus(true);
                } else {
                    mPlayer.getLayoutParams().width = mContentMinWidth;
                    setControlButtonStatus(false);
                }
                mPlayer.requestLayout();
            }
        });
        animator.addListener(listener);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * Wall-clock ms; the shrink timing compares values taken only from this method.
     */
    public final long now() {
        return System.currentTimeMillis();
    }

    /**
     * Example: extend at 10000. An action at 10050 gives false because it is within ERROR; an
     * action at 12000 gives true.
     */
    public final boolean actionAfterExtend() {
        return mLastActionTime > (mLastExtendTime + ERROR);
    }

    /**
     * Example: extend at t=0 and a click at 3000. At 5000 actionAfterExtend is true, so
     * mLastExtendTime becomes 3000 and the wait is 5000-(5000-3000)=3000. At 8000 there has been
     * no new action, so the bar shrinks and the chain ends.
     */
    public final void shrinkPlayerAuto(final long sleepTime) {
        // Integer division logs whole seconds, so 3000 ms shows as 3.
        Log.d(TAG, "sleepTime will be " + (sleepTime / 1000));
        mIsShrinkRunnableRunning = true;

        // Delay the shrinking task.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (actionAfterExtend()) {
                    Log.d(TAG, "actionAfterExtend, " + (now() - mLastActionTime) / 1000);
                    mLastExtendTime = mLastActionTime;
                    // Shrink it after the rest of the interval.
                    shrinkPlayerAuto(INTERVAL - (now() -  mLastActionTime));
                } else {
                    if (canShirk) {
                        shrinkPlayer();
                    }
                    mIsShrinkRunnableRunning = false;
                }
            }
        }, sleepTime);
    }

    /**
     * 48dp square, centred and without margins; built once and shared by every status view.
     */
    private LinearLayout.LayoutParams getParams() {
        if (mParams != null) {
            return mParams;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(48), DensityUtil.dp2px(48));
        params.gravity = Gravity.CENTER;
        params.rightMargin = 0;
        params.bottomMargin = 0;
        params.topMargin = 0;
        params.leftMargin = 0;
        mParams = params;

        return params;
    }

    /**
     * Cancels the spin, detaches the current status view and resets the saved play time, so the
     * next cover starts from 0°.
     */
    public final void removeOldStatus() {
        if (mAudioStatusView != null) {
            mAudioStatusView.setAnimation(null);
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            mRoot.removeView(mAudioStatusView);
            mAudioStatusView = null;
        }

        currentAnimationPlayTime = 0;
    }

    /**
     * Sets status 2 and shows an endless 1.5 s linear view rotation around the centre. When
     * extended, only the old view is removed and the bar's visibility is left as it is; otherwise
     * removeOldStatus runs and the bar is made visible.
     */
    public void showLoading() {
        mStatus = 2;
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1500);
        if (mExtented) {
            mRoot.removeView(mAudioStatusView);
        } else {
            removeOldStatus();
            mPlayer.setVisibility(View.VISIBLE);
        }
        mAudioStatusView = new ImageView(this.mContext);
        mAudioStatusView.setId(R.id.audio_status);
        // Clearing the name makes needSetNetworkImageView return true on the next showPlaying or
        // showPause, so the spinner is replaced by a cover.
        coverImageFileName = null;

        setBackgroundResource(mAudioStatusView, R.drawable.audio_loading);

        // Index 1 places the status view second in mRoot.
        mRoot.addView(mAudioStatusView, 1, getParams());
        mAudioStatusView.startAnimation(rotateAnimation);
    }

    /**
     * Stores the item and sets status 4. The bar is hidden when there is neither image nor title,
     * or when the helper reports power-off.
     */
    public void showPause(final String belongsToDocId, final String image, final String titleString, String rid) {
        this.mImageUrl = image;
        this.mTitleString = titleString;
        this.mBelongsToDocId = belongsToDocId;
        this.mRid = rid;
        mStatus = 4;

        if (mImageUrl == null && mTitleString == null) {
            //当加载的数据不存在的时候不展示播放器
            showNothing();
            return;
        } else if (  XimaPlayerHelper.getInstance().getPowerOff()) {
            showNothing();
            return;
        }

        // When extended, only the buttons are refreshed (play shows, since status is 4) and the
        // cover is left alone. When collapsed, an unchanged cover is just kept visible with its
        // spin frozen; otherwise the title is set and the cover rebuilt.
        if (mExtented) {
            setControlButtonStatus(true);

        }else {
            if(!needSetNetworkImageView(mAudioStatusView, mImageUrl)) {
                if (mPlayer.getVisibility() == View.GONE) {
                    mPlayer.setVisibility(View.VISIBLE);
                }
                stopCoverImageAnimation();
                return;
            }
            mTitle.setText(mTitleString);
            showCoverImageView();
        }
        stopCoverImageAnimation();

    }

    /**
     * Sets status 3 and always updates the title text. In landscape the whole bar is hidden
     * instead.
     */
    public void showPlaying(final String belongsToDocId, final String image, final String title, String rid, AudioCard.AdInfo AdInfo) {
        this.mImageUrl = image;
        this.mTitleString = title;
        this.mBelongsToDocId = belongsToDocId;
        this.mRid = rid;
        mTitle.setText(title);
        mStatus = 3;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showNothing();
            return;
        }

        if (mPlayer.getVisibility() == GONE) {
            mPlayer.setVisibility(View.VISIBLE);
        }

        // Rebuilds the cover only when the image changed or there is no cover view yet.
        if(needSetNetworkImageView(mAudioStatusView, mImageUrl)) {
            showCoverImageView();
        }

        //展开动画执行过程中不改变按钮状态
        if (mExtented && !isRightToLeftAnimationRun) {
            setControlButtonStatus(true);
        }
        // Resumes the spin from the saved play time, or from 0° for a new cover.
        startCoverImageAnimation();
    }

    /**
     * Returns true when there is no ImageView yet, for example when currentView is null, and false
     * when offline so the old cover stays. It also returns false when the cache file name for the
     * URL equals the one recorded for the current cover; any other case returns true.
     */
    public final boolean needSetNetworkImageView(View currentView, String mCurrentImagePath) {
        if(!(currentView instanceof ImageView)) {
            return true;
        }
        if(!NewNetworkUtil.isNetworkAvailable()) {
            return false;
        }
        String imageUrlToShow = StorageUtil.getCacheFileName(mCurrentImagePath, 3, null);
        if(TextUtils.equals(imageUrlToShow, coverImageFileName)) {
            return false;
        }
        return true;
    }

    /**
     * Linear, endless and restarting, one turn per 10 s. It targets whatever mAudioStatusView is
     * now, so it must run after initCoverImage creates the new view.
     */
    public final void intiAnimationOfCoverImage() {
        rotateAnimation = ObjectAnimator.ofFloat(mAudioStatusView, "rotation", 0f, 360f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimation.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimation.setDuration(10000);
    }

    /**
     * mAudioStatusView：新建一个带有装饰背景的图像并加载封面
     */
    public final void initCoverImage() {
        mAudioStatusView = new ImageView(this.mContext);
        mAudioStatusView.setId(R.id.audio_status);
        setBackgroundResource(mAudioStatusView, R.drawable.audio_player_background);

        // This name is what needSetNetworkImageView later compares against to decide whether the
        // cover needs rebuilding.
        coverImageFileName = StorageUtil.getCacheFileName(mImageUrl, 3, null);
        if(null == mImageUrl) {
            mImageUrl = "";
        }
        //加载图像
        loadCoverImage();

        mRoot.addView(mAudioStatusView, 1, getParams());
    }

    public String coverImageFileName;
    /**
     * The order matters: remove the old view, create and load the new one, then build the animator
     * bound to the new view.
     */
    public final void showCoverImageView() {
        removeOldStatus();
        //首先初始化图像
        initCoverImage();
        intiAnimationOfCoverImage();
    }

    /**
     * Sets status 1, removes the status view, hides the bar and clears mExtented without running
     * the shrink animation.
     */
    public void showNothing() {
        mStatus = 1;
        removeOldStatus();

        mPlayer.setVisibility(GONE);
        setControlButtonStatus(false);
        mExtented = false;

        mTitleString = "";
        mBelongsToDocId = "";
        mImageUrl = "";
    }

    /**
     * On versions below Lollipop, setting a background drawable can replace the view's padding
     * with the drawable's, so the padding is saved and restored there.
     */
    public static void setBackgroundResource(@NonNull View view, @DrawableRes int backgroundId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int paddingTop = view.getPaddingTop();
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            view.setBackgroundResource(backgroundId);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            view.setBackgroundResource(backgroundId);
        }
    }

    /**
     * A null callback is ignored and the previous one is kept.
     */
    public void setCallback(AudioControlCallback callback) {
        if (callback != null) {
            this.mCallback = callback;
        }
    }

    public void shrinkPlayer() {
        if (mExtented) {
            shrinkPlayerInternal();
        }
    }

    /**
     * Programmatic extend. Recording the action time first means extendPlayerInternal sets
     * mLastExtendTime to this same moment, so it is not counted as a later action.
     */
    public void extendPlayer() {
        mLastActionTime = now();
        clearAnimation();
        // The collapsed width is read lazily, so it must be measured (after layout) by the first
        // extend or it stays 0.
        if(mContentMinWidth == 0) {
            mContentMinWidth = mPlayer.getMeasuredWidth();
        }
        if (!mExtented) {
            extendPlayerInternal();
        }
    }

    public boolean isExtend() {
        return mExtented;
    }

    /**
     * Tap handler for the whole bar. It cancels any pending timer task, then extends or shrinks.
     * Only the shrink path posts ExpanablePlayerExtendOrShrinkEvent, and the extend path re-arms
     * the timer through extendPlayerInternal.
     */
    public class ExpandListener implements View.OnClickListener {

        private ExpandListener() {
        }

        @Override
        public final void onClick(View v) {
            mLastActionTime = now();
            clearAnimation();
            if(mContentMinWidth == 0) {
                mContentMinWidth = mPlayer.getMeasuredWidth();
            }
            if (null != timerTask) {
                timerTask.cancel();
            }

            if (!mExtented) {
                extendPlayerInternal();
                ReportProxy.logEvent(mContext, CLICK_ON_MINI_PLAYER, "expand");
            } else {
                shrinkPlayerInternal();
                EventBus.getDefault().post(new ExpanablePlayerExtendOrShrinkEvent());
                ReportProxy.logEvent(mContext, CLICK_ON_MINI_PLAYER, "shrink");
            }
        }
    }

    /**
     * Outward interface for the buttons; playNext returns whether a next item existed to play.
     */
    public interface AudioControlCallback {
        void play();

        void pause();

        void powerOff();

        boolean playNext();

        void clickPlayableModel();
    }

    /**
     * The stored context is used to create status views and to register the night-mode receiver.
     */
    public ExpandablePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ExpandablePlayer(Context context) {
        super(context, null);
        mContext = context;
    }

    public ExpandablePlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Sends a fixed-id report each time the ad image is shown during an extend.
     */
    public static void sendOfflineEventForAd() {
        new Report.Builder(2501).card(1055).page(17).cardSubtype("MiniPlayer").submit();
    }


    /**
     * 从网络加载封面图片并裁剪为圆形
     */
    public void loadCoverImage() {
        // Glide loads mImageUrl as a bitmap in the background and shows it as a circular
        // RoundedBitmapDrawable. The null check covers a status view that has already been cleared
        // by the time the image arrives.
        Glide.with(getContext())
                .asBitmap()
                .load(mImageUrl)
                .into(new BitmapImageViewTarget(mAudioStatusView){
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        if (null != mAudioStatusView) {
                            mAudioStatusView.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }

    /**
     * Saves the play position before cancelling, so that startCoverImageAnimation can resume at
     * the same angle.
     */
    public final void stopCoverImageAnimation() {
        if (null != rotateAnimation) {
            currentAnimationPlayTime = rotateAnimation.getCurrentPlayTime();
            rotateAnimation.cancel();
        }
    }

    public final void startCoverImageAnimation() {
        // Does nothing until rotateAnimation has been built by intiAnimationOfCoverImage; it is
        // null until a cover view has been created.
        if (null == rotateAnimation) {
            return;
        }
        rotateAnimation.start();
        // Seeking right after start resumes the spin where it stopped; a saved time of 0 starts
        // again from 0°.
        rotateAnimation.setCurrentPlayTime(currentAnimationPlayTime);
    }

}
