package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.online.DeepLinkOnlineReportUtil;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.newsmain.widget.NewsCommentBoxWithProfileImage;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.widget.YdNewsEmptyBackground;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.notchtools.helper.NotchStatusBarUtils;
import com.wellatro.report.ReportModule;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.video.view.FloatView;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity
        implements
        SwipableViewSwitcher.OnSwipingListener,
        SplashEnable,
        FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener,
        NewsRelatedContract$View,
        IPageTimeEventExtraParams,
        IXmPlayerStatusListener,
        IAppEntry,
        IADCustomBiz{

    /**
     * Static, so a single listener is shared by every instance of this activity.
     */
    private static IBehaviorChanged mBehaviorChanged;

    private NewsActivity activity;
    public Card.PageType mPageType = Card.PageType.News;
    public ContentContainer mContentView;
    public SwipableViewSwitcher mSwitcher;
    private View mAddressBarContainer;
    private View mBottomBarDivider;
    private ProgressBar mProgressBar;
    private ImageView mAdjustFontSizeButton;
    private YdImageButton mBackBtn;
    private TextWithLeftLottieImageView favoriteButton;
    private ThumbsUpWithScaleAnimationView mUpButton;
    private YdTextView mtxtUp;
    private YdTextView mtxtComments;
    private YdTextView mEnhanceTxtComments;
    private ImageView mZeroCommentTip;
    private YdFrameLayout mCommentBox;
    private View mCommentBoxV1;
    private NewsCommentBoxWithProfileImage mCommentBoxV2;
    private TextView mArticleCommentText;
    private ImageView mCommentEmoji;

    public ContentViewToolBarPresenter mToolBarPresenter;
    private View buttonForwardContainer;
    private View buttonUpContainer;
    private View buttonShareFriendsContainer;
    private View buttonShareWeixinContainer;
    private View buttonFavoriteContainer;

    private NewsBottomShareIcon mBtnShare;
    private YdImageView mCommentButton;
    private LottieAnimationView mAudioPlayButton;

    private YdNewsEmptyBackground mEmptyBg;
    private long mAlbumId;
    private boolean mbUseTestData;

    private View mBottomBar;
    // 小视频推荐相关Item
    private FloatView mVideoView;
    private YdFrameLayout mFloatFramelayout;
    private View mVideoMoreButton;
    private JSONObject deepMessage;

    private View rootView;
    private BottomSheetBehavior behavior;
    private View transparentBg;
    private int titleSn;
    private LikePopularBubble mLikePopularBubble;
    private SuperLikeHelper superLikeHelper;

    private PushMeta mPushMeta;

    // Channel module
    private NewsDetailChannelInfoView channelInfoView;
    private DraggableRecommendWeMediaContainerView recommendWeMediaContainerView;

    private FrameLayout mPushNavigationContainer;

    private YdNetworkImageView mYdNetworkImageView;

    private boolean isNotchScreen;

    private boolean mbScrollToComment;

    private int mHalfExpanded;

    private WebPageProfiler mWebPageProfiler;

    /**
     * True by default. It becomes false only in dialog style.
     */
    private boolean swipeBackGestureEnable = true;


    /**
     * Builds a card from a browser deep link. It does nothing when the intent carries no data URI.
     * docid may be null when the query lacks it.
     */
    private void parseBrowserOpenedNews(Intent intent) {
        //将拦截的intent拿到新闻数据并跳转到新闻详情页面
        Uri mUri = intent.getData();
        if (mUri == null) {
            return;
        }
        Log.d(TAG, "browser open app, deep_uri = " + mUri);
        String docid = mUri.getQueryParameter("docid");
        Log.d(TAG, "browser open app, docid = " + docid);
        titleSn = intent.getIntExtra("title_sn", 0);
        Log.d(TAG, "browser open app, title_sn = " + titleSn);
        String deep_scheme = mUri.getQueryParameter("deep_data");
        Log.d(TAG, "browser open app, deep_scheme = " + deep_scheme);
        deepMessage = DeepShareManager.getDeepLogFromDeepData(mUri.getQueryParameter("deep_data"));
        Log.d(TAG, "browser open app, deep_data = " + deepMessage);
        // Source type 12 is set before fetching and is used by the click report below.
        mSourceType = 12;
        mWebPageProfiler.startFetchContent();
        fetchDocContent();


        // The network warning is marked as shown and agreed, and logging is reset, before the
        // events below are logged.
        CommonBusinessModule.getInstance().setNetworkWarningShowed(true);
        ReportModule.getInstance().hasAgreedOnNetworkWarning(true);
        ReportModule.resetLogging(false);

        String fromIdentifier = intent.getStringExtra("s");
        if (TextUtils.isEmpty(fromIdentifier)) {
            // Falls back to "browser" when the intent has no "s" extra.
            fromIdentifier = "browser";
        }

        ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "co_open_news", "from", fromIdentifier);

        mCard = new Card();
        mCard.id = docid;
        mCard.title_sn = titleSn;
        mCard.impId = intent.getStringExtra("impid");
        mCard.log_meta = intent.getStringExtra("logmeta");
        mCard.groupId = CommonBusinessModule.getInstance().currentGroupId;
        mCard.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;

        // The deep link is reported only when deep_data parsed to a non-empty object.
        if (deepMessage != null) {
            if (!TextUtils.isEmpty(deepMessage.toString())) {
                DeepLinkOnlineReportUtil.reportUri(deepMessage);
            }
        }

        YdReportHelper.reportClickDoc(getPageEnumId(), mCard,
                mSourceType, null, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickDoc", "browser");
    }

    public
    boolean supportDialogStyle() {
        // Dialog style applies only for source type 39, or for a push whose silentExperiment is
        // 28.
        return mSourceType == 39 || (mPushMeta != null && mPushMeta.silentExperiment == 28);
    }

    private void initNewsDialogStyle() {
        View root = findViewById(R.id.activity_content_frame_root);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) root.getLayoutParams();
        if (!supportDialogStyle()) {
            // Outside dialog style, the bottom-sheet behavior is dropped so the root lays out as a
            // normal full page.
            layoutParams.setBehavior(null);
            return;
        }

        // 禁止侧拉退出
        setSwipeBackEnable(false);
        // Kept alongside the call above so other code can tell that the swipe-back gesture is off.
        swipeBackGestureEnable = false;
        if (mAddressBarContainer != null) {
            // Starts hidden. onSlide brings it back near full expansion.
            mAddressBarContainer.setAlpha(0);
        }

        // 对话框样式透明
        root.setBackground(null);
        transparentBg = findViewById(R.id.transparent_background);

        // 透明点击退出
        transparentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        behavior = BottomSheetBehavior.from(root);
        // Hideable with no peek height and no collapsed state. The sheet only moves between
        // hidden, half-expanded and expanded.
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(0);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet by dragging closes the page the same way the back key does.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onBackPressed();
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Once fully expanded, the sheet can no longer be dragged, and nothing here
                    // turns dragging back on.
                    behavior.setDraggable(false);
                }
                if (mBehaviorChanged != null) {
                    // Listeners get the sheet's top position plus the address bar height.
                    mBehaviorChanged.changedState(bottomSheet.getY() + mAddressBarContainer.getHeight(), newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (mAddressBarContainer != null) {
                    if (slideOffset > 0.8) {
                        // Fades the address bar in over the last fifth of the slide. An offset of
                        // 0.8 gives alpha 0, 0.9 gives 0.5 and 1.0 gives 1.
                        mAddressBarContainer.setAlpha((slideOffset - 0.8f) / 0.2f);
                    } else {
                        mAddressBarContainer.setAlpha(0f);
                    }
                }
                if (mBehaviorChanged != null) {
                    mBehaviorChanged.changedOffset(bottomSheet.getY() + mAddressBarContainer.getHeight(), slideOffset);
                }
            }
        });

        // Heights read 0 until the first layout pass, so the ratio is computed in a posted
        // runnable after the views are measured.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (isCanHalfExpanded(root)) {
                    // Example: a wrapper of 2000 px, mHalfExpanded of 800 and a root of 1800 give
                    // 1200 / 1800 ≈ 0.67. The sheet then rests with its top 800 px below the
                    // wrapper's top edge.
                    float f = (float) (findViewById(R.id.wrapper).getHeight() - mHalfExpanded) / root.getHeight();
                    behavior.setHalfExpandedRatio(f);
                    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

    }

    private boolean isCanHalfExpanded(View root) {
        // BottomSheetBehavior rejects a half-expanded ratio outside the open range (0, 1), so both
        // bounds are checked here. A zero root height gives Infinity or NaN, which fails one of
        // the checks and falls back to full expansion.
        float ratio = (float) (findViewById(R.id.wrapper).getHeight() - mHalfExpanded) / root.getHeight();
        return mHalfExpanded > 0 && ratio > 0 && ratio < 1;
    }

    private void initUiComponents() {

        // Video cards go edge to edge once the window is attached. Notch screens keep a
        // transparent status bar with a fake notch view in the news background colour, and other
        // screens go full screen.
        if (isVideoCard()) {
            getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (NotchTools.getFullScreenTools().isNotchScreen(getWindow())) {
                        isNotchScreen = true;
                        NotchStatusBarUtils.setStatusBarTransparent(getWindow(), null);
                        NotchStatusBarUtils.showFakeNotchView(getWindow());
                        NotchStatusBarUtils.showFakeNotchViewColor(getWindow(), getResources().getColor(R.color.news_background_color));
                    } else {
                        NotchTools.getFullScreenTools().fullScreenDontUseStatus(NewsActivity.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
        // 没有账号时先创建游客
        if (!GlobalDataCache.getInstance().hasAccount()) {
            // Guest creation is started with no callbacks, so the rest of the setup does not wait
            // for it.
            ApiServiceManager.get(AccountApiService.class).createGuest(new LoginRequest(true, "", 5, GuestLoginPosition.NEWS_ACTIVITY.getPosition()), null, null);
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("page", "news");
        YdReportHelper.reportEnterPage(getPageEnumId(), contentValues);
        ReportProxy.logEventWithParam(this, "enterPage", "page", "news");
        rootView = findViewById(R.id.root_view);
        mAddressBarContainer = findViewById(R.id.address_bar_container);
        mBottomBar = findViewById(R.id.bottom_bar);

        mBottomBarDivider = findViewById(R.id.bottom_bar_divider);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar_web_page);
        mSwitcher = (SwipableViewSwitcher) findViewById(R.id.news_swither);

        mVideoView = (FloatView) findViewById(R.id.video_view);
        mVideoMoreButton = findViewById(R.id.float_view_separate_btn);

        mLikePopularBubble = (LikePopularBubble) findViewById(R.id.like_popular_bubble);

        mYdNetworkImageView = (YdNetworkImageView) findViewById(R.id.yd_networkimageview);
        // 加载字体的修改按钮
        mAdjustFontSizeButton = findViewById(R.id.adjust_font_size_button);

        mAudioPlayButton = (LottieAnimationView) findViewById(R.id.news_enhance_sp_audio_play_lav);
        if (mAudioPlayButton != null) {
            // Starts at the first frame. Looping is set so that playback animates continuously.
            mAudioPlayButton.setProgress(0.0f);
            mAudioPlayButton.setRepeatCount(LottieDrawable.INFINITE); // 播放时循环动画
            updateAudioPlayButtonVisibility();
        }

        HashMap<String,String> exposeMap = new HashMap<>();
        exposeMap.put("eventId","from_text");
        ReportProxy.logEvent(ContextUtil.getContext(),"show_wellatro_aiplayback",exposeMap);

        // 视频类的新闻使用图片切换，其他使用正常的view切换
        if ((mCard instanceof VideoLiveCard && mCard.displayType == 21) || mCard instanceof VideoCard) {
            // INVISIBLE keeps the switcher's layout space while the image stands in for it.
            mSwitcher.setVisibility(View.INVISIBLE);
            mYdNetworkImageView.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The default News page type is overridden only when the intent carries one.
            Card.PageType pageType = (Card.PageType) intent.getSerializableExtra("pageType");
            if (pageType != null) {
                mPageType = pageType;
            }
        }

        if (intent != null && intent.getBooleanExtra("fromExternal", false)) {
            // The key is read exactly as "deepMeassage". The event is sticky, so subscribers that
            // register later still receive it.
            String deepMessage = intent.getStringExtra("deepMeassage");
            EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(deepMessage));
        }

        mEmptyBg = (YdNewsEmptyBackground) findViewById(R.id.news_empty_background);
        mEmptyBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry happens only with a network. Otherwise the empty background stays visible.
                if (NetworkUtil.isNetworkAvailable()) {
                    fetchDocContent();
                    if (mEmptyBg != null) {
                        mEmptyBg.setVisibility(View.GONE);
                    }
                }
            }
        });

        mBackBtn = (YdImageButton) findViewById(R.id.back_button);
        if (mBackBtn != null) {
            // Source types 11 and 34 get a different back icon.
            if (mSourceType == 11
                    || mSourceType == 34) {
                mBackBtn.setSrcAttr(R.attr.hipu_titlebar_btn_back_notice);
            }

            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClicked(v);
                }
            });
        }

        mtxtComments = (YdTextView) findViewById(R.id.txt_comments);
        mEnhanceTxtComments = (YdTextView) findViewById(R.id.txt_enhance_sp_comments);
        mZeroCommentTip = (ImageView) findViewById(R.id.txt_zero_comment_tip);

        favoriteButton = (TextWithLeftLottieImageView) findViewById(R.id.button_favourite);
        mUpButton = (ThumbsUpWithScaleAnimationView) findViewById(R.id.button_up);

        buttonForwardContainer = findViewById(R.id.button_forward_container);
        buttonShareFriendsContainer = findViewById(R.id.button_shard_friend_container);
        buttonShareWeixinContainer = findViewById(R.id.button_shard_weixin_container);
        buttonUpContainer = findViewById(R.id.button_up_container);
        mtxtUp = (YdTextView) findViewById(R.id.txt_up);
        buttonFavoriteContainer = findViewById(R.id.button_favourite_container);
        mBtnShare = (NewsBottomShareIcon) findViewById(R.id.index_bottom_btn_share);
        mBtnShare.setNormalIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareClicked(view, mCard);
            }
        });
        // A non-zero album id hides the share button before updateShareButton runs.
        if (mAlbumId != 0) {
            setShareButton(View.GONE);
        }
        updateShareButton();

        mCommentButton = (YdImageView) findViewById(R.id.button_comment);
        mCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip's visibility is read before onCommentClicked, which may change it. When
                // the tip was showing, the click also opens the comment writer.
                boolean showTip = mZeroCommentTip.getVisibility() == View.VISIBLE;
                onCommentClicked(v);
                if (mZeroCommentTip != null && showTip) {
                    onWriteComment(v);
                }
            }
        });

        mCommentBox = (YdFrameLayout) findViewById(R.id.article_comment_box);
        mCommentBoxV1 = findViewById(R.id.comment_mode_ll);
        mCommentBoxV2 = (NewsCommentBoxWithProfileImage) findViewById(R.id.ll_new_comment_box);
        mArticleCommentText = (TextView) findViewById(R.id.article_comment_text);
        mCommentEmoji = (ImageView) findViewById(R.id.comment_emoji);
        mToolBarPresenter = new ContentViewToolBarPresenter(this);
        mToolBarPresenter.onCreate();
        // ViewSwitcher builds both of its children as soon as the factory is set. mbUseTestData
        // and mbScrollToComment are therefore read at that moment, and later changes never reach
        // these views.
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ContentContainer view = (ContentContainer) LayoutInflater.from(NewsActivity.this)
                        .inflate(R.layout.hipu_content_view, mSwitcher, false);
                view.setActivity(NewsActivity.this);
                view.setProgressBar(mProgressBar);
                view.setUseTestData(mbUseTestData);
                view.setShouldScrollToComment(mbScrollToComment);
                view.setOnSlideDownListener(onSlideDownListener);
                // Each content view gets its own empty listener.
                ArticleBottomListener listener = new ArticleBottomListener() {
                };
                view.setArticleBottomListener(listener);
                return view;
            }
        });
        mSwitcher.setOnSwipingListener(this);

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeClicked(view);
            }
        });

        mUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpClicked(mUpButton);
            }
        });

        buttonUpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpClicked(mUpButton);
            }
        });

        buttonShareFriendsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(ShareItem.MOMENTS);
            }
        });

        buttonShareWeixinContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(ShareItem.WECHAT);
            }
        });

        superLikeHelper = new SuperLikeHelper(mUpButton, this);

        // The current view exists only after setFactory above, so this must stay after it.
        mContentView = (ContentContainer) mSwitcher.getCurrentView();
        mContentView.setScrollErrorListener(new SafeLinearLayoutManager.ScrollErrorListener() {
            @Override
            public void onError(Exception e) {
                HashMap<String, String> map = new HashMap<>();
                if (mCard != null) {
                    map.put("docId", mCard.id);
                }
                // docId is added only when a card is present.
                ReportProxy.logEvent(null, "news_activity_out_of_bounds_error", map);
            }
        });
        setCommentListView(mContentView);

        mFloatFramelayout = (YdFrameLayout) findViewById(R.id.layout_float_framelayout);
        // Hidden at start. The floating layout is shown elsewhere.
        mFloatFramelayout.setVisibility(View.GONE);
        // Add channel info module
        channelInfoView = findViewById(R.id.news_channel_info);
        recommendWeMediaContainerView = findViewById(R.id.dialog_recommend_we_media_container);
        // The channel info view and the recommendation container are wired both ways, so the
        // channel view reacts when the container shows or hides.
        channelInfoView.setRecommendWeMediaView(recommendWeMediaContainerView);
        recommendWeMediaContainerView.setOnVisibilityChangeListener(channelInfoView);
        mPushNavigationContainer = findViewById(R.id.push_navigation_layout);

        updatePushCloseExperimentUI();
    }

    /**
     * Has no methods, so implementations carry no behaviour.
     */
    public interface ArticleBottomListener {
    }

}
