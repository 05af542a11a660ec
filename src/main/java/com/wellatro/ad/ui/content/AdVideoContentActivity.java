/*
 * Shows a video ad's landing page: a collapsing app bar holding the video cover and player sits
 * above a web view fragment that loads the ad's click URL, with an optional download button. The
 * ad card comes from intent extras, or from saved state when there is no intent, and initData
 * binds it to the views. Once the cover image has a measured size, the video manager is set up on
 * it and any deep link is opened. An app bar offset listener fades in a top toolbar as the header
 * collapses and pauses or resumes the video depending on scroll direction. When the video
 * completes in portrait, the header is animated shut. EventBus download events update the download
 * button, and onPause reports how long the page was on screen.
 */
package com.wellatro.ad.ui.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.wellatro.R;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.video.VideoLifeCycleObserver;
import com.wellatro.news.widget.YdAppBarOffsetChangeListener;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.BaseVideoPresenter;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other code can open the page by path instead of by
 * class.
 */
@Route(path = "/m/advideo")
public class AdVideoContentActivity extends HipuBasedCommentActivity implements View.OnClickListener {
    private static final String TAG = AdVideoContentActivity.class.getSimpleName();
    /**
     * Duration in milliseconds of the collapse animation that runs after the video completes.
     */
    private static final long TIME_SCROLL2TOP = 500;
    private AppBarLayout mVideoAppbar;
    private Toolbar mVideoToolbar;
    private ImageView mVideoPlayButton;
    private YdRatioImageView mVideoImageView;
    private TextView mVideoDuration;
    private AdDownloadBtnWrapper mAdDownloadBtn;
    private AdDownloadProgressButton mNewStyleDownloadBtn;
    private ProgressBar mWebViewProgress;
    private View mDownloadContainer;
    /**
     * Set in initData from whether the ad supports download; onConfigurationChanged reads it so
     * that returning to portrait only re-shows the download container for downloadable ads.
     */
    private boolean mCanShowDownLoadView;

    private View mWebviewMore;
    private View mWebviewBack;
    private ImageView mVideoBackBtn;
    private YdWebViewFragment mWebViewFragment;
    private AdvertisementCard mAdCard;

    private IVideoPresenter mVideoPresenter;
    private VideoManager mVideoManager;

    /**
     * Offset from the previous callback; subtracting it from the current offset gives the scroll
     * direction: positive while expanding toward 0, negative while collapsing.
     */
    private int lastVerticalOffset;
    private int currentVerticalOffset;

    /**
     * Channel id from the intent, -1 when absent, handed to the web fragment together with the
     * card.
     */
    private long cid;
    /**
     * Set in onResume and read in onPause to measure how long the page was visible.
     */
    private long pageStartTime;
    /**
     * Only updated in onConfigurationChanged, so it stays false until the first orientation
     * change.
     */
    private boolean mIsOrientationLandscape;

    private TextView mTitle;

    public AppBarLayout.OnOffsetChangedListener offsetChangedListener = new YdAppBarOffsetChangeListener() {

        @Override
        public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
            currentVerticalOffset = verticalOffset;
            double offsetRatio = 0;
            float totalScrollRange = (float) appBarLayout.getTotalScrollRange();
            if (totalScrollRange != 0) {
                // The offset runs from 0 when expanded to -totalScrollRange when collapsed, so the
                // ratio is 1 when fully open and 0 when shut; e.g. range 400, offset -100 gives
                // (-100+400)/400 = 0.75 and toolbar alpha 0.25. With a zero range the ratio stays
                // 0, so the toolbar shows at full alpha.
                offsetRatio = (verticalOffset + totalScrollRange) /
                        totalScrollRange;
            }
            // The toolbar is hidden only when the header is fully expanded; any collapse makes it
            // visible, with alpha following the ratio.
            if (offsetRatio >= 1.0f) {
                mVideoToolbar.setVisibility(View.GONE);
            } else {
                mVideoToolbar.setVisibility(View.VISIBLE);
            }
            mVideoToolbar.setAlpha(1.0f - (float) offsetRatio);

            // mVideoPresenter stays null until the lifecycle observer's callback supplies it, so
            // scrolling before then never touches playback.
            if (mVideoPresenter != null && mVideoPresenter instanceof BaseVideoPresenter) {
                // offsetRatio>=0.5 处理视频切后台,滑动处理显示隐藏
                if (offsetRatio >= 0.5 && (currentVerticalOffset - lastVerticalOffset) > 0) {
                    // Resumes only a paused, unfinished video that the user did not pause by hand,
                    // so scrolling back up never overrides a manual pause.
                    if (mVideoManager.isVideoPaused() && !mVideoPresenter.isComplete() && !mVideoManager.mIsVideoPauseManually) {
                        ((BaseVideoPresenter) mVideoPresenter).doResume();
                    }
                } else if (offsetRatio < 0.5 && (currentVerticalOffset - lastVerticalOffset) < 0) {
                    // Pauses only while collapsing past half height and only if something is
                    // actually playing.
                    if (mVideoManager.isVideoPlaying()) {
                        ((BaseVideoPresenter) mVideoPresenter).doPause();
                    }
                }
            }
            // Stored after the checks so the next callback compares against this offset.
            lastVerticalOffset = currentVerticalOffset;
        }
    };

    /**
     * Returns false for both base-class status bar options; the status bar is configured through
     * NotchTools in onCreate, onWindowFocusChanged and onSetNotchStatus.
     */
    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the card, cid and night-mode flag are already set when
        // the base class initialises.
        parseIntent(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_video_content);

        //允许绘制到刘海区域
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);

        // initWidget must run first because initAppbar, initVideo and initData all use the views
        // and the VideoManager it looks up.
        initWidget();
        initAppbar();
        initVideo();
        initData();//初始化数据，会在initVideo之后调用
        // Paired with the unregister call in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    private void initAppbar() {
        mVideoAppbar.addOnOffsetChangedListener(offsetChangedListener);
        // Makes sure the app bar has an AppBarLayout.Behavior with the drag callback from the
        // start, not only after a configuration change.
        onSetDragCallbackWhenConfigurationChanged();
    }

    private void initWidget() {
        mWebviewMore = findViewById(R.id.moreBtn);
        mWebviewMore.setOnClickListener(this);
        mWebviewBack = findViewById(R.id.backBtn);
        mWebviewBack.setOnClickListener(this);
        mVideoToolbar = findViewById(R.id.toolbar_toped_root);
        // Starts hidden; the offset listener and the post-completion animation reveal it.
        mVideoToolbar.setVisibility(View.GONE);
        mVideoAppbar = findViewById(R.id.appbar);
        mTitle = findViewById(R.id.ad_video_desc);
        mNewStyleDownloadBtn = findViewById(R.id.ad_download_btn);
        mVideoBackBtn = findViewById(R.id.btn_video_back);
        mVideoImageView = findViewById(R.id.video_image);
        mVideoPlayButton = findViewById(R.id.switch_video);
        mVideoDuration = findViewById(R.id.video_duration);
        mWebViewProgress = findViewById(R.id.html_info_progress);
        mVideoManager = VideoManager.getInstance();
        mDownloadContainer = findViewById(R.id.ad_download_container);
        // The web view fragment is declared in the layout, so it is found by id, not added here.
        mWebViewFragment = (YdWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webViewFragment);
        mVideoPlayButton.setOnClickListener(this);
        mVideoBackBtn.setOnClickListener(this);
    }


    private void initVideo() {
        //Video部分
        FloatView floatView = findViewById(R.id.top_news_floatView);
        // The observer is tied to this activity's lifecycle and builds the video presenter,
        // reporting it through the callback below.
        VideoLifeCycleObserver videoLifeCycleObserver = new VideoLifeCycleObserver(this);
        videoLifeCycleObserver.setFloatView(floatView);
        videoLifeCycleObserver.setCallback(new VideoLifeCycleObserver.OnCreateCallback() {
            @Override
            public void onCreate(VideoPresenterFactory.VideoPresenterEntity entity) {
                if (entity != null && entity.videoPresenter != null) {
                    // From here on the offset listener can pause and resume playback.
                    mVideoPresenter = entity.videoPresenter;
                    entity.videoPresenter.setOnReplayButtonClickListener(new IVideoPresenter.OnReplayButtonClickListener() {
                        @Override
                        public void onReplay(IVideoData videoData) {
                            if (videoData == null) {
                                return;
                            }
                            Card card = videoData.getCard();
                            if (card instanceof AdvertisementCard) {
                                // A replay counts as a video click, but only for advertisement
                                // cards; other cards and null data are ignored.
                                AdvertisementUtil.reportVideoClickEvent((AdvertisementCard) card, DeviceInfoUtil.getYdUUID());
                            }
                        }
                    });
                    entity.videoPresenter.setVideoPlayerListener(new VideoPlayerListenerBridge() {
                        @Override
                        public void onVideoComplete(IVideoData videoData) {
                            super.onVideoComplete(videoData);
                            // Each completion collapses the header so the web content below comes
                            // into view.
                            callSmoothScrollWhenVideoComplete();
                        }

                        @Override
                        public void switchFullScreen(IVideoData videoData) {
                            super.switchFullScreen(videoData);
                        }
                    });
                }
            }
        });
        // The back button and the base toolbar container are handed to the observer as views on
        // top of the video.
        videoLifeCycleObserver.addVideoTopView(mVideoBackBtn);
        videoLifeCycleObserver.addVideoTopView(getBaseToolbarContainer());
        getLifecycle().addObserver(videoLifeCycleObserver);
    }

    private void callSmoothScrollWhenVideoComplete() {
        // Nothing happens in landscape or full screen, where collapsing the header would disturb
        // the playing layout.
        boolean isPortrait = !mIsOrientationLandscape && !mVideoManager.isFullScreen();
        if (!isPortrait) {
            return;
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mVideoAppbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();

        // If the app bar has no AppBarLayout.Behavior nothing is animated;
        // onSetDragCallbackWhenConfigurationChanged normally installs one.
        if (behavior instanceof AppBarLayout.Behavior) {
            final AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // Animates from the current offset to the fully collapsed one; e.g. range 400 starting
            // at 0 steps from 0 to -400 over 500 ms, with each value applied to the behavior.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(appBarLayoutBehavior.getTopAndBottomOffset(),
                    -mVideoAppbar.getTotalScrollRange());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int offset = (int) animation.getAnimatedValue();
                    appBarLayoutBehavior.setTopAndBottomOffset(offset);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // At the end the toolbar is forced visible and fully opaque, matching the
                    // collapsed state.
                    mVideoToolbar.setVisibility(View.VISIBLE);
                    mVideoToolbar.setAlpha(1.0f);
                }
            });
            valueAnimator.setDuration(TIME_SCROLL2TOP);
            valueAnimator.start();
        }
    }

    private void parseIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // An intent, when present, always wins; the saved bundle is only read when there is no
        // intent. cid defaults to -1 and night mode to false.
        if (intent != null) {
            mAdCard = (AdvertisementCard) intent.getSerializableExtra("ad_card");
            cid = intent.getLongExtra("cid", -1L);
            boolean bNightMode = intent.getBooleanExtra("is_night", false);
            NightModeConfig.getInstance().setNightMode(bNightMode);
        } else if (savedInstanceState != null) {
            mAdCard = (AdvertisementCard) savedInstanceState.getSerializable("ad_card");
        }
    }

    private void initData() {
        // Without a card nothing is bound, no video is set up and the web fragment loads nothing;
        // mAdDownloadBtn also stays null.
        if (mAdCard == null) {
            return;
        }
        // The download container and button are shown or hidden together, and the choice is
        // remembered for orientation changes.
        if (AdvertisementUtil.supportDownload(mAdCard)) {
            mDownloadContainer.setVisibility(View.VISIBLE);
            mNewStyleDownloadBtn.setVisibility(View.VISIBLE);
            mCanShowDownLoadView = true;
        } else {
            mDownloadContainer.setVisibility(View.GONE);
            mNewStyleDownloadBtn.setVisibility(View.GONE);
            mCanShowDownLoadView = false;
        }
        // The wrapper is created even when the button is hidden, because download events are still
        // passed to it.
        mAdDownloadBtn = new AdDownloadBtnWrapper(mNewStyleDownloadBtn);
        mAdDownloadBtn.setPage("video_content");
        mAdDownloadBtn.bindData(mAdCard, null, 1);
        if (!TextUtils.isEmpty(mAdCard.getImageUrl())) {
            int height = 1;
            mVideoImageView.setImageUrl(mAdCard.getImageUrl(), height, true);

        }
        // The title is preferred and the summary is the fallback; if both are empty the layout's
        // text is left as is.
        if (!TextUtils.isEmpty(((Card) mAdCard).title)) {
            mTitle.setText(((Card) mAdCard).title);
        } else if (!TextUtils.isEmpty(mAdCard.summary)) {
            mTitle.setText(mAdCard.summary);
        }
        // The duration is treated as seconds: 125 gives 02:05; 3725 gives 62 minutes, so it
        // switches to hours and shows 01:02:05. Zero or negative hides the label.
        int duration = mAdCard.videoDuration;
        if (duration <= 0) {
            mVideoDuration.setVisibility(View.GONE);
        } else {
            int second = duration % 60;
            int minutes = 0;
            minutes = duration / 60;
            if (minutes < 60) {
                mVideoDuration.setText(String.format("%02d:%02d", minutes, second));
            } else {
                int hour = minutes / 60;
                minutes = minutes % 60;
                mVideoDuration.setText(String.format("%02d:%02d:%02d", hour, minutes, second));
            }
            boolean isVideoPositionShow = !TextUtils.isEmpty(mVideoDuration.getText());
            if (isVideoPositionShow) {
                mVideoDuration.setVisibility(View.VISIBLE);
                mVideoDuration.setBackgroundResource(R.drawable.shape_duration_player_page);
            } else {
                mVideoDuration.setVisibility(View.GONE);
            }
        }
        // Video setup waits for the first layout so the cover has a real size; the listener
        // removes itself, so this runs once, and a zero width or height at that moment means the
        // video and deep link are never set up.
        mVideoImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Newer APIs use removeOnGlobalLayoutListener; the older, deprecated method name
                // is only used at or below Jelly Bean.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    mVideoImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mVideoImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (mVideoImageView.getMeasuredHeight() != 0 && mVideoImageView.getMeasuredWidth() != 0) {
                    IVideoData videoData = VideoDataFactory.createAdVideoData(mAdCard, IVideoData.VideoType.AD_CONTENT, false, true);
                    videoData.setOriginClick(false);
                    mVideoManager.afterSwitchVideo(AdVideoContentActivity.this, mVideoImageView, mVideoPlayButton, mVideoImageView.getMeasuredWidth(), mVideoImageView.getMeasuredHeight(), videoData);
                    // The deep link is opened only after the video has been handed to the manager.
                    openDeepLinkPage();
                }
            }
        });
        // The fragment reports loading on this activity's progress bar and gets the card and cid
        // before loading, so they are available while the page loads.
        mWebViewFragment.setExternalProgress(mWebViewProgress);
        mWebViewFragment.setAdCid(mAdCard, cid);
        // Macros in the click URL are filled using the ad id before loading.
        String url = AdMonitorHelper.getUrlWithMacro(mAdCard.getClickUrl(), String.valueOf(mAdCard.getAid()), false);
        mWebViewFragment.loadUrl(url);
    }

    private void openDeepLinkPage() {
        if (mAdCard != null && !TextUtils.isEmpty(mAdCard.getDeeplinkUrl())) {
            AdActionHelper.newInstance(mAdCard).openWithDeepLink(AdVideoContentActivity.this);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Runs on the main thread; only DownloadEvent instances are handled, and other ad events and
     * nulls are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        if (baseEvent instanceof DownloadEvent) {
            DownloadEvent downloadEvent = (DownloadEvent) baseEvent;
            AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, downloadEvent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //允许绘制到刘海区域
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Landscape always hides the download container; portrait restores it only when the ad
        // supports download.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsOrientationLandscape = true;
            mDownloadContainer.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsOrientationLandscape = false;
            if (mCanShowDownLoadView) {
                mDownloadContainer.setVisibility(View.VISIBLE);
            }
        }
        // The drag callback is reinstalled and the notch or navigation settings are reapplied for
        // the new orientation.
        onSetDragCallbackWhenConfigurationChanged();
        onSetNotchStatus(newConfig);
    }

    private void onSetNotchStatus(Configuration newConfig) {
        // Portrait keeps the status area unused; any other orientation also hides the navigation
        // bar.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //不使用status区域
            NotchTools.getFullScreenTools().fullScreenDontUseStatus(this);
        } else {
            //隐藏导航栏
            NotchTools.getFullScreenTools().showNavigation(false)
                    .fullScreenDontUseStatus(this);
        }
    }

    private void onSetDragCallbackWhenConfigurationChanged() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mVideoAppbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        // With no behavior set, a default AppBarLayout.Behavior is installed and read back, so the
        // drag callback can be attached.
        if (behavior == null) {
            AppBarLayout.Behavior appBarLayoutBehavior = new AppBarLayout.Behavior();
            ((CoordinatorLayout.LayoutParams) mVideoAppbar.getLayoutParams()).setBehavior(appBarLayoutBehavior);
            behavior = ((CoordinatorLayout.LayoutParams) mVideoAppbar.getLayoutParams()).getBehavior();
        }
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    // Dragging the header is allowed only in portrait outside full screen, so the
                    // user cannot collapse it while the video fills the screen.
                    boolean isPortrait = !mIsOrientationLandscape && !mVideoManager.isFullScreen();
                    return isPortrait;
                }
            });
        }
    }

    @Override
    public String getActionSrc() {
        return "";
    }

    @Override
    public boolean allowSwipeEdge() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.lifecycle_toolbar_toped;
    }

    @Override
    public void onClick(View view) {
        // backBtn finishes at once, while btn_video_back goes through onBackPressed so that it
        // first leaves full screen.
        switch (view.getId()) {
            case R.id.backBtn:
                goBack();
                break;
            case R.id.moreBtn:
                onMoreClicked(null);
                break;
            case R.id.btn_video_back:
                onBackPressed();
                break;
            case R.id.switch_video:
                // A play tap reports both an ad click and a video click before starting playback
                // at the cover's current measured size.
                AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, null);
                AdvertisementUtil.reportVideoClickEvent(mAdCard, DeviceInfoUtil.getYdUUID());
                IVideoData videoData = VideoDataFactory.createAdVideoData(mAdCard, IVideoData.VideoType.AD_CONTENT, false);
                videoData.setOriginClick(false);
                mVideoManager.playVideo(this, mVideoImageView, mVideoPlayButton, mVideoImageView.getMeasuredWidth(), mVideoImageView.getMeasuredHeight(), videoData);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on each resume, so each pause measures only the latest visible stretch.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        long now = System.currentTimeMillis();
        long stayTime = now - pageStartTime;
        // Only stays longer than 500 ms are reported; e.g. 300 ms sends nothing, 2000 ms reports a
        // stay of 2000 with the click URL.
        if (stayTime > 500 && mAdCard != null) {
            AdvertisementUtil.reportLandingPageStayEvent(mAdCard, now, mAdCard.getClickUrl(), stayTime);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first exits full screen and only finishes the activity when not in full screen.
        if (mVideoManager.isFullScreen()) {
            mVideoManager.disableFullScreen();
        } else {
            goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, ending event delivery to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void goBack() {
        finish();
    }

    /**
     * Native sharing is used when the card allows it; otherwise a share sheet with scenario 6 is
     * shown, and any command chosen there calls onRefresh with the same anchor.
     */
    @Override
    public void onMoreClicked(final View anchor) {
        //分享
        if (canShare()) {
            //原生支持分享
            onShare(anchor);
        } else {
            //js支持分享
            ShareFragment shareFragment = ShareFragment.newInstance(
                    new ShareFragment.ArgumentBuilder().scenario(6));
            shareFragment.show(getSupportFragmentManager(), null);
            shareFragment.setItemProcessor(new ShareFragment.Host() {
                @Override
                public void doCommand(int commandId) {
                    onRefresh(anchor);
                }
            });
        }
    }

    public boolean canShare() {
        // Sharing is allowed only when the card's showShare value is exactly 1.
        return mAdCard != null && mAdCard.getShowShare() == 1;
    }

    public void onShare(View anchor) {
        // With a card present, the web fragment first downloads the share image and then handles
        // the share click.
        if (mAdCard != null) {
            mWebViewFragment.downloadAdShareImage();
            mWebViewFragment.onAdShareClick();
        } else if (mAdCard != null && mAdCard.isRealContent()) {
            onShareClicked(null /*comment*/, mAdCard);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so parseIntent can restore the card from the bundle when there is no intent.
        if (outState != null) {
            outState.putSerializable("ad_card", mAdCard);
        }
        super.onSaveInstanceState(outState);
    }
}
