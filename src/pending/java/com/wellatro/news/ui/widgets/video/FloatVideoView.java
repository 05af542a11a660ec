/*
 * Plays a video in a FrameLayout overlay placed on top of a thumbnail view inside a scrolling
 * feed, pager or article. The overlay stays lined up with that thumbnail by scrolling its own
 * content rather than moving itself. Playback starts through playVideo, playItem, switchVideoView
 * or playVideoWithViews. A fresh start runs a network check first, which can show a dialog and
 * retry the same call later. The start then records the target, thumbnail and placeholder views,
 * sizes the player and hands the item to MediaPlayerView. The scroll, header-pull and page
 * listeners built here call updateVideoPosition to keep the overlay aligned. They also tear
 * playback down through pauseAndReset or releaseAndReset when the target leaves the visible band.
 * When the player reports the next video, a guide or recommendation panel is inflated over the
 * same area. Shared state lives in VideoPlayerManager and in flags on HipuApplication.
 */
package com.wellatro.news.ui.widgets.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.ad.ui.content.AdVideoContentActivity;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.ui.content.NewsActivity;
import com.wellatro.news.ui.lists.ContentListActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdClickHandler;
import unnamed.AdVideoItem;
import unnamed.AnalyticsHelper;
import unnamed.ChannelCache;
import unnamed.ChannelGroup;
import unnamed.ClickDebouncer;
import unnamed.CompleteListener;
import unnamed.ContentManager;
import unnamed.DocVideoItem;
import unnamed.DocVideoStatReporter;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.RecommendAdapter;
import unnamed.RecommendApi;
import unnamed.ScrollListenerBase;
import unnamed.StatsReporter;
import unnamed.VideoChannel;
import unnamed.VideoItem;
import unnamed.VideoItemParser;
import unnamed.VideoPlayerManager;
import unnamed.ViewAnimator;
import unnamed.ToastUtil;

/**
 * Receives next-video callbacks from its own MediaPlayerView, which registers this instance in
 * initViews. All positioning relies on scrolling this view's content, so every child moves
 * together with the player.
 */
public class FloatVideoView extends FrameLayout implements MediaPlayerView.NextVideoListener {
    public static final String LOG_TAG = FloatVideoView.class.getSimpleName();

    // wifi playVideo prompt key
    final String wifiPromptKey = "playVideoWithoutWIFI";

    /**
     * Screen position of the target from the last updateVideoPosition call. playVideo sets both
     * entries to -9999, so the first update after a start cannot match the "both zero" release
     * check in updateVideoPosition.
     */
    private int[] lastLocation = new int[2];

    /**
     * True while a started video sits over a target. The scroll and page handlers release or pause
     * only when it is set, and pauseAndReset and releaseAndReset clear it.
     */
    private boolean isFloating = false; // 是否漂浮

    /**
     * Backdrop sized together with the player. It is shown or faded when playback starts and
     * hidden immediately on release; in full screen onLayout stretches it to this view's size.
     */
    protected View videoBackgroundView;
    protected MediaPlayerView videoPlayerView;
    private VideoVisibleListener videoVisibleListener;
    /**
     * Item last handed to the player. Its type decides whether the target gets a tap handler,
     * which panel appears after playback, and what the replay and get-more buttons do.
     */
    protected VideoItem currentItem;
    private FullScreenListener fullScreenListener;

    private PageChangeListener pageChangeListener;
    /**
     * Target's screen Y at the previous scroll callback or at start. onScrollDown uses it to
     * measure how far the target moved in one step.
     */
    private int lastImageLocationY = 0;
    private ScrollListenerBase scrollListener;

    private LinearLayout guideView;

    /**
     * Feed views that the overlay covers. setThumbnailViews hides them while a video is shown, and
     * showThumbnail restores the thumbnail on release.
     */
    private View thumbnailView;
    private View placeholderView;
    /**
     * Current overlay size. setViewSize and setVideoViewSize overwrite it, so the last such call
     * decides the size restored after full screen and the height used by isVideoCoveredByTop.
     */
    protected int videoWidth;
    protected int videoHeight;
    /**
     * Guards releaseVideo and pauseAndHideVideo so the player is torn down only once per shown
     * video.
     */
    protected boolean isVideoShown;
    private boolean isFullScreen;
    /**
     * Set when the player reports the next video. While it is set, getVisibleViewForMove aligns
     * the visible guide or recommendation panel instead of the player.
     */
    protected boolean isInFeedScroll = false;
    /**
     * View in the feed that the overlay follows. Null means there is nothing to track, and
     * clearClickListener always sets it back to null.
     */
    private View videoThumbnailTarget;
    private TextView replayButton;
    private TextView getMoreButton;
    private LinearLayout recommendView;
    private RecyclerView recommendList;
    private RecommendAdapter recommendAdapter;
    /**
     * Realigns the overlay on every header-pull step of a pull-to-refresh list; attachToListView
     * installs it.
     */
    private PullToRefreshBase.OnHeaderPullingLinstener headerPullingListener = new PullToRefreshBase.OnHeaderPullingLinstener() {
        @Override
        public void onHeaderPulling(int pulled, int refreshDistance, PullToRefreshBase.State state, PullToRefreshBase.Orientation orientation) {
            updateVideoPosition(videoThumbnailTarget);
        }
    };
    /**
     * pendingShowOnScroll copies playVideo's showOnScroll flag. When it is set, the player is told
     * setIsFullVisible only once scrolling brings the target fully into view. isTargetBelowScreen
     * is true when the target's Y was negative at start; onScrollDown then performs that check,
     * otherwise onScrollUp does. hasFullVisibleHandled makes this happen at most once per start.
     */
    private boolean pendingShowOnScroll;
    private boolean isTargetBelowScreen;
    private boolean hasFullVisibleHandled;

    /**
     * Invoked from onNextVideo after a panel was prepared for a doc or ad item.
     */
    protected CompleteListener onCompleteListener = null;

    /**
     * Every constructor calls initViews, so the player and background views exist before any other
     * method runs.
     */
    public FloatVideoView(Context context) {
        super(context);
        this.initViews();
    }

    public FloatVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public FloatVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    /**
     * The four-argument superclass constructor exists only from API 21.
     */
    @TargetApi(21)
    public FloatVideoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initViews();
    }

    /**
     * In full screen the background must cover the whole view, so each layout change copies the
     * new bounds into it. For example, bounds 0,0,1080,1920 give it 1080x1920.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && isFullScreen) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoBackgroundView.getLayoutParams();
            lp.width = r - l;
            lp.height = b - t;
            videoBackgroundView.setLayoutParams(lp);
        }
    }

    /**
     * Inflates the layout into this view and wires the full-screen callback and the next-video
     * listener. The player starts with a black background and no video is marked as shown.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_float_video_view, this, true);
        videoBackgroundView = this.findViewById(R.id.video_background_view);
        videoPlayerView = (MediaPlayerView) this.findViewById(R.id.video_player_view);
        videoPlayerView.setOnFullScreenListener(new FullScreenCallback());
        videoPlayerView.setMediaPlayerListener(this);
        videoPlayerView.setBackgroundColor(Color.BLACK);
        isVideoShown = false;
    }

    /**
     * Moves playback to a new target. If the manager's active video has the same id as the item,
     * the running video is resumed; otherwise playback starts fresh through playVideoWithViews.
     * reset() before the switch and notifyChanged/finishUpdate after it bracket the change on the
     * shared manager. The size is applied only when both dimensions are positive, so 0 or negative
     * values keep the current size.
     */
    public void switchVideoView(View videoThumbnailTarget, int videoWidth, int videoHeight, VideoItem item, View thumbnailView, View placeholderView) {
        Log.d(LOG_TAG, "switchVideoView");
        currentItem = item;

        if (videoWidth > 0 && videoHeight > 0) {
            setVideoSize(videoWidth, videoHeight);
        }

        VideoPlayerManager videoPlayerManager = VideoPlayerManager.getInstance();
        videoPlayerManager.reset();

        // 根据可用视频和id判断是否进行resume播放
        if (videoPlayerManager.hasActiveVideo() && getVideoId(item).equals(videoPlayerManager.getCurrentVideoId())) {
            videoPlayerView.playVideo(VideoPlayerManager.getInstance().getCurrentVideo());
            videoPlayerView.switchVideo(item);
            isVideoShown = true;
            isInFeedScroll = false;
        } else {
            showBackgroundNow();
            playVideoWithViews(item, thumbnailView, placeholderView);
        }

        // The target is recorded only after playback is chosen, so bindClickToPlay sees the new
        // target together with the new currentItem.
        this.videoThumbnailTarget = videoThumbnailTarget;
        if (thumbnailView != null && placeholderView != null) {
            setThumbnailViews(thumbnailView, placeholderView);
        }
        bindClickToPlay();

        videoPlayerManager.notifyChanged();
        videoPlayerManager.finishUpdate();
    }

    /**
     * Returns the videoId field of an AdVideoItem or DocVideoItem, and an empty string for any
     * other type or null.
     */
    private String getVideoId(VideoItem item) {
        String videoId = "";
        if (item instanceof AdVideoItem) {
            videoId = ((AdVideoItem) item).videoId;
        } else if (isNewsItem(item)) {
            videoId = ((DocVideoItem) item).videoId;
        }
        return videoId;
    }

    /**
     * Sizes the player and background, then zeroes the scroll offsets of this view and both
     * children. The overlay then starts at the origin until updateVideoPosition scrolls it again.
     */
    private void setVideoSize(int videoWidth, int videoHeight) {
        setViewSize(videoWidth, videoHeight, videoPlayerView);
        setViewSize(videoWidth, videoHeight, videoBackgroundView);

        this.scrollTo(0, 0);
        videoPlayerView.scrollTo(0, 0);
        videoBackgroundView.scrollTo(0, 0);
    }

    public void setTitleBarVisible(boolean isVisible) {
        videoPlayerView.setTitleBarVisible(isVisible);
    }

    public void setOnToggleInfoListener(MediaPlayerView.ToggleInfoListener listener) {
        if (videoPlayerView != null) {
            videoPlayerView.setOnToggleInfoListener(listener);
        }
    }

    /**
     * The animated show and hide use a 300 ms fade. The Now variants switch visibility at once and
     * only when it differs.
     */
    public void showBackground() {
        ViewAnimator.fadeIn(videoBackgroundView, 300, null);
    }

    public void showBackgroundNow() {
        if (videoBackgroundView.getVisibility() != VISIBLE) {
            videoBackgroundView.setVisibility(VISIBLE);
        }
    }

    public void hideBackgroundNow() {
        if (videoBackgroundView.getVisibility() == VISIBLE) {
            videoBackgroundView.setVisibility(GONE);
        }
    }

    public void hideBackground() {
        ViewAnimator.fadeOut(videoBackgroundView, 300, null);
    }

    /**
     * Main start path for a feed target. It returns early when the network check blocks or a
     * dialog is pending. With showOnScroll set, it also returns early while the manager is already
     * playing, which leaves the current video running. Otherwise it resets full-screen flags,
     * hides panels, records the views and item, sizes and positions the overlay over the target,
     * binds the tap handler and starts the player.
     */
    public void playVideo(final View videoThumbnailTarget, final View thumbnailView, final View placeholderView, final VideoItem item, final boolean showOnScroll) {
        if (shouldBlockForNetwork(videoThumbnailTarget, thumbnailView, placeholderView, item)) {
            return;
        }

        if (videoThumbnailTarget != null) {
            VideoPlayerManager videoPlayerManager = VideoPlayerManager.getInstance();
            if (showOnScroll && videoPlayerManager.isPlaying()) {
                return;
            }

            final int location[] = new int[2];
            videoThumbnailTarget.getLocationOnScreen(location);

            // Without showOnScroll the overlay is shown right away; with it, visibility waits for
            // the scroll handlers to see the target fully on screen.
            pendingShowOnScroll = showOnScroll;
            if (!pendingShowOnScroll) {
                showBackground();
                isFloating = true;
            } else {
                // A location of (0,0) is taken to mean the target is not laid out yet. The
                // listener waits for a nonzero location, removes itself (using the older removal
                // name before Jelly Bean) and calls playVideo again. The current call still goes
                // on with the zero location.
                if (location[0] == 0 && location[1] == 0) { // initial value
                    videoThumbnailTarget.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            videoThumbnailTarget.getLocationOnScreen(location);
                            if (location[0] != 0 || location[1] != 0) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    videoThumbnailTarget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    videoThumbnailTarget.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                                playVideo(videoThumbnailTarget, thumbnailView, placeholderView, item, pendingShowOnScroll);
                            }
                        }
                    });
                }
                // A negative Y, for example -120, means the target starts above the screen top.
                // onScrollDown then handles the full-visibility check instead of onScrollUp.
                isTargetBelowScreen = (location[1] < 0);
            }

            // Reset fullscreen status
            HipuApplication.getInstance().mbVideoInFullScreen = false;
            HipuApplication.getInstance().mbVideoPreInFullScreen = false;

            hideRecommendViews();

            this.videoThumbnailTarget = videoThumbnailTarget;
            if (thumbnailView != null && placeholderView != null) {
                setThumbnailViews(thumbnailView, placeholderView);
            }
            currentItem = item;
            lastLocation[0] = -9999;
            lastLocation[1] = -9999;

            // The player and background take the target's measured size and are then scrolled onto
            // it. Recording lastImageLocationY here gives the scroll handlers a starting point.
            setVideoViewSize(this.videoThumbnailTarget, videoPlayerView);
            setVideoViewSize(this.videoThumbnailTarget, videoBackgroundView);
            updateVideoPosition(videoThumbnailTarget);
            lastImageLocationY = location[1];
            bindClickToPlay();

            videoPlayerView.playVideoItem(item, showOnScroll);
            isVideoShown = true;
            isInFeedScroll = false;
            hasFullVisibleHandled = false;
        }
    }

    /**
     * Replays on the last recorded target without resizing or repositioning. If the network check
     * blocks or no target is recorded, the overlay is reset. A no-wifi dialog keeps its own copies
     * of the views, so this reset does not stop its later retry.
     */
    public void playItem(VideoItem item) {
        if (playFloating(item)) {
            videoPlayerView.playVideo(item);
        } else {
            releaseAndReset();
        }
    }

    /**
     * Marks the overlay as floating over the existing target and shows the background, first at
     * once and then with a fade. It returns false when blocked by the network check or when no
     * target is set; the caller starts the player only on true.
     */
    protected boolean playFloating(final VideoItem item) {
        if (shouldBlockForNetwork(videoThumbnailTarget, thumbnailView, placeholderView, item)) {
            return false;
        }

        if (videoThumbnailTarget != null) {
            showBackgroundNow();
            showBackground();
            isFloating = true;

            hideRecommendViews();

            isVideoShown = true;
            isInFeedScroll = false;
            currentItem = item;
            hasFullVisibleHandled = false;
            return true;
        }
        return false;
    }

    /**
     * Copies the target's measured size into the given view and into videoWidth/videoHeight. A
     * target that has not been measured yields 0x0. The guard tests the field rather than the
     * parameter.
     */
    protected void setVideoViewSize(final View videoThumbnailTarget, final View videoPlayerView) {
        if (this.videoThumbnailTarget != null) {
            videoHeight = videoThumbnailTarget.getMeasuredHeight();
            videoWidth = videoThumbnailTarget.getMeasuredWidth();

            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoPlayerView.getLayoutParams();
            lp.width = videoWidth;
            lp.height = videoHeight;
            videoPlayerView.setLayoutParams(lp);
        }
    }

    /**
     * Applies a fixed size to one view and also overwrites videoWidth/videoHeight, so sizing any
     * panel changes the size later restored after full screen.
     */
    protected void setViewSize(final int w, final int h, View videoPlayerView) {
        videoHeight = h;
        videoWidth = w;

        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoPlayerView.getLayoutParams();
        lp.width = videoWidth;
        lp.height = videoHeight;
        videoPlayerView.setLayoutParams(lp);
    }

    /**
     * Only ad items get a tap handler, and it replaces any handler already on the target. A tap
     * toggles the player controller unless full screen is active.
     */
    private void bindClickToPlay() {
        if (videoThumbnailTarget != null && isVideoItem(currentItem)) {
            videoThumbnailTarget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (!isFullScreen) {
                        videoPlayerView.toggleController();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Starts playback without a target or any positioning. Because the network check receives no
     * target, a no-wifi dialog's retry comes back to this method.
     */
    public void playVideoWithViews(final VideoItem item, View thumbnailView, View placeholderView) {
        if (shouldBlockForNetwork(null, null, null, item)) {
            return;
        }

        if (thumbnailView != null && placeholderView != null) {
            setThumbnailViews(thumbnailView, placeholderView);
        }

        HipuApplication.getInstance().mbVideoInFullScreen = false;
        HipuApplication.getInstance().mbVideoPreInFullScreen = false;

        showBackground();

        videoPlayerView.playVideoItem(item, false);
        isVideoShown = true;
        isInFeedScroll = false;
        isFloating = true;
        currentItem = item;
    }

    protected void hideRecommendViews() {
        if (guideView != null) {
            guideView.setVisibility(GONE);
        }
        if (recommendView != null) {
            recommendView.setVisibility(GONE);
        }
    }

    /**
     * Returns false only when connected and either on wifi or after the user allowed mobile
     * playback. When offline, a toast is shown except inside NewsActivity. On a mobile network
     * without permission, the dialog is shown and true is returned, so the caller stops and waits
     * for the dialog.
     */
    private boolean shouldBlockForNetwork(final View videoThumbnailTarget, final View bindThumbnailView, final View bindPlaceholderView, final VideoItem item) {
        boolean blocked = true;
        if (!NetworkUtil.isConnected()) {
            if (!(getContext() instanceof NewsActivity)) {
                ToastUtil.show(R.string.network_error_not_commit, false);
            }
        } else if (!"wifi".equalsIgnoreCase(NetworkUtil.getNetworkType(HipuApplication.getInstanceApplication().getApplicationContext()))
                && !HipuApplication.getInstance().mListenVideoEvenNoWifi) {
            // 非wifi且用户未允许时，弹出提示dialog
            showNoWifiDialog(videoThumbnailTarget, bindThumbnailView, bindPlaceholderView, item);
        } else {
            blocked = false;
        }
        return blocked;
    }

    /**
     * Accepting sets the app-wide permission flag, so later checks pass without asking again. It
     * then retries through playVideoWithViews when no target was given, otherwise through
     * playVideo without showOnScroll. Both choices record an analytics event.
     */
    private void showNoWifiDialog(final View videoThumbnailTarget, final View bindThumbnailView, final View bindPlaceholderView, final VideoItem item) {
        new SimpleDialog.Builder().setContent(getContext().getString(R.string.play_video_without_wifi))
                .setLeftButtonText(getContext().getString(R.string.cancel))
                .setRightButtonText(getContext().getString(R.string.play_video_without_wifi_go_on)).setCallback(new SimpleDialog.Callback() {
            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
                onNoWifiDeclined();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                HipuApplication.getInstance().mListenVideoEvenNoWifi = true;
                if (videoThumbnailTarget == null) {
                    playVideoWithViews(item, bindThumbnailView, bindPlaceholderView);
                } else {
                    playVideo(videoThumbnailTarget, bindThumbnailView, bindPlaceholderView, item, false);
                }
                dialog.dismiss();
                AnalyticsHelper.onEvent(FloatVideoView.this.getContext(), wifiPromptKey, "yes");
            }
        }).create(getContext()).show();
    }

    /**
     * Fades out the backdrop that the start path had already shown, then records the refusal in
     * analytics and sends stats event 3105.
     */
    protected void onNoWifiDeclined() {
        hideBackground();
        AnalyticsHelper.onEvent(getContext(), wifiPromptKey, "no");
        new StatsReporter.StatsEventBuilder(3105).send();
    }

    /**
     * Order matters here. showThumbnail first restores the previous thumbnail and placeholder, and
     * only then are the fields replaced and the new pair hidden under the overlay.
     */
    private void setThumbnailViews(View thumbnailView, View placeholderView) {
        // show the last thumbnail
        showThumbnail();

        this.thumbnailView = thumbnailView;
        hideThumbnail();
        this.placeholderView = placeholderView;
        hidePlaceholder();
    }

    /**
     * Restores the feed view under the overlay: the thumbnail becomes visible and the placeholder
     * is removed from layout.
     */
    public void showThumbnail() {
        if (thumbnailView != null) {
            thumbnailView.setVisibility(VISIBLE);
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(GONE);
        }
    }

    /**
     * Aligns the overlay with the target by scrolling this view by the gap between the moving
     * view's screen position and the target's. For example, with the player at y=400 and the
     * target at y=250, scrollBy(0,150) shifts content up to y=250. A null target releases the
     * overlay unless the player is locked, and nothing moves in full screen. When both the current
     * and the last location read (0,0), the target is treated as gone and the overlay is reset.
     */
    private void updateVideoPosition(View videoThumbnailTarget) {
        if (videoThumbnailTarget == null && !VideoPlayerManager.getInstance().isPlayerLocked()) {
            releaseAndReset();
            return;
        }
        if (videoThumbnailTarget != null && !HipuApplication.getInstance().mbVideoInFullScreen) {
            final View movingView = getVisibleViewForMove();

            final int videoViewLocation[] = new int[2];
            videoThumbnailTarget.getLocationOnScreen(videoViewLocation);
            final int movingViewLocation[] = new int[2];

            if (videoViewLocation[0] == 0 && videoViewLocation[1] == 0
                    && lastLocation[0] == 0 && lastLocation[1] == 0) {
                releaseAndReset();
            } else {
                if (movingView != null) {
                    movingView.getLocationOnScreen(movingViewLocation);
                    this.scrollBy(movingViewLocation[0] - videoViewLocation[0], movingViewLocation[1] - videoViewLocation[1]);
                }
                // Keeps the newly read array itself as the last location.
                lastLocation = videoViewLocation;
            }
        }
    }

    /**
     * Chooses which child defines alignment. After a video ends, the visible guide or
     * recommendation panel is used, otherwise the player. Either way scrollBy moves all children
     * together.
     */
    private View getVisibleViewForMove() {
        View result = videoPlayerView;
        if (isInFeedScroll) {
            if (guideView != null && guideView.getVisibility() == VISIBLE) {
                result = guideView;
            } else if (recommendView != null && recommendView.getVisibility() == VISIBLE) {
                result = recommendView;
            }
        }
        return result;
    }

    /**
     * Handles the player's next-video callback. A locked player with a non-ad item, or a missing
     * target, resets everything. Otherwise the overlay switches to panel mode and, for doc or ad
     * items, prepares and shows the matching panel before notifying the complete listener.
     */
    @Override
    public void onNextVideo(VideoItem item) {
        if (VideoPlayerManager.getInstance().isPlayerLocked() && !isVideoItem(item)) {
            releaseAndReset();
        }
        // no thumbnail view
        else if (videoThumbnailTarget == null) {
            releaseAndReset();
        }
        else {
            isInFeedScroll = true;
            if (isNewsItem(item) || isVideoItem(item)) {
                ensureRecommendView(item);
                showRecommendOrGuide(item);
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        }
    }

    /**
     * Inflates each panel lazily, once. Ad items and doc items with layoutType 23 use the guide
     * panel, and layoutType 21 uses the recommendation panel; other layout types inflate nothing.
     */
    protected void ensureRecommendView(VideoItem item) {
        if (isVideoItem(item)) {
            if (guideView == null) {
                inflateGuideView();
            }
        } else if (isNewsItem(item)) {
            DocVideoItem docItem = (DocVideoItem) item;
            if (docItem.layoutType == 21) {
                if (recommendView == null) {
                    inflateRecommendView();
                }
            } else if (docItem.layoutType == 23) {
                if (guideView == null) {
                    inflateGuideView();
                }
            }
        }
    }

    /**
     * The ViewStub can inflate only once, and after that it is no longer found, so later calls
     * skip inflation and look up the existing panel. The panel starts hidden at the current video
     * size with a horizontal list. Its replay button fades the panel out and replays currentItem
     * on the same target.
     */
    private void inflateRecommendView() {
        ViewStub recommendStub = (ViewStub) findViewById(R.id.recommend_view_stub);
        if (recommendStub != null) {
            recommendStub.inflate();
        }
        recommendView = (LinearLayout) findViewById(R.id.recommend_view);
        recommendView.setVisibility(GONE);
        setViewSize(videoWidth, videoHeight, recommendView);

        recommendList = (RecyclerView) findViewById(R.id.recommend_video_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recommendList.setLayoutManager(mLayoutManager);
        recommendAdapter = new RecommendAdapter(getContext());
        recommendList.setAdapter(recommendAdapter);

        replayButton = (TextView) findViewById(R.id.replay_button);
        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewAnimator.fadeOut(recommendView, 300, null);
                playVideo(videoThumbnailTarget, thumbnailView, placeholderView, currentItem, false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Inflates the guide panel hidden at the current video size. Replay reports an ad click with a
     * fresh random id for ad items, then replays currentItem on the recorded target.
     */
    private void inflateGuideView() {
        ViewStub guideStub = (ViewStub) findViewById(R.id.guide_view_stub);
        if (guideStub != null) {
            guideStub.inflate();
        }
        guideView = (LinearLayout) findViewById(R.id.guide_view);
        guideView.setVisibility(GONE);
        setViewSize(videoWidth, videoHeight, guideView);

        replayButton = (TextView) findViewById(R.id.replay_button);
        getMoreButton = (TextView) findViewById(R.id.get_more_button);

        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewAnimator.fadeOut(guideView, 300, null);
                if (currentItem instanceof AdVideoItem) {
                    AdVideoItem videoItem = (AdVideoItem) currentItem;
                    AdvertisementUtil.reportVideoClickEvent(videoItem, UUID.randomUUID().toString());
                }
                playVideo(videoThumbnailTarget, thumbnailView, placeholderView, currentItem, false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        getMoreButton = (TextView) findViewById(R.id.get_more_button);
        getMoreButton.setOnClickListener(new OnClickListener() {
            // For ad items, the ad click handler opens the item. For doc items, the first match
            // wins: the video channel group, then a channel in group "g181" with the same name
            // literal, then a search list built on an unsaved channel object. Each early return
            // closes the click trace itself, because the final exit call is skipped.
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (isVideoItem(currentItem)) {
                    AdVideoItem item = (AdVideoItem) currentItem;
                    AdClickHandler.handle(item).open(getContext());
                } else if (isNewsItem(currentItem)) {
                    ChannelGroup channelGroup = getVideoGroup();
                    if (channelGroup != null) {
                        NavibarHomeActivity.launchToGroup((Activity) getContext(), channelGroup.groupId, null, false);
                        StatsReporter.reportGroupClick(
                                1101,
                                17,
                                49,
                                channelGroup.groupId,
                                channelGroup.groupType,
                                null);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    VideoChannel videoChannel = getVideoChannel();
                    if (videoChannel != null) {
                        NavibarHomeActivity.launchToGroup((Activity) getContext(), "g181", videoChannel.channelId, false);
                        StatsReporter.reportChannelClick(
                                17,
                                49,
                                videoChannel,
                                currentItem,
                                null,
                                currentItem.docId,
                                null
                        );
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    VideoChannel fakeChannel = new VideoChannel();
                    fakeChannel.name = "视频";
                    ContentListActivity.launchForSearch(
                            (Activity) getContext(),
                            fakeChannel,
                            4,
                            fakeChannel.name,
                            true);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Returns the first non-null channel in group "g181" whose name equals the literal ignoring
     * case, or null when the list is missing, empty or has no match.
     */
    private VideoChannel getVideoChannel() {
        List<VideoChannel> videoChannels = ChannelCache.getInstance().getChannels("g181");
        if (videoChannels == null || videoChannels.size() < 1) {
            return null;
        }
        for (int i = 0; i < videoChannels.size(); i++) {
            VideoChannel channel = videoChannels.get(i);
            if (channel != null && "视频".equalsIgnoreCase(channel.name)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Returns the first group whose type equals VIDEO_GROUP_TYPE, or null when the repository has
     * no groups or none match.
     */
    private ChannelGroup getVideoGroup() {
        ContentManager contentManager = ContentManager.getInstance();
        List<ChannelGroup> groupList = contentManager.getGroupRepository().getGroups();
        if (groupList == null || groupList.size() < 1) {
            return null;
        }
        for (ChannelGroup group : groupList) {
            if (ChannelGroup.VIDEO_GROUP_TYPE.equals(group.groupType)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Ad items show the guide. Doc items choose by layoutType: 21 fetches recommendations, 23
     * shows the guide, and any other value resets the overlay. Other item types do nothing.
     */
    protected void showRecommendOrGuide(VideoItem item) {
        if (isVideoItem(item)) {
            showGuideView(item);
        } else if (isNewsItem(item)) {
            DocVideoItem docVideoItem = (DocVideoItem) item;
            if (docVideoItem.layoutType == 21) {
                loadRecommendVideos(docVideoItem);
            } else if (docVideoItem.layoutType == 23) {
                showGuideView(item);
            } else {
                releaseAndReset();
            }
        }
    }

    /**
     * Without an inflated recommendation panel, the overlay resets at once. The fetch is
     * asynchronous and uses the parent and current doc ids. An empty result or a failure resets
     * everything; otherwise the player is released before the list is shown, so the panel replaces
     * the video.
     */
    private void loadRecommendVideos(DocVideoItem docVideoItem) {
        if (recommendView == null) {
            releaseAndReset();
            return;
        }
        RecommendApi.fetchRecommend(docVideoItem.parentDocId, docVideoItem.docId, new RecommendApi.Callback() {
            @Override
            public void onSuccess(int status, JSONObject data) {
                ArrayList<VideoItem> videos = parseRecommendVideos(data);
                if (videos.size() == 0) {
                    releaseAndReset();
                } else {
                    releaseVideo();
                    showRecommendList(videos);
                }
            }

            @Override
            public void onFailure(int byLocal) {
                releaseAndReset();
            }
        }, null);
    }

    /**
     * 显示指导类型的view
     */
    private void showGuideView(VideoItem item) {
        // Without an inflated guide the overlay resets. Otherwise the player is released and the
        // thumbnail and placeholder are hidden again, because releaseVideo showed the thumbnail.
        // The guide then fades in, with the button labelled "detail" for ad items and "get more"
        // for others.
        if (guideView == null) {
            releaseAndReset();
        } else {
            releaseVideo();
            hideThumbnail();
            hidePlaceholder();

            ViewAnimator.fadeIn(guideView, 300, null);

            if (isVideoItem(item)) {
                getMoreButton.setText(getResources().getString(R.string.detail));
            } else {
                getMoreButton.setText(getResources().getString(R.string.get_more));
            }
        }
    }

    /**
     * 显示推荐列表
     */
    private void showRecommendList(ArrayList<VideoItem> videos) {
        // Runs only while currentItem is a doc item. The adapter gets the current doc and source
        // ids, the list returns to its first entry, and the panel fades in over hidden feed views
        // before the exposure report is sent.
        if (isNewsItem(currentItem)) {
            recommendAdapter.setItems(videos, currentItem.docId, currentItem.sourceId);
            recommendList.scrollToPosition(0);
            ViewAnimator.fadeIn(recommendView, 300, null);
            hideThumbnail();
            hidePlaceholder();
            try {
                reportRecommendList(videos, "relatedNewsInline");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one {docid, pos} entry per non-null video, with pos being the list index; for [A,
     * null, C] the positions are "0" and "2". The channel id comes from index 0 only when that
     * entry is non-null. An empty via falls back to "relatedNewsInline".
     */
    protected void reportRecommendList(ArrayList<VideoItem> videos, String via) throws JSONException {
        if (TextUtils.isEmpty(via)) {
            via = "relatedNewsInline";
        }
        JSONArray docIds = new JSONArray();
        String channelId = "";
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i) != null) {
                if (i == 0) {
                    channelId = videos.get(i).sourceId;
                }
                JSONObject videoData = new JSONObject();
                videoData.put("docid", videos.get(i).docId);
                videoData.put("pos", String.valueOf(i));
                docIds.put(videoData);
            }
        }
        DocVideoStatReporter statReporter = new DocVideoStatReporter(null);
        statReporter.setup(ClickDebouncer.getInstance(), channelId, currentItem.docId, docIds, "video_live", via);
        statReporter.send();
    }

    /**
     * Reads the "recommend_video" array and skips entries that are not objects or that the parser
     * rejects. Parsed doc items get the current doc id as their parent, so a later recommendation
     * fetch for them is keyed to this doc. The result is never null and is empty when the key is
     * missing.
     */
    private ArrayList<VideoItem> parseRecommendVideos(JSONObject result) {
        ArrayList<VideoItem> items = new ArrayList<>();

        JSONArray videosJson = result.optJSONArray("recommend_video");
        if (videosJson != null) {
            for (int i = 0; i < videosJson.length(); i++) {
                JSONObject videoItemJson = videosJson.optJSONObject(i);
                if (videoItemJson != null) {
                    VideoItem item = VideoItemParser.parse(videoItemJson);
                    if (item != null) {
                        if (isNewsItem(item)) {
                            DocVideoItem docItem = (DocVideoItem) item;
                            docItem.parentDocId = currentItem.docId;
                        }
                        items.add(item);
                    }
                }
            }
        }

        return items;
    }

    private void hideThumbnail() {
        if (thumbnailView != null) {
            thumbnailView.setVisibility(GONE);
        }
    }

    private void hidePlaceholder() {
        if (placeholderView != null) {
            placeholderView.setVisibility(GONE);
        }
    }

    public void setOnFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    /**
     * Adds a new ScrollListener on each call, separate from the cached instance that
     * getOnScrollListener returns.
     */
    public void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    /**
     * True when the player's bottom edge is above the top bars plus 150. Example: top views 200
     * give a threshold of 350; Y=100 with height 300 ends at 400, so false; Y=-200 ends at 100, so
     * true.
     */
    private boolean isVideoCoveredByTop() {
        boolean retVal = false;
        int videoViewLocationY = getVideoViewLocationY();
        final int topViewsHeight = getTopViewsHeight();
        if (videoViewLocationY + videoHeight < topViewsHeight) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Sums the heights of the manager's non-null top views and adds a fixed 150.
     */
    private int getTopViewsHeight() {
        int totalHeight = 0;
        List<View> views = VideoPlayerManager.getInstance().getTopViews();
        for (View view: views) {
            if (view != null) {
                totalHeight += view.getHeight();
            }
        }
        return totalHeight + 150;
    }

    /**
     * True when the gap from the player's top to the screen bottom is smaller than the bottom bars
     * plus 150. Example: screen 1920, Y 1700 and bottom views 100 give a gap of 220, which is
     * below 250, so true. A screen height of 0 always yields false.
     */
    private boolean isVideoInvisibleAtBottom() {
        boolean rcVal = false;
        final int screenHeight = getScreenHeight();
        final int videoViewLocationY = getVideoViewLocationY();
        final int bottomViewsHeight = getBottomViewsHeight();

        logDebug("isVideoViewInvisibleAtBottom: " + "screenHeight" + screenHeight);
        logDebug("isVideoViewInvisibleAtBottom: " + "videoViewLocationY" + videoViewLocationY);
        logDebug("isVideoViewInvisibleAtBottom: " + "bottomViewsHeight" + bottomViewsHeight);
        if (screenHeight > 0 && screenHeight - videoViewLocationY < bottomViewsHeight) {
            rcVal = true;
        }
        return rcVal;
    }

    private int getScreenHeight() {
        return HipuApplication.getInstance().mScreenHeight;
    }

    /**
     * Reads the player's on-screen Y, which already includes the scroll applied by
     * updateVideoPosition.
     */
    private int getVideoViewLocationY() {
        final int[] location = new int[2];
        videoPlayerView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Sums the heights of the manager's non-null bottom views and adds a fixed 150.
     */
    private int getBottomViewsHeight() {
        int totalHeight = 0;
        List<View> views = VideoPlayerManager.getInstance().getBottomViews();
        for (View view : views) {
            if (view != null) {
                totalHeight += view.getHeight();
            }
        }
        return totalHeight + 150;
    }

    // user click on something should clear full screen pending
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN clears the pending state; every event is still dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            videoPlayerView.clearFullScreenPending();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * The backdrop is always hidden, even when no video is shown. The player is released and
     * hidden, and the thumbnail restored, only once per shown video.
     */
    public void releaseVideo() {
        hideBackgroundNow();
        if (isVideoShown) {
            videoPlayerView.release();
            videoPlayerView.setVisibility(GONE);
            showThumbnail();
            isVideoShown = false;
        }
    }

    /**
     * Like releaseVideo, but it tears the player down through onDestroy and leaves the thumbnail
     * as it is.
     */
    public void pauseAndHideVideo() {
        hideBackgroundNow();
        if (isVideoShown) {
            videoPlayerView.onDestroy();
            videoPlayerView.setVisibility(GONE);
            isVideoShown = false;
        }
    }

    /**
     * pauseAndReset and releaseAndReset differ only in how the player is torn down. Both hide
     * panels, restore the thumbnail, drop the target and clear the floating and panel flags.
     */
    public void pauseAndReset() {
        pauseAndHideVideo();
        hideRecommendViews();
        showThumbnail();
        clearClickListener();

        isInFeedScroll = false;
        isFloating = false;
    }

    public void releaseAndReset() {
        releaseVideo();
        hideRecommendViews();
        showThumbnail();
        clearClickListener();

        isInFeedScroll = false;
        isFloating = false;
    }

    /**
     * Hides the overlay and restores the thumbnail without releasing the player. It also turns off
     * the orientation listener and releases the wake lock. It leaves isFloating and isInFeedScroll
     * unchanged.
     */
    public void hideAndRelease() {
        hideBackgroundNow();
        hideRecommendViews();
        clearClickListener();
        videoPlayerView.disableOrientationListener();
        videoPlayerView.releaseWakeLock();
        if (isVideoVisible() || isVideoShown) {
            videoPlayerView.setVisibility(GONE);
            showThumbnail();
            isVideoShown = false;
        }
    }

    /**
     * Removes the target's tap handler only for ad items, the only items bindClickToPlay binds.
     * The target is always dropped, so the next updateVideoPosition resets unless the player is
     * locked.
     */
    private void clearClickListener() {
        if (videoThumbnailTarget != null && isVideoItem(currentItem)){
            videoThumbnailTarget.setOnClickListener(null);
        }
        videoThumbnailTarget = null;
    }

    /**
     * 提供给外部设置VideoView可见后的动作
     */
    public interface VideoVisibleListener {
        void onVideoViewVisible();
    }

    /**
     * Called by the scroll and page handlers just before they reset a floating video.
     */
    public void setOnVideoViewVisibleListener(VideoVisibleListener videoVisibleListener) {
        this.videoVisibleListener = videoVisibleListener;
    }

    /**
     * 视频全屏监听接口
     */
    public interface FullScreenListener {
        void onFullScreenEnter();

        void onFullScreenExit();
    }

    /**
     * 全屏接口回调
     */
    public class FullScreenCallback implements MediaPlayerView.FullScreenListener {
        /**
         * Scroll offsets saved on entering full screen and restored on exit, so the overlay
         * returns over the same target.
         */
        private int savedScrollX;
        private int savedScrollY;

        protected FullScreenCallback() {
        }

        /**
         * Notifies the listener, saves and zeroes this view's scroll so the player sits at the
         * origin, and stretches the player to match the parent. The target becomes clickable, and
         * isFullScreen makes onLayout stretch the background and makes taps skip the controller
         * toggle.
         */
        @Override
        public void onEnterFullScreen() {
            if (fullScreenListener != null) {
                fullScreenListener.onFullScreenEnter();
            }
            savedScrollX = FloatVideoView.this.getScrollX();
            savedScrollY = FloatVideoView.this.getScrollY();
            FloatVideoView.this.scrollTo(0, 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoPlayerView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPlayerView.setLayoutParams(lp);

            if (videoThumbnailTarget != null) {
                videoThumbnailTarget.setClickable(true);
            }
            isFullScreen = true;
        }

        /**
         * Restores the saved scroll and resizes the player and background to
         * videoWidth/videoHeight. Any setViewSize call made during full screen therefore changes
         * the restored size. The tap handler is rebound at the end because isFullScreen was
         * cleared first.
         */
        @Override
        public void onExitFullScreen() {
            if (fullScreenListener != null) {
                fullScreenListener.onFullScreenExit();
            }
            FloatVideoView.this.scrollTo(savedScrollX, savedScrollY);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoPlayerView.getLayoutParams();
            lp.width = videoWidth;
            lp.height = videoHeight;
            videoPlayerView.setLayoutParams(lp);

            FrameLayout.LayoutParams bgLp = (FrameLayout.LayoutParams) videoBackgroundView.getLayoutParams();
            bgLp.width = videoWidth;
            bgLp.height = videoHeight;
            videoBackgroundView.setLayoutParams(bgLp);

            if (videoThumbnailTarget != null) {
                videoThumbnailTarget.setClickable(false);
            }
            isFullScreen = false;
            bindClickToPlay();
        }
    }

    /**
     * Direction-based scroll callbacks coming from ScrollListenerBase. The optional delegate
     * receives the raw onScroll calls forwarded by this listener.
     */
    class ScrollListener extends ScrollListenerBase {

        AbsListView.OnScrollListener delegate;

        private ScrollListener() {
        }

        /**
         * While a full-screen switch is pending and not yet active, the stored size is reapplied
         * to the player and the overlay is realigned.
         */
        @Override
        void onScrollIdle() {
            if (videoPlayerView.isFullScreenPending()) {
                if (videoThumbnailTarget != null && !HipuApplication.getInstance().mbVideoInFullScreen) {
                    setViewSize(videoWidth, videoHeight, videoPlayerView);
                    updateVideoPosition(videoThumbnailTarget);
                }
            }
        }

        @Override
        void onScrollStop() {
            updateVideoPosition(videoThumbnailTarget);
        }

        /**
         * Three checks run in turn. The first records the target's Y. The second marks the player
         * fully visible once the target fits above the bottom bars. The third resets a floating
         * video that has gone under the top bars, after notifying the listener.
         */
        @Override
        void onScrollUp() {
            if (isFloating && videoThumbnailTarget != null) {
                final int[] imageLocation = new int[2];
                videoThumbnailTarget.getLocationOnScreen(imageLocation);
                logDebug("onScrollUp: " + "mImagePreLocationY" + lastImageLocationY);
                logDebug("onScrollUp: " + "imageLocation[1]" + imageLocation[1]);
                if (lastImageLocationY < imageLocation[1]) {
                }
                lastImageLocationY = imageLocation[1];
                logDebug("onScrollUp: " + "mImagePreLocationY" + lastImageLocationY);
            }

            if (pendingShowOnScroll && !isTargetBelowScreen && !hasFullVisibleHandled && videoThumbnailTarget != null) {
                final int screenHeight = HipuApplication.getInstance().mScreenHeight;
                final int[] videoLocation = new int[2];
                videoThumbnailTarget.getLocationOnScreen(videoLocation);
                logDebug("onScrollUp: " + videoLocation[1] + ":" + (screenHeight - videoThumbnailTarget.getMeasuredHeight() - getBottomViewsHeight()));

                // Example: screen 1920, target height 400 and bottom views 100 plus 150 give 1270;
                // a target top at 1200 passes. A scroll lock on the manager defers the mark to a
                // later callback.
                if (videoLocation[1] <= (screenHeight - videoThumbnailTarget.getMeasuredHeight() - getBottomViewsHeight())) {// 如果view的顶部低于tabbar的
                                                                                                                             // 顶部，不响应事件
                    if (!VideoPlayerManager.getInstance().isScrollLocked()) {
                        videoPlayerView.setIsFullVisible();
                        hasFullVisibleHandled = true;
                        isFloating = true;
                    }
                }
                logDebug("onScroll: " + "VideoThumbnailLocationY" + videoLocation[1]);
            }

            if (isFloating && isVideoCoveredByTop()) {
                if (videoVisibleListener != null) {
                    videoVisibleListener.onVideoViewVisible();
                }
                if (Logger.getLevel() <= Log.VERBOSE) {
                    Log.d(LOG_TAG, "onScrollUp: ");
                }
                pauseAndReset();
            }
        }

        @Override
        void onScrollDown() {
            // If video thumb scrolled down for a long distance, release the video
            if (isFloating && videoThumbnailTarget != null) {
                final int[] imageLocation = new int[2];
                videoThumbnailTarget.getLocationOnScreen(imageLocation);
                logDebug("onScrollDown: " + "mImagePreLocationY" + lastImageLocationY);
                logDebug("onScrollDown: " + "mImagePreLocationY" + imageLocation[1]);
                // A single step that moves the target up by more than 300 releases the video.
                // Going from 800 to 450 is 350, so the video is released; going from 800 to 600 is
                // not.
                if (lastImageLocationY > imageLocation[1] && (lastImageLocationY - imageLocation[1]) > 300) {
                    releaseAndReset();
                }
                lastImageLocationY = imageLocation[1];
                logDebug("onScrollDown: " + "mImagePreLocationY" + lastImageLocationY);
            }

            // Used only when the target started above the screen. It becomes fully visible once
            // its top reaches the top bars plus 150, again unless the manager's scroll lock is
            // set.
            if (pendingShowOnScroll && isTargetBelowScreen && !hasFullVisibleHandled && videoThumbnailTarget != null) {
                final int[] imageLocation = new int[2];
                videoThumbnailTarget.getLocationOnScreen(imageLocation);

                if (imageLocation[1] >= getTopViewsHeight()) {
                    if (!VideoPlayerManager.getInstance().isScrollLocked()) {
                        videoPlayerView.setIsFullVisible();
                        hasFullVisibleHandled = true;
                        isFloating = true;
                    }
                }
                logDebug("onScroll: " + "VideoThumbnailLocationY" + imageLocation[1]);
            }

            // A floating video whose top is too close to the screen bottom notifies the listener
            // and is reset.
            if (isFloating && isVideoInvisibleAtBottom()) {
                if (videoVisibleListener != null) {
                    videoVisibleListener.onVideoViewVisible();
                }
                if (Logger.getLevel() <= Log.VERBOSE) {
                    Log.d(LOG_TAG, "onScrollDown: ");
                }
                pauseAndReset();
            }
        }

        /**
         * Keeps the base class's direction detection and forwards every raw call to the delegate
         * when one is set.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            if (delegate != null) {
                delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    } // end ScrollListner

    /**
     * Realigns the overlay while a ViewPager swipes and resets it when a new page is selected. The
     * delegate receives selection and state changes but not scroll offsets.
     */
    @NBSInstrumented
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * currentPage comes from onPageSelected, and lastSettledPage is updated when scrolling
         * goes idle. The listener is notified only when the pager settles on another page while
         * the overlay is floating.
         */
        private int currentPage = 0;
        private int lastSettledPage = 0;
        ViewPager.OnPageChangeListener delegateListener;

        public PageChangeListener(ViewPager.OnPageChangeListener listener) {
            delegateListener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            updateVideoPosition(videoThumbnailTarget);
        }

        /**
         * The delegate is told first; then the overlay is reset, which also clears isFloating.
         */
        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            currentPage = position;
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
            releaseAndReset();
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (isFloating && lastSettledPage != currentPage) {
                    if (videoVisibleListener != null) {
                        videoVisibleListener.onVideoViewVisible();
                    }
                }
                lastSettledPage = currentPage;
            }
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    } // end PageChangeListener

    public void attachToListView(PullToRefreshListView pullToRefreshListView) {
        attachToListView(pullToRefreshListView, (AbsListView.OnScrollListener) null);
    }

    /**
     * Registers the cached listener, so the delegate assigned here belongs to the same instance.
     * The cast holds because getOnScrollListener only creates ScrollListener. The delegate and
     * header-pull listener are set even when the list has no refreshable view.
     */
    public void attachToListView(PullToRefreshListView pullToRefreshListView, AbsListView.OnScrollListener listener) {
        if (pullToRefreshListView.getRefreshableView() != null) {
            pullToRefreshListView.addOnScrollListener(LOG_TAG, getOnScrollListener());
        }
        ((ScrollListener) getOnScrollListener()).delegate = listener;
        pullToRefreshListView.setOnHeaderPullingListener(headerPullingListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Shows the controller again on resume only while the shared manager reports playback.
     */
    public void onResume() {
        if (VideoPlayerManager.getInstance().isPlaying()) {
            videoPlayerView.showController();
        }
    }

    private boolean isVideoVisible() {
        return videoPlayerView.getVisibility() == VISIBLE;
    }

    /**
     * Only disables full screen on the player; the player itself is not released.
     */
    public void releasePlayer() {
        videoPlayerView.disableFullScreen();
    }

    /**
     * Lazily creates a single page listener with no delegate and returns it on every later call.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        if (pageChangeListener == null) {
            pageChangeListener = new PageChangeListener(null);
        }
        return pageChangeListener;
    }

    /**
     * Lazily creates the single scroll listener that attachToListView registers and configures.
     */
    public AbsListView.OnScrollListener getOnScrollListener() {
        if (scrollListener == null) {
            scrollListener = new ScrollListener();
        }
        return scrollListener;
    }

    /**
     * Pause and resume go to the player's lifecycle handlers. stopPlayback reuses the player's
     * audio-focus-loss handling.
     */
    public void pausePlayback() {
        videoPlayerView.pauseForLifecycle();
    }

    public void resumePlayback() {
        videoPlayerView.resumeForLifecycle();
    }

    public void stopPlayback() {
        videoPlayerView.onAudioFocusLost();
    }

    /**
     * Logs only when the Logger level is VERBOSE or lower.
     */
    private void logDebug(String content) {
        if (Logger.getLevel() <= Log.VERBOSE) {
            Logger.d(LOG_TAG, content);
        }
    }

    /**
     * True when hosted by NewsActivity or AdVideoContentActivity, checked on this view's context.
     */
    public boolean isInArticle() {
        boolean rcVal = false;
        if (getContext() instanceof NewsActivity || getContext() instanceof AdVideoContentActivity) {
            rcVal = true;

            if (Logger.getLevel() <= Log.VERBOSE) {
                Log.d(LOG_TAG, "isInArticle: true");
            }
        }
        return rcVal;
    }

    public boolean isVideoShownState() {
        return isVideoShown;
    }

    /**
     * Null-safe type checks. isNewsItem tests DocVideoItem and isVideoItem tests AdVideoItem, and
     * the whole class routes items by these two methods.
     */
    protected boolean isNewsItem(VideoItem item) {
        return item != null && item instanceof DocVideoItem;
    }

    protected boolean isVideoItem(VideoItem item) {
        return item != null && item instanceof AdVideoItem;
    }

    /**
     * Releases only the player; visibility, flags and the target stay as they are.
     */
    public void stopPlayerOnly() {
        if (videoPlayerView != null) {
            videoPlayerView.release();
        }
    }

    public void setOnCompleteListener(CompleteListener listener) {
        onCompleteListener = listener;
    }

    /**
     * Passes the listener through to the player, which always exists after initViews.
     */
    public void setOnUpdateProgressListener(MediaPlayerView.ProgressListener listener) {
        if (videoPlayerView != null) {
            videoPlayerView.setOnUpdateProgressListener(listener);
        }
    }
}
