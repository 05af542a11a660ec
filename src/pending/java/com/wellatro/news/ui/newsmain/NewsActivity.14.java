package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;
import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.FloatingNewsAdEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.floating.FloatingRealTimeAdHelper;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.DocCommentEvent;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.event.ui.NewsContentViewToolBarShowEvent;
import com.wellatro.news.event.ui.StopLoadingEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.card.VideoContentEmbedHolder;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.ContextMenuFavourite;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CardPageTypeProvider;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.notchtools.helper.NotchStatusBarUtils;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity
        implements SwipableViewSwitcher.OnSwipingListener,
        SplashEnable,
        FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener,
        NewsRelatedContract.View,
        IPageTimeEventExtraParams,
        IXmPlayerStatusListener,
        IAppEntry, IADCustomBiz {
    private volatile boolean mShowCommentPopWindow = false;

    public SwipableViewSwitcher mSwitcher;

    private View mAddressBarContainer;

    private JSONObject deepMessage;
    private TextWithLeftLottieImageView favoriteButton;
    private boolean isNotchScreen;
    private PopupWindow mAddTagForFavoriteHint;
    private TextView mArticleCommentText;
    public String mChannelId;
    public ContentContainer mContentView;
    private YdTextView mEnhanceTxtComments;
    private FavouriteImplementation mFavouriteImplementation;
    private PopupWindow mFtueFavoriteHint;
    private LikePopularBubble mLikePopularBubble;
    private Resources.Theme mTheme;
    private ThumbsUpWithScaleAnimationView mUpButton;
    private YdNetworkImageView mYdNetworkImageView;
    private YdTextView mtxtComments;

    /**
     * @param activity     source activity
     * @param docId        article id
     * @param index        index in  news flow
     * @param sourceType   source type
     * @param channelId    channel Id
     * @param keyword      keyword
     * @param logmeta      report information
     * @param impid        report information
     * @param actionSrc    report information
     * @param videoLiveTag request arg, for video play tag
     */
    @Deprecated
    public static void launchActivity(@Nullable Activity activity, String docId, int index, int sourceType, String sourceName,
                                      String channelId, String keyword, String logmeta, String impid, Card.PageType pageType,
                                      int displayType, int title_sn, String actionSrc, String videoLiveTag) {
        // A null activity makes this a no-op. No intent is built.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("docid", docId);
        intent.putExtra("index", index);
        intent.putExtra("pageType", pageType);
        intent.putExtra("source_type", sourceType);
        intent.putExtra("channelid", channelId);
        intent.putExtra("keywords", keyword);
        intent.putExtra("sourcename", sourceName);
        intent.putExtra("logmeta", logmeta);
        intent.putExtra("impid", impid);
        intent.putExtra("displayType", displayType);
        intent.putExtra("title_sn", title_sn);
        // actionSrc and newsPlayerSrc are added only when non-empty, so the receiver sees either
        // no key or a non-empty value.
        if (!TextUtils.isEmpty(actionSrc)) {
            intent.putExtra("actionSrc", actionSrc);
        }
        if (!TextUtils.isEmpty(videoLiveTag)) {
            intent.putExtra("newsPlayerSrc", videoLiveTag);
        }
        activity.startActivity(intent);
    }

    public static void launchActivity(@Nullable Activity activity, String docId, int index, int sourceType, String sourceName,
                                      String channelId, String keyword, String logmeta, String impid,
                                      Card.PageType pageType, int displayType, Bundle extraInfo) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("docid", docId);
        intent.putExtra("index", index);
        intent.putExtra("pageType", pageType);
        intent.putExtra("source_type", sourceType);
        intent.putExtra("channelid", channelId);
        intent.putExtra("keywords", keyword);
        intent.putExtra("sourcename", sourceName);
        intent.putExtra("logmeta", logmeta);
        intent.putExtra("impid", impid);
        intent.putExtra("displayType", displayType);
        intent.putExtra("extra_info", extraInfo);
        activity.startActivity(intent);
    }

    public static void launchActivity(@Nullable Activity activity, Card card, int index, int sourceType, String sourceName,
                                      String channelId, String keyword, Card.PageType pageType, int displayType,
                                      Bundle extraInfo, String actionSrc) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewsActivity.class);
        // The card is passed whole under "newsData" instead of a "docid", and logmeta and impid
        // are not set.
        intent.putExtra("newsData", card);
        intent.putExtra("index", index);
        intent.putExtra("pageType", pageType);
        intent.putExtra("source_type", sourceType);
        intent.putExtra("channelid", channelId);
        intent.putExtra("keywords", keyword);
        intent.putExtra("sourcename", sourceName);
        intent.putExtra("displayType", displayType);
        if (extraInfo != null) {
            intent.putExtra("extra_info", extraInfo);
        }
        if (!TextUtils.isEmpty(actionSrc)) {
            intent.putExtra("actionSrc", actionSrc);
        }
        activity.startActivity(intent);
    }

    public static void launchActivity(@Nullable Activity activity, String docId, Card.PageType pageType, int displayType,
                                      Bundle extraInfo, String actionSrc) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("docid", docId);
        intent.putExtra("pageType", pageType);
        intent.putExtra("displayType", displayType);
        // A null extraInfo leaves "extra_info" absent rather than present with a null value.
        if (extraInfo != null) {
            intent.putExtra("extra_info", extraInfo);
        }
        if (!TextUtils.isEmpty(actionSrc)) {
            intent.putExtra("actionSrc", actionSrc);
        }
        activity.startActivity(intent);
    }

    // 防止刷新过度，发起太多请求
    private final Map<String, Integer> fetchedDocList = new HashMap<>(10);

    /**
     * Caps detail fetches per document. The first call stores 1, and each later call raises the
     * count while it is below 5, so one document gets at most five fetches (counts 1 to 5), after
     * which this returns false. A JokeCard that already has an image never fetches and leaves the
     * counter untouched.
     */
    private boolean shouldFetch(String docId) {
        if (mCard instanceof JokeCard && !TextUtils.isEmpty(mCard.image)) {
            return false;
        }
        Integer count = fetchedDocList.get(docId);
        if (count == null) {
            fetchedDocList.put(docId, 1);
            return true;
        } else if (count < 5) {
            fetchedDocList.put(docId, count + 1);
            return true;
        } else {
            return false;
        }
    }

    private void resetFetchCount(String docId) {
        // Resetting to 1 rather than removing the entry allows only four more fetches before
        // shouldFetch refuses again.
        fetchedDocList.put(docId, 1);
    }

    @Override
    public void onNightModeChanged(boolean isOpenNightMode) {
        super.onNightModeChanged(isOpenNightMode);

        // Live video pages keep this background and white status-bar text in both day and night
        // mode.
        if (mCard instanceof VideoLiveCard) {
            if (mAddressBarContainer != null) {
                mAddressBarContainer.setBackgroundColor(getResources().getColor(2131100944));
            }
            SystemBarUtils.setStatusBarTextColorWhite(this);
        }

        // Ad close buttons on audio cards keep the night theme even when day mode is switched on.
        if (!isOpenNightMode && mCard instanceof AudioCard && ((AudioCard) mCard).mAdInfo != null) {
            forceUsingNightMode(R.id.news_content_ad_iv_bottom_close, mTheme);
            forceUsingNightMode(R.id.iv_close, mTheme);
        }

        updateFavoriteButtonIcon(favoriteButton, mCard.isLike, false);

        updateBottomTipBg(isOpenNightMode);
    }

    private WebPageProfiler mWebPageProfiler;

    public WebPageProfiler getWebProfiler() {
        return mWebPageProfiler;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Entering landscape closes every popup and hint and hides the like bubble. Returning to
        // portrait shows the bubble again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFtueFavoriteHint != null) {
                mFtueFavoriteHint.dismiss();
            }
            if (fontFragment != null) {
                fontFragment.dismiss();
            }
            if (shareFragment != null) {
                shareFragment.dismiss();
            }
            if (mAddTagForFavoriteHint != null) {
                mAddTagForFavoriteHint.dismiss();
            }
            dismissGoBottomTip();
            mLikePopularBubble.hide(false);

            if (isVideoCard() && isNotchScreen) {
                NotchStatusBarUtils.hideFakeNotchView(getWindow());
            }
        } else {
            mLikePopularBubble.reShow();
            if (isVideoCard() && isNotchScreen) {
                NotchStatusBarUtils.showFakeNotchView(getWindow());
            }
        }

        // Converts the new width to pixels and rounds to the nearest integer. For example, 411 dp
        // at density 2.625 gives 1078.875, which becomes 1079 px.
        int pxWidth = (int) Math.rint(newConfig.screenWidthDp * DensityUtil.getDensity());
        updateContainerAndHeader(pxWidth);
        VideoContentEmbedHolder embedHolder = mContentView.getEmbedHolder();
        if (embedHolder != null) {
            embedHolder.updateImageSize();
        }
    }

    /**
     * Sticky, so the last posted event of each type is delivered as soon as this activity
     * registers. Priority 100 puts it ahead of lower-priority main-thread subscribers.
     * onEventMainComing also receives every IBaseEvent, so each handler must filter by subclass.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof DocCommentEvent) {
            if (mCard == null || mtxtComments == null) {
                return;
            }
            DocCommentEvent docCommentEvent = (DocCommentEvent) event;
            if (TextUtils.equals(mCard.id, docCommentEvent.getDocId())) {
                // The stored count is read before it is overwritten below, so the animation runs
                // from the old number to the new one.
                int lastNumber = mCard.commentCount;
                int newComment = docCommentEvent.getCommentCount();
                if (newComment > 0) {
                    setThumbUpNumAnimage(mCard.is_enhance_comment ? mEnhanceTxtComments : mtxtComments, lastNumber, newComment);
                } else {
                    AnimationUtil.doFadeOutAnimation(mCard.is_enhance_comment ? mEnhanceTxtComments : mtxtComments);
                }

                // Updated after the animation starts, because the icon status and comment text
                // that follow read the new count.
                mCard.commentCount = newComment;
                realUpdateCommentIconStatus();

                updateArticleCommentText();
                // The comment window opens on this update only when it was requested and the
                // document has no comments.
                if (mShowCommentPopWindow && mCard.commentCount <= 0) {
                    popCommentWindow();
                }
            }
        } else if (event instanceof NewsContentViewToolBarShowEvent) {
            if (mCard != null && "news".equals(mCard.cType)) {
                showUsageTip();
            }
            // Sticky events stay with EventBus until removed. Removing it here stops the usage tip
            // from being replayed whenever a subscriber registers again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof FloatingNewsAdEvent) {
            // No ad request is made for an activity that is already closing.
            if (isFinishing()) {
                return;
            }

            // 来自于深度卡的悬浮广告位，禁止曝光
            if (mCard.noAds && mCard.security > 0 && deepMessage != null && !TextUtils.isEmpty(deepMessage.toString())) {
                return;
            }

            // The ad request carries this page's channel and group so floating ads match the
            // current content.
            FloatingRealTimeAdHelper helper = FloatingRealTimeAdHelper.getInstance();
            helper.getFloatingAds(this, "content", mChannelId, currentGroupFromId);
        }
    }

    /**
     * All three quota checks must pass before the event is posted. The subscriber above then
     * decides whether this card may show the ad.
     */
    private void notifyShowFloatingAd() {
        if (PopupTipsManager.getInstance().allowShowNewsFloatingAds() && AdImpressionManager.getInstance().allowShowFloatingAds("content")) {
            if (!AdImpressionManager.isShownReachMaxInChannel("newsFloating", "newsContent")) {
                EventBus.getDefault().post(new FloatingNewsAdEvent());
            }
        }
    }

    /**
     * Once updateCommentTip has set hotCommentTipConfig, it never goes back to false here, so
     * later comment-count changes do not overwrite the hot-comment text.
     */
    private void updateArticleCommentText() {
        // 热评，非热评。热评若有 则不更新文案
        if (mArticleCommentText != null && mCard != null && !hotCommentTipConfig) {
            mArticleCommentText.setText(ResourceUtil.getString(isZeroCommentStatus() ? 2131888380 : 2131888379));
        }
    }

    public boolean hotCommentTipConfig;

    public void updateCommentTip(String tips) {
        // An empty tip is ignored and does not switch the text into hot-comment mode.
        if (mArticleCommentText != null && !TextUtils.isEmpty(tips)) {
            hotCommentTipConfig = true;
            mArticleCommentText.setText(tips);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStopLoading(StopLoadingEvent mStopLoadingEvent) {
        // VideoLiveCard swaps the placeholder image for the switcher only when its displayType is
        // 21. Every VideoCard swaps.
        if ((mCard instanceof VideoLiveCard && mCard.displayType == 21) || mCard instanceof VideoCard) {
            mYdNetworkImageView.setVisibility(View.INVISIBLE);
            mSwitcher.setVisibility(View.VISIBLE);
        }
    }

    private long mLocalXiMaFMSubscribeCount;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainComing(IBaseEvent event) {
        if (event instanceof XimaAlbumFavouriteOrNotEvent) {
            XimaAlbumFavouriteOrNotEvent favouriteEvent = (XimaAlbumFavouriteOrNotEvent) event;
            // Only an event for the document on screen changes the favourite state and the local
            // subscribe count.
            if (TextUtils.equals(favouriteEvent.docId, mCard.id)) {
                mCard.favoriteId = favouriteEvent.favoriteId;
                mCard.isLike = favouriteEvent.hasFavourited;
                mLocalXiMaFMSubscribeCount = favouriteEvent.likeCount;
                updateFavoriteButtonIcon(favoriteButton, favouriteEvent.hasFavourited, true);
            }
        } else if (event instanceof ThumbsUpDocWithSourceEvent) {
            ThumbsUpDocWithSourceEvent thumbsUpEvent = (ThumbsUpDocWithSourceEvent) event;
            // 需要判断是否来自同一页面，如果是的话，就不去执行更新的操作了，因为同一页面不存在联动
            if (thumbsUpEvent.sameSource(hashCode())) return;

            if (TextUtils.equals(mCard.id, thumbsUpEvent.getDocId())) {
                mCard.isUp = thumbsUpEvent.isThumbUp();
                mCard.up = thumbsUpEvent.getUpCount();
                changeUpCount();
                mUpButton.setThumbsUpStatus(thumbsUpEvent.isThumbUp());
            }
        }
    }

    /**
     * The first value is where the animation starts and the second where it ends. The text is
     * rewritten on every frame for 500 ms.
     */
    private void setThumbUpNumAnimage(final TextView textView, int current, int last) {
        if (textView == null) {
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(current, last);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            public void onAnimationUpdate(ValueAnimator animation) {
                final int num = (int) animator.getAnimatedValue();
                UserActionUtil.updateText(textView, num);
            }
        });
        animator.start();
    }

    private static IBehaviorChanged mBehaviorChanged;


    /**
     * The context is cast to Activity, so it must be one. The listener goes into a static field,
     * so each call replaces the listener seen by every instance.
     */
    public static void launchFloatNews(Context context,
                                       Card card, int halfExpandedRatio, IBehaviorChanged ebhaviorChanged) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", 39);
        intent.putExtra("newsData", card);
        intent.putExtra("video_live", card instanceof VideoLiveCard);
        intent.putExtra("pageType", CardPageTypeProvider.getPageType(card));
        intent.putExtra("halfExpandedRatio", halfExpandedRatio);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
        mBehaviorChanged = ebhaviorChanged;
    }

    /**
     * 弹框push点击使用
     */
    public static void launchDialogPushNews(Context context, Intent intent) {
        // The call does nothing unless the intent carries a PushData under "push_data_key".
        if (intent == null || intent.getSerializableExtra("push_data_key") == null) {
            return;
        }
        PushData pushData = (PushData) intent.getSerializableExtra("push_data_key");
        Intent intent1 = generateLaunchIntentForPushNews(context, pushData.rid, pushData.desc,
                pushData.fromId, pushData.titleSn,pushData.content_position);
        intent1.putExtra("push_meta", pushData.meta);
        context.startActivity(intent1);
    }

    public static Intent generateLaunchIntentForPushNews(Context context, String docId, String title, String fromId, int title_sn,
                                                         String content_position) {
        Intent intent = new Intent(context, NewsActivity.class);
        // Source type 11 marks the article as opened from a push. The player source is always
        // "fromPush".
        intent.putExtra("source_type", 11);
        intent.putExtra("docid", docId);
        intent.putExtra("title", title);
        intent.putExtra("from_id", fromId);
        intent.putExtra("title_sn", title_sn);
        // 用于滚到评论位置的标识
        if(TextUtils.equals(content_position,"comment_top")){
            intent.putExtra("scroll_to_comment", true);
        }
        //用于视频播放上报参数，标识来自push的文章跳转
        intent.putExtra("newsPlayerSrc", "fromPush");
        return intent;
    }

    /**
     * H5跳文章使用
     */
    public static Intent generateLaunchIntentForH5(Context context, String docId, String title, int title_sn) {
        Intent intent = new Intent(context, NewsActivity.class);
        // Source type 17 marks an article opened from an H5 page. No player source or channel is
        // set.
        intent.putExtra("source_type", 17);
        intent.putExtra("docid", docId);
        intent.putExtra("title", title);
        intent.putExtra("title_sn", title_sn);
        return intent;
    }

    /**
     * Returns false and favourites nothing in four cases: no network (a prompt is shown), empty
     * input, JSON that fails to parse, or no FavouriteImplementation.
     */
    public boolean contextMenuFavourite(String json) {
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(getApplication().getResources().getString(2131887236), false);
            return false;
        }

        if (TextUtils.isEmpty(json)) {
            return false;
        }

        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
        }

        if (obj == null) {
            return false;
        }
        if (mFavouriteImplementation != null) {
            ContextMenuFavourite lastFav = new ContextMenuFavourite();
            lastFav.json = json;
            lastFav.docId = mCard.id;
            // The "text" field of the JSON becomes the selected text. The whole JSON string is
            // kept alongside it.
            lastFav.selectedText = JsonUtil.readStringFromJson(obj, "text");
            mFavouriteImplementation.favourite(lastFav);
            return true;
        }
        return false;
    }

    private StoragePermissionListener mRequestListener;

    /**
     * Request code 4013 must match the code passed in requestStoragePermission, or neither
     * callback runs.
     */
    @Override
    @PermissionSuccess(requestCode = 4013)
    public void onRequestPermissionSuccess() {
        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess();
        }
    }

    @PermissionFail(requestCode = 4013)
    public void onRequestPermissionFailed() {
        mPermissionDlg.show();
    }

    public void requestStoragePermission(StoragePermissionListener listener) {
        // Only the most recent listener is kept. A second request before the result arrives
        // replaces the first listener.
        mRequestListener = listener;
        requestPermissionWithSimpleTipV3(this, 4013, "存储权限弹窗说明", getPicNecessaryPermissionTip(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows a prompt only. None of the arguments are used and nothing is launched.
     */
    @Deprecated
    public static void launchActivityForPaidFM(@Nullable Activity activity, Card card, String type, String columnId, int pos) {
        CustomizedToastUtil.showPrompt("音频已经下线, 可使用旧版本收听", false);
    }

    private void hookForPaidFM(String paidColumnId, final int playPos) {
        APIExecutor.CallbackWithJson callback = new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int status, JSONObject json) {
                // Success means status 0 together with a non-null body. Anything else shows the
                // same failure prompt as a network failure.
                if (status == 0 && json != null) {
                    afterGetPaidFMItemsSuccess(json, playPos);
                } else {
                    CustomizedToastUtil.showPrompt("获取内容失败", false);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                CustomizedToastUtil.showPrompt("获取内容失败", false);
            }
        };

        APIExecutor.fetchPaidFMItems(paidColumnId, callback);
    }
}
