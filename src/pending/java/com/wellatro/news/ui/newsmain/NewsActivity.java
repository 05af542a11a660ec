package com.wellatro.news.ui.newsmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.buoy.BuoyAdEntry;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.commoncomponent.BaseActivity;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.R;
import com.wellatro.news.api.channel.SearchChannelForKeywordApi;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.api.push.GetPushMoreInfoApi;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.excitation.ExcitationRollbackDialog;
import com.wellatro.news.excitationv2.manager.RedEnvelopePauseLifeCycle;
import com.wellatro.news.excitationv2.manager.RedEnvelopeResumeAndPauseLifeCycle;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.content.video.VideoNewsFragment;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardFloatView;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchRecommendDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchSpecficDocContentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.GetSpecficDocPosInListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UpdateCardContentUseCase;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.newsmain.widget.NewsCommentBoxWithProfileImage;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.widget.YdNewsEmptyBackground;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.video.view.FloatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.json.JSONObject;

@Route(path = "/m/article")
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
public class NewsActivity extends HipuBasedCommentActivity
        implements SwipableViewSwitcher.OnSwipingListener, SplashEnable,
        FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View,
        IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {

    /**
     * Being a static nested class, this handler holds no implicit reference to the enclosing
     * activity.
     */
    public static class SuspensionFloatHandler extends Handler {}

    /**
     * Request codes must stay distinct from each other, and from those of the base classes, so
     * results are routed to the right handler.
     */
    public final static int REQUEST_FONT = 203;
    public final static int REQUEST_FAVORITE_SHARE = 1001;
    public final static int REQUEST_ZOOM_VIEW_SLIDE = 1002;
    public final static String PUSH_EXP_INSIGHT = "insight_push";
    public final static String PUSH_EXP_ACTIVE = "push_exp_active_user_604";
    public final static String PUSH_EXP_INACTIVE = "push_exp_inactive_user_604";
    private static final String VIDEO_TAG = "videoNewsFragment";
    private static final String TAG_START_DURATION = "news_start_duration";
    private static final String VIDEO_COMMENT_DETAIL_TAG = "newsVideoCommentDetailFragment";
    private static final int REQUEST_STOAGE_PERMISSION_CODE = 4013;
    private static final String VIDEO_ACTION_SRC_DEFAULT = "videoPlayer";
    //关闭页面相关变量
    private static final int CLOSE_Y_DISTANCE = DensityUtil.dp2px(120f);//触发关闭下滑距离
    /**
     * These thresholds are converted from dp to px once, at class load, with the density at that
     * time. A later density change is not reflected.
     */
    private static final int CLOSE_X_DISTANCE = DensityUtil.dp2px(100f);//触发关闭的左滑距离
    private static final int SLIDE_DISTANCE = DensityUtil.dp2px(60f);//触发左滑动画的滑动距离
    public static final boolean DEBUG = false;
    private static final String[] SUPREME_WORDS = new String[]{"习大大", "习近平"};
    private static IBehaviorChanged mBehaviorChanged;
    private static long lastOpenAppTime;
    /**
     * The helper receives this during field initialisation, before onCreate has run, so it must
     * not rely on views or intent data at construction.
     */
    private final TacitTaskUpdateHelper tacitUpdateHelper = new TacitTaskUpdateHelper(this);
    private final CoinHelper coinHelper = new CoinHelper();
    private final Collection<Card> mPrefetchItems = new ArrayList();
    public Map<String, String> buckets;
    public boolean hotCommentTipConfig;
    public SwipableViewSwitcher mSwitcher;
    public ContentViewToolBarPresenter mToolBarPresenter;
    public String mChannelId;
    public String mKeyword;

    public ContentContainer mContentView;
    public Card favCard;
    public boolean mIsPushVideo;
    public Card.PageType mPageType = Card.PageType.News;
    public final NewsContentListAdapter.FetchAdListener fetchShareAdListener = new NewsContentListAdapter.FetchAdListener() {
        @Override
        public void fetchAdFinish(AdvertisementCard advertisementCard) {
            // Only the latest share ad is kept; each callback overwrites the previous one.
            mShardAd = advertisementCard;
        }
    };
    //视频广告
    public final NewsContentListAdapter.FetchAdListener fetchVideoImageAdListener = new NewsContentListAdapter.FetchAdListener() {
        @Override
        public void fetchAdFinish(AdvertisementCard advertisementCard) {
            // If the video fragment does not exist yet, the ad is kept in mVideoImageAdCard
            // instead of being lost. A later ad replaces an earlier one that was not yet consumed.
            if (mVideoFragment != null) {
                mVideoFragment.setVideoImageAd(advertisementCard);
            } else {
                mVideoImageAdCard = advertisementCard;
            }
        }
    };
    private boolean mIsFromHot;

    @Inject
    public NewsRelatedContract.Presenter mRelatedPresenter;
    private long mLocalXiMaFMSubscribeCount;
    private NewsActivity activity;
    private YdTextView mEnhanceTxtComments;
    private long previewTimeMills = -1;
    private YdImageButton mBackBtn;
    private YdImageView mCommentButton;
    private ThumbsUpWithScaleAnimationView mUpButton;
    private TextWithLeftLottieImageView favoriteButton;
    private NewsBottomShareIcon mBtnShare;
    private ImageView mZeroCommentTip;
    private Handler jiLiAdHandler;
    private MyHandler jiliHandler;
    private YdTextView mtxtComments;
    private YdTextView mtxtUp;
    private TextView mArticleCommentText;
    public boolean isVideoTitleVisible = true;
    public boolean isFirstUpdateIcon = true;
    private boolean mNeedUsingNightMode;
    private SuspensionFloatView suspensionFloatView;
    private SuspensionFloatHandler suspensionFloatHandler;
    private FloatView mVideoView;
    private YdFrameLayout mFloatFramelayout;
    private WindowManager mWindowMgr;
    private boolean isAdShow;
    private View mVideoMoreButton;
    private boolean isGeneralAction = false;
    private VideoEventReportUtil.VideoReportListener videoReportListener;
    public MediaReportElement mediaReportElement;
    private String mDisplayInfo;
    private String mTransInfo;
    // personalized track info
    private long mTrackId;
    private int mTrackOrder;
    // paid info
    private boolean mAlbumIsPaid;
    private int mPriceType = 0;
    private long mAlbumId;
    private String mPriceInYuan;
    private String mProgrameName;
    private AudioCard.AdInfo mAdInfo;
    private boolean mbUseTestData;
    private boolean mbUseInternalTestServer;
    private String mPaidFMColumnID;
    private int mPaidFMColumnPos;
    private String mBackActionSrc = "contentView";
    private int mHalfExpanded;
    private String mBackSrcDocId;
    private String mVideoActionSrc = VIDEO_ACTION_SRC_DEFAULT;

    private int mIndex;
    private String mContextMenuFavoritePosStr;
    private boolean mIsCardMetaFromListView;
    private GetNewsContentApi mPrefetchAPI;
    /**
     * Holds the prefetch subscriptions together so they can all be disposed at once.
     */
    private final CompositeDisposable mPrefetchContentApiDisposable = new CompositeDisposable();
    private boolean IsContentStatus = true;
    private boolean isJiliDialogShow = false;
    private NewsDetailChannelInfoView channelInfoView;
    private Dialog mGoCommentHint;
    private Dialog mGoRecommendHint;
    private boolean mbIsCardFromDataSource;
    private int lastTimestamp = -1;
    private String mApp_status = "";
    private int mPopWriteCommentWindow = -1;
    /**
     * Keyed by doc id. The initial capacity of 10 only sizes the table and is not a limit.
     */
    private final Map<String, Integer> fetchedDocList = new HashMap<>(10);
    /**
     * Each use case runs its work on the IO scheduler and delivers results on the main thread, so
     * its callbacks may touch views directly.
     */
    private final FavoriteDocUseCase mFavoriteUseCase = new FavoriteDocUseCase(this, Schedulers.io(),
            AndroidSchedulers.mainThread());
    private final UnFavoriteDocUseCase mUnFavoriteUseCase = new UnFavoriteDocUseCase(this, Schedulers.io(),
            AndroidSchedulers.mainThread());
    private final FetchSpecficDocContentUseCase mFetchOneSpecficDocContentUseCase = new FetchSpecficDocContentUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final GetSpecficDocPosInListUseCase mGetSpecificDocPosInListUseCase = new GetSpecficDocPosInListUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final UpdateCardContentUseCase mUpdateCardContentUseCase = new UpdateCardContentUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // The task is removed from the list before its result is handled, so it is dropped
            // even when handling throws.
            removeTaskFromList(task);
            // Any exception from a result handler is logged here and goes no further, so one bad
            // response cannot break the callback.
            try {
                if (task instanceof GetNewsContentApi) {
                    handleFetchContentResult((GetNewsContentApi) task);
                    // The stay element is only initialised after a content fetch, not after the
                    // other two task types.
                    initStayElement();
                } else if (task instanceof SearchChannelForKeywordApi) {
                    handleSearchChannelForKeywordForTopChannel(task);
                } else if (task instanceof GetPushMoreInfoApi) {
                    handlePushMoreInfo(task);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "unexpected error", e);
            }
        }
    };
    private final ContentContainer.OnSlideDownListener onSlideDownListener = new ContentContainer.OnSlideDownListener() {
        @Override
        public void onSwipeDown() {
            // The report is submitted before onBackPressed, while mCard still describes the page
            // being closed. The Card cast is needed to read the channel and doc id fields.
            new Report.Builder(3176).page(getPageEnumId())
                    .channelId(((Card) mCard).channelId)
                    .channelFromId(((Card) mCard).channelFromId)
                    .docId(((Card) mCard).id).cType(mCard.cType)
                    .groupId(mCard.groupId).groupFromId(mCard.groupFromId).submit();
            onBackPressed();
            // This must come right after onBackPressed to replace the default exit transition.
            // Zero means no enter animation.
            overridePendingTransition(0, 2130772096);
        }
    };

    /**
     * Reports elapsed page-start time for a named position. Only a NewsActivity with a positive
     * pageStartTime is measured; any other activity, or a start time of zero or less, does
     * nothing.
     */
    public static void logStartTime(Activity activity, final String position) {
        if (activity instanceof NewsActivity) {
            final NewsActivity newsActivity = (NewsActivity) activity;
            // A start time of zero or less means there is nothing to measure, so no task is
            // posted.
            if (newsActivity.pageStartTime > 0) {

                final long end = System.currentTimeMillis();
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        // Computed on the worker thread, but from the end time captured before
                        // posting, so queueing delay does not inflate the value. The cast to int
                        // is fine for any gap under about 24 days of milliseconds.
                        int duration = (int) (end - newsActivity.pageStartTime);
                        // Resets the start to this checkpoint, so each call reports only the time
                        // since the previous one. For example, a start of 1000 and an end of 1350
                        // report 350, and the next call measures from 1350.
                        newsActivity.pageStartTime = end;
                        LogUtils.d(TAG_START_DURATION, position + ": " + duration);
                        new Report.Builder(43).extraParams("type", position).extraParams("time", duration).submit();
                    }
                });
            }
        }
    }

    @Override
    public boolean isAlive() {
        // With a content view present, both the activity flag and the content view must be alive.
        // Without one, only the activity flag counts.
        if (mContentView != null) {
            return isActive && mContentView.isAlive();
        }
        return isActive;
    }

    @Override
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        // Before the content view exists, the presenter is not stored here, so a call at that
        // point has no effect.
        if (mContentView != null) {
            mContentView.setPresenter(presenter);
        }
    }

    @Override
    public void updateRelated(List<CommentViewItem<Card>> relatedData) {
        if (mContentView != null) {
            // The count and the finish flag are set before showGoBottomTip runs, because that tip
            // reads both. With no content view, nothing is recorded and the flag stays false.
            recommendCount = getRealRelatedSize(relatedData);
            recommendFetchFinish = true;
            mContentView.updateRelated(relatedData);
            showGoBottomTip();
        }
    }

    // Items of view types 66 and 45 are not counted as related content
    private int getRealRelatedSize(List<CommentViewItem<Card>> relatedData) {
        // A null list counts as zero related items.
        if (null == relatedData) return 0;
        // Starts from the full size and subtracts each excluded item. For example, five items with
        // one of type 66 and one of type 45 give 3.
        int size = relatedData.size();
        for (CommentViewItem<Card> item : relatedData) {
            if (item.type == 66 ||
                    item.type == 45) {
                size--;
            }
        }
        return size;
    }

    @Override
    public void loadJs(String js) {
        if (mContentView != null) {
            mContentView.loadJs(js);
        }
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.NEWS_ACTIVITY.getPosition();
    }

    private List<Rectangle> mDisableSwipeBackRectangleList = new ArrayList<>();
    private boolean hasDisableSwipeBackArea = false;
    //记录列表位置
    private int mWebviewVerticalOffset = -1;
    private AlbumBean mAlbumBean = null;
    private boolean isFirstCallShowFloatBottomForBuy = true;
    // 喜马相关
    private boolean mAudioServiceBinded;
    private ServiceConnection mServiceConn;
    private AdvertisementCard mVideoImageAdCard;
    private LottieAnimationView mAudioPlayButton;
    private FrameLayout mVideoContainer;
    private YdFrameLayout mCommentBox;
    private boolean ximaNeedUpdateContent = false;

    private ImageView mCommentEmoji;
    private DraggableRecommendWeMediaContainerView recommendWeMediaContainerView;
    //虚化背景
    private View transparentBg;
    private View commentTipContentView;
    private FrameLayout mPushNavigationContainer;
    private NewsPushNavigationView pushNavigationView;
    private View mLikeTipView;
    private View mUsageTipView;
    private LikePopularBubble mLikePopularBubble;
    private View goRecommendTipContentView;
    private boolean hasShowComment;
    private float scrollYDistance = 0;
    private float scrollXDistance = 0;
    private int scrollDirection = 0;
    private float downX;
    private float downY;
    private boolean hasClosePage = false;
    private float preX;
    private float preY;
    private boolean isOpeningPage = false;
    private boolean swipeBackGestureEnable = true;
    private boolean slideLeftGestureEnable = true;
    //进度条
    private ProgressBar mProgressBar;
    private View rootView;
    private ImageView mAdjustFontSizeButton;
    private View mAddressBarContainer;
    private BottomSheetBehavior behavior;
    private boolean insightShow;
    private boolean fetchedInsightStatus;
    private RedEnvelopePauseLifeCycle redEnvelopePauseLifeCycle;
    private LoveRewardFloatView rewardFloatView;
    private RedEnvelopeResumeAndPauseLifeCycle redEnvelopeResumeAndPauseLifeCycle;
    private LottieAnimationView closeAnimationView;

    private ExcitationRollbackDialog rollbackDialog;

    private YdNetworkImageView mYdNetworkImageView;

    private NewsCommentBoxWithProfileImage mCommentBoxV2;
    private NewsVideoPresenter mNewsVideoPresenter;
    private boolean stopExposeAd;
    private VideoNewsFragment mVideoFragment;
    private boolean videoFullScreen;
    private boolean eatBackEvent;
    private View mCommentBoxV1, mBottomBar;
    private View mBottomBarDivider;
    private View buttonFavoriteContainer;
    private View buttonForwardContainer;
    private View buttonShareFriendsContainer;
    private View buttonShareWeixinContainer;
    private View buttonUpContainer;
    private boolean mHasUpdateGallery;
    private long currentTime;
    //待填充屏内容区处理
    private boolean contentNotFillScreen;
    private Handler handler;
    private boolean hasPlayLeftSlideAnimation;
    private boolean hasPlayCloseAnimation;
    private boolean isFromPushNews;
    private boolean isNotchScreen;
    private Runnable hideSlideAnimationRunnable;
    private boolean mPushBackExpDone;

    private String impid;
    private JSONObject deepMessage;
    private LottieAnimationView slideAnimationView;
    private boolean isCanBackPullUp;

    private boolean isFingerUp;

    private int mMaxReadHeight;
    private int mMaxReadHeightBeforeClickComment = -1;
    private int mTotalContentHeight;

    private String pushId;
    private String mPushTitle;

    private PushMoreInfoBean pushMoreInfoBean;
    private FavouriteImplementation mFavouriteImplementation;
    private PopupWindow mAddTagForFavoriteHint;
    private PopupWindow mFtueFavoriteHint;
    private boolean mbScrollToComment;
    private boolean mbHasClickedComment;
    private boolean mbActStopped;
    private String mPushFromId;
    private volatile boolean mLoginTipsShowing;
    private volatile boolean mShowCommentPopWindow = false;
    private TemplateProcessor mPushBackTemplateProcessor;

    private ArrayList<EpidemicPushResponse.ExpNavConfig> navConfigs;
    private FetchRecommendDocUseCase mFetchRecommendDocUseCase;

    private volatile boolean mShareTipsShowing;

    private long mReadTime;
    private long mReadStart;
    private boolean mHasReportCloseUIInfo;
    private boolean mHasFontSizeChangeReceiverRegistered;
    private Resources.Theme mTheme;
    private SuperLikeHelper superLikeHelper;
    // 充值相关
    private boolean mbIsCreatingOrder;
    /**
     * 评论条数
     */
    private int pushCommentCount;
    private boolean pushCommentFetchFinish;
    private boolean pushBoxFetchFinish;
    private int recommendCount;
    private boolean recommendFetchFinish;
    private boolean goBottomTipShown;
    private boolean isFirstCommentExpose;
    private boolean isFirstCommentExposeFirstTime;
    private long commentExposeStartTime;
    private long commentExposeTime;
    private long commentStayDuration;
    private long commentStayStartTime;
    private StayReportElement commentStayElement;
    private PushMeta mPushMeta;
    private int mCommentCountForTopic = -1;
    private WebPageProfiler mWebPageProfiler;
    private int titleSn;
    private YdNewsEmptyBackground mEmptyBg;
    /**
     * Only shows a prompt either way; the save itself is not started from this listener.
     */
    private final BaseActivity.IPermissionRequestListener mPermissionListener = new BaseActivity.IPermissionRequestListener() {
        @Override
        public void onUserAllowedGrant() {
            CustomizedToastUtil.showPrompt(R.string.save_image_start, false);
        }

        @Override
        public void onUserDeniedGrant() {
            CustomizedToastUtil.showPrompt(R.string.close_permission_for_load_image, false);
        }
    };
    private StoragePermissionListener mRequestListener;


    /**
     * isAdShow is read back from the entry rather than set to false, so it reflects the entry's
     * actual state after stopping.
     */
    public void closeBuoyAd() {
        buoyAdEntry.stopWork(false);
        isAdShow = buoyAdEntry.isShow();
    }

    public void showBuoyAd() {
        // As in closeBuoyAd, the flag mirrors what the entry reports after starting, not what was
        // requested.
        buoyAdEntry.startToWork(false);
        isAdShow = buoyAdEntry.isShow();

    }

    public void showFloatingAd() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 500 ms delay the activity may already be destroyed. Showing the ad
                // then would touch a dead window, so the callback returns early.
                if (isDestroyed()) {
                    return;
                }
                notifyShowFloatingAd();
            }
        }, 500);
    }

    /**
     * The entry supplies this activity as its context and R.id.ad_buoy_lay as the container it
     * inserts the buoy into. That layout must therefore exist in this activity's view tree.
     */
    private final BuoyAdEntry buoyAdEntry = new BuoyAdEntry() {
        @Override
        public Context getContext() {
            return NewsActivity.this;
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return R.id.ad_buoy_lay;
        }
    };
}
