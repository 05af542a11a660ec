package com.wellatro.news.ui.newsmain;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.push.notification.NotificationReport;
import com.wellatro.news.push.notification.recommend.RecommendDataManager;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchRecommendDocUseCase;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener,
        SplashEnable, FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener,
        NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {
    private static long lastOpenAppTime;

    private NewsActivity activity;
    private View buttonFavoriteContainer;

    public ContentContainer mContentView;

    private long mAlbumId;
    private long mTrackId;
    private int mTrackOrder;
    private boolean mAlbumIsPaid;
    private long mLocalXiMaFMSubscribeCount;
    private String mPaidFMColumnID;
    private int mPaidFMColumnPos;

    public String mKeyword;

    public String mChannelId;
    private String mPushTitle;
    private PushMeta mPushMeta;

    private boolean mbUseTestData;

    private boolean isFromPushNews;

    private String pushId;
    private String mPushFromId;

    private boolean mbUseInternalTestServer;

    private boolean mbHasClickedComment;

    private FavouriteImplementation mFavouriteImplementation;

    private int mHalfExpanded;

    private boolean mHasUpdateGallery;

    private boolean mbScrollToComment;

    private boolean mIsFromHot;
    private int titleSn;
    private String mTransInfo;
    private String mContextMenuFavoritePosStr;
    private boolean mbIsCardFromDataSource;
    private boolean mIsCardMetaFromListView;
    public boolean mIsPushVideo;
    public MediaReportElement mediaReportElement;
    private volatile boolean mShowCommentPopWindow = false;
    public Card.PageType mPageType = Card.PageType.News;

    private String impid;


    private boolean mbActStopped;

    private String mBackSrcDocId;
    private String mBackActionSrc = "contentView";
    private String mVideoActionSrc = "videoPlayer";

    private int mPopWriteCommentWindow = -1;
    private int mIndex;

    private int mCommentCountForTopic = -1;
    private boolean isGeneralAction = false;

    private void parseDataFromIntent(Intent intent) {
        mCard = new Card();
        // mCard is already an empty Card when a null intent finishes the activity, so later reads
        // of mCard do not hit null.
        if (intent == null) {
            finish();
            return;
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            parseBrowserOpenedNews(intent);
        } else {
            mIsFromHot = intent.getBooleanExtra("fromhot", false);
            mHalfExpanded = intent.getIntExtra("halfExpandedRatio", 0);
            mDocId = intent.getStringExtra("docid");
            mCommentCountForTopic = intent.getIntExtra("comment_count", -1);
            titleSn = intent.getIntExtra("title_sn", 0);
            mbUseTestData = intent.getBooleanExtra("test", false);
            mbUseInternalTestServer = intent.getBooleanExtra("testOpenDocWithInternalServer", false);
            mPaidFMColumnID = intent.getStringExtra("paid_fm_column_id");
            if (!TextUtils.isEmpty(mPaidFMColumnID)) {
                mPaidFMColumnPos = intent.getIntExtra("paid_fm_column_pos", 0);
            }

            mSourceType = intent.getIntExtra("source_type", 0);
            presetId = intent.getStringExtra("deeplink_preset_id");
            if (intent.getExtras() != null) {
                mAlbumId = intent.getExtras().getLong("xima_album_id", 0L);
                mAlbumIsPaid = intent.getExtras().getBoolean("xima_album_ispaid");
                mLocalXiMaFMSubscribeCount = intent.getExtras().getLong("xima_local_subscribe_count");
                mTrackId = intent.getExtras().getLong("xima_track_id");
                mTrackOrder = intent.getExtras().getInt("xima_track_order", 0);
                mediaReportElement = (MediaReportElement) intent.getExtras().getSerializable("media_report_element");
                if (mAlbumId != 0) {
                    mCard.id = intent.getStringExtra("docid");
                    mCard.cType = intent.getStringExtra("ctype");

                    if (mediaReportElement != null) {
                        mediaReportElement.page(43);
                    }
                }
            }

            mPushTitle = intent.getStringExtra("title");
            mPushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
            if (mPushMeta != null) {
                pushId = mPushMeta.pid;
                mVideoActionSrc = "fromPush";
            }
            mShowCommentPopWindow = getIntent().getBooleanExtra("pop_write_comment_window_show", false);
            if (mShowCommentPopWindow) {
                popCommentWindow();
            }
            isFromPushNews = intent.getBooleanExtra("is_from_push_news", false);
            setPushMetaInVideoLiveCard(mCard);
            mbScrollToComment = intent.getBooleanExtra("scroll_to_comment", false);
            // This overwrites the value read from "pop_write_comment_window_show". That flag only
            // decides whether popCommentWindow runs; from here on the field follows
            // "scroll_to_comment".
            mShowCommentPopWindow = mbScrollToComment;

            mPushFromId = intent.getStringExtra("from_id");
            if (TextUtils.isEmpty(mPushFromId)) {
                mPushFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            }


            // When an album id is present, the serialized "newsData" card is ignored and the card
            // keeps only the docid and ctype read above. That card is non-null, so the branch
            // below marks it as list-view metadata.
            if (mAlbumId == 0) {
                mCard = (Card) intent.getSerializableExtra("newsData");
                if (mCard != null) {
                    isGeneralAction = mCard.isGeneralAction;
                }
            }
            processAudioInfoFromCardInIntent(mCard);

            // No card was passed, so a minimal one is built from the individual extras and marked
            // as coming from the data source.
            if (mCard == null) {
                mCard = new Card();
                mCard.id = intent.getStringExtra("docid");
                mCard.title_sn = intent.getIntExtra("title_sn", 0);
                mCard.impId = intent.getStringExtra("impid");
                mCard.log_meta = intent.getStringExtra("logmeta");
                mCard.showGifEmotion = intent.getBooleanExtra("showGifEmotion", false);
                mbIsCardFromDataSource = true;
            } else {
                mIsCardMetaFromListView = true;
            }

            mChannelId = intent.getStringExtra("channelid");
            mKeyword = intent.getStringExtra("keywords");
            mPaidFMColumnID = intent.getStringExtra("paid_fm_column_id");
            if (!TextUtils.isEmpty(mPaidFMColumnID)) {
                mPaidFMColumnPos = intent.getIntExtra("paid_fm_column_pos", 0);
            }
            mContextMenuFavoritePosStr = intent.getStringExtra("cmf_jump_info");
            if (mSourceType == 10) {
                mCard.favoriteId = intent.getStringExtra("favorite_id");
            }

            mIndex = intent.getIntExtra("index", -1);

            // An empty actionSrc falls back to "contentView". processData later forces "fromPush"
            // for push source types.
            mBackActionSrc = intent.getStringExtra("actionSrc");
            if (TextUtils.isEmpty(mBackActionSrc)) {
                mBackActionSrc = "contentView";
            }

            getCommentDetailHelper().setActionSrc(getActionSrc());

            mBackSrcDocId = intent.getStringExtra("srcDocid");
            String videoActionSrc = intent.getStringExtra("newsPlayerSrc");
            if (!TextUtils.isEmpty(videoActionSrc)) {
                mVideoActionSrc = videoActionSrc;
            }
            mTransInfo = intent.getStringExtra("trans_info");
            // An empty trans_info falls back to the card's value. It is then written back so the
            // field and the card always match.
            if (TextUtils.isEmpty(mTransInfo)) {
                mTransInfo = mCard.transInfo;
            }
            String fromId = intent.getStringExtra("channel_from_id");
            if (!TextUtils.isEmpty(fromId)) {
                mCard.channelFromId = fromId;
            }
            mCard.transInfo = mTransInfo;
            if (mSourceType == 10001) {
                isMyProfile = intent.getBooleanExtra("is_my_profile", true);
            }
            // For notification-recommend opens, the docid is registered as invalid with
            // RecommendDataManager before the click events are reported.
            if (intent.getBooleanExtra("from_notification_recommend", false)) {
                String docId = intent.getStringExtra("docid");
                RecommendDataManager.getInstance().addInvalidData(docId);
                LogUtils.d(TAG, "reportNotificationRecommendEvent:hot_word");
                NotificationReport.reportNotificationRecommendEvent("hot_word");
                ReportProxy.logEvent(ContextUtil.getApplicationContext(),
                        "noti_recommend_click");
            }
            impid = intent.getStringExtra("impid");
        }
        // The extra bundle is parsed for both browser-opened and regular intents.
        parseExtraBundle(intent.getBundleExtra("extra_info"));
    }


    private void parseExtraBundle(Bundle exBundle) {
        if (exBundle != null) {
            // When the bundle exists it replaces the comment count taken from the intent. The
            // write-comment flag then defaults to 0 instead of the field's initial -1, which
            // survives only when no bundle is passed.
            mCommentCountForTopic = exBundle.getInt("comment_count", -1);
            mPopWriteCommentWindow = exBundle.getInt("pop_write_comment_window", 0);
        }
    }


    private void parseDataFromSavedInstance(Bundle savedInstance) {
        onRestoreInstanceState(savedInstance);
    }

    private void processData() {
        // These source types are treated as push opens: they mark the page as a push video and set
        // the back action source to "fromPush".
        if (mSourceType == 11 || mSourceType == 17 || mSourceType == 26 || mSourceType == 16
                || mSourceType == 30 || mSourceType == 35 || mSourceType == 38) {
            mIsPushVideo = true;
            mBackActionSrc = "fromPush";

            parsePushOpenedNews();
        } else {
            parseNormalOpenedNews();
        }

        Log.d(TAG, "docid=" + mCard.id);
        mHasUpdateGallery = false;


        // The last-read docid is recorded before news data is initialized, for every source type.
        GlobalDataCache.getInstance().mLastReadDocId = mCard.id;


        // Only 11, 30 and 38 skip initNewsData. The other push types (16, 17, 26, 35) still load
        // news data here.
        if (mSourceType != 11 && mSourceType != 38
                && mSourceType != 30) {
            initNewsData();
        }


        addVerticalScrollListener();

        initLoadingReceiver();

        checkLastPushAndRemove();

        handleArticleRec();
        checkUserHasFinishedTask();
    }

    private void parsePushOpenedNews() {
        GlobalDataCache.getInstance().setOpenByPush(mCard.id);

        GlobalDataCache.getInstance().setLastReadPushedDocId(mCard.id);
        GlobalDataCache.getInstance().setReadPushDocBeforeNextAutoRefresh(true);

        // Type 17 opens the original link and reports 3018. Types 11, 30 and 38 go through
        // handlePushNews, where 38 submits no report. The remaining push types (16, 26, 35) are
        // handled as topics and report 3124.
        if (mSourceType == 17) {
            handlePushOriginalLink();
            new Report.Builder(3018)
                    .submit();

            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openByPush");
        } else if (mSourceType != 11 && mSourceType != 30 && mSourceType != 38) {
            handlePushTopic();

            new Report.Builder(3124)
                    .submit();

            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openByPushTopic");
        } else {
            handlePushNews();

            if (mSourceType != 38) {
                new Report.Builder(3018)
                        .submit();

                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openByPush");
            }
        }

        // The "g181" group is applied only when both the group id and the from-id are null. It is
        // written to the shared module and to this activity so the two agree.
        if (CommonBusinessModule.getInstance().currentGroupId == null //
                && CommonBusinessModule.getInstance().currentGroupFromId == null) {
            CommonBusinessModule.getInstance().currentGroupId = "g181";
            CommonBusinessModule.getInstance().currentGroupFromId = "g181";
            currentGroupFromId = "g181";
            currentGroupId = "g181";
        }
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.RECV_PUSH);
        // lastOpenAppTime is static, so the value is shared across all instances of this activity
        // and is set only on push opens.
        lastOpenAppTime = System.currentTimeMillis();
    }

    private void parseNormalOpenedNews() {
        if (mSourceType == 20) {
            setCard(readNewsFromWidgetContentProvider(mCard.id));
        } else if ((mbHasClickedComment = mbScrollToComment) && mContentView != null) {
            mContentView.disableWebviewScrollby();
        }
    }

    private void ugcCardOperationState() {
        // Cards under review show the favourite button only after they pass review. Other cards
        // leave it as is.
        if (mCard instanceof IReviewState) {
            IReviewState state = (IReviewState) mCard;
            buttonFavoriteContainer.setVisibility(state.isPassReview() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Records that the activity is stopped. onRestart clears the flag before calling super.
        mbActStopped = true;
        super.onStop();
    }

    @Override
    public void onRestart() {
        mbActStopped = false;
        super.onRestart();
    }

    public void showShareTextLimitDialog() {
        new SimpleDialog.SimpleDialogBuilder()
                .setMessage(NewsActivity.this.getString(2131887908))
                .setLeftBtnStr(null)
                .setRightBtnStr(NewsActivity.this.getString(2131887339))
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).createDialog(NewsActivity.this).show();
    }

    @Override
    public void onActionModeStarted(android.view.ActionMode mode) {
        // On this manufacturer the selection menu is passed through unchanged.
        if ("LeMobile".equals(Build.MANUFACTURER)) {
            super.onActionModeStarted(mode);
            return;
        }
        // The favourite item is inserted before the share item is handled, and super runs last so
        // it sees the edited menu.
        addFavouriteMenuItem(mode);
        addShareSelectedTextItem(mode);
        super.onActionModeStarted(mode);
    }


    private void addFavouriteMenuItem(final android.view.ActionMode mode) {
        // Only News and Joke pages get the favourite entry.
        if (mPageType != Card.PageType.News && mPageType != Card.PageType.Joke) {
            return;
        }
        Menu menu = mode.getMenu();

        List<MenuItem> wellatroItemList = new ArrayList<>();
        // Items whose intent component class name contains "com.ss.android.article" are dropped.
        // Items with a component but a null class name are dropped too. Items without an intent or
        // component are kept.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Intent intent = item.getIntent();
            if (intent != null && intent.getComponent() != null) {
                String componentName = intent.getComponent().getClassName();
                if (componentName != null && !componentName.contains("com.ss.android.article")) {
                    wellatroItemList.add(item);
                }
            } else {
                wellatroItemList.add(item);
            }
        }

        menu.clear();
        int size = wellatroItemList.size();
        // With exactly one kept item, it goes at order 0 and "收藏" at order 1. With no kept items
        // the menu stays empty and no favourite item is added.
        if (size == 1) {
            menu.add(wellatroItemList.get(0).getGroupId(), wellatroItemList.get(0).getItemId(), 0, wellatroItemList.get(0).getTitle());
            menu.add(0, 0, 1, "收藏").setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(android.view.MenuItem arg0) {
                    mFavouriteImplementation = new FavouriteImplementation(NewsActivity.this, NewsActivity.this);
                    mContentView.contextMenuFavourite();
                    mode.finish();
                    return true;
                }
            });
        } else if (size != 0) {
            // With two or more kept items, the first two keep orders 0 and 1, "收藏" takes order 2
            // and the rest shift up by one. For example, kept A, B, C, D become A0, B1, 收藏2, C3,
            // D4, so the loop runs size + 1 = 5 times.
            for (int i = 0; i < size + 1; i++) {
                if (i <= 1) {
                    menu.add(wellatroItemList.get(i).getGroupId(), wellatroItemList.get(i).getItemId(), i, wellatroItemList.get(i).getTitle())
                            .setIntent(wellatroItemList.get(i).getIntent());
                } else if (i == 2) {
                    menu.add(0, 0, 2, "收藏").setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(android.view.MenuItem arg0) {
                            mFavouriteImplementation = new FavouriteImplementation(NewsActivity.this, NewsActivity.this);
                            mContentView.contextMenuFavourite();
                            mode.finish();
                            return true;
                        }
                    });
                } else {
                    menu.add(wellatroItemList.get(i - 1).getGroupId(), wellatroItemList.get(i - 1).getItemId(), i, wellatroItemList.get(i - 1).getTitle())
                            .setIntent(wellatroItemList.get(i - 1).getIntent());
                }
            }
        }

        // Index 0 is never checked. Returning false from the listener lets the item's normal
        // handling still run after the event is logged.
        for (int i = menu.size() - 1; i > 0; i--) {

            CharSequence title = menu.getItem(i).getTitle();

            if (!TextUtils.isEmpty(title)) {

                String sTitle = title.toString();
                if (sTitle.contains("一点发现") || sTitle.contains("一点惊喜")) {
                    menu.getItem(i).setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(android.view.MenuItem item) {
                            //统计点击一点发现
                            ReportProxy.logEvent(null, "wellatroSurprise", "internal");
                            return false;
                        }
                    });
                }
            }

        }

    }

    private void addShareSelectedTextItem(android.view.ActionMode mode) {
        if (!QrUtils.canEncode()) {
            return;
        }
        if (mCard instanceof News) {
            int newsType = ((News) mCard).displayType;
            // Display types 4 and 5 get no share-selected-text item.
            if (newsType == 4
                    || newsType == 5) {
                return;
            }
        }
        Menu menu = mode.getMenu();
        // Cards that disable sharing lose every item whose title matches the share string resource
        // or, case-insensitively, "share". Nothing is added in that case.
        if (mCard.disableShare()) {
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                if (item.getTitle().equals(getString(2131887883)) || "share".equals(item.getTitle().toString().toLowerCase())) {
                    int order = item.getOrder();
                    menu.removeItem(item.getItemId());
                }
            }
            return;
        }
        // On News and Joke pages the first share item found is replaced in place at the same
        // order. If none is found, the selected-text share item is added at order 0.
        if (mPageType == Card.PageType.News || mPageType == Card.PageType.Joke) {
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                if (item.getTitle().equals(getString(2131887883)) || "share".equals(item.getTitle().toString().toLowerCase())) {
                    int order = item.getOrder();
                    menu.removeItem(item.getItemId());
                    menu.add(0, 0, order, getString(2131887907))
                            .setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(android.view.MenuItem item) {
                                    if (mContentView != null && mCard != null) {
                                        mContentView.getSelectedText(mCard, new ShareHandler(NewsActivity.this));
                                    }
                                    return true;
                                }
                            });
                    return;
                }
            }
            menu.add(0, 0, 0, getString(2131887907)).setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(android.view.MenuItem item) {
                    if (mContentView != null && mCard != null) {
                        mContentView.getSelectedText(mCard, new ShareHandler(NewsActivity.this));
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateLayoutForGallery();
        updateIcons();
    }

    private FetchRecommendDocUseCase mFetchRecommendDocUseCase;

    private void handleArticleRec() {
        // Only source type 2 with a jingpin card fetches recommendations. The use case is created
        // once and reused, works on the io scheduler and delivers on the main thread. The observer
        // adds no handling of its own.
        if (mCard != null && mSourceType == 2 && mCard.isJingpin()) {
            if (mFetchRecommendDocUseCase == null) {
                mFetchRecommendDocUseCase = new FetchRecommendDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
            }
            mFetchRecommendDocUseCase.execute(FetchRecommendDocUseCase.Request.create(mCard), new DefaultDisposableObserver<FetchRecommendDocUseCase.Response>() {
            });
        }
    }
}
