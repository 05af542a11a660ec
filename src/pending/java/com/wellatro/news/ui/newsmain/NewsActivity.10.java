package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.api.misc.KuaishouFeedbackApi;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.doc.DeleteDocEvent;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.newsvideocomment.NewsVideoCommentDetailFragment;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.content.video.VideoNewsFragment;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UpdateCardContentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.widget.YdNewsEmptyBackground;
import com.wellatro.notchtools.helper.DeviceBrandTools;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.event.ContinueTipShow;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Article detail page for the route /m/article. handleFetchContentResult decides between
 * rendering, the failure page and the network prompt.
 */
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity
        implements SwipableViewSwitcher.OnSwipingListener, SplashEnable,
        FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {

    private String mTransInfo;

    private NewsVideoPresenter mNewsVideoPresenter;
    private FloatView mVideoView;

    public ContentViewToolBarPresenter mToolBarPresenter;
    private WebPageProfiler mWebPageProfiler;

    private Resources.Theme mTheme;
    private boolean mNeedUsingNightMode;
    private boolean mIsCardMetaFromListView;

    private boolean mIsFromHot;

    public boolean isVideoTitleVisible = true;

    private NewsActivity activity;

    private MyHandler jiliHandler;

    public MediaReportElement mediaReportElement;

    public String mChannelId;

    private FrameLayout mVideoContainer;
    public ContentContainer mContentView;
    private View mVideoMoreButton;
    private YdNewsEmptyBackground mEmptyBg;
    private View mBottomBar;
    private NewsDetailChannelInfoView channelInfoView;

    public Map<String, String> buckets;
    private AdvertisementCard mVideoImageAdCard;
    private VideoNewsFragment mVideoFragment;

    private PushMeta mPushMeta;

    private String pushId;

    private int pushCommentCount;

    private boolean pushCommentFetchFinish;

    private boolean mbUseInternalTestServer;

    /**
     * mVideoActionSrc defaults to the value that _loadVideoIfNecessary treats as "leave the card
     * unchanged".
     */
    private String mBackActionSrc = "contentView";
    private String mVideoActionSrc = "videoPlayer";

    private PushMoreInfoBean pushMoreInfoBean;

    /**
     * Work runs on the io scheduler and results are delivered on the main thread.
     */
    private final UpdateCardContentUseCase mUpdateCardContentUseCase = new UpdateCardContentUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());

    private void handleFetchContentResult(GetNewsContentApi api) {
        if (isInsightExperiment()) {
            ChannelEnterManager.getInstance().forceJumpToChannel("g181", "e2959951");
        }
        // Resets the server before the result is read.
        if (mbUseInternalTestServer) {
            api.resetApiServer();
        }
        int errorCode = api.getResult().getErrorCode();
        if (errorCode == 0) {
            // Prefetched items for these docids are cleared only on a successful reply.
            clearPrefetchItems(api.getDocids());
            List resultList = api.getResultList();
            buckets = api.getExperiments();
            String allResultList = api.getAllResultList();
            // The bucket report is sent only for a non-empty string.
            if (!TextUtils.isEmpty(allResultList)) {
                OnlineUserActionReport report = new OnlineUserActionReport();
                report.bucketReturn = allResultList;
                report.action = 43;
                OnlineReport.newBuilder(17).OnlineUserActionReport(report).submit();
            }
            boolean hasResult;
            if (resultList == null) {
                hasResult = false;
            } else {
                for (int index = 0; index < resultList.size(); index++) {
                    Card card = (Card) resultList.get(index);
                    if (card.id.equals(mCard.id)) {
                        // apply a still valid cached audio ad to the opened audio card
                        if (card instanceof AudioCard) {
                            String audioCardAdInfoCardId = CacheUtil.getAudioCardAdInfoCardId();
                            AudioCard.AdInfo audioCardAdInfo = CacheUtil.getAudioCardAdInfo();
                            // The cached audio ad applies only if both cache entries exist, the ad
                            // is valid at server time, and its card id matches ignoring case. It
                            // also forces the ad's night theme further down.
                            if (audioCardAdInfoCardId != null && audioCardAdInfo != null
                                    && !audioCardAdInfo.timeInvalid(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()))
                                    && card.id.equalsIgnoreCase(audioCardAdInfoCardId)) {
                                ((AudioCard) card).mAdInfo = audioCardAdInfo;
                                mNeedUsingNightMode = true;
                                mTheme = getThemeForAudioCardAdInfo(this, audioCardAdInfo);
                            }
                        }
                        checkIfZhihu(card);
                        // Cards opened from the list keep the list's vote state, reconciled into
                        // the fetched counts before the metadata merge.
                        if (mIsCardMetaFromListView) {
                            updateUpCount(card, mCard);
                            setCard(updateCardMetadata(card, mCard, mSourceType));
                        } else {
                            setCard(card);
                        }
                        // Set after setCard so the card it installed carries the fetched flag and
                        // transInfo.
                        mCard.setFetched(true);
                        mCard.transInfo = mTransInfo;
                        if (mCard instanceof BaseVideoLiveCard) {
                            ((BaseVideoLiveCard) mCard).onlineReportData.actionSrc = mBackActionSrc;
                            ((BaseVideoLiveCard) mCard).onlineReportData.playMode = "default";
                        }
                        pushCommentFetchFinish = true;
                        pushCommentCount = card.commentCount;
                        showGoBottomTip();
                        showLeftSlideTip();
                        showLoveRewardDialog();
                        // Each return inside the loop also skips the cards after it, the
                        // advertorial report and the red-envelope handling below.
                        if (shouldOpenExternalWebView(mCard)) {
                            return;
                        }
                        // An audio card that reaches this point ends the page after a toast. The
                        // cached ad applied above changes only its ad info and theme, not this
                        // outcome.
                        if (mCard instanceof AudioCard) {
                            CustomizedToastUtil.showPrompt("\u97f3\u9891\u5df2\u7ecf\u4e0b\u7ebf", false);
                            finish();
                            return;
                        }
                        if (mCard != null && mCard.insightThemeBean != null) {
                            fetchDocInsightSubscribe();
                        }
                        mContentView.setNewsData(mCard, mChannelId, this, mSourceType, pushId, mIsFromHot,
                                presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
                        updatePushCloseExperimentUI();
                        mContentView.adjustContentLayout(mCard);
                        channelInfoView.onBind(mCard);
                        loadVideoIfNecessary();
                        updateLayoutForGallery();
                        updateIcons();
                        if (mNeedUsingNightMode) {
                            forceUsingNightMode(2131365705, mTheme);
                            forceUsingNightMode(2131362044, mTheme);
                        }
                        // Source type 15 is not written to reading history. Only News also stores
                        // its full JSON.
                        if (mCard != null && mSourceType != 15) {
                            HipuDBUtil.saveReadingHistoryDoc(mCard);
                            if (mCard instanceof News) {
                                News news = (News) mCard;
                                HipuDBUtil.saveOneNewsContent(news.id, news.fullJsonContent);
                            }
                        }
                        updateAudioPlayButtonVisibility();
                        mWebPageProfiler.fetchContentCompleted();
                    } else {
                        // Other cards in the reply refresh their stored content in the background.
                        // The observer ignores the outcome.
                        mUpdateCardContentUseCase.execute(CardRequest.create(card, mSourceType, mChannelId),
                                new DefaultDisposableObserver<CardResponse>() {});
                    }
                }
                // Runs once per non-null list, even when no card matched mCard.
                AdvertisementUtil.reportAdvertorialClickEvent(this, mCard);
                hasResult = true;
            }
            // Runs for every successful reply, whether or not a list came back.
            if (isSilentExperimentClosePage()) {
                processEpidemicInfo();
            }
            if (hasResult) {
                if (TextUtils.equals("video_live", mCard.cType)) {
                    showVideoRedEnvelope(mCard);
                } else {
                    showNewsRedEnvelope(mCard);
                }
                // Posts message 3 with no delay, only for push opens past the stored overdue_time.
                if (isFromPush() && canCheckSilent()
                        && SettingsUtil.readLong("overdue_time") < System.currentTimeMillis()) {
                    jiliHandler.sendEmptyMessageDelayed(3, 0L);
                }
                return;
            }
        }
        // Reaching here with code 0 means the result list was null. An unsuccessful APIResult then
        // supplies the real code, otherwise the code stays 0 and the docid checks below still run.
        if (errorCode == 0) {
            APIResult apiResult = api.getAPIResult();
            if (apiResult != null && !apiResult.isSuccessful()) {
                errorCode = apiResult.getErrorCode();
            }
        }
        // Only failures are reported. load_times is milliseconds since the page started.
        if (errorCode != 0) {
            Report.Builder builder = new Report.Builder(3724).page(34).docId(getDocId())
                    .mType(String.valueOf(mCard.mediaType))
                    .extraParams("is_push", String.valueOf(mPushMeta != null)).extraParams("error_code", errorCode)
                    .extraParams("mtype", mCard.mediaType)
                    .extraParams("open_by", getIntent().getSerializableExtra("newsData") == null ? "doc_id" : "news")
                    .extraParams("load_times", System.currentTimeMillis() - pageStartTime);
            if (mPushMeta != null) {
                builder.extraParams("push_id", mPushMeta.pid).extraParams("push_type", mPushMeta.PT);
            }
            builder.submit();
        }
        // A null docids array, or codes 3, 4 and 7, get the network prompt instead of the docid
        // handling.
        String[] docids = api.getDocids();
        if (docids != null && errorCode != 4 && errorCode != 3 && errorCode != 7) {
            // Only "content not found" with at least one docid goes to the removal path, so
            // docids[0] below always exists. Every other case stops here, showing the empty
            // background only if mCard's id is among the docids.
            if (api.getAPIResult().getErrorCode() != GetNewsContentApi.ERROR_CODE_CONTENT_NOT_FOUND
                    || docids.length <= 0) {
                for (String docid : docids) {
                    if (docid != null && docid.equals(mCard.id)) {
                        if (mContentView != null) {
                            HashMap<String, String> map = new HashMap<>();
                            if (mPushMeta != null) {
                                map.put("isPushNews", "errorCode:" + errorCode);
                            } else {
                                map.put("isNormalNews", "errorCode:" + errorCode);
                            }
                            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "NewsApiReturnError", map);
                            if (mEmptyBg != null) {
                                mEmptyBg.setVisibility(View.VISIBLE);
                            }
                        }
                        return;
                    }
                }
                return;
            }
            // the document no longer exists: drop it and show the failure page
            EventBus.getDefault().post(new DeleteDocEvent(docids[0]));
            Card card = new News();
            card.id = mCard.id;
            mContentView.setNewsData(card, mChannelId, this, mSourceType, pushId, mIsFromHot, presetId, mPushMeta,
                    pushMoreInfoBean, mediaReportElement);
            mContentView.showLoadingContentFailed(api.getAPIResult().getErrorCode());
            // Channel info binds to mCard, not the placeholder.
            channelInfoView.onBind(mCard);
            mCard.setFetched(true);
        } else {
            CustomizedToastUtil.showNetworkPrompt();
            HashMap<String, String> map = new HashMap<>();
            if (mPushMeta != null) {
                map.put("isPushNews", "errorCode:" + errorCode);
            } else {
                map.put("isNormalNews", "errorCode:" + errorCode);
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "NewsApiReturnError", map);
            if (mEmptyBg != null) {
                mEmptyBg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updatePushCloseExperimentUI() {
        if (isSilentExperimentClosePage()) {
            if (mBottomBar != null) {
                mBottomBar.setVisibility(View.GONE);
            }
        }
    }

    // Reconciles the fetched card's up/down counts with the vote state of the card from the list
    private static void updateUpCount(Card desCard, Card srcCard) {
        boolean desIsUp = desCard.isUp;
        if (desIsUp && !srcCard.isUp && --desCard.up < 0) {
            desCard.up = 0;
        }
        if (srcCard.isUp && !desIsUp) {
            desCard.up++;
        }
        boolean desIsDown = desCard.isDown;
        if (desIsDown && !srcCard.isDown && --desCard.down < 0) {
            desCard.down = 0;
        }
        if (srcCard.isDown && !desIsDown) {
            desCard.down++;
        }
    }

    private static boolean isEmbed(Card card) {
        return (card instanceof VideoLiveCard)
                && ((VideoLiveCard) card).isSpecialSize();
    }

    private void loadVideoIfNecessary() {
        // On Samsung devices or in a magic window, the width is read only after the first global
        // layout. The listener removes itself, so the video loads once. A width of 0 falls back to
        // the screen width.
        if (DeviceBrandTools.getInstance().isSamsung() ||
                DeviceInfoUtil.isInMagicWindow(getResources().getConfiguration().toString())) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // API 16 and below use the older removeGlobalOnLayoutListener name.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    _loadVideoIfNecessary(mContentView.getWidth() == 0 ? DensityUtil.getScreenWidth() : mContentView.getWidth());
                }
            });
            return;
        }
        _loadVideoIfNecessary(mContentView.getWidth() == 0 ? DensityUtil.getScreenWidth() : mContentView.getWidth());
    }

    private void _loadVideoIfNecessary(int viewWidth) {
        // The video component is rebuilt when no presenter exists or VideoManager has none
        // registered for this activity.
        if (mNewsVideoPresenter == null || !VideoManager.getInstance().isPresenterAdded(this)) {
            initVideoComponent();
        }
        // Precedence groups this as (not VideoLiveCard and not embedded) or empty URL. isEmbed is
        // true only for a VideoLiveCard, so any other card ends the test at the first part, and
        // the cast on the right runs only for a VideoLiveCard.
        if (!(mCard instanceof VideoLiveCard) &&
                !isEmbed(mCard) ||
                TextUtils.isEmpty(((VideoLiveCard) mCard).videoUrl)) {
            removeVideoFragment();
            return;
        } else {
            // Only a non-default action source is copied onto the card.
            if (!"videoPlayer".equals(mVideoActionSrc)) {
                ((VideoLiveCard) mCard).actionSrc = mVideoActionSrc;
            }
            mCard.playType = "inpage";
            mToolBarPresenter.updateToolBar(4);
            ImageView backBtn = (ImageView) findViewById(R.id.video_header_back_btn);
            mVideoView.setVisibility(View.VISIBLE);
            mContentView
                    .setOnRecommendVideosFetchedListener(new NewsContentListAdapter.OnRecommendVideosFetchedListener() {
                        @Override
                        public void onFetched(List<Card> videos) {
                            // Collection cards take related videos only from the collection
                            // listener below.
                            if (!isCollections(mCard)) {
                                mNewsVideoPresenter.setRelatedVideo(videos);
                            }
                        }
                    });
            mContentView
                    .setOnCollectionVideosFetchedListener(new NewsContentListAdapter.OnCollectionVideosFetchedListener() {
                        @Override
                        public void onFetched(List<Card> videos) {
                            mNewsVideoPresenter.setRelatedVideo(videos);
                        }
                    });
            mContentView.setOnVideoHeadCoveredListener(new NewsContentListAdapter.OnVideoHeadCoveredListener() {
                @Override
                public void onVideoHeadInvisible(boolean isVisible) {
                    isVideoTitleVisible = isVisible;
                    IContinuousVideoPresenter presenter = (IContinuousVideoPresenter)
                            mNewsVideoPresenter.getVideoPresenter();
                    // Once the video head is reported hidden and a float view exists, continuous
                    // play is turned off and the continue tip is hidden.
                    if (null != mVideoView && !isVideoTitleVisible) {
                        presenter.setCanContinuous(false);
                        EventBus.getDefault().post(new ContinueTipShow(null, false));
                        YdReportHelper.reportContinuousVideoInfo(3133, getPageEnumId(), mCard, null);
                    }
                }
            }, (int) (viewWidth * (9f / 16)) + SystemBarUtils.getStatusBarHeight());

            // Embedded videos play in the float view attached to the content scroll and recycler
            // views, with no fragment, container, more button or back button.
            if (isEmbed(mCard)) {
                removeVideoFragment();
                mVideoMoreButton.setVisibility(View.GONE);
                backBtn.setVisibility(View.GONE);

                if (mVideoContainer != null) {
                    mVideoContainer.setVisibility(View.GONE);
                }

                VideoManager.getInstance().updateActivityFloatView(this, mVideoView);

                if (mContentView.getNewsContentView() != null) {
                    mVideoView.attachToScrollContentLayout(mContentView.getNewsContentView());
                    mVideoView.attachToRecyclerView(mContentView.getNewsContentView().getRecyclerView());
                }
                IVideoPresenter videoPresenter =
                        VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO);
                if (videoPresenter instanceof IContinuousVideoPresenter) {
                    videoPresenter.setOnReplayButtonClickListener(new IVideoPresenter.OnReplayButtonClickListener() {
                        @Override
                        public void onReplay(IVideoData newsData) {
                            if (mCard instanceof VideoLiveCard && ((VideoLiveCard) mCard).isKuaishou()) {
                                new KuaishouFeedbackApi(null).sendFeedback(((VideoLiveCard) mCard).mSdkVideoId, "EVENT_CLICK", NetworkUtil.getNetworkType());
                            }
                        }
                    });
                }
                // The played id is recorded only on the embedded path.
                VideoFilter.getInstance().putPlayedVideoId(mCard.id);
                return;
            }

            // The non-embedded path detaches the float view from the content scroll so it stays in
            // the video container.
            if (mContentView.getNewsContentView() != null) {
                mVideoView.detachFromScrollContentLayout(mContentView.getNewsContentView());
                mVideoView.detachFromRecyclerView(mContentView.getNewsContentView().getRecyclerView());
            }

            if (mVideoContainer == null) {
                mVideoContainer = (FrameLayout) findViewById(R.id.video_newscontent_container);
            }
            mVideoContainer.setVisibility(View.VISIBLE);
            updateContainerAndHeader(viewWidth);

            setPushMetaInVideoLiveCard(mCard);
            if (mVideoFragment == null) {
                mVideoFragment = VideoNewsFragment.newInstance(mSourceType, mCard);
                mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
                mVideoFragment.setVideoView(mVideoView);
                backBtn.setVisibility(View.VISIBLE);
                mVideoMoreButton.setVisibility(View.GONE);
                mVideoFragment.setVideoBackBtn(backBtn);
                mVideoFragment.setVideoMoreBtn(mVideoMoreButton);
                mVideoFragment.setVideoImageAd(mVideoImageAdCard);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.video_newscontent_container, mVideoFragment, "videoNewsFragment")
                        .commitAllowingStateLoss();
            } else {
                // When this fragment is already attached under the tag, only the presenter is
                // rebound. The early return also skips setting the comment detail listener.
                if (mVideoFragment == getSupportFragmentManager().findFragmentByTag("videoNewsFragment")) {
                    mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
                    return;
                } else {
                    // A kept fragment that is no longer attached is put back with replace and
                    // given the current card.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.video_newscontent_container, mVideoFragment, "videoNewsFragment")
                            .commitAllowingStateLoss();
                    mVideoFragment.setCard(mCard);
                    mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
                }
            }
            getCommentDetailHelper().setOpenCommentDetailListener(new CommentHelper.OpenCommentDetailListener() {
                @Override
                public void onOpenCommentDetail(Comment c, Comment replyToComment, Card data, int sourceType) {
                    NewsVideoCommentDetailFragment.load(NewsActivity.this, R.id.main_drawer_layout, "newsVideoCommentDetailFragment", c, replyToComment, data, sourceType);
                }
            });
        }
    }
}
