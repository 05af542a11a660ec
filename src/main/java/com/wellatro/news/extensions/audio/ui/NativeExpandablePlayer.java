/*
 * A collapsible mini audio player view. While audio plays, a round cover spins. Tapping the player
 * widens it to show the title, play/pause and power-off buttons, and it narrows again after a
 * stretch with no user action. showPlaying supplies the title, label and cover URL. It inflates a
 * cover view into mRoot, downloads the cover into LOCAL_PATH when no decodable copy exists, and
 * starts an endless rotation. The rotation position is saved on detach and resumed on attach.
 * Button clicks go to an AudioControlCallback and are also posted as NewHeatAudioStatusEvent on
 * EventBus. Widening and narrowing run through ScrollAnimation, which resizes mPlayer between
 * mContentMinWidth and mContentMaxWidth.
 */
package com.wellatro.news.extensions.audio.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.event.NewHeatAudioStatusEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativeExpandablePlayer extends YdFrameLayout implements View.OnClickListener {
    public final String TAG = NativeExpandablePlayer.class.getSimpleName();
    /**
     * Directory for downloaded covers; checkImageExist and loadCoverImage decode files from here
     * by cover file name.
     */
    public static final String LOCAL_PATH = StorageUtil.getImageCachePath() + File.separator + "static_image" + File.separator + "expandable_player_cover";
    public final String CLICK_ON_MINI_PLAYER = "clickOnMiniPlayer";
    /**
     * Idle time in milliseconds, counted from the last user action, before the expanded player
     * collapses by itself.
     */
    public final long INTERVAL = 5000;
    /**
     * 100 ms, used as the power-off collapse duration, as the delay before powerOff is called, and
     * as the margin in actionAfterExtend.
     */
    public final long ERROR = 100;

    public final long duration = ERROR;
    public LinearLayout mRoot;
    /**
     * The view whose layout width ScrollAnimation changes and whose clicks toggle expansion
     * through ExpandListener.
     */
    public NativeExpandablePlayer mPlayer;
    public TextView mTitle;

    public ImageView mControlPause;
    public ImageView mControlPlay;
    public ImageView mPowerOff;

    public YdNetworkImageView mAdImageView;
    public View mPlaceHolderOnLeft;

    // data related
    public boolean mExtented;
    /**
     * showPlaying sets 3 and showNothing sets 1; setControlButtonStatus shows the play button only
     * for 4, and onPauseBtnClicked acts only on 3.
     */
    public int mStatus;

    public ObjectAnimator rotateAnimation;
    public String mediaTitle;
    public String mImageUrl;
    public String mRid;
    /**
     * Chooses the cover background in initCoverImage: 0 and 1 each pick their own drawable, and
     * any other value, including the default -1, picks a third.
     */
    public int dailyDuration = -1;
    public TextView playerTips;
    public AudioControlCallback mCallback;
    public final Context mContext;
    public boolean isFirst = true;
    public String coverImageFileName;
    public View mAudioStatusView;
    public View playerTipsView;
    /**
     * Rotation offset saved on detach and reapplied by startCoverImageAnimation; removeOldStatus
     * resets it to 0 so a new cover starts unrotated.
     */
    public long currentAnimationPlayTime;
    /**
     * Re-tints the control buttons when the night-mode broadcast arrives; it is registered only
     * while the view is attached.
     */
    public final BroadcastReceiver nightmodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setButtonColor();
        }
    };

    public NativeExpandablePlayer(Context context) {
        super(context, null);
        mContext = context;
    }

    public NativeExpandablePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public NativeExpandablePlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Needs the inflated children, so it runs from onFinishInflate; mRoot and mPlayer are used
     * without null checks, so the layout must contain them, while the ad image is optional.
     */
    public void init() {
        mRoot = (LinearLayout) findViewById(R.id.mini_player_root);
        mPlayer = (NativeExpandablePlayer) findViewById(R.id.native_expandable_player);
        mTitle = (TextView) findViewById(R.id.title);

        mControlPlay = (ImageView) findViewById(R.id.play_btn);
        mControlPause = (ImageView) findViewById(R.id.pause_btn);
        mPowerOff = (ImageView) findViewById(R.id.power_off_btn);

        mAdImageView = (YdNetworkImageView) findViewById(R.id.ad_image);
        if (mAdImageView != null) {
            mAdImageView.withStrokeWidth(0);
        }

        mPlaceHolderOnLeft = findViewById(R.id.placeholder_on_left);

        mPlayer.setOnClickListener(new ExpandListener());

        // The container width is unknown until layout, so a one-shot global layout listener reads
        // the grandparent's width, falling back to screen width when mRoot has no parent or
        // grandparent.
        ViewTreeObserver observer = mRoot.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRoot.getParent() != null) {
                    if (mRoot.getParent().getParent() != null) {
                        mContentMaxWidth = ((ViewGroup) mRoot.getParent().getParent()).getWidth();
                    } else {
                        mContentMaxWidth = DensityUtil.getScreenWidth();
                    }
                } else {
                    mContentMaxWidth = DensityUtil.getScreenWidth();
                }
                // removeOnGlobalLayoutListener exists from API 16; older releases only offer the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        mContentMaxWidth -= DensityUtil.dp2px(0) + DensityUtil.dp2px(0);

        // All five views share onClick, which dispatches on the view id.
        ClickUtil.setClickListener(mControlPause, this);
        ClickUtil.setClickListener(mControlPlay, this);
        ClickUtil.setClickListener(mPowerOff, this);
        ClickUtil.setClickListener(mTitle, this);
        ClickUtil.setClickListener(mAdImageView, this);
        // Needs the three button references above, so it must come after the lookups.
        setButtonColor();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Guards init so repeated onFinishInflate calls do not look up views and attach listeners
        // again.
        if (isFirst) {
            init();
        }
        isFirst = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus registration must stay paired with the unregister in onDetachedFromWindow,
        // since registering the same subscriber twice fails.
        EventBus.getDefault().register(this);
        NMAssistBroadcastUtil.registerNMAssistBroadcast(mContext, nightmodeReceiver);
        // Resumes the spin only when a cover view exists and the animator is not already running.
        if (rotateAnimation != null && playerTipsView != null && !rotateAnimation.isStarted()) {
            startCoverImageAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(mContext, nightmodeReceiver);
        if (rotateAnimation != null && rotateAnimation.isStarted()) {
            // Stores the offset before cancel so reattaching resumes the spin where it stopped
            // rather than from 0°.
            currentAnimationPlayTime = rotateAnimation.getCurrentPlayTime();
            rotateAnimation.cancel();
        }
    }

    /**
     * After a configuration change, collapses an expanded player and rebuilds both animations,
     * because ScrollAnimation fixes its target width when constructed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof ConfigurationChangedEvent) {
            if (mExtented) {
                shrinkPlayerInternal();
            }
            mContentMaxWidth = DensityUtil.getScreenWidth() - (DensityUtil.dp2px(0) + DensityUtil.dp2px(0));
            initAnimationScrollLeft();
            initAnimationScrollRight();

        }
    }

    /**
     * mContentMinWidth is the collapsed width, 0 until the first expand tap captures mPlayer's
     * measured width; mContentMaxWidth is the expanded target width.
     */
    public int mContentMinWidth, mContentMaxWidth;

    /**
     * Tints the play, pause and power-off drawables with the night or day colour chosen from
     * NightModeConfig; runs from init and from the night-mode receiver.
     */
    public final void setButtonColor() {
        mControlPlay.setImageDrawable(ColorUtil.tintDrawable(2131232073, getResources().getColor((NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843))));
        mControlPause.setImageDrawable(ColorUtil.tintDrawable(2131232072, getResources().getColor((NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843))));
        mPowerOff.setImageDrawable(ColorUtil.tintDrawable(2131232075, getResources().getColor((NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843))));
        System.out.println("setButtonColor:" + NightModeConfig.getInstance().getNightMode());
    }

    /**
     * Expanded shows the title, power-off, left placeholder and exactly one of play or pause (play
     * only when mStatus is 4); collapsed hides them all. ScrollAnimation calls this on every
     * frame.
     */
    private void setControlButtonStatus(boolean extended) {
        mTitle.setVisibility(extended ? View.VISIBLE : View.GONE);
        if (extended) {
            if (mStatus == 4) {
                mControlPlay.setVisibility(View.VISIBLE);
                mControlPause.setVisibility(GONE);
            } else {
                mControlPause.setVisibility(View.VISIBLE);
                mControlPlay.setVisibility(GONE);
            }
        } else {
            mControlPause.setVisibility(GONE);
            mControlPlay.setVisibility(GONE);
        }
        mPowerOff.setVisibility(extended ? View.VISIBLE : View.GONE);
        mPlaceHolderOnLeft.setVisibility(extended ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides answering, it shows the network prompt and pauses through the callback when offline.
     */
    public final boolean isNetworkAvailable() {
        if (NewNetworkUtil.isNetworkAvailable()) {
            return true;
        }
        CustomizedToastUtil.showAudioNetworkPrompt();
        if (mCallback != null) {
            mCallback.pause();
        }
        return false;
    }

    public void setPlayVisibility(int visible) {
        mControlPlay.setVisibility(visible);
    }

    /**
     * Updating mLastActionTime first pushes back the pending auto-collapse; the buttons swap only
     * while mStatus is 3, and mStatus itself is left unchanged.
     */
    public void onPauseBtnClicked() {
        mLastActionTime = now();
        if (mStatus == 3) {
            mControlPause.setVisibility(View.GONE);
            mControlPlay.setVisibility(View.VISIBLE);
            if (mCallback != null) {
                mCallback.pause();
            }
        }
    }

    /**
     * When offline, the buttons stay as they are, because isNetworkAvailable has already shown the
     * prompt and paused.
     */
    public void onPlayBtnClicked() {
        mLastActionTime = now();
        if (isNetworkAvailable()) {
            mControlPlay.setVisibility(View.GONE);
            mControlPause.setVisibility(View.VISIBLE);
            if (mCallback != null) {
                mCallback.play();
            }
        }
    }

    /**
     * Collapses over ERROR ms and runs the powerOff callback after the same delay, so the collapse
     * has had time to play first.
     */
    public void onPowerOffBtnClicked() {
        mLastActionTime = now();
        shrinkPlayerInternal((int) ERROR);

        mPowerOff.postDelayed(() -> {
            clearAnimation();
            if (mCallback != null) {
                mCallback.powerOff();
            }
        }, ERROR);
    }

    public final void onTitleClicked() {
        mLastActionTime = now();
        if (mCallback != null) {
            mCallback.clickPlayableModel();
        } else {
            ToastUtils.showShort("title点击");
        }
    }

    /**
     * isBuild goes to setPlayOrPowerOff and playOrPowerOff to setPlayBegin; onClick posts
     * (true,false) for play, (false,false) for pause and (false,true) for power-off.
     */
    public final NewHeatAudioStatusEvent createNewHeatAudioStatusEvent(boolean isBuild, boolean playOrPowerOff) {
        NewHeatAudioStatusEvent newHeatAudioStatusEvent = new NewHeatAudioStatusEvent();
        newHeatAudioStatusEvent.setPlayOrPowerOff(isBuild);
        newHeatAudioStatusEvent.setPlayBegin(playOrPowerOff);
        return newHeatAudioStatusEvent;
    }

    @Override
    public void onClick(View view) {
        // Xima play params are cleared before every click dispatch, whichever view was tapped.
        XimaPlayerHelper.getInstance().setXimaPlayParams(null);
        switch (view.getId()) {
            case R.id.ad_image:
                // A tap on the ad image is routed through the title, so both behave the same.
                mTitle.callOnClick();
                break;
            case R.id.title:
                onTitleClicked();
                break;
            case R.id.play_btn:
                onPlayBtnClicked();
                // Posted after the handler whether or not it acted, e.g. even when play was
                // refused offline.
                EventBus.getDefault().post(createNewHeatAudioStatusEvent(true, false));

                break;
            case R.id.pause_btn:
                onPauseBtnClicked();
                EventBus.getDefault().post(createNewHeatAudioStatusEvent(false, false));
                break;
            case R.id.power_off_btn:
                onPowerOffBtnClicked();
                EventBus.getDefault().post(createNewHeatAudioStatusEvent(false, true));
                break;


        }
    }

    /**
     * Toggles expansion on a player tap. clearAnimation first stops any scroll still running. The
     * collapsed width is captured once, on the first tap, while the player is still collapsed.
     */
    public class ExpandListener implements View.OnClickListener {

        private ExpandListener() {
        }

        @Override
        public final void onClick(View view) {
            mLastActionTime = now();
            clearAnimation();

            if (mContentMinWidth == 0) {
                mContentMinWidth = mPlayer.getMeasuredWidth();
            }
            if (!mExtented) {
                extendPlayerInternal();
            } else {
                shrinkPlayerInternal();
            }
        }
    }

    public final void shrinkPlayerInternal() {
        shrinkPlayerInternal(500);
    }

    /**
     * Marks the player collapsed at once, before the animation ends. The animation is built
     * lazily, and its duration is set on every call, so a 100 ms power-off collapse does not carry
     * over to later ones.
     */
    public final void shrinkPlayerInternal(int duration) {
        mExtented = false;
        if (animationScrollRight == null) {
            initAnimationScrollRight(duration);
        }
        animationScrollRight.setDuration(duration);
        startAnimation(animationScrollRight);
    }

    /**
     * True while the expand animation runs; showPlaying then leaves the control visibility to the
     * animation frames.
     */
    public boolean isRightToLeftAnimationRun = false;

    /**
     * Builds the expand animation once, measuring the max width the same way init does. It starts
     * the auto-collapse timer only if none is pending, using the triggering tap's time as the
     * reference.
     */
    public final void extendPlayerInternal() {

        if (animationScrollLeft == null) {
            if (mRoot.getParent() != null) {
                if (mRoot.getParent().getParent() != null) {
                    mContentMaxWidth = ((ViewGroup) mRoot.getParent().getParent()).getWidth();
                }else{
                  mContentMaxWidth = DensityUtil.getScreenWidth();
                }
            } else {
                mContentMaxWidth = DensityUtil.getScreenWidth();
            }

            initAnimationScrollLeft();
        }
        startAnimation(animationScrollLeft);
        if (!mIsShrinkRunnableRunning) {
            mLastExtendTime = mLastActionTime;
            shrinkPlayerAuto(INTERVAL);
        }
        mExtented = true;
    }

    public Animation animationScrollLeft;
    public Animation animationScrollRight;

    /**
     * Expand animation: 500 ms, accelerate-decelerate, with fromRightToLeftAnimation handling the
     * ad image.
     */
    public final void initAnimationScrollLeft() {
        animationScrollLeft = new ScrollAnimation(mPlayer, mContentMaxWidth, true);
        animationScrollLeft.setDuration(500);
        animationScrollLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        animationScrollLeft.setAnimationListener(fromRightToLeftAnimation);
    }

    /**
     * Collapse animation with the given duration; its listener hides the ad image when it ends.
     */
    public final void initAnimationScrollRight(int duration) {
        animationScrollRight = new ScrollAnimation(mPlayer, mContentMaxWidth, false);
        animationScrollRight.setDuration(duration);
        animationScrollRight.setInterpolator(new AccelerateDecelerateInterpolator());
        animationScrollRight.setAnimationListener(fromLeftToRightAnimation);
    }

    public final void initAnimationScrollRight() {
        initAnimationScrollRight(500);
    }

    /**
     * Timestamps and the timer flag shared between click handlers and the delayed auto-collapse
     * runnable.
     */
    public volatile long mLastActionTime;
    public volatile long mLastExtendTime;
    public volatile boolean mIsShrinkRunnableRunning;

    public final long now() {
        return System.currentTimeMillis();
    }

    /**
     * True when an action came more than 100 ms after the reference time, so the expanding tap
     * itself does not count. Example: reference 1000, pause tap at 3000, and 3000 > 1100 gives
     * true.
     */
    public final boolean actionAfterExtend() {
        return mLastActionTime > mLastExtendTime + ERROR;
    }

    /**
     * Example: expand at t=0, so the runnable fires at 5000. A tap at 3000 makes actionAfterExtend
     * true, so the reference becomes 3000 and it reschedules for 5000-(5000-3000)=3000 ms, firing
     * at 8000, 5 s after the tap. With no further action, shrinkPlayer collapses the player and
     * the flag clears.
     */
    public final void shrinkPlayerAuto(long sleepTime) {
        Log.d(TAG, "sleepTime will be " + sleepTime / 1000L);
        mIsShrinkRunnableRunning = true;

        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (actionAfterExtend()) {
                    Log.d(TAG, "actionAfterExtend, " + (now() - mLastActionTime) / 1000L);
                    mLastExtendTime = mLastActionTime;
                    shrinkPlayerAuto(INTERVAL - (now() - mLastActionTime));
                    return;
                }
                shrinkPlayer();
                mIsShrinkRunnableRunning = false;
            }
        }, sleepTime);
    }

    /**
     * Animates by rewriting the target view's layout width on each frame rather than applying a
     * transform.
     */
    public class ScrollAnimation extends Animation {
        public final View view;
        public final int targetWidth;
        public final boolean mScrollOut;

        public ScrollAnimation(View view, int targetWidth, boolean scrollOut) {
            this.view = view;
            this.targetWidth = targetWidth;
            mScrollOut = scrollOut;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Expanding grows from 0 to targetWidth and collapsing shrinks back. Widths at or
            // below mContentMinWidth clamp to it and hide the controls. Example: target 1000, min
            // 200, expanding at 0.15 gives 150, which clamps to 200 with controls hidden; at 0.5
            // it gives 500 with controls shown.
            int newWidth = ((int) (mScrollOut ? targetWidth * interpolatedTime : targetWidth * (1.0f - interpolatedTime)));
            if (newWidth > mContentMinWidth) {
                view.getLayoutParams().width = newWidth;
                setControlButtonStatus(true);
            } else {
                view.getLayoutParams().width = mContentMinWidth;
                setControlButtonStatus(false);
            }
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public LinearLayout.LayoutParams mParams;

    /**
     * Builds the centred 40×40 dp params for the cover view once and reuses them on every rebuild.
     */
    private LinearLayout.LayoutParams getParams() {
        if (mParams != null) {
            return mParams;
        }

        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(40));
        params.gravity = Gravity.CENTER;
        params.rightMargin = 0;
        params.bottomMargin = 0;
        params.topMargin = 0;
        params.leftMargin = 0;

        this.mParams = params;
        return params;
    }


    // 移除旧的封面视图并重置旋转动画的播放进度
    public final void removeOldStatus() {

        // Checking playerTipsView suffices, because initCoverImage always sets it together with
        // mAudioStatusView.
        if (playerTipsView != null) {
            mAudioStatusView.setAnimation(null);
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            mRoot.removeView(playerTipsView);

            playerTipsView = null;
            mAudioStatusView = null;
        }
        currentAnimationPlayTime = 0;
    }

    /**
     * Stores the media data, then hides the player entirely in landscape. Otherwise it rebuilds
     * the cover only when needSetNetworkImageView asks for it, and starts the spin. On the first
     * call mAudioStatusView is null, so the cover, playerTips and rotateAnimation get created
     * before they are used. Label example: "ABCD" becomes "AB\nCD".
     */
    public  void showPlaying(String belongsToDocId, String imageUrl, String title, String rid, int dailyDuration) {
        this.dailyDuration = dailyDuration;
        this.mImageUrl = imageUrl;
        this.mTitleString = title;
        //超过两个字符时在前两个字符后换行
        if (!TextUtils.isEmpty(belongsToDocId) && belongsToDocId.length() > 2) {
            mediaTitle = belongsToDocId.substring(0, 2) + "\n" + belongsToDocId.substring(2);

        } else {
            mediaTitle = belongsToDocId;
        }
        this.mRid = rid;
        mTitle.setText(mTitleString);
        mStatus = 3;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showNothing();
            return;
        }
        if( mPlayer.getVisibility() == View.GONE){
            mPlayer.setVisibility(View.VISIBLE);
        }
        if (needSetNetworkImageView(mAudioStatusView, this.mImageUrl)) {
            showCoverImageView();
        }
        if (mExtented && !isRightToLeftAnimationRun) {
            setControlButtonStatus(true);
        }

        playerTips.setText(mediaTitle);
        startCoverImageAnimation();
    }

    /**
     * A missing cover view (null is not an ImageView) always needs building. Offline, the existing
     * cover is kept. Otherwise it rebuilds only if the URL maps to a different cache file name.
     */
    public final boolean needSetNetworkImageView(View networkImageView, String imageUrl) {
        if (!(networkImageView instanceof ImageView)) {
            return true;
        }
        if (!NewNetworkUtil.isNetworkAvailable()) {
            return false;
        }
        String fileName = StorageUtil.getCacheFileName(imageUrl, 3, null);
        return !TextUtils.equals(fileName, coverImageFileName);
    }

    /**
     * Targets mAudioStatusView, so it must run after initCoverImage sets it: a linear 0–360° turn
     * every 10 s, restarting forever.
     */
    public final void intiAnimationOfCoverImage() {
        //添加旋转动画
        rotateAnimation = ObjectAnimator.ofFloat(mAudioStatusView, "rotation", 0f, 360f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimation.setDuration(10000);
    }

    /**
     * Inflates the cover view and chooses its background. It then either loads the cached cover
     * or, if none is decodable, the URL is non-empty and GlobalConfig allows it, starts two
     * downloads; only the YDDownloadManager task's listener loads the result. The view goes in at
     * index 1 of mRoot.
     */
    public final void initCoverImage() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        playerTipsView = inflater.inflate(2131559848, null);
        mAudioStatusView = playerTipsView.findViewById(R.id.audio_status);
        playerTips = playerTipsView.findViewById(R.id.player_tips);
        int bg = 2131232077;
        if (dailyDuration == 0) {
            bg = 2131231846;
        } else if (dailyDuration == 1) {
            bg = 2131231845;
        }
        setBackgroundResource(mAudioStatusView, bg);

        // The file name is computed before a null URL is replaced with an empty string.
        coverImageFileName = StorageUtil.getCacheFileName(mImageUrl, 3, null);
        if (mImageUrl == null) mImageUrl = "";
        if (!checkImageExist(coverImageFileName) && !mImageUrl.isEmpty() && GlobalConfig.getInstance().getAllowGxbPermission()) {
            BlockedImageDownloadApi downloadApi = new BlockedImageDownloadApi();
            downloadApi.asyncDownloadImage(this.mImageUrl, coverImageFileName, false);
            YDDownloadManager.Companion.getInstance().addTask(
                    new DownloadEntityBuilder().
                            setUrl(mImageUrl).
                            setPath(LOCAL_PATH).
                            setName(coverImageFileName).
                            absolutePath(true).build(), coverDownloadListener);
        } else {
            loadCoverImage();
        }

        mRoot.addView(playerTipsView, 1, getParams());
    }


    /**
     * Order matters: drop the old view and animator, build the new view, then create the animator
     * for it; the caller starts the spin.
     */
    public final void showCoverImageView() {


        removeOldStatus();

        initCoverImage();


        intiAnimationOfCoverImage();


    }

    public static void sendOfflineEventForAd() {
    }

    /**
     * A null or empty name reports false; otherwise it decodes the whole file and checks that
     * decoding succeeded.
     */
    public static boolean checkImageExist(String file) {

        if (TextUtils.isEmpty(file)) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(LOCAL_PATH + File.separator + file);
        return bitmap != null;

    }

    /**
     * Resets status to 1 and hides the player; a pending auto-collapse then does nothing because
     * shrinkPlayer sees mExtented false.
     */
    public void showNothing() {
        mStatus = 1;
        removeOldStatus();
        mPlayer.setVisibility(View.GONE);
        setControlButtonStatus(false);
        mExtented = false;
        mTitleString = "";
        mediaTitle = "";
        mImageUrl = "";
    }

    public int getPlayerStatus() {
        return mStatus;
    }

    /**
     * Before Lollipop, setting a background can replace the view's padding with the drawable's, so
     * the padding is saved and restored.
     */
    public static void setBackgroundResource(@NonNull View view, @DrawableRes int selectBg) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int paddingTop = view.getPaddingTop();
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            view.setBackgroundResource(selectBg);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            view.setBackgroundResource(selectBg);
        }
    }

    /**
     * Receives the player's user actions; every call site checks for a null callback first.
     */
    public interface AudioControlCallback {
        void play();

        void pause();

        void powerOff();

        void clickPlayableModel();

    }

    /**
     * A null argument is ignored, so a callback cannot be cleared through this method.
     */
    public void setCallback(AudioControlCallback callback) {
        if (callback != null) {
            mCallback = callback;
        }
    }

    public void shrinkPlayer() {
        shrinkPlayer(500);
    }

    /**
     * Collapses only an expanded player; this is the call the auto-collapse timer makes.
     */
    public void shrinkPlayer(int duration) {
        if (mExtented) {
            shrinkPlayerInternal(duration);
        }
    }

    public String mTitleString;

    /**
     * Produces a square output sized to the input width: a circle is drawn, then SRC_IN keeps
     * bitmap pixels only inside it. Width 200 gives radius 100 centred at (100,100); integer
     * division makes 201 give radius 100 as well.
     */
    public static Bitmap drawCircleView(Bitmap bmInput) {
        int width = bmInput.getWidth();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = width / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmInput, 0, 0, paint);
        return output;
    }

    /**
     * Does nothing when the cover view has been removed or the file does not decode.
     */
    public void loadCoverImage() {
        if (mAudioStatusView == null) return;
        Bitmap bmp = BitmapFactory.decodeFile(LOCAL_PATH + File.separator + coverImageFileName);
        if (bmp != null) {
            bmp = drawCircleView(bmp);
            ((ImageView) mAudioStatusView).setImageBitmap(bmp);
        }
    }

    /**
     * Only onFinish acts; the other download events are ignored.
     */
    public final YDDownloadListener coverDownloadListener = new YDDownloadListener() {
        @Override
        public void onStart(String downloadUrl, long downloadedBytes, long totalBytes, float downloadSpeed) {

        }

        @Override
        public void onProgress(String downloadUrl, long downloadedBytes, long totalBytes, float downloadSpeed) {

        }

        @Override
        public void onFinish(String downloadUrl, File downloadFile) {
            loadCoverImage();

        }

        @Override
        public void onPause(String downloadUrl) {

        }

        @Override
        public void onCancel(String downloadUrl) {

        }

        @Override
        public void onError(String downloadUrl, String errorMsg) {

        }

        @Override
        public void onResume(String downloadUrl, long downloadedBytes, long totalBytes, float downloadSpeed) {

        }
    };


    /**
     * Seeking after start resumes at the saved offset; rotateAnimation must already exist.
     */
    public final void startCoverImageAnimation() {
        rotateAnimation.start();
        rotateAnimation.setCurrentPlayTime(currentAnimationPlayTime);
    }

    /**
     * Server-time millisecond bound for showing the ad image on expand; at the default 0 it always
     * counts as expired.
     */
    public long mAdImageShownExpiredTimeStamp;

        /**
         * On expand start, hides the ad image once its time has passed, or shows it when it loaded
         * successfully and has not expired.
         */
        public final Animation.AnimationListener fromRightToLeftAnimation = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isRightToLeftAnimationRun = true;

            boolean hasExpired = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()) > mAdImageShownExpiredTimeStamp;

            if (hasExpired) {
                mAdImageView.setVisibility(GONE);

            } else if (mAdImageLoadSuccess) {
                mAdImageView.setVisibility(VISIBLE);
                sendOfflineEventForAd();
            }

        }

        public void onAnimationEnd(Animation animation) {
            isRightToLeftAnimationRun = false;
        }

        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Must be true, and the time bound not passed, for the ad image to appear on expand.
     */
    public boolean mAdImageLoadSuccess;
    /**
     * Hides the ad image each time a collapse animation ends.
     */
    public final Animation.AnimationListener fromLeftToRightAnimation = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            mAdImageView.setVisibility(GONE);
        }

        public void onAnimationRepeat(Animation animation) {
        }

    };

}
