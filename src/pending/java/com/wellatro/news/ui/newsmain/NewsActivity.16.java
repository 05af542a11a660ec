package com.wellatro.news.ui.newsmain;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrelia.wellatro.R;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.extensions.ximalaya.XimaShowPriceFragment;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarMediaChannel;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.xima.TrackToDocIdMap;
import com.wellatro.news.ui.newslist.newstructure.xima.authorize.XmAuthorize;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newsmain.widget.NewsCommentBoxWithProfileImage;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.widget.YdNewsEmptyBackground;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.video.VideoManager;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Content details page.
 */
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener,
        SplashEnable, FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener,
        IAppEntry, IADCustomBiz {
    /**
     * Gesture thresholds are in pixels, converted once when the class loads.
     */
    private static final int CLOSE_Y_DISTANCE = DensityUtil.dp2px(120F);
    private static final int CLOSE_X_DISTANCE = DensityUtil.dp2px(100F);
    private static final int SLIDE_DISTANCE = DensityUtil.dp2px(60F);
    private NewsActivity activity;
    private View buttonFavoriteContainer;
    private NewsDetailChannelInfoView channelInfoView;
    private NewsCommentBoxWithProfileImage mCommentBoxV2;
    private YdNewsEmptyBackground mEmptyBg;
    public ContentContainer mContentView;
    private YdFrameLayout mFloatFramelayout;
    private int mPriceType = 0;
    private String mPriceInYuan;
    private AlbumBean mAlbumBean = null;
    private long mAlbumId;
    private long mTrackId;
    private boolean isFirstCallShowFloatBottomForBuy = true;
    private boolean ximaNeedUpdateContent = false;

    private long mLocalXiMaFMSubscribeCount;
    private boolean mIsFromHot;
    private boolean mIsCardMetaFromListView;
    private PushMeta mPushMeta;
    private NewsPushNavigationView pushNavigationView;
    private int mTrackOrder;
    public MediaReportElement mediaReportElement;
    private float scrollYDistance = 0;
    private float scrollXDistance = 0;
    private boolean hasClosePage = false;
    public String mChannelId;
    private boolean isOpeningPage = false;
    private boolean swipeBackGestureEnable = true;
    private PushMoreInfoBean pushMoreInfoBean;
    public Map<String, String> buckets;

    private void hookForXima(final long albumId, final boolean isPaidAlbum, final long trackId, final int trackOrderNum, final String docId, final String cType, MediaReportElement mediaReportElement) {
        // When offline and the empty background exists, it is shown and neither the player
        // listener nor the fetch is set up. If mEmptyBg is null, the fetch still runs.
        if (!NetworkUtil.isNetworkAvailable()
                && mEmptyBg != null) {
            mEmptyBg.setVisibility(View.VISIBLE);
            return;
        }
        XimaPlayerHelper.getInstance().addPlayerStatusListener(this);
        XimaPlayerHelper.getInstance().playListWithCallback(docId, cType, String.valueOf(albumId), isPaidAlbum, trackId, trackOrderNum,
                mediaReportElement, new XimaPlayerHelper.FetchTrackListCallback() {
                    @Override
                    public void onResult(int errorCode, String message, AlbumBean resultBean) {
                        if (errorCode != 0) {
                            CustomizedToastUtil.showPrompt(message, false);
                            return;
                        }
                        if (resultBean == null)
                            return;
                        updateAlbumBean(resultBean);

                        // 自有FM的情况，尝试按序号查找docId，找不到就直接用album的docId
                        String trackDocId = null; //doc id
                        // For the own FM source, the doc id of the track with the matching order
                        // number is used. If no track matches, or its doc id is empty, the album
                        // doc id is used. Other sources always use the album doc id.
                        if ("wellatro-inc_fm".equalsIgnoreCase(resultBean.getAudio_src()) ) {
                            for (AlbumBean.Tracks track : resultBean.getTracks()) {
                                if (track.getOrder_num() == trackOrderNum) {
                                    trackDocId = track.getDocid();
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(trackDocId)) {
                                trackDocId = resultBean.getDocid();
                            }
                        } else {
                            trackDocId = resultBean.getDocid();
                        }
                        XimaAudioCard item = new XimaAudioCard(albumId, trackId, isPaidAlbum, trackDocId, resultBean.isIs_like(), resultBean.getSource(), resultBean.getAudio_src());

                        afterGetXimalayaTrackList(item);

                        // Sharing is offered only for albums that are free and not removed.
                        if (!resultBean.isIs_paid() && !resultBean.isRemoved()) {
                            setShareButton(View.VISIBLE);
                        } else {
                            setShareButton(View.GONE);
                        }
                    }
                });
    }

    private void afterGetXimalayaTrackList(final XimaAudioCard item) {
        if (mAlbumBean != null) {
            item.setAlbumImage(mAlbumBean.getImage());
            item.setAlbumTitle(mAlbumBean.getTitle());
            // -1 means the local count is not seeded yet. The first result takes the server count;
            // later results keep the local value instead of the server's.
            if (mLocalXiMaFMSubscribeCount == -1) {
                item.setAlbumSubscribeCount(mAlbumBean.getSubscribe_count());
                mLocalXiMaFMSubscribeCount = mAlbumBean.getSubscribe_count();
            } else {
                item.setAlbumSubscribeCount(mLocalXiMaFMSubscribeCount);
            }
        }
        item.id = String.valueOf(item.id);
        item.cType = mCard.cType;
        // From here mAlbumBean is read without a null check, so it must be set before this method
        // runs.
        item.title = mAlbumBean.getTitle();
        item.image = mAlbumBean.getImage();
        item.summary = mAlbumBean.getSummary();
        item.mTrackOrder = mTrackOrder;

        // Cards opened from the list keep their list metadata and up count, merged onto the audio
        // card. Otherwise the audio card replaces mCard.
        if (mIsCardMetaFromListView) {
            updateUpCount(item, mCard);
            setCard(updateCardMetadata(item, mCard, mSourceType));
        } else {
            setCard(item);
        }
        mCard.setFetched(true);
        mContentView.setNewsData(mCard, mChannelId, this, mSourceType, null, mIsFromHot, presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
        channelInfoView.onBind(mCard);
        updateIcons();
        if (mAlbumBean != null && "wellatro-inc_fm".equalsIgnoreCase(mAlbumBean.getAudio_src())) {
            buttonFavoriteContainer.setVisibility(View.GONE);
        }

        if (item.mAlbumIsPaid) {
            mFloatFramelayout.setVisibility(View.GONE);
        }
    }

    public void showFloatBottomForBuy(boolean isShow) {
        if (mFloatFramelayout == null)
            return;

        if (isShow) {
            mFloatFramelayout.setVisibility(View.VISIBLE);
            // The buy bar is inflated only once; an existing R.id.text_view shows it was already
            // added.
            if (null == mFloatFramelayout.findViewById(R.id.text_view)) {
                final View view = getLayoutInflater().inflate(R.layout.item_xima_float_bottom_buy, null, false);
                mFloatFramelayout.addView(view);

                view.findViewById(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickBuyButton();
                    }
                });
            }
        } else {
            mFloatFramelayout.setVisibility(View.GONE);
        }

        // Only the first call may open the purchase by itself, and only when it shows the bar with
        // mPriceType 1. Every other call clears the flag, so later calls never do.
        if (isShow && mPriceType == 1 && isFirstCallShowFloatBottomForBuy) {
            isFirstCallShowFloatBottomForBuy = false;
            if (null != mFloatFramelayout.findViewById(R.id.text_view))
                clickBuyButton();
        } else {
            isFirstCallShowFloatBottomForBuy = false;
        }
    }

    private void clickBuyButton() {
        List<AlbumBean.PriceTypeInfo> priceList = mAlbumBean.getPrice_type_info();
        // Only the first price entry is used. A null or empty list shows an error toast.
        AlbumBean.PriceTypeInfo info = (priceList == null || mAlbumBean.getPrice_type_info().size() == 0) ? null : mAlbumBean.getPrice_type_info().get(0);
        if (info == null) {
            CustomizedToastUtil.showPrompt("收费信息出错，无法购买~", true);
            return;
        }
        // Type 2 buys the whole album. A guest must log in first, and the purchase continues in
        // onLoginSuccess; cancelling does nothing.
        if (info.getPrice_type() == 2) {
            if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                final AlbumBean.PriceTypeInfo finalPriceType = info;
                ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(this, new OnLoginStateListener() {
                    @Override
                    public void onLoginSuccess(Intent bundle) {// 登录完成后购买整张专辑
                        EventBus.getDefault().post(new PayFmLoginEvent());
                        if (mCommentBoxV2 != null) {
                            mCommentBoxV2.updateImageUrl();
                        }
                        XimaShowPriceFragment.toBuyWholeAlbum(NewsActivity.this, mAlbumBean.getId(), mAlbumBean.getTitle(), finalPriceType.getPrice_type(), finalPriceType.getDiscounted_price());
                    }

                    @Override
                    public void onLoginCancel() {

                    }
                }, 0, NormalLoginPosition.FM_PRE_PAY);
            } else {
                XimaShowPriceFragment.toBuyWholeAlbum(this, mAlbumBean.getId(), mAlbumBean.getTitle(), info.getPrice_type(), info.getDiscounted_price());
            }
        } else if (info.getPrice_type() == 1) {
            // Type 1 is per track. The price goes from yuan to fen, e.g. "1.99" becomes 199. A
            // parse error shows a toast and leaves 0, which stops the purchase.
            int price = 0;
            try {
                // 元转换为分
                price = (int) Math.round(Double.valueOf(mPriceInYuan) * 100);
            } catch (NumberFormatException e) {
                CustomizedToastUtil.showPrompt("单条价格错误:" + mPriceInYuan, false);
            }
            if (price == 0) {
                return;
            }

            Track currSound = (Track) XimaPlayerHelper.getInstance().getCurrSound();
            // The purchase dialog needs the current track, so nothing happens without one.
            if (currSound == null) {
                return;
            }

            XimaShowPriceFragment.newInstance(price, mAlbumId, XimaPlayerHelper.getInstance().getPlayList(), currSound).show(getSupportFragmentManager(), null);
        } else {
            CustomizedToastUtil.showPrompt("喜马拉雅的购买类型暂时不支持~", true);
            return;
        }
    }

    private void ximaAuthorizeCheck(@NonNull Activity activity) {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        String uid = AccessTokenManager.getInstanse().getTokenModel().getThirdUid();
        // Manual authorization is requested whenever the token's third-party uid differs from the
        // account user id, compared as strings ignoring case.
        if (!String.valueOf(account.userid).equalsIgnoreCase(uid)) {
            XmAuthorize.getInstance().manualAuthorize(activity);
        }
    }

    @Override
    public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {
        // The second model is the new sound and is cast to Track.
        if (playableModel == null || playableModel1 == null) {
            return;
        }
        if (!(mCard instanceof XimaAudioCard)) {
            return;
        }

        Track track = (Track) playableModel1;
        long trackID = track.getDataId();
        mTrackId = trackID;
        ((XimaAudioCard) mCard).mTrackId = trackID;

        int orderNum = track.getOrderNum();
        mTrackOrder = orderNum;
        ((XimaAudioCard) mCard).mTrackOrder = orderNum;

        // Track id and order change even when no doc id is mapped. The content reloads only when
        // the new track has one, and ximaNeedUpdateContent is set first.
        String docId = TrackToDocIdMap.getInstance().getDocIdByTrackID(trackID);
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        ximaNeedUpdateContent = true;
        updateNewsData(mCard);
    }

    private float downX;
    private float downY;
    private float preX;
    private float preY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();

            // Collections keep swipe-back only for touches that start within 15dp of the left
            // edge. ACTION_UP restores it unless swipeBackGestureEnable is off.
            if (mCard != null && isCollections(mCard)) {
                //合辑页面只允许从左边缘侧滑返回
                if (downX > DensityUtil.dp2px(15)) {
                    setSwipeBackEnable(false);
                }
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (swipeBackGestureEnable) {
                setSwipeBackEnable(true);
            }
        }
        // Gesture tracking runs if any mode applies: silent-experiment slide, left slide outside
        // the video area, pull-to-close experiment, or a push navigation view. canSlideLeft and
        // canslide may also turn off swipe-back as a side effect on every event.
        if (isSilentExperimentSlide() || ((canSlideLeft() && canslide(downY)) || isSilentExperimentClosePage())
                || pushNavigationView != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float scrollX = ev.getX();
                float scrollY = ev.getY();
                float deltaX = scrollX - preX;
                float deltaY = scrollY - preY;

                // This runs before deltaY is added to scrollYDistance, so canNewsClose adds deltaY
                // itself to judge the total this move would reach.
                boolean needClose = isSilentExperimentClosePage() ? canNewsClose(deltaY) : false;
                scrollXDistance += deltaX;
                scrollYDistance += deltaY;

                // A right swipe closes only after net rightward travel passes CLOSE_X_DISTANCE and
                // also exceeds the net vertical travel. The comparison is signed, so upward travel
                // never blocks it. hasClosePage keeps later moves from calling onBack again.
                if (isSilentExperimentSlide() && scrollXDistance > CLOSE_X_DISTANCE && !hasClosePage && scrollXDistance > scrollYDistance) {
                    // 向右滑动关闭页面
                    onBack("swipe_left");
                    hasClosePage = true;
                    return false;
                }
                if (needClose && !hasClosePage) {
                    if (scrollYDistance > 0) {
                        // 向下滑动关闭页面
                        onBack("swipe_top");
                        reportClosePageForSilentTest("back_pull_down");
                    } else if (scrollYDistance < 0){//向上滑动
                        // An upward pull does not close here. It only hands the threshold to the
                        // content view; closing happens after ACTION_UP, through backPullUp and
                        // the delayed runnable below.
                        mContentView.updateParams(CLOSE_Y_DISTANCE);
                    }
                    hasClosePage = true;
                    return false;
                }
            } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Accumulated travel restarts with each gesture, but this reset only runs while
                // one of the modes above is active.
                scrollXDistance = 0;
                scrollYDistance = 0;
            }
            // Updated after the deltas are taken, so the next move measures from this event.
            preX = ev.getX();
            preY = ev.getY();
            // On lift after a close gesture, a downward gesture closes the page, and an upward one
            // waits for both the delayed runnable and backPullUp.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && hasClosePage) {
                if (scrollYDistance > 0) {
                    // 向下滑动关闭页面
                    onBack("swipe_top");
                    reportClosePageForSilentTest("back_pull_down");
                } else if (scrollYDistance < 0){//向上滑动，手指抬起后判断是否上拉关闭页面
                    // The upward close needs two signals, in either order. This runnable marks the
                    // finger as lifted 200 ms after ACTION_UP, and backPullUp marks the content as
                    // pulled far enough. Whichever arrives second calls onBack("swipe_bottom").
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFingerUp = true;
                            if (isCanBackPullUp) {
                                onBack("swipe_bottom");
                                reportClosePageForSilentTest("back_pull_up");
                            }
                        }
                    }, 200);
                }
                hasClosePage = true;
                return false;
            }

            // A left swipe opens the profile page; for collections it must start within 15dp of
            // the right edge. Leftward travel must pass CLOSE_X_DISTANCE and beat vertical travel
            // by more than SLIDE_DISTANCE. isOpeningPage prevents a second open.
            if (canSlideLeft() && (!isCollections(mCard) || (Math.abs(downX - DensityUtil.getScreenWidth()) < DensityUtil.dp2px(15)))) {
                if (-scrollXDistance > CLOSE_X_DISTANCE && !isOpeningPage
                        && (Math.abs(scrollXDistance) - Math.abs(scrollYDistance)) > SLIDE_DISTANCE) { // 向左滑出个人页
                    isOpeningPage = true;
                    openProfilePage();
                    return false;
                }
            }
            // Negative travel means upward: slide(1) for up, slide(2) for down.
            if (pushNavigationView != null) {
                if (scrollYDistance < 0) {
                    pushNavigationView.slide(1);
                } else if (scrollYDistance > 0) {
                    pushNavigationView.slide(2);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isFingerUp;
    private boolean isCanBackPullUp;

    /**
     * Counterpart of the delayed runnable in dispatchTouchEvent. It closes at once only if the
     * finger is already lifted; otherwise the runnable closes the page when it fires.
     */
    public void backPullUp(){
        isCanBackPullUp = true;
        if(isFingerUp){
            onBack("swipe_bottom");
            reportClosePageForSilentTest("back_pull_up");
        }
    }

    private boolean isCollections(Card card) {
        if (card instanceof VideoLiveCard) {
            VideoLiveCard vlc = (VideoLiveCard) card;
            if (vlc.isVideoCollection() || vlc.isInsightVideoCollection()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the pull totals at least CLOSE_Y_DISTANCE and the content is at the matching edge.
     * For a downward pull (deltaY > 0) the web view must be at its top; otherwise the web view,
     * the content view and the recycler view must all be at their bottom. Any missing view gives
     * false.
     */
    private boolean canNewsClose(float deltaY){
        float dis = scrollYDistance + deltaY;
        if(mContentView.getNewsContentView() == null || mContentView.getNewsContentView().getWebView() == null || mContentView.getNewsContentView().getRecyclerView() == null) {
            return false;
        }
        boolean canScrollVertically = deltaY > 0 ? !mContentView.getNewsContentView().getWebView().canScrollVertically(-1): (!mContentView.getNewsContentView().getWebView().canScrollVertically(1)
                && !mContentView.getNewsContentView().canScrollVertically(1)
                && !mContentView.getNewsContentView().getRecyclerView().canScrollVertically(1));
        
        return Math.abs(canScrollVertically ? dis : 0) >= CLOSE_Y_DISTANCE;
    }

    /**
     * Pull-to-close is on for any of these three experiment buckets, and only for News cards. A
     * null bucket map turns it off.
     */
    public boolean isSilentExperimentClosePage() {
        return isSilentExperiment24()  || isNewExperiment() || isSilentExperiment24Base() ;
    }

    private boolean isSilentExperiment24() {
       return buckets != null &&  mCard instanceof News && TextUtils.equals("orp1", buckets.get("push_exp_inactive_user_604"));
    }

    private boolean isSilentExperiment24Base() {
        return buckets != null &&  mCard instanceof News && TextUtils.equals("base", buckets.get("push_exp_inactive_user_604"));
    }

    private boolean isNewExperiment(){
        return buckets != null && mCard instanceof News&& TextUtils.equals("exp2", buckets.get("push_exp_active_user_604"));
    }

    private boolean isInsightExperiment(){
        return buckets != null && mCard instanceof News&& TextUtils.equals("ex", buckets.get("insight_push"));
    }

    private boolean isSilentExperiment27() {
        return mPushMeta != null && isFromPush() && mCard instanceof News && 27 == mPushMeta.silentExperiment;
    }

    private boolean canslide(float dy) {
        // The player is taken as a 16:9 area at the top, so its height is width * 9 / 16. On a
        // 1080px-wide screen, touches above y = 607 fall inside it, and there swipe-back is also
        // turned off.
        boolean yAxis = (int) (DensityUtil.getScreenWidth() * 9f / 16) > dy;
        if (mCard instanceof VideoLiveCard && !isEmbed(mCard)
                && !TextUtils.isEmpty(((VideoLiveCard) mCard).videoUrl) && yAxis) {//视频区域内不允许侧滑返回
            setSwipeBackEnable(false);
            return false;
        }
        return true;
    }

    private boolean slideLeftGestureEnable = true;

    private boolean canSlideLeft() {
        // Full-screen playback turns off swipe-back as well as the left swipe.
        if (VideoManager.getInstance().isFullScreen()) {//全屏播放时不能侧滑
            setSwipeBackEnable(false);
            return false;
        }
        if(!slideLeftGestureEnable){
            return false;
        }


        if (mCard instanceof JikeCard) {
            if ((mCard instanceof IUgcInfo && ((IUgcInfo) mCard).getUgcInfo() != null)
                    || ((JikeCard) mCard).getWeMediaChannel() != null) {
                return true;
            }
        } else if (mCard instanceof VideoLiveCard) {
            //中插入的视频合辑视频也不支持单条视频的左侧滑人和关注功能。
            if (((VideoLiveCard) mCard).isInsightVideoCollection()) {
                return false;
            }
            if ("source".equalsIgnoreCase(mCard.authorDType)) {
                return false;
            }
            if ((((VideoLiveCard) mCard).getUgcInfo() != null || (((VideoLiveCard) mCard).getWeMediaChannel() != null))) {
                return true;
            }
        } else if (mCard instanceof PictureGalleryCard || mCard instanceof News) {
            // News and picture galleries qualify only when their full JSON has a related_wemedia
            // object and author_dtype "yidianhao". Empty or unparsable JSON gives false.
            if (TextUtils.isEmpty(((ContentCard) mCard).fullJsonContent)) {
                return false;
            }
            try {
                JSONObject jsonObject = new JSONObject(((ContentCard) mCard).fullJsonContent);
                JSONObject relatedWemedia = jsonObject.optJSONObject("related_wemedia");
                ContentViewToolBarMediaChannel weMediaChannel = relatedWemedia != null ? ContentViewToolBarMediaChannel.fromJSON(relatedWemedia) : null;
                return weMediaChannel != null && "yidianhao".equalsIgnoreCase(jsonObject.optString("author_dtype"));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return false;
    }

}
