/*
 * Drives the on-screen controls of a video player that can move from one video to the next: it
 * inflates its own layout, looks up the header, favourite, next-video, recommendation-list and
 * end-of-video panels, and hands every user action to an IContinuousVideoPresenter. The presenter
 * set through setPresenter is shared with the base class and must be in place before any click,
 * show or panel call, since those use it without null checks. Player callbacks (play, resume,
 * complete, drag, full-screen switches) turn these panels on and off, with different padding and
 * widgets in full-screen and normal mode. The view registers with EventBus on init, on attach and
 * on entering full screen, and unregisters on detach and on leaving full screen; while registered
 * it forwards NewsRelatedDataEvent lists to the presenter.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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

import com.wellatro.news.data.card.Card;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.report.Report;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.BaseVideoControllerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onTouch reacts only to touches on rlInfo, hiding the related list with animation, and returns
 * false so the touch still reaches other handlers.
 */
public class VideoContinuousControllerViewV2 extends BaseVideoControllerView implements IVideoContinuousControllerView, View.OnTouchListener {

    /**
     * Stays null until the first showRelatedVideos call looks it up; hideRelatedVideos relies on
     * that null to know the list was never shown.
     */
    public YdRecyclerView lvRecommend;
    public View lvRecommendBG;

    public RelativeLayout rlInfo;

    public LinearLayout rlHead;

    public TextView tvShowRecommend;
    public TextView tvFavoriteVideo;
    public TextView tvTitle;
    public ImageView ivBack;
    public View vBack;

    /**
     * The next-video button and its one-time tip appear only in full screen; switchNormalScreen
     * hides both again.
     */
    public TextView nextBtnTips;
    public ImageView nextBtn;
    public View transBG;

    /**
     * Looked up from rlInfo in bindItems, so both stay null if rlInfo was not found; showViewStub
     * checks this before laying out the end panel.
     */
    public RelativeLayout rlReplay;
    public RelativeLayout rlContinue;

    public ImageButton ibBefore;
    public ImageButton ibNext;

    public ImageButton ibContinue;
    public ImageButton ibReplay;

    public LinearLayout mPreview;

    /**
     * Created in the same step as lvRecommend and fed a new list on each showRelatedVideos call.
     */
    public VideoContinuousControllerView.RecommendVideoAdapter mAdapter;
    /**
     * The same object as the base class's mVideoPresenter, kept here with the narrower type so
     * continuous-play calls need no cast.
     */
    public IContinuousVideoPresenter mVideoPresenter;

    /**
     * Each animation is built on first use and reused for every later show or hide of the
     * recommendation list.
     */
    public TranslateAnimation showListAnimation;
    public TranslateAnimation hideListAnimation;

    /**
     * Only affects the non-full-screen header in showVideoInfo; in full screen with a header the
     * title is shown whatever this flag holds.
     */
    public boolean needShowTitle;

    public VideoContinuousControllerViewV2(@NonNull Context context) {
        super(context);
    }

    public VideoContinuousControllerViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoContinuousControllerViewV2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void needShowTitle(boolean needShow) {
        needShowTitle = needShow;
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        // A null presenter fails this instanceof test too, so null is rejected with the same
        // exception.
        if (!(presenter instanceof IContinuousVideoPresenter)) {
            throw new IllegalArgumentException("presenter 必须为IContinuousVideoPresenter");
        }
        mVideoPresenter = (IContinuousVideoPresenter) presenter;
        // Storing the presenter in both fields keeps the base class and this class talking to the
        // same object.
        super.mVideoPresenter = presenter;
    }

    @Override
    public void inflateLayout() {
        FrameLayout.inflate(getContext(), R.layout.video_continue_controller_view_v2, this);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();
        // These lookups must run before initWidgets, because bindItems searches inside rlInfo and
        // does nothing if it is still null.
        rlInfo = findViewById(R.id.rlInfo);
        rlHead = findViewById(R.id.rlHead);
        vBack = findViewById(R.id.vBack);

        mPreview = findViewById(R.id.llPreview);

        tvShowRecommend = findViewById(R.id.tvRecommendVideo);
        tvFavoriteVideo = findViewById(R.id.tvFavoriteVideo);
        tvTitle = findViewById(R.id.tvVideoTitle);
        ivBack = findViewById(R.id.btnBack);
        nextBtn = findViewById(R.id.next_btn);
        nextBtnTips = findViewById(R.id.next_btn_tips);
        transBG = findViewById(R.id.transparent_bg);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // The preview strip starts hidden; drag start and play hide it again.
        ViewUtils.doGoneView(mPreview);
        tvShowRecommend.setOnClickListener(this);
        tvFavoriteVideo.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        bindItems();
        initPlayButton();
        // EventBus refuses a second registration of the same subscriber, so every register call in
        // this class is guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void initPlayButton() {
        // The base play button is hidden and the last-play control is gone; play/pause state is
        // shown through updatePlayPauseIcon instead.
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }
        setLastPlayVisible(View.GONE);
    }


    /**
     * Switching to the previous video, clicking next, auto-advancing and replaying all close the
     * end-of-video panel the same way.
     */
    @Override  //更换视频消失
    public void toBefore(IVideoData video) {
        hideViewStub();
    }

    @Override  //点击下一个消失
    public void onClickNext(IVideoData next) {
        hideViewStub();
    }

    @Override  //自动下一个消失
    public void onAutoNext(IVideoData next) {
        hideViewStub();
    }

    @Override //点击重播消失
    public void onReplay() {
        hideViewStub();
    }

    @Override  //点击推荐列表消失
    public void onClickRecommendVideo(IVideoData recommendVideo) {
        // The list is dropped at once, without the slide-out, before the end panel is closed.
        mVideoPresenter.hideRelatedVideos(false);
        hideViewStub();
    }

    @Override
    public void onCancel(IVideoData videoData, boolean isContinuous, boolean isComplete) {

    }

    @Override
    public void setFavorite() {
        if (tvFavoriteVideo != null) {
            // When the label is on screen the controller is shown again without animation and with
            // a new 3000 ms auto-hide, so the changed label stays visible for that time.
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

    /**
     * Returns false unconditionally, so this controller never reports itself as nullable.
     */
    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The backdrop spans the content width and a third of the height; with left 0, right 1080,
        // no padding, top 0 and bottom 600 it becomes 1080 by 200. Existing params get a new width
        // only when the height changes.
        if (changed) {
            int w = right - left - getPaddingLeft() - getPaddingRight();
            int h = (bottom - top) / 3;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vBack.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(w, h);
            } else if (h != params.height) {
                params.width = w;
                params.height = h;
            }
            vBack.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, so base-owned buttons keep working; ids not matched below,
        // such as rlInfo's own, get only that base handling.
        super.onClick(v);
        log("onClick: " + v.getId());
        int id = v.getId();
        if (id == R.id.tvRecommendVideo) {
            mVideoPresenter.doClickRecommendList();
        } else if (id == R.id.tvFavoriteVideo) {
            mVideoPresenter.doFavorite();
        } else if (id == R.id.ibReplay) {
            mVideoPresenter.onReplayButtonClick(getContext());
        } else if (id == R.id.ibBefore) {
            mVideoPresenter.playBeforeVideo();
        } else if (id == R.id.ibNext) {
            mVideoPresenter.doClickNext();
        } else if (id == R.id.btnBack) {
            mVideoPresenter.switchNormalScreen();
        } else if (id == R.id.next_btn) {
            // Clicks arriving within 800 ms of the previous one are dropped, so a double tap
            // cannot skip two videos.
            if (TimeUtil.isFastClick(800L)) {
                return;
            }
            // Any exception from advancing or from sending the report is caught and ignored, so
            // this click never crashes the view.
            try {
                mVideoPresenter.doAutoNext();
                new Report.Builder(801)
                        .page(17)
                        .actionId("play_normal_video_more")
                        .eventId("YD_O_1639118058459")
                        .submit();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Touching the end-of-video area slides the related list away.
        if (id == R.id.rlInfo) {
            mVideoPresenter.hideRelatedVideos(true);
        }
        return false;
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        // Before a new URL is prepared, the end panel closes, the title is updated and the center
        // button is made invisible but still holds its place in the layout.
        super.onPreProcessVideoUrl(videoData);
        hideViewStub();
        tvTitle.setText(videoData.getVideoTitle());
        ViewUtils.doInvisibleView(mCenterPlayButton);
        ViewUtils.doShowView(mFullScreenButton);
        // A black background fills the screen in full-screen mode; in normal mode the background
        // is clear.
        if (VideoManager.getInstance().isFullScreen()) {
            setBackgroundColor(Color.BLACK);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onVideoResume(IVideoData next) {
        super.onVideoResume(next);
        // INVISIBLE rather than GONE keeps the panel's space in the layout while playback resumes.
        if (rlInfo.getVisibility() == View.VISIBLE) {
            rlInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onVideoPlay(IVideoData next) {
        super.onVideoPlay(next);
        ViewUtils.doGoneView(mPreview);
        setBackgroundColor(Color.TRANSPARENT);

        // Full screen adds 45 dp of horizontal padding to the header and control bar and shows the
        // speed and quality controls; normal mode restores list padding and hides them.
        if (VideoManager.getInstance().isFullScreen()) {
            rlHead.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
            mMediaControllerBar.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
            mSpeed.setVisibility(View.VISIBLE);
            mQuality.setVisibility(View.VISIBLE);
        } else {
            changeTitleContainerNormal();
            mMediaControllerBar.setPadding(0, 0, 0, 0);
            mSpeed.setVisibility(View.GONE);
            mQuality.setVisibility(View.GONE);
        }
    }

    public final void changeTitleContainerNormal() {
        // Each side comes from a dimension resource; bottom padding is always 0.
        rlHead.setPadding(DensityUtil.dp2pxUsingDimenId(R.dimen.video_news_list_padding_left),
                DensityUtil.dp2pxUsingDimenId(R.dimen.video_news_list_padding_top),
                DensityUtil.dp2pxUsingDimenId(R.dimen.video_news_list_padding_right), 0);
    }

    @Override
    public void switchFullScreen(final IVideoData videoData, boolean isComplete) {
        super.switchFullScreen(videoData, isComplete);
        log("onGoToFullscreen");
        // Applies the same 45 dp full-screen padding as onVideoPlay.
        rlHead.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
        mMediaControllerBar.setPadding(DensityUtil.dp2px(45), 0, DensityUtil.dp2px(45), 0);
        // Recommend and favourite labels appear only if the header backdrop is already visible or
        // playback has finished.
        if (vBack.getVisibility() == View.VISIBLE || isComplete) {
            tvShowRecommend.setVisibility(View.VISIBLE);
            showFavouriteView(true);
        }
        tvTitle.setVisibility(View.VISIBLE);
        rlHead.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        transBG.setVisibility(View.VISIBLE);

        // The next button needs at least one related video; its tip stays hidden once the
        // "isNotVideoFirst" setting is true, which showVideoInfo writes the first time it fades
        // the tip in.
        if (videoData.getRelatedVideos() != null) {
            if (videoData.getRelatedVideos().size() > 0) {
                nextBtn.setVisibility(View.VISIBLE);

                if (SettingsUtil.readBoolean("isNotVideoFirst")) {
                    nextBtnTips.setVisibility(View.GONE);
                } else {
                    nextBtnTips.setVisibility(View.VISIBLE);
                }
            }
        }

        // On a finished video the end panel takes over, so the title shown above is hidden again.
        if (isComplete) {
            tvTitle.setVisibility(View.GONE);
        }

        Card card = videoData.getCard();
        // Only large or immersive videos on a VideoLiveCard ask for related news; the view
        // registers first because switchNormalScreen may have unregistered it, and
        // getNewsRelatedData can receive events only while registered.
        if (card instanceof VideoLiveCard
                && (videoData.getVideoType() == IVideoData.VideoType.LARGE || videoData.getVideoType() == IVideoData.VideoType.IMMERSE)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            EventBus.getDefault().post(new NewsRelatedEvent(card));
        }
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isComplete) {
        super.switchNormalScreen(videoData, isComplete);
        log("onReturnFromFullScreen");
        // Undoes every full-screen change: list padding, no bar padding, and all header,
        // next-button and backdrop widgets gone.
        changeTitleContainerNormal();
        mMediaControllerBar.setPadding(0, 0, 0, 0);

        tvShowRecommend.setVisibility(View.GONE);
        tvFavoriteVideo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        rlHead.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);
        nextBtnTips.setVisibility(View.GONE);
        transBG.setVisibility(View.GONE);

        // After this, NewsRelatedDataEvent no longer reaches getNewsRelatedData until a later
        // attach, init or full-screen switch registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers on every attach, so a reused view keeps getting events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from holding on to a view that is gone from the
        // window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 展示Continue和Recommend页面
     *
     * @param isFullScreen 是否全屏
     * @param isComplete   是否播放完成
     */
    @Override
    public void showVideoInfo(boolean isFullScreen, final boolean isComplete, final boolean isContinuous, boolean needShowHeader) {
        // onContinuousOpen and onContinuousClose are empty here, so this choice has no visible
        // effect in this class.
        if (isContinuous) {
            onContinuousOpen();
        } else {
            onContinuousClose();
        }
        // First pass, for any screen mode: the header, and the title when needShowTitle allows it,
        // show only while the video is unfinished and a header is wanted; otherwise they are
        // hidden and the backdrop fades out.
        if (needShowHeader && !isComplete) {
            ViewUtils.doShowView(rlHead);
            if (needShowTitle) {
                ViewUtils.doShowView(tvTitle);
            } else {
                ViewUtils.doInvisibleView(tvTitle);
            }
            AnimationUtil.doFadeInAnimation(vBack);
        } else {
            ViewUtils.doInvisibleView(rlHead);
            ViewUtils.doInvisibleView(tvTitle);
            AnimationUtil.doFadeOutAnimation(vBack);
        }
        // Second pass, full screen only, overrides the first: with isComplete true and
        // needShowHeader true, the first pass hides the header and fades out vBack, then this
        // branch shows the header and title and fades vBack back in.
        if (isFullScreen) {
            if (needShowHeader) {
                ViewUtils.doShowView(rlHead);
                ViewUtils.doShowView(tvTitle);

                AnimationUtil.doFadeInAnimation(vBack);
                AnimationUtil.doFadeInAnimation(tvShowRecommend);

                // The favourite label fades in only when the presenter has a continuous listener;
                // otherwise it is removed outright.
                if (hasContinuousListener()) {
                    AnimationUtil.doFadeInAnimation(tvFavoriteVideo);
                } else if (tvFavoriteVideo != null) {
                    tvFavoriteVideo.setVisibility(View.GONE);
                }
                AnimationUtil.doFadeInAnimation(ivBack);
                AnimationUtil.doFadeInAnimation(nextBtn);
                // The tip fades in once per install: the first pass writes the flag, and later
                // calls, and switchFullScreen, find it set and skip the tip.
                if (!SettingsUtil.readBoolean("isNotVideoFirst")) {
                    AnimationUtil.doFadeInAnimation(nextBtnTips);
                    SettingsUtil.writeBoolean("isNotVideoFirst", true);
                }
            }

            mSpeed.setVisibility(View.VISIBLE);
            mQuality.setVisibility(View.VISIBLE);
        } else {
            mSpeed.setVisibility(View.GONE);
            mQuality.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false instead of failing when no presenter has been set yet.
     */
    public final boolean hasContinuousListener() {
        return mVideoPresenter != null && mVideoPresenter.hasContinuousListener();
    }

    /**
     * 隐藏Continue和Recommend页面
     */
    public void hideVideoInfo() {
        // Fades out every header and full-screen widget that showVideoInfo may have shown, plus
        // the center button.
        AnimationUtil.doFadeOutAnimation(vBack);
        AnimationUtil.doFadeOutAnimation(tvShowRecommend);
        AnimationUtil.doFadeOutAnimation(tvFavoriteVideo);
        AnimationUtil.doFadeOutAnimation(tvTitle);
        AnimationUtil.doFadeOutAnimation(ivBack);
        AnimationUtil.doFadeOutAnimation(nextBtn);
        AnimationUtil.doFadeOutAnimation(nextBtnTips);
        doFadeInvisibleAnimation(mCenterPlayButton);
    }

    @Override
    public void showRelatedVideos(List<IVideoData> mRelatedVideo) {
        log("showRecommendList");

        // An empty or null list is only logged; the list is still shown and the adapter receives
        // it unchanged.
        if (isEmpty(mRelatedVideo)) {
            log("is null or empty");
        }

        // First use finds the list and its background, gives it a vertical layout manager and
        // adapter, and starts both hidden.
        if (lvRecommend == null) {
            log("init");
            lvRecommend = findViewById(R.id.lvRecommend);
            lvRecommendBG = findViewById(R.id.lvRecommend_bg);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvRecommend.setLayoutManager(layoutManager);
            mAdapter = new VideoContinuousControllerView.RecommendVideoAdapter(getContext(), mVideoPresenter);
            lvRecommend.setAdapter(mAdapter);
            lvRecommend.setVisibility(View.GONE);
            lvRecommendBG.setVisibility(View.GONE);
        }

        mAdapter.setDataList(mRelatedVideo);
        lvRecommend.setVisibility(View.VISIBLE);
        lvRecommendBG.setVisibility(View.VISIBLE);
        if (showListAnimation == null) {
            // Slides in from 170 dp to the right to its resting place over 420 ms.
            showListAnimation = new TranslateAnimation(DensityUtil.dp2px(170), 0, 0, 0);
            showListAnimation.setDuration(420);
        }
        // Scrolling to the top makes each opening start at the first recommendation rather than
        // where the last one left off.
        lvRecommend.scrollToPosition(0);
        lvRecommend.startAnimation(showListAnimation);
    }

    @Override
    public void hideRelatedVideos(boolean hasAnimation) {
        log("hideRecommendList");
        // Nothing to do if the list was never created or is already gone.
        if (lvRecommend == null || lvRecommend.getVisibility() == View.GONE) {
            log("is null or empty");
            return;
        }
        // Without animation, the list and its background disappear at once.
        if (!hasAnimation) {
            lvRecommend.setVisibility(View.GONE);
            lvRecommendBG.setVisibility(View.GONE);
            return;
        }
        if (hideListAnimation == null) {
            hideListAnimation = new TranslateAnimation(0, DensityUtil.dp2px(170), 0, 0);
            hideListAnimation.setDuration(420);
            // The list stays visible while it slides 170 dp to the right and is set to GONE only
            // when the animation ends, so hideRelatedVideos can still see it as visible during the
            // slide.
            hideListAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lvRecommend.setVisibility(View.GONE);
                    lvRecommendBG.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        lvRecommend.startAnimation(hideListAnimation);

    }

    @Override
    public void onContinuousOpen() {

    }

    @Override
    public void onContinuousClose() {

    }

    @Override
    public void showViewStub(boolean isActivityPaused, boolean isFullScreen, boolean continuousAvailable, List<IVideoData> relatedVideos, List<IVideoData> historyVideos) {
        // A finished video with continuous play available never shows the end panel; playback
        // moves straight on to the next video.
        if (mVideoPresenter.isComplete() && mVideoPresenter.continuousAvailable()) {
            hideViewStub();
            mVideoPresenter.doAutoNext();
            return;
        }

        if (mVideoPresenter.isComplete()) {
            rlInfo.setVisibility(View.VISIBLE);
            // Timeout 0 posts no auto-hide, so the controller stays up over the end panel until
            // something else hides it.
            show(true, 0);
            if (rlContinue == null || rlReplay == null) {
                log("rlContinue or rlReplay is null");
                return;
            }
            // Previous and next buttons sit 100 dp from the center in full screen and 50 dp in
            // normal mode; the continue button gets 50/43 dp top/bottom margins versus 20/10 dp.
            int viewPadding = isFullScreen ? 100 : 50;
            viewPadding = DensityUtil.dp2px(viewPadding);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ibBefore.getLayoutParams();
            params.rightMargin = viewPadding;
            params = (RelativeLayout.LayoutParams) ibNext.getLayoutParams();
            params.leftMargin = viewPadding;
            params = (RelativeLayout.LayoutParams) ibContinue.getLayoutParams();
            params.topMargin = DensityUtil.dp2px(isFullScreen ? 50 : 20);
            params.bottomMargin = DensityUtil.dp2px(isFullScreen ? 43 : 10);
            // Replay shows only when continuous play is off; previous needs a non-empty history
            // and a continuous listener; next needs a non-empty related list; the title shows only
            // in full screen without continuous play.
            rlReplay.setVisibility(continuousAvailable ? View.GONE : View.VISIBLE);
            showReplayIcon(continuousAvailable);
            ibBefore.setVisibility(!isEmpty(historyVideos) && hasContinuousListener() ? View.VISIBLE : View.GONE);
            ibNext.setVisibility(isEmpty(relatedVideos) ? View.GONE : View.VISIBLE);
            tvTitle.setVisibility(!continuousAvailable && isFullScreen ? View.VISIBLE : View.GONE);
            tvShowRecommend.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
            showFavouriteView(isFullScreen);
            ivBack.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        } else {
            // Any unfinished video removes the end panel.
            if (!mVideoPresenter.isComplete()) {
                rlInfo.setVisibility(View.GONE);
            }
        }
    }

    public final void showFavouriteView(boolean isFullScreen) {
        if (tvFavoriteVideo != null) {
            // Visible only in full screen and only when the presenter has a continuous listener;
            // in every other case it is GONE.
            tvFavoriteVideo.setVisibility(isFullScreen ? hasContinuousListener() ? View.VISIBLE : View.GONE : View.GONE);
        }
    }

    public final void bindItems() {
        log("bindItems");
        // Returns early without hooking up anything if rlInfo was not found.
        if (rlInfo == null) {
            return;
        }
        ibBefore = rlInfo.findViewById(R.id.ibBefore);
        ibNext = rlInfo.findViewById(R.id.ibNext);
        ibContinue = rlInfo.findViewById(R.id.ibPlayNext);
        ibReplay = rlInfo.findViewById(R.id.ibReplay);
        rlReplay = rlInfo.findViewById(R.id.rlReplay);
        rlContinue = rlInfo.findViewById(R.id.rlContinue);

        // The loading, cancel and next-text views and the continue row start hidden; this class
        // never shows them again.
        View view = rlInfo.findViewById(R.id.cvLoading);
        view.setVisibility(View.GONE);
        view = rlInfo.findViewById(R.id.tvCancel);
        view.setVisibility(View.GONE);
        view = rlInfo.findViewById(R.id.tvNext);
        view.setVisibility(View.GONE);
        rlContinue.setVisibility(View.GONE);
        ibBefore.setOnClickListener(this);
        ibNext.setOnClickListener(this);

        ibContinue.setOnClickListener(this);
        ibReplay.setOnClickListener(this);

        // Clicks on the panel go to onClick, which only forwards them to the base class.
        rlInfo.setOnClickListener(this);
    }

    public void hideViewStub() {
        // GONE removes the panel from layout; the replay icon is reset so the next showing starts
        // without it.
        rlInfo.setVisibility(View.GONE);
        showReplayIcon(false);
    }

    /**
     * Empty, so all log calls in this class have no effect.
     */
    public static void log(String msg) {
    }

    /**
     * Treats null the same as an empty list, so callers need no separate null check.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    @Override
    public void onShowNextInfo(IVideoData next, boolean isCompleted) {

    }

    @Override
    public void onVideoComplete(IVideoData video) {
        // Immersive videos outside full screen keep their center play button after finishing.
        if (video.getVideoType() == IVideoData.VideoType.IMMERSE
                && !VideoManager.getInstance().isFullScreen()) { //沉浸式视频非全屏时不隐藏播放按钮
            return;
        }
        setCenterPlayVisible(false);
    }

    @Override
    public void onVideoDragStart() {
        super.onVideoDragStart();
        // Hides the preview strip when dragging starts; drag end refreshes the icon, closes the
        // end panel and shows the controller for 3000 ms.
        ViewUtils.doGoneView(mPreview);
    }

    @Override
    public void onVideoDragEnd(int progressInSeconds) {
        super.onVideoDragEnd(progressInSeconds);
        updatePlayPauseIcon();
        hideViewStub();
        show(false, 3000);
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    public void setCenterPlayVisible(boolean visible) {
        // Passing true does not show the button; it only refreshes the play/pause icon.
        if (!visible && mCenterPlayButton != null) {
            ViewUtils.doInvisibleView(mCenterPlayButton);
        }
        updatePlayPauseIcon();
    }

    @Override
    public void show(boolean animate, int timeout) {
        // The play button takes focus and the icons are refreshed before the controller appears.
        updateFullScreenIcon();
        mPlayButton.requestFocus();
        updatePlayPauseIcon();

        if (animate) {
            showMediaControllerWithAnimation();
        } else {
            showMediaControllerInstantly();
        }
        mVideoPresenter.onControllerViewShow();
        // Any pending auto-hide is cancelled first, so repeated calls restart the timer instead of
        // stacking hides.
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
        // The header and full-screen widgets are rebuilt from the presenter's current state on
        // every show.
        showVideoInfo(VideoManager.getInstance().isFullScreen(),
                mVideoPresenter.isComplete(),
                mVideoPresenter.isContinuous(),
                mVideoPresenter.showHeader());

        // A finished video without continuous play hides the center button; otherwise it shows
        // only while the replay button is not visible.
        if (mVideoPresenter.isComplete() && !mVideoPresenter.continuousAvailable()) {
            mCenterPlayButton.setVisibility(INVISIBLE);
        } else {
            mCenterPlayButton.setVisibility(mReplayButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }

    }

    @Override
    public void hide(boolean animated) {
        // The base class hides the controller, then the header and full-screen widgets fade out.
        super.hide(animated);
        hideVideoInfo();
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
        super.onVideoSwitch(videoData);
        // A null video clears the title instead of failing.
        tvTitle.setText(videoData != null ? videoData.getVideoTitle() : "");
    }

    /**
     * Delivered on the main thread, so the presenter's update can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewsRelatedData(final NewsRelatedDataEvent event) {
        mVideoPresenter.updateRelatedVideos(event.mRelatedVideo);
    }

}
