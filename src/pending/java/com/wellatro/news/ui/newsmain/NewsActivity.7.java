package com.wellatro.news.ui.newsmain;

import android.animation.Animator;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.api.push.GetPushMoreInfoApi;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.PabtBubbleExperiment;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.ContentViewToolbarInitManager;
import com.wellatro.news.ui.content.ObservableWebView;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.report.Report;

@Route(path = "/m/article")
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener,
        SplashEnable, FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {
    private boolean mbScrollToComment;
    public Card.PageType mPageType = Card.PageType.News;

    private int mMaxReadHeight;
    private final CoinHelper coinHelper = new CoinHelper();
    private final TacitTaskUpdateHelper tacitUpdateHelper = new TacitTaskUpdateHelper(this);

    public boolean isFirstUpdateIcon = true;
    private PushMoreInfoBean pushMoreInfoBean;
    private String pushId;

    private int mMaxReadHeightBeforeClickComment = -1;

    private String mApp_status = "";
    private NewsActivity activity;

    public String mChannelId;

    public ContentContainer mContentView;
    private LikePopularBubble mLikePopularBubble;
    private boolean hasPlayCloseAnimation;

    private LottieAnimationView closeAnimationView;
    private boolean insightShow;
    private boolean contentNotFillScreen;
    private PushMeta mPushMeta;
    private ThumbsUpWithScaleAnimationView mUpButton;
    private TextWithLeftLottieImageView favoriteButton;
    private View buttonUpContainer;
    private View buttonFavoriteContainer;
    private View buttonForwardContainer;
    private View buttonShareFriendsContainer;
    private View buttonShareWeixinContainer;
    private NewsBottomShareIcon mBtnShare;
    public Card favCard;
    private int mIndex;
    private int mTotalContentHeight;
    private long currentTime;
    private View rootView;

    /**
     * Scroll tracking is only attached to non-video news pages or picture galleries that have a
     * web view; every other page returns here with no listeners.
     */
    private void addVerticalScrollListener() {
        if (isVideoCard() ||
                (mPageType != Card.PageType.News && !(mCard instanceof PictureGalleryCard)) || mContentView.getNewsContentView() == null ||
                mContentView.getNewsContentView().getWebView() == null) {
            return;
        }

        mContentView.getNewsContentView().setOnWebViewTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each new touch resets the height saved before a comment click. Returning false
                // lets the web view still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mMaxReadHeightBeforeClickComment = -1;
                }
                return false;
            }
        });

        mContentView.getNewsContentView().getWebView()
                .setOnWebviewVerticalScrollListener(new ObservableWebView.OnWebviewVerticalScrollListener() {
                    @Override
                    public void onWebviewVerticalScroll(int scrollY, int height, int contentHeight) {
                        // NOTE: just in case some
                        // strange behavior
                        if (contentHeight > 0) {
                            long nowTime = System.currentTimeMillis();
                            // This limits the event bus post to once per second. currentTime
                            // starts at 0, so the first scroll always posts.
                            if (nowTime - currentTime > 1000) {
                                currentTime = nowTime;
                                RedEnvelopeManager.getInstance().postEventBus(NewsActivity.this);
                            }
                            mTotalContentHeight = contentHeight;
                            int currentHeight = scrollY + height;
                            Log.i(TAG + "orign", "offset=" + scrollY + "current read height:"
                                        + currentHeight + "   total height:" + contentHeight);
                            // The maximum read height only grows. The upper bound of contentHeight
                            // + 1 ignores overscroll past the end. Example: scrollY 500 and height
                            // 800 give 1300; with content 2000 this is recorded.
                            if (currentHeight > mMaxReadHeight && currentHeight <= (contentHeight + 1)) {
                                mMaxReadHeight = currentHeight;
                                Log.i(TAG, "current read height:" + currentHeight + "   total height:" + contentHeight);
                            }
                            // Near the top the upper bound is skipped, so a page shorter than the
                            // viewport still counts as read. Example: content 600, height 800 and
                            // scrollY 0 give 800, which fails the check above but is accepted
                            // here.
                            if (scrollY < 10) {
                                if (currentHeight > mMaxReadHeight) {
                                    mMaxReadHeight = currentHeight;
                                }
                            }
                            // Once the maximum reaches contentHeight, this runs again on every
                            // later scroll callback, not just the first time.
                            if (mMaxReadHeight >= contentHeight && !(mCard instanceof VideoLiveCard)) {
                                coinHelper.tryGetCoinForDoc(mCard.id);
                                tacitUpdateHelper.tryGetTacitForDoc(mCard.id);
                                showBigShareIcon();
                            }

                            // when the user scroll to the bottom of the
                            // webview, show popup bubble tips
                            if (Math.abs(currentHeight - contentHeight) < 10 && scrollY > 10) {
                                if (mCard != null && shouldShowLikePopularGuide()) {
                                    mLikePopularBubble.show(currentGroupFromId, mChannelId, mCard.id, mCard.cType, 1, true);
                                }
                            }

                            // This shows at most once per CST day, tracked by the stored guide
                            // time, and at most once per activity through hasPlayCloseAnimation.
                            if (isSilentExperimentSlide() && !hasPlayCloseAnimation && !TimeUtil.isSameDayInCST(System.currentTimeMillis(), UserConfig.getInstance().getNewsSlideGuideTime()) && Math.abs(currentHeight - contentHeight) < 10) {
                                UserConfig.getInstance().setNewsSlideGuideTime();
                                showSlideCloseTip();
                            }
                            contentNotFillScreen = contentHeight < height;
                            if (!insightShow && mCard != null && !TextUtils.equals("e2959951", mCard.channelFromId)) {
                                InsightThemeBean bean = mCard.insightThemeBean;
                                if (bean != null) {//没订阅
                                    if (bean.getSubscribed() != 1) {
                                        // The float multiply avoids integer division. Example:
                                        // 1500 / 2000 * 100 = 75, which is compared against the
                                        // configured insight percent.
                                        if (mMaxReadHeight * 1.0f / contentHeight * 100 >= GlobalConfig.getInstance().getInsightPercent()) {
                                            // The flag is set before posting so later scroll
                                            // callbacks do not queue the popup again.
                                            insightShow = true;
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().show(NewsActivity.this, rootView, mCard.cType, 34);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                    }
                                }
                            }

                            showGoBottomTip();
                        }
                        // 滚动时packUp
                        AudioPlayFloatingViewHelper.packUpFloatingView();
                    }
                });
    }

    private void showBigShareIcon() {
        if (mCard != null){
            if ("news".equals(mCard.cType)){
                mBtnShare.showShareIcon(true);
            }
        }
    }

    private void showSlideCloseTip() {
        // A ViewStub can be inflated only once, so this guard must run before findViewById and
        // inflate.
        if (hasPlayCloseAnimation) return;
        ViewStub stub = (ViewStub) findViewById(2131362781);

        stub.setLayoutResource(2131559903);
        View stubView = stub.inflate();
        closeAnimationView = (LottieAnimationView) stubView.findViewById(2131362782);
        hasPlayCloseAnimation = true;
        // Two repeats mean the animation plays three times before it is hidden in onAnimationEnd.
        closeAnimationView.setRepeatCount(2);
        closeAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                closeAnimationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        closeAnimationView.playAnimation();
    }

    public void initNewsData() {
        // Without a card id nothing is loaded, and the content layout is left as it is.
        if (mCard.id == null) {
            return;
        }

        if (mPageType == Card.PageType.PictureGallery) {
            mCard.cType = "picture_gallery";
        }

        // An index of -1 means the card's position in the list is not yet known.
        if (mIndex == -1) {
            getCardPosInList();
        }

        // Source type 10 skips the cache load.
        if (mSourceType != 10) {
            loadDataFormCache();
        }

        // Cards that open in an external web view stop here, before the content layout is
        // adjusted.
        if (shouldOpenExternalWebView(mCard)) {
            return;
        }


        if (mbScrollToComment) {
            mContentView.setShouldScrollToComment(true);
            // The scroll-to-comment request is consumed once, so a later reload does not jump to
            // comments again.
            mbScrollToComment = false;
        }

        mContentView.adjustContentLayout(mCard);
        updateNewsData(mCard);
    }

    private void updateIcons() {
        if (mCard == null) {
            return;
        }
        updateShareButton();
        realUpdateCommentIconStatus();
        updateArticleCommentText();
        // On the first icon update for source type 10, the card is forced to favorited and kept as
        // favCard. Otherwise the favorite state comes from the database, except for XimaAudioCard,
        // which keeps its own value.
        if (mSourceType == 10 && isFirstUpdateIcon) {
            Card card = (Card) mCard;
            card.isLike = true;
            favCard = card;
        } else {
            if (!(mCard instanceof XimaAudioCard)) {
                mCard.isLike = FavoriteDBUtil.hasFavoriteDoc(mCard);
            }
        }
        // Cards that have not passed review hide both the thumbs-up and the favorite buttons.
        if (mCard instanceof IReviewState && !((IReviewState) mCard).isPassReview()) {
            buttonUpContainer.setVisibility(View.GONE);
            buttonFavoriteContainer.setVisibility(View.GONE);
        } else {
            if (mCard instanceof XimaAudioCard || (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) || mCard.isDisableThumbups) {
                buttonUpContainer.setVisibility(View.GONE);
            } else {
                buttonUpContainer.setVisibility(View.VISIBLE);
                // Thumbs-up state always comes from the local database, overriding whatever the
                // card carried.
                if (HipuDBUtil.getArticleThumbStatus((mCard.id)) == HipuDBUtil.ThumbValue.THUMB_UP) {
                    mCard.isUp = true;
                } else {
                    mCard.isUp = false;
                }
                changeUpCount();
                mUpButton.setThumbsUpStatus(mCard.isUp);
            }

            if (TextUtils.equals(mCard.cType, "tweet")) {
                buttonFavoriteContainer.setVisibility(View.GONE);
            } else {
                buttonFavoriteContainer.setVisibility(View.VISIBLE);
                updateFavoriteButtonIcon(favoriteButton, mCard.isLike, false);
            }
        }
    }

    private void updateShareButton() {
        if (mBtnShare != null && mCard != null) {
            if (mCard.disableShare()) {
                setShareButton(View.GONE);
            } else {
                setShareButton(View.VISIBLE);
            }
            ugcCardOperationState();
        }
    }

    private void setShareButton(int visibilty) {
        buttonForwardContainer.setVisibility(visibilty);
        buttonShareFriendsContainer.setVisibility(visibilty);
        buttonShareWeixinContainer.setVisibility(visibilty);
    }

    public void fetchPushMoreInfo() {
        pushMoreInfoBean = new PushMoreInfoBean();
        GetPushMoreInfoApi getPushMoreInfo = new GetPushMoreInfoApi(mApiListener);
        getPushMoreInfo.setPushId(pushId);
        getPushMoreInfo.dispatch();
    }

    /**
     * This expects fetchPushMoreInfo to have run first, since that method creates
     * pushMoreInfoBean. It also expects mCard to be non-null for the report.
     */
    public void handlePushMoreInfo(BaseTask task) {
        GetPushMoreInfoApi api = (GetPushMoreInfoApi) task;
        boolean bucketShowBubble = false;
        boolean showBubble = false;
        String bubbleContent = "";
        String bubbleType = "";
        int showTip = 0;
        // If the request fails, the defaults stay in place: no bubble, empty content and tip 0.
        if (api.getResult().isSuccessful() && api.getAPIResult().getErrorCode() == 0) {
            bucketShowBubble = api.getBucketShowBubble();
            showBubble = api.isShowBubble();
            bubbleContent = api.geRedDotContent();
            bubbleType = api.getBubbleType();
            showTip = api.getShowTip();
        }
        // The bubble shows only when the bucket and the flag are both on, and the content is
        // non-empty and not "0".
        boolean finalShowBubble = bucketShowBubble && showBubble && !TextUtils.isEmpty(bubbleContent) && !"0".equalsIgnoreCase(bubbleContent);
        pushMoreInfoBean.setHasGetPushMoreInfo(true)
                .setBubbleBucket(bucketShowBubble)
                .setShowBubble(finalShowBubble)
                .setBubbleContent(bubbleContent)
                .setBubbleType(bubbleType)
                .setShowTips(showTip);
        ContentValues logInfo = new ContentValues();
        logInfo.put("show_bubble", finalShowBubble);
        logInfo.put("bubble_type", bubbleType);
        logInfo.put("bubble_content", bubbleContent);
        logInfo.put("before_app_status", mApp_status);
        logInfo.put("PID", pushId);
        new Report.Builder(1907)
                .docId(mCard.id)
                .extraParams(logInfo)
                .submit();

        ContentViewToolbarInitManager initManager = mContentView != null ? mContentView.getContentViewToolbarInitManager() : null;
        if (initManager != null) {
            // Only a toolbar whose display was delayed gets the bubble decision made here.
            if (initManager.isToolbarDisplayDelayed() && mCard instanceof ContentCard) {
                initManager.showBubbleOrNormalContentViewToolBarNew((ContentCard) mCard, ExperimentManager.getInstance().getExperiment(PabtBubbleExperiment.class), mPushMeta);
            }
        }
    }

    //返回主界面
    @Override
    public void finish() {
        // When this is the last activity in the task, the home tab is launched first so closing
        // the article does not leave the app.
        if (!RunningTaskUtil.hasOneMoreActivity(this)) {
            NavibarHomeActivity.launchHomeTab(this);
        }
        super.finish();
    }


    /**
     * card1 takes its metadata from card2 and is returned. Some flags below are also written back
     * into card2.
     */
    private Card updateCardMetadata(Card card1, Card card2, int sourceType) {
        // For source type 15, card1 keeps its own like, thumb and comment state.
        if (sourceType != 15) {
            card1.isUp = card2.isUp;
            card1.isDown = card2.isDown;
            card1.likeCount = card2.likeCount;
            if (!(card1 instanceof XimaAudioCard)) {
                card1.isLike = card2.isLike;
            }
            card1.commentCount = card2.commentCount;
        }

        if (card2.insightThemeBean != null) {
            card1.insightThemeBean = card2.insightThemeBean;
        }
        // Empty strings in card2 do not overwrite card1's values.
        card1.impId = TextUtils.isEmpty(card2.impId) ? card1.impId : card2.impId;
        card1.refreshStatus = TextUtils.isEmpty(card2.refreshStatus) ? card1.refreshStatus : card2.refreshStatus;
        card1.log_meta = TextUtils.isEmpty(card2.log_meta) ? card1.log_meta : card2.log_meta;
        card1.pageId = TextUtils.isEmpty(card2.pageId) ? card1.pageId : card2.pageId;
        // These fields are copied even when card2's value is null or empty.
        card1.groupFromId = card2.groupFromId;
        card1.groupId = card2.groupId;
        card1.channelFromId = card2.channelFromId;
        card1.channelId = card2.channelId;
        card1.date = TextUtils.isEmpty(card2.date) ? card1.date : card2.date;
        card1.image = TextUtils.isEmpty(card2.image) ? card1.image : card2.image;
        card1.dislikeReasons = card2.dislikeReasons;
        card1.dislikeReasonMap = card2.dislikeReasonMap;

        // These flags are sticky: if either card has one set, both end up set.
        if (card1.newsFeedBackFobidden || card2.newsFeedBackFobidden) {
            card1.newsFeedBackFobidden = card2.newsFeedBackFobidden = true;
        }
        if (card2.isDisableThumbups || card1.isDisableThumbups){
            card2.isDisableThumbups = card1.isDisableThumbups = true;
        }

        if (card2 instanceof ContentCard && card1 instanceof ContentCard) {
            if (((ContentCard) card2).isGov || ((ContentCard) card1).isGov) {
                ((ContentCard) card2).isGov = ((ContentCard) card1).isGov = true;
            }
        }

        if (card2 instanceof ContentCard && card1 instanceof ContentCard) {
            // A displayType of -1 in card2 leaves card1's value unchanged.
            if (((ContentCard) card2).displayType != -1) {
                ((ContentCard) card1).displayType = ((ContentCard) card2).displayType;
            }
            ((ContentCard) card1).auth = ((ContentCard) card2).auth;
            ((ContentCard) card1).isGov = ((ContentCard) card2).isGov;
            ((ContentCard) card1).commentDisable = ((ContentCard) card2).commentDisable;
            ((ContentCard) card1).businesssType = ((ContentCard) card2).businesssType;
            ((ContentCard) card1).source_channel = ((ContentCard) card2).source_channel;
            // An audio card's images are filled from card2 only when it has none.
            if (card1 instanceof AudioCard && (((AudioCard) card1).imageUrls == null || ((AudioCard) card1).imageUrls.size() == 0)) {
                ((AudioCard) card1).imageUrls = ((ContentCard) card2).imageUrls;
            }
        } else if (card1 instanceof PKCard || card1 instanceof TestingCard) {
            card1.mediaType = 2;
            // The URL is built from the activity's current card id, not from card1's id.
            card1.url = "http://article.example/n/" + mCard.id + "/?s=android";
        }

        if (card2 instanceof VideoLiveCard && card1 instanceof VideoLiveCard) {
            ((VideoLiveCard) card1).srcDocId = ((VideoLiveCard) card2).srcDocId;
            ((VideoLiveCard) card1).pushMeta = mPushMeta;
            ((VideoLiveCard) card1).actionSrc = ((VideoLiveCard) card2).actionSrc;
            ((VideoLiveCard) card1).specialSize = ((VideoLiveCard) card2).specialSize;
        }
        // The label is copied as is, so a null value in card2 clears card1's label.
        card1.cardLabel = card2.cardLabel;

        card1.showGifEmotion = card2.showGifEmotion;
        card1.isGeneralAction = card2.isGeneralAction;
        return card1;
    }
}
