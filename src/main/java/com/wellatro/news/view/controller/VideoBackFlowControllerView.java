/*
 * Shows a source link near the end of a video and slides it in and out. It also moves the link up
 * or down to clear the progress bar as the controller shows and hides. onVideoProgress drives the
 * link: it shows the text once the remaining time drops to mShowBackFlowTime, and hides it again
 * when the remaining time rises above that, with isNeedShowBackFlow stopping either action from
 * repeating. show and hide move the link's bottom margin, and a shared hideRunnable, cancelled
 * while the user drags, lowers it after the controller's timeout. onConfirmed and onVideoComplete
 * supply the video data used by the click handler and the presenter callback.
 */
package com.wellatro.news.view.controller;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

public class VideoBackFlowControllerView extends BaseVideoControllerViewBridge {
    public static final String TAG =  VideoBackFlowControllerView.class.getSimpleName();
    /**
     * 剩余多少秒显示回流提示UI
     */
    public final int mShowBackFlowTime = 5;
    public TextView backFlowTextView;
    /**
     * 辅助在未消失之前不做再次动画的控制
     */
    public boolean isNeedShowBackFlow = true;
    public IVideoPresenter mVideoPresenter;
    public IVideoData mVideoData = NullableVideoData.getInstance();

    public TranslateAnimation showAnimation;
    public TranslateAnimation hideAnimation;

    /**
     * Slide distance for both animations. initWidgets replaces it with the text view's measured
     * width when that width is already known.
     */
    public float offsetX = DensityUtil.dp2px(87);
    /**
     * Last controller timeout passed to show. onVideoDragEnd reuses it to re-post hideRunnable.
     */
    public long videoControllerShowTime = 3000;

    public VideoBackFlowControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoBackFlowControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoBackFlowControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the field initializers, so hideRunnable and the default values already exist. The
     * view starts gone until the link is shown.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
        setVisibility(GONE);
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        mVideoPresenter = videoPresenter;
    }

    public void inflateLayout() {
        FrameLayout.inflate(getContext(), R.layout.video_back_flow_controller_view, this);
    }

    public void inflateWidgets() {
        backFlowTextView = findViewById(R.id.video_back_flow_view);
    }

    public void initWidgets() {
        backFlowTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reaches the presenter only after onConfirmed or onVideoComplete has
                // set a video that has a card.
                if (mVideoPresenter != null && mVideoData != null && mVideoData.getCard() != null) {
                    mVideoPresenter.getBackFlowListener(mVideoData);
                }
            }
        });
        // Before layout the measured width is 0, so the default offset is kept.
        int width = backFlowTextView.getMeasuredWidth();
        if (width > 0) {
            offsetX = width;
        }
    }

    /**
     * 延时展示回流文案
     */
    public final void showBackFlowView() {
        // Shows the link only when the presenter's showProviderBackFlow returns 1.
        if (mVideoPresenter.showProviderBackFlow() == 1) {
            if (backFlowTextView != null && isNeedShowBackFlow) {
                isNeedShowBackFlow = false;
                backFlowTextView.setText(getContext().getString(R.string.video_back_flow_from_youku));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.video_back_flow_youku_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                backFlowTextView.setCompoundDrawables(drawable, null, null, null);
                // The slide-in starts 500 ms after the text and icon are set.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAnimation(true);
                    }
                }, 500);
            }
        }

    }

    /**
     * 显示回流文案 动画
     */
    public final void showAnimation(boolean isAnimation) {
        if (mVideoPresenter != null && mVideoData != null) {
            // The presenter is told the link is showing every time, whether animated or not.
            mVideoPresenter.showBackFlowView(mVideoData);
        }
        if (!isAnimation) {
            setVisibility(VISIBLE);
        } else {
            // Each animation is built once, using the offsetX value at that moment, so later
            // offset changes do not affect it.
            if (showAnimation == null) {
                showAnimation = new TranslateAnimation(offsetX, 0f, 0f, 0f);
                showAnimation.setDuration(350);
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Visibility is switched on at the start so the slide is seen. The hide
                        // animation instead switches it off at the end.
                        setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            startAnimation(showAnimation);
        }

    }

    /**
     * 隐藏回流文案
     */
    public final void hideBackFlowView(boolean isAnim) {
        if (backFlowTextView != null && !isNeedShowBackFlow) {
            isNeedShowBackFlow = true;
            hideAnimation(isAnim);
        }
    }

    /**
     * 隐藏回流文案 动画
     */
    public final void hideAnimation(boolean isAnimation) {
        if (!isAnimation) {
            setVisibility(GONE);
        } else {
            if (hideAnimation == null) {
                hideAnimation = new TranslateAnimation(0f, offsetX, 0f, 0f);
                hideAnimation.setDuration(350);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            startAnimation(hideAnimation);
        }

    }

    /**
     * 判断是否到达回流链接的展示时刻
     *
     * @param current Video Current Position
     * @param total   Video Total Time
     * @param percent Video Buffer Percent
     */
    @Override
    public void onVideoProgress(long current, long total, int percent) {
        // All link handling is skipped while the presenter's isInterAd returns true.
        if (mVideoPresenter.isInterAd()) {
            return;
        }
        // Example: total 100 and current 96 give remain 4, so the link shows. At current 97 the
        // flag is already false, so nothing repeats. Seeking back to 50 gives remain 50, which
        // slides the link out and resets the flag.
        long remain = total - current;
        //当前剩余时间 小于等于5秒显示回流链接
        if (remain <= mShowBackFlowTime && isNeedShowBackFlow) {
            showBackFlowView();
        }
        //当前剩余时间 大于5秒隐藏回流链接
        else if (remain > mShowBackFlowTime) {
            hideBackFlowView(true);
        }
    }

    @Override
    public void hideVideoView() {
        super.hideVideoView();
        // Hides the link at once, without animation.
        hideBackFlowView(false);
    }

    @Override
    public void hide(boolean isAnimation) {
        if (backFlowTextView != null) {
            // A new hide cancels any pending delayed hide. In the animated case, the link is
            // lowered 350 ms later through hideRunnable, which calls hide(false).
            removeCallbacks(hideRunnable);
            if (isAnimation) {
                postDelayed(hideRunnable, 350);
            } else {
                changeBackFlowViewLocation(false);
            }
        }

    }

    @Override
    public void show(boolean isAnimation, int timeout) {
        this.videoControllerShowTime = timeout;
        if (backFlowTextView != null) {
            // Raises the link to clear the controller, then schedules its lowering 350 ms after
            // the timeout; a timeout of 3000 gives 3350 ms. A timeout of 0 or less leaves the link
            // raised until hide is called.
            changeBackFlowViewLocation(true);
            removeCallbacks(hideRunnable);
            if (timeout > 0) {
                postDelayed(hideRunnable, timeout + 350);
            }
        }
    }

    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide(false);
        }
    };

    @Override
    public void onVideoDragStart() {
        // Keeps the link raised while the user drags.
        removeCallbacks(hideRunnable);
    }

    @Override
    public void onVideoDragEnd(int progress) {
        // Reschedules the lowering after a drag, using the last timeout. If show last had a
        // timeout of 0, this runs after only 350 ms.
        postDelayed(hideRunnable, videoControllerShowTime + 350);
    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        mVideoData = videoData;
    }


    @Override
    public void onVideoComplete(IVideoData videoData) {
        this.mVideoData = videoData;
    }

    /**
     * 切换一下显示源的位置以匹配 进度条的显示和隐藏。
     */
    public final void changeBackFlowViewLocation(boolean isUp) {
        // Animates the bottom margin between 8 dp and 48 dp over 250 ms: raising goes from 8 to
        // 48, lowering from 48 to 8.
        ValueAnimator va1 = ValueAnimator.ofInt(DensityUtil.dp2px(isUp ? 8 : 48), DensityUtil.dp2px(isUp ? 48 : 8));
        //给线性动画添加动画监听
        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            //当动画的值变化的时候就会回调此方法
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int) animation.getAnimatedValue();
                // The cast requires the text view's layout params to be FrameLayout.LayoutParams.
                // They are set back on every frame so the new margin is laid out.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backFlowTextView.getLayoutParams();
                layoutParams.bottomMargin = i;

                backFlowTextView.setLayoutParams(layoutParams);


            }
        });
        va1.setDuration(250);
        va1.start();
    }
}
