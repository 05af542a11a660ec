package com.wellatro.news.ui.newsmain;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.news.HipuService;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NotificationResidentExperiment;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarWebData;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/m/article")
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener, SplashEnable, FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {

    public SwipableViewSwitcher mSwitcher;
    public ContentContainer mContentView;
    public ContentViewToolBarPresenter mToolBarPresenter;

    private String pushId;
    private ArrayList<EpidemicPushResponse.ExpNavConfig> navConfigs;
    private boolean goBottomTipShown;
    private boolean recommendFetchFinish;
    private boolean pushCommentFetchFinish;
    private boolean pushBoxFetchFinish;
    private int recommendCount;
    private int pushCommentCount;
    private boolean contentNotFillScreen;
    private Dialog mGoCommentHint;
    private View commentTipContentView;
    private View goRecommendTipContentView;
    private Dialog mGoRecommendHint;
    private boolean eatBackEvent;
    private static long lastOpenAppTime;
    private PushMeta mPushMeta;

    private PopupWindow mFtueFavoriteHint;
    private NewsBottomShareIcon mBtnShare;
    private boolean mHasFontSizeChangeReceiverRegistered;
    private String mPaidFMColumnID;
    private LottieAnimationView mAudioPlayButton;

    public void onPlayClicked(View v) {
        if (null == mAudioPlayButton){
            return;
        }
        LogUtils.d("audioplay", "NewsActivity onPlayClicked");
        PlayerManager localInstance = PlayerManager.instance;
        NewsAlbum.NewsMusic newsMusic = localInstance.getCurrentPlayingMusic();

        // && binds tighter than ||, so playback starts when nothing is playing, when the playing
        // item has no card, or when both the card docid and the music id differ from this article.
        // Tapping while this article is already the current item only sends the click report
        // below.
        if (newsMusic == null || newsMusic.getCard() == null || !(getDocId()).equals(newsMusic.getCard().actionParamsDocid)
                && !newsMusic.getMusicId().equals(getDocId())) {
            EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_NEW, mCard.channelFromId, mCard));
            // With no channelFromId, the posted event alone does not queue this article, so it is
            // wrapped as a single music item. A player that is not yet inited gets a fresh
            // one-item album; otherwise the item is added with index 1 into the existing queue.
            if (TextUtils.isEmpty(mCard.channelFromId)){
                NewsAlbum.NewsMusic music = new NewsAlbum.NewsMusic();
                music.setCard(mCard);
                music.setMusicId(mCard.docid);
                music.setCoverImg(mCard.image);
                music.setTitle(mCard.title);
                if (!localInstance.isInited()) {

                    List<NewsAlbum.NewsMusic> musicList = new ArrayList<>();
                    musicList.add(music);
                    NewsAlbum album = new NewsAlbum();
                    album.setAlbumId("other");
                    album.setTitle("其他");
                    album.setMusics(musicList);
                    localInstance.loadAlbum(album);
                } else {
                    localInstance.addAlbumMusic(1, music);
                }
                LogUtils.d("audioplay", getClass().getSimpleName() + " alone add fromId=null data docid = " + mCard.docid);
            }
            LogUtils.d("audioplay", "NewsActivity Play DocId = " + mCard.docid);
            localInstance.playAudio(mCard.docid);
            AiPlayActivity.launch(this,false);
            AudioPlayFloatingViewHelper.showAiPlayFloating(this);
        }

        // This report is sent on every tap, whether or not playback was started above.
        HashMap<String, String> map = new HashMap<>();
        map.put("eventId","from_text");
        ReportProxy.logEvent(ContextUtil.getContext(),"click_wellatro_aiplayback",map);

    }

    private void updateAudioPlayButtonVisibility() {
        if(null == mAudioPlayButton){
            return;
        }
        // Sticky cards always hide the button, before the content type is looked at.
        if (mCard.isSticky()) {
            mAudioPlayButton.setVisibility(View.GONE);
        } else if (mCard != null && !TextUtils.isEmpty(mCard.cType) && !supportDialogStyle()) {
            // Only "quick_news" and "news" cards show the button. The animation reflects the
            // player state at the moment of this call, not later changes.
            if (!"quick_news".equals(mCard.cType) && !"news".equals(mCard.cType)) {
                mAudioPlayButton.setVisibility(View.GONE);
            } else {
                mAudioPlayButton.setVisibility(View.VISIBLE);
                if (PlayerManager.instance.isPlaying()) {
                    startAudioPlayButtonAni();
                } else {
                    cancelAudioPlayButtonAni();
                }
            }
        } else {
            mAudioPlayButton.setVisibility(View.GONE);
        }
    }

    public void cancelAudioPlayButtonAni() {
        if(null == mAudioPlayButton){
            return;
        }
        // The composition loads asynchronously. The listener sets the composition and its image
        // folder together so the frames and images come from the same animation.
        LottieCompositionFactory.fromAsset(this, "anims/ai_stop_news/data.json")
                .addListener(composition -> {
                    mAudioPlayButton.setComposition(composition);
                    mAudioPlayButton.setImageAssetsFolder("anims/ai_stop_news/images");
                    mAudioPlayButton.playAnimation();
                });
    }

    public void startAudioPlayButtonAni() {
        if(null == mAudioPlayButton){
            return;
        }
        LottieCompositionFactory.fromAsset(this, "anims/ai_playing_news/data.json")
                .addListener(composition -> {
                    mAudioPlayButton.setComposition(composition);
                    mAudioPlayButton.setImageAssetsFolder("anims/ai_playing_news/images");
                    mAudioPlayButton.playAnimation();
                });
    }

    @Override
    public void onShareClicked(View view, Object data) {
        // Cards not yet through review cannot be shared. The prompt differs for a failed review
        // and a pending one. Returning here skips super and leaves eatBackEvent unchanged.
        if (mCard instanceof IReviewState && !((IReviewState) mCard).isPassReview()) {
            CustomizedToastUtil.showPrompt(
                    getApplication().getResources().getString(((IReviewState) mCard).isReviewFailed() ?
                            2131888225 : 2131888227), false);
            return;
        }
        // Articles tied to a paid FM column cannot be shared.
        if (!TextUtils.isEmpty(mPaidFMColumnID)) {
            CustomizedToastUtil.showPrompt(2131887411, false);
            return;
        }
        super.onShareClicked(view, data);
        eatBackEvent = false;
    }

    public int getSourceType() {
        return mSourceType;
    }

    /**
     * The previous hint is dismissed first so at most one popup exists.
     */
    private void showFavoriteHint() {
        dismissFavoriteHint();
        float density = DensityUtil.getDensity();
        ImageView hintLayout = new ImageView(this);
        hintLayout.setImageDrawable(Drawable.createFromPath(StaticUiResourceManager.getInstance().getLocalResFilePath(10)));
        // 100x64 dp in pixels, for example 200x128 at density 2.
        int favoriteHintWidth = (int) (100 * density);
        int favoriteHintHeight = (int) (64 * density);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(favoriteHintWidth, favoriteHintHeight);
        hintLayout.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        hintLayout.setBackgroundColor(Color.TRANSPARENT);
        hintLayout.setLayoutParams(layoutParams);
        mFtueFavoriteHint = new PopupWindow(hintLayout, (int) (100 * density), (int) (64 * density));
        mFtueFavoriteHint.setOutsideTouchable(true);
        // The offsets place the popup above and left of the share button. With a 200x128 popup and
        // a measured height of 80, x = -200 + 40 = -160 and y = -128 - 80 = -208.
        mFtueFavoriteHint.showAsDropDown(mBtnShare, (-favoriteHintWidth + mBtnShare.getMeasuredHeight() / 2), -favoriteHintHeight - mBtnShare.getMeasuredHeight());
        // Posts message 0 to MyHandler after 3000 ms.
        new MyHandler(this).sendEmptyMessageDelayed(0, 3000);
    }

    private void showGoBottomTip() {
        // Runs at most once per activity, and only after the recommend, push comment and push box
        // fetches have all finished. Whichever fetch ends last triggers the decision.
        if ((isSilentExperiment26() || isSilentExperiment26Base()) && !goBottomTipShown) {
            if (recommendFetchFinish && pushCommentFetchFinish && pushBoxFetchFinish) {
                // The flag is set before showing, so later calls do nothing even if the chosen tip
                // returns early.
                goBottomTipShown = true;
                // Priority: 50 or more push comments shows the comment tip. Otherwise 3 or more
                // recommendations on content that fills the screen shows the recommend tip.
                // Otherwise the push navigation view is built from navConfigs.
                if (pushCommentCount >= 50) {
                    showGoCommentTip();
                } else if (recommendCount >= 3 && !contentNotFillScreen) {
                    showGoRecommendTip();
                } else {
                    initPushNavigationView(navConfigs);
                }
            }
        }
    }

    /**
     * 显示跳转到推荐内容的小浮层
     */
    private void showGoRecommendTip() {
        // Avoids showing a window over an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused. Back presses are forwarded to the activity so the
        // tip does not swallow them.
        if (mGoRecommendHint == null) {
            mGoRecommendHint = new Dialog(mContentView.getContext()) {
                @Override
                public void onBackPressed() {
                    NewsActivity.this.onBackPressed();
                }
            };
            goRecommendTipContentView = getLayoutInflater().inflate(2131559921, null);
            Window window = mGoRecommendHint.getWindow();
            if (null != window) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // requestFeature must come before setContentView, or Android throws.
                // NOT_TOUCH_MODAL lets touches outside the tip reach the article, and clearing
                // DIM_BEHIND keeps the page undimmed.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                lp.format = PixelFormat.TRANSLUCENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // Raises the tip 55 dp above the bottom edge.
                lp.y = DensityUtil.dp2px(55);
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            mGoRecommendHint.setContentView(goRecommendTipContentView);
            if (null != window) {
                // Sized after setContentView so the content does not reset the layout. The tip is
                // 273x52 dp.
                window.setLayout(DensityUtil.dp2px(273), DensityUtil.dp2px(52));
            }
        }
        // The click listener is reassigned on every call. It reports the click, switches to
        // recommended news and dismisses the tip.
        goRecommendTipContentView.findViewById(2131363690).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Report.Builder(2502)
                        .page(getPageEnumId())
                        .card(151)
                        .docId(mDocId)
                        .extraParams("PID", pushId)
                        .submit();
                mContentView.switchRecommendNews();
                mGoRecommendHint.dismiss();
            }
        });
        // The show report is sent only when the tip goes from hidden to visible, so repeated calls
        // do not count twice. Card 151 marks the recommend tip and 150 the comment tip.
        if (!mGoRecommendHint.isShowing()) {
            mGoRecommendHint.show();
            new Report.Builder(2501)
                    .page(getPageEnumId())
                    .card(151)
                    .docId(mDocId)
                    .extraParams("PID", pushId)
                    .submit();
        }
    }

    /**
     * 显示跳转到评论的小浮层
     */
    private void showGoCommentTip() {
        if (isFinishing()) {
            return;
        }
        if (mGoCommentHint == null) {
            mGoCommentHint = new Dialog(mContentView.getContext()) {
                @Override
                public void onBackPressed() {
                    NewsActivity.this.onBackPressed();
                }
            };
            commentTipContentView = getLayoutInflater().inflate(2131559920, null);
            Window window = mGoCommentHint.getWindow();
            if (null != window) {
                WindowManager.LayoutParams lp = window.getAttributes();
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                lp.format = PixelFormat.TRANSLUCENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.y = DensityUtil.dp2px(55);
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            mGoCommentHint.setContentView(commentTipContentView);
            if (null != window) {
                window.setLayout(DensityUtil.dp2px(273), DensityUtil.dp2px(52));
            }
            TextView title = commentTipContentView.findViewById(com.ubix.ssp.R.id.title);
            // Set only when the dialog is first created, so the count stays as it was at that
            // moment.
            title.setText(String.format("%s人正在热议中", MathUtils.formatNumber(mCard.commentCount)));
            commentTipContentView.findViewById(2131363690).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Report.Builder(2502)
                            .page(getPageEnumId())
                            .card(150)
                            .docId(mDocId)
                            .extraParams("PID", pushId)
                            .submit();
                    mContentView.switchContent();
                    mGoCommentHint.dismiss();
                }
            });
        }

        if (!mGoCommentHint.isShowing()) {
            mGoCommentHint.show();
            new Report.Builder(2501)
                    .page(getPageEnumId())
                    .card(150)
                    .docId(mDocId)
                    .extraParams("PID", pushId)
                    .submit();
        }
    }

    private void dismissGoBottomTip() {
        dismissGoCommentTip();
        dismissGoRecommendTip();
    }

    /**
     * Only the tip that is currently showing is restyled, and the comment tip wins if both are. A
     * hidden tip keeps its old colors until this runs again while it is visible.
     */
    private void updateBottomTipBg(boolean isNightMode) {
        TextView title = null;
        View view = null;
        if (isNightMode) {
            if (mGoCommentHint != null && mGoCommentHint.isShowing()) {
                view = commentTipContentView;
            } else if (mGoRecommendHint != null && mGoRecommendHint.isShowing()) {
                view = goRecommendTipContentView;
            }
            if (view != null) {
                view.setBackground(getResources().getDrawable(2131233135));
                title = view.findViewById(com.ubix.ssp.R.id.title);
            }
            if (title != null) {
                title.setTextColor(getResources().getColor(2131101239));
            }
        } else {
            if (mGoCommentHint != null && mGoCommentHint.isShowing()) {
                view = commentTipContentView;
            } else if (mGoRecommendHint != null && mGoRecommendHint.isShowing()) {
                view = goRecommendTipContentView;
            }
            if (view != null) {
                view.setBackground(getResources().getDrawable(2131233134));
                title = view.findViewById(com.ubix.ssp.R.id.title);
            }
            if (title != null) {
                title.setTextColor(getResources().getColor(2131101238));
            }
        }
    }

    private void dismissGoRecommendTip() {
        if (mGoRecommendHint != null && mGoRecommendHint.isShowing()) {
            mGoRecommendHint.dismiss();
        }
    }

    private void dismissGoCommentTip() {
        if (mGoCommentHint != null && mGoCommentHint.isShowing()) {
            mGoCommentHint.dismiss();
        }
    }

    public void setHeader(String title, String imagePath, String logoImgPath) {
        if (mToolBarPresenter != null) {
            // Mode 3 binds web header data. The channel overload uses mode 5.
            mToolBarPresenter.updateToolBar(3);
            ContentViewToolBarWebData data = new ContentViewToolBarWebData(title, imagePath, logoImgPath);
            mToolBarPresenter.bindData(data, null);
        }
    }

    public void setHeader(BottomChannel recommendedChannel) {
        if (mToolBarPresenter != null) {
            mToolBarPresenter.updateToolBar(5);
            // The bound card carries only the id of the current card.
            Card card = new Card();
            card.id = mCard.id;
            mToolBarPresenter.bindData(recommendedChannel, card);
            PopupTipsManager.getInstance().setHasUnbookedTopRecommendedChannel(true);
        }
    }

    private void dismissFavoriteHint() {
        if (mFtueFavoriteHint != null) {
            mFtueFavoriteHint.dismiss();
            mFtueFavoriteHint = null;
        }
    }

    private void initLoadingReceiver() {
        // Guards against adding the same font size listener twice. The unregister method resets
        // the flag.
        if (mHasFontSizeChangeReceiverRegistered) {
            return;
        }
        FontUtil.addFontSizeChangeListener(this);
        mHasFontSizeChangeReceiverRegistered = true;
    }

    private void unregistLoadingReceiver() {
        FontUtil.removeFontSizeChangeListener(this);
        mHasFontSizeChangeReceiverRegistered = false;
    }

    @Override
    public void onFontSizeChange() {
        if (mContentView != null) {
            mContentView.updateFontSize();
        }
    }

    public void enableSwipe(boolean enable) {
        if (mSwitcher != null) {
            mSwitcher.setSwipeEnabled(enable);
        }
    }

    @Override
    public PushMeta getPushMeta() {
        return mPushMeta;
    }

    private void checkLastPushAndRemove() {
        // lastOpenAppTime is static, so it is shared by all instances. Its start value of 0 makes
        // the first call always record. After that, RECV_PUSH is recorded at most once per 10
        // minutes (600000 ms).
        long operateTime = System.currentTimeMillis() - lastOpenAppTime;
        if (operateTime > 1000 * 60 * 10) {
            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.RECV_PUSH);
            lastOpenAppTime = System.currentTimeMillis();
        }
        // A card without an id skips all push bookkeeping.
        if (TextUtils.isEmpty(mCard.id)) {
            return;
        }
        PushData lastPushData = HipuService.readLastPushData();
        if (lastPushData != null) {
            // The stored push is deleted only when it points to this card, so an unrelated pending
            // push is kept.
            if (mCard.id.equals(lastPushData.rid)) {
                HipuService.deleteLastPushData();
            }
        }
        PushData lastTopNewsData = HipuService.readLastTopNewsData();
        // The resident top-news branch needs a keep-on template, top news enabled, and experiment
        // group 1. The service is started with type 120, and the stored top-news data is deleted
        // afterwards. The screen-off branch only logs and keeps the data.
        if (lastTopNewsData != null && YdPushUtil.isKeepOnTemplate(lastTopNewsData.template)
                && GlobalConfig.getInstance().isTopNewsEnabled()
                && ExperimentManager.getInstance().getExperiment(NotificationResidentExperiment.class).getTopNewsGroup() == 1) {
            Intent serviceIntent = new Intent(this, HipuService.class);
            serviceIntent.putExtra("service_type", 120);
            HipuService.launchService(this, serviceIntent);
            new Report.Builder(3168)
                    .docId(mCard.id)
                    .submit();
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ClickStatusBarTopNews");
            HipuService.deleteLastTopNewsData(lastTopNewsData);
        } else if (lastTopNewsData != null && YdPushUtil.isScreenOffTemplate(lastTopNewsData.template)) {
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "Screen_On_Push_Click");
        }
    }

    @Override
    public boolean allowSwipeBack() {
        // Swipe-back is disabled for source_type 10002. A missing extra reads as 0.
        return 10002 != getIntent().getIntExtra("source_type", 0) && super.allowSwipeBack();
    }

    public static void outSideLaunchActivity(@Nullable Context context, String docId) {
        // Source type defaults to 11.
        outSideLaunchActivity(context, docId, 11);
    }

    public static void outSideLaunchActivity(@Nullable Context context, String docId, int sourceType) {
        // A null context is silently ignored.
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", sourceType);
        intent.putExtra("docid", docId);
        // NEW_TASK lets this start from a non-Activity context, which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Deprecated
    public static void launchActivity(@Nullable Activity activity, String docId, int pos, int sourceType, String sourceName, String channelId, String
            keywords, String logmeta, String impId,
                                      Card.PageType pageType, int displayType, int title_sn) {
        // Passes an empty actionSrc, which leads to no actionSrc extra being added.
        launchActivity(activity, docId, pos, sourceType, sourceName, channelId, keywords, logmeta, impId, pageType, displayType, title_sn, "");
    }

    @Deprecated
    public static void launchActivity(@Nullable Activity activity, String docId, int pos, int sourceType, String sourceName, String channelId, String
            keywords, String logmeta, String impId,
                                      Card.PageType pageType, int displayType, int title_sn, String actionSrc) {
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("docid", docId);
        intent.putExtra("index", pos);
        intent.putExtra("pageType", pageType);
        intent.putExtra("source_type", sourceType);
        intent.putExtra("channelid", channelId);
        intent.putExtra("keywords", keywords);
        intent.putExtra("sourcename", sourceName);
        intent.putExtra("logmeta", logmeta);
        intent.putExtra("impid", impId);
        intent.putExtra("displayType", displayType);
        intent.putExtra("title_sn", title_sn);
        // actionSrc is added only when it is non-empty, so receivers see a missing extra rather
        // than "".
        if (!TextUtils.isEmpty(actionSrc)) {
            intent.putExtra("actionSrc", actionSrc);
        }
        activity.startActivity(intent);
    }
}
