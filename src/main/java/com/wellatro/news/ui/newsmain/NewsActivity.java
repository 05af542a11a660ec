package com.wellatro.news.ui.newsmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.buoy.BuoyAdEntry;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.commoncomponent.BaseActivity;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.R;
import com.wellatro.news.api.channel.SearchChannelForKeywordApi;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.api.push.GetPushMoreInfoApi;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.excitation.ExcitationRollbackDialog;
import com.wellatro.news.excitationv2.manager.RedEnvelopePauseLifeCycle;
import com.wellatro.news.excitationv2.manager.RedEnvelopeResumeAndPauseLifeCycle;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.content.video.VideoNewsFragment;
import com.wellatro.news.ui.content.web.WebPageProfiler;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardFloatView;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchRecommendDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FetchSpecficDocContentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.GetSpecficDocPosInListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UpdateCardContentUseCase;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.newsmain.widget.NewsCommentBoxWithProfileImage;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.news.ui.widgets.imageview.ThumbsUpWithScaleAnimationView;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.widget.YdNewsEmptyBackground;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.video.view.FloatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.json.JSONObject;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.jili.JiliApi;
import com.wellatro.apidatasource.api.jili.response.CheckSilentEntry;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListener;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.player.bean.dto.PlayingMusic;
import com.wellatro.video.VideoFilter;
import java.util.Locale;
import java.util.TreeMap;
import org.greenrobot.eventbus.EventBus;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.push.notification.NotificationReport;
import com.wellatro.news.push.notification.recommend.RecommendDataManager;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.report.ReportProxy;
import android.content.ContentValues;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ViewSwitcher;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.airbnb.lottie.LottieDrawable;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.online.DeepLinkOnlineReportUtil;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.notchtools.helper.NotchStatusBarUtils;
import com.wellatro.report.ReportModule;
import com.wellatro.share2.business.ShareItem;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Rect;
import androidx.core.widget.YdScrollContentLayout;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse.ExpNavConfig;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.content.YdRecyclerView;
import com.wellatro.news.ui.content.guide.UserProfileBubbleGuide;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.util.ItemExposeUtil;
import com.wellatro.news.util.ItemExposeUtil.ItemInfo;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.widget.WidgetContentProvide;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.model.IVideoData;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import android.widget.ImageButton;
import com.wellatro.ad.ui.floating.FloatingRealTimeAdHelper;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.card.NewsContent;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.util.ResourceUtil;
import android.animation.Animator;
import android.view.MotionEvent;
import android.view.ViewStub;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.PabtBubbleExperiment;
import com.wellatro.news.ui.content.ContentViewToolbarInitManager;
import com.wellatro.news.ui.content.ObservableWebView;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.PrefetchAPI;
import com.wellatro.news.api.prefetchcontent.ContentPrefetcher;
import com.wellatro.news.experiment.ContentPreloadExperiment;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarInsight;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.Objects;
import android.app.ActivityManager;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.doc.DeleteDocEvent;
import com.wellatro.news.event.doc.LikeDocEvent;
import com.wellatro.news.event.ui.AccuseContentEvent;
import com.wellatro.news.event.ui.CallPermissionEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.favorite.perspectives.addTagsInContent.LoadTagsEvent;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.content.newsvideocomment.NewsVideoCommentDetailFragment;
import com.wellatro.news.ui.content.web.ContentWebJavaScript;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import android.view.ViewTreeObserver;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.misc.KuaishouFeedbackApi;
import com.wellatro.news.data.Comment;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.notchtools.helper.DeviceBrandTools;
import com.wellatro.report.OnlineReport;
import com.wellatro.video.event.ContinueTipShow;
import com.wellatro.video.presenter.IVideoPresenter;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import androidx.fragment.app.Fragment;
import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.Channel;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.ui.comment.fragment.CommentDetailFragment;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightExpandCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.ExpandCollectionFragment;
import com.wellatro.news.video.migu.MiguShortVideoManager;
import android.graphics.PixelFormat;
import android.view.Gravity;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.api.push.PushClearUnreadApi;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.news.ui.newslist.cardWidgets.attention.AddAttentionHelper;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.share2.AdjustFontSizeFragment;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import java.util.Iterator;
import java.util.Random;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import com.airbnb.lottie.LottieCompositionFactory;
import com.wellatro.news.HipuService;
import com.wellatro.news.data.PushData;
import com.wellatro.news.experiment.NotificationResidentExperiment;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarWebData;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import android.Manifest;
import android.content.res.Configuration;
import androidx.annotation.RequiresApi;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.FloatingNewsAdEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.DocCommentEvent;
import com.wellatro.news.event.ui.NewsContentViewToolBarShowEvent;
import com.wellatro.news.event.ui.StopLoadingEvent;
import com.wellatro.news.ui.comment.card.VideoContentEmbedHolder;
import com.wellatro.news.ui.content.contextMenuFavourite.ContextMenuFavourite;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CardPageTypeProvider;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.JsonUtil;
import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.ComponentName;
import android.graphics.Point;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.api.payfm.CreateOrderApi;
import com.wellatro.news.api.payfm.OrderResultListener;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.data.payfm.CreateOrderDetail;
import com.wellatro.news.data.payfm.OrderResult;
import com.wellatro.news.event.comment.CommentDeleteEvent;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.extensions.audio.service.PlayList;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.perspectives.addTagsInContent.AddTagsFragment;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.pay.PayFmResultExtendedEvent;
import com.wellatro.news.ui.payfm.CashierActivity;
import java.math.BigDecimal;
import org.json.JSONArray;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.news.extensions.ximalaya.XimaShowPriceFragment;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarMediaChannel;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.newstructure.xima.TrackToDocIdMap;
import com.wellatro.news.ui.newslist.newstructure.xima.authorize.XmAuthorize;
import android.os.Looper;
import android.os.Message;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.network.QueryMap;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.online.ShareOnlineReportUtil;
import com.wellatro.news.ui.content.epidemic.EpidemicPushDocHelper;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.UGCActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.WeMediaActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ChannelAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ChannelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.IShareDataInterceptor;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.WeakHandler;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Calendar;

@Route(path = "/m/article")
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
public class NewsActivity extends HipuBasedCommentActivity
        implements SwipableViewSwitcher.OnSwipingListener, SplashEnable,
        FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View,
        IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {

    /**
     * Being a static nested class, this handler holds no implicit reference to the enclosing
     * activity.
     */
    public static class SuspensionFloatHandler extends Handler {}

    /**
     * Request codes must stay distinct from each other, and from those of the base classes, so
     * results are routed to the right handler.
     */
    public final static int REQUEST_FONT = 203;
    public final static int REQUEST_FAVORITE_SHARE = 1001;
    public final static int REQUEST_ZOOM_VIEW_SLIDE = 1002;
    public final static String PUSH_EXP_INSIGHT = "insight_push";
    public final static String PUSH_EXP_ACTIVE = "push_exp_active_user_604";
    public final static String PUSH_EXP_INACTIVE = "push_exp_inactive_user_604";
    private static final String VIDEO_TAG = "videoNewsFragment";
    private static final String TAG_START_DURATION = "news_start_duration";
    private static final String VIDEO_COMMENT_DETAIL_TAG = "newsVideoCommentDetailFragment";
    private static final int REQUEST_STOAGE_PERMISSION_CODE = 4013;
    private static final String VIDEO_ACTION_SRC_DEFAULT = "videoPlayer";
    //关闭页面相关变量
    private static final int CLOSE_Y_DISTANCE = DensityUtil.dp2px(120f);//触发关闭下滑距离
    /**
     * These thresholds are converted from dp to px once, at class load, with the density at that
     * time. A later density change is not reflected.
     */
    private static final int CLOSE_X_DISTANCE = DensityUtil.dp2px(100f);//触发关闭的左滑距离
    private static final int SLIDE_DISTANCE = DensityUtil.dp2px(60f);//触发左滑动画的滑动距离
    public static final boolean DEBUG = false;
    private static final String[] SUPREME_WORDS = new String[]{"习大大", "习近平"};
    private static IBehaviorChanged mBehaviorChanged;
    private static long lastOpenAppTime;
    /**
     * The helper receives this during field initialisation, before onCreate has run, so it must
     * not rely on views or intent data at construction.
     */
    private final TacitTaskUpdateHelper tacitUpdateHelper = new TacitTaskUpdateHelper(this);
    private final CoinHelper coinHelper = new CoinHelper();
    private final Collection<Card> mPrefetchItems = new ArrayList();
    public Map<String, String> buckets;
    public boolean hotCommentTipConfig;
    public SwipableViewSwitcher mSwitcher;
    public ContentViewToolBarPresenter mToolBarPresenter;
    public String mChannelId;
    public String mKeyword;

    public ContentContainer mContentView;
    public Card favCard;
    public boolean mIsPushVideo;
    public Card.PageType mPageType = Card.PageType.News;
    public final NewsContentListAdapter.FetchAdListener fetchShareAdListener = new NewsContentListAdapter.FetchAdListener() {
        @Override
        public void fetchAdFinish(AdvertisementCard advertisementCard) {
            // Only the latest share ad is kept; each callback overwrites the previous one.
            mShardAd = advertisementCard;
        }
    };
    //视频广告
    public final NewsContentListAdapter.FetchAdListener fetchVideoImageAdListener = new NewsContentListAdapter.FetchAdListener() {
        @Override
        public void fetchAdFinish(AdvertisementCard advertisementCard) {
            // If the video fragment does not exist yet, the ad is kept in mVideoImageAdCard
            // instead of being lost. A later ad replaces an earlier one that was not yet consumed.
            if (mVideoFragment != null) {
                mVideoFragment.setVideoImageAd(advertisementCard);
            } else {
                mVideoImageAdCard = advertisementCard;
            }
        }
    };
    private boolean mIsFromHot;

    @Inject
    public NewsRelatedContract.Presenter mRelatedPresenter;
    private long mLocalXiMaFMSubscribeCount;
    private NewsActivity activity;
    private YdTextView mEnhanceTxtComments;
    private long previewTimeMills = -1;
    private YdImageButton mBackBtn;
    private YdImageView mCommentButton;
    private ThumbsUpWithScaleAnimationView mUpButton;
    private TextWithLeftLottieImageView favoriteButton;
    private NewsBottomShareIcon mBtnShare;
    private ImageView mZeroCommentTip;
    private Handler jiLiAdHandler;
    private MyHandler jiliHandler;
    private YdTextView mtxtComments;
    private YdTextView mtxtUp;
    private TextView mArticleCommentText;
    public boolean isVideoTitleVisible = true;
    public boolean isFirstUpdateIcon = true;
    private boolean mNeedUsingNightMode;
    private SuspensionFloatView suspensionFloatView;
    private SuspensionFloatHandler suspensionFloatHandler;
    private FloatView mVideoView;
    private YdFrameLayout mFloatFramelayout;
    private WindowManager mWindowMgr;
    private boolean isAdShow;
    private View mVideoMoreButton;
    private boolean isGeneralAction = false;
    private VideoEventReportUtil.VideoReportListener videoReportListener;
    public MediaReportElement mediaReportElement;
    private String mDisplayInfo;
    private String mTransInfo;
    // personalized track info
    private long mTrackId;
    private int mTrackOrder;
    // paid info
    private boolean mAlbumIsPaid;
    private int mPriceType = 0;
    private long mAlbumId;
    private String mPriceInYuan;
    private String mProgrameName;
    private AudioCard.AdInfo mAdInfo;
    private boolean mbUseTestData;
    private boolean mbUseInternalTestServer;
    private String mPaidFMColumnID;
    private int mPaidFMColumnPos;
    private String mBackActionSrc = "contentView";
    private int mHalfExpanded;
    private String mBackSrcDocId;
    private String mVideoActionSrc = VIDEO_ACTION_SRC_DEFAULT;

    private int mIndex;
    private String mContextMenuFavoritePosStr;
    private boolean mIsCardMetaFromListView;
    private GetNewsContentApi mPrefetchAPI;
    /**
     * Holds the prefetch subscriptions together so they can all be disposed at once.
     */
    private final CompositeDisposable mPrefetchContentApiDisposable = new CompositeDisposable();
    private boolean IsContentStatus = true;
    private boolean isJiliDialogShow = false;
    private NewsDetailChannelInfoView channelInfoView;
    private Dialog mGoCommentHint;
    private Dialog mGoRecommendHint;
    private boolean mbIsCardFromDataSource;
    private int lastTimestamp = -1;
    private String mApp_status = "";
    private int mPopWriteCommentWindow = -1;
    /**
     * Keyed by doc id. The initial capacity of 10 only sizes the table and is not a limit.
     */
    private final Map<String, Integer> fetchedDocList = new HashMap<>(10);
    /**
     * Each use case runs its work on the IO scheduler and delivers results on the main thread, so
     * its callbacks may touch views directly.
     */
    private final FavoriteDocUseCase mFavoriteUseCase = new FavoriteDocUseCase(this, Schedulers.io(),
            AndroidSchedulers.mainThread());
    private final UnFavoriteDocUseCase mUnFavoriteUseCase = new UnFavoriteDocUseCase(this, Schedulers.io(),
            AndroidSchedulers.mainThread());
    private final FetchSpecficDocContentUseCase mFetchOneSpecficDocContentUseCase = new FetchSpecficDocContentUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final GetSpecficDocPosInListUseCase mGetSpecificDocPosInListUseCase = new GetSpecficDocPosInListUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final UpdateCardContentUseCase mUpdateCardContentUseCase = new UpdateCardContentUseCase(this,
            Schedulers.io(), AndroidSchedulers.mainThread());
    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // The task is removed from the list before its result is handled, so it is dropped
            // even when handling throws.
            removeTaskFromList(task);
            // Any exception from a result handler is logged here and goes no further, so one bad
            // response cannot break the callback.
            try {
                if (task instanceof GetNewsContentApi) {
                    handleFetchContentResult((GetNewsContentApi) task);
                    // The stay element is only initialised after a content fetch, not after the
                    // other two task types.
                    initStayElement();
                } else if (task instanceof SearchChannelForKeywordApi) {
                    handleSearchChannelForKeywordForTopChannel(task);
                } else if (task instanceof GetPushMoreInfoApi) {
                    handlePushMoreInfo(task);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "unexpected error", e);
            }
        }
    };
    private final ContentContainer.OnSlideDownListener onSlideDownListener = new ContentContainer.OnSlideDownListener() {
        @Override
        public void onSwipeDown() {
            // The report is submitted before onBackPressed, while mCard still describes the page
            // being closed.
            new Report.Builder(3176).page(getPageEnumId())
                    .channelId(mCard.channelId)
                    .channelFromId(mCard.channelFromId)
                    .docId(mCard.id).cType(mCard.cType)
                    .groupId(mCard.groupId).groupFromId(mCard.groupFromId).submit();
            onBackPressed();
            // This must come right after onBackPressed to replace the default exit transition.
            // Zero means no enter animation.
            overridePendingTransition(0, 2130772096);
        }
    };

    /**
     * Reports elapsed page-start time for a named position. Only a NewsActivity with a positive
     * pageStartTime is measured; any other activity, or a start time of zero or less, does
     * nothing.
     */
    public static void logStartTime(Activity activity, final String position) {
        if (activity instanceof NewsActivity) {
            final NewsActivity newsActivity = (NewsActivity) activity;
            // A start time of zero or less means there is nothing to measure, so no task is
            // posted.
            if (newsActivity.pageStartTime > 0) {

                final long end = System.currentTimeMillis();
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        // Computed on the worker thread, but from the end time captured before
                        // posting, so queueing delay does not inflate the value. The cast to int
                        // is fine for any gap under about 24 days of milliseconds.
                        int duration = (int) (end - newsActivity.pageStartTime);
                        // Resets the start to this checkpoint, so each call reports only the time
                        // since the previous one. For example, a start of 1000 and an end of 1350
                        // report 350, and the next call measures from 1350.
                        newsActivity.pageStartTime = end;
                        LogUtils.d(TAG_START_DURATION, position + ": " + duration);
                        new Report.Builder(43).extraParams("type", position).extraParams("time", duration).submit();
                    }
                });
            }
        }
    }

    @Override
    public boolean isAlive() {
        // With a content view present, both the activity flag and the content view must be alive.
        // Without one, only the activity flag counts.
        if (mContentView != null) {
            return isActive && mContentView.isAlive();
        }
        return isActive;
    }

    @Override
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        // Before the content view exists, the presenter is not stored here, so a call at that
        // point has no effect.
        if (mContentView != null) {
            mContentView.setPresenter(presenter);
        }
    }

    @Override
    public void updateRelated(List<CommentViewItem<Card>> relatedData) {
        if (mContentView != null) {
            // The count and the finish flag are set before showGoBottomTip runs, because that tip
            // reads both. With no content view, nothing is recorded and the flag stays false.
            recommendCount = getRealRelatedSize(relatedData);
            recommendFetchFinish = true;
            mContentView.updateRelated(relatedData);
            showGoBottomTip();
        }
    }

    // Items of view types 66 and 45 are not counted as related content
    private int getRealRelatedSize(List<CommentViewItem<Card>> relatedData) {
        // A null list counts as zero related items.
        if (null == relatedData) return 0;
        // Starts from the full size and subtracts each excluded item. For example, five items with
        // one of type 66 and one of type 45 give 3.
        int size = relatedData.size();
        for (CommentViewItem<Card> item : relatedData) {
            if (item.type == 66 ||
                    item.type == 45) {
                size--;
            }
        }
        return size;
    }

    @Override
    public void loadJs(String js) {
        if (mContentView != null) {
            mContentView.loadJs(js);
        }
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.NEWS_ACTIVITY.getPosition();
    }

    private List<Rectangle> mDisableSwipeBackRectangleList = new ArrayList<>();
    private boolean hasDisableSwipeBackArea = false;
    //记录列表位置
    private int mWebviewVerticalOffset = -1;
    private AlbumBean mAlbumBean = null;
    private boolean isFirstCallShowFloatBottomForBuy = true;
    // 喜马相关
    private boolean mAudioServiceBinded;
    private ServiceConnection mServiceConn;
    private AdvertisementCard mVideoImageAdCard;
    private LottieAnimationView mAudioPlayButton;
    private FrameLayout mVideoContainer;
    private YdFrameLayout mCommentBox;
    private boolean ximaNeedUpdateContent = false;

    private ImageView mCommentEmoji;
    private DraggableRecommendWeMediaContainerView recommendWeMediaContainerView;
    //虚化背景
    private View transparentBg;
    private View commentTipContentView;
    private FrameLayout mPushNavigationContainer;
    private NewsPushNavigationView pushNavigationView;
    private View mLikeTipView;
    private View mUsageTipView;
    private LikePopularBubble mLikePopularBubble;
    private View goRecommendTipContentView;
    private boolean hasShowComment;
    private float scrollYDistance = 0;
    private float scrollXDistance = 0;
    private int scrollDirection = 0;
    private float downX;
    private float downY;
    private boolean hasClosePage = false;
    private float preX;
    private float preY;
    private boolean isOpeningPage = false;
    private boolean swipeBackGestureEnable = true;
    private boolean slideLeftGestureEnable = true;
    //进度条
    private ProgressBar mProgressBar;
    private View rootView;
    private ImageView mAdjustFontSizeButton;
    private View mAddressBarContainer;
    private BottomSheetBehavior behavior;
    private boolean insightShow;
    private boolean fetchedInsightStatus;
    private RedEnvelopePauseLifeCycle redEnvelopePauseLifeCycle;
    private LoveRewardFloatView rewardFloatView;
    private RedEnvelopeResumeAndPauseLifeCycle redEnvelopeResumeAndPauseLifeCycle;
    private LottieAnimationView closeAnimationView;

    private ExcitationRollbackDialog rollbackDialog;

    private YdNetworkImageView mYdNetworkImageView;

    private NewsCommentBoxWithProfileImage mCommentBoxV2;
    private NewsVideoPresenter mNewsVideoPresenter;
    private boolean stopExposeAd;
    private VideoNewsFragment mVideoFragment;
    private boolean videoFullScreen;
    private boolean eatBackEvent;
    private View mCommentBoxV1, mBottomBar;
    private View mBottomBarDivider;
    private View buttonFavoriteContainer;
    private View buttonForwardContainer;
    private View buttonShareFriendsContainer;
    private View buttonShareWeixinContainer;
    private View buttonUpContainer;
    private boolean mHasUpdateGallery;
    private long currentTime;
    //待填充屏内容区处理
    private boolean contentNotFillScreen;
    private Handler handler;
    private boolean hasPlayLeftSlideAnimation;
    private boolean hasPlayCloseAnimation;
    private boolean isFromPushNews;
    private boolean isNotchScreen;
    private Runnable hideSlideAnimationRunnable;
    private boolean mPushBackExpDone;

    private String impid;
    private JSONObject deepMessage;
    private LottieAnimationView slideAnimationView;
    private boolean isCanBackPullUp;

    private boolean isFingerUp;

    private int mMaxReadHeight;
    private int mMaxReadHeightBeforeClickComment = -1;
    private int mTotalContentHeight;

    private String pushId;
    private String mPushTitle;

    private PushMoreInfoBean pushMoreInfoBean;
    private FavouriteImplementation mFavouriteImplementation;
    private PopupWindow mAddTagForFavoriteHint;
    private PopupWindow mFtueFavoriteHint;
    private boolean mbScrollToComment;
    private boolean mbHasClickedComment;
    private boolean mbActStopped;
    private String mPushFromId;
    private volatile boolean mLoginTipsShowing;
    private volatile boolean mShowCommentPopWindow = false;
    private TemplateProcessor mPushBackTemplateProcessor;

    private ArrayList<EpidemicPushResponse.ExpNavConfig> navConfigs;
    private FetchRecommendDocUseCase mFetchRecommendDocUseCase;

    private volatile boolean mShareTipsShowing;

    private long mReadTime;
    private long mReadStart;
    private boolean mHasReportCloseUIInfo;
    private boolean mHasFontSizeChangeReceiverRegistered;
    private Resources.Theme mTheme;
    private SuperLikeHelper superLikeHelper;
    // 充值相关
    private boolean mbIsCreatingOrder;
    /**
     * 评论条数
     */
    private int pushCommentCount;
    private boolean pushCommentFetchFinish;
    private boolean pushBoxFetchFinish;
    private int recommendCount;
    private boolean recommendFetchFinish;
    private boolean goBottomTipShown;
    private boolean isFirstCommentExpose;
    private boolean isFirstCommentExposeFirstTime;
    private long commentExposeStartTime;
    private long commentExposeTime;
    private long commentStayDuration;
    private long commentStayStartTime;
    private StayReportElement commentStayElement;
    private PushMeta mPushMeta;
    private int mCommentCountForTopic = -1;
    private WebPageProfiler mWebPageProfiler;
    private int titleSn;
    private YdNewsEmptyBackground mEmptyBg;
    /**
     * Only shows a prompt either way; the save itself is not started from this listener.
     */
    private final BaseActivity.IPermissionRequestListener mPermissionListener = new BaseActivity.IPermissionRequestListener() {
        @Override
        public void onUserAllowedGrant() {
            CustomizedToastUtil.showPrompt(R.string.save_image_start, false);
        }

        @Override
        public void onUserDeniedGrant() {
            CustomizedToastUtil.showPrompt(R.string.close_permission_for_load_image, false);
        }
    };
    private StoragePermissionListener mRequestListener;


    /**
     * isAdShow is read back from the entry rather than set to false, so it reflects the entry's
     * actual state after stopping.
     */
    public void closeBuoyAd() {
        buoyAdEntry.stopWork(false);
        isAdShow = buoyAdEntry.isShow();
    }

    public void showBuoyAd() {
        // As in closeBuoyAd, the flag mirrors what the entry reports after starting, not what was
        // requested.
        buoyAdEntry.startToWork(false);
        isAdShow = buoyAdEntry.isShow();

    }

    public void showFloatingAd() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 500 ms delay the activity may already be destroyed. Showing the ad
                // then would touch a dead window, so the callback returns early.
                if (isDestroyed()) {
                    return;
                }
                notifyShowFloatingAd();
            }
        }, 500);
    }

    /**
     * The entry supplies this activity as its context and R.id.ad_buoy_lay as the container it
     * inserts the buoy into. That layout must therefore exist in this activity's view tree.
     */
    private final BuoyAdEntry buoyAdEntry = new BuoyAdEntry() {
        @Override
        public Context getContext() {
            return NewsActivity.this;
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return R.id.ad_buoy_lay;
        }
    };

    // ---- members joined from NewsActivity.2.java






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
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
                                                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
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

        String docId = mCard.docid;

        // Falls back to the card id when docid is empty. If both are empty, no request is made.
        if (TextUtils.isEmpty(docId)) {
            docId = mCard.id;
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

    // ---- members joined from NewsActivity.3.java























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
                public boolean onMenuItemClick(android.view.MenuItem menuItem) {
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
                        public boolean onMenuItemClick(android.view.MenuItem menuItem) {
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

    // ---- members joined from NewsActivity.4.java










    // Channel module









    /**
     * Builds a card from a browser deep link. It does nothing when the intent carries no data URI.
     * docid may be null when the query lacks it.
     */
    private void parseBrowserOpenedNews(Intent intent) {
        //将拦截的intent拿到新闻数据并跳转到新闻详情页面
        Uri mUri = intent.getData();
        if (mUri == null) {
            return;
        }
        Log.d(TAG, "browser open app, deep_uri = " + mUri);
        String docid = mUri.getQueryParameter("docid");
        Log.d(TAG, "browser open app, docid = " + docid);
        titleSn = intent.getIntExtra("title_sn", 0);
        Log.d(TAG, "browser open app, title_sn = " + titleSn);
        String deep_scheme = mUri.getQueryParameter("deep_data");
        Log.d(TAG, "browser open app, deep_scheme = " + deep_scheme);
        deepMessage = DeepShareManager.getDeepLogFromDeepData(mUri.getQueryParameter("deep_data"));
        Log.d(TAG, "browser open app, deep_data = " + deepMessage);
        // Source type 12 is set before fetching and is used by the click report below.
        mSourceType = 12;


        // The network warning is marked as shown and agreed, and logging is reset, before the
        // events below are logged.
        CommonBusinessModule.getInstance().setNetworkWarningShowed(true);
        ReportModule.getInstance().hasAgreedOnNetworkWarning(true);
        ReportModule.resetLogging(false);

        String fromIdentifier = intent.getStringExtra("s");
        if (TextUtils.isEmpty(fromIdentifier)) {
            // Falls back to "browser" when the intent has no "s" extra.
            fromIdentifier = "browser";
        }

        ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "co_open_news", "from", fromIdentifier);

        mCard = new Card();
        mCard.id = docid;
        mCard.title_sn = titleSn;
        mCard.impId = intent.getStringExtra("impid");
        mCard.log_meta = intent.getStringExtra("logmeta");
        mCard.groupId = CommonBusinessModule.getInstance().currentGroupId;
        mCard.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;

        // The deep link is reported only when deep_data parsed to a non-empty object.
        if (deepMessage != null) {
            if (!TextUtils.isEmpty(deepMessage.toString())) {
                DeepLinkOnlineReportUtil.reportUri(deepMessage);
            }
        }

        YdReportHelper.reportClickDoc(getPageEnumId(), mCard,
                mSourceType, null, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickDoc", "browser");
    }

    public
    boolean supportDialogStyle() {
        // Dialog style applies only for source type 39, or for a push whose silentExperiment is
        // 28.
        return mSourceType == 39 || (mPushMeta != null && mPushMeta.silentExperiment == 28);
    }

    private void initNewsDialogStyle() {
        View root = findViewById(R.id.activity_content_frame_root);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) root.getLayoutParams();
        if (!supportDialogStyle()) {
            // Outside dialog style, the bottom-sheet behavior is dropped so the root lays out as a
            // normal full page.
            layoutParams.setBehavior(null);
            return;
        }

        // 禁止侧拉退出
        setSwipeBackEnable(false);
        // Kept alongside the call above so other code can tell that the swipe-back gesture is off.
        swipeBackGestureEnable = false;
        if (mAddressBarContainer != null) {
            // Starts hidden. onSlide brings it back near full expansion.
            mAddressBarContainer.setAlpha(0);
        }

        // 对话框样式透明
        root.setBackground(null);
        transparentBg = findViewById(R.id.transparent_background);

        // 透明点击退出
        transparentBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        behavior = BottomSheetBehavior.from(root);
        // Hideable with no peek height and no collapsed state. The sheet only moves between
        // hidden, half-expanded and expanded.
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(0);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet by dragging closes the page the same way the back key does.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    onBackPressed();
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Once fully expanded, the sheet can no longer be dragged, and nothing here
                    // turns dragging back on.
                    behavior.setDraggable(false);
                }
                if (mBehaviorChanged != null) {
                    // Listeners get the sheet's top position plus the address bar height.
                    mBehaviorChanged.changedState(bottomSheet.getY() + mAddressBarContainer.getHeight(), newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (mAddressBarContainer != null) {
                    if (slideOffset > 0.8) {
                        // Fades the address bar in over the last fifth of the slide. An offset of
                        // 0.8 gives alpha 0, 0.9 gives 0.5 and 1.0 gives 1.
                        mAddressBarContainer.setAlpha((slideOffset - 0.8f) / 0.2f);
                    } else {
                        mAddressBarContainer.setAlpha(0f);
                    }
                }
                if (mBehaviorChanged != null) {
                    mBehaviorChanged.changedOffset(bottomSheet.getY() + mAddressBarContainer.getHeight(), slideOffset);
                }
            }
        });

        // Heights read 0 until the first layout pass, so the ratio is computed in a posted
        // runnable after the views are measured.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (isCanHalfExpanded(root)) {
                    // Example: a wrapper of 2000 px, mHalfExpanded of 800 and a root of 1800 give
                    // 1200 / 1800 ≈ 0.67. The sheet then rests with its top 800 px below the
                    // wrapper's top edge.
                    float f = (float) (findViewById(R.id.wrapper).getHeight() - mHalfExpanded) / root.getHeight();
                    behavior.setHalfExpandedRatio(f);
                    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

    }

    private boolean isCanHalfExpanded(View root) {
        // BottomSheetBehavior rejects a half-expanded ratio outside the open range (0, 1), so both
        // bounds are checked here. A zero root height gives Infinity or NaN, which fails one of
        // the checks and falls back to full expansion.
        float ratio = (float) (findViewById(R.id.wrapper).getHeight() - mHalfExpanded) / root.getHeight();
        return mHalfExpanded > 0 && ratio > 0 && ratio < 1;
    }

    private void initUiComponents() {

        // Video cards go edge to edge once the window is attached. Notch screens keep a
        // transparent status bar with a fake notch view in the news background colour, and other
        // screens go full screen.
        if (isVideoCard()) {
            getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (NotchTools.getFullScreenTools().isNotchScreen(getWindow())) {
                        isNotchScreen = true;
                        NotchStatusBarUtils.setStatusBarTransparent(getWindow(), null);
                        NotchStatusBarUtils.showFakeNotchView(getWindow());
                        NotchStatusBarUtils.showFakeNotchViewColor(getWindow(), getResources().getColor(R.color.news_background_color));
                    } else {
                        NotchTools.getFullScreenTools().fullScreenDontUseStatus(NewsActivity.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
        // 没有账号时先创建游客
        if (!GlobalDataCache.getInstance().hasAccount()) {
            // Guest creation is started with no callbacks, so the rest of the setup does not wait
            // for it.
            ApiServiceManager.get(AccountApiService.class).createGuest(new LoginRequest(true, "", 5, GuestLoginPosition.NEWS_ACTIVITY.getPosition()), null, null);
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("page", "news");
        YdReportHelper.reportEnterPage(getPageEnumId(), contentValues);
        ReportProxy.logEventWithParam(this, "enterPage", "page", "news");
        rootView = findViewById(R.id.root_view);
        mAddressBarContainer = findViewById(R.id.address_bar_container);
        mBottomBar = findViewById(R.id.bottom_bar);

        mBottomBarDivider = findViewById(R.id.bottom_bar_divider);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar_web_page);
        mSwitcher = (SwipableViewSwitcher) findViewById(R.id.news_swither);

        mVideoView = (FloatView) findViewById(R.id.video_view);
        mVideoMoreButton = findViewById(R.id.float_view_separate_btn);

        mLikePopularBubble = (LikePopularBubble) findViewById(R.id.like_popular_bubble);

        mYdNetworkImageView = (YdNetworkImageView) findViewById(R.id.yd_networkimageview);
        // 加载字体的修改按钮
        mAdjustFontSizeButton = findViewById(R.id.adjust_font_size_button);

        mAudioPlayButton = (LottieAnimationView) findViewById(R.id.news_enhance_sp_audio_play_lav);
        if (mAudioPlayButton != null) {
            // Starts at the first frame. Looping is set so that playback animates continuously.
            mAudioPlayButton.setProgress(0.0f);
            mAudioPlayButton.setRepeatCount(LottieDrawable.INFINITE); // 播放时循环动画
            updateAudioPlayButtonVisibility();
        }

        HashMap<String,String> exposeMap = new HashMap<>();
        exposeMap.put("eventId","from_text");
        ReportProxy.logEvent(ContextUtil.getContext(),"show_wellatro_aiplayback",exposeMap);

        // 视频类的新闻使用图片切换，其他使用正常的view切换
        if ((mCard instanceof VideoLiveCard && mCard.displayType == 21) || mCard instanceof VideoCard) {
            // INVISIBLE keeps the switcher's layout space while the image stands in for it.
            mSwitcher.setVisibility(View.INVISIBLE);
            mYdNetworkImageView.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The default News page type is overridden only when the intent carries one.
            Card.PageType pageType = (Card.PageType) intent.getSerializableExtra("pageType");
            if (pageType != null) {
                mPageType = pageType;
            }
        }

        if (intent != null && intent.getBooleanExtra("fromExternal", false)) {
            // The key is read exactly as "deepMeassage". The event is sticky, so subscribers that
            // register later still receive it.
            String deepMessage = intent.getStringExtra("deepMeassage");
            EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(deepMessage));
        }

        mEmptyBg = (YdNewsEmptyBackground) findViewById(R.id.news_empty_background);
        mEmptyBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry happens only with a network. Otherwise the empty background stays visible.
                if (NetworkUtil.isNetworkAvailable()) {
                    fetchDocContent();
                    if (mEmptyBg != null) {
                        mEmptyBg.setVisibility(View.GONE);
                    }
                }
            }
        });

        mBackBtn = (YdImageButton) findViewById(R.id.back_button);
        if (mBackBtn != null) {
            // Source types 11 and 34 get a different back icon.
            if (mSourceType == 11
                    || mSourceType == 34) {
                mBackBtn.setSrcAttr(R.attr.hipu_titlebar_btn_back_notice);
            }

            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClicked(v);
                }
            });
        }

        mtxtComments = (YdTextView) findViewById(R.id.txt_comments);
        mEnhanceTxtComments = (YdTextView) findViewById(R.id.txt_enhance_sp_comments);
        mZeroCommentTip = (ImageView) findViewById(R.id.txt_zero_comment_tip);

        favoriteButton = (TextWithLeftLottieImageView) findViewById(R.id.button_favourite);
        mUpButton = (ThumbsUpWithScaleAnimationView) findViewById(R.id.button_up);

        buttonForwardContainer = findViewById(R.id.button_forward_container);
        buttonShareFriendsContainer = findViewById(R.id.button_shard_friend_container);
        buttonShareWeixinContainer = findViewById(R.id.button_shard_weixin_container);
        buttonUpContainer = findViewById(R.id.button_up_container);
        mtxtUp = (YdTextView) findViewById(R.id.txt_up);
        buttonFavoriteContainer = findViewById(R.id.button_favourite_container);
        mBtnShare = (NewsBottomShareIcon) findViewById(R.id.index_bottom_btn_share);
        mBtnShare.setNormalIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareClicked(view, mCard);
            }
        });
        // A non-zero album id hides the share button before updateShareButton runs.
        if (mAlbumId != 0) {
            setShareButton(View.GONE);
        }
        updateShareButton();

        mCommentButton = (YdImageView) findViewById(R.id.button_comment);
        mCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip's visibility is read before onCommentClicked, which may change it. When
                // the tip was showing, the click also opens the comment writer.
                boolean showTip = mZeroCommentTip.getVisibility() == View.VISIBLE;
                onCommentClicked(v);
                if (mZeroCommentTip != null && showTip) {
                    onWriteComment(v);
                }
            }
        });

        mCommentBox = (YdFrameLayout) findViewById(R.id.article_comment_box);
        mCommentBoxV1 = findViewById(R.id.comment_mode_ll);
        mCommentBoxV2 = (NewsCommentBoxWithProfileImage) findViewById(R.id.ll_new_comment_box);
        mArticleCommentText = (TextView) findViewById(R.id.article_comment_text);
        mCommentEmoji = (ImageView) findViewById(R.id.comment_emoji);
        mToolBarPresenter = new ContentViewToolBarPresenter(this);
        mToolBarPresenter.onCreate();
        // ViewSwitcher builds both of its children as soon as the factory is set. mbUseTestData
        // and mbScrollToComment are therefore read at that moment, and later changes never reach
        // these views.
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ContentContainer view = (ContentContainer) LayoutInflater.from(NewsActivity.this)
                        .inflate(R.layout.hipu_content_view, mSwitcher, false);
                view.setActivity(NewsActivity.this);
                view.setProgressBar(mProgressBar);
                view.setUseTestData(mbUseTestData);
                view.setShouldScrollToComment(mbScrollToComment);
                view.setOnSlideDownListener(onSlideDownListener);
                // Each content view gets its own empty listener.
                ArticleBottomListener listener = new ArticleBottomListener() {
                };
                view.setArticleBottomListener(listener);
                return view;
            }
        });
        mSwitcher.setOnSwipingListener(this);

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeClicked(view);
            }
        });

        mUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpClicked(mUpButton);
            }
        });

        buttonUpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpClicked(mUpButton);
            }
        });

        buttonShareFriendsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(ShareItem.MOMENTS);
            }
        });

        buttonShareWeixinContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(ShareItem.WECHAT);
            }
        });

        superLikeHelper = new SuperLikeHelper(mUpButton, this);

        // The current view exists only after setFactory above, so this must stay after it.
        mContentView = (ContentContainer) mSwitcher.getCurrentView();
        mContentView.setScrollErrorListener(new SafeLinearLayoutManager.ScrollErrorListener() {
            @Override
            public void onError(Exception e) {
                HashMap<String, String> map = new HashMap<>();
                if (mCard != null) {
                    map.put("docId", mCard.id);
                }
                // docId is added only when a card is present.
                ReportProxy.logEvent(null, "news_activity_out_of_bounds_error", map);
            }
        });
        setCommentListView(mContentView);

        mFloatFramelayout = (YdFrameLayout) findViewById(R.id.layout_float_framelayout);
        // Hidden at start. The floating layout is shown elsewhere.
        mFloatFramelayout.setVisibility(View.GONE);
        // Add channel info module
        channelInfoView = findViewById(R.id.news_channel_info);
        recommendWeMediaContainerView = findViewById(R.id.dialog_recommend_we_media_container);
        // The channel info view and the recommendation container are wired both ways, so the
        // channel view reacts when the container shows or hides.
        channelInfoView.setRecommendWeMediaView(recommendWeMediaContainerView);
        recommendWeMediaContainerView.setOnVisibilityChangeListener(channelInfoView);
        mPushNavigationContainer = findViewById(R.id.push_navigation_layout);

        updatePushCloseExperimentUI();
    }

    /**
     * Has no methods, so implementations carry no behaviour.
     */
    public interface ArticleBottomListener {
    }

    // ---- members joined from NewsActivity.5.java



    //评论时长




    /**
     * With no content layout, no exposure or bubble listeners are attached.
     */
    private void initContentViewListener(final NewsContentView contentLayout) {
        if (contentLayout == null) {
            return;
        }
        contentLayout.setOnItemVisibilityChange(new NewsContentView.OnItemVisibilityChange() {
            @Override
            public void onChange(TreeMap<Integer, ItemInfo> visibleItems, TreeMap<Integer, ItemInfo> disappearItems) {
                calculateCommentExposeTime(visibleItems, disappearItems);
                doAdCardExposeReport(visibleItems, disappearItems);
                doOfflineViewReport(visibleItems);

                ItemInfo itemInfo = ItemExposeUtil.getFirstVisibleItemInfo("comment", visibleItems);
                if (itemInfo != null && itemInfo.view != null) {
                    hasShowComment = true;
                    dismissGoBottomTip();
                }

                ItemInfo itemInfoRecommend = ItemExposeUtil.getFirstVisibleItemInfo("related_start", visibleItems);
                if (itemInfoRecommend != null && itemInfoRecommend.view != null) {
                    dismissGoRecommendTip();
                }


                ItemInfo itemInfoLoadingComment = ItemExposeUtil.getFirstVisibleItemInfo("loading_comment", visibleItems);
                // The comment box stays in its default state while comments are still loading or
                // the content is not scrolled to the bottom. Otherwise it follows hasShowComment,
                // which this class never resets once it is true.
                updateCommentBox((itemInfoLoadingComment != null || mContentView.getNewsContentView() == null || !mContentView.getNewsContentView().isBottom()) ? false : hasShowComment);

                if (mContentView != null) {
                    updateCommentIconStatus(mContentView.currentIsContent());
                }
            }
        });

        // The switch listener is registered only while the profile bubble has never been shown.
        if (!PopupTipsManager.getInstance().hasShownUserProfileBubble()) {
            contentLayout.setOnSwitchToCommentFinish(new NewsContentView.OnSwitchToListViewFinish() {
                @Override
                public void onFinish(TreeMap<Integer, ItemInfo> visibleItems) {
                    // The flag is checked again here because this callback can fire on every
                    // switch to the comments. Once the bubble is marked as shown, later calls add
                    // nothing.
                    if (!PopupTipsManager.getInstance().hasShownUserProfileBubble() && contentLayout.getAdapter() != null && !contentLayout.getAdapter().hasAddComment()) {
                        ItemInfo itemInfo = ItemExposeUtil.getFirstVisibleItemInfo("comment", visibleItems);
                        if (itemInfo != null && itemInfo.view != null) {
                            View imageView = itemInfo.view.findViewWithTag("avatar");
                            if (imageView != null) {
                                Rect imageRect = new Rect();
                                imageView.getGlobalVisibleRect(imageRect);
                                int startX = imageRect.right;
                                // The bubble anchors to the vertical middle of the avatar. For
                                // example, a rect with top 100 and bottom 160 gives startY = 160 -
                                // 60 / 2 = 130.
                                int startY = imageRect.bottom - imageRect.height() / 2;
                                LogUtils.d(TAG, "image startx:" + startX + " startY:" + startY);
                                // The guide is added only when the avatar's right edge and
                                // vertical middle fall strictly inside the screen. An off-screen
                                // avatar gives a rect at or beyond the edges, so the bubble is
                                // skipped rather than placed wrongly.
                                if (startX > 0 && startX < DensityUtil.getScreenWidth() && startY > 0 && startY < DensityUtil.getScreenHeight()) {
                                    FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
                                    UserProfileBubbleGuide guide = new UserProfileBubbleGuide(NewsActivity.this, startX, startY);
                                    frameLayout.addView(guide);
                                    guide.show();
                                    PopupTipsManager.getInstance().markShowUserProfileBubble(true);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Nothing happens when there are no configs or a navigation view already exists, so repeated
     * calls never stack views. The buoy ad is stopped before the navigation view is added.
     */
    private void initPushNavigationView(ArrayList<ExpNavConfig> navConfigs) {
        if (navConfigs == null || navConfigs.size() == 0) {
            return;
        }
        if (pushNavigationView != null) {
            return;
        }
        buoyAdEntry.stopWork(false);
        pushNavigationView = new NewsPushNavigationView(this, mDocId);
        pushNavigationView.onBind(mPushMeta, navConfigs);
        mPushNavigationContainer.addView(pushNavigationView);
    }

    private void calculateCommentExposeTime(TreeMap<Integer, ItemInfo> visibleItems, TreeMap<Integer, ItemInfo> disappearItems) {
        if (visibleItems.isEmpty()) {
            onCommentDisappearInListView();
            return;
        }
        // When comment content is the first visible item, the comment area counts as exposed. The
        // show path runs only if no exposure is already in progress, so the start time is not
        // restarted on every scroll.
        if (ItemExposeUtil.isItemTagEquals("commentContent", visibleItems.firstEntry().getValue())) {
            if (!isFirstCommentExpose) {
                onCommentShowInListView();
            }
            return;
        }

        ItemInfo itemInfo = ItemExposeUtil.getFirstVisibleItemInfo("comment", visibleItems);
        // A comment header counts as shown only at 100% visibility. If it is partly visible, the
        // exposure state is left unchanged. It ends only when no comment item is visible at all.
        if (itemInfo != null && itemInfo.visiblePercentage >= 100) {
            onCommentShowInListView();
        } else if (itemInfo == null) {
            onCommentDisappearInListView();
        }
    }

    /**
     * isFirstCommentExpose must be set before onCommentShow, which records the start times only
     * while that flag is true. The second flag makes onCommentShow run once per exposure.
     */
    private void onCommentShowInListView() {
        isFirstCommentExpose = true;
        if (!isFirstCommentExposeFirstTime) {
            isFirstCommentExposeFirstTime = true;
            onCommentShow();
        }
    }

    /**
     * Time is added only for an exposure that actually started. Clearing both flags lets the next
     * show record fresh start times.
     */
    private void onCommentDisappearInListView() {
        if (this.isFirstCommentExpose && this.isFirstCommentExposeFirstTime) {
            onCommentDisappear();
            isFirstCommentExpose = false;
            isFirstCommentExposeFirstTime = false;
        }
    }

    /**
     * Each ad view can carry a ViewReportManager under tag_ad_report_item. The configured expose
     * time is in seconds and is converted to milliseconds. The Tencent report is scheduled for
     * 1000 ms only above 50% visibility and is cancelled otherwise. A view event is reported
     * whenever any part is visible. Items that have left the screen have all pending ad events
     * cancelled.
     */
    private static void doAdCardExposeReport(Map<Integer, ItemInfo> visibleItems, Map<Integer, ItemInfo> disappearItems) {
        for (ItemInfo info : visibleItems.values()) {
            if (info == null || info.view == null) {
                continue;
            }
            final Object tag = info.view.getTag(R.id.tag_ad_report_item);
            if (tag instanceof ViewReportManager) {
                final ViewReportManager viewReportManager = (ViewReportManager) tag;
                viewReportManager.doViewDelayReport(AdExperimentConfig.getInstance().getViewExposeTime() * 1000);
                if (info.visiblePercentage > 50) {
                    viewReportManager.doTencentViewDelayReport(1000);
                } else {
                    viewReportManager.cancelTencentViewDelayReport();
                }
                if (info.visiblePercentage > 0) {
                    viewReportManager.reportAdViewEvent();
                    viewReportManager.reportThirdAdViewEvent();
                } else {
                    viewReportManager.cancelAdViewEvent();
                }
            }
        }
        for (ItemInfo info : disappearItems.values()) {
            if (info == null || info.view == null) {
                continue;
            }
            final Object tag = info.view.getTag(R.id.tag_ad_report_item);
            if (tag instanceof ViewReportManager) {
                ((ViewReportManager) tag).cancelAllAdViewEvent();
            }
        }
    }

    /**
     * A novel item is reported at most once per ItemInfo, because hasBeenSeen is set before the
     * report is submitted. Items with no visible part or no item-type tag are ignored.
     */
    private static void doOfflineViewReport(Map<Integer, ItemInfo> visibleItems) {
        for (ItemInfo info : visibleItems.values()) {
            if (!info.hasBeenSeen && !(info.visiblePercentage <= 0) && info.view != null && info.view.getTag(R.id.news_list_item_type) != null) {
                if ("novel".equals(info.view.getTag(R.id.news_list_item_type).toString())) {
                    info.hasBeenSeen = true;
                    new Report.Builder(3226)
                            .page(34)
                            .submit();
                }
            }
        }
    }

    private void initVideoComponent() {
        mVideoView.setVisibility(View.GONE);
        YdScrollContentLayout newsContentView = mContentView.getNewsContentView();
        if (newsContentView != null) {
            mVideoView.attachToScrollContentLayout(newsContentView);
            YdRecyclerView recyclerView = newsContentView.getRecyclerView();
            mVideoView.attachToRecyclerView(recyclerView);
        }

        if (mCard instanceof BaseVideoLiveCard) {
            // actionSrc is overwritten only for these list sources; any other source keeps the
            // card's own value. playMode is always reset to "default".
            if ("relatedNews".equals(mBackActionSrc)
                    || TextUtils.equals("insightListView", mBackActionSrc)
                    || TextUtils.equals("themeListView", mBackActionSrc)
                    || TextUtils.equals("topNewsListView", mBackActionSrc)
                    || TextUtils.equals("insight_collection_page", mBackActionSrc)) {
                ((BaseVideoLiveCard) mCard).onlineReportData.actionSrc = mBackActionSrc;
            }
            ((BaseVideoLiveCard) mCard).onlineReportData.playMode = "default";
        }

        setPushMetaInVideoLiveCard(mCard);
        VideoPlayerListenerBridge videoPlayerListener = new VideoPlayerListenerBridge() {
            @Override
            public void switchFullScreen(IVideoData videoData) {
                // Going full screen dismisses the popup and clears insightShow. The popup can then
                // be shown again after the player returns to normal screen.
                videoFullScreen = true;
                InsightPopupWindowManager.Companion.getInsightPopupWindowManager().dismiss();
                insightShow = false;
            }

            @Override
            public void switchNormalScreen(IVideoData videoData) {
                videoFullScreen = false;
                super.switchNormalScreen(videoData);
            }

            @Override
            public void onProgress(Context context, IVideoData videoData, long currentPlayPosition, long totalDuration) {
                // No popup check is done in full screen or once the popup has been triggered.
                // insightShow is set before posting to the UI thread, so later progress ticks do
                // not post it again.
                if (videoFullScreen || insightShow) {
                    return;
                }
                if (mCard != null && !TextUtils.equals("e2959951", mCard.channelFromId)) {
                    final InsightThemeBean insightThemeBean = mCard.insightThemeBean;
                    if (insightThemeBean != null && insightThemeBean.getSubscribed() != 1) {
                        // The zero check keeps the float division from producing Infinity or NaN.
                        // For example, 30000 ms played of 120000 ms gives 25, which shows the
                        // popup when the configured percent is 25 or lower.
                        if (totalDuration > 0 && ((currentPlayPosition * 1.0f) / totalDuration) * 100 >= GlobalConfig.getInstance().getInsightPercent()) {
                            insightShow = true;
                            ThreadUtils.post2UI(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // This runs later on the UI thread. Any exception from
                                        // showing the popup is only printed, so playback
                                        // continues.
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
        };
        mNewsVideoPresenter = new NewsVideoPresenter.Builder()
                .setVideoView(mVideoView)
                .setActivity(this)
                .setBackButton(findViewById(R.id.backButton))
                .setMoreButton(mVideoMoreButton)
                .setCard(mCard)
                .setVideoPlayerListener(videoPlayerListener)
                .build();
        mNewsVideoPresenter.initVideoPresenter();
        mNewsVideoPresenter.initVideoView();
        // The presenter must be built and initialised first, because its video type and presenter
        // are handed to VideoManager here.
        VideoPresenterFactory.VideoPresenterEntity entity = new VideoPresenterFactory.VideoPresenterEntity(mNewsVideoPresenter.getVideoType(), mNewsVideoPresenter.getVideoPresenter());
        videoReportListener = VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 8);
        VideoManager.getInstance().onActivityCreate(this, mVideoView, entity, VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, videoReportListener, videoPlayerListener));
        VideoUtil.setGetConvertedVideoUrlListener(this, mNewsVideoPresenter.getVideoPresenter());
        VideoUtil.setVideoGetMoreButtonClickListener(this, VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO));
        // The address bar, bottom bar and base toolbar are registered as top and bottom views of
        // this activity with VideoManager.
        VideoManager.getInstance().addActivityTopView(this, mAddressBarContainer);
        VideoManager.getInstance().addActivityBottomView(this, mBottomBar);
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
    }

    /**
     * Only video live cards carry push meta. Other card types are left unchanged.
     */
    private void setPushMetaInVideoLiveCard(Card card) {
        if (card instanceof BaseVideoLiveCard) {
            ((BaseVideoLiveCard) card).pushMeta = mPushMeta;
        }
    }

    /**
     * Elapsed milliseconds are added across repeated exposures rather than overwritten. For
     * example, a comment area visible for 2.5 s and then 1 s totals 3500.
     */
    private void onCommentDisappear() {
        if (isFirstCommentExpose) {
            commentExposeTime += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - commentExposeStartTime);
            commentStayDuration += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - commentStayStartTime);
            LogUtils.d("exposeTime", "onCommentDisappear commentExposeTime=" + commentExposeTime);
        }
    }

    private void onCommentShow() {
        if (isFirstCommentExpose) {
            commentExposeStartTime = System.nanoTime();
            commentStayStartTime = System.nanoTime();
            LogUtils.d("exposeTime", "onCommentShow commentExposeTime=" + commentExposeTime);
        }
    }

    /**
     * Returns null when the provider has no row for docID. If the "more" column does not parse
     * into a card, a bare Card holding only the id is returned instead.
     */
    private Card readNewsFromWidgetContentProvider(String docID) {
        ContentResolver cr = getContentResolver();

        String sortOrder = null;
        String where = "docId = ?";
        String[] selectionArgs = new String[]{String.valueOf(docID)};
        Cursor returnCursor = cr.query(
                WidgetContentProvide.CONTENT_URI, null, where, selectionArgs,
                sortOrder);
        Card card = null;
        String cMore;
        if (returnCursor != null && returnCursor.getCount() != 0) {
            returnCursor.moveToFirst();
            cMore = returnCursor
                    .getString(returnCursor
                            .getColumnIndex("more"));

        } else {
            if (returnCursor != null) {
                returnCursor.close();
            }
            return card;
        }

        // The cursor is closed on both paths before the JSON is parsed, so a parse failure cannot
        // leave it open.
        returnCursor.close();

        try {
            JSONObject json = new JSONObject(cMore);
            card = CardHelper.parseCard(json);
        } catch (JSONException e) {
        }
        if (card == null) {
            card = new Card();
            card.id = docID;
        }
        return card;
    }


    /**
     * The card and push meta are stored only when present, so a restore must allow these keys to
     * be missing.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mCard != null) {
            outState.putSerializable("card", mCard);
        }
        outState.putString("channelid", mChannelId);
        outState.putString("keywords", mKeyword);
        outState.putInt("source_type", mSourceType);
        outState.putInt("index", mIndex);
        if (mPushMeta != null) {
            outState.putSerializable("push_meta", mPushMeta);
        }
        super.onSaveInstanceState(outState);
    }


    private void updateWidgetsForGallery() {
        findViewById(R.id.tab_container).setBackgroundColor(getColorFromResources(R.color.tab_widget_color));
        mBottomBar.setBackgroundColor(getColorFromResources(R.color.article_bottom_bar_color));
        mBottomBarDivider.setVisibility(View.INVISIBLE);

        mCommentBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.comment_background_solid));
        mCommentEmoji.setImageResource(R.drawable.comment_emoji);
        mCommentButton.setSrcAttr(2130969935);
        if (mBtnShare != null && mBtnShare.getNormalIcon() != null) {
            YdImageView shareIcon = mBtnShare.getNormalIcon();
            shareIcon.setImageResource(R.drawable.gallery_share_setting);
            shareIcon.addStableAttrs(512L);
        }

        mtxtComments.addStableAttrs(2L);
        mEnhanceTxtComments.addStableAttrs(2L);
        mCommentBox.addStableAttrs(1L);

        favoriteButton.setAnimationFile(getResources().getString(R.string.personalize_liked_json_folder_name));
        updateFavoriteButtonIcon(favoriteButton, this.mCard.isLike, false);

        // The author type is compared without regard to case, and the result chooses between the
        // two toolbar modes.
        if ("source".equalsIgnoreCase(this.mCard.authorDType)) {
            mToolBarPresenter.updateToolBar(9);
        } else {
            mToolBarPresenter.updateToolBar(1);
        }
    }

    private int getColorFromResources(int colorId) {
        return getResources().getColor(colorId);
    }

    private void resizeParentLayoutForGallery() {
        SystemBarUtils.setStatusBarTextColorWhite(this);
        mContentView.setBottomBar(mBottomBar);
        mContentView.setTopBar(mToolBarPresenter, false);
    }

    // ---- members joined from NewsActivity.6.java





    // ====================video news ========================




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
        if (jiLiAdHandler != null) {
            jiLiAdHandler.getLooper().quit();
        }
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

    // ---- members joined from NewsActivity.7.java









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
                                RedEnvelopeManager.Companion.getInstance().postEventBus(NewsActivity.this);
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
            Card card = mCard;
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
     * newCard takes its metadata from oldCard and is returned. Some flags below are also written back
     * into oldCard.
     */
    private Card updateCardMetadata(Card newCard, Card oldCard, int sourceType) {
        // For source type 15, newCard keeps its own like, thumb and comment state.
        if (sourceType != 15) {
            newCard.isUp = oldCard.isUp;
            newCard.isDown = oldCard.isDown;
            newCard.likeCount = oldCard.likeCount;
            if (!(newCard instanceof XimaAudioCard)) {
                newCard.isLike = oldCard.isLike;
            }
            newCard.commentCount = oldCard.commentCount;
        }

        if (oldCard.insightThemeBean != null) {
            newCard.insightThemeBean = oldCard.insightThemeBean;
        }
        // Empty strings in oldCard do not overwrite newCard's values.
        newCard.impId = TextUtils.isEmpty(oldCard.impId) ? newCard.impId : oldCard.impId;
        newCard.refreshStatus = TextUtils.isEmpty(oldCard.refreshStatus) ? newCard.refreshStatus : oldCard.refreshStatus;
        newCard.log_meta = TextUtils.isEmpty(oldCard.log_meta) ? newCard.log_meta : oldCard.log_meta;
        newCard.pageId = TextUtils.isEmpty(oldCard.pageId) ? newCard.pageId : oldCard.pageId;
        // These fields are copied even when oldCard's value is null or empty.
        newCard.groupFromId = oldCard.groupFromId;
        newCard.groupId = oldCard.groupId;
        newCard.channelFromId = oldCard.channelFromId;
        newCard.channelId = oldCard.channelId;
        newCard.date = TextUtils.isEmpty(oldCard.date) ? newCard.date : oldCard.date;
        newCard.image = TextUtils.isEmpty(oldCard.image) ? newCard.image : oldCard.image;
        newCard.dislikeReasons = oldCard.dislikeReasons;
        newCard.dislikeReasonMap = oldCard.dislikeReasonMap;

        // These flags are sticky: if either card has one set, both end up set.
        if (newCard.newsFeedBackFobidden || oldCard.newsFeedBackFobidden) {
            newCard.newsFeedBackFobidden = oldCard.newsFeedBackFobidden = true;
        }
        if (oldCard.isDisableThumbups || newCard.isDisableThumbups){
            oldCard.isDisableThumbups = newCard.isDisableThumbups = true;
        }

        if (oldCard instanceof ContentCard && newCard instanceof ContentCard) {
            if (((ContentCard) oldCard).isGov || ((ContentCard) newCard).isGov) {
                ((ContentCard) oldCard).isGov = ((ContentCard) newCard).isGov = true;
            }
        }

        if (oldCard instanceof ContentCard && newCard instanceof ContentCard) {
            // A displayType of -1 in oldCard leaves newCard's value unchanged.
            if (((ContentCard) oldCard).displayType != -1) {
                ((ContentCard) newCard).displayType = ((ContentCard) oldCard).displayType;
            }
            ((ContentCard) newCard).auth = ((ContentCard) oldCard).auth;
            ((ContentCard) newCard).isGov = ((ContentCard) oldCard).isGov;
            ((ContentCard) newCard).commentDisable = ((ContentCard) oldCard).commentDisable;
            ((ContentCard) newCard).businesssType = ((ContentCard) oldCard).businesssType;
            ((ContentCard) newCard).source_channel = ((ContentCard) oldCard).source_channel;
            // An audio card's images are filled from oldCard only when it has none.
            if (newCard instanceof AudioCard && (((AudioCard) newCard).imageUrls == null || ((AudioCard) newCard).imageUrls.size() == 0)) {
                ((AudioCard) newCard).imageUrls = ((ContentCard) oldCard).imageUrls;
            }
        } else if (newCard instanceof PKCard || newCard instanceof TestingCard) {
            newCard.mediaType = 2;
            // The URL is built from the activity's current card id, not from newCard's id.
            newCard.url = "http://article.example/n/" + mCard.id + "/?s=android";
        }

        if (oldCard instanceof VideoLiveCard && newCard instanceof VideoLiveCard) {
            ((VideoLiveCard) newCard).srcDocId = ((VideoLiveCard) oldCard).srcDocId;
            ((VideoLiveCard) newCard).pushMeta = mPushMeta;
            ((VideoLiveCard) newCard).actionSrc = ((VideoLiveCard) oldCard).actionSrc;
            ((VideoLiveCard) newCard).specialSize = ((VideoLiveCard) oldCard).specialSize;
        }
        // The label is copied as is, so a null value in oldCard clears newCard's label.
        newCard.cardLabel = oldCard.cardLabel;

        newCard.showGifEmotion = oldCard.showGifEmotion;
        newCard.isGeneralAction = oldCard.isGeneralAction;
        return newCard;
    }

    // ---- members joined from NewsActivity.8.java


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

    // ---- members joined from NewsActivity.9.java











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
                    if (info.baseActivity == null) {
                        continue;
                    }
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

        BadFeedbackHintUtil.showFeedbackHint(mCard.id);

    }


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
                .docId(mCard.id);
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
                        EventBus.getDefault().post(new DeleteDocEvent(mCard.id));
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
                                EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mCard.id, false, --mLocalXiMaFMSubscribeCount,null));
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
                                EventBus.getDefault().postSticky(new LoadTagsEvent(mCard.id, null, null));
                                return;
                            }
                            // Picture galleries skip adding tags after a favorite.
                            if (!"picture_gallery".equalsIgnoreCase(mCard.cType)) {
                                addTagsAsync(mCard.id, null, response.mCard.favoriteId, response.mTags);
                            }
                            mCard.isLike = response.mCard.isLike;
                            mCard.likeCount = response.mCard.likeCount;
                            // feedback the favorite action to feed
                            LikeDocEvent event = new LikeDocEvent(mCard.id, mCard.isLike, mCard.likeCount);
                            EventBus.getDefault().post(event);
                            // tell the feed list
                            EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mCard.id, true, ++mLocalXiMaFMSubscribeCount, response.mCard.favoriteId));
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

    // ---- members joined from NewsActivity.10.java






















    private void handleFetchContentResult(GetNewsContentApi api) {
        if (isInsightExperiment()) {
            ChannelEnterManager.getInstance().forceJumpToChannel("g181", "e2959951");
        }
        // Resets the server before the result is read.
        if (mbUseInternalTestServer) {
            api.resetApiServer();
        }
        int errorCode = api.getResult().getErrorCode();
        if (errorCode == 0) {
            // Prefetched items for these docids are cleared only on a successful reply.
            clearPrefetchItems(api.getDocids());
            List resultList = api.getResultList();
            buckets = api.getExperiments();
            String allResultList = api.getAllResultList();
            // The bucket report is sent only for a non-empty string.
            if (!TextUtils.isEmpty(allResultList)) {
                OnlineUserActionReport report = new OnlineUserActionReport();
                report.bucketReturn = allResultList;
                report.action = 43;
                OnlineReport.newBuilder(17).OnlineUserActionReport(report).submit();
            }
            boolean hasResult;
            if (resultList == null) {
                hasResult = false;
            } else {
                for (int index = 0; index < resultList.size(); index++) {
                    Card card = (Card) resultList.get(index);
                    if (card.id.equals(mCard.id)) {
                        // apply a still valid cached audio ad to the opened audio card
                        if (card instanceof AudioCard) {
                            String audioCardAdInfoCardId = CacheUtil.getAudioCardAdInfoCardId();
                            AudioCard.AdInfo audioCardAdInfo = CacheUtil.getAudioCardAdInfo();
                            // The cached audio ad applies only if both cache entries exist, the ad
                            // is valid at server time, and its card id matches ignoring case. It
                            // also forces the ad's night theme further down.
                            if (audioCardAdInfoCardId != null && audioCardAdInfo != null
                                    && !audioCardAdInfo.timeInvalid(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()))
                                    && card.id.equalsIgnoreCase(audioCardAdInfoCardId)) {
                                ((AudioCard) card).mAdInfo = audioCardAdInfo;
                                mNeedUsingNightMode = true;
                                mTheme = getThemeForAudioCardAdInfo(this, audioCardAdInfo);
                            }
                        }
                        checkIfZhihu(card);
                        // Cards opened from the list keep the list's vote state, reconciled into
                        // the fetched counts before the metadata merge.
                        if (mIsCardMetaFromListView) {
                            updateUpCount(card, mCard);
                            setCard(updateCardMetadata(card, mCard, mSourceType));
                        } else {
                            setCard(card);
                        }
                        // Set after setCard so the card it installed carries the fetched flag and
                        // transInfo.
                        mCard.setFetched(true);
                        mCard.transInfo = mTransInfo;
                        if (mCard instanceof BaseVideoLiveCard) {
                            ((BaseVideoLiveCard) mCard).onlineReportData.actionSrc = mBackActionSrc;
                            ((BaseVideoLiveCard) mCard).onlineReportData.playMode = "default";
                        }
                        pushCommentFetchFinish = true;
                        pushCommentCount = card.commentCount;
                        showGoBottomTip();
                        showLeftSlideTip();
                        showLoveRewardDialog();
                        // Each return inside the loop also skips the cards after it, the
                        // advertorial report and the red-envelope handling below.
                        if (shouldOpenExternalWebView(mCard)) {
                            return;
                        }
                        // An audio card that reaches this point ends the page after a toast. The
                        // cached ad applied above changes only its ad info and theme, not this
                        // outcome.
                        if (mCard instanceof AudioCard) {
                            CustomizedToastUtil.showPrompt("\u97f3\u9891\u5df2\u7ecf\u4e0b\u7ebf", false);
                            finish();
                            return;
                        }
                        if (mCard != null && mCard.insightThemeBean != null) {
                            fetchDocInsightSubscribe();
                        }
                        mContentView.setNewsData(mCard, mChannelId, this, mSourceType, pushId, mIsFromHot,
                                presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
                        updatePushCloseExperimentUI();
                        mContentView.adjustContentLayout(mCard);
                        channelInfoView.onBind(mCard);
                        loadVideoIfNecessary();
                        updateLayoutForGallery();
                        updateIcons();
                        if (mNeedUsingNightMode) {
                            forceUsingNightMode(2131365705, mTheme);
                            forceUsingNightMode(2131362044, mTheme);
                        }
                        // Source type 15 is not written to reading history. Only News also stores
                        // its full JSON.
                        if (mCard != null && mSourceType != 15) {
                            HipuDBUtil.saveReadingHistoryDoc(mCard);
                            if (mCard instanceof News) {
                                News news = (News) mCard;
                                HipuDBUtil.saveOneNewsContent(news.id, news.fullJsonContent);
                            }
                        }
                        updateAudioPlayButtonVisibility();
                        mWebPageProfiler.fetchContentCompleted();
                    } else {
                        // Other cards in the reply refresh their stored content in the background.
                        // The observer ignores the outcome.
                        mUpdateCardContentUseCase.execute(CardRequest.create(card, mSourceType, mChannelId),
                                new DefaultDisposableObserver<CardResponse>() {});
                    }
                }
                // Runs once per non-null list, even when no card matched mCard.
                AdvertisementUtil.reportAdvertorialClickEvent(this, mCard);
                hasResult = true;
            }
            // Runs for every successful reply, whether or not a list came back.
            if (isSilentExperimentClosePage()) {
                processEpidemicInfo();
            }
            if (hasResult) {
                if (TextUtils.equals("video_live", mCard.cType)) {
                    showVideoRedEnvelope(mCard);
                } else {
                    showNewsRedEnvelope(mCard);
                }
                // Posts message 3 with no delay, only for push opens past the stored overdue_time.
                if (isFromPush() && canCheckSilent()
                        && SettingsUtil.readLong("overdue_time") < System.currentTimeMillis()) {
                    jiliHandler.sendEmptyMessageDelayed(3, 0L);
                }
                return;
            }
        }
        // Reaching here with code 0 means the result list was null. An unsuccessful APIResult then
        // supplies the real code, otherwise the code stays 0 and the docid checks below still run.
        if (errorCode == 0) {
            APIResult apiResult = api.getAPIResult();
            if (apiResult != null && !apiResult.isSuccessful()) {
                errorCode = apiResult.getErrorCode();
            }
        }
        // Only failures are reported. load_times is milliseconds since the page started.
        if (errorCode != 0) {
            Report.Builder builder = new Report.Builder(3724).page(34).docId(getDocId())
                    .mType(String.valueOf(mCard.mediaType))
                    .extraParams("is_push", String.valueOf(mPushMeta != null)).extraParams("error_code", errorCode)
                    .extraParams("mtype", mCard.mediaType)
                    .extraParams("open_by", getIntent().getSerializableExtra("newsData") == null ? "doc_id" : "news")
                    .extraParams("load_times", System.currentTimeMillis() - pageStartTime);
            if (mPushMeta != null) {
                builder.extraParams("push_id", mPushMeta.pid).extraParams("push_type", mPushMeta.PT);
            }
            builder.submit();
        }
        // A null docids array, or codes 3, 4 and 7, get the network prompt instead of the docid
        // handling.
        String[] docids = api.getDocids();
        if (docids != null && errorCode != 4 && errorCode != 3 && errorCode != 7) {
            // Only "content not found" with at least one docid goes to the removal path, so
            // docids[0] below always exists. Every other case stops here, showing the empty
            // background only if mCard's id is among the docids.
            if (api.getAPIResult().getErrorCode() != GetNewsContentApi.ERROR_CODE_CONTENT_NOT_FOUND
                    || docids.length <= 0) {
                for (String docid : docids) {
                    if (docid != null && docid.equals(mCard.id)) {
                        if (mContentView != null) {
                            HashMap<String, String> map = new HashMap<>();
                            if (mPushMeta != null) {
                                map.put("isPushNews", "errorCode:" + errorCode);
                            } else {
                                map.put("isNormalNews", "errorCode:" + errorCode);
                            }
                            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "NewsApiReturnError", map);
                            if (mEmptyBg != null) {
                                mEmptyBg.setVisibility(View.VISIBLE);
                            }
                        }
                        return;
                    }
                }
                return;
            }
            // the document no longer exists: drop it and show the failure page
            EventBus.getDefault().post(new DeleteDocEvent(docids[0]));
            Card card = new News();
            card.id = mCard.id;
            mContentView.setNewsData(card, mChannelId, this, mSourceType, pushId, mIsFromHot, presetId, mPushMeta,
                    pushMoreInfoBean, mediaReportElement);
            mContentView.showLoadingContentFailed(api.getAPIResult().getErrorCode());
            // Channel info binds to mCard, not the placeholder.
            channelInfoView.onBind(mCard);
            mCard.setFetched(true);
        } else {
            CustomizedToastUtil.showNetworkPrompt();
            HashMap<String, String> map = new HashMap<>();
            if (mPushMeta != null) {
                map.put("isPushNews", "errorCode:" + errorCode);
            } else {
                map.put("isNormalNews", "errorCode:" + errorCode);
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "NewsApiReturnError", map);
            if (mEmptyBg != null) {
                mEmptyBg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updatePushCloseExperimentUI() {
        if (isSilentExperimentClosePage()) {
            if (mBottomBar != null) {
                mBottomBar.setVisibility(View.GONE);
            }
        }
    }

    // Reconciles the fetched card's up/down counts with the vote state of the card from the list
    private static void updateUpCount(Card desCard, Card srcCard) {
        boolean desIsUp = desCard.isUp;
        if (desIsUp && !srcCard.isUp && --desCard.up < 0) {
            desCard.up = 0;
        }
        if (srcCard.isUp && !desIsUp) {
            desCard.up++;
        }
        boolean desIsDown = desCard.isDown;
        if (desIsDown && !srcCard.isDown && --desCard.down < 0) {
            desCard.down = 0;
        }
        if (srcCard.isDown && !desIsDown) {
            desCard.down++;
        }
    }

    private static boolean isEmbed(Card card) {
        return (card instanceof VideoLiveCard)
                && ((VideoLiveCard) card).isSpecialSize();
    }

    private void loadVideoIfNecessary() {
        // On Samsung devices or in a magic window, the width is read only after the first global
        // layout. The listener removes itself, so the video loads once. A width of 0 falls back to
        // the screen width.
        if (DeviceBrandTools.getInstance().isSamsung() ||
                DeviceInfoUtil.isInMagicWindow(getResources().getConfiguration().toString())) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // API 16 and below use the older removeGlobalOnLayoutListener name.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    _loadVideoIfNecessary(mContentView.getWidth() == 0 ? DensityUtil.getScreenWidth() : mContentView.getWidth());
                }
            });
            return;
        }
        _loadVideoIfNecessary(mContentView.getWidth() == 0 ? DensityUtil.getScreenWidth() : mContentView.getWidth());
    }

    private void _loadVideoIfNecessary(int viewWidth) {
        // The video component is rebuilt when no presenter exists or VideoManager has none
        // registered for this activity.
        if (mNewsVideoPresenter == null || !VideoManager.getInstance().isPresenterAdded(this)) {
            initVideoComponent();
        }
        // Precedence groups this as (not VideoLiveCard and not embedded) or empty URL. isEmbed is
        // true only for a VideoLiveCard, so any other card ends the test at the first part, and
        // the cast on the right runs only for a VideoLiveCard.
        if (!(mCard instanceof VideoLiveCard) &&
                !isEmbed(mCard) ||
                TextUtils.isEmpty(((VideoLiveCard) mCard).videoUrl)) {
            removeVideoFragment();
            return;
        } else {
            // Only a non-default action source is copied onto the card.
            if (!"videoPlayer".equals(mVideoActionSrc)) {
                ((VideoLiveCard) mCard).actionSrc = mVideoActionSrc;
            }
            mCard.playType = "inpage";
            mToolBarPresenter.updateToolBar(4);
            ImageView backBtn = (ImageView) findViewById(R.id.video_header_back_btn);
            mVideoView.setVisibility(View.VISIBLE);
            mContentView
                    .setOnRecommendVideosFetchedListener(new NewsContentListAdapter.OnRecommendVideosFetchedListener() {
                        @Override
                        public void onFetched(List<Card> videos) {
                            // Collection cards take related videos only from the collection
                            // listener below.
                            if (!isCollections(mCard)) {
                                mNewsVideoPresenter.setRelatedVideo(videos);
                            }
                        }
                    });
            mContentView
                    .setOnCollectionVideosFetchedListener(new NewsContentListAdapter.OnCollectionVideosFetchedListener() {
                        @Override
                        public void onFetched(List<Card> videos) {
                            mNewsVideoPresenter.setRelatedVideo(videos);
                        }
                    });
            mContentView.setOnVideoHeadCoveredListener(new NewsContentListAdapter.OnVideoHeadCoveredListener() {
                @Override
                public void onVideoHeadInvisible(boolean isVisible) {
                    isVideoTitleVisible = isVisible;
                    IContinuousVideoPresenter presenter = mNewsVideoPresenter.getVideoPresenter();
                    // Once the video head is reported hidden and a float view exists, continuous
                    // play is turned off and the continue tip is hidden.
                    if (null != mVideoView && !isVideoTitleVisible) {
                        presenter.setCanContinuous(false);
                        EventBus.getDefault().post(new ContinueTipShow(null, false));
                        YdReportHelper.reportContinuousVideoInfo(3133, getPageEnumId(), mCard, null);
                    }
                }
            }, (int) (viewWidth * (9f / 16)) + SystemBarUtils.getStatusBarHeight());

            // Embedded videos play in the float view attached to the content scroll and recycler
            // views, with no fragment, container, more button or back button.
            if (isEmbed(mCard)) {
                removeVideoFragment();
                mVideoMoreButton.setVisibility(View.GONE);
                backBtn.setVisibility(View.GONE);

                if (mVideoContainer != null) {
                    mVideoContainer.setVisibility(View.GONE);
                }

                VideoManager.getInstance().updateActivityFloatView(this, mVideoView);

                if (mContentView.getNewsContentView() != null) {
                    mVideoView.attachToScrollContentLayout(mContentView.getNewsContentView());
                    mVideoView.attachToRecyclerView(mContentView.getNewsContentView().getRecyclerView());
                }
                IVideoPresenter videoPresenter =
                        VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO);
                if (videoPresenter instanceof IContinuousVideoPresenter) {
                    videoPresenter.setOnReplayButtonClickListener(new IVideoPresenter.OnReplayButtonClickListener() {
                        @Override
                        public void onReplay(IVideoData newsData) {
                            if (mCard instanceof VideoLiveCard && ((VideoLiveCard) mCard).isKuaishou()) {
                                new KuaishouFeedbackApi(null).sendFeedback(((VideoLiveCard) mCard).mSdkVideoId, "EVENT_CLICK", NetworkUtil.getNetworkType());
                            }
                        }
                    });
                }
                // The played id is recorded only on the embedded path.
                VideoFilter.getInstance().putPlayedVideoId(mCard.id);
                return;
            }

            // The non-embedded path detaches the float view from the content scroll so it stays in
            // the video container.
            if (mContentView.getNewsContentView() != null) {
                mVideoView.detachFromScrollContentLayout(mContentView.getNewsContentView());
                mVideoView.detachFromRecyclerView(mContentView.getNewsContentView().getRecyclerView());
            }

            if (mVideoContainer == null) {
                mVideoContainer = (FrameLayout) findViewById(R.id.video_newscontent_container);
            }
            mVideoContainer.setVisibility(View.VISIBLE);
            updateContainerAndHeader(viewWidth);

            setPushMetaInVideoLiveCard(mCard);
            if (mVideoFragment == null) {
                mVideoFragment = VideoNewsFragment.newInstance(mSourceType, mCard);
                mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
                mVideoFragment.setVideoView(mVideoView);
                backBtn.setVisibility(View.VISIBLE);
                mVideoMoreButton.setVisibility(View.GONE);
                mVideoFragment.setVideoBackBtn(backBtn);
                mVideoFragment.setVideoMoreBtn(mVideoMoreButton);
                mVideoFragment.setVideoImageAd(mVideoImageAdCard);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.video_newscontent_container, mVideoFragment, "videoNewsFragment")
                        .commitAllowingStateLoss();
            } else {
                // When this fragment is already attached under the tag, only the presenter is
                // rebound. The early return also skips setting the comment detail listener.
                if (mVideoFragment == getSupportFragmentManager().findFragmentByTag("videoNewsFragment")) {
                    mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
                    return;
                } else {
                    // A kept fragment that is no longer attached is put back with replace and
                    // given the current card.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.video_newscontent_container, mVideoFragment, "videoNewsFragment")
                            .commitAllowingStateLoss();
                    mVideoFragment.setCard(mCard);
                    mVideoFragment.setNewsVideoPresenter(mNewsVideoPresenter);
                }
            }
            getCommentDetailHelper().setOpenCommentDetailListener(new CommentHelper.OpenCommentDetailListener() {
                @Override
                public void onOpenCommentDetail(Comment c, Comment replyToComment, Card data, int sourceType) {
                    NewsVideoCommentDetailFragment.load(NewsActivity.this, R.id.main_drawer_layout, "newsVideoCommentDetailFragment", c, replyToComment, data, sourceType);
                }
            });
        }
    }

    // ---- members joined from NewsActivity.11.java







    private void removeVideoFragment() {
        try {
            // The fragment is looked up again by tag because the field may be stale.
            mVideoFragment = (VideoNewsFragment) getSupportFragmentManager().findFragmentByTag("videoNewsFragment");
            if (mVideoFragment != null) {
                if (mVideoFragment.isAdded()) {
                    // commitAllowingStateLoss lets the removal go through even after state has
                    // been saved.
                    getSupportFragmentManager().beginTransaction()
                            .remove(mVideoFragment).commitAllowingStateLoss();
                    VideoManager.getInstance().hideAndReleaseVideoView();
                }

            }
            mVideoFragment = null;
            // The player is resumed whether or not a fragment was removed.
            VideoManager.getInstance().onActivityResume(this);
        } catch (Exception e) {
            // ignore failures while removing the fragment
        }
    }

    @Override
    public void onWriteComment(View v) {
        // While the video comment detail is open, writing goes to it as a reply. The flag is true
        // when the tap came from the reply box.
        CommentDetailFragment fragment = (NewsVideoCommentDetailFragment) getSupportFragmentManager()
                .findFragmentByTag("newsVideoCommentDetailFragment");
        if (fragment == null) {
            super.onWriteComment(v);
        } else {
            fragment.writeReply(v.getId() == R.id.bottom_bar_reply_edt);
        }
    }

    private void updateContainerAndHeader(int newWidth) {
        if (mVideoContainer == null) {
            return;
        }
        View container = mVideoContainer;
        if (container.getVisibility() == View.VISIBLE) {
            // Keeps a 16:9 box. For example, a width of 1080 gives a height of 607 after
            // truncation.
            updateVideoViewSize(mVideoContainer, newWidth, (int) (newWidth * 9f / 16f));
        }
    }

    private void updateVideoViewSize(View container, int width, int height) {
        if (container == null) {
            return;
        }
        // Assumes the container has layout params.
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = height;
        lp.width = width;
        container.setLayoutParams(lp);
    }

    public int getDeviceWidth() {
        return DensityUtil.getScreenWidth();
    }

    private boolean shouldOpenExternalWebView(Card card) {
        if (null == card) {
            return false;
        }
        // When a plugin activity is launched, it finishes this activity itself, and this method
        // still returns false.
        if (shouldOpenExternalPluginActivity(card)) {
            return false;
        }
        // The first test is on the passed card and the second on mCard.
        boolean type = card.cTypeIs("hotevent") || mCard.cTypeIs("hot_tracking");
        if (type) {
            String type2 = "top";
            // Only a hotevent card with displayType 1005 gets the "excitation" toolbar; everything
            // else routed here gets "top".
            if (card.cTypeIs("hotevent") && card.displayType == 1005) {
                type2 = "excitation";
            }
            if (isFromPush()) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NewsActivity.this)
                        .url(card.url)
                        .card(card)
                        .toolbarType(type2)
                        .title(getResources().getString(R.string.zt_push_notification_news_title))
                        .sourceType(mSourceType)
                        .pushMeta(mPushMeta));
            } else {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NewsActivity.this)
                        .url(card.url)
                        .card(card)
                        .toolbarType(type2)
                        .title(getResources().getString(R.string.zt_push_notification_news_title))
                        .actionSrc(0));
                overridePendingTransition(0, 0);
            }
            // Finishes so this activity does not stay under the web page. Returning true tells
            // updateNewsData to stop.
            finish();
            return true;
        } else {
            // 用webview打开
            if ((card.mediaType == 3 || handleZhiboPlugin(card)) && !TextUtils.isEmpty(card.url)) {
                Intent intent = new Intent(this, HipuWebViewActivity.class);
                intent.putExtra("url", card.url);
                // A url carrying fullscreenFlag=1 switches the toolbar to "excitation".
                if (card.url.contains("fullscreenFlag=1"))
                    intent.putExtra("webview_toolbar_type", "excitation");
                intent.putExtra("source_type", mSourceType);
                intent.putExtra("is_from_push_news", true);
                startActivity(intent);
                finish();
                return true;
            }
            if (card instanceof VideoLiveCard
                    && !MiguShortVideoManager.canVideoLiveCardShow((VideoLiveCard) card)) {
                Intent intent = new Intent(this, HipuWebViewActivity.class);
                intent.putExtra("url", card.url);
                intent.putExtra("source_type", mSourceType);
                intent.putExtra("is_from_push_news", true);
                startActivity(intent);
                finish();
                return true;
            }
            // The type check is on the passed card, but the url and the card handed on come from
            // mCard.
            if (card.cTypeIs("hotlist") && !TextUtils.isEmpty(mCard.url)) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this)
                        .card(mCard)
                        .actionSrc(4)
                        .toolbarType("image")
                        .url(mCard.url)
                        .title("")
                );
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean shouldOpenExternalPluginActivity(Card card) {
        if (null == card) {
            return false;
        }

        // The three branches differ only in the target activity. Each needs the plugin installed
        // and not below version 177.
        if (TextUtils.equals(card.cType, "zhibo_video")
                && RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", getDocId());
            intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
            RePlugin.startActivity(this, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
            finish();
            return true;
        } else if (TextUtils.equals(card.cType, "zhibo_sports")
                && RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", getDocId());
            intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
            RePlugin.startActivity(this, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
            finish();
            return true;
        } else if (TextUtils.equals(card.cType, "zhibo_imagetext")
                && RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", getDocId());
            intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.imgtxt.ImageTextActivity");
            RePlugin.startActivity(this, intent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.imgtxt.ImageTextActivity");
            finish();
            return true;
        }
        return false;
    }

    // 当内容是zhibo类型并且需要使用h5打开时返回true
    private boolean handleZhiboPlugin(Card card) {
        if (null == card) {
            return false;
        }

        // && binds tighter than ||, so this is three alternatives. All need mediaType 4.
        // zhibo_video falls back to H5 when the plugin is missing; the other two fall back when it
        // is below version 177.
        return TextUtils.equals(card.cType, "zhibo_video")
                && card.mediaType == 4
                && !RePlugin.isPluginInstalled("zhiboplug")
                || TextUtils.equals(card.cType, "zhibo_sports")
                && card.mediaType == 4
                && YdPluginManager.isLowVersion("zhiboplug", 177)
                || TextUtils.equals(card.cType, "zhibo_imagetext")
                && card.mediaType == 4
                && YdPluginManager.isLowVersion("zhiboplug", 177);
    }

    private void updateNewsAfterFetchContentApi(Card responseCard) {
        if (responseCard instanceof ContentCard) {
            Card currentCard = mCard;
            if (mCard instanceof ContentCard) {
                // A displayType of -1 on the current card is not carried over, so the fetched card
                // keeps its own value.
                int displayType = ((ContentCard) currentCard).displayType;
                if (displayType != -1) {
                    ((ContentCard) responseCard).displayType = displayType;
                }
            }
            // 保留较大的评论数
            int newCommentCount = responseCard.commentCount;
            int oldCommentCount = 0;
            if (mCard != null && currentCard.commentCount != 0) {
                oldCommentCount = currentCard.commentCount;
            }
            // setCard replaces mCard, so the old comment count must be read before this call, not
            // after.
            setCard(responseCard);
            // Keeps the larger of the two comment counts. For example, local 12 and fetched 8 keep
            // 12; local 0 counts as nothing and the fetched value wins.
            mCard.commentCount = newCommentCount > oldCommentCount ? newCommentCount : oldCommentCount;

        } else if (responseCard instanceof PKCard || responseCard instanceof TestingCard) {
            setCard(responseCard);
            mCard.mediaType = 2;
            mCard.url = "http://articles.example/n/" + mCard.id + "/?s=android";
        }
    }


    // 用搜索到的同名频道更新底部工具栏
    private void handleSearchChannelForKeywordForTopChannel(BaseTask apiTask) {
        SearchChannelForKeywordApi searchChannelForKeywordApi = (SearchChannelForKeywordApi) apiTask;
        String channelName = null;
        try {
            channelName = ((ContentCard) mCard).source_channel;
        } catch (NullPointerException e) {
        }
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        // The toolbar type stays 5 unless the card is a video with a non-empty videoUrl, which
        // gives 4.
        int bottomBarType = 5;

        // Channels are used only when both the task result and the API result succeed.
        List<Channel> channels = searchChannelForKeywordApi.getResult().isSuccessful() && searchChannelForKeywordApi.getAPIResult().isSuccessful() ?
                searchChannelForKeywordApi.getResultList() : null;
        if (channels == null || channels.isEmpty()) {
            return;
        }

        BottomChannel bottomChannel = null;
        for (Channel chn : channels) {
            // We-media and theme sub-channels are never used for the bottom bar. Only the first
            // channel whose name matches is used.
            if (Channel.isWeMediaChannel(chn) || Channel.isThemeSubChannel(chn)) {
                continue;
            }
            if (TextUtils.equals(chn.name, channelName)) {
                bottomChannel = new BottomChannel();
                bottomChannel.bookCount = chn.bookedInfo;
                bottomChannel.chnName = channelName;
                bottomChannel.image = chn.image;
                Channel navChannel = GroupDataManager.getInstance().getChannelByName(channelName);
                // A channel found in the navigation groups counts as booked and takes its id and
                // fromId from there. Otherwise the search result's fromId is used.
                if (null == navChannel) {
                    bottomChannel.isBooked = false;
                    bottomChannel.fromId = chn.fromId;
                } else {
                    bottomChannel.isBooked = true;
                    bottomChannel.chnId = navChannel.id;
                    bottomChannel.fromId = navChannel.fromId;
                }
                if (mCard instanceof VideoLiveCard || isEmbed(mCard)) {
                    if (!TextUtils.isEmpty(((VideoLiveCard) mCard).videoUrl)) {
                        bottomBarType = 4;
                    }
                }

                mToolBarPresenter.updateToolBar(bottomBarType);
                mToolBarPresenter.bindData(bottomChannel, mCard);
                return;
            }
        }
    }

    @Override
    public void showPreviousItem() {
        // Audio pages ignore the swipe back.
        if (mPageType == Card.PageType.Audio) {
            return;
        }
        onBack("swipe_left");
    }

    private void reportReadDocEvent() {
        long currentTime = System.currentTimeMillis();
        // Adds the time since the last report to the running total.
        mReadTime += currentTime - mReadStart;
        if (mContentView != null) {
            mContentView.getWebPageLoadData();
        }

        boolean isPictureGallery = mCard instanceof PictureGalleryCard;

        if (mCard instanceof XimaAudioCard) {
            if (TextUtils.isEmpty(mCard.cType)) {
                mCard.cType = "album";
            }
        } else {
            if (!mbHasClickedComment && !"video".equalsIgnoreCase(mCard.cType) && mPageType == Card.PageType.News) {
                // Clamps the read height to the content height for plain news pages, unless the
                // comments were opened. For example, 5000 read against 4200 total gives 4200. An
                // unknown height of 0 leaves the value as it is.
                if (mTotalContentHeight > 0 && mMaxReadHeight > mTotalContentHeight) {
                    mMaxReadHeight = mTotalContentHeight;
                }
            }

            if ("joke".equalsIgnoreCase(mCard.cType)) {

            } else if ("picture".equalsIgnoreCase(mCard.cType)) {

            }
        }

        // Restarts the interval so the next report counts only new time.
        mReadStart = currentTime;

        sendPageDurationForPicture();

        // The total is cleared after sending so the same time is never reported twice.
        mReadTime = 0;
    }

    public Card.PageType getPageType() {
        return this.mPageType;
    }

    public void loadRecommendedVideo(ContentCard card, String actionSrc, String playMethod) {
        if (null == card) {
            return;
        }

        boolean isCollection = isCollections(card);
        boolean isVideoLiveCard = card instanceof VideoLiveCard;
        // Leaving for a live video removes the first expanded-collection fragment found. This
        // happens unless the new card is a collection that is not special-size.
        if (isVideoLiveCard && (!isCollection || ((VideoLiveCard) card).isSpecialSize())) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            if (list != null) {
                for (Fragment f : list) {
                    if (f instanceof InsightExpandCollectionFragment || f instanceof ExpandCollectionFragment) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                        break;
                    }
                }
            }
        }
        recommendWeMediaContainerView.hide();
        channelInfoView.hideRecommendWeMediaIndicatorView();

        mContentView.setShouldScrollToComment(false);

        // Reported against mCard, which is still the outgoing card at this point.
        VideoNewsFragment.reportOfflineReadDocEvent(this, mCard, actionSrc, mVideoView, mSourceType, getPageEnumId());

        if (isVideoLiveCard) {
            ((VideoLiveCard) card).playType = "inpage";
            if ("autoSwitch".equals(actionSrc) || "manualSwitch".equals(actionSrc)) {
                ((VideoLiveCard) card).mashType = "video-switch";
            }
            if (TextUtils.isEmpty(actionSrc)) {
                ((VideoLiveCard) card).actionSrc = "relatedVideos";
            } else {
                ((VideoLiveCard) card).actionSrc = actionSrc;
            }
            ((VideoLiveCard) card).onlineReportData.playMethod = playMethod;
            ((VideoLiveCard) card).onlineReportData.actionSrc = "relatedVideos";
        }
        VideoNewsFragment.reportReadVideoEvent(this, mCard, card);
        mContentView.setShowNextLabel(false);
        mContentView.onShowNextItem();
        // True only when the new card is the favourite card itself and the source type is 10.
        isFirstUpdateIcon = card == favCard && mSourceType == 10;

        if (isVideoLiveCard && mCard instanceof VideoLiveCard) {
            // The outgoing card is captured here because updateNewsData replaces mCard on the next
            // lines.
            VideoLiveCard mVideoLiveCard = (VideoLiveCard) mCard;
            VideoLiveCard videoLiveCard = (VideoLiveCard) card;
            updateNewsData(videoLiveCard);
            // The player is reloaded, with full screen disabled, only when exactly one of the
            // outgoing and incoming cards is special-size. If both are, nothing is reloaded. If
            // neither is, the existing fragment just switches cards.
            if (mVideoLiveCard.isSpecialSize() || videoLiveCard.isSpecialSize()) {
                if (!mVideoLiveCard.isSpecialSize() && videoLiveCard.isSpecialSize()
                        || mVideoLiveCard.isSpecialSize() && !videoLiveCard.isSpecialSize()) {
                    VideoManager.getInstance().disableFullScreen();
                    loadVideoIfNecessary();
                }
            } else if (mVideoFragment != null && mVideoFragment.isAdded()) {
                mVideoFragment.setCard(card);
                mVideoFragment.playOrStopVideo();
            }
        } else {
            // Any switch that is not video to video goes through a full activity restart.
            restartNewsActivityWithNewCard(card);
        }
    }

    private void restartNewsActivityWithNewCard(Card card) {
        // Reuses the current intent, so its other extras carry over. Only the doc id, impression
        // id and video flag are replaced.
        Intent intent = getIntent();
        intent.setClass(this, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("docid", card.id);
        intent.putExtra("impid", card.impId);
        intent.putExtra("video_live", card instanceof VideoLiveCard);
        startActivity(intent);
        overridePendingTransition(0, R.anim.slide_exit_to_right_for_activity_r);
    }

    public void updateNewsData(Card card) {
        setCard(card);

        if (mPageType == Card.PageType.PictureGallery) {
            // The type is set before routing, so picture galleries are checked under
            // "picture_gallery".
            mCard.cType = "picture_gallery";
        }

        // When another page takes over, nothing below runs: no content binding, no read list
        // entry, no history.
        if (shouldOpenExternalWebView(mCard)) {
            return;
        }

        updateIcons();

        // Content is fetched again when the internal test server is on or the card lacks content.
        // Otherwise it is bound straight away.
        if (!mbUseInternalTestServer && !needFetchContent(mCard)) {
            mContentView.setNewsData(mCard, mChannelId, this, mSourceType
                    , mPushFromId, mIsFromHot, presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
            channelInfoView.onBind(mCard);
            if (mCard instanceof News) {
                downloadNewsThumb();
            }
            AdvertisementUtil.reportAdvertorialClickEvent(this, mCard);
            if (mCard != null && mCard.insightThemeBean != null) {
                fetchDocInsightSubscribe();
            }

            updateAudioPlayButtonVisibility();

        } else {
            mWebPageProfiler.startFetchContent();
            fetchDocContent();
        }

        // Sticky cards are recorded under their stickied doc id rather than their own id.
        if (null != mCard && mCard.isSticky()) {
            GlobalDataCache.getInstance().addToReadedDocList(mCard.getStickiedDocId(), null);
        } else {
            GlobalDataCache.getInstance().addToReadedDocList(mCard.id, null);
        }

        // Source type 15 is never saved to reading history.
        if (null != mCard && mSourceType != 15) {
            HipuDBUtil.saveReadingHistoryDoc(mCard);
        }
        if (mCard instanceof ContentCard && !TextUtils.isEmpty(((ContentCard) mCard).source_channel)) {
            SearchChannelForKeywordApi task = new SearchChannelForKeywordApi(mApiListener);
            task.setQueryKeyword(((ContentCard) mCard).source_channel,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId,
                    ((ContentCard) mCard).channelFromId);
            addTaskToList(task);
            task.dispatch();
        }

        if (!TextUtils.isEmpty(mContextMenuFavoritePosStr)) {// 定位到收藏位置
            mContentView.contextMenuFavoriteJumpToPos(mContextMenuFavoritePosStr);
        }
    }

    public void loadDataFormCache() {
        // Metadata from the data source is loaded before the DB content.
        if (mbIsCardFromDataSource) {
            loadMetadataFormDataSource();
        }
        loadNewsContentFromDB();
        showLeftSlideTip();

    }

    // ---- members joined from NewsActivity.12.java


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
        // The loop started in onCreate is still running on the first resume, so a new one is
        // started only after onPause has stopped it. The flag must be cleared before the loop
        // starts, or the first run would not reschedule itself.
        if (stopExposeAd) {
            stopExposeAd = false;
            this.recycleJiLiExposeAd(true);
        }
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
                    YdReportHelper.reportClickPushNotification(getPageEnumId(), mCard.id, "clickPushTopicDoc", mPushMeta, null, null, TimeUtil.getCurrentTimeForLog());
                }
            } else if ("normal".equals(mPushMeta.rstype)) {
                YdReportHelper.reportClickPushNotification(getPageEnumId(), mCard.id, "clickPushNormalDoc", mPushMeta, mPushFromId, null, TimeUtil.getCurrentTimeForLog());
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
                YdReportHelper.reportClickPushNotification(getPageEnumId(), mCard.id, "clickPushNormalDoc", mPushMeta, mPushFromId, null, TimeUtil.getCurrentTimeForLog());
            } else if ("url".equals(mPushMeta.rstype)) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this)
                        .url(mCard.id)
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
        mCard.url = "http://news-portal.example/n/" + mCard.id + "/?=android";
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
                YdReportHelper.reportClickPushDoc(getPageEnumId(), mCard.id, action, mPushMeta, null, null, TimeUtil.getCurrentTimeForLog());
            } else {
                YdReportHelper.reportClickPushDoc(5, mCard.id, action, mPushMeta, null, mPushMeta.rid, TimeUtil.getCurrentTimeForLog());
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
        StorageUtil.getImageDigestName(mCard.image, 3, null);
        boolean fileExists = FileCacheUtil.isImageCached(mCard.image, 3, null);
        // Nothing is downloaded when the thumbnail is already in the file cache.
        if (fileExists)
            return;
        else {
            RequestImageInfo requestImageInfo =
                    RequestImageInfo.newBuilder().requestUrl(mCard.image).imageSize(3)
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
            intent.putExtra("docid", mCard.id);
            // Live video cards carry the whole card; other cards are reloaded from the doc id
            // alone.
            if (mCard instanceof BaseVideoLiveCard) {
                intent.putExtra("newsData", mCard);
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
            try {
                mWindowMgr.removeView(mUsageTipView);
            } catch (Exception e) {
            }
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

    // ---- members joined from NewsActivity.13.java





    public void onPlayClicked(View v) {
        if (null == mAudioPlayButton){
            return;
        }
        LogUtils.d("audioplay", "NewsActivity onPlayClicked");
        PlayerManager playerManager = PlayerManager.instance;
        NewsAlbum.NewsMusic newsMusic = playerManager.getCurrentPlayingMusic();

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
                if (!playerManager.isInited()) {

                    List<NewsAlbum.NewsMusic> musicList = new ArrayList<>();
                    musicList.add(music);
                    NewsAlbum album = new NewsAlbum();
                    album.setAlbumId("other");
                    album.setTitle("其他");
                    album.setMusics(musicList);
                    playerManager.loadAlbum(album);
                } else {
                    playerManager.addAlbumMusic(1, music);
                }
                LogUtils.d("audioplay", getClass().getSimpleName() + " alone add fromId=null data docid = " + mCard.docid);
            }
            LogUtils.d("audioplay", "NewsActivity Play DocId = " + mCard.docid);
            playerManager.playAudio(mCard.docid);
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

    // ---- members joined from NewsActivity.14.java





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



    /**
     * The context is cast to Activity, so it must be one. The listener goes into a static field,
     * so each call replaces the listener seen by every instance.
     */
    public static void launchFloatNews(Context context,
                                       Card card, int halfExpandedRatio, IBehaviorChanged behaviorChanged) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", 39);
        intent.putExtra("newsData", card);
        intent.putExtra("video_live", card instanceof VideoLiveCard);
        intent.putExtra("pageType", CardPageTypeProvider.getPageType(card));
        intent.putExtra("halfExpandedRatio", halfExpandedRatio);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
        mBehaviorChanged = behaviorChanged;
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
        Intent launchIntent = generateLaunchIntentForPushNews(context, pushData.rid, pushData.desc,
                pushData.fromId, pushData.titleSn,pushData.content_position);
        launchIntent.putExtra("push_meta", pushData.meta);
        context.startActivity(launchIntent);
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

    // ---- members joined from NewsActivity.15.java











    // Builds an audio card from the paid-FM response and shows it; plays it unless positionInPlayList is -1.
    private void afterGetPaidFMItemsSuccess(JSONObject params, int positionInPlayList) {
        // Any missing or mistyped key in the response lands in the JSONException handler below,
        // which nulls the card. The page then shows nothing partial, only the parse-failure
        // prompt.
        AudioCard audioCard = new AudioCard();
        String mediaId = "fake_for_pay_content";
        audioCard.mRelatedAudios = new ArrayList<>();
        try {
            JSONObject info0 = params.getJSONObject("info");
            JSONArray subInfo = info0.getJSONArray("sub_info");
            for (int i = 0; i < subInfo.length(); i++) {
                JSONObject oneItem = subInfo.getJSONObject(i);
                String title = oneItem.getString("title");
                String url = oneItem.getJSONArray("audiolist").getJSONObject(0).getString("filePath");
                String docid = oneItem.getString("global_id");
                boolean isFree = oneItem.getBoolean("is_resource_free");
                // The server sends whether the user still needs to buy, so an item counts as
                // bought when is_user_need_buy is false.
                boolean wasBought = !oneItem.getBoolean("is_user_need_buy");
                AudioCard.RelatedAudio oneAudio = new AudioCard.RelatedAudio(title, url, i, "ifeng", mediaId);
                oneAudio.docId = docid;
                oneAudio.isFree = isFree;
                oneAudio.wasBought = wasBought;
                oneAudio.rid = params.getJSONObject("info").getString("rid");
                // Only items that are neither free nor bought get a price. All other items leave
                // price unset, and every priced item shares the album-level price from "info".
                if (!isFree && !wasBought) {
                    oneAudio.price = BigDecimal.valueOf(params.getJSONObject("info").getDouble("price"));
                }
                audioCard.mRelatedAudios.add(oneAudio);
            }
            // The card takes its id and title from the first sub item.
            AudioCard.RelatedAudio firstAudio = audioCard.mRelatedAudios.get(0);
            audioCard.id = firstAudio.docId;
            audioCard.title = firstAudio.mTitle;
            audioCard.imageUrls = new ArrayList<>();
            audioCard.image = params.getJSONObject("info").getString("img640_640");
            audioCard.imageUrls.add(audioCard.image);
            mProgrameName = params.getJSONObject("info").getString("programName");
            int tempInt = 0;
            // expectResNum is optional. When it is absent or not positive, mDisplayInfo keeps its
            // previous value, and if it was never set, toBuy returns without creating an order.
            try {
                tempInt = params.getJSONObject("info").getInt("expectResNum");
            } catch (JSONException e) {
            }
            if (tempInt > 0) {
                mDisplayInfo = String.format(getResources().getString(2131887453), tempInt);
            }
        } catch (JSONException e) {
            audioCard = null;
        }

        // render page
        if (audioCard == null) {
            CustomizedToastUtil.showPrompt("付费内容解析失败", false);
            return;
        } else {
            // A card that came from the list view is merged with the list-side metadata instead of
            // being replaced outright.
            if (mIsCardMetaFromListView) {
                updateUpCount(audioCard, mCard);
                setCard(updateCardMetadata(audioCard, mCard, mSourceType));
            } else {
                setCard(audioCard);
            }
            mCard.setFetched(true);
            mContentView.setNewsData(mCard, mChannelId, this, mSourceType, null, mIsFromHot, presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
            channelInfoView.onBind(mCard);
            loadVideoIfNecessary();
            updateLayoutForGallery();
            updateIcons();
        }

        // A position of -1 means render only and leave playback alone.
        if (positionInPlayList == -1) {
            return;
        }
        final ArrayList<AudioCard> arrayList = new ArrayList<>();
        arrayList.add(audioCard);
        final PlayList playList = new PlayList(arrayList, positionInPlayList);
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AudioPlayerService audioPlayerService = ((AudioPlayerService.LocalBinder) service)
                        .getService();
                if (audioPlayerService != null) {
                    // Stop the current playback before swapping in the one-card play list, so the
                    // old list does not keep playing.
                    audioPlayerService.stop(true);
                    audioPlayerService.setPlayList(playList);
                }
                mAudioServiceBinded = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The service is both bound and started. A started service keeps running after this
        // activity unbinds.
        bindService(new Intent(this, AudioPlayerService.class), mServiceConn, Context.BIND_AUTO_CREATE);
        startService(new Intent(this, AudioPlayerService.class));
    }

    // 付费内容的登录回来之后.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvLoginSuccess(PayFmLoginEvent recvLoginEvent) {
        fetchDocContent();
    }

    // 付费内容的付钱回来之后.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvPayResult(PayFmResultExtendedEvent recvPayEvent) {
        if (!recvPayEvent.paySuccess) {
            return;
        }
        // Pay type 2 is a whole album identified by the first id. Type 1 is a list of tracks. Any
        // other type is ignored.
        if (recvPayEvent.mXima_Pay_Type == 2) {
            long[] ids = recvPayEvent.mXima_Pay_Content;
            if (ids == null || ids.length == 0) {
                CustomizedToastUtil.showPrompt("专辑购买数据出现错误~", false);
                return;
            }
            long albumId = ids[0];
            XimaPlayerHelper.getInstance().afterWholeAlbumPaid(albumId);
        } else if (recvPayEvent.mXima_Pay_Type == 1) {
            long[] ids = recvPayEvent.mXima_Pay_Content;
            if (ids == null || ids.length == 0) {
                CustomizedToastUtil.showPrompt("音频购买数据出现错误~", false);
                return;
            }
            List<Long> idList = new ArrayList<>();
            for (int i = 0; i < ids.length; ++i) {
                idList.add(ids[i]);
            }
            XimaPlayerHelper.getInstance().afterTrackListPaid(idList);
        }
    }

    // 评论删除修改评论数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteComemnt(CommentDeleteEvent commentDeleteEvent) {
        // Ignore deletions for other documents and events that arrive after the page began
        // finishing.
        if (commentDeleteEvent == null || isFinishing() || !TextUtils.equals(mCard.id, commentDeleteEvent.getDocId())) {
            return;
        }
        // Clamp so a negative count from the event shows as zero.
        mCard.commentCount = Math.max(commentDeleteEvent.commentCount, 0);
        updateIcons();
    }

    /**
     * At most one order request is in flight. The flag is set after dispatch and cleared in both
     * callbacks, so taps in between are dropped. The name and period shown come from mProgrameName
     * and mDisplayInfo, so both must already be filled by the paid-FM parse.
     */
    public void toBuy(final String rid, String programName, String displayInfo) {
        if (mbIsCreatingOrder) {
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        if (TextUtils.isEmpty(mProgrameName) || TextUtils.isEmpty(mDisplayInfo)) {
            return;
        }
        CreateOrderDetail orderDetail = new CreateOrderDetail(rid, 1);
        List<CreateOrderDetail> orderDetailList = new ArrayList<>();
        orderDetailList.add(orderDetail);
        new CreateOrderApi(orderDetailList, new OrderResultListener<CreateOrderApi>() {
            @Override
            public void onSuccess(CreateOrderApi request, JSONObject response) {
                final OrderResult orderResult = request.getOrder();
                if (orderResult != null) {
                    CashierActivity.launch(new CashierActivity.IntentBuilder(NewsActivity.this)
                            .programme(mProgrameName)
                            .price(orderResult.totalCost)
                            .orderNum(orderResult.orderNo)
                            .period(mDisplayInfo)
                            .order(orderResult)
                            .build());
                }
                mbIsCreatingOrder = false;
                new Report.Builder(3171)
                        .page(34)
                        .docId(rid)
                        .submit();
            }

            @Override
            public void onError(CreateOrderApi request, int errorCode, @Nullable String errorMsg) {
                mbIsCreatingOrder = false;
                // On error code 817 the document content is fetched again.
                if (errorCode == 817) {
                    fetchDocContent();
                }
            }
        }).dispatch();
        mbIsCreatingOrder = true;
    }



    @Override
    public void addTagsAsync(final String favoriteDocId, final JsonObservableAPI api, final String favoriteId, final List<Tag> tags) {
        // The hint is skipped while the like-popular guide applies, while login or share tips are
        // showing, in full-screen video, or if one hint is already up.
        if (shouldShowLikePopularGuide()) {
            return;
        }

        if (mLoginTipsShowing) {
            return;
        }

        if (mShareTipsShowing) {
            return;
        }

        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }

        //如果已经存在了就不再显示
        if (mAddTagForFavoriteHint != null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(2131559679, null, false);
        view.findViewById(2131362770).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here leaves the field non-null, so no new hint can appear until the
                // timed dismiss below clears it.
                mAddTagForFavoriteHint.dismiss();
                AddTagsFragment.newInstance(favoriteDocId, api, favoriteDocId, tags).show(getSupportFragmentManager(), null);
                new Report.Builder(3220)
                        .page(34)
                        .docId(favoriteDocId)
                        .submit();
            }
        });
        // The popup is 203 by 44 dp and sits 68 dp above the bottom edge. At density 3 that is 609
        // by 132 px, 204 px up.
        float density = DensityUtil.getDensity();
        mAddTagForFavoriteHint
                = new PopupWindow(view, (int) (density * 203), (int) (density * 44), true);
        mAddTagForFavoriteHint.setContentView(view);
        mAddTagForFavoriteHint.setOutsideTouchable(false);
        mAddTagForFavoriteHint.setFocusable(false);
        mAddTagForFavoriteHint.setAnimationStyle(2131952867);
        mAddTagForFavoriteHint.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, (int) (density * 68));

        new Report.Builder(3219)
                .page(34)
                .docId(favoriteDocId)
                .submit();

        // Auto-dismiss after 3 seconds. The Handler is tied to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAddTagForFavoriteHint();
            }
        }, 3000);
    }

    private void dismissAddTagForFavoriteHint() {
        // While the like-popular guide applies, the hint is neither dismissed nor cleared here.
        if (shouldShowLikePopularGuide()) {
            return;
        }

        if (mAddTagForFavoriteHint != null) {
            mAddTagForFavoriteHint.dismiss();
            mAddTagForFavoriteHint = null;
        }
    }

    @Override
    public void onSwipeBack() {
        reportCloseUIInfo("swipe_left");
    }


    /**
     * Converts a window y coordinate into a y inside the web view's scrolled content. The web
     * view's window top is measured once and cached. With top 200, scrollY 1000 and touch y 350,
     * the result is 1000 + (350 - 200) = 1150.
     */
    private int absoluteYToWebviewOffset(int y) {
        // A failed measurement returns -1, so the value stays negative and is measured again on
        // the next call.
        if (mWebviewVerticalOffset < 0) {
            mWebviewVerticalOffset = getWebViewVerticalOffSet();
        }

        int webviewScrollOffset;
        try {
            webviewScrollOffset = mContentView.getNewsContentView().getWebView().getWebViewContentScrollY();
        } catch (NullPointerException e) {
            // If the content or web view is not there yet, scroll offset 0 is assumed.
            webviewScrollOffset = 0;
        }
        return webviewScrollOffset + (y - mWebviewVerticalOffset);
    }

    @Override
    public boolean queryAllowSwipeBackAtPosition(float x, float y) {
        int webviewOffset = absoluteYToWebviewOffset((int) y);
        // A negative result means the touch lies above the web view, where swipe-back is always
        // allowed.
        if (webviewOffset < 0) {
            return true;
        }

        if (mDisableSwipeBackRectangleList == null || mDisableSwipeBackRectangleList.size() == 0) {
            return true;
        }

        for (Rectangle rectangle : mDisableSwipeBackRectangleList) {
            // Only the y range is checked, and it is exclusive at both ends. The x coordinate is
            // never used.
            if (webviewOffset > rectangle.pointStart.y && webviewOffset < rectangle.pointEnd.y) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean queryHasDisableSwipeBackArea() {
        return hasDisableSwipeBackArea;
    }

    public void setHasDisableSwipeBackArea(boolean disableSwipeBackArea) {
        hasDisableSwipeBackArea = disableSwipeBackArea;
        // Turning the flag off drops all registered areas. Turning it on keeps the areas already
        // added.
        if (!hasDisableSwipeBackArea) {
            mDisableSwipeBackRectangleList.clear();
        }
    }

    private int getWebViewVerticalOffSet() {
        // The default y of -1 is returned when the content view is missing, which keeps the cached
        // offset unmeasured.
        int[] location = new int[]{0, -1};
        try {
            mContentView.getNewsContentView().getLocationInWindow(location);
        } catch (NullPointerException ignore) {
        }
        return location[1];
    }

    public void addDisableSwipeBackArea(Point start, Point end) {
        if (start == null || end == null) {
            return;
        }
        // The points are copied, so later changes to the caller's Point objects do not move the
        // stored area.
        mDisableSwipeBackRectangleList.add(new Rectangle(new Point(start.x, start.y), new Point(end.x, end.y)));
    }

    private boolean shouldShowLikePopularGuide() {
        HotGuideExperiment experiment = ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class);
        // The guide only applies to cards whose cType is "news". The experiment object is used
        // without a null check.
        return experiment.allowNewsContentLayer() && mCard != null && "news".equals(mCard.cType);
    }

    public void rightBottomShareBtnShowAnimation() {
        if (mCard instanceof AudioCard) {
        }
    }

    public void updateCommentIconStatus(boolean isContentStatus) {
        // Repeated calls with the same state do nothing. Switching into the non-content state also
        // shows the big share icon.
        if (isContentStatus == IsContentStatus) {
            return;
        }
        IsContentStatus = isContentStatus;
        realUpdateCommentIconStatus();

        if (!IsContentStatus) {
            showBigShareIcon();
        }
    }

    public void realUpdateCommentIconStatus() {
        if (IsContentStatus) {
            this.mCommentButton.setSrcAttr(2130969935);
            // The content-state icon gets the dimension resource as right padding. The other state
            // uses zero right padding and hides the comment count tip.
            mCommentButton.setPadding(mCommentButton.getPaddingLeft(), mCommentButton.getPaddingTop(), (int) ResourceUtil.getDimension(2131165519), mCommentButton.getPaddingBottom());
            updateCommentIcon();
        } else {
            this.mCommentButton.setSrcAttr(2130969418);
            mCommentButton.setPadding(mCommentButton.getPaddingLeft(), mCommentButton.getPaddingTop(), 0, mCommentButton.getPaddingBottom());
            hidCommentRedCommentCountTip();
        }
    }

    public void updateCommentBox(boolean showCommentBox) {
        // Government content never switches boxes. This only ever swaps from V1 to V2 and never
        // back.
        if (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) {
            return;
        }
        if (!showCommentBox) {
            return;
        }
        if (mCommentBoxV1 == null || mCommentBoxV2 == null) {
            return;
        }

        mCommentBoxV1.setVisibility(View.INVISIBLE);
        mCommentBoxV2.setVisibility(View.VISIBLE);
    }

    private boolean isZeroCommentStatus() {
        if (mCard == null) {
            return false;
        }

        // Government content is never reported as having zero comments.
        if (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) {
            return false;
        }

        return mCard.commentCount == 0;
    }

    public void setSwipeFromRecommendedGallery(boolean allowGoToTop, boolean allowGoToBottom) {
        int flag = 0;

        // The direction bits are combined, so allowing both top and bottom gives 8 | 4 = 12, and
        // allowing neither gives 0.
        if (allowGoToTop) {
            flag |= 8;
        }

        if (allowGoToBottom) {
            flag |= 4;
        }

        setSwipeDirection(flag);
    }

    public void showRecommendedToolbar() {
        // The result is the bottom bar GONE and the toolbar hidden, whatever the earlier state
        // was.
        showBottomBarAndToolbar(true);
        if (mToolBarPresenter != null) {
            mToolBarPresenter.hideToolBar();
        }
        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.GONE);
        }
    }

    public void showBottomBarAndToolbar(boolean show) {
        if (mBottomBar != null) {
            if (show) {
                // The visibility checks keep the hide animation from replaying when the bar is
                // already hidden.
                if (mBottomBar.getVisibility() != View.VISIBLE) {
                    mBottomBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBottomBar.getVisibility() != View.INVISIBLE) {
                    mBottomBar.setVisibility(View.INVISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(mBottomBar.getContext(), 2130772048);
                    mBottomBar.startAnimation(anim);
                }
            }
        }
        if (mToolBarPresenter != null) {
            if (show) {
                mToolBarPresenter.showToolBar();
            } else {
                mToolBarPresenter.invisibleToolBar();
            }
        }
    }

    private void addPerformanceRecordAtBeginning() {
        PerformanceDataSender.getInstance().addDocInfo(mCard.id, mCard.title, mCard.source, mCard.mediaType, mCard.cType);
        PerformanceDataSender.getInstance().addDocClickEvent(mCard.id);
    }

    private void removePerformanceRecordInEnd() {
        PerformanceDataSender.getInstance().clearData(mCard.id);
        // After dispose, the CompositeDisposable disposes anything added to it immediately, so no
        // prefetch can run once this has been called.
        mPrefetchContentApiDisposable.dispose();
    }

    @Override
    public Resources.Theme getSpecificTheme() {
        return mTheme;
    }

    @Override
    public AudioCard.AdInfo getAudioAdInfo() {
        return mAdInfo;
    }

    private void processAudioInfoFromCardInIntent(Card cardFromIntent) {
        // Any audio card passed in the intent closes the page with an offline prompt.
        if (cardFromIntent != null && cardFromIntent instanceof AudioCard) {
            CustomizedToastUtil.showPrompt("音频已经下线", false);
            finish();
        }
    }

    private void updateAlbumBean(@NonNull AlbumBean bean) {
        mAlbumBean = bean;
        mAlbumIsPaid = bean.isIs_paid();
        // Unpaid albums keep whatever price type and price were stored before.
        if (!mAlbumIsPaid) {
            return;
        }
        try {
            // Only the first price entry is used. A missing or empty list falls back to type 0 and
            // price "0".
            mPriceType = bean.getPrice_type_info().get(0).getPrice_type();
            mPriceInYuan = bean.getPrice_type_info().get(0).getDiscounted_price();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            mPriceType = 0;
            mPriceInYuan = "0";
        }
    }

    // ---- members joined from NewsActivity.16.java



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

    // ---- members joined from NewsActivity.17.java





    /**
     * Values passed as the action id of the close-page report. SOURCE retention means the
     * annotation is only checked at compile time and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsActivityCloseType {
        String AUTO_DELAY = "auto_delay";
        String SYSTEM_BACK = "system_back";
        String UI_BACK = "ui_back";
        String SWIPE_LEFT = "swipe_left";
        String SWIPE_TOP = "swipe_top";
        String SWIPE_BOTTOM = "swipe_bottom";
    }


    /**
     * Shows the swipe tip at most once per activity (hasPlayLeftSlideAnimation) and once per user
     * (UserConfig flag). It is never shown for pages opened from push. The persistent flag is set
     * before the view is built, so a failure while inflating still counts as shown.
     */
    private void showLeftSlideTip() {
        if (!hasPlayLeftSlideAnimation
                && canSlideLeft()
                && !isFromPush()
                && !UserConfig.getInstance().getContentLeftSildeShown()
                && getWindow() != null && getWindow().getDecorView() != null) {
            hasPlayLeftSlideAnimation = true;
            UserConfig.getInstance().setContentLeftSildeShown();

            View layout = LayoutInflater.from(this).inflate(2131559913, null);
            FrameLayout.LayoutParams layoutParams22 = new FrameLayout.LayoutParams(DensityUtil.dp2px(128),
                    DensityUtil.dp2px(34));
            layoutParams22.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            layout.setLayoutParams(layoutParams22);

            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.addView(layout);
            slideAnimationView = layout.findViewById(2131366177);
            slideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the view after a natural finish. The delayed runnable below covers the
                    // case where the animation is still running.
                    slideAnimationView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            slideAnimationView.playAnimation();

            // Created lazily on the main looper, so the hide runnable always touches views on the
            // UI thread.
            if (handler == null) {
                handler = new android.os.Handler(Looper.getMainLooper());
            }

            if (hideSlideAnimationRunnable == null) {
                hideSlideAnimationRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (slideAnimationView != null && slideAnimationView.isAnimating()) {
                            slideAnimationView.cancelAnimation();
                            slideAnimationView.setVisibility(View.INVISIBLE);
                        }
                    }
                };
            }
            // After 5000 ms the tip is cancelled if it is still animating. A tip that already
            // ended was hidden by the listener.
            handler.postDelayed(hideSlideAnimationRunnable, 5000L);
        }
    }



    /**
     * 显示奖励悬浮窗
     */
    private void showLoveRewardDialog() {

        // The three checks below are independent. All of them share one float view, created on
        // first need, so show() can run up to three times in one call.
        if (mCard instanceof News && LoveActivityInfoUtil.newsCanShowDialog() && mCard.isShowGirls) {
            if (rewardFloatView == null) {
                rewardFloatView = LoveRewardFloatView.getView(this, 2, isFromPush());
            }
            rewardFloatView.show();
        }
        if (mCard instanceof News && FirecrackersActivityInfoUtil.newsCanShowDialog() && mCard.isShowGirls) {
            if (rewardFloatView == null) {
                rewardFloatView = LoveRewardFloatView.getView(this, 2, isFromPush());
            }
            rewardFloatView.show();
        }

        //红包大赛悬浮窗
        if (UpdateFlagsUtil.getInstance().isRedPackageStart() && !TextUtils.isEmpty(UpdateFlagsUtil.getInstance().getRpContentIcon()) && GlobalConfig.getInstance().getFloatCLoseDay() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            if (rewardFloatView == null) {
                rewardFloatView = LoveRewardFloatView.getView(this, 2, isFromPush());
            }
            rewardFloatView.show();
            // Only the red-package branch submits this report.
            new Report.Builder(2501).page(34).card(6569).extraParams("activity_code", "SXJ").submit();

        }

    }


    /**
     * Maps message codes to actions: 0 dismisses the favourite hint, 1 shows the Jili dialog, 2
     * shows the reward float, 3 runs the silent check.
     */
    public static class MyHandler extends WeakHandler<NewsActivity> {

        public MyHandler(NewsActivity newsActivity) {
            super(newsActivity);
        }

        @Override
        public void handleMessage(Message msg, @NonNull NewsActivity referent) {
            switch (msg.what) {
                case 0:
                    referent.dismissFavoriteHint();
                    break;
                case 1:
                    referent.showJiliDialog();
                    break;
                case 2:
                    referent.showLoveRewardDialog();
                    break;
                case 3:
                    referent.checkSilent();
                    break;
            }
        }
    }


    public class Rectangle {
        public Point pointStart;
        public Point pointEnd;

        public Rectangle(Point start, Point end) {
            this.pointStart = start;
            this.pointEnd = end;
        }
    }



    public interface IBehaviorChanged {
        void changedOffset(float toolbarOffset, float bottomOffset);

        void changedState(float toolbarOffset, int state);
    }

    public interface StoragePermissionListener {
        void onRequestSuccess();
    }




    private void updateLayoutForGallery() {

    }

    /**
     * Holds the activity weakly, so a queued message does not keep a finished page alive. If the
     * activity is gone, the message is dropped.
     */
    public static class ShareHandler extends Handler {
        public final WeakReference<NewsActivity> activityWeakReference;
        public YdLoadingDialog dialog;

        public ShareHandler(NewsActivity hipuBasedCommentActivity) {
            this.activityWeakReference = new WeakReference<>(hipuBasedCommentActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewsActivity activity = activityWeakReference.get();
            if (activity != null) {
                // msg.obj must be a String. Literal backslash-n pairs become real line breaks
                // before trimming.
                String text = ((String) msg.obj).replace("\\n", "\n").trim();
                if (activity.mCard.getPageType() == Card.PageType.News) {
                    // For News pages the first and last characters are removed, e.g. 7 characters
                    // become 5. The trimmed text therefore needs at least 2 characters here.
                    text = text.substring(1, text.length() - 1);
                }
                // The 2000-character limit applies after the stripping above. Longer text shows a
                // limit dialog and no image is built.
                if (text.length() > 2000) {
                    activity.showShareTextLimitDialog();
                    return;
                }

                // One loading dialog is kept per handler and reused. It is shown only when not
                // already visible, so repeated messages do not stack dialogs.
                if (dialog == null) {
                    dialog = new YdLoadingDialog(activity);
                    dialog.setText("图片生成...");
                    dialog.setCanceledOnTouchOutside(false);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                final String text1 = text;
                ThreadUtils.exec(new ThreadUtils.Provider<ImageShareDataAdapter>() {
                    @Nullable
                    @Override
                    public ImageShareDataAdapter provide() {
                        final String finalUrl;
                        // A card without an id is shared by its own url. Otherwise a doc share url
                        // is built from id and title_sn.
                        if (TextUtils.isEmpty(activity.mCard.id)) {
                            finalUrl = activity.mCard.url;
                        } else {
                            finalUrl = ShareUtil.buildDocShareUrl(activity.mCard.id, activity.mCard.title_sn);
                        }
                        //给 finalUrl 加上分享类型，上报时区分是图片分享
                        String addShareType = ShareUtil.addShareType(finalUrl, ShareUtil.SHARE_TYPE.SELECT_TEXT);

                        Bitmap bitmap;
                        String title;
                        switch (activity.mCard.getPageType()) {
                            case News:
                                title = activity.mCard.title;
                                bitmap = QrUtils.createContentBitmap(title, text1, addShareType, activity);
                                break;
                            case Joke:
                                title = activity.getString(2131886711);
                                bitmap = QrUtils.createContentBitmap(null, text1, addShareType, activity);
                                break;
                            // Only News and Joke pages produce an image. Other page types hand
                            // null to the consumer, which then just closes the dialog.
                            default:
                                return null;
                        }

                        return new ImageShareDataAdapter(title, ShareUtil.cacheShareImage(bitmap), addShareType);
                    }
                }, new ThreadUtils.Consumer<ImageShareDataAdapter>() {
                    @Override
                    public void consume(ImageShareDataAdapter dataAdapter) {
                        if (dataAdapter != null) {
                            // An empty cache path means the image was not saved, so a prompt
                            // replaces the share sheet.
                            if (TextUtils.isEmpty(dataAdapter.getImagePath())) {
                                CustomizedToastUtil.showPrompt(activity.getString(2131887901), false);
                            } else {
                                activity.onShareClicked(null, dataAdapter);
                            }
                        }

                        // Runs for every result, including null, so the dialog never stays up.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
    }


    @Override
    public boolean canShowCutAD() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560381;
    }

    @Override
    public int getOnlineOpenFrom() {
        return 2;
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void addOfflineEventParams(@NonNull Report.Builder builder) {
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public boolean onError(XmPlayerException e) {
        return false;
    }

    @Override
    public boolean needSaveState() {
        return false;
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int i) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {

    }

    @Override
    public boolean needSendAssistNMBroadcast() {
        return true;
    }

    /**
     * VideoLiveCard and JikeCard count as handled even when neither profile source exists. Any
     * other card is cast to ContentCard, so mCard must be one. The swipe tip is stopped and event
     * 45 is reported only when done is true.
     */
    private void openProfilePage() {
        boolean done = false;
        //进入用户详情页面

        if (mCard instanceof VideoLiveCard) {
            if (((VideoLiveCard) mCard).getUgcInfo() != null) {
                new UGCActionHelper(this).launchSource(((IUgcInfo) mCard), null);
            } else if (((VideoLiveCard) mCard).getWeMediaChannel() != null) {
                new WeMediaActionHelper(this).launchSource((VideoLiveCard) mCard, null);
            }
            done = true;
        } else if (mCard instanceof JikeCard) {
            // JikeCard is checked for IUgcInfo first. VideoLiveCard is cast to it directly.
            if (mCard instanceof IUgcInfo && ((IUgcInfo) mCard).getUgcInfo() != null) {
                new UGCActionHelper(this).launchSource(((IUgcInfo) mCard), null);
            } else if (((JikeCard) mCard).getWeMediaChannel() != null) {
                new WeMediaActionHelper(this).launchSource((JikeCard) mCard, null);
            }

            done = true;
        } else if (!TextUtils.isEmpty(((ContentCard) mCard).WeMediaFromId)) {
            ProfileFeedActivityV2.launchActivity(this, ((ContentCard) mCard).WeMediaFromId);
            done = true;

        }

        if (done && slideAnimationView != null && slideAnimationView.isAnimating()) {
            slideAnimationView.cancelAnimation();
            slideAnimationView.setVisibility(View.INVISIBLE);
        }

        if (done) {
            new Report.Builder(45).page(34).docId(mCard.docid).submit();
        }

    }

    /**
     * 静默实验26
     */
    private boolean isSilentExperiment26() {
        // Experiment applies only to News cards with bucket data. "orp1" is the test group and
        // "base" the control in the check below.
        if (buckets != null && mCard instanceof News) {
            String s = buckets.get("push_exp_active_user_604");
            return TextUtils.equals("orp1", s);
        }
        return false;
    }

    /**
     * 静默实验26
     */
    private boolean isSilentExperiment26Base() {
        if (buckets != null && mCard instanceof News) {
            String s = buckets.get("push_exp_active_user_604");
            return TextUtils.equals("base", s);
        }
        return false;
    }

    private void reportClosePageForSilentTest(String type) {
        if (!isSilentExperimentClosePage()) {
            return;
        }

        // Missing card or push meta are reported as empty strings rather than skipped.
        new Report.Builder(801).page(34).docId(mCard != null ? mCard.id : "").extraParams("PID", mPushMeta != null ? mPushMeta.pid : "").actionId(type).submit();

    }

    public void requestEpidemicInfo() {
        // Pages not opened with push metadata never call the push box API, so pushBoxFetchFinish
        // stays false.
        if (mPushMeta == null) {
            return;
        }
        QueryMap map = new QueryMap();
        map.putSafety("silence", mPushMeta.silentUser);
        map.putSafety("pushtype", mPushMeta.PT);

        EpidemicPushDocHelper.requestEpidemicPushApi(map, new EpidemicPushDocHelper.OnEpidemicPushCallback() {
            @Override
            public void onRequestSuccess(final EpidemicPushResponse epidemicPushResponse) {
                // A null response leaves pushBoxFetchFinish false and shows no bottom tip. Only a
                // non-null response or onRequestFailed ends the fetch.
                if (epidemicPushResponse != null) {
                    EpidemicPushResponse.Exp2Config exp2Config = epidemicPushResponse.exp2Config;
                    // mPushMeta is read again here because the callback runs after the request
                    // returns.
                    if (mPushMeta != null && isSilentExperimentClosePage() && exp2Config != null && !TextUtils.isEmpty(exp2Config.action)) {
                        try {
                            // A bad actionParams string only skips the push-back processor. Nav
                            // configs and the bottom tip below still apply.
                            final JSONObject actionParam = new JSONObject(exp2Config.actionParams);
                            mPushBackTemplateProcessor = new TemplateProcessor().actionProcessor(exp2Config.action).dataParser(null, actionParam);

                            if (mPushBackTemplateProcessor.getDataParser() instanceof ChannelTemplateParser) {
                                ChannelAction.Data data = ((ChannelTemplateParser) mPushBackTemplateProcessor.getDataParser()).parse();
                                // The channel is pre-booked only when the action asks to create
                                // it.
                                if (data.create) {
                                    ChannelRouter.preBookChannel(data.group_fromId, data.fromId);
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.printStackTrace(e);
                        }

                    }

                    navConfigs = epidemicPushResponse.expNavConfigList;
                    pushBoxFetchFinish = true;

                    if (isSilentExperiment26() || isSilentExperiment26Base()) {
                        showGoBottomTip();
                    }

                    if (mContentView != null && mContentView.getWebView() != null) {
                        try {
                            // Waits 2000 ms, then runs the script once the page has loaded.
                            ThreadUtils.postDelayed2UI(NewsActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    String methodName = "HB_setBucketData";
                                    // 调用JS里的setBucketData
                                    String jsonData = epidemicPushResponse.json;
                                    // The script checks that window.wellatro and the method both
                                    // exist, so pages without them do nothing. void(0) keeps the
                                    // javascript: URL from yielding a value. jsonData is inserted
                                    // as-is, so it must be a valid JS expression.
                                    String jsCode = "javascript:window.wellatro && window.wellatro." + methodName + " && window.wellatro." + methodName + "(" + jsonData + ");void(0);";
                                    mContentView.getWebView().runJavaScriptAfterPageLoaded(jsCode);
                                }
                            }, 2000);

                        } catch (Exception e) {
                            LogUtils.printStackTrace(e);
                        }
                    }

                }
            }

            @Override
            public void onRequestFailed() {
                pushBoxFetchFinish = true;
                if (isSilentExperiment26() || isSilentExperiment26Base()) {
                    showGoBottomTip();
                }
            }
        });
    }

    private void shareTo(final ShareItem item) {
        // Taps within 800 ms of the previous one are ignored entirely, including the reports.
        if (TimeUtil.isFastClick(800L)) {
            return;
        }
        Channel channel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        BaseCardShareDataAdapter adapter;

        int pageEnumId = getPageEnumId();
        int sourceType = activity.getSourceType();

        adapter = BaseCardShareDataAdapter.create(mCard, channel);
        // Source types 11, 16 and 17 mark the share as coming from push.
        if (sourceType == 11 || sourceType == 17 || sourceType == 16) {
            adapter.setFromPush(true);
        }

        // Reported before sharing, for every item including Weibo and items with no social media.
        YdReportHelper.reportShareEvent(adapter.getActionMethod(), item.convert2SocialMedia(), pageEnumId, 115);

        YdSocialMedia socialMedia = item.convert2YdSocialMedia();

        // 微博不在这里分享
        if (socialMedia != null && item != ShareItem.WEIBO) {
            //极力分享携带账号标记
            if (JiliUtil.isJiliEnabled() && mCard instanceof News && (socialMedia == YdSocialMedia.WEIXIN || socialMedia == YdSocialMedia.PENGYOUQUAN)) {
                // For Jili-enabled News shared to WeChat or Moments, the mini-program card is
                // turned off and the invite code is added to the doc url. For example, ".../a?x=1"
                // becomes ".../a?x=1&invitation_code=CODE", with the code URL-encoded by
                // Uri.Builder.
                adapter.setForbitMiniProgram(true);
                adapter.setShareDataInterceptor(new IShareDataInterceptor() {
                    @Override
                    public String getDocUrl(String originalUrl) {
                        return Uri.parse(originalUrl).buildUpon().appendQueryParameter("invitation_code", JiliUtil.getInviteCode()).build().toString();
                    }
                });
            }

            YdShare.getInstance().share(activity, adapter, socialMedia, new DefaultShareListener(activity, adapter, socialMedia, false));
        }

        ShareOnlineReportUtil.reportShareDoc(adapter, mCard != null ? mCard.impId : "", sourceType, "newsContentView", item.getName());
    }

    private boolean isSilentExperimentSlide() {

        return false;
    }


    private void showVideoRedEnvelope(Card card) {
    }

    private void showNewsRedEnvelope(Card card) {
    }

    @Override
    public int getPageEnumId() {
        return 34;
    }
}
