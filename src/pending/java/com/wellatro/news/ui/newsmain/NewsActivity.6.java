package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;
import android.content.ContentValues;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.floating.FloatingRealTimeAdHelper;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.card.NewsContent;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.excitation.ExcitationRollbackDialog;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.content.video.VideoNewsFragment;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardFloatView;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchRecommendDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchSpecficDocContentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.GetSpecficDocPosInListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;
import com.wellatro.video.view.FloatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements
        SwipableViewSwitcher.OnSwipingListener, SplashEnable, FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener,
        NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {
    public Card.PageType mPageType = Card.PageType.News;
    private boolean mIsCardMetaFromListView;
    private View mUsageTipView;
    private WindowManager mWindowMgr;
    private View mLikeTipView;
    private NewsBottomShareIcon mBtnShare;
    private YdTextView mtxtUp;
    private SuperLikeHelper superLikeHelper;
    private NewsDetailChannelInfoView channelInfoView;
    private long commentExposeTime;
    private Handler handler;
    private Runnable hideSlideAnimationRunnable;
    private String impid;
    private boolean mbHasClickedComment;
    private int mMaxReadHeight;
    private int mTotalContentHeight;

    public String mChannelId;
    public String mKeyword;
    private PushMeta mPushMeta;
    private WebPageProfiler mWebPageProfiler;
    private boolean swipeBackGestureEnable = true;
    private boolean slideLeftGestureEnable = true;

    public ContentContainer mContentView;
    public ContentViewToolBarPresenter mToolBarPresenter;
    private LoveRewardFloatView rewardFloatView;

    /**
     * Titles containing any of these words get newsFeedBackFobidden set by checkSupremeWords.
     */
    private static final String[] SUPREME_WORDS = {"习大大", "习近平"};
    private int mIndex;
    private ExcitationRollbackDialog rollbackDialog;

    // ====================video news ========================
    private NewsVideoPresenter mNewsVideoPresenter;
    private FloatView mVideoView;
    private VideoNewsFragment mVideoFragment;

    private long mAlbumId;

    private boolean mAudioServiceBinded;
    private ServiceConnection mServiceConn;
    private static IBehaviorChanged mBehaviorChanged;
    private NewsActivity activity;

    private FetchRecommendDocUseCase mFetchRecommendDocUseCase;
    /**
     * These use cases are built once per activity instance. The favorite, unfavorite and recommend
     * use cases are disposed in onDestroy.
     */
    private final FavoriteDocUseCase mFavoriteUseCase = new FavoriteDocUseCase(this, Schedulers.io(),
            AndroidSchedulers.mainThread());
    private final UnFavoriteDocUseCase mUnFavoriteUseCase = new UnFavoriteDocUseCase(this, Schedulers.io(),
            AndroidSchedulers.mainThread());
    private final FetchSpecficDocContentUseCase mFetchOneSpecficDocContentUseCase = new FetchSpecficDocContentUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final GetSpecficDocPosInListUseCase mGetSpecificDocPosInListUseCase = new GetSpecficDocPosInListUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());

    /**
     * Toggles thumbs-up. It does nothing without a card id, for a click that superLikeHelper
     * treats as continuous, or while the animation is still running.
     */
    private void onUpClicked(ThumbsUpWithScaleAnimationView view) {
        if (mCard == null || mCard.id == null) {
            return;
        }
        if (superLikeHelper != null && superLikeHelper.isContinuousClick(view, mCard.isUp)) {
            return;
        } else if (view.isAnimationRunning()) {
            return;
        }
        // isUp is read before the toggle, so a card that is already up takes the cancel path.
        if (mCard.isUp) {
            YdReportHelper.reportSimpleActionWithCardData(3080, null, mCard);
            ReportProxy.reportThumbUpDocCancel(view.getContext());
            view.cancelThumbsUp(this, mCard, mSourceType, mChannelId);
        } else {
            // WeiboCelebrityCard is reported with subType 98; all other cards use 0.
            int subType = 0;
            if (mCard instanceof WeiboCelebrityCard) {
                subType = 98;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("action_src", getActionSrc());
            YdReportHelper.reportThumbUpDoc(getPageEnumId(), CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, mCard.id, mChannelId,
                    mCard.log_meta, mCard.impId, mCard.channelFromId,
                    null, subType, mCard, contentValues);
            view.thumbsUp(this, mCard, mSourceType, mChannelId);
        }
        // A negative count is clamped to 0 before it is displayed and posted in the event.
        if (mCard.up < 0)
            mCard.up = 0;
        changeUpCount();
        // The event is tagged with this activity's hashCode and carries the count after the
        // toggle.
        ThumbsUpDocWithSourceEvent event = new ThumbsUpDocWithSourceEvent(hashCode(), mCard.id, mCard.isUp, false, mCard.up, mCard.down);
        EventBus.getDefault().post(event);
    }

    /**
     * 更新赞数目 并改变颜色
     */
    private void changeUpCount() {
        // The count is hidden when there is no card or the count is 0 or below.
        if (mCard == null) {
            mtxtUp.setVisibility(View.GONE);
            return;
        }
        if (mCard.up > 0) {
            mtxtUp.setVisibility(View.VISIBLE);
            mtxtUp.setText(ViewHolderTextViewUtil.formatCount(mCard.up));
            if (mCard.isUp) {
                // The liked state adds the stable attributes and sets a fixed color. The unliked
                // state clears the same attributes, so the two branches must stay paired.
                mtxtUp.addStableAttrs(2L, 4L);
                mtxtUp.setTextColor(ResourceUtil.getColor(2131101039));
            } else {
                mtxtUp.clearStableAttrs(2L, 4L);
                mtxtUp.setTextColorAttr(2130970430);
            }
        } else {
            mtxtUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mChannelId = savedInstanceState.getString("channelid");
            mKeyword = savedInstanceState.getString("keywords");
            mSourceType = savedInstanceState.getInt("source_type", 0);
            mIndex = savedInstanceState.getInt("index", 0);
            // The instanceof check leaves mCard untouched when the saved value is missing or is
            // not a Card.
            if (savedInstanceState.getSerializable("card") instanceof Card) {
                mCard = (Card) savedInstanceState.getSerializable("card");
            }
            mPushMeta = (PushMeta) savedInstanceState.getSerializable("push_meta");
            checkSupremeWords();
        }

        // After restore, mCard is never null.
        if (mCard == null) {
            mCard = new Card();
        }
        // A fragment recreated by the system under the "videoNewsFragment" tag has no presenter.
        // The presenter is created lazily here and reattached.
        if (mVideoFragment != null && mVideoFragment == getSupportFragmentManager().findFragmentByTag("videoNewsFragment")
                && mVideoFragment.getNewsVideoPresenter() == null) {
            if (mNewsVideoPresenter == null) {
                initVideoComponent();
            }
            mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
        }
    }

    /**
     * 设置新闻
     **/
    private void setCard(Card card) {
        // 收藏id等在card当中，在点击新闻条目，进入信息窗，各种赋值，导致news中没有收藏等信息
        String favoriteid = null;
        // The favorite, group, channel-from and impression ids live on the old card. They are
        // captured before the replacement and copied onto the new one, so they survive a reload of
        // the content.
        String groupid = null;
        String groupFromid = null;
        String channelFromId = null;
        String impId = null;
        if (mCard != null) {
            favoriteid = mCard.favoriteId;
            groupid = mCard.groupId;
            groupFromid = mCard.groupFromId;
            channelFromId = mCard.channelFromId;
            impId = mCard.impId;
        }
        if (card == null) {
            card = new Card();
        }
        if (mCard != null) {
            // isLocalDoc is OR-ed, so once either card is local the result stays local.
            card.isLocalDoc |= mCard.isLocalDoc;
            card.security = mCard.security;
            card.tag = mCard.tag;
        }
        if (mCard instanceof News && card instanceof News) {
            ((News) card).hardSticky = ((News) mCard).hardSticky;
        }
        mCard = card;
        if (mCard != null) {
            mCard.favoriteId = favoriteid;
            mCard.favoriteId = favoriteid;
            mCard.groupId = groupid;
            mCard.groupFromId = groupFromid;
            mCard.channelFromId = channelFromId;
            mCard.impId = impId;
        }
        // The group ids are then overwritten from CommonBusinessModule, so the module's current
        // values win over the ones copied from the old card.
        mCard.groupId = CommonBusinessModule.getInstance().currentGroupId;
        mCard.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        checkSupremeWords();
        ugcCardOperationState();
        // A card with disableLeftSlice turns off swipe-back and swaps the back button icon.
        // Nothing in this method turns swipe-back back on.
        if (mCard instanceof News && ((News) mCard).disableLeftSlice) {
            setSwipeBackEnable(false);
            swipeBackGestureEnable = false;
            ((ImageButton) findViewById(R.id.back)).setImageDrawable(getResources().getDrawable(2131231656));
        }
        // The pending impid is applied only when the card has no impression id of its own. It is
        // then cleared, so it is used at most once.
        if (!TextUtils.isEmpty(impid) && TextUtils.isEmpty(mCard.impId)) {
            mCard.impId = impid;
            impid = null;
        }
    }

    @Override
    public int onMoreClickShareFragmentScenario() {
        // Any nonzero album id selects share scenario 9.
        if (mAlbumId != 0) {
            return 9;
        }
        return super.onMoreClickShareFragmentScenario();
    }

    @SuppressWarnings("ConstantConditions")
    private void checkSupremeWords() {
        if (mCard == null || TextUtils.isEmpty(mCard.title)) {
            return;
        }
        // The first matching word sets newsFeedBackFobidden and stops. The flag is never cleared
        // here.
        for (String word : SUPREME_WORDS) {
            if (mCard.title.contains(word)) {
                mCard.newsFeedBackFobidden = true;
                return;
            }
        }
    }

    public void setSwipeBackGestureEnable(boolean enable) {
        swipeBackGestureEnable = enable;
    }

    public void setSlideLeftGestureEnable(boolean enable) {
        slideLeftGestureEnable = enable;
    }

    @Override
    public void onDestroy() {
        FloatingRealTimeAdHelper.getInstance().destory();
        removePerformanceRecordInEnd();
        if (mBtnShare != null) {
            mBtnShare.onDestroy();
        }
        mWebPageProfiler.reportData(mContentView, mCard);
        mToolBarPresenter.onDestroy();
        if (handler != null && hideSlideAnimationRunnable != null) {
            handler.removeCallbacks(hideSlideAnimationRunnable);
        }
        super.onDestroy();
        superLikeHelper = null;
        mContentView.setOnVideoHeadCoveredListener(null, 0);
        channelInfoView.onDestroy();

        // The comment exposure time is truncated to int for the report.
        if (commentExposeTime > 0) {
            new Report.Builder(922)
                    .actionDuration((int) commentExposeTime)
                    .page(34).docId(mCard.id).submit();
        }
        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().dismiss();
        if (rewardFloatView != null) {
            rewardFloatView.dismiss();
        }

        if (mUsageTipView != null) {
            // Any exception from removeView is swallowed so the rest of teardown still runs.
            try {
                mWindowMgr.removeView(mUsageTipView);
            } catch (Exception e) {
            }
            mUsageTipView = null;
        }
        if (mLikeTipView != null) {
            try {
                mWindowMgr.removeView(mLikeTipView);
            } catch (Exception e) {
            }
            mLikeTipView = null;
        }
        if (mCard != null && mContentView != null)
            mContentView.onDestroy();
        VideoManager.getInstance().onActivityDestroy(this);
        mToolBarPresenter.onDestroy();
        unregistLoadingReceiver();
        dismissFavoriteHint();
        dismissAddTagForFavoriteHint();
        EventBus.getDefault().unregister(this);
        // The bound flag is cleared after unbinding, so a second pass does not unbind again.
        if (mAudioServiceBinded && mServiceConn != null) {
            unbindService(mServiceConn);
            mAudioServiceBinded = false;
        }
        if (mFavoriteUseCase != null) {
            mFavoriteUseCase.dispose();
        }
        if (mUnFavoriteUseCase != null) {
            mUnFavoriteUseCase.dispose();
        }
        if (mFetchRecommendDocUseCase != null) {
            mFetchRecommendDocUseCase.dispose();
        }
        if (shouldReportComplete()) {
            if (mMaxReadHeight > mTotalContentHeight) {
                mMaxReadHeight = mTotalContentHeight;
            }
            // The ratio is at most 1.0 after the clamp above. For example, a max read of 1500
            // against a total of 1000 is clamped to 1000/1000 = 1.0, and 600/1000 gives 0.6. A
            // zero total cannot reach here because shouldReportComplete requires a positive
            // height.
            double completeRate = mMaxReadHeight * 1.0 / (mTotalContentHeight);
            // Push arrivals (source types 11, 30, 26, 16) with push metadata report 32 with the
            // push fields. Type 26 uses the channel action name, and the other three use the list
            // one. Everything else reports 31.
            if (mPushMeta != null && (mSourceType == 11
                    || mSourceType == 30
                    || mSourceType == 26
                    || mSourceType == 16)) {
                ContentValues values = new ContentValues();
                values.put("PT", mPushMeta.PT);
                values.put("PID", mPushMeta.pid);
                values.put("log", mPushMeta.log_meta);
                values.put("rstype", mPushMeta.rstype);
                values.put("date", TimeUtil.getCurrentTimeForLog());
                String action = (mSourceType == 26) ? "clickPushChannelSubDoc" : "clickPushListSubDoc";
                new Report.Builder(32).page(getPageEnumId()).docId(mCard.id).cType(mCard.cType)
                        .completeRate(mMaxReadHeight, mTotalContentHeight, completeRate)
                        .actionId(action).extraParams(values).sourceDocId(mPushMeta.rid).submit();

            } else {
                new Report.Builder(31).page(getPageEnumId()).docId(mCard.id).cType(mCard.cType)
                        .completeRate(mMaxReadHeight, mTotalContentHeight, completeRate)
                        .submit();
            }
        }
        // Leaving a video or video-live card posts ShowShortVideoAnimationEvent.
        if (mCard instanceof VideoLiveCard || mCard instanceof VideoCard) {
            EventBus.getDefault().post(new ShowShortVideoAnimationEvent());
        }
        if (mVideoView != null) {
            mVideoView.removeAllViews();
            mVideoView = null;
        }
        XimaPlayerHelper.getInstance().removePlayerStatusListener(this);
        PlayerManager.instance.getPlayingMusicLiveData().removeObservers(this);
        PlayerManager.instance.getChangeMusicLiveData().removeObservers(this);
        closeBuoyAd();
        if (rollbackDialog != null) {
            rollbackDialog.dismiss();
            rollbackDialog = null;
        }
        if (activity != null) {
            activity = null;
        }
        // mBehaviorChanged is static, so it is cleared to drop the reference when this activity
        // goes away.
        if (mBehaviorChanged != null) {
            mBehaviorChanged = null;
        }
    }

    /**
     * Completion is reported only for News pages that are not of cType "video", where the comment
     * button was not clicked and a positive content height was recorded.
     */
    private boolean shouldReportComplete() {
        return mCard != null && !mbHasClickedComment && !"video".equalsIgnoreCase(mCard.cType)
                && mPageType == Card.PageType.News && mTotalContentHeight > 0;
    }

    /**
     * Reloads the card metadata. A null response is ignored.
     */
    private void loadMetadataFormDataSource() {
        mFetchOneSpecficDocContentUseCase.execute(
                CardRequest.create(mCard, mSourceType, mChannelId),
                new DefaultDisposableObserver<CardResponse>() {
                    @Override
                    public void onNext(CardResponse cardResponse) {
                        if (cardResponse != null) {
                            Card card = cardResponse.mCard;
                            mIsCardMetaFromListView = true;
                            Card old = mCard;
                            // is_enhance_comment is carried over from the old card, and docid
                            // becomes the id before the merge.
                            card.is_enhance_comment = old.is_enhance_comment;
                            card.id = card.docid;
                            setCard(updateCardMetadata(card, old, mSourceType));
                            //if mChannelId is null
                            if (TextUtils.isEmpty(mChannelId)) {
                                if (card instanceof ContentCard) {
                                    mChannelId = ((ContentCard) card).channelId;
                                }
                            }

                        }
                    }
                }
        );
    }

    private void getCardPosInList() {
        mGetSpecificDocPosInListUseCase.execute(
                CardRequest.create(mCard, mSourceType, mChannelId),
                new DefaultDisposableObserver<CardResponse>() {
                    @Override
                    public void onNext(CardResponse cardResponse) {
                        if (cardResponse != null) {
                            // Stores the card's position in its list, replacing the restored
                            // index.
                            mIndex = cardResponse.mPos;
                        }
                    }
                }
        );
    }

    // 从数据库获取当前新闻信息，显示在界面
    private void loadNewsContentFromDB() {
        // Video cards never read content from the local database.
        if (mCard instanceof VideoCard) {
            return;
        }
        // Only cards that are not already integral are looked up in the database.
        if (!mCard.isIntegral()) {
            NewsContent newsContent = HipuDBUtil.readOneNewsContent(mCard.id);
            if (newsContent != null) {
                News news = newsContent.toNews();
                // A cached copy is used only if it was saved less than 300000 ms (5 minutes) ago;
                // for example, a copy saved 240000 ms ago is used, and one saved 360000 ms ago is
                // ignored, leaving the current card unchanged.
                if (news != null && (System.currentTimeMillis() - newsContent.saveTime > 300000 ? false : true)) { // 缓存5分钟内有效，则无需再重新获取
                    news.mOfflineContent = newsContent.isOfflineDownload;
                    checkIfZhihu(news);
                    // With a nonzero source type, the cached news is merged with the current
                    // card's metadata. With type 0, it replaces the card outright.
                    if (mSourceType != 0) {
                        setCard(updateCardMetadata(news, mCard, mSourceType));
                    } else {
                        setCard(news);
                    }
                }
            }
        }
    }

    @Deprecated
    private void fetchNewsWhenCacheExceedFiveMinutes(final News news, long saveTime) {
        // Refetches only when the cache is older than 300000 ms. A not-found result deletes the
        // stored document.
        if ((System.currentTimeMillis() - saveTime > 300000)) { // 缓存5分钟内有效，则无需再重新获取
            GetNewsContentApi getNewsContentApi = new GetNewsContentApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    // The finished task is removed from the task list before its result is read.
                    removeTaskFromList(task);
                    BaseAPITask apiTask = (BaseAPITask) task;
                    if (apiTask.getAPIResult().getErrorCode() == GetNewsContentApi.ERROR_CODE_CONTENT_NOT_FOUND) {
                        HipuDBUtil.deleteOneDocFromDb(news.id);
                    }
                }
            });
            getNewsContentApi.docId(news.id);
            //mark isFromPush
            if (isFromPush()) {
                // Push arrivals request the default options.
                getNewsContentApi.defaultOptions();
            }

            getNewsContentApi.bottomChannels(true).relatedWeMedia(true).relatedNavigations(true).verticalCard(true);
            addTaskToList(getNewsContentApi);
            getNewsContentApi.dispatch();
        }
    }
}
