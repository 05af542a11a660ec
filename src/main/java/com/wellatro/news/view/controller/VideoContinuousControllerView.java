/*
 * Drives a video controller overlay that, when playback ends, can count down and then play the
 * next recommended video automatically. Player events arrive through the overridden callbacks (URL
 * pre-processing, play, complete, screen switches, drag), and each one sets the visibility of the
 * header, the end-of-play area, the preview image and the recommendation list. User clicks go
 * through onClick to an IContinuousVideoPresenter, which must be set through setPresenter before
 * any of these callbacks run. showViewStub builds the end-of-play area and starts a 5-second
 * circle countdown whose end calls doAutoNext, and hideViewStub tears that state down again. One
 * shared ShowPreviewRunnable delays the next-video preview, and the nested RecommendVideoAdapter
 * shows a title row followed by the related videos.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.BasicCard;
import com.wellatro.news.ContinuePlayVideoCard;
import com.wellatro.news.YdCircleAngleAnimation;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.widgets.YdCircleView;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoSettings;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.BaseVideoControllerView;

import java.util.List;

/**
 * 支持连续播放的视频控制view
 */
@SuppressWarnings("unused")
public class VideoContinuousControllerView extends BaseVideoControllerView
        implements IVideoContinuousControllerView, View.OnTouchListener {
    /**
     * 下一个视频的预览图
     */
    public LinearLayout mPreview;
    /**
     * 点击播放按钮（继续播放界面）
     */
    public ImageButton ibContinue;
    /**
     * 重新播放按钮
     */
    public ImageButton ibReplay;
    /**
     * 头部区域
     */
    public LinearLayout rlHead;
    /**
     * 显示推荐视频按钮（全屏显示界面）
     */
    public TextView tvShowRecommend;
    /**
     * 显示收藏按钮（全屏显示界面）
     */
    public TextView tvFavoriteVideo;
    /**
     * 显示标题（全屏显示界面）
     */
    public TextView tvTitle;
    /**
     * 播放结束时的信息区域，包含继续播放和重新播放
     */
    @SuppressWarnings("unused")
    public RelativeLayout rlInfo;
    /**
     * 推荐视频列表
     */
    public YdRecyclerView lvRecommend;
    /**
     * 头部背景
     */
    public View vBack;
    /**
     * The views from here to cvLoading live inside rlInfo and are found by bindItems, not
     * inflateWidgets, so they stay null if rlInfo was not found.
     */
    public TextView tvCancel;
    public ImageButton ibNext;
    public ImageButton ibBefore;
    public ImageView ivBack;
    public TextView tvNext;
    public RelativeLayout rlContinue;
    public RelativeLayout rlReplay;
    /**
     * Circle view that shows the countdown before auto-play; its angle is reset to 0 whenever the
     * countdown is cleared or cancelled.
     */
    public YdCircleView cvLoading;
    /**
     * Created on the first showRelatedVideos call and reused after that; slides the list in from
     * 170dp to the right over 420 ms.
     */
    public TranslateAnimation showListAnimation;
    /**
     * Created on the first hideRelatedVideos call and reused; its listener sets the list to GONE
     * when the slide-out ends.
     */
    public TranslateAnimation hideListAnimation;
    /**
     * Created once on the first showRelatedVideos call; later calls only swap its data list.
     */
    public RecommendVideoAdapter mAdapter;
    /**
     * Same object as the base class's presenter field, kept here with the narrower type so
     * continuous-play methods can be called without casts.
     */
    public IContinuousVideoPresenter mVideoPresenter;
    /**
     * A single instance is used so that removeCallbacks can cancel a pending preview; each
     * showPreviewImage call overwrites its URL and screen mode before posting it.
     */
    public final ShowPreviewRunnable showPreviewRunnable = new ShowPreviewRunnable();

    public VideoContinuousControllerView(@NonNull Context context) {
        super(context);
    }

    public VideoContinuousControllerView(@NonNull Context context, boolean isLocal) {
        super(context, isLocal);
    }

    public VideoContinuousControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoContinuousControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        // instanceof is false for null as well, so a null presenter also throws here.
        if (!(presenter instanceof IContinuousVideoPresenter)) {
            throw new IllegalArgumentException("presenter 必须为IContinuousVideoPresenter");
        }
        this.mVideoPresenter = (IContinuousVideoPresenter) presenter;
        // Stores the same object in the base class field so base-class code and this class act on
        // one presenter.
        super.mVideoPresenter = mVideoPresenter;
    }

    @Override
    public void inflateLayout() {
        inflate(getContext(), R.layout.video_continue_controller_view, this);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();

        // These lookups must finish before initWidgets runs, because bindItems and the listener
        // setup below read rlInfo, tvShowRecommend, tvFavoriteVideo and ivBack.
        rlInfo = this.findViewById(R.id.rlInfo);
        rlHead = this.findViewById(R.id.rlHead);
        vBack = this.findViewById(R.id.vBack);
        mPreview = this.findViewById(R.id.llPreview);
        tvShowRecommend = this.findViewById(R.id.tvRecommendVideo);
        tvFavoriteVideo = this.findViewById(R.id.tvFavoriteVideo);
        tvTitle = this.findViewById(R.id.tvVideoTitle);
        ivBack = this.findViewById(R.id.btnBack);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        // The preview stays hidden until showPreviewImage makes it visible at the end of playback.
        ViewUtils.doGoneView(mPreview);

        tvShowRecommend.setOnClickListener(this);
        tvFavoriteVideo.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // bindItems needs rlInfo from inflateWidgets; if rlInfo is null it returns early, and
        // showViewStub later finds rlContinue null and stops.
        bindItems();

        if (mbAsLocalVideoCtrView) {
            showAsLocalVideoCtrView();
        }

        initPlayButton();
    }

    /**
     * Hides the base class's play button and the last-play marker, so play and pause control goes
     * through mCenterPlayButton in this view.
     */
    public final void initPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }

        setLastPlayVisible(View.GONE);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onActivityResume() {
        // Restarts the countdown circle animation if it was paused while the activity was in the
        // background.
        super.onActivityResume();
        resumeAnimation();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        pauseAnimation();
    }

    @Override
    public void toBefore(IVideoData videoData) {
        // Each navigation callback below first clears the end-of-play area, its countdown and the
        // preview, so none of them carry over to the next video.
        hideViewStub();
    }

    @Override
    public void onClickNext(IVideoData videoData) {
        hideViewStub();
    }

    @Override
    public void onAutoNext(IVideoData videoData) {
        hideViewStub();
    }

    @Override
    public void onReplay() {
        hideViewStub();
    }

    @Override
    public void onClickRecommendVideo(IVideoData videoData) {
        // Hides the recommendation list at once, with no slide animation, before the chosen video
        // starts.
        mVideoPresenter.hideRelatedVideos(false);
        hideViewStub();
    }

    @Override
    public void setFavorite() {
        // While the label is on screen, the controller is shown again and hides itself after 3000
        // ms; the label text is updated either way.
        if (tvFavoriteVideo != null) {
            if (tvFavoriteVideo.isShown()) {
                show(false, 3000);
            }
            tvFavoriteVideo.setText(getContext().getText(R.string.video_favorite_video));
        }
    }

    @Override
    public void setUnFavorite() {
        if (tvFavoriteVideo != null) {
            if (tvFavoriteVideo.isShown()) {
                show(false, 3000);
            }
            tvFavoriteVideo.setText(getContext().getText(R.string.video_not_favorite_video));
        }
    }

    @Override
    public void onCancel(IVideoData videoData, boolean isContinuous, boolean isComplete) {
        // Resets the countdown circle only for a completed video while the continue tip setting is
        // on; in all other cases the countdown is left as it is.
        if (isComplete && VideoSettings.getInstance().isShowContinueTip()) {
            if (cvLoading != null && cvLoading.getAnimation() != null) {
                cvLoading.clearAnimation();
                cvLoading.setAngle(0);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only recomputed when the bounds change. Example: l=0, r=1080, t=0, b=600 with no padding
        // gives width 1080 and height 200.
        if (changed) {
            // 头部背景高度为视图高度的三分之一
            int width = r - l - getPaddingLeft() - getPaddingRight();
            int height = ((b - t) / 3);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vBack.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(width, height);
            } else if (height != params.height) {
                params.width = width;
                params.height = height;
            }
            vBack.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own buttons first; the chain below then routes each id to one
        // presenter action. ibPlayNext and ibNext both go to doClickNext.
        super.onClick(v);
        log("onClick: " + v.getId());
        int id = v.getId();
        if (id == R.id.tvRecommendVideo) {
            mVideoPresenter.doClickRecommendList();
        } else if (id == R.id.tvFavoriteVideo) {
            mVideoPresenter.doFavorite();
        } else if (id == R.id.ibReplay) {
            mVideoPresenter.onReplayButtonClick(getContext());
        } else if (id == R.id.ibPlayNext) {
            mVideoPresenter.doClickNext();
        } else if (id == R.id.ibBefore) {
            mVideoPresenter.playBeforeVideo();
        } else if (id == R.id.ibNext) {
            mVideoPresenter.doClickNext();
        } else if (id == R.id.tvCancel) {
            mVideoPresenter.doCancel();
        } else if (id == R.id.btnBack) {
            mVideoPresenter.switchNormalScreen();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.rlInfo) {
            mVideoPresenter.hideRelatedVideos(true);
        }
        // Returning false leaves the event unconsumed, so other touch and click handling still
        // runs after the list is hidden.
        return false;
    }

    @Override
    public void onShowNextInfo(IVideoData videoData, boolean isContinue) {
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);

        // A preview posted for the previous video must not appear over the new one, so the pending
        // runnable is cancelled before anything else.
        removeCallbacks(showPreviewRunnable);
        hideViewStub();
        tvTitle.setText(videoData.getVideoTitle());

        ViewUtils.doInvisibleView(mCenterPlayButton);
        ViewUtils.doShowView(mFullScreenButton);

        // Full screen uses a black background behind the loading video; otherwise it stays
        // transparent. onVideoPlay sets it to transparent again once playback starts.
        if (VideoManager.getInstance().isFullScreen()) {
            setBackgroundColor(Color.BLACK);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        super.onVideoPlay(videoData);

        ViewUtils.doGoneView(mPreview);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // Passing false hides the center play button and refreshes the play and pause icon.
        setCenterPlayVisible(false);
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {
        super.switchFullScreen(videoData, isVideoComplete);

        log("onGoToFullscreen");
        // Recommend and favorite are shown only when the header background is visible or playback
        // has finished, and never for a local-video controller.
        if ((vBack.getVisibility() == View.VISIBLE || isVideoComplete) && !mbAsLocalVideoCtrView) {
            tvShowRecommend.setVisibility(View.VISIBLE);
            tvFavoriteVideo.setVisibility(View.VISIBLE);
        }
        rlHead.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        // After completion the end-of-play area owns the title, so the header title set visible
        // above is hidden again.
        if (isVideoComplete) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {
        super.switchNormalScreen(videoData, isVideoComplete);
        log("onReturnFromFullScreen");

        // Everything that belongs only to full screen is hidden when returning to the normal view.
        tvShowRecommend.setVisibility(View.GONE);
        tvFavoriteVideo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onSingleTap() {

    }

    public final void resumeAnimation() {
        // Only resumes while the countdown circle is visible, so a hidden countdown is not
        // restarted.
        if (cvLoading.getVisibility() == VISIBLE) {
            if (circleAnimation != null) {
                circleAnimation.resume();
            }
        }
    }

    public final void pauseAnimation() {
        if (cvLoading.getAnimation() != null) {
            circleAnimation.pause();
        }
    }

    @Override
    public void showVideoInfo(boolean isFullScreen, boolean isComplete, boolean isContinuous, boolean showHeader) {
        // Both continuous hooks have empty bodies in this class.
        if (isContinuous) {
            onContinuousOpen();
        } else {
            onContinuousClose();
        }
        // The header is hidden when no header is wanted or playback has completed. The full-screen
        // block below runs afterwards, so with isFullScreen and showHeader both true rlHead ends
        // up visible even when isComplete is true.
        if (!showHeader || isComplete) {
            ViewUtils.doInvisibleView(rlHead);
            AnimationUtil.doFadeOutAnimation(vBack);
        } else {
            ViewUtils.doShowView(rlHead);
            AnimationUtil.doFadeInAnimation(vBack);
        }

        // In full screen the title, back button and, for non-local videos, the favorite and
        // recommend labels fade in together with the header background.
        if (isFullScreen && showHeader) {
            ViewUtils.doShowView(rlHead);
            ViewUtils.doShowView(tvTitle);
            AnimationUtil.doFadeInAnimation(this.vBack, -1, null, AnimationUtil.InterpolatorType.NONE);
            if (!mbAsLocalVideoCtrView) {
                AnimationUtil.doFadeInAnimation(tvFavoriteVideo, -1, null, AnimationUtil.InterpolatorType.NONE);
                AnimationUtil.doFadeInAnimation(tvShowRecommend, -1, null, AnimationUtil.InterpolatorType.NONE);
            }
            AnimationUtil.doFadeInAnimation(ivBack, -1, null, AnimationUtil.InterpolatorType.NONE);
        }
    }

    public void hideVideoInfo() {
        // Mirrors the full-screen part of showVideoInfo, so everything it faded in is faded out,
        // including the center play button.
        AnimationUtil.doFadeOutAnimation(this.vBack, -1, null, AnimationUtil.InterpolatorType.NONE);
        if (!mbAsLocalVideoCtrView) {
            AnimationUtil.doFadeOutAnimation(tvFavoriteVideo, -1, null, AnimationUtil.InterpolatorType.NONE);
            AnimationUtil.doFadeOutAnimation(tvShowRecommend, -1, null, AnimationUtil.InterpolatorType.NONE);
        }
        AnimationUtil.doFadeOutAnimation(tvTitle, -1, null, AnimationUtil.InterpolatorType.NONE);
        AnimationUtil.doFadeOutAnimation(ivBack, -1, null, AnimationUtil.InterpolatorType.NONE);
        doFadeInvisibleAnimation(mCenterPlayButton);
    }

    @Override
    public void showRelatedVideos(List<IVideoData> relatedVideos) {
        log("showRecommendList");
        // An empty or null list is only logged; the list is still shown, and the adapter then
        // shows just its title row in the no-data state.
        if (isEmpty(relatedVideos)) {
            log("is null or empty");
        }

        // The RecyclerView is looked up and given a vertical layout manager on first use only, and
        // it starts GONE until it is filled below.
        if (lvRecommend == null) {
            log("init");
            lvRecommend = this.findViewById(R.id.lvRecommend);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvRecommend.setLayoutManager(layoutManager);

            lvRecommend.setVisibility(View.GONE);
        }

        if (mAdapter == null) {
            mAdapter = new RecommendVideoAdapter(getContext(), mVideoPresenter);
        }

        // The adapter is attached again on every call and then given the new list, which also
        // triggers its change notifications.
        lvRecommend.setAdapter(mAdapter);
        mAdapter.setDataList(relatedVideos);

        lvRecommend.setVisibility(View.VISIBLE);
        if (showListAnimation == null) {
            showListAnimation = new TranslateAnimation(DensityUtil.dp2px(170.0f), 0, 0.0f, 0.0f);
            showListAnimation.setDuration(420);
        }
        lvRecommend.startAnimation(showListAnimation);
    }

    @Override
    public void hideRelatedVideos(boolean needAnimate) {
        log("hideRecommendList");
        // Nothing to hide if showRelatedVideos has never run, because lvRecommend is only looked
        // up there.
        if (lvRecommend == null) {
            log("is null or empty");
            return;
        }
        // With needAnimate false the list is GONE at once; the slide-out animation below is still
        // started, and its end listener sets GONE again.
        if (!needAnimate) {
            lvRecommend.setVisibility(View.GONE);
        }

        if (hideListAnimation == null) {
            hideListAnimation = new TranslateAnimation(0, DensityUtil.dp2px(170.0f), 0.0f, 0.0f);

            hideListAnimation.setDuration(420);
            hideListAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lvRecommend.setVisibility(GONE);
                }
            });
        }

        lvRecommend.startAnimation(hideListAnimation);
    }

    /**
     * Created on the first showViewStub call that has continuous play available; resumeAnimation
     * and pauseAnimation act on it afterwards.
     */
    public YdCircleAngleAnimation circleAnimation;

    /**
     * Pause state passed to the latest showViewStub call, read when the countdown ends.
     */
    private boolean circleAnimationActivityPaused;

    @Override
    public void showViewStub(final boolean isActivityPaused, boolean isFullScreen, final boolean continuousAvailable,
                             List<IVideoData> relatedVideos, List<IVideoData> historyVideos) {
        // Shows the controller with no auto-hide delay before the null check, so the controller is
        // visible even when the end-of-play views are missing.
        show(true, 0);

        rlInfo.setVisibility(VISIBLE);

        log("showViewStub: " + continuousAvailable);
        if (this.rlContinue == null || rlReplay == null) {
            log("rlContinue or rlReplay is null");
            return;
        }
        // Spacing depends on the screen mode. Example: in full screen the previous and next
        // buttons sit 100dp from the center, and in normal view 50dp.
        int margin = DensityUtil.dp2px(isFullScreen ? 100.0f : 50.0f);
        ((RelativeLayout.LayoutParams) ibBefore.getLayoutParams()).rightMargin = margin;
        ((RelativeLayout.LayoutParams) ibNext.getLayoutParams()).leftMargin = margin;
        ((RelativeLayout.LayoutParams) cvLoading.getLayoutParams()).topMargin = DensityUtil.dp2px(isFullScreen ? 49.0f : 19.0f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ibContinue.getLayoutParams();
        lp.topMargin = DensityUtil.dp2px(isFullScreen ? 50.0f : 20.0f);
        lp.bottomMargin = DensityUtil.dp2px(isFullScreen ? 43.0f : 10.0f);
        if (!isFullScreen) {
            this.rlContinue.setPadding(0, DensityUtil.dp2px(10.0f), 0, 0);
        } else {
            this.rlContinue.setPadding(0, DensityUtil.dp2px(40.0f), 0, 0);
        }
        // Exactly one of the continue and replay groups is visible: continue when a next video is
        // available, replay otherwise.
        this.rlContinue.setVisibility(continuousAvailable ? View.VISIBLE : View.GONE);
        rlReplay.setVisibility(continuousAvailable ? View.GONE : View.VISIBLE);
        showReplayIcon(continuousAvailable, true);

        show(true, 0);

        // The previous button needs history and the next button needs related videos; an empty or
        // null list hides the matching button.
        ibBefore.setVisibility(isEmpty(historyVideos) ? View.GONE : View.VISIBLE);
        ibNext.setVisibility(isEmpty(relatedVideos) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(!continuousAvailable && isFullScreen ? View.VISIBLE : View.GONE);
        if (!mbAsLocalVideoCtrView) {
            tvFavoriteVideo.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
            tvShowRecommend.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        }
        ivBack.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        // When continuousAvailable is true, relatedVideos must hold at least one entry, because
        // its first item supplies the next title and the preview image URL.
        if (continuousAvailable) {
            tvNext.setText(getContext().getString(R.string.video_recommend_next, relatedVideos.get(0).getVideoTitle()));
            showPreviewImage(relatedVideos.get(0).getImageUrl(), isFullScreen, 1000);
            // Kept in a field because the listener below is created only once; a captured
            // parameter would keep the value from the first call rather than the latest one.
            circleAnimationActivityPaused = isActivityPaused;
            if (circleAnimation == null) {
                circleAnimation = new YdCircleAngleAnimation(cvLoading);
                circleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        log("onAnimationEnd");
                        // 倒计时结束后自动播放下一个
                        if (cvLoading.isShown() && !circleAnimationActivityPaused) {
                            mVideoPresenter.doAutoNext();
                        }
                    }
                });
            }
            // A countdown already running is not restarted, so repeated showViewStub calls do not
            // reset the 5000 ms timer.
            if (cvLoading.getAnimation() == null) {
                cvLoading.setAngle(0);
                circleAnimation.setCircleView(cvLoading);
                circleAnimation.setDuration(5000);
                cvLoading.startAnimation(circleAnimation);
            }
        } else {
            // Without a next video, any running countdown is stopped and the preview is hidden and
            // cancelled.
            clearContinuousAnimation();
            hidePreviewImage();
        }
        // The presenter is told after the area has been laid out; onShowNextInfo in this class
        // does nothing.
        mVideoPresenter.doShowNextInfo();
    }

    public final void bindItems() {
        log("bindItems");
        // All views below are children of rlInfo, so nothing is bound and no listeners are set
        // when it is missing.
        if (rlInfo == null) {
            return;
        }
        this.ibBefore = this.rlInfo.findViewById(R.id.ibBefore);
        this.ibNext = this.rlInfo.findViewById(R.id.ibNext);
        this.ibContinue = this.rlInfo.findViewById(R.id.ibPlayNext);
        this.ibReplay = this.rlInfo.findViewById(R.id.ibReplay);
        this.tvCancel = this.rlInfo.findViewById(R.id.tvCancel);
        this.tvNext = this.rlInfo.findViewById(R.id.tvNext);
        this.cvLoading = this.rlInfo.findViewById(R.id.cvLoading);
        rlContinue = this.rlInfo.findViewById(R.id.rlContinue);
        rlReplay = this.rlInfo.findViewById(R.id.rlReplay);


        this.ibBefore.setOnClickListener(this);
        this.ibNext.setOnClickListener(this);
        this.ibContinue.setOnClickListener(this);
        this.ibReplay.setOnClickListener(this);
        this.tvNext.setOnClickListener(this);
        this.tvCancel.setOnClickListener(this);
        // Clicks on the info area itself reach onClick, whose chain has no branch for rlInfo, so
        // only the base class can react to them.
        this.rlInfo.setOnClickListener(this);

    }

    /**
     * 开启继续播放
     */
    @Override
    public void onContinuousOpen() {
    }

    /**
     * 关闭继续播放
     */
    @Override
    public void onContinuousClose() {
    }

    /**
     * Resets everything showViewStub set up: hides the area, stops the countdown, resets the
     * replay icon and cancels or hides the preview.
     */
    public void hideViewStub() {
        rlInfo.setVisibility(GONE);

        clearContinuousAnimation();
        showReplayIcon(false);
        hidePreviewImage();
    }

    public final void clearContinuousAnimation() {
        if (cvLoading != null && cvLoading.getAnimation() != null) {
            cvLoading.clearAnimation();
            cvLoading.setAngle(0);
        }
    }

    /**
     * 设置中间播放按钮是否可见
     */
    public void setCenterPlayVisible(boolean visible) {
        // Only hiding is handled here; passing true leaves the button as it is and only refreshes
        // the icon.
        if (!visible && mCenterPlayButton != null) {
            ViewUtils.doInvisibleView(mCenterPlayButton);
        }

        updatePlayPauseIcon();
    }

    @Override
    public void onVideoDragStart() {
        super.onVideoDragStart();
        // A drag cancels any pending preview, so the next-video image cannot appear while the user
        // is seeking.
        ViewUtils.doGoneView(mPreview);
        removeCallbacks(showPreviewRunnable);
    }

    @Override
    public void onVideoDragEnd(int progress) {
        super.onVideoDragEnd(progress);
        updatePlayPauseIcon();
        // Seeking leaves the completed state, so the end-of-play area is removed and the
        // controller stays up for 3000 ms.
        hideViewStub();
        show(false, 3000);
    }

    @Override
    public void show(boolean withAnimation, int time) {
        // Requests focus for mPlayButton even though initPlayButton sets it to GONE.
        mPlayButton.requestFocus();
        updatePlayPauseIcon();

        mMediaControllerBar.setBackgroundResource(R.drawable.video_base_controller_bg);

        if (withAnimation) {
            showMediaControllerWithAnimation();
        } else {
            showMediaControllerInstantly();
        }

        mVideoPresenter.onControllerViewShow();
        // Any earlier auto-hide is cancelled first; a time of 0 keeps the controller visible until
        // hide is called, and 3000 hides it after three seconds.
        removeCallbacks(hideRunnable);
        if (time > 0) {
            postDelayed(hideRunnable, time);
        }

        // The header state is rebuilt from the presenter each time the controller is shown.
        showVideoInfo(VideoManager.getInstance().isFullScreen(), mVideoPresenter.isComplete(),
                mVideoPresenter.isContinuous(), mVideoPresenter.showHeader());
        // After a completion with no next video the center button is INVISIBLE; otherwise it is
        // GONE while the replay button is visible and VISIBLE if not.
        if (mVideoPresenter.isComplete() && !mVideoPresenter.continuousAvailable()) {
            mCenterPlayButton.setVisibility(View.INVISIBLE);
        } else {
            mCenterPlayButton.setVisibility(mReplayButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void hide(boolean withAnimation) {
        // The base class hides the controller bar first, then the header views added by this class
        // fade out.
        super.hide(withAnimation);

        hideVideoInfo();
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        updatePlayPauseIcon();
    }

    @Override
    public void onVideoPause() {
        updatePlayPauseIcon();
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
        super.onVideoSwitch(videoData);

        // A null video clears the title instead of failing.
        tvTitle.setText(videoData == null ? "" : videoData.getVideoTitle());
    }

    /**
     * 显示预览图视图
     */
    public final void showPreviewImage(String imageUrl, boolean isFullScreen, long delayTime) {
        // The container becomes visible at once, but the image is loaded only when the runnable
        // fires after delayTime; showViewStub passes 1000 ms.
        ViewUtils.doShowView(mPreview);

        showPreviewRunnable.setImageUrl(imageUrl);
        showPreviewRunnable.setFullScreen(isFullScreen);
        postDelayed(showPreviewRunnable, delayTime);
    }

    public final void showPreviewImage(String imageUrl, boolean isFullScreen) {
        YdNetworkImageView nivPreview = this.mPreview.findViewById(R.id.nivPreview);
        // The second argument is 1 in full screen and 3 otherwise; the image then fades in over
        // 700 ms.
        nivPreview.setImageUrl(imageUrl, isFullScreen ? 1 : 3, false);
        AnimationUtil.doFadeInAnimation(this.mPreview, 700, null, AnimationUtil.InterpolatorType.NONE);
    }

    /**
     * 隐藏预览图视图
     */
    public final void hidePreviewImage() {
        // Cancelling the runnable too stops a still-pending preview from fading back in after it
        // was hidden.
        doFadeInvisibleAnimation(this.mPreview);
        removeCallbacks(showPreviewRunnable);
    }

    /**
     * 展现为本地视频控制视图
     */
    public final void showAsLocalVideoCtrView() {
        // Called from initWidgets for local videos; each helper below checks its view for null
        // first.
        hideQualityBtn();
        hideFavoriteBtn();
        hideRecVideoBtn();
    }

    public final void hideQualityBtn() {
        if (mQuality != null) {
            mQuality.setVisibility(GONE);
        }
    }

    public final void hideFavoriteBtn() {
        if (tvFavoriteVideo != null) {
            tvFavoriteVideo.setVisibility(GONE);
        }
    }

    public final void hideRecVideoBtn() {
        if (tvShowRecommend != null) {
            tvShowRecommend.setVisibility(GONE);
        }
    }

    /**
     * Row 0 is always a title row and rows 1 to n hold the videos, so the item count is always one
     * more than the data size.
     */
    public static class RecommendVideoAdapter extends RecyclerView.Adapter {
        public IContinuousVideoPresenter mPresenter;
        public LayoutInflater mInflater;
        public List<IVideoData> dataList;
        public Context mContext;

        public RecommendVideoAdapter(Context context, IContinuousVideoPresenter presenter) {
            // With a null context or presenter, or a presenter reporting isNullable, the fields
            // stay null and onCreateViewHolder then returns null for every row.
            if (context == null || presenter == null || presenter.isNullable()) {
                return;
            }
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mPresenter = presenter;
        }

        @Nullable
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            log("onCreateViewHolder: " + viewType);
            if (mInflater == null) {
                log("Inflater is null!");
                return null;
            }

            RecyclerView.ViewHolder holder;
            // View type 0 builds the title card and 1 the video card; getItemViewType returns only
            // these two values.
            switch (viewType) {
                case 0: {
                    View view = mInflater.inflate(R.layout.video_recommend_continue_title, parent, false);
                    holder = new BasicCard(view);
                    break;
                }
                case 1: {
                    View view = mInflater.inflate(R.layout.video_recommend_continue, parent, false);
                    holder = new ContinuePlayVideoCard(view);
                    break;
                }
                default: {
                    holder = new BaseHolder(parent.getContext());
                }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            log("onBindViewHolder: " + position);
            if (holder == null) {
                log("Holder is null!");
                return;
            }
            if (position == 0) {
                log("Title");

                BasicCard basicCard = (BasicCard) holder;
                // With no data the card's textView is shown in place of its title, which is the
                // state an empty recommendation list ends up in.
                if (dataList == null || dataList.size() == 0) {
                    basicCard.textView.setVisibility(View.VISIBLE);
                    basicCard.title.setVisibility(View.GONE);
                } else {
                    basicCard.textView.setVisibility(View.GONE);
                    basicCard.title.setVisibility(View.VISIBLE);
                }
            } else {
                // 第0项为标题，数据从第1项开始
                int realPosition = position - 1;
                if (dataList != null && realPosition >= 0 && realPosition < dataList.size()) {
                    final IVideoData videoData = dataList.get(realPosition);
                    ContinuePlayVideoCard playVideoCard = (ContinuePlayVideoCard) holder;
                    playVideoCard.onBind(mContext, videoData);
                    playVideoCard.setPaddingBottom(DensityUtil.dp2px(15.0f));
                    // A new listener is set on each bind, so a recycled row always opens the video
                    // it is showing now.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.doClickRecommendVideo(videoData);
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // A null list still yields one item, the title row; a list of four yields five.
            return dataList == null ? 1 : 1 + dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        public void setDataList(List<IVideoData> dataList) {
            this.dataList = dataList;
            // The list is replaced by reference, then the adapter notifies of the change in two
            // ways.
            notifyItemRangeChanged(0, getItemCount());
            this.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isEmpty(List list) {
        // Treats null and an empty list the same, which the visibility choices in showViewStub and
        // the empty check in showRelatedVideos depend on.
        return list == null || list.isEmpty();
    }

    /**
     * Has an empty body, so every log call in this class produces no output.
     */
    public static void log(String info) {
    }

    public class ShowPreviewRunnable implements Runnable {
        public String mImageUrl;
        public boolean mIsFullScreen;

        /**
         * Private, so only the enclosing view creates the one shared instance.
         */
        private ShowPreviewRunnable() {
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public void setFullScreen(boolean isFullScreen) {
            mIsFullScreen = isFullScreen;
        }

        @Override
        public void run() {
            // Runs on the view's handler after the delay and uses whatever URL and mode were set
            // by the latest showPreviewImage call.
            showPreviewImage(mImageUrl, mIsFullScreen);
        }
    }
}
