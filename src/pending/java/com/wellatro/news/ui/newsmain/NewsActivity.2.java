package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.jili.JiliApi;
import com.wellatro.apidatasource.api.jili.response.CheckSilentEntry;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListener;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.excitation.ExcitationRollbackDialog;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.player.bean.dto.PlayingMusic;
import com.wellatro.video.VideoFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * News content screen.
 */
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener,
        SplashEnable,
        FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener,
        NewsRelatedContract$View,
        IPageTimeEventExtraParams,
        IXmPlayerStatusListener,
        IAppEntry,
        IADCustomBiz {

    private NewsActivity activity;

    private String mBackActionSrc = "contentView";
    private AudioCard.AdInfo mAdInfo;
    private boolean mNeedUsingNightMode;
    private PushMeta mPushMeta;
    private NewsVideoPresenter mNewsVideoPresenter;
    private Resources.Theme mTheme;
    public ContentContainer mContentView;
    public ContentViewToolBarPresenter mToolBarPresenter;
    private WebPageProfiler mWebPageProfiler;
    private long mReadStart;
    private boolean mbHasClickedComment;

    //极率
    private boolean isJiliDialogShow = false;
    private MyHandler jiliHandler;
    private Handler jiLiAdHandler;//曝光极客广告
    private ExcitationRollbackDialog rollbackDialog;
    /**
     * -1 means no breakpoint has been broadcast yet.
     */
    private int lastTimestamp = -1;
    private final CoinHelper coinHelper = new CoinHelper();
    private final TacitTaskUpdateHelper tacitUpdateHelper = new TacitTaskUpdateHelper(this);
    private SuspensionFloatView suspensionFloatView;

    @Inject
    public NewsRelatedContract$Presenter mRelatedPresenter;

    @Override
    public void onNewIntent(Intent intent) {
        // The page timer restarts for the new article before the base class handles the intent.
        pageStartTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        // Later getIntent() calls must see the new intent rather than the one that created the
        // activity.
        setIntent(intent);

        // A null state forces parsing from the new intent.
        parseData(intent, null);
        processData();
        initStayElement();
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        // Video cards keep an opaque status bar. All others use the translucent base-activity bar.
        return !isVideoCard();
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return !isVideoCard();
    }

    @Override
    public void onCreate(Bundle state) {
        TimeCountUtil.startEvent("OnlineAction.CLICK_NEWS_TEXT");
        mWebPageProfiler = new WebPageProfiler();

        // Set before super.onCreate so that base-class timing sees this page's start.
        pageStartTime = System.currentTimeMillis();
        super.onCreate(state);
        activity = this;
        // Card data must be parsed before the layout and the presenters use mCard.
        parseData(getIntent(), state);
        setContentView(2131559933);

        initUiComponents();
        initNewsDialogStyle();

        //悬浮窗初始化
        suspensionFloatView = findViewById(R.id.suspension_float_view);
        // The floating view starts hidden.
        suspensionFloatView.setVisibility(View.GONE);
        suspensionFloatView.setDotPage(getPageEnumId());

        mReadStart = System.currentTimeMillis();

        addPerformanceRecordAtBeginning();

        mbHasClickedComment = false;
        VideoFilter.getInstance().cleanPlayed();

        processData();
        // The module is built from mCard, presetId and push metadata, so it must follow parseData
        // and processData.
        injectNewsRelated();
        initContentViewListener(mContentView.getNewsContentView());
        initVideoComponent();

        loadVideoIfNecessary();

        initStayElement();

        // EventBus holds this activity until it is unregistered, so registration must be paired
        // with an unregister call before destruction.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getBundleExtra("extra_info");
        // The comment box opens only when extra_info carries pop_write_comment_window equal to 1.
        // A missing bundle or any other value leaves it closed.
        if (bundle != null && bundle.getInt("pop_write_comment_window", 0) == 1) {
            popCommentWindow();
        }
        GlobalConfig.getInstance().incDocReadCount();
        coinHelper.startDocTimer();
        tacitUpdateHelper.startDocTimer();

        jiliHandler = new MyHandler(this);
        // Message 1 arrives 30 seconds after creation, and message 2 is queued at once.
        jiliHandler.sendEmptyMessageDelayed(1, 30 * 1000L);
        jiliHandler.sendEmptyMessage(2);

        // This background thread gives the ad handler a looper of its own, off the main thread.
        HandlerThread jiLiAdThread = new HandlerThread("jili_ad");
        jiLiAdThread.start();
        jiLiAdHandler = new Handler(jiLiAdThread.getLooper());
        recycleJiLiExposeAd(false);

        if (mCard != null) {
            // Live video cards get the video red envelope. All other cards get the news one.
            if (TextUtils.equals("video_live", mCard.cType)) {
                showVideoRedEnvelope(mCard);
            } else {
                showNewsRedEnvelope(mCard);
            }
        }
        // Observing with this activity as owner stops updates automatically when it is destroyed.
        PlayerManager.instance.getPauseLiveData().observe(this, pause -> {
            LogUtils.d("audioplay", "NewsActivity Pause = " + pause);
            if (mToolBarPresenter != null) {
                mToolBarPresenter.refreshAudioBtnStatus(pause);
            }
            if (pause) {
                cancelAudioPlayButtonAni();
            } else {
                startAudioPlayButtonAni();
            }
        });

        PlayerManager.instance.getPlayingMusicLiveData().observe(this, new Observer<PlayingMusic>() {
            @Override
            public void onChanged(PlayingMusic playingMusic) {
                int curPos = playingMusic.getPlayerPosition();
                final BaseMusicItem baseMusicItem = PlayerManager.instance.getCurrentPlayingMusic();
                // Paragraph broadcasts happen only while the playing audio item belongs to this
                // article's doc id.
                if (baseMusicItem != null && baseMusicItem.getMusicId().equals(getDocId())) {
                    TreeMap<Integer, String> breakpointInfo = baseMusicItem.getBreakpointInfo();
                    if (breakpointInfo != null) {
                        // Breakpoint keys are compared against the player position times 1000.
                        // floorKey picks the last breakpoint at or before that point. With
                        // position 12 and keys {0, 5000, 15000}, it gives 5000. Before the first
                        // key it gives null, and nothing is sent.
                        Integer curTimestamp = breakpointInfo.floorKey(curPos * 1000);
                        // The script is sent only when the current paragraph changes.
                        // lastTimestamp starts at -1, so the first match is always sent.
                        if (curTimestamp != null && curTimestamp != lastTimestamp) {
                            lastTimestamp = curTimestamp;
                            LogUtils.d("audioplay", "NewsActivity PlayingMusic curTimestamp = " + curTimestamp);
                            String curPara = breakpointInfo.get(curTimestamp);

                            if (mContentView != null && mContentView.getWebView() != null) {
                                String script = "javascript:window.wellatro.HB_onBroadCast(\"" + escapeJsStringContent(curPara) + "\");void(0);";
                                LogUtils.d("audioplay", "NewsActivity PlayingMusic script = " + script);
                                // The call waits until the page has loaded, so a broadcast made
                                // during loading is not lost.
                                mContentView.getWebView().runJavaScriptAfterPageLoaded(script);
                            }
                        }
                    }
                }
            }
        });
    }

    private void checkSilent() {
        // The request is skipped entirely unless the recall-gift task flag is on.
        if (!UpdateFlagsUtil.getInstance().isTaskAllowRecallGift()) return;

        ApiGenerator.createApi(JiliApi.class).checkSilent()
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListener<CheckSilentEntry>() {
                    @Override
                    public void onSuccess(CheckSilentEntry checkSilentEntry) {
                        if (checkSilentEntry != null) {
                            try {
                                if (checkSilentEntry.result != null) {
                                    if (checkSilentEntry.result.status) {
                                        // Stores an absolute expiry as now plus limit_time. For
                                        // example, a limit_time of 86400000 gives an expiry one
                                        // day after this call.
                                        SettingsUtil.writeLong("overdue_time", checkSilentEntry.result.limit_time + System.currentTimeMillis());
                                        rollbackDialog = new ExcitationRollbackDialog(NewsActivity.this, 2131952836, checkSilentEntry.result.limit_time, checkSilentEntry.result.participate);
                                        if (mNewsVideoPresenter != null) {
                                            rollbackDialog.setVideoType(mNewsVideoPresenter.getVideoType());
                                        }
                                        final LottieAnimationView lottieAnimationView = new LottieAnimationView(NewsActivity.this);
                                        if (!TextUtils.isEmpty(UpdateFlagsUtil.getInstance().recallGiftSurface)) {
                                            Glide.with(NewsActivity.this).load(UpdateFlagsUtil.getInstance().recallGiftSurface)
                                                    .addListener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                                            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                                            lottieAnimationView.setAnimation("anims/jili_lottie.zip");
                                                            rollbackDialog.show();
                                                            rollbackDialog.contentView.addView(lottieAnimationView);
                                                            lottieAnimationView.playAnimation();
                                                            // Returning false lets Glide go on with its normal
                                                            // failure handling. The bundled looping animation is
                                                            // shown in place of the remote image.
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                                            return false;
                                                        }
                                                    }).into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    Bitmap surfaceBitmap = BitmapUtils.drawableToBitmap(resource);
                                                    lottieAnimationView.setImageBitmap(surfaceBitmap);
                                                    rollbackDialog.show();
                                                    // A view can have only one parent, and addView
                                                    // throws if it is already attached. Removing it
                                                    // first makes a repeated delivery safe.
                                                    rollbackDialog.contentView.removeView(lottieAnimationView);
                                                    rollbackDialog.contentView.addView(lottieAnimationView);
                                                }
                                            });
                                        } else {
                                            lottieAnimationView.setAnimationFromUrl(UpdateFlagsUtil.getInstance().recallGiftSurfaceZip);
                                            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                            lottieAnimationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                                                @Override
                                                public void onCompositionLoaded(LottieComposition composition) {
                                                    isJiliDialogShow = true;
                                                }
                                            });
                                            lottieAnimationView.setFailureListener(new LottieListener<Throwable>() {
                                                @Override
                                                public void onResult(Throwable result) {

                                                }
                                            });
                                            // This is created on the main thread, since results
                                            // are observed there, so the delayed runnable also
                                            // runs on the main thread.
                                            final Handler handler = new Handler();
                                            Runnable runnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The delayed show can fire after the activity has
                                                    // gone. Showing a dialog on a destroyed activity's
                                                    // window must not happen.
                                                    if (isDestroyed()) return;
                                                    // fall back to the bundled animation if the remote one has not loaded yet
                                                    if (!isJiliDialogShow) {
                                                        lottieAnimationView.setAnimation("anims/jili_lottie.zip");
                                                    }

                                                    rollbackDialog.show();
                                                    rollbackDialog.contentView.addView(lottieAnimationView);
                                                    lottieAnimationView.playAnimation();
                                                }
                                            };
                                            handler.postDelayed(runnable, 3000);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private boolean canCheckSilent() {
        // Only content cards qualify, and never government or political ones.
        return mCard instanceof ContentCard
                && !((ContentCard) mCard).isGov
                && !mCard.b_political;
    }

    private void showJiliDialog() {
        // Shown at most once per day. The show time is recorded only if the dialog was actually
        // shown.
        if (isSilentExperiment27() && !UserConfig.getInstance().hasPushJiliDialogShowToday()) {
            boolean isvalidAndshow = JiliUtil.showFeedJiliDialog(this);
            if (isvalidAndshow) {
                UserConfig.getInstance().setPushJiliDialogLastShowTime();
            }
        }
    }

    //极率 task
    private void checkUserHasFinishedTask() {
        // Runs only for News cards, with a bound invite code and the feature enabled.
        if (!(mCard instanceof News) || !JiliUtil.isBindInviteCode() || !JiliUtil.isJiliEnabled()) {
            return;
        }

        String docId = ((Card) mCard).docid;

        // Falls back to the card id when docid is empty. If both are empty, no request is made.
        if (TextUtils.isEmpty(docId)) {
            docId = ((Card) mCard).id;
        }

        if (TextUtils.isEmpty(docId)) {
            return;
        }

        ApiGenerator
                .createApi(JiliApi.class)
                .readDoc(docId)
                .compose(
                        ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(
                                this))
                .subscribe(new DefaultDisposableObserver<EmptyBean>() {

                    @Override
                    public void onNext(EmptyBean entity) {
                        super.onNext(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 疫情数据入口
     */
    private void processEpidemicInfo() {
        requestEpidemicInfo();
    }

    private static Resources.Theme getThemeForAudioCardAdInfo(Context context, AudioCard.AdInfo adInfo) {
        // A fresh theme is built from the swipe-back base theme, independent of the activity's own
        // theme.
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(SkinLoaderProvider.getInstance().getAllowSwipeBackBaseTheme(true), true);

        return theme;
    }

    private static String escapeJsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || (c > 0x7f && c != '\u2028' && c != '\u2029')) {
                sb.append(c);
            } else {
                // Locale.ROOT keeps the hex digits ASCII whatever the device locale is.
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void displayAudioAdInfo(AudioCard.AdInfo adInfo) {
        // Expired ads are ignored. Expiry is judged against server time, so a wrong device clock
        // does not decide it.
        if (adInfo == null || adInfo.timeInvalid(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()))) {
            return;
        }
        mTheme = getThemeForAudioCardAdInfo(this, adInfo);

        forceUsingNightMode(R.id.audioPlayerBackground, mTheme);

        forceUsingNightMode(R.id.actionbar_uninstall_pkg, mTheme);

        mAdInfo = adInfo;
        mNeedUsingNightMode = true;
    }

    private void forceUsingNightMode(int layoutId, Resources.Theme theme) {
        ViewGroup baseLayout = findViewById(layoutId);
        // The root layout itself must implement INightMode. If it does not, its children are left
        // untouched, even if they implement it.
        if (baseLayout != null && baseLayout instanceof INightMode) {
            ((INightMode) (baseLayout)).setTheme(theme);
            for (View v : getAllChildrenBFS(baseLayout)) {
                if (v instanceof INightMode) {
                    ((INightMode) v).setTheme(theme);
                }
            }
        }
    }

    private void injectNewsRelated() {
        int silentUser = 0;
        String pushtype = "plain";

        if (mPushMeta != null) {
            silentUser = mPushMeta.silentUser;
        }

        // Precedence is push first, then deeplink (source type 34), then plain.
        if (isFromPush()) {
            pushtype = "push";
        } else {
            if (mSourceType == 34) {
                pushtype = "deeplink";
            }
        }
        NewsRelatedModule module = isFromPush()
                ?
                new NewsRelatedModule(this, mCard, "push", pushtype,
                        (isFromPush() && getPushMeta() != null) ? getPushMeta().getPushDocType() : "", presetId, silentUser)
                :
                new NewsRelatedModule(this, mCard, "plain", pushtype, "", presetId, silentUser);

        RefreshComponentManager.getInstance().plusNewsRelatedComponent(module).inject(this);
        setPresenter(mRelatedPresenter);
    }

    @Override
    public String getActionSrc() {
        // Only these two list sources are reported back unchanged. Everything else, including the
        // default "contentView", is reported as "uiNewsContentView".
        if (TextUtils.equals("insightListView", mBackActionSrc) || TextUtils.equals("themeListView", mBackActionSrc)) {
            return mBackActionSrc;
        }

        return "uiNewsContentView";
    }

    private void parseData(Intent intent, Bundle savedInstance) {
        // The visit count is capped at 2. It goes 0, then 1, then 2, and stays at 2 after that.
        int num = CacheUtil.getVisitNewsActivityTimes();
        if (num < 2) {
            num++;
            CacheUtil.setVisitNewsActivityTimes(num);
        }

        // Called only to clear the opened-by-push flag. The returned value is not used.
        GlobalDataCache.getInstance().isOpenByPushAndSetToFalse();

        // The previous card is cleared first so that a card from an earlier intent cannot survive
        // a new one. Saved state takes precedence over the intent.
        setCard(null);
        if (savedInstance != null) {
            parseDataFromSavedInstance(savedInstance);
        } else {
            parseDataFromIntent(intent);
        }

        // A card without an id cannot be shown, so the screen closes.
        if (TextUtils.isEmpty(mCard.id)) {
            finish();
        }
    }
}
