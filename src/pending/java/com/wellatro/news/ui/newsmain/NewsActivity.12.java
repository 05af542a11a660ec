package com.wellatro.news.ui.newsmain;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.api.push.PushClearUnreadApi;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.content.video.VideoNewsFragment;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.newslist.cardWidgets.attention.AddAttentionHelper;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.share2.AdjustFontSizeFragment;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import wellatro.data.rawlog.online.nano.OnlineEntity;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener, SplashEnable, FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View,IPageTimeEventExtraParams, IXmPlayerStatusListener,IAppEntry, IADCustomBiz {
    private NewsDetailChannelInfoView channelInfoView;
    private long commentStayDuration;
    private StayReportElement commentStayElement;
    private boolean eatBackEvent;
    private Handler jiLiAdHandler;
    private MyHandler jiliHandler;
    private ImageView mAdjustFontSizeButton;
    public String mChannelId;
    public ContentContainer mContentView;
    private YdTextView mEnhanceTxtComments;
    private boolean mIsFromHot;
    private int mMaxReadHeight;
    private NewsVideoPresenter mNewsVideoPresenter;
    private String mPaidFMColumnID;
    private String mPushFromId;
    private PushMeta mPushMeta;
    private String mPushTitle;
    private long mReadStart;
    private long mReadTime;
    private int mTotalContentHeight;
    private String mTransInfo;
    private View mUsageTipView;
    private VideoNewsFragment mVideoFragment;
    private WebPageProfiler mWebPageProfiler;
    private WindowManager mWindowMgr;
    private ImageView mZeroCommentTip;
    private boolean mbActStopped;
    private boolean mbScrollToComment;
    public MediaReportElement mediaReportElement;
    private YdTextView mtxtComments;
    private String pushId;
    private PushMoreInfoBean pushMoreInfoBean;
    private boolean stopExposeAd;
    private volatile boolean mShowCommentPopWindow = false;
    private final Collection<Card> mPrefetchItems = new ArrayList<>();
    public Card.PageType mPageType = Card.PageType.News;
    private long previewTimeMills = -1;
    private int mCommentCountForTopic = -1;
    private int mMaxReadHeightBeforeClickComment = -1;
    private String mApp_status = "";
    private final CoinHelper coinHelper = new CoinHelper();
    private boolean isOpeningPage = false;

    @Override
    public void onResume() {
        if (Log.getLogLevel() <= 2) {
            android.util.Log.d(TAG, "onResume: ");
        }
        super.onResume();
        VideoManager.getInstance().onActivityResume(this);
        VideoManager.getInstance().setSuportVideoFunction(true);
        mWebPageProfiler.onPageStarted();
        eatBackEvent = false;
        isOpeningPage = false;
        showLeftSlideTip();
        // Must be cleared before the loop starts, or the first run would not reschedule itself.
        stopExposeAd = false;
        this.recycleJiLiExposeAd(true);
        if (this.mContentView != null) {
            this.mContentView.onResume();
        }
        if (this.mPageType == Card.PageType.Beauty) {
            this.previewTimeMills = System.currentTimeMillis();
        }
        if (isFromPush()) {
            loadVideoIfNecessary();
        }
        onCommentShow();
        // A video switch postponed while the page was hidden is played now, and its id is recorded
        // so it counts as played.
        if (mNewsVideoPresenter != null && mNewsVideoPresenter.delayNext() && mNewsVideoPresenter.getDelayCard() != null) {
            loadRecommendedVideo(mNewsVideoPresenter.getDelayCard(), "autoSwitch", "auto_switch");
            VideoFilter.getInstance().putPlayedVideoId(((Card) mNewsVideoPresenter.getDelayCard()).id);
        }
        // Only a click-to-resume time between 1 and 1999 ms is reported; zero, negative or longer
        // values are dropped.
        int duration = TimeCountUtil.endEvent("OnlineAction.CLICK_NEWS_TEXT");
        if (duration > 0 && duration < 2000) {
            OnlineEntity entity = new OnlineReport.OnlineEntityBuilder().durationMsec(duration).build();
            new OnlineReport.Builder(53).onlineEntity(entity).submit();
        }
    }

    // Requests an exposure ad and reschedules itself until stopExposeAd is set
    private void recycleJiLiExposeAd(boolean isDelay){
        // Each run requests one exposure ad, then re-posts itself unless onPause has set
        // stopExposeAd. Delayed runs wait 1000 * (15 + 0..14) ms, so 15000 to 29000 ms; otherwise
        // 500 ms.
        jiLiAdHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                JiLiAdManager.getInstance().requestJiLiExposeAd();

                if(!stopExposeAd) {
                    recycleJiLiExposeAd(true);
                }
            }
        },isDelay ? (1000*(15+(new Random().nextInt(15)))) : 500);
    }

    private void popCommentWindow(){
        // One-shot: the flag is cleared before posting, so the comment window opens at most once
        // per request, 500 ms later.
        if(!mShowCommentPopWindow){
            return;
        }
        mShowCommentPopWindow = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onWriteComment(false);
            }
        }, 500);
    }

    @Override
    public void onPause() {
        if (Log.getLogLevel() <= 2) {
            android.util.Log.d(TAG, "onPause: ");
        }
        setStayReportCompleteValue();
        reportPictureGalleryStay();
        onCommentDisappear();
        reportCommentStay();
        if(jiliHandler != null) jiliHandler.removeMessages(1);
        // The flag is set before the handler is cleared so that a run already under way does not
        // post another one.
        stopExposeAd = true;
        jiLiAdHandler.removeCallbacksAndMessages(null);
        super.onPause();
        // Adds only this visible span; mReadStart must have been set on the matching resume.
        mReadTime += (System.currentTimeMillis() - mReadStart);
        if (mContentView != null)
            mContentView.onPause();
        VideoManager.getInstance().onActivityPause(this);
        VideoManager.getInstance().setSuportVideoFunction(false);
        // A finishing activity also releases its video state here, since this pause is the last
        // point it is in the foreground.
        if (isFinishing()) {
            VideoManager.getInstance().onActivityDestroy(this);
            VideoManager.getInstance().setSuportVideoFunction(false);
        }
        coinHelper.stopDocTimer();
        double readRatio;
        // An unmeasured page (height 0) counts as fully read, which avoids dividing by zero.
        // Example: 600 of 1500 px gives 0.4.
        if (mTotalContentHeight == 0) {
            readRatio = 1.0;
        } else {
            readRatio = mMaxReadHeight * 1.0 / mTotalContentHeight;
        }
        AddAttentionHelper.newsPageClose(mCard,readRatio,System.currentTimeMillis() - pageStartTime);
    }

    private boolean isVideoCard() {
        // Compares case-insensitively; a null cType is simply not a video card.
        return "video_live".equalsIgnoreCase(mCard.cType);
    }

    private void setStayReportCompleteValue() {
        if (isVideoCard()) {
            return;
        }
        if (mPageType == Card.PageType.News || mCard instanceof PictureGalleryCard) {
            if (mTotalContentHeight > 0 && stayElement != null) {
                // Once the reader has jumped to comments, the depth recorded before the jump is
                // used, so the comment area does not inflate the rate.
                if (mMaxReadHeightBeforeClickComment != -1) {
                    mMaxReadHeight = mMaxReadHeightBeforeClickComment;
                }
                // Clamp so the rate never exceeds 1.0. Example: 1800 read of 1500 total becomes
                // 1500, rate 1.0.
                if (mMaxReadHeight > mTotalContentHeight) {
                    mMaxReadHeight = mTotalContentHeight;
                }
                stayElement.setCompleteRate(mMaxReadHeight * 1.0 / mTotalContentHeight)
                        .setCompleteLength(mMaxReadHeight)
                        .setTotalLength(mTotalContentHeight);
            }
        }
    }

    private void reportPictureGalleryStay() {
        if (mCard instanceof PictureGalleryCard) {
        }
    }

    private void reportCommentStay() {
        if (commentStayElement != null && commentStayDuration > 0) {
            commentStayElement.setDuration(commentStayDuration);
            if (mCard != null && mCard.transInfo != null) {
                commentStayElement.setTransinfo(mTransInfo);
            }
            // Hot event cards still collect comment stay time but do not report it.
            if(mCard instanceof HotEventCard == false){
                commentStayElement.report();
            }
        }
        // Reset after every pause, so a span is never reported twice.
        commentStayDuration = 0;
    }

    private void sendPageDurationForPicture() {
        if (mPageType == Card.PageType.Beauty) {
            long currentTimeMills = System.currentTimeMillis();
            // Rounds to the nearest second. Example: 2499 ms gives 2 and 2500 ms gives 3.
            int duration = (int) (currentTimeMills - previewTimeMills + 500) / 1000;
            ContentValues cv = new ContentValues();
            cv.put("count", String.valueOf(duration));
            YdReportHelper.reportSimpleActionWithContentValues(3023, cv);
            // Restart the interval so the next report covers only the time since this one.
            previewTimeMills = currentTimeMills;
        }
    }

    private void handlePushNews() {
        Log.e(TAG, "handlePushNews");

        // "1" when this is the only counted activity, "2" when others are open too.
        if (ActivityCounter.getInstance().getActivityCount() == 1) {
            mApp_status = "1";
        } else {
            mApp_status = "2";
        }

        fetchPushMoreInfo();

        new PushClearUnreadApi(null).dispatch();
        if (mPushMeta != null) {
            if ("topic".equals(mPushMeta.rstype) || "hot_topic".equals(mPushMeta.rstype)) {
                // Topic pushes opened with source type 30 are not reported as a push click.
                if (mSourceType != 30) {
                    YdReportHelper.reportClickPushNotification(getPageEnumId(), ((Card)mCard).id, "clickPushTopicDoc", mPushMeta, null, null, TimeUtil.getCurrentTimeForLog());
                }
            } else if ("normal".equals(mPushMeta.rstype)) {
                YdReportHelper.reportClickPushNotification(getPageEnumId(), ((Card)mCard).id, "clickPushNormalDoc", mPushMeta, mPushFromId, null, TimeUtil.getCurrentTimeForLog());
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickPushDoc");
        }
        // When the card opens in an external web view, no content is fetched here.
        if (shouldOpenExternalWebView(mCard)) {
            return;
        }
        // push新闻详情时，如果指定走评论，直接走评论
        if (mbScrollToComment) {
            mContentView.setShouldScrollToComment(true);
            // One-shot: the scroll request applies only to this load.
            mbScrollToComment = false;
        }
        mContentView.adjustContentLayout(mCard);
        mWebPageProfiler.startFetchContent();
        fetchDocContent();
    }

    private void handlePushOriginalLink() {
        Log.e(TAG, "handlePushNews");

        new PushClearUnreadApi(null).dispatch();
        if (mPushMeta != null) {
            if ("h5".equals(mPushMeta.rstype)) {
                YdReportHelper.reportClickPushNotification(getPageEnumId(), ((Card)mCard).id, "clickPushNormalDoc", mPushMeta, mPushFromId, null, TimeUtil.getCurrentTimeForLog());
            } else if ("url".equals(mPushMeta.rstype)) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this)
                        .url(((Card)mCard).id)
                        .toolbarType("top")
                        .title(mPushTitle)
                        .impId(mCard.impId)
                        .logMata(mCard.log_meta)
                        .fromExternal(false)
                        .sourceType(mSourceType));
                finish();
                return;
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickPushDoc");
        }

        // Other push link types get a card built from the push title and id, with the URL derived
        // from the id.
        mCard.title = mPushTitle;
        mCard.mediaType = 2;
        mCard.url = "http://news-portal.example/n/" + ((Card)mCard).id + "/?=android";
        Log.e(TAG, "push news not prefetched");
        mContentView.adjustContentLayout(mCard);
        mContentView.setNewsData(mCard, mChannelId, this, mSourceType, pushId, mIsFromHot, presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
        channelInfoView.onBind(mCard);
        Log.e(TAG, "going to prefetch push news");
    }

    private void handlePushTopic() {
        if (mPushMeta != null) {
            // Source type 26 reports with this page's id; other sources use page id 5 and pass the
            // push rid.
            String action = mSourceType == 26 ? "clickPushChannelSubDoc" : "clickPushListSubDoc";
            if (mSourceType == 26) {
                YdReportHelper.reportClickPushDoc(getPageEnumId(), ((Card)mCard).id, action, mPushMeta, null, null, TimeUtil.getCurrentTimeForLog());
            } else {
                YdReportHelper.reportClickPushDoc(5, ((Card)mCard).id, action, mPushMeta, null, mPushMeta.rid, TimeUtil.getCurrentTimeForLog());
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickPushDoc");
        }
    }

    // Removes the first prefetched card matching each given id
    private void clearPrefetchItems(String[] ids) {
        if (ids == null) {
            return;
        }
        // Null ids are skipped. Each id removes at most one card.
        for (String id : ids) {
            if (id == null) {
                continue;
            }
            Iterator<Card> iterator = mPrefetchItems.iterator();
            while (iterator.hasNext()) {
                Card card = iterator.next();
                if (card.id.equals(id)) {
                    mPrefetchItems.remove(card);
                    // Leaving the loop at once is required: the removal went through the
                    // collection rather than the iterator, so advancing the iterator again would
                    // throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    private void downloadNewsThumb() {
        if (mCard == null || TextUtils.isEmpty(mCard.image) || !ImageUtil.shouldDownloadImage()) {
            return;
        }
        StorageUtil.getImageDigestName(((Card) mCard).image, 3, null);
        boolean fileExists = FileCacheUtil.isImageCached(((Card) mCard).image, 3, null);
        // Nothing is downloaded when the thumbnail is already in the file cache.
        if (fileExists)
            return;
        else {
            RequestImageInfo requestImageInfo =
                    RequestImageInfo.newBuilder().requestUrl(((Card) mCard).image).imageSize(3)
                            .customizedImageSize(null).build();
            // No loader is created for a finishing activity, since the loader is bound to this
            // activity.
            if (ImageContextUtil.isActivityFinish(this)) {
                return;
            }
            ImageLoaderMgr.getInstance().createImageLoader(this).withImageRequestInfo(requestImageInfo)
                    .withCacheImageOnly(null);
        }
    }

    @Override
    public void onRefresh(View v) {
        // Video playback is torn down before the same intent is relaunched, so the old instance
        // leaves nothing playing.
        if (mVideoFragment != null) {
            VideoManager.getInstance().onFragmentDestroy(mVideoFragment);
        }
        VideoManager.getInstance().onActivityDestroy(this);
        Intent intent = getIntent();
        // CLEAR_TOP brings this article back to the top of the task instead of stacking another
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (null != mCard) {
            intent.putExtra("docid", ((Card) mCard).id);
            // Live video cards carry the whole card; other cards are reloaded from the doc id
            // alone.
            if (mCard instanceof BaseVideoLiveCard) {
                intent.putExtra("newsData", (Card) mCard);
            }
        }
        startActivity(intent);
        overridePendingTransition(2130772059, 2130772047);
    }

    @Override
    public void onMoreClicked(View v) {
        // Paid FM content shows a prompt instead of the more menu.
        if (!TextUtils.isEmpty(mPaidFMColumnID)) {
            CustomizedToastUtil.showPrompt(2131887411, false);
            return;
        }
        super.onMoreClicked(v);
    }

    public void onFontSizeClicked(View v) {
        if (mAdjustFontSizeButton == null) {
            return;
        }
        AdjustFontSizeFragment fragment = AdjustFontSizeFragment.newInstance();
        fragment.show(getSupportFragmentManager(), null);
    }

    private void hidCommentRedCommentCountTip(){
        this.mtxtComments.setVisibility(View.GONE);
        this.mEnhanceTxtComments.setVisibility(View.GONE);
        this.mZeroCommentTip.setVisibility(View.GONE);
    }

    private void updateCommentIcon() {
        if(mCard == null){
            return;
        }
        // A positive topic comment count replaces the card's own count before display.
        if(this.mCard.commentCount > 0 || this.mCommentCountForTopic > 0){
            if (mCommentCountForTopic > 0)
                mCard.commentCount = mCommentCountForTopic;
            updateCommentCount(mCard, mCard.commentCount);
            this.mZeroCommentTip.setVisibility(View.GONE);
            return;
        } else if(isZeroCommentStatus()){
            this.mtxtComments.setVisibility(View.GONE);
            this.mEnhanceTxtComments.setVisibility(View.GONE);
            this.mZeroCommentTip.setVisibility(View.VISIBLE);
            return;
        }
        hidCommentRedCommentCountTip();
    }

    private void updateCommentCount(Card data, int commentCount) {
        if (data == null) {
            return;
        }
        // Both views get the count; only the one matching is_enhance_comment is shown.
        UserActionUtil.updateText(this.mtxtComments, commentCount);
        UserActionUtil.updateText(this.mEnhanceTxtComments, commentCount);
        if (data.is_enhance_comment) {
            this.mtxtComments.setVisibility(View.GONE);
            this.mEnhanceTxtComments.setVisibility(View.VISIBLE);
        } else {
            this.mtxtComments.setVisibility(View.VISIBLE);
            this.mEnhanceTxtComments.setVisibility(View.GONE);
        }
    }

    private void showUsageTip() {
        // The guide is never added once the activity has stopped.
        if (mbActStopped)
            return;
        PopupTipsManager mgr = PopupTipsManager.getInstance();
        if (mgr.hasShownNewsActivityNsGuide()) {
            return;
        }
        // It is marked as shown before it is added, so a failed add still never shows it again.
        mgr.markShowNewsActivityNsGuide(true);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.x = 0;
        params.y = 0;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.flags = 264;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;
        mUsageTipView = LayoutInflater.from(this).inflate(2131560325, null);
        // Top padding keeps the guide content below the status bar.
        mUsageTipView.setPadding(0, SystemBarUtils.getStatusBarHeight(), 0, 0);
        mUsageTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The view may already be detached; removal errors are ignored and the
                    // reference is cleared so removeUsageTip does nothing later.
                    mWindowMgr.removeView(mUsageTipView);
                } catch (Exception e) {
                }
                mUsageTipView = null;
            }
        });
        mWindowMgr = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowMgr != null) {
            try {
                mWindowMgr.addView(mUsageTipView, params);
            } catch (WindowManager.BadTokenException e) {
                // ignored
            }
        }
    }

    private void removeUsageTip() {
        if (mUsageTipView != null) {
            mWindowMgr.removeView(mUsageTipView);
            mUsageTipView = null;
        }
    }

    private void updateFavoriteButtonIcon(TextWithLeftLottieImageView button, boolean isFavorite, boolean withAnimation) {
        LottieAnimationView lottieAnimationView = button.getLottieAnimationView();
        // Any running animation is stopped first, so the new state is not overwritten by an
        // unfinished one.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        if (withAnimation) {
            if (isFavorite) {
                // A reversed animation is set back to forward speed so that favoriting always
                // plays towards the filled state.
                if (lottieAnimationView.getSpeed() < 0) {
                    lottieAnimationView.reverseAnimationSpeed();
                }
                lottieAnimationView.playAnimation();
            } else {
                // Unfavoriting jumps straight to the empty frame without animating.
                lottieAnimationView.setProgress(0f);
            }
        } else {
            if (isFavorite) {
                lottieAnimationView.setProgress(1f);
            } else {
                lottieAnimationView.setProgress(0f);
            }
        }
        if (mNewsVideoPresenter != null) {
            mNewsVideoPresenter.setFavorite(mCard.isLike);
        }
    }

}
