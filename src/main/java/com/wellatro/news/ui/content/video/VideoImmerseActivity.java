/*
 * Shows a vertical list of videos and ads in which one item at a time is highlighted and played,
 * and moves on by itself when a video ends or an image ad's time runs out. An injected
 * VideoImmerseContract.Presenter supplies the cards and channel, VideoImmerseAdapter renders them,
 * and VideoManager plays them through one of two video presenters. The scroll listener chooses the
 * active position (lastShowed) and sets changed. When scrolling settles, playLastShowed passes
 * that view and card to playVideo, which dispatches by card and holder type. Automatic advance
 * goes through scrollToNext and scrollToTop, whose VideoImmerseHandler scrolls in timed steps and
 * then calls playLastShowed again. onCreate must inject the presenter before the views are set up,
 * because goImmerse and the toolbar buttons already read the presenter's type and channel.
 */
package com.wellatro.news.ui.content.video;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.ad.api.GetVideoAdApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoAdManager;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoReportListener;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;
import com.wellatro.ad.thirdad.chuanshanjia.feeds.TouTiaoFeedManagerFactory;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener;
import com.wellatro.ad.thirdad.tencentsdk.loader.TencentAdLoader;
import com.wellatro.ad.ui.event.FeedAdFeedbackEvent;
import com.wellatro.ad.ui.feed.AdBaseVideoViewHolder;
import com.wellatro.ad.ui.feed.AdBaseViewHolder;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.video.VideoAdImageEventListener;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.R;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.XyVodExperiment;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.ImmerseInfoRecyclerViewV2;
import com.wellatro.news.ui.content.video.holder.VideoImmerseHolder;
import com.wellatro.news.ui.content.video.holder.VideoNormalHolder;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule;
import com.wellatro.news.ui.content.video.vine.advertisement.VineAdvertisementReport;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.MediaOnlineReportData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.view.controller.ImmerseReplaceEvent;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.InterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter can push lists, channel info and play requests
 * into it. Implements IRxOnTimeReport so CardExposeReporter, created in onResume with a 15000
 * interval, calls onTimeReport to flush exposure data.
 */
public class VideoImmerseActivity extends HipuBaseAppCompatActivity implements VideoImmerseContract.View, View.OnClickListener, CardExposeReporter.IRxOnTimeReport {
    /**
     * Used as a request code: onActivityResult compares requestCode with it and, on a match, tries
     * to resume playback of the current item.
     */
    public static final int RESULT_CODE = 100;
    private static final String VIDEO_IMMERSE_LOG = "immersiveVideo";
    private static final String TAG = "VideoImmerseActivity";
    private static final String INDICATE_SCROLL = "indicate_scroll";
    private static final String INDICATE_COMMENT = "indicate_comment";
    /**
     * How long the comment hint stays before its fade-out message is handled.
     */
    private static final long COMMENT_DURATION = 1000;
    /**
     * Serves twice: as the remaining-playback threshold in milliseconds that shows the scroll
     * hint, and as the delay before that hint fades out.
     */
    private static final long SCROLL_DURATION = 3000;
    /**
     * Milliseconds between two steps of the handler-driven scroll; also the step-size numerator in
     * scrollToTop.
     */
    private static final float SCROLL_ANIMATION_DELAY = 10;
    /**
     * Target length in milliseconds of an automatic scroll. scrollToTop derives the step as 10 *
     * distance / 500, so a 1000 px distance moves 20 px every 10 ms, about 50 steps.
     */
    private static final long SCROLL_NEXT_DURATION = 500;
    /**
     * Reused buffer for getLocationOnScreen results, shared by scrollToTop and the scroll
     * listener; all of them run on the main thread, so they do not overlap.
     */
    private final int[] location = new int[2];
    private final boolean isFirstPlay = true;
    /**
     * Filled by the inject call in injectActivity; setPresenter can replace it later. Most methods
     * dereference it without a check, so it must be set before initView runs.
     */
    @Inject
    public VideoImmerseContract.Presenter mPresenter;
    /**
     * Set when the scroll listener picks a new item and when the handler finishes an automatic
     * scroll; playLastShowed only plays while it is true and clears it, so an idle scroll state
     * with no new selection does not restart playback.
     */
    public boolean changed;
    /**
     * True after a video completes, cleared by every touch in dispatchTouchEvent; playImmerseVideo
     * turns it into the "auto_switch" or "manual_switch" play method for reporting.
     */
    private boolean isAutoSwitch = false;
    private TextView mIndicatorComment;
    private RelativeLayout mIndicatorScroll;
    private ImmerseInfoRecyclerViewV2 mRecyclerView;
    private IVideoPresenter mVideoPresenter;
    private FloatView mVideoView;
    private YdProgressButton mBookChannel;
    private TextView mTitle;
    private PushMeta mPushMeta;
    private VideoImmerseAdapter mAdapter;
    // Main thread
    private VideoImmerseHandler handler;
    /**
     * Set by the handler when a scroll message arrives while the activity is not alive; onResume
     * then clears it and restarts the advance with scrollToNext(5).
     */
    private boolean pauseScroll;
    /**
     * True from onResume to onPause, and also set by onActivityResult for RESULT_CODE. playVideo,
     * doFirstPlay and the handler do nothing while it is false.
     */
    private boolean isAlive;
    /**
     * Lets only the first layout that has children start the enter animation and first play;
     * AutoPlayLinearLayoutManager clears it afterwards.
     */
    private boolean init = true;
    /**
     * Adapter position of the highlighted item. It starts at 0 and changes in the scroll listener;
     * scrollToNext and playLastShowed read it.
     */
    private int lastShowed;
    /**
     * Read from the "immerse_data_source" extra, default 0; value 2 selects the channel component
     * in injectActivity and page 7 in getOnlinePage.
     */
    private int mType;
    private String channelFromId;
    private int immerSrcType;
    private ImageView mShareBtn;
    private ImageView mBack;
    private View mToolbar;
    private View mMask;
    /**
     * Tag returned by the shared-element enter animation. While it is empty after
     * handleTransAnimation, the layout manager starts the first play itself after 200 ms;
     * otherwise the animation's end runnable starts it.
     */
    private String transTag;
    private AutoPlayLinearLayoutManager mLayoutManager;

    /**
     * The two card lists go to VideoImmerseDataCache instead of the Intent, and the data source
     * extra is fixed to 1. Only the position, title, channel id and entry type travel as extras.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<Card> coverList, final ArrayList<Card> fullList,
                                      int playPosition, String title, String channelFromId, int from) {
        Intent intent = new Intent(context, VideoImmerseActivity.class);
        VideoImmerseDataCache.cacheFullList(fullList);
        VideoImmerseDataCache.cacheCoverList(coverList);
        intent.putExtra("immerse_play_card_position", playPosition);
        intent.putExtra("immerse_data_source", 1);
        intent.putExtra("immerse_title", title);
        intent.putExtra("from_id", channelFromId);
        intent.putExtra("immerse_from_type", from);
        return intent;
    }

    /**
     * The "immerse_data_source" extra: 1 the videos of a topic, 2 those of a channel, 0 the related
     * videos of the card.
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImmerseSourceType {
    }

    /**
     * The "immerse_from_type" extra, the entry the page was opened from (0 when none is given).
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImmerseFromType {
    }

    /**
     * 默认方式打开沉浸头条
     */
    public static void launchDefaultConfigActivity(@NonNull Activity activity,
                                                   @NonNull Channel channel,
                                                   @ImmerseSourceType int immerseSourceType,
                                                   boolean fromHot,
                                                   Card card,
                                                   @ImmerseFromType int source) {
        // A missing card is replaced by an empty Card so that the impId and log_meta reads below
        // have an object to read from.
        if (card == null) {
            card = new Card();
        }
        Intent intent = new Intent(activity, VideoImmerseActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("video_live", true);
        intent.putExtra("scroll_to_comment", false);
        intent.putExtra("immerse_title", channel.name);
        intent.putExtra("from_id", channel.fromId);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("source_type", 1);
        intent.putExtra("immerse_data_source", immerseSourceType);
        intent.putExtra("impid", card.impId);
        intent.putExtra("logmeta", card.log_meta);
        intent.putExtra("fromhot", fromHot);
        intent.putExtra("immerse_from_type", source);
        activity.startActivity(intent);
        // Applies the open transition with the two animation resource ids given as literals.
        activity.overridePendingTransition(2130772094, 2130772107);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede addObserver: mPresenter stays null until the component built in
        // injectActivity injects it.
        injectActivity();
        getLifecycle().addObserver(mPresenter);

        // The layout must be set before initView looks up its views.
        setContentView(2131558511);

        // Order matters: initView needs the presenter type for goImmerse, initPresenter creates
        // the adapter, initVideo registers views with VideoManager, and updateButton then reads
        // the presenter's channel.
        initView();
        initPresenter();
        initVideo();
        updateButton();
        initStayElement();
        // EventBus throws when one subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void injectActivity() {
        Intent intent = this.getIntent();
        // mType and immerSrcType read the same extra; with no extra both are 0, the related-videos
        // source described on ImmerseSourceType.
        mType = intent.getIntExtra("immerse_data_source", 0);
        channelFromId = intent.getStringExtra("from_id");
        immerSrcType = intent.getIntExtra("immerse_data_source", 0);
        try {
            // A missing extra gives null. A value of another Serializable type would throw
            // ClassCastException, which is logged, leaving mPushMeta null.
            mPushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        // Source 2 (channel videos) uses the channel module; every other value uses the general
        // module. Each injects into this activity.
        if (mType == 2) {
            RefreshComponentManager.getInstance().plusVideoImmerseChannelComponent(new VideoImmerseChannelModule(this, intent)).inject(this);
        } else {
            RefreshComponentManager.getInstance().plusVideoImmerseComponent(new VideoImmerseModule(this, intent)).inject(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isAlive = true;

        // A scroll step dropped while paused set pauseScroll, so the automatic advance is
        // restarted here.
        if (handler != null && pauseScroll) {
            pauseScroll = false;
            scrollToNext(5);
        }

        VideoManager.getInstance().onActivityResume(this);

        if (mPresenter == null) {
            return;
        }
        // Resumes a paused image-ad countdown. Example: totalAdTime 3000, shown at 10000, paused
        // at 11200, so adDuration is 1200 and the finish runnable is posted 1800 ms later. If
        // nothing is left to count but the current item is an ad card, the ad is finished at once.
        long adDuration = pauseAdTime - showAdTime;
        if (showAdTime > 0 && adDuration > 0 && adDuration < totalAdTime) {
            ThreadUtils.postDelayed2UI(finishImageAdRunnable, totalAdTime - adDuration);
        } else if (totalAdTime > 0 && current >= 0 && current < mAdapter.getNewsCount() && mAdapter.getNewsItem(current) instanceof AdvertisementCard) {
            ThreadUtils.post2UI(finishImageAdRunnable);
        }

        mPresenter.updateData();

        // The reporter is rebuilt on each resume and destroyed in onPause right after
        // sendCardViewInfo has flushed its data.
        CardExposeReporter.getInstance().create(this, this, 15000);
        CardExposeReporter.getInstance().setPageInfo("VideoImmerseActivity", getOnlineActionSrc(), getOnlinePage(), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, null, channelFromId, mPushMeta);
        CardClickReporter.getInstance().pushSingleTaskPageStack(getOnlinePage());
    }

    @Override
    public void onPause() {
        super.onPause();
        isAlive = false;

        VideoManager.getInstance().onActivityPause(this);


        // Message 1 is the handler's dismiss message; hideIndicates below hides the hints at once
        // instead.
        handler.removeMessages(1);
        // pauseAdTime pairs with showAdTime in onResume to compute how much of the image ad was
        // already shown. Cancelling the runnable stops the ad from advancing while paused.
        pauseAdTime = System.currentTimeMillis();
        ThreadUtils.cancelUITask(finishImageAdRunnable);
        hideIndicates();

        // When the activity is finishing, the player is allowed to reset and the activity is
        // unregistered from VideoManager already here; onDestroy repeats these calls.
        if (this.isFinishing()) {
            VideoManager.getInstance().setCanRest(true);
            VideoManager.getInstance().onActivityDestroy(this);
        }

        sendCardViewInfo();
        CardExposeReporter.getInstance().destroy(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the related videos each time the page leaves the screen; the player listener
        // reports them on complete, release and destroy as well.
        mPresenter.reportRelatedVideos();
    }

    @Override
    public void onDestroy() {
        VideoManager.getInstance().setCanRest(true);
        VideoManager.getInstance().setIsFromVideoImmerse(false);
        VideoManager.getInstance().onActivityDestroy(this);
        // Passes 1 for night mode and 0 otherwise to the feed ad manager when the page closes.
        TouTiaoAdManager.getInstance().setThemeStatus(NightModeConfig.getInstance().getNightMode() ? 1 : 0);
        EventBus.getDefault().post(new ShowShortVideoAnimationEvent());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
        // The custom layout manager starts the first play after layout, and the two listeners pick
        // the active item and forward attached positions to the presenter.
        mRecyclerView = (ImmerseInfoRecyclerViewV2) findViewById(com.wellatro.news.R.id.list);
        mLayoutManager = new AutoPlayLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new VideoImmerseOnScrollListener());
        mRecyclerView.addOnChildAttachStateChangeListener(new VideoImmerseOnChildAttachStateChangeListener());

        mVideoView = findViewById(com.wellatro.news.R.id.videoView);
        // The floating player follows the list's scrolling once attached to it.
        mVideoView.attachToRecyclerView(mRecyclerView);

        mIndicatorComment = (TextView) findViewById(R.id.tv_comment);
        mIndicatorScroll = (RelativeLayout) findViewById(R.id.indicator_container);
        mTitle = (TextView) findViewById(R.id.textview_title);
        mBookChannel = findViewById(com.wellatro.news.R.id.button_book);
        mBookChannel.setOnClickListener(this);

        mShareBtn = findViewById(com.wellatro.news.R.id.ic_share);
        mShareBtn.setOnClickListener(this);

        mBack = findViewById(com.wellatro.news.R.id.btn_back);
        mBack.setOnClickListener(this);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(null);
        // The handler must exist before onPause, scrollToTop or the scroll listener use it;
        // showIndicates and showScrollIndicator later replace it with a new instance.
        handler = new VideoImmerseHandler(this);

        // Ends an image ad: clearing showAdTime stops onResume from resuming the countdown, then
        // the list moves on.
        finishImageAdRunnable = new Runnable() {
            @Override
            public void run() {
                showAdTime = 0;
                scrollToNext(5);
            }
        };

        // Runs last because it styles mToolbar, mBack, mShareBtn, mBookChannel and mTitle, all
        // found above.
        goImmerse();
    }

    /**
     * Applies the immersive window and toolbar styling.
     */
    public void goImmerse() {
        // Presenter type 0 gets the dark style; every other type only shows the presenter's title.
        if (isBlackBackground()) {
            Window window = getWindow();
            // From API 23 the status and navigation bars are made transparent with a translucent
            // navigation bar; on API 19 to 22 only the sticky immersive flag is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            SystemBarUtils.setStatusBarTextColorWhite(this);

            // Background, back icon and share icon come from resource ids given as literals; the
            // book button and title are hidden in this style.
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(2131099783));
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mBack.setImageDrawable(getResources().getDrawable(2131231094));
            mShareBtn.setImageDrawable(getResources().getDrawable(2131231093));
            mBookChannel.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
        } else {
            updateTitle();
        }

        // The toolbar grows by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar. Example: 144 px toolbar and 72 px status bar give a
        // height of 216 with 72 px top padding.
        if (isBlackBackground() || SystemBarUtils.supportTranslucentStatusBar()) {
            int statusBarHeight = SystemBarUtils.getStatusBarHeight();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mToolbar.getLayoutParams();
            lp.height += statusBarHeight;
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(lp);
        }
    }

    /**
     * Decides the dark style from the presenter type alone, so it is only valid after injection.
     */
    private boolean isBlackBackground() {
        return mPresenter.getType() == 0;
    }

    private void updateTitle() {
        mTitle.setText(mPresenter.getTitle());
    }

    /**
     * Shows the share icon only when showShareIcon allows it, then sets the book button's right
     * margin to 15 dp next to the icon and to 12 dp when the icon is gone.
     */
    private void updateShareIcon() {
        if (mShareBtn == null) {
            return;
        }
        boolean showShare = showShareIcon();
        mShareBtn.setVisibility(showShare ? View.VISIBLE : View.GONE);

        if (mBookChannel == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBookChannel.getLayoutParams();
        int rightMargin = showShare ? DensityUtil.dp2px(15) : DensityUtil.dp2px(12);
        lp.setMargins(lp.leftMargin, lp.topMargin, rightMargin, lp.topMargin);
        mBookChannel.setLayoutParams(lp);
    }

    /**
     * Both id and name must be non-empty after prepareShareChannel has filled them; only then does
     * the channel's own canShare decide.
     */
    private boolean showShareIcon() {
        Channel channel = prepareShareChannel();
        if (TextUtils.isEmpty(channel.id) || TextUtils.isEmpty(channel.name)) {
            return false;
        }
        return channel.canShare();
    }

    /**
     * Writes the presenter's title into the channel from getChannel and, when id is empty, uses
     * fromId as id; share and share-icon checks both go through here.
     */
    private Channel prepareShareChannel() {
        Channel channel = mPresenter.getChannel();
        channel.name = mPresenter.getTitle();
        if (TextUtils.isEmpty(channel.id)) {
            channel.id = channel.fromId;
        }
        return channel;
    }

    /**
     * Without an Intent the presenter is neither created nor initialized and no adapter is
     * attached. create runs before the adapter exists and initialize after it is attached to the
     * list; the adapter starts with an empty list and gets data through updateData.
     */
    private void initPresenter() {
        if (getIntent() == null) {
            return;
        }
        mPresenter.create();
        List<Object> list = new ArrayList<Object>();
        mAdapter = new VideoImmerseAdapter(list, this, mPresenter, RefreshData.emptyData("VideoImmerseActivity"));
        mAdapter.setNewsListView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // A second scroll listener used for ad reporting, next to the one from initView.
        mRecyclerView.addOnScrollListener(new VineAdvertisementReport());
        mPresenter.initialize();
    }

    /**
     * Refreshes the share icon first, since the book button's margin depends on it.
     */
    private void updateButton() {
        updateShareIcon();
        setButtonButton();
    }

    /**
     * The book button appears only for presenter types 1 and 2, and not when the channel has no
     * fromId or cannot be subscribed. Its selected state follows the booked state, and a
     * ChannelBookedEvent with that state is posted on every call.
     */
    private void setButtonButton() {
        if (mPresenter.getType() == 2 || mPresenter.getType() == 1) {
            mBookChannel.setVisibility(View.VISIBLE);
        } else {
            mBookChannel.setVisibility(View.GONE);
            return;
        }
        Channel channel = mPresenter.getChannel();
        if (TextUtils.isEmpty(channel.fromId) || !channel.canSubscribe()) {
            mBookChannel.setVisibility(View.GONE);
        } else if (GroupDataManager.getInstance().isChannelBooked(channel)) {
            mBookChannel.setSelected(true);
            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, true));
        } else {
            mBookChannel.setSelected(false);
            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, false));
        }
    }

    /**
     * Builds an immersive and a normal video presenter with the same report and global listeners;
     * VideoManager gets both, and the immersive one stays as mVideoPresenter. The listener set at
     * the end goes on both, so completion and progress are handled whichever one plays.
     */
    private void initVideo() {
        VideoPresenterFactory.VideoPresenterEntity entity = VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.IMMERSE,
                VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), getOnlinePage()), VideoUtil.generateGlobalVideoPlayerListener());

        VideoPresenterFactory.VideoPresenterEntity entity2 = VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO,
                VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), getOnlinePage()), VideoUtil.generateGlobalVideoPlayerListener());

        mVideoPresenter = entity.videoPresenter;
        VideoUtil.setGetConvertedVideoUrlListener(this, mVideoPresenter);
        VideoManager.getInstance().onActivityCreate(this, mVideoView, entity, entity2);

        // Views registered here are handed to VideoManager as this activity's top views; the book
        // button only for type 2 and the share button only if it is visible at this point.
        VideoManager.getInstance().addActivityTopView(this, mToolbar);
        if (mPresenter.getType() == 2) {
            VideoManager.getInstance().addActivityTopView(this, mBookChannel);
        }

        if (mPresenter != null) {
            mPresenter.reportClickPushNotification(getPageEnumId());
        }
        
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
        if (showShareIcon()) {
            VideoManager.getInstance().addActivityTopView(this, mShareBtn);
        }

        VideoPlayerListenerBridge listener = new VideoPlayerListenerBridge() {

            @Override
            public void onVideoPrepared(IVideoData videoData) {
                super.onVideoPrepared(videoData);
            }

            // With a 60000 ms video at position 57500 the remainder is 2500, within the 3000 ms
            // threshold, so the scroll hint is requested; showScrollIndicator itself shows it only
            // once.
            @Override
            public void onProgress(Context context, IVideoData videoData, long pos, long duration) {
                // Indicates when the video is within its last 3 seconds
                if ((duration - pos) <= SCROLL_DURATION) {
                    showScrollIndicator();
                }
            }

            @Override
            public void onVideoPlay(IVideoData videoData) {

            }

            @Override
            public void onVideoComplete(IVideoData videoData) {
                // Marks the next play as an automatic switch. The advance is posted 200 ms later
                // and only when VideoManager is in continuous mode.
                isAutoSwitch = true;
                mPresenter.reportRelatedVideos();
                if (VideoManager.getInstance().isContinuous()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToNext(5);
                        }
                    }, 200);
                }
            }

            @Override
            public void onVideoRelease(IVideoData videoData) {
                super.onVideoRelease(videoData);
                mPresenter.reportRelatedVideos();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                mPresenter.reportRelatedVideos();
            }
        };
        entity2.videoPresenter.setVideoPlayerListener(listener);
        mVideoPresenter.setVideoPlayerListener(listener);
    }

    /**
     * Runs the shared-element enter animation only when the first-play item is laid out and is a
     * VideoImmerseHolder. The start runnable hides the real item during the animation; the end
     * runnable recycles the tag, shows the item again and starts playback. In other cases transTag
     * is not set here and the layout manager starts playback.
     */
    private void handleTransAnimation() {
        View view = mLayoutManager.findViewByPosition(mLayoutManager.firstPlayPosition);
        if (view == null) {
            return;
        }
        if (!(mRecyclerView.getChildViewHolder(view) instanceof VideoImmerseHolder)) {
            return;
        }
        VideoImmerseHolder immerseHolder = (VideoImmerseHolder) mRecyclerView.getChildViewHolder(view);
        this.transTag = ShareTransitionManager.getInstance().doEnterAnimation(immerseHolder.mVideoImage, getIntent(), new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                ShareTransitionManager.getInstance().recycle(transTag);
                view.setVisibility(View.VISIBLE);
                doFirstPlay(mLayoutManager.firstPlayPosition);
            }
        });
    }

    /**
     * Builds the stay report element from the Intent's card; every field stays "" without a card.
     * The target type is 8, or 72 when a push asked for immersive play.
     */
    private void initStayElement() {
        Card card = (Card) getIntent().getSerializableExtra("card");
        String impIdStr = "";
        String cidStr = "";
        String fromId = "";
        String pageId = "";
        String transInfo = "";

        if (null != card) {
            impIdStr = card.impId;
            cidStr = card.id;
            fromId = card.channelFromId;
            pageId = card.pageId;
            transInfo = card.transInfo;
        }
        int target_type = 8;
        if (mPushMeta != null && mPushMeta.playImmerse) {
            target_type = 72;
        }
        stayElement = StayReportElement.newBuilder(target_type).cType("video_live").pageId(pageId)
                .actionSrc(getOnlineActionSrc()).impId(impIdStr).fromId(fromId).build();
        stayElement.setTransinfo(transInfo);
        stayElement.setId(cidStr);
    }

    @Override
    public void setPresenter(VideoImmerseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isAlive() {
        return isAlive;
    }

    /**
     * Back, book and share share this listener; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.wellatro.news.R.id.btn_back:
                onBack(v);
                break;
            case com.wellatro.news.R.id.button_book:
                final Channel bookedChannel = mPresenter.getChannel();
                // An unbooked channel is created at the group's insert position. In the callback 0
                // means success (report 301 if a channel came back, refresh the button, show a
                // prompt), codes above 699 show the API failure toast, 5 shows nothing, and any
                // other code shows a generic prompt. Example: 703 goes to showApiFailed.
                if (!GroupDataManager.getInstance().isChannelBooked(bookedChannel)) {
                    final String impRef = VIDEO_IMMERSE_LOG;
                    GroupDataManager.getInstance().createChannel(mPresenter.getGroupId(), bookedChannel, impRef,
                            GroupDataManager.getInstance().getChannelInsertPosition(mPresenter.getGroupId()),
                            new GroupDataManager.OnChannelBookListener() {
                                @Override
                                public void onChannelBookResult(int errorCode, Channel channel) {
                                    if (errorCode == 0) {
                                        if (channel != null) {
                                            new Report.Builder(301)
                                                    .channelId(channel.id).channelFromId(
                                                    channel.fromId)
                                                    .channelName(channel.name).submit();
                                        }
                                        setButtonButton();
                                        CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887958), true);

                                    } else if (errorCode > 699) {
                                        CustomizedToastUtil.showApiFailed(errorCode);

                                    } else if (errorCode != 5) {
                                        CustomizedToastUtil.showPrompt(2131886514, false);
                                    }
                                }
                            });
                } else {
                    // A booked channel is deleted. The button is refreshed whatever the result;
                    // success needs code 0 and the channel no longer booked, and then report 304
                    // is sent. The error codes map to toasts as in the booking branch.
                    GroupDataManager.getInstance().deleteChannel(bookedChannel,
                            new GroupDataManager.OnChannelDeleteListener() {
                                @Override
                                public void onChannelDelete(int errorCode) {
                                    updateButton();
                                    if (errorCode == 0 && !GroupDataManager.getInstance().isChannelBooked(mPresenter.getChannel())) {
                                        new Report.Builder(304)
                                                .channelId(
                                                        mPresenter.getChannel().id).channelFromId(
                                                mPresenter.getChannel().fromId).
                                                channelName(
                                                        mPresenter.getChannel().name).submit();
                                        CustomizedToastUtil.showPrompt(2131886541, true);

                                    } else if (errorCode > 699) {
                                        CustomizedToastUtil.showApiFailed(errorCode);
                                    } else if (errorCode != 5) {
                                        CustomizedToastUtil.showPrompt(2131886540, false);
                                    }
                                }
                            });
                }
                break;
            case com.wellatro.news.R.id.ic_share:
                shareBasedOnChannel();
                break;
            default:
                break;
        }
    }

    /**
     * Applies the id and name checks of showShareIcon but not canShare, then opens the share sheet
     * for the channel with the push flag and action source attached.
     */
    private void shareBasedOnChannel() {
        if (mPresenter == null) {
            return;
        }
        Channel channel = prepareShareChannel();
        if (channel != null && !TextUtils.isEmpty(channel.id) && !TextUtils.isEmpty(channel.name)) {
            BaseShareDataAdapter shareDataAdapter = new ChannelShareDataAdapter(channel);
            shareDataAdapter.setFromPush(isPush());
            ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                    .shareDataAdapter(shareDataAdapter)
                    .cardType(0)
                    .actionSrc("PageVideoImmersed"));
            shareFragment.show(getSupportFragmentManager(), null);
        }
    }


    /**
     * Reapplies the dark style's white status text and transparent toolbar after the base class
     * has handled the mode change.
     */
    @Override
    public void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        if (isBlackBackground()) {
            SystemBarUtils.setStatusBarTextColorWhite(this);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private boolean isVideoCardHolder(RecyclerView.ViewHolder holder) {
        return (holder instanceof VideoImmerseHolder || holder instanceof VideoNormalHolder);
    }

    /**
     * Shows the comment hint once: the preference flag is written before the hint is placed, so a
     * call that finds no video holder also uses up that single showing.
     */
    public void showIndicates() {
        final SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        if (sp.getBoolean(INDICATE_COMMENT, false)) {
            return;
        }
        sp.edit().putBoolean(INDICATE_COMMENT, true).apply();


        mIndicatorComment = (TextView) findViewById(com.wellatro.news.R.id.tv_comment);
        // Walks the laid-out children from index 0 until a video holder is found. When getChildAt
        // returns null, holder keeps its previous value, and the check after the loop returns if
        // none matched.
        int childNumber = mLayoutManager.getChildCount();

        View child = mLayoutManager.getChildAt(0);
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        int i = 0;
        for (i = 0; i < childNumber; i++) {
            if (isVideoCardHolder(holder)) {
                break;
            } else {
                child = mLayoutManager.getChildAt(i + 1);
                if (child != null) {
                    holder = mRecyclerView.getChildViewHolder(child);
                }
            }
        }
        if (!isVideoCardHolder(holder)) {
            return;
        }

        // The hint sits 14 dp above the item's bottom and at 60% of its width. Example: width 1080
        // gives 108 * 6 = 648 px left margin.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mIndicatorComment.getLayoutParams();
        int tempHeight = child.getBottom();
        int finalHeight = tempHeight - DensityUtil.dp2px(14);
        lp.topMargin = finalHeight;
        lp.leftMargin = (child.getWidth() / 10) * 6;
        mIndicatorComment.setLayoutParams(lp);

        // Message 0 fades the hint in at once and message 1 fades it out after COMMENT_DURATION;
        // both carry the hint view in obj.
        handler = new VideoImmerseHandler(this);
        Message message = handler.obtainMessage(0);
        message.obj = mIndicatorComment;
        handler.sendMessage(message);

        Message message1 = handler.obtainMessage(1);
        message1.obj = mIndicatorComment;
        handler.sendMessageDelayed(message1, COMMENT_DURATION);
    }

    /**
     * Same once-only pattern as showIndicates, for the scroll hint, which fades out after
     * SCROLL_DURATION.
     */
    private void showScrollIndicator() {
        final SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        if (sp.getBoolean(INDICATE_SCROLL, false)) {
            return;
        }
        sp.edit().putBoolean(INDICATE_SCROLL, true).apply();

        handler = new VideoImmerseHandler(this);
        Message message = handler.obtainMessage(0);
        message.obj = mIndicatorScroll;
        handler.sendMessage(message);

        Message message1 = handler.obtainMessage(1);
        message1.obj = mIndicatorScroll;
        handler.sendMessageDelayed(message1, SCROLL_DURATION);
    }

    /**
     * Hides both hints immediately; called from onPause.
     */
    private void hideIndicates() {
        if (mIndicatorScroll.getVisibility() == View.VISIBLE) {
            mIndicatorScroll.setVisibility(View.GONE);
        }
        if (mIndicatorComment.getVisibility() == View.VISIBLE) {
            mIndicatorComment.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter. Positions above 0 are scrolled to just below the toolbar, offset by
     * a dimension resource plus the status bar. firstPlayPosition is kept for the first layout,
     * and playback starts here only if the item is already laid out.
     */
    @Override
    public void playVideo(int position, Card card) {
        if (mLayoutManager != null) {
            if (position > 0) {
                mLayoutManager.scrollToPositionWithOffset(position, DensityUtil.dp2pxUsingDimenId(2131166433) + SystemBarUtils.getStatusBarHeight());
            }
            mLayoutManager.firstPlayPosition = position;
            if (position >= 0) {
                View childView = mLayoutManager.findViewByPosition(position);
                if (childView != null) {
                    playVideo(mLayoutManager.findViewByPosition(position), card, true);
                }
            }
        }
    }


    /**
     * Chooses the player by the experiment flag, saves reading history, tags the online report
     * with play method and action source, and hands the item's image, button, size and video data
     * to VideoManager. It then pre-caches, reports special sizes (code 0) and one SDK provider
     * (code 1), links the cover to the controller's visibility, and finally requests a post ad.
     */
    private void playImmerseVideo(final VideoImmerseHolder holder, VideoLiveCard card) {
        if (holder == null) {
            return;
        }
        boolean useDefaultVideoPlayer = !ExperimentManager.getInstance().getExperiment(XyVodExperiment.class).xyvodSdkEnable();
        IVideoData videoData = VideoDataFactory.createVideoData(card, IVideoData.VideoType.IMMERSE, useDefaultVideoPlayer);
        HipuDBUtil.saveReadingHistoryDoc(card);
        MediaOnlineReportData onlineReportData = card.onlineReportData;
        onlineReportData.playMethod = isAutoSwitch ? "auto_switch" : "manual_switch";
        onlineReportData.actionSrc = mPushMeta == null ? "newsListView" : "fromPush";
        card.pushMeta = mPushMeta;
        VideoManager.getInstance().afterSwitchVideo(this, holder.mVideoImage, holder.mPlayButton,
                holder.mVideoImage.getMeasuredWidth(), holder.mVideoImage.getMeasuredHeight(),
                videoData);
        mPresenter.preCache(card);
        holder.showCover(true, 2000);

        if (isEmbed(card)) {
            mPresenter.reportVideoPlay(card.mSdkVideoId, 0);
        }
        if ("youku".equalsIgnoreCase(card.mSdkProvider)) {
            mPresenter.reportVideoPlay(card.mSdkVideoId, 1);
        }
        // While a video plays, the cover is hidden when the controller shows and shown again when
        // it hides.
        mVideoPresenter.setToggleInfoListener(new IVideoPresenter.OnToggleInfoListener() {
            @Override
            public void onShow() {
                if (VideoManager.getInstance().isVideoPlaying()) {
                    holder.showCover(false, 2000);
                }
            }

            @Override
            public void onHide() {
                if (VideoManager.getInstance().isVideoPlaying()) {
                    holder.showCover(true, 2000);
                }
            }
        });

        ReportProxy.logEvent(this, "video_immerse_play");
        
        // The ad request uses the image view's measured size in pixels. A null task means the ad
        // had already been fetched and was handled synchronously.
        BaseAPITask task = generateVideoAdApi(card, holder.getVideoImageView().getMeasuredWidth(), holder.getVideoImageView().getMeasuredHeight());
        if (task != null) {
            addTaskToList(task);
            task.dispatch();
        }
    }

    /**
     * First asks the feed ad manager for slot 6 with the size converted to dp, then builds the ad
     * API task for this card. If the card's ad was already fetched, the result is handled right
     * away and null is returned so nothing is dispatched; otherwise the task asks for position 6
     * only.
     */
    private GetVideoAdApi generateVideoAdApi(final VideoLiveCard card , int width , int height ) {
        if (card == null ) {
            return null;
        }
        ToutiaoFeedAdRequest request = new ToutiaoFeedAdRequest(6);
        request.width = DensityUtil.px2dp(width);
        request.height = DensityUtil.px2dp(height);
        TouTiaoFeedManagerFactory.getManager(6).requestFeedAd(request);
        GetVideoAdApi task = new GetVideoAdApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof GetVideoAdApi) {
                    handleFetchVideoAdFinished(card,  (GetVideoAdApi) task);
                }
            }
        });
        task.setDocId(card.id);
        task.setScene(GetVideoAdApi.SCENE_IMMERSE);
        if (GetVideoAdApi.isFetched(card.id)) {
            handleFetchVideoAdFinished(card , task );
            task = null;
        } else {
            task.setChannelFromId(card.source_channel);
            ArrayList<Integer> adPositions = new ArrayList<>(1);
            adPositions.add(6);
            task.setAdPositionList(adPositions);
        }
        return task;
    }

    /**
     * A failed or missing result stops here with a failure report, unless the task exists and the
     * card's ad was fetched earlier, in which case it goes on with the stored ad. Cards whose ad
     * was already shown are skipped, and the ad may be replaced or dropped by
     * addToutiaoCardYesOrNo.
     */
    private void handleFetchVideoAdFinished(Card card, GetVideoAdApi task){
        if (task == null || task.getResult() == null || !task.getResult().isSuccessful() || !task.getAPIResult().isSuccessful()){
            if (task == null || !GetVideoAdApi.isFetched(card.id)){
                AdvertisementUtil.reportResponseFail();
                return;
            }
        }
        if (VideoFilter.getInstance().shownAdContains(card.id)) {
            return;
        }
        AdvertisementCard adCard = task.getAd(6);
        if (adCard == null) {
            return;
        }
        adCard = ThirdAdUtil.addToutiaoCardYesOrNo(null, adCard, 6);
        if (adCard == null) {
            return;
        }
        VideoManager videoManager = VideoManager.getInstance();
        // Without an available video nothing is set. Image-style data gets type 3 and shows as an
        // image ad; SDK type 1 needs a view or the image ad is turned off, and template 157 loads
        // asynchronously and returns before the click listener is set. Video data becomes an inter
        // video at position type -2.
        if (videoManager.isVideoAvailable()) {
            AdvertisementCard finalAdCard = adCard;
            Object data = generatePostAdData(adCard);
            if (data instanceof IAdInfoData) {
                IAdInfoData adBaseData = (IAdInfoData) data;
                videoManager.setAdInfoData(adBaseData);
                adBaseData.setType(3);
                if (adCard.getSdkType() == 1){
                    View view = getTouTiaoAdView(adCard);
                    if (view == null) {
                        videoManager.setShowImageAd(false);
                        return;
                    }
                    adBaseData.setThirdAdView(view);
                } else if (adCard.getTemplate() == 157){
                    requestTencent(adCard, videoManager, adBaseData);
                    return;
                }
                videoManager.setShowImageAd(true);
            } else if (data instanceof IVideoData) {
                IInterPosition position = new InterPosition();
                position.setType(-2);
                videoManager.setInterVideo((IVideoData) data, position);
                videoManager.setShowImageAd(false);
            }

            videoManager.setOnImageAdClickListener(new VideoAdImageEventListener(finalAdCard));
            VideoUtil.updatePlayNextVideoHelper(null);
        }
    }

    /**
     * Attaches the report listener and returns the SDK's ad view; null when the card is null or
     * its data is not a TouTiaoFeedAdData.
     */
    private View getTouTiaoAdView(AdvertisementCard card) {
        if (card == null) {
            return null;
        }
        if (card.getTouTiaoAdData() != null && card.getTouTiaoAdData() instanceof TouTiaoFeedAdData) {
            TouTiaoFeedAdData model = (TouTiaoFeedAdData) card.getTouTiaoAdData();
            model.setOnTTNativeFeedAdListener(new TouTiaoReportListener(card));
            View view = model.getADView();
            return view;
        } else {
            return null;
        }
    }
    /**
     * Loads an express ad with the post id from the experiment config, the screen width, height 0
     * and the card's token. Only the first ad in the list is rendered; the image ad is switched on
     * with the rendered view on success and off when no ad comes. Exposure and click are reported,
     * and render failure is only logged.
     */
    private void requestTencent(AdvertisementCard card, VideoManager videoManager, IAdInfoData adBaseData){
        String postId = AdExperimentConfig.getInstance().getTencentImmerPostId();
        LogUtils.d(TAG, "loadTencent, immerse post video:," + "template:" + card.getTemplate() + "token:" + card.tencentToken);
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {


            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (null == list || list.size() <= 0) {
                    return;
                }
                NativeExpressADView adView = list.get(0);
                if (adView != null) {
                    adView.setMediaListener(new TencentNativeAdListener().setAdCard(card));
                    adView.render();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.d("TencentSdkReport", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                videoManager.setShowImageAd(true);
                adBaseData.setThirdAdView(nativeExpressADView);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AdvertisementUtil.reportThirdAdViewEvent(card);
                LogUtils.d("TencentSdkReport", "reportThirdAdViewEvent");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AdvertisementUtil.reportClickEvent(card ,true, DeviceInfoUtil.getYdUUID(), true, null, null);
                LogUtils.d("TencentSdkReport", "reportClickEvent");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                videoManager.setShowImageAd(false);
                LogUtils.d("TencentSdkReport", "AdError code:" + adError.getErrorCode() + " message:" + adError.getErrorMsg());
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        };

        new TencentAdLoader().loadThirdAd(this, postId, listener, DensityUtil.getScreenWidth(), 0, card.tencentToken,true);
    }
    /**
     * A non-empty videoUrl gives IVideoData marked as an inter ad whose info data has type 1;
     * otherwise only the ad info data is returned, which the caller shows as an image ad.
     */
    public Object generatePostAdData(AdvertisementCard adCard) {

        if (!TextUtils.isEmpty(adCard.videoUrl)) {
            IVideoData data = com.wellatro.ad.VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.IMMERSE, true, true, false);
            data.setInterAd(true);
            data.setAdInfoData(com.wellatro.ad.VideoDataFactory.createAdInfoData(adCard, this));
            data.getAdInfoData().setType(1);
            return data;
        } else {
            return com.wellatro.ad.VideoDataFactory.createAdInfoData(adCard, this);
        }
    }


    /**
     * Like playImmerseVideo but without report tags, cover handling or an ad request. The toggle
     * listener is cleared so a listener left by an immersive item does not act on this holder.
     */
    private void playNormalVideo(VideoNormalHolder holder, VideoLiveCard card) {
        if (holder == null) {
            return;
        }
        boolean useDefaultVideoPlayer = !ExperimentManager.getInstance().getExperiment(XyVodExperiment.class).xyvodSdkEnable();
        IVideoData videoData = VideoDataFactory.createVideoData(card, IVideoData.VideoType.IMMERSE, useDefaultVideoPlayer);
        HipuDBUtil.saveReadingHistoryDoc(card);
        VideoManager.getInstance().afterSwitchVideo(this, holder.mVideoImage, holder.mPlayButton,
                holder.mVideoImage.getMeasuredWidth(), holder.mVideoImage.getMeasuredHeight(),
                videoData);
        mPresenter.preCache(card);

        if (isEmbed(card)) {
            mPresenter.reportVideoPlay(card.mSdkVideoId, 0);
        }
        if ("youku".equalsIgnoreCase(card.mSdkProvider)) {
            mPresenter.reportVideoPlay(card.mSdkVideoId, 1);
        }
        mVideoPresenter.setToggleInfoListener(null);
        ReportProxy.logEvent(this, "video_immerse_play");
    }


    /**
     * Does nothing for a missing view, card or player, or while not alive. The image-ad timer is
     * cancelled so it cannot advance a second time after a manual switch.
     */
    @Override
    public void playVideo(View view, Card card, boolean scrollTop) {
        if (view == null || mVideoView == null || card == null || !isAlive()) {
            return;
        }

        ThreadUtils.cancelUITask(finishImageAdRunnable);
        if (LogUtils.canLog()) {
            log(card.title);
        }

        // While the list can still scroll down, the item is first scrolled to the top; the
        // handler's final message then plays it through playLastShowed.
        if (scrollTop) {
            if (mRecyclerView.canScrollVertically(1)) {
                scrollToTop(view);
                return;
            }
        }

        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
        // A card and holder pair that matches no branch plays nothing, yet current is still
        // updated below.
        if (card instanceof VideoLiveCard && holder instanceof VideoImmerseHolder) {
            playImmerseVideo((VideoImmerseHolder) holder, (VideoLiveCard) card);
        } else if (card instanceof VideoLiveCard && holder instanceof VideoNormalHolder) {
            playNormalVideo((VideoNormalHolder) holder, (VideoLiveCard) card);
        } else if (card instanceof AdvertisementCard && holder instanceof AdBaseViewHolder){
            playAd(holder, (AdvertisementCard)card);
        }
        // getAdapterPosition returns -1 when the holder has no position, which the checks on
        // current in onResume and onActivityResult exclude.
        current = holder.getAdapterPosition();

        // At the bottom of the list onScrolled does not fire, so the highlight is moved here
        // instead.
        if (!mRecyclerView.canScrollVertically(1) && lastShowed != current) {
            activeItem(lastShowed, false);
            activeItem(current, true);

            lastShowed = current;
        }
    }

    /**
     * A video ad holder starts playback unless VideoManager already plays that ad URL; every other
     * ad holder starts the image countdown.
     */
    private void playAd(RecyclerView.ViewHolder holder, AdvertisementCard card) {
        if (holder instanceof AdBaseVideoViewHolder){
            if (!VideoManager.getInstance().isVideoDocActingPlaying(card.videoUrl)) {
                ((AdBaseVideoViewHolder)holder).playVideo(false);
            }
        } else {
            playImageAd(card);
        }
    }

    /**
     * 封面图广告：自动播图
     */
    private void playImageAd(AdvertisementCard card) {
        // Defaults to 3 seconds; a positive card duration in seconds replaces it, e.g. 5 gives
        // 5000 ms. totalAdTime and showAdTime let onResume resume the remainder.
        long duration = 3 * 1000;
        if (card != null && card.getAdDuration() > 0) {
            duration = card.getAdDuration() * 1000;
        }
        totalAdTime = duration;
        showAdTime = System.currentTimeMillis();
        ThreadUtils.postDelayed2UI(finishImageAdRunnable, duration);
    }

    private Runnable finishImageAdRunnable;
    /**
     * 0 means no countdown is running; finishImageAdRunnable resets it.
     */
    private long showAdTime;
    private long pauseAdTime;
    private long totalAdTime;

    /**
     * Adapter position of the item last passed to playVideo.
     */
    private int current;

    /**
     * With an empty adapter itemCount - 1 is -1, the same value the layout manager returns when no
     * item is fully visible, so the result is true.
     */
    private boolean isScrolledToBottom() {
        if (mAdapter == null || mLayoutManager == null) {
            return false;
        }
        int itemCount = mAdapter.getItemCount();
        int lastCompletePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        return lastCompletePosition == itemCount - 1;
    }


    /**
     * Only a VideoLiveCard with the special size counts.
     */
    public boolean isEmbed(Card card) {
        if (card instanceof VideoLiveCard && ((VideoLiveCard) card).isSpecialSize()) {
            return true;
        }
        return false;
    }

    @Override
    public void showVideoController() {
        if (mVideoPresenter != null) {
            mVideoPresenter.toggleControllerView();
        }
    }

    @Override
    public void updateChannelInfo(FetchNewsListResponse.ChannelInfo channelInfo) {
        updateTitle();
        updateButton();
    }

    /**
     * Every VideoLiveCard after the first takes the first item's displayType. Example: [A(3),
     * B(1), C(0)] ends with 3, 3, 3. If the first item is not a VideoLiveCard the others get -1;
     * indexOf compares with equals, so a later item equal to the first keeps its own type.
     */
    @Override
    public void updateData(List<Object> list) {
        if (list == null) {
            return;
        }
        int displayType = -1;
        for (Object obj : list) {
            if (obj instanceof VideoLiveCard) {
                final VideoLiveCard card = (VideoLiveCard) obj;
                if (list.indexOf(obj) == 0) {
                    displayType = card.displayType;
                } else {
                    card.displayType = displayType;
                }
            }
        }

        // The adapter built in initPresenter normally exists, so the new list goes to it.
        if (mAdapter == null) {
            mAdapter = new VideoImmerseAdapter(list, this, mPresenter, RefreshData.emptyData("VideoImmerseActivity"));
        } else {
            mAdapter.setDataList(list);
        }
    }

    @Override
    public void onBack(View view) {
        // When full screen is on, back only leaves full screen and the activity stays. The task
        // switching below happens only after this check.
        super.onBack(view);
        // Leaving full screen ends the back action.
        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }
        // With a task list, the running task found is moved to the front, or the home activity
        // opens when none is found; without a list the page just finishes.
        if (RunningTaskUtil.getRunningTaskList(this) != null) {
            ActivityManager.RunningTaskInfo taskInfo = RunningTaskUtil.getRunningTaskInfo(this);
            if (taskInfo != null) {
                RunningTaskUtil.moveTaskToFront(this, taskInfo);
            } else {
                // if the task is null, launch the home activity
                NavibarHomeActivity.launchToGroup(this, null, null, false);
            }
        }

        finish();
        // Exit animation taken from a resource id given as a literal.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same path as the back button.
        onBack(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After 200 ms, if the current item is still laid out and its card's videoUrl equals the
        // URL VideoManager plays, that video is restarted at current; otherwise the player is
        // released. A non-video card at current throws on the cast, which is caught and logged.
        if (requestCode == RESULT_CODE) {
            isAlive = true;
            if (handler == null) {
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isAlive() && current >= 0
                                && mLayoutManager != null
                                && mLayoutManager.findViewByPosition(current) != null) {
                            if (TextUtils.equals(((VideoLiveCard) mPresenter.getCardAt(current)).videoUrl, VideoManager.getInstance().mCurrentVideoUrl)) {
                                VideoManager.getInstance().beforeSwitchVideo();
                                VideoManager.getInstance().setSwitchVideoUrl(VideoManager.getInstance().mCurrentVideoUrl);
                                doFirstPlay(current);
                                mVideoPresenter.onActivityResume(VideoImmerseActivity.this);
                            } else {
                                VideoManager.getInstance().releaseVideoPlayer();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }, 200);
        }
    }

    /**
     * For cards of ad type 5 the pending countdown is dropped and the image ad is finished at
     * once, moving on to the next item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FeedAdFeedbackEvent event) {
        int adType = ThirdAdData.getAdType(event.mCard);
        if (adType == 5) {
            if (finishImageAdRunnable != null) {
                ThreadUtils.cancelUITask(finishImageAdRunnable);
                ThreadUtils.post2UI(finishImageAdRunnable);
            }
        }
    }

    /**
     * Does nothing in full screen. If the next item is laid out, it is scrolled to the top, or
     * played directly when the list cannot scroll further. Otherwise the current item is scrolled
     * by the height of its info bar, cover or whole view to bring the next one in, and the method
     * retries with distance - 1, so a call with 5 tries at most six times.
     */
    private void scrollToNext(int distance) {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        View view = mLayoutManager.findViewByPosition(lastShowed + 1);
        if (view != null) {
            LogUtils.i(TAG, "nextView != null");
            // The next view is laid out
            if (mRecyclerView.canScrollVertically(1)) {
                scrollToTop(view);

            } else {
                // the list is at the bottom, play the next item directly
                playVideo(view, mPresenter.getCardAt(lastShowed + 1), false);
            }
        } else {
            LogUtils.i(TAG, "scrollToNext: " + distance);
            view = mLayoutManager.findViewByPosition(lastShowed);
            if (view != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                if (holder instanceof VideoImmerseHolder) {
                    VideoImmerseHolder immerseHolder = (VideoImmerseHolder) mRecyclerView.getChildViewHolder(view);
                    mRecyclerView.scrollBy(0, immerseHolder.mBottomCover.getHeight());
                } else if (holder instanceof VideoNormalHolder) {
                    VideoNormalHolder normalHolder = (VideoNormalHolder) mRecyclerView.getChildViewHolder(view);
                    mRecyclerView.scrollBy(0, normalHolder.mVideoInfo.getHeight());
                } else if (holder instanceof AdBaseViewHolder) {
                    AdBaseViewHolder adHolder = (AdBaseViewHolder) mRecyclerView.getChildViewHolder(view);
                    mRecyclerView.scrollBy(0, adHolder.itemView.getHeight());
                }
                if (distance != 0) {
                    scrollToNext(distance - 1);
                }
            }
        }
    }

    /**
     * Cancels any running scroll, then measures the distance from the item's screen top to the
     * line under a 48 dp toolbar and the status bar. Example: top 1500, 144 + 72 = 216 over,
     * distance 1284 and step (int)(10 * 1284 / 500) = 25. A distance under 50 px gives step 0,
     * which ends the scroll at once.
     */
    private void scrollToTop(View view) {
        handler.removeMessages(VideoImmerseHandler.SCROLL_MESSAGE);
        int toolbarHeight = DensityUtil.dp2px(48);
        int over = toolbarHeight + SystemBarUtils.getStatusBarHeight();

        // How much the view need to be scrolled
        view.getLocationOnScreen(location);
        int scrollDistance = location[1] - over;
        Message message = handler.obtainMessage(VideoImmerseHandler.SCROLL_MESSAGE);
        message.arg2 = scrollDistance;
        int step = (int) (SCROLL_ANIMATION_DELAY * scrollDistance / SCROLL_NEXT_DURATION);
        message.arg1 = step;
        handler.sendMessage(message);
    }

    /**
     * Only one mask exists at a time: the old one is removed before a translucent black view
     * covers the decor view.
     */
    public void showMask() {
        removeMask();
        mMask = new View(this);
        mMask.setBackgroundColor(0x5B000000);
        ((ViewGroup) getWindow().getDecorView()).addView(mMask);
    }

    public void removeMask() {
        if (mMask != null) {
            ((ViewManager) getWindow().getDecorView()).removeView(mMask);
            mMask = null;
        }
    }

    /**
     * Plays the highlighted item once per selection change; the argument is not read.
     */
    public void playLastShowed(boolean isAutoSlideToNext) {
        if (changed) {
            View view = mLayoutManager.findViewByPosition(lastShowed);
            changed = false;
            playVideo(view, mPresenter.getCardAt(lastShowed), false);
        }
    }

    /**
     * Prefixes the message with ": ", or uses "" when it is empty, and logs it after a frame of
     * the current stack trace.
     */
    private void log(String message) {
        if (LogUtils.canLog()) {
            if (TextUtils.isEmpty(message)) {
                message = "";
            } else {
                message = ": " + message;
            }
            LogUtils.d(TAG, Thread.currentThread().getStackTrace()[3] + message);
        }
    }

    /**
     * Skipped while the shared transition animates, since the animation's end runnable calls it
     * again. Position -1 and a position not laid out are ignored, and the comment hint follows a
     * successful start.
     */
    private void doFirstPlay(int position) {
        if (ShareTransitionManager.getInstance().isAnimating) {
            return;
        }
        if (!isAlive() || position < 0) {
            return;
        }
        if (mLayoutManager != null && mLayoutManager.findViewByPosition(position) != null) {
            playVideo(mLayoutManager.findViewByPosition(position), mPresenter.getCardAt(position), false);
            showIndicates();
        }
    }


    /**
     * Plays position 0 while the activity is alive.
     */
    private void doFirstPlay() {
        if (isAlive()) {
            playVideo(mLayoutManager.findViewByPosition(0), mPresenter.getCardAt(0), false);
        }
    }


    /**
     * Only immersive and ad holders change their active state; normal video holders and items not
     * laid out are left alone.
     */
    private void activeItem(int index, boolean isActive) {
        View view = mLayoutManager.findViewByPosition(index);
        if (view == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
        if (holder instanceof VideoImmerseHolder) {
            ((VideoImmerseHolder) holder).active(isActive);
        } else if (holder instanceof AdBaseViewHolder) {
            ((AdBaseViewHolder) holder).active(isActive, true);
        }
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    /**
     * Re-reads the push extra on each call and stores it in mPushMeta: 7 with a push, 4 without,
     * and 4 as well if the read throws.
     */
    public int getOnlineActionSrc() {
        int actionSrc = 4;
        try {
            mPushMeta = (PushMeta) this.getIntent().getSerializableExtra("push_meta");
            actionSrc = getActionSrc(mPushMeta);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return actionSrc;
    }

    /**
     * 72 when a push asked for immersive play, 7 for the channel data source, 2 otherwise.
     */
    public int getOnlinePage() {
        int page = 2;
        if (mPushMeta != null && mPushMeta.playImmerse) {
            page = 72;
        } else {
            if (mType == 2) {
                page = 7;
            }
        }
        return page;
    }

    private void sendCardViewInfo() {
        CardExposeReporter.getInstance().sendCardViewInfo("VideoImmerseActivity", getOnlineActionSrc(), getOnlinePage(), null, channelFromId, mPushMeta);
    }

    /**
     * isInit is true only for the first report after the first layout.
     */
    private void reportCardsInNewsList(boolean isInit) {
        CardExposeReporter.getInstance().reportCardsInNewsList(this, "VideoImmerseActivity", "", mRecyclerView, mAdapter, 0, isInit, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch marks the next switch as manual.
        isAutoSwitch = false;
        return super.dispatchTouchEvent(ev);
    }

    private int getActionSrc(PushMeta pushMeta) {
        if (pushMeta != null) {
            return 7;
        }
        return 4;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        // Returns false, and goImmerse sets up the system bars and toolbar padding itself.
        return false;
    }

    @Override
    public int getPageEnumId() {
        return 87;
    }

    /**
     * When scrolling settles, the item chosen in onScrolled is played and exposure is reported; a
     * drag cancels the handler's automatic scroll so the user's movement wins.
     */
    public class VideoImmerseOnScrollListener extends RecyclerView.OnScrollListener {

        private VideoImmerseOnScrollListener() {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    playLastShowed(true);
                    reportCardsInNewsList(false);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    handler.removeMessages(VideoImmerseHandler.SCROLL_MESSAGE);
                }
                break;
                default:
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (VideoManager.getInstance().isFullScreen()) {
                return;
            }
            if (mLayoutManager.getChildCount() <= 0) {
                return;
            }

            // Starts from the middle of the visible range, e.g. first 3 and last 5 give 4. At the
            // top it is 0, or 1 when the first child is a TextView; at the end of the data it is
            // the last fully visible item minus one. Leaving item 0 waits until its video image
            // (or ad view) has moved above the screen.
            int showIndex = (mLayoutManager.findFirstVisibleItemPosition() + mLayoutManager.findLastVisibleItemPosition()) / 2;
            if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                if (recyclerView.getChildAt(0) instanceof TextView) {
                    showIndex = 1;
                } else {
                    showIndex = 0;
                }
            } else if (mPresenter.getDataList() != null && mLayoutManager.findLastCompletelyVisibleItemPosition() >= (mPresenter.getDataList().size() - 1)) {
                showIndex = mLayoutManager.findLastCompletelyVisibleItemPosition() - 1;
            } else if (lastShowed == 0 && showIndex != lastShowed && mLayoutManager.findViewByPosition(0) != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mLayoutManager.findViewByPosition(0));
                if (holder instanceof VideoImmerseHolder) {
                    ((VideoImmerseHolder) holder).mVideoImage.getLocationOnScreen(location);
                    if (location[1] >= 0) {
                        showIndex = lastShowed;
                    } else {
                        showIndex = lastShowed + 1;
                    }
                } else if (holder instanceof VideoNormalHolder) {
                    ((VideoNormalHolder) holder).mVideoImage.getLocationOnScreen(location);
                    if (location[1] >= 0) {
                        showIndex = lastShowed;
                    } else {
                        showIndex = lastShowed + 1;
                    }
                } else if (holder instanceof AdBaseViewHolder) {
                    holder.itemView.getLocationOnScreen(location);
                    if (location[1] >= 0) {
                        showIndex = lastShowed;
                    } else {
                        showIndex = lastShowed + 1;
                    }
                }
            }


            // If the chosen item is more than half above the screen it is skipped. Example: height
            // 800 with top at -450 is below -400, so the next item is taken.
            View view = mLayoutManager.findViewByPosition(showIndex);
            if (view != null) {
                view.getLocationOnScreen(location);
                if (location[1] < -(view.getHeight() / 2)) {
                    showIndex += 1;
                }
            }
            // A new selection releases the playing video and moves the highlight, but playback
            // waits for the idle state, which reads changed.
            if (showIndex != lastShowed) {
                VideoManager.getInstance().setCanRest(true);
                VideoManager.getInstance().hideAndReleaseVideoView();
                activeItem(lastShowed, false);
                activeItem(showIndex, true);
                lastShowed = showIndex;
                changed = true;
            }
        }
    }

    /**
     * Tells the presenter the adapter position of each child as it attaches; the position can be
     * -1 while the holder has none.
     */
    public class VideoImmerseOnChildAttachStateChangeListener implements RecyclerView.OnChildAttachStateChangeListener {

        private VideoImmerseOnChildAttachStateChangeListener() {
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            mPresenter.updateRelatedVideoView(mRecyclerView.getChildViewHolder(view).getAdapterPosition());
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    }

    /**
     * Static, with the activity reached only through a WeakReference, so queued messages keep no
     * strong reference to it. It fades the hints and drives the stepwise scroll.
     */
    public static class VideoImmerseHandler extends Handler {

        private static final int TOOGLE_WEIGHT_MESSAGE = 0;
        private static final int DISMISS_MESSAGE = 1;
        private static final int SCROLL_MESSAGE = 2;
        private static final int SMOOTH_SCROLL_TO_REAL_POSITION = 3;
        public final WeakReference<VideoImmerseActivity> weakReference;
        /**
         * Scroll offset after the previous step; -1 means no automatic scroll has stepped yet, and
         * the final message resets it.
         */
        public int lastVerticalOffset = -1;

        public VideoImmerseHandler(VideoImmerseActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // Messages for a missing or inactive activity are dropped; a dropped scroll step
            // records pauseScroll so onResume can restart the advance.
            VideoImmerseActivity activity = weakReference.get();
            if (activity == null || !activity.isAlive()) {
                if (activity != null) {
                    if (message.what == SCROLL_MESSAGE) {
                        activity.pauseScroll = true;
                    }
                }
                return;
            }
            // obj carries the hint view for fade messages and is null for scroll messages.
            View view = (View) message.obj;
            switch (message.what) {
                case SCROLL_MESSAGE:
                    // when step equals zero means the end of scrolling.
                    if (message.arg1 == 0) {
                        sendEmptyMessage(SMOOTH_SCROLL_TO_REAL_POSITION);
                        return;
                    }
                    // If arg1 > 0 means scroll down
                    // If arg1 < 0 means scroll to top
                    int step = message.arg1;
                    // The step would pass the target: scroll the remaining distance at once
                    if ((message.arg1 > 0 && message.arg2 < step)
                            || (message.arg1 < 0 && message.arg2 > step)) {
                        // Trace: arg1 25 with 9 px left scrolls only 9, leaving 0 and ending the
                        // scroll. Going up, arg1 -3 with -2 left scrolls -2.
                        step = message.arg2;
                    }
                    activity.mRecyclerView.scrollBy(0, step);

                    // The remainder travels in arg2 of the next message while arg1 keeps the fixed
                    // step and direction.
                    int leftDistance = message.arg2 - step;

                    // if the last piece
                    if ((message.arg1 > 0 && leftDistance <= 0) ||
                            (message.arg1 < 0 && leftDistance >= 0)) {
                        // The scroll stops once the distance still to go has reached zero in the
                        // direction of travel.
                        sendEmptyMessage(SMOOTH_SCROLL_TO_REAL_POSITION);
                        return;
                    }

                    // In case that we are scrolling but the list is locked by users.
                    // If lastVerticalOffset == computeVerticalScrollOffset, means that we can not scroll at the moment
                    if (activity.mRecyclerView.computeVerticalScrollOffset() == lastVerticalOffset) {
                        sendEmptyMessage(SMOOTH_SCROLL_TO_REAL_POSITION);
                        return;
                    }

                    // Stored before the next step so the next message can tell whether the list
                    // actually moved.
                    lastVerticalOffset = activity.mRecyclerView.computeVerticalScrollOffset();
                    Message messageCopy = obtainMessage(SCROLL_MESSAGE);
                    messageCopy.arg1 = message.arg1;
                    messageCopy.arg2 = leftDistance;
                    // The next step runs 10 ms later, so the scroll lasts about
                    // SCROLL_NEXT_DURATION.
                    sendMessageDelayed(messageCopy, (long) (SCROLL_ANIMATION_DELAY));
                    break;
                case TOOGLE_WEIGHT_MESSAGE:
                    AnimationUtil.doFadeInAnimation(view);
                    break;
                case DISMISS_MESSAGE:
                    AnimationUtil.doFadeOutAnimation(view);
                    break;
                // Ends every automatic scroll: the offset is reset and the item already chosen by
                // the scroll listener is played.
                case SMOOTH_SCROLL_TO_REAL_POSITION:
                    lastVerticalOffset = -1;
                    activity.changed = true;
                    activity.playLastShowed(false);
                    break;
                default:
            }
        }
    }


    /**
     * firstPlayPosition is set by playVideo(int, Card) and read after the first layout.
     * onLayoutCompleted starts the enter animation and, when no animation tag was set, plays that
     * position and sends the first exposure report 200 ms later.
     */
    public class AutoPlayLinearLayoutManager extends LinearLayoutManager {
        public final Context mContext;
        public int firstPlayPosition;

        public AutoPlayLinearLayoutManager(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            // A first layout without children leaves init set, so the first layout that has data
            // still starts playback.
            if (getOuterActivity().init && getChildCount() > 0) {
                handleTransAnimation();
                if (TextUtils.isEmpty(getOuterActivity().transTag)) {
                    ThreadUtils.postDelayed2UI(mContext, new Runnable() {
                        @Override
                        public void run() {
                            getOuterActivity().doFirstPlay(firstPlayPosition);
                            reportCardsInNewsList(true);
                        }
                    }, 200);
                }
                getOuterActivity().init = false;
            }
        }

        final VideoImmerseActivity getOuterActivity() {
            return VideoImmerseActivity.this;
        }
    }

    /**
     * Replaces the card at lastShowed in the presenter's list with the event's card and pushes the
     * list to the adapter; events without a card are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void geReplacedData(final ImmerseReplaceEvent event) {
        if (event.card != null) {
            mPresenter.getDataList().set(lastShowed, event.card);
            mAdapter.updateData(mPresenter.getDataList(), null);
        }
    }
}
