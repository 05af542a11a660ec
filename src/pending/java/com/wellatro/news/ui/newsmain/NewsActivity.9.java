package com.wellatro.news.ui.newsmain;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.doc.DeleteDocEvent;
import com.wellatro.news.event.doc.LikeDocEvent;
import com.wellatro.news.event.ui.AccuseContentEvent;
import com.wellatro.news.event.ui.CallPermissionEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.favorite.perspectives.addTagsInContent.LoadTagsEvent;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.newsvideocomment.NewsVideoCommentDetailFragment;
import com.wellatro.news.ui.content.web.ContentWebJavaScript;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener,
                            SplashEnable, FavouriteImplementation.AddTagsForFavorite,
                            PushPopupSavingEnable,
                            FontUtil.OnFontSizeChangeListener,
                            NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener,
                            IAppEntry, IADCustomBiz {
    public ContentContainer mContentView;
    public String mChannelId;
    public Card.PageType mPageType = Card.PageType.News;

    private final FavoriteDocUseCase mFavoriteUseCase =
            new FavoriteDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
    private final UnFavoriteDocUseCase mUnFavoriteUseCase =
            new UnFavoriteDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());

    private NewsActivity activity;
    private BottomSheetBehavior behavior;

    private PushMeta mPushMeta;
    private boolean mPushBackExpDone;
    private TemplateProcessor mPushBackTemplateProcessor;
    private boolean isFromPushNews;
    private String mPushFromId;
    private String pushId;

    private PushMoreInfoBean pushMoreInfoBean;
    private ThumbsUpWithScaleAnimationView mUpButton;
    private TextWithLeftLottieImageView favoriteButton;

    private volatile boolean mLoginTipsShowing;
    private volatile boolean mShareTipsShowing;

    private View mLikeTipView;
    private WindowManager mWindowMgr;

    private PopupWindow mAddTagForFavoriteHint;
    private String mApp_status = "";
    private String mPaidFMColumnID;
    private long mLocalXiMaFMSubscribeCount;

    private int mMaxReadHeight;
    /**
     * Stays -1 until the comment view is first opened.
     */
    private int mMaxReadHeightBeforeClickComment = -1;
    private boolean mbHasClickedComment;

    private boolean eatBackEvent;

    private void onBack(String closeType) {
        // Exiting full-screen video consumes the back: no result is set, nothing is reported and
        // the page stays open.
        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }
        EventBus.getDefault().post(new CallPermissionEvent());

        if (mContentView != null) {
            if (mPageType == Card.PageType.Audio) {
                mContentView.emptyAdapter();
            }
            if (mContentView.getNewsContentView() != null && mContentView.getNewsContentView().getWebView() != null) {
                mContentView.getNewsContentView().getWebView().clearFocus();
            }
        }
        // When the experiment is on and the page did not come from push news, the first back runs
        // the push-back template action and consumes the event. mPushBackExpDone makes sure a
        // second back closes normally.
        if (isSilentExperimentClosePage() && mPushBackTemplateProcessor != null && !mPushBackExpDone && !isFromPushNews) {
            mPushBackExpDone = true;
            mPushBackTemplateProcessor.updateContext(this)
                    .updateRefreshData(RefreshData.fromPushData(mPushMeta))
                    .processAction();
            return;
        }
        // This swallows the back only after the permission event and focus clearing above have
        // already run.
        if (eatBackEvent) {
            return;
        }
        removeUsageTip();
        // set when the home page found in the running tasks already shows the pushed group
        boolean homeIsCurrent = false;
        // Only these source types try to restore or launch a home task; every other source just
        // finishes.
        if (mSourceType == 11 ||
                mSourceType == 12 ||
                mSourceType == 20 ||
                mSourceType == 23 ||
                mSourceType == 38 ||
                mSourceType == 10002) {
            int taskId = -1;
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            // Only the first 100 tasks are scanned, and the first matching task of this package
            // decides the outcome.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            if (taskInfoList != null) {
                for (ActivityManager.RunningTaskInfo info : taskInfoList) {
                    String pkName = info.baseActivity.getPackageName();
                    String curName = info.baseActivity.getClassName();
                    if ("com.jalrelia.wellatro".equals(pkName)) {
                        // For source types 11 and 38, a home task counts as already showing the
                        // pushed group when the push group id is empty, does not start with "g",
                        // or equals the current group. homeIsCurrent is then set and the loop
                        // stops with taskId still -1, so no task is moved, nothing is launched,
                        // and the close uses no animation.
                        if ((mSourceType == 11 || mSourceType == 38) && curName.endsWith("NavibarHomeActivity")) {
                            if (TextUtils.isEmpty(mPushFromId) || !mPushFromId.startsWith("g") || mPushFromId.equalsIgnoreCase(CommonBusinessModule.getInstance().currentGroupFromId)) {
                                homeIsCurrent = true;
                                break;
                            }
                            // at worst, set default home page to first tab
                            int defaultPosition = 0;
                            // keep the position if mPushFromId is within the first two groups
                            int groupPosition = GlobalDataCache.getInstance().getDefaultUserData().getGroupPositionById(mPushFromId);
                            // Only positions 0 and 1 are kept; -1 (not found) or anything from 2
                            // up falls back to 0. For example, position 1 stays 1, and position 3
                            // becomes 0.
                            if (groupPosition <= 1 && groupPosition != -1) {
                                defaultPosition = groupPosition;
                            }
                            Group realShowGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupAtPosition(defaultPosition, "g181");
                            if (realShowGroup != null && !TextUtils.isEmpty(realShowGroup.fromId)) {
                                // This break also leaves taskId at -1, so the home page is
                                // launched below with the rewritten group instead of the existing
                                // task being brought forward.
                                mPushFromId = realShowGroup.fromId;
                                break;
                            }
                        }
                        // skip a NewsActivity task that holds at most one activity
                        if (!(curName.endsWith("NewsActivity") && info.numActivities <= 1)) {
                            taskId = info.id;
                            break;
                        }
                    }
                }

                // taskId is set only by a matching task. Otherwise the home page is launched
                // unless it already shows the group.
                if (taskId != -1) {
                    am.moveTaskToFront(taskId, 0);
                } else {
                    if (mSourceType == 12) {
                        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openByBrowser");
                    }
                    if (!homeIsCurrent) {
                        if (isInsightExperiment()) {
                            // insight exp
                            NavibarHomeActivity.launchToChannel(this, "e2959951", false);
                        } else {
                            // A group id unknown to the user's data is replaced before launching.
                            if (GlobalDataCache.getInstance().getDefaultUserData().getGroupById(mPushFromId) == null) {
                                mPushFromId = "g181";
                            }
                            NavibarHomeActivity.launchToGroup(this, mPushFromId, null, false);
                        }
                    }
                }
            }
        }

        if (mCard instanceof VideoLiveCard) {
            VideoManager.getInstance().setCardCount(false);
            // Rest is turned off only when no news cards remain and playback came from the
            // immersive video page.
            if (VideoManager.getInstance().getNewsCardCount() == 0 && VideoManager.getInstance().isFromVideoImmerse()) {
                VideoManager.getInstance().setCanRest(false);
            }
        }
        setResult(RESULT_OK);
        // If the base back handling throws, the activity is finished directly, so a back press
        // never leaves the page open.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }
        // Transitions are overridden after finishing. When home already shows the group, the close
        // is instant.
        if (homeIsCurrent) {
            overridePendingTransition(0, 0);
        } else {
            if (supportDialogStyle()) {
                overridePendingTransition(0, 2130772080);
            } else {
                overridePendingTransition(0, 2130772098);
            }
        }

        reportCloseUIInfo(closeType);

        ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "closeNewsContentUI", "action", "backKey");

        reportReadDocEvent();

        BadFeedbackHintUtil.showFeedbackHint(((Card) mCard).id);

    }

    private boolean mHasReportCloseUIInfo;

    /**
     * Runs at most once per activity instance. Extras are attached only when the page came from
     * push or push info exists. close_type, app status and PID are sent only with push info.
     */
    private void reportCloseUIInfo(String closeType) {
        if (mHasReportCloseUIInfo) {
            return;
        }
        mHasReportCloseUIInfo = true;
        Report.Builder docId = new Report.Builder(3003)
                .docId(((Card) mCard).id);
        ContentValues cv = null;

        if (isFromPush()) {
            cv = new ContentValues();
            cv.put("click_source", "from_push");
        }
        if (pushMoreInfoBean != null) {
            // The values are created lazily, so a report with no push context carries no extra
            // params.
            if (cv == null) {
                cv = new ContentValues();
            }
            boolean isShowBubble = pushMoreInfoBean.isShowBubble();
            String bubbleContent = pushMoreInfoBean.getBubbleContent();
            String bubbleType = pushMoreInfoBean.getBubbleType();
            cv.put("show_bubble", isShowBubble);
            cv.put("bubble_type", bubbleType);
            cv.put("bubble_content", bubbleContent);
            cv.put("close_type", closeType);
            cv.put("before_app_status", mApp_status);
            cv.put("PID", pushId);
        }

        if (cv != null) {
            docId.extraParams(cv);
        }
        docId.submit();
    }

    @Override
    public void onBackPressed() {
        // An open comment detail fragment handles back before the page does.
        NewsVideoCommentDetailFragment fragment = (NewsVideoCommentDetailFragment) getSupportFragmentManager().
                findFragmentByTag("newsVideoCommentDetailFragment");
        if (null == fragment) {
            // In dialog style, the first back only hides the bottom sheet. onBack runs only when
            // no sheet is showing or it is already hidden.
            if (supportDialogStyle() && behavior != null && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                onBack("system_back");
                reportClosePageForSilentTest("back_home_widget");
            }
        } else {
            fragment.onBack(true);
        }
    }

    public boolean isPushSplash() {
        return mPushMeta != null && mPushMeta.adCode == 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if ((1002 == requestCode) && (null != data)) {
            Bundle bundle = data.getExtras();
            // A missing bundle or key gives -1.
            int slideIndex = (null == bundle) ? -1 : bundle.getInt("key_slide_index", -1);
            ContentWebJavaScript.callShowPic(mContentView.getWebView(), slideIndex, false);
        } else if (requestCode == 203) {
            if (null != data) {
                if (data.getBooleanExtra("delete", false)) {
                    // For these source types a deleted document closes the page. For any other
                    // source the page stays and a DeleteDocEvent is posted.
                    if (mSourceType == 11 ||
                            mSourceType == 30 ||
                            mSourceType == 20 ||
                            mSourceType == 7 ||
                            mSourceType == 38) {
                        onBackPressed();
                    } else {
                        EventBus.getDefault().post(new DeleteDocEvent(((Card) mCard).id));
                    }
                } else if (1 == data.getIntExtra("fontSizeChanged", 0)) {
                    mContentView.updateFontSize();
                }
            }
        } else if (requestCode == 1001) {
            if (null == mCard) {
                return;
            }
            // This retries the favorite after an account change. Missing data counts as no change.
            boolean accountChanged = (null == data) ? false : data.getBooleanExtra("accountChanged", false);
            if (accountChanged) {
                mFavoriteUseCase.execute(CardRequest.create(mCard, mSourceType, mChannelId),
                        new DefaultDisposableObserver<FavoriteDocUseCase.Response>() {
                            @Override
                            public void onNext(FavoriteDocUseCase.Response response) {
                                // The response is applied only if it succeeded and belongs to the
                                // card still shown, so a late reply for another document cannot
                                // overwrite this card.
                                if (response.mbIsSuccessful && response.mCard != null && TextUtils.equals(response.mCard.id, mCard.id)) {
                                    mCard.favoriteId = response.mCard.favoriteId;
                                    mCard.isLike = true;
                                    mCard.likeCount = response.mCard.likeCount;
                                    updateFavoriteButtonIcon(favoriteButton, true, false);
                                    mUpButton.setThumbsUpStatus(true);
                                    changeUpCount();
                                }
                            }
                        });
            }
        } else if (requestCode == 1010) {
            if (mCard != null) {
                updateIcons();
            }
        } else if (requestCode == 202) {
            EventBus.getDefault().post(new AccuseContentEvent());
        }
    }

    @Override
    public void onSendFinish(Intent data) {
        super.onSendFinish(data);
        updateIcons();
        dismissGoCommentTip();
    }


    /**
     * handle like (favorite) btn click event
     */
    public void onLikeClicked(View view) {
        // Cards not yet passing review cannot be favorited. A failed review shows one message, and
        // any other state shows another.
        if (mCard instanceof IReviewState && !((IReviewState) mCard).isPassReview()) {
            boolean reviewFailed = ((IReviewState) mCard).isReviewFailed();

            String toastTips = getApplication().getResources().getString(reviewFailed ? 2131888225 :
                    2131888227);

            CustomizedToastUtil.showPrompt(toastTips, false);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(getApplication().getResources().getString(2131887236), false);
            return;
        }
        // Favoriting is refused for content with a paid FM column id.
        if (!TextUtils.isEmpty(mPaidFMColumnID)) {
            CustomizedToastUtil.showPrompt(2131887410, false);
            return;
        }
        // Failures from removeView are ignored, and the reference is cleared either way so the tip
        // is not removed again.
        if (mLikeTipView != null) {
            try {
                mWindowMgr.removeView(mLikeTipView);
            } catch (Exception ignored) {
            }
            mLikeTipView = null;
        }

        // The tip is dismissed even when the card is missing, but no request is made without a
        // card id.
        if (null == mCard || mCard.id == null) return;

        // The like state is captured before the async call because the callbacks overwrite
        // mCard.isLike. The reporting at the end follows the state at click time, not the
        // response.
        final boolean like = mCard.isLike;
        String actionSrc = VideoManager.getInstance().isFullScreen() ? "relatedVideoFullScreen" : getActionSrc();
        if (like) {
            if (null != mAddTagForFavoriteHint) {
                new Handler().removeCallbacksAndMessages(null);
                dismissAddTagForFavoriteHint();
            }
            mUnFavoriteUseCase.execute(CardRequest.create(mCard, mSourceType, mChannelId),
                    new DefaultDisposableObserver<CardResponse>() {
                        @Override
                        public void onNext(CardResponse response) {
                            if (response.mCard != null && TextUtils.equals(response.mCard.id, mCard.id)) {
                                // tell the feed list
                                EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(((Card) mCard).id, false, --mLocalXiMaFMSubscribeCount,null));
                                mCard.isLike = response.mCard.isLike;
                                mCard.likeCount = response.mCard.likeCount;
                                // feedback the unfavorite action to the feed
                                LikeDocEvent event = new LikeDocEvent(mCard.id, mCard.isLike, mCard.likeCount);
                                EventBus.getDefault().post(event);
                            }
                        }
                    });
        } else {
            // The tip is marked shown right after showing, so the manager's limit applies to later
            // clicks.
            if (PopupTipsManager.getInstance().allowShowLoginTips()) {
                showLoginTips();
                PopupTipsManager.getInstance().markShowLoginTips();
                mLoginTipsShowing = true;
            } else {
                mLoginTipsShowing = false;
            }

            mFavoriteUseCase.execute(CardRequest.create(mCard, mSourceType, mChannelId),
                    new DefaultDisposableObserver<FavoriteDocUseCase.Response>() {
                        @Override
                        public void onError(Throwable e) {
                            // Other error types give no user feedback.
                            if (e instanceof FavoriteException) {
                                FavoriteFailedProcessor.failed(NewsActivity.this, ((FavoriteException) e).getErrorCode());
                            } else if (e instanceof CommonErrorException) {
                                FavoriteFailedProcessor.failed(NewsActivity.this, -1);
                            }
                        }

                        @Override
                        public void onNext(FavoriteDocUseCase.Response response) {
                            // On failure a sticky LoadTagsEvent with null tags is posted, so a
                            // subscriber that registers later still receives the outcome.
                            if (!response.mbIsSuccessful || response.mCard == null || !TextUtils.equals(response.mCard.id, mCard.id)) {
                                EventBus.getDefault().postSticky(new LoadTagsEvent(((Card) mCard).id, null, null));
                                return;
                            }
                            // Picture galleries skip adding tags after a favorite.
                            if (!"picture_gallery".equalsIgnoreCase(mCard.cType)) {
                                addTagsAsync(((Card) mCard).id, null, response.mCard.favoriteId, response.mTags);
                            }
                            mCard.isLike = response.mCard.isLike;
                            mCard.likeCount = response.mCard.likeCount;
                            // feedback the favorite action to feed
                            LikeDocEvent event = new LikeDocEvent(mCard.id, mCard.isLike, mCard.likeCount);
                            EventBus.getDefault().post(event);
                            // tell the feed list
                            EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(((Card) mCard).id, true, ++mLocalXiMaFMSubscribeCount, response.mCard.favoriteId));
                        }
                    });
        }

        if (like) {
            int pageId = getPageEnumId();
            ContentValues contentValues = new ContentValues();
            contentValues.put("channelid", mChannelId);
            contentValues.put("actionSrc", actionSrc);
            YdReportHelper.reportDislikeDoc(pageId, mCard, contentValues, 0);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "disLikeNews");
        } else {
            afterLikeNews(actionSrc);
        }
    }

    private void afterLikeNews(String actionSrc) {
        int pageId = getPageEnumId();
        ContentValues contentValues = new ContentValues();
        contentValues.put("channelid", mChannelId);
        contentValues.put("actionSrc", actionSrc);
        YdReportHelper.reportLikeDoc(pageId, mCard, contentValues, 0);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "likeNews");

        HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
        // The collection count is raised on the client right after the click, before the server
        // answers.
        activeAccount.addCollectionNum();
        LogUtils.d("NewsActivityCollection", String.valueOf(activeAccount.getCollectionNum()));

        mShareTipsShowing = false;
    }

    private void showLoginTips() {
        if (shouldShowLikePopularGuide()) {
            return;
        }
        JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(this, NormalLoginPosition.REQUEST_POSITION_COLLECT)
                .loginStateListener(null)
                .usingMobileLogin(false)
                .build();
        ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);

        new Report.Builder(803).page(34).submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ShowLoginTips");
    }

    public void onCommentClicked(View view) {
        if (mContentView != null) {
            mContentView.switchContent();
            mbHasClickedComment = true;
            // Each comment click overwrites the read-depth snapshot with the current maximum.
            mMaxReadHeightBeforeClickComment = mMaxReadHeight;
            mContentView.disableWebviewScrollby();
            dismissGoCommentTip();
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "readComment");
        YdReportHelper.reportComment(904, getPageEnumId(), mCard, null, null, 0, null, 0,
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    /**
     * Only for Zhihu cards is the media type carried over to the new data.
     */
    private void checkIfZhihu(Card newData) {
        if (Card.isZhihu(mCard)) {
            newData.mediaType = mCard.mediaType;
        }
    }

}
