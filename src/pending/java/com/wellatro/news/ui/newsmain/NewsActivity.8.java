package com.wellatro.news.ui.newsmain;
import android.text.TextUtils;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.PrefetchAPI;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.api.prefetchcontent.ContentPrefetcher;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.experiment.ContentPreloadExperiment;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarInsight;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Objects;
import org.json.JSONObject;

/**
 * The main news content view.
 */
@Route(path = "/m/article")
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener, SplashEnable, FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View, IPageTimeEventExtraParams,
        IXmPlayerStatusListener, IAppEntry, IADCustomBiz {
    public Card.PageType mPageType = Card.PageType.News;
    public ContentContainer mContentView;
    public MediaReportElement mediaReportElement;
    public String mKeyword;
    public String mChannelId;
    public ContentViewToolBarPresenter mToolBarPresenter;
    private boolean isGeneralAction = false;
    private String mBackActionSrc = "contentView";
    private PushMeta mPushMeta;
    private String mTransInfo;
    private String mPaidFMColumnID;
    private long mAlbumId;
    private boolean mAlbumIsPaid;
    private long mTrackId;
    private int mTrackOrder;
    private StayReportElement commentStayElement;
    private final CompositeDisposable mPrefetchContentApiDisposable = new CompositeDisposable();
    private GetNewsContentApi mPrefetchAPI;
    private NewsActivity activity;
    private BottomSheetBehavior behavior;
    private boolean mbUseInternalTestServer;
    private boolean ximaNeedUpdateContent = false;

    public void fetchDocContent() {
        // mCard is dereferenced here and throughout, so it must be non-null when this is called.
        resetFetchCount(mCard.id);
        // A paid FM column id closes the page after the prompt, without any request.
        if (!TextUtils.isEmpty(mPaidFMColumnID)) {
            CustomizedToastUtil.showPrompt("音频已经下线, 可使用旧版本收听", false);
            finish();
            return;
        }

        // A non-zero album id routes the page to the Ximalaya flow, which always returns. The
        // update branch casts mCard, so mCard must be a XimaAudioCard whenever
        // ximaNeedUpdateContent is set.
        if (mAlbumId != 0) {
            if (ximaNeedUpdateContent) {
                afterGetXimalayaTrackList((XimaAudioCard) mCard);
                return;
            } else {
                ximaAuthorizeCheck(this);
                hookForXima(mAlbumId, mAlbumIsPaid, mTrackId, mTrackOrder, mDocId, mCard != null ? mCard.cType : "", mediaReportElement);
                return;
            }
        } else if (ExperimentManager.getInstance().getExperiment(ContentPreloadExperiment.class).allowUsingPreloadedContent() && mCard.allowPrefetch()) {
            mPrefetchAPI = ContentPrefetcher.getInstance().getFetchNewsContentApi(mCard.id);
            if (mPrefetchAPI != null) {
                // The consumer runs once the prefetch request settles. Content is reused only if
                // that request succeeded and its result list holds a card with this card's id. Any
                // other outcome drops the id from the prefetcher and reloads through
                // onRefresh(null).
                Disposable disposable = mPrefetchAPI.addConsumer(new Consumer<PrefetchAPI>() {
                    @Override
                    public void accept(PrefetchAPI api) {
                        GetNewsContentApi contentApi = (GetNewsContentApi) api;
                        boolean reuse = false;
                        if (contentApi != null && contentApi.getAPIResult() != null && contentApi.getAPIResult().isSuccessful()) {
                            List<Card> cachedCards = contentApi.getResultList();
                            if (cachedCards != null && !cachedCards.isEmpty()) {
                                for (Card card : cachedCards) {
                                    if (TextUtils.equals(mCard.id, card.id)) {
                                        reuse = true;
                                        break;
                                    }
                                }
                            }

                            // 当预加载成功，但反悔的结果中没有对应的正文时，也要从预加载列表中remove
                            if (!reuse) {
                                // The second argument is true here, where the request succeeded
                                // but lacked this doc. It is false in the failure branch below.
                                ContentPrefetcher.getInstance().removeDocIdFromPrefetchApi(mCard.id, true);
                            }
                        } else {
                            // Prefetch Fail.
                            ContentPrefetcher.getInstance().removeDocIdFromPrefetchApi(mCard.id, false);
                        }
                        if (reuse) {
                            handleFetchContentResult(contentApi);
                        } else {
                            onRefresh(null);
                        }
                    }
                });
                // With a null disposable, or no prefetch API at all, control falls through to a
                // fresh request. Returning here keeps the page from issuing a second request
                // alongside the pending prefetch.
                if (disposable != null) {
                    mPrefetchContentApiDisposable.add(disposable);
                    return;
                }
            }
        }

        // Direct fetch. The response is delivered to mApiListener.
        GetNewsContentApi api = new GetNewsContentApi(mApiListener);
        if (mbUseInternalTestServer) {
            api.useTestApiServer();
        }
        api.docId(mCard.id);
        api.fromId(getContentRequestFromId());
        if (com.wellatro.thor.util.TextUtils.equals(mCard.channelFromId, "e2959951")
                || com.wellatro.thor.util.TextUtils.equals(mCard.channelId, "74813563109")) {
            api.isInsight(1);
        }
        if (isFromPush()) {
            api.defaultOptions();
        }
        if (mPushMeta != null) {
            api.epidemic(mPushMeta.silentUser);
            api.source("push");
        }
        // Source type 34 is treated as a deeplink here, in getContentRequestFromId and in the stay
        // report.
        if (mSourceType == 34) {
            api.source("deeplink");
        }
        if (mSourceType == 10 || mSourceType == 10001) {
            api.setFilterForOldContent();
        }
        // Requested sections depend on the card. Audio also asks for recommended audio. Display
        // type 20, live and video pages skip related docs and navigations. Related docs are
        // requested only for picture galleries. Non-content cards ask for bottom channels only.
        if (mCard instanceof ContentCard) {
            ContentCard card = (ContentCard) mCard;
            if (mCard instanceof AudioCard) {
                api.bottomChannels(true).relatedWeMedia(true).recommendAudio(true);
            } else if (card.displayType == 20
                    || mCard instanceof VideoLiveCard
                    || mPageType == Card.PageType.Video) {
                api.bottomChannels(true).relatedWeMedia(true);
            } else {
                api.bottomChannels(true).relatedDocs(mCard instanceof PictureGalleryCard).relatedWeMedia(true)
                        .relatedNavigations(true).verticalCard(true);
            }
        } else {
            api.bottomChannels(true);
        }
        // The request is registered before dispatch.
        addTaskToList(api);
        api.dispatch();
    }

    public void fetchDocInsightSubscribe() {
        if (mCard == null) {
            return;
        }
        if (mCard.insightThemeBean == null || TextUtils.isEmpty(mCard.insightThemeBean.getThemeId())) {
            return;
        }
        // The read is recorded before the subscription check, whatever its result.
        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().insightDocRead();
        final InsightThemeBean myBean = mCard.insightThemeBean;
        InsightChannelManager.INSTANCE.checkSubscribe(Objects.requireNonNull(myBean.getThemeId()))
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result == null) {
                            return;
                        }
                        // A result of -1 means the theme id key is absent or not a number, and
                        // nothing is updated.
                        int pushStatus = result.optInt(myBean.getThemeId(), -1);
                        if (pushStatus != -1) {
                            // The bean captured before the request is put back if the card's bean
                            // was cleared while the request was pending.
                            if (mCard.insightThemeBean == null) {
                                mCard.insightThemeBean = myBean;
                            }
                            mCard.insightThemeBean.setSubscribed(pushStatus);
                            // Live video cards show subscription state in the native content view.
                            // Other cards update the toolbar and push the state to the web page
                            // once it has loaded.
                            if (!(mCard instanceof VideoLiveCard)) {
                                mToolBarPresenter.updateToolBar(12);
                                mToolBarPresenter.bindData(new ContentViewToolBarInsight(), mCard);
                                if (mContentView != null && mContentView.getWebView() != null) {
                                    mContentView.getWebView().runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_SetSubscribeState(" + pushStatus + ");void(0);");
                                }
                            } else {
                                if (mContentView != null && mContentView.getNewsContentView() != null) {
                                    mContentView.getNewsContentView().updateSubscribeCard(mCard);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void initStayElement() {
        if (mAlbumId != 0) {
            initXimaStayElement();
        } else {
            initCommonStayElement();
        }
        // The comment stay element (page 44) is set up on both paths.
        initCommentStayElement();
    }

    private void initXimaStayElement() {
        stayElement = initStayElementWithPage(stayElement, 43);
    }

    private void initCommonStayElement() {
        int pageName;
        if (mCard instanceof News && ((News) mCard).isTopic()) {
            pageName = 22;
        } else {
            pageName = 8;
        }

        stayElement = initStayElementWithPage(stayElement, pageName);
    }

    private void initCommentStayElement() {
        commentStayElement = initStayElementWithPage(commentStayElement, 44);
    }

    private StayReportElement initStayElementWithPage(StayReportElement stayReportElement, int pageName) {
        String docId = null;
        String pageId = null;
        String impId = null;
        String cType = null;
        String fromId = null;
        String doubleTitle = null;
        if (mCard != null) {
            docId = mCard.id;
            pageId = mCard.pageId;
            impId = mCard.impId;
            cType = mCard.cType;
            fromId = mCard.channelFromId;
            doubleTitle = String.valueOf(mCard.title_sn);
        }

        // A non-empty mDocId takes precedence over the card id.
        if (!TextUtils.isEmpty(mDocId)) {
            docId = mDocId;
        }

        // Source priority is push (7), then deeplink (14), then getStayActionSrc. Album (13) is
        // used only if the result is still 0.
        int actionSrc = 0;
        if (mPushMeta != null) {
            actionSrc = 7;
        } else if (mSourceType == 34) {
            actionSrc = 14;
        }

        actionSrc = getStayActionSrc(actionSrc);

        if (actionSrc == 0) {
            if (mCard != null && TextUtils.equals(mCard.cType, "album")) {
                actionSrc = 13;
            }
        }
        String isGeneral = "";
        if (isGeneralAction) {
            isGeneral = "yes";
        }
        // An existing element is updated in place and returned. Only a null one is rebuilt through
        // the builder.
        if (stayReportElement != null) {
            stayReportElement.setPage(pageName)
                    .setGeneralAction(isGeneral)
                    .setPageId(pageId)
                    .setId(docId)
                    .setGroupId(CommonBusinessModule.getInstance().currentGroupId)
                    .setGroupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .setImpId(impId)
                    .setcType(cType)
                    .setFromId(fromId)
                    .setPushMeta(mPushMeta)
                    .setDoubleTitle(doubleTitle)
                    .setActionSrc(actionSrc)
                    .setTransinfo(mTransInfo);
            return stayReportElement;
        }
        stayReportElement = StayReportElement.newBuilder(pageName)
                .pageId(pageId)
                .generalAction(isGeneral)
                .impId(impId)
                .cType(cType)
                .fromId(fromId)
                .pushMeta(mPushMeta).actionSrc(actionSrc).doubleTitle(doubleTitle)
                .build()
                .setId(docId)
                .setTransinfo(mTransInfo);
        return stayReportElement;
    }

    private int getStayActionSrc(int src) {
        // Only an unset source is derived here. HotListView gives 15, channel "-999" gives 3, and
        // any other channel gives 4. Related news with no channel gives 5, 13 or 6 by cType, or
        // stays 0 when mCard is null. A keyword without a channel gives 8, and display type 222
        // gives 16.
        if (src == 0) {
            if (!TextUtils.isEmpty(mChannelId) || TextUtils.equals("HotListView", mBackActionSrc)) {
                if (TextUtils.equals("HotListView", mBackActionSrc)) {
                    src = 15;
                } else {
                    if (!TextUtils.isEmpty(mChannelId) && TextUtils.equals(mChannelId, "-999")) {
                        src = 3;
                    } else {
                        src = 4;
                    }
                }
            } else if (TextUtils.isEmpty(mChannelId) && TextUtils.equals("relatedNews", mBackActionSrc)) {
                if (mCard != null) {
                    String type = mCard.cType;
                    if (TextUtils.equals(type, "video_live")) {
                        src = 5;
                    } else if (TextUtils.equals(type, "album")) {
                        src = 13;
                    } else {
                        src = 6;
                    }
                }
            } else if (TextUtils.isEmpty(mChannelId) && !TextUtils.isEmpty(mKeyword)) {
                src = 8;
            } else if (mCard != null && mCard.displayType == 222) {
                src = 16;
            }
        }

        // These back sources override whatever src was passed in, including the push (7) and
        // deeplink (14) values set by the caller.
        if (TextUtils.equals("insightListView", mBackActionSrc)) {
            src = 25;
        } else if (TextUtils.equals("themeListView", mBackActionSrc)) {
            src = 24;
        } else if (TextUtils.equals("topNewsListView", mBackActionSrc)) {
            src = 3;
        }
        return src;
    }

    private static boolean needFetchContent(Card card) {
        // Runs before any check, so topic and sticky cached content is cleared even when this
        // returns false.
        NewsActivity.clearTopicCache(card);

        //fetch detailed content for picture without images
        if (card.cTypeIs("picture_gallery")) {
            if (card instanceof ContentCard) {
                ContentCard contentItem = (ContentCard) card;
                // A gallery with empty fullJsonContent is fetched even when isIntegral() is true.
                if (TextUtils.isEmpty(contentItem.fullJsonContent)) {
                    // if fullJsonContent is empty, the content is still fetched to get more images.
                    return true;
                }
            }
        }
        return !card.isIntegral();
    }

    private String getContentRequestFromId() {
        // This set of push source types differs from isFromPush(): 14 and 35 appear only here, and
        // 17, 30 and 38 only there. The default may return a null or empty channel id.
        switch (mSourceType) {
            case 7:
                return "related";
            case 11:
            case 14:
            case 16:
            case 35:
            case 26:
                return "push";
            case 34:
                return "deeplink";
            default:
                return mChannelId;
        }
    }

    private static void clearTopicCache(Card card) {
        // Topic and sticky cards drop their cached content so it is fetched again.
        if (!(card instanceof News)) {
            return;
        }
        News newsCard = (News) card;
        if (newsCard.isTopic() || newsCard.isSticky()) {
            newsCard.fullJsonContent = null;
            // The stored copy is removed along with the in-memory content, so neither can be
            // reused.
            HipuDBUtil.deleteOneDocFromDb(newsCard.id);
        }
    }

    public boolean isFromPush() {
        return mSourceType == 11
                || mSourceType == 17
                || mSourceType == 26
                || mSourceType == 16
                || mSourceType == 30
                || mSourceType == 38;
    }

    public void onBackClicked(View v) {
        // In dialog style, the first back tap only hides a visible sheet. Leaving the page, and
        // the close report, come on a later tap.
        if (supportDialogStyle() && behavior != null && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        onBack("ui_back");
        reportClosePageForSilentTest("back_upper_left");
    }

    public String getDocId() {
        // This returns the card id, not mDocId, which the stay report prefers when it is set.
        return mCard.id;
    }
}
