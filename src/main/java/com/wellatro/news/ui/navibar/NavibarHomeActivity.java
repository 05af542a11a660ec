/*
 * Runs the app's home screen. It hosts the bottom-tab fragments through HomeFragmentController and
 * HomeBottomTabController, and turns each incoming intent into a tab or channel switch in
 * processData. Those intents come from the static launch helpers, home-screen shortcuts, push and
 * deep links. Startup work is staged: onCreate posts delayInit to the next main-loop turn,
 * delayInitShortTime after 3 s and delayInitLongTime after 5 s, while doTaskOnThread runs on the
 * logic thread. The class also drives a slide-out splash drawer, a page-flip animation for
 * news-mode changes, the mini audio player's status and self-rescheduling polls. Many EventBus
 * subscribers are registered in onCreate and unregistered in onDestroy, and most one-time prompts
 * are gated by flags kept in fields or in GlobalConfig/UserConfig.
 */
package com.wellatro.news.ui.navibar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qihoo360.replugin.RePlugin;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.ui.event.AdAiwanOpenEvent;
import com.wellatro.ad.ui.event.AdScaleShowEvent;
import com.wellatro.ad.ui.event.AdTemplateEvent;
import com.wellatro.ad.ui.event.CheckInstallEvent;
import com.wellatro.ad.ui.splash.LaunchScreenDelegate;
import com.wellatro.ad.ui.splash.LaunchScreenStateHandler;
import com.wellatro.ad.ui.splash.PageTransformer3D;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.ad.ui.splash.SplashScreenFragment;
import com.wellatro.ad.umsdk.UmSdkManager;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.ad.util.SplashMonitor;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.viewpager.ViewPagerScroller;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.HipuService;
import com.wellatro.news.R;
import com.wellatro.news.YdImageLoader;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.api.push.PushBindHuaweiTokenApi;
import com.wellatro.news.badger.ShortCutRedBadgeUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.config.ImageConfig;
import com.wellatro.news.config.OnlineConfigManager;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.data.provider.DeepLinkPull;
import com.wellatro.news.db.CityDbUtil;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.deeplink.DeepLinkRouter;
import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.SessionExpireEvent;
import com.wellatro.news.event.ShowImageDialogEvent;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.event.login.OppoLoginPluginPrepared;
import com.wellatro.news.event.oppo.badge.OppoBadgeEvent;
import com.wellatro.news.event.system.ExitEvent;
import com.wellatro.news.event.ui.CallPermissionEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.event.ui.ExpanablePlayerExtendEvent;
import com.wellatro.news.event.ui.ExpanablePlayerExtendOrShrinkEvent;
import com.wellatro.news.event.ui.JiliEnableChangeEvent;
import com.wellatro.news.event.ui.MessageCountUpdateEvent;
import com.wellatro.news.event.ui.NewsModeChangeAnimEvent;
import com.wellatro.news.event.ui.NewsModeChangeEvent;
import com.wellatro.news.event.ui.NewsToHomeEvent;
import com.wellatro.news.event.ui.PermissionChangedEvent;
import com.wellatro.news.event.ui.SlideSplashShowEvent;
import com.wellatro.news.event.ui.VineCleanScreenEvent;
import com.wellatro.news.event.ui.VisitGroupEvent;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.excitationv2.ExcitationUtil;
import com.wellatro.news.excitationv2.JIliDialog;
import com.wellatro.news.excitationv2.UpdateCustomContentEvent;
import com.wellatro.news.experiment.DeviceInfoExperiment;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.experiment.NotificationResidentExperiment;
import com.wellatro.news.extensions.audio.event.AudioNotificationClickEvent;
import com.wellatro.news.extensions.audio.ui.DailyMediaPlayerLogic;
import com.wellatro.news.lockscreen.base.LockScreenManager;
import com.wellatro.news.lockscreen.permission.LockScreenOverlayUtil;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.PushTemplateHelper;
import com.wellatro.news.push.huawei.HwPushDelegate;
import com.wellatro.news.push.huawei.event.HmsEvent;
import com.wellatro.news.push.notification.NotificationReport;
import com.wellatro.news.push.popup.PushPopupEnable;
import com.wellatro.news.report.BottomTabTimeUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.utils.TemplateCommentsManager;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineDataCacheManager;
import com.wellatro.news.ui.dialog.ReSetRecommendDialog;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.LoginPresenter;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.newVersion.NewVersionUpdatedDialog;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.ui.guide.permission.LbsTier2CityStrategy;
import com.wellatro.news.ui.guide.permission.LbsTier3CityStrategy;
import com.wellatro.news.ui.guide.permission.PermissionFactory;
import com.wellatro.news.ui.guide.permission.PermissionStrategy;
import com.wellatro.news.ui.guide.permission.PhoneStatePermissionV2;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.ui.guide.welcomFragment.EnterAppHelper;
import com.wellatro.news.ui.guide.welcomFragment.PrivacyPermissionHelper;
import com.wellatro.news.ui.huodong.jili.JiliFloatView;
import com.wellatro.news.ui.huodong.widget.webdialog.WebDialog;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.lovereward.event.PermissionCalendarEvent;
import com.wellatro.news.ui.lovereward.util.LoveRewardEnterHelper;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.message.data.source.MessageRepository;
import com.wellatro.news.ui.message.domain.interactor.GetNewMessageListUseCase;
import com.wellatro.news.ui.message.domain.interactor.Request;
import com.wellatro.news.ui.message.domain.interactor.Response;
import com.wellatro.news.ui.message.presentation.ui.MessageUpdateTipsDialog;
import com.wellatro.news.ui.message.presentation.ui.insight.InsightMessageManager;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.appfragments.NaviChannelFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.view.BaseBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ChannelBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.GroupBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.HomeBottomTabViewV3;
import com.wellatro.news.ui.navibar.insight.InsightChannelTipManager;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.navibar.novel.guide.NovelGuideLayer;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.event.ClosePopUpWindowEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedPresenter;
import com.wellatro.news.ui.newsmain.api.NewsRelatedApi;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newthememode.utils.ThemeActionTraceUtil;
import unnamed.ScreenShotListenManager;
import com.wellatro.news.ui.settings.SettingSensorEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.dialog.LockScreenTipDialog;
import com.wellatro.news.ui.widgets.dialog.LoginTipDialog;
import com.wellatro.news.ui.widgets.floatingview.SystemUtils;
import com.wellatro.news.util.AiwanAdHelper;
import com.wellatro.news.util.AntiSpamUtil;
import com.wellatro.news.util.BackSupport;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageModuleUtils;
import com.wellatro.news.util.ImageStatisticsInfoReport;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.MobileLoginCardManager;
import com.wellatro.news.util.NoneWifiPromptUtil;
import com.wellatro.news.util.PhoneUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.PopupTipsWindowUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.SensorManagerHelper;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.news.util.activitylifecycle.appstate.IAppStateListener;
import com.wellatro.news.view.controller.NewsRelatedDataEvent;
import com.wellatro.news.view.controller.NewsRelatedEvent;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.signal.RxNetQuality;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Besides being the home activity, this class is the host the tab fragments talk to
 * (HostActivityRequirement), the back handler, a group-list listener, and the yes/no provider for
 * push popups, splash and ad-specific hooks.
 */
@ActivityType(ActivityType.ActivityContentType.NAVI_HOME_ACTIVITY)
public class NavibarHomeActivity extends HipuBasedCommentActivity
                    implements AppBaseFragment.HostActivityRequirement, IBackHandler, GroupDataManager.GroupListChangeListener,
                    PushPopupEnable, SplashEnable, IADCustomBiz {
    private static final String TAG = NavibarHomeActivity.class.getSimpleName();
    /**
     * Intent extra key read by HipuService; this class launches that service with several integer
     * values under this key.
     */
    public static final String SERVICE_TYPE = "service_type";
    /**
     * Carries a BottomTabType ordinal, not a name. processData indexes BottomTabType.values() with
     * it, so sender and receiver must agree on the enum order.
     */
    public static final String TAB_NAME = "tab_name";
    private static final String TAB_URL = "tab_url";
    public static final int REQUEST_PERMISSION = 4006;
    /**
     * Set by the tab fragments through setSelectedFragment. onBackPressed offers the back key to
     * it first when it implements IFragmentBackHandler.
     */
    private Fragment mSelectedFragment;
    /**
     * Decides whether a back press may leave the app. While canBeBack() is false, onBackPressed
     * only shows the quit prompt and refreshes the current fragment.
     */
    private final BackSupport mBackSupport = new BackSupport();
    private HomeFragmentController homeFragmentController;
    private HomeBottomTabController homeBottomTabController;
    private HomeBottomTabViewV3 mHomeBottomBarItemView;
    private ScreenShotListenManager mScreenShotListenHelper;
    private ViewPager viewPager;
    private FlipImagePagerAdapter flipImagePagerAdapter;
    /**
     * Screenshots fed to the flip animation: the pre-change capture goes first, the post-change
     * capture second. FlipImagePagerAdapter.getCount reads this list directly, and
     * changeNewsModeSuccess empties it.
     */
    private List<Bitmap> imageList = new ArrayList<>();
    /**
     * Intent actions understood by processData and DeepLinkHandler. The static launchers set the
     * first four; the preset/template ones are routed to DeepLinkRouter.
     */
    public static final String ACTION_SET_TO_GROUP = "com.wellatro.action.SET_TO_GROUP";
    public static final String ACTION_SET_TO_YIDIANHAO = "com.wellatro.action.SET_TO_YIDIANHAO";
    public static final String ACTION_SET_TO_CHANNEL  = "com.wellatro.action.SET_TO_CHANNEL";
    public static final String ACTION_SET_TO_TAB = "com.wellatro.action.SET_TO_TAB";
    public static final String ACTION_PRESET_GEN_ACTION = "com.wellatro.action.PRESET_GEN_ACTION";
    public static final String ACTION_TEMPLATE_ACTION = "com.wellatro.action.TEMPLATE_ACTION";
    public static final String ACTION_SCROLL_TO_GROUP = "com.wellatro.action.SCROLL_TO_GROUP";
    /**
     * Request codes checked in onActivityResult; PERMISSION_SETTING_FOR_RESULT also sets
     * isApplyPermissionsFromSetting there.
     */
    public static final int NEW_USER_GUIDE_FOR_RESULT = 1003;
    private static final int PERMISSION_SETTING_FOR_RESULT = 1002;

    private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;

    /**
     * Public so the recommend dialog can be tracked from outside; set through
     * setRecommendDialogShowing when that dialog is shown.
     */
    public boolean isRecommendDialogShowing;
    /**
     * Created during field initialisation, which happens on the main thread, so its posts run on
     * the main looper. It drives only the new-heat polling loop.
     */
    private Handler mHandler = new Handler();

    /**
     * Reposts itself after each run, so once started it repeats every REQUEST_INTERVAL. onResume
     * removes it before reposting to keep a single loop, and onStop removes it to stop polling
     * while hidden.
     */
    private Runnable mGetNewHeatMessageRunnable = new Runnable() {
        @Override
        public void run() {
            toggleNewHeatMessageTip();
            mHandler.postDelayed(mGetNewHeatMessageRunnable, REQUEST_INTERVAL);
        }
    };
    /**
     * 5 × 60 × 1000 = 300000 ms, i.e. one new-heat message query every five minutes while the
     * activity is started.
     */
    private static final long REQUEST_INTERVAL = 5 * 60 * 1000;

    /**
     * Created in onCreate and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    public LoginContract.Presenter mLoginPresenter;
    private DailyMediaPlayerLogic dailyMediaPlayerLogic;
    private DeepLinkHandler deepLinkHandler;
    private boolean showMIUI9Dialog;
    /**
     * Public switch set from elsewhere. When true, the next onPlayStart pauses playback at once
     * and expands the mini player instead of just showing it as playing. onPlayPause and onPause
     * reset it.
     */
    public boolean needAudioPause;

    /**
     * Adapter that lets the audio player helpers attach their mini-player UI to this activity;
     * both context getters return the activity itself.
     */
    public XimaAudioPlayerEntry ximaAudioPlayerEntry = new XimaAudioPlayerEntry() {
        @Override
        public Context getContext() {
            return NavibarHomeActivity.this;
        }

        @Override
        public Activity getAudioRunActivity() {
            return NavibarHomeActivity.this;
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return 2131363573;
        }
    };

    /**
     * Maps audio player callbacks onto the mini player's UI status. doTaskOnThread registers it
     * and onDestroy removes it. Buffering and progress callbacks are left empty.
     */
    private final IXmPlayerStatusListener iXmPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            // Consumes the one-shot needAudioPause request. The UI is first set to playing and
            // shrinking is disabled, then playback is paused. If the player is not expanded, it is
            // expanded after 500 ms unless the activity has been destroyed by then.
            if (needAudioPause) {
                needAudioPause = false;
                ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING);
                ximaAudioPlayerEntry.canShirk(false);
                XimaPlayerHelper.getInstance().pause();
                if (!ximaAudioPlayerEntry.isExtend()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            ximaAudioPlayerEntry.extendPlayer();
                        }
                    }, 500);
                }
            } else {
                ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING);
            }
        }

        @Override
        public void onPlayPause() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
            ximaAudioPlayerEntry.getStatus();
            needAudioPause = false;
        }

        @Override
        public void onPlayStop() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_NOTHING);
        }

        @Override
        public void onSoundPlayComplete() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
            LogUtils.d(TAG, "onComplete");
        }

        @Override
        public void onSoundPrepared() {
            LogUtils.d(TAG, "onPrepared");
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            LogUtils.d(TAG, "onSwitch");
        }

        // A player error is shown as paused rather than cleared, so the user can still see and
        // resume the item.
        @Override
        public boolean onError(XmPlayerException e) {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
            return false;
        }

        @Override
        public void onBufferProgress(int percent) {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onPlayProgress(int currPos, int duration) {

        }
    };

    /**
     * Queries the newest message with the use case, which reads on the io scheduler and delivers
     * onNext on the main thread. It builds an "id&content" key and stores it in SPUtils. It then
     * pops a tip anchored to the NEW_HEAT bottom tab, except when the current group is "g247", the
     * group launchNewHeatTab opens. onResume and the five-minute poll both call it;
     * popupTipsWindowUtil exists by then because onCreate creates it.
     */
    public void toggleNewHeatMessageTip() {
        Request request = Request.create("0");
        GetNewMessageListUseCase mUseCase = new GetNewMessageListUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), MessageRepository.getInstance());
        mUseCase.execute(request, new DefaultDisposableObserver<Response>() {
            @Override
            public void onNext(Response result) {
                if (result.message != null) {
                    if (!CommonBusinessModule.getInstance().currentGroupFromId.equals("g247")) {
                        // The result's message is cast to NotificationMessage, so the repository
                        // is expected to return that type here.
                        NotificationMessage message = (NotificationMessage) result.message;
                        String messageKey = message.id + "&" + message.content;
                        String oldMessageKey = (String) SPUtils.get("newHeat_notification_message", "");
                        SPUtils.put("newHeat_notification_message", messageKey);
                        BaseBottomTabView bottomBar = mHomeBottomBarItemView.getBottomTabView(BottomTabType.NEW_HEAT);
                        popupTipsWindowUtil.showLocalWindowOnBottom(NavibarHomeActivity.this, message.content, bottomBar);
                    }
                }
            }
        });
    }

    public HomeBottomTabController getBottomTabController() {
        return homeBottomTabController;
    }

    /**
     * Convenience overloads of the six-argument launchToChannel: no forced refresh, no edit flag
     * and no slide-in animation unless a variant says otherwise.
     */
    public static void launchToChannel(Activity a, String channelid, boolean isChannelChanged) {
        launchToChannel(a, channelid, isChannelChanged, false, false, false);
    }

    public static void launchToChannelRefreshNow(Activity a, String channelid, boolean isChannelChanged) {
        launchToChannel(a, channelid, isChannelChanged, true, false, false);
    }

    /**
     * Starts this activity (or AppPreviewActivity) aimed at a channel. A null or finishing caller
     * does nothing. A null channel id becomes the default home-page channel. The channel's group
     * is looked up, and if it has no id the current group is used. Preset groups stay in this
     * activity with the refresh/edit flags; other groups open AppPreviewActivity with the group's
     * from-id.
     */
    public static void launchToChannel(Activity a, String channelid, boolean isChannelChanged,
            boolean refreshNow, boolean needFlag, boolean scrollToTop) {
        if (a == null || a.isFinishing()) {
            return;
        }

        if (channelid == null) {
            ChannelEnterManager channelEnterManager = ChannelEnterManager.getInstance();
            channelid = channelEnterManager.getDefaultChannelIdForShouYe(false);
        }

        //Make sure the group shall exist
        Group group = GroupDataManager.getInstance().findGroupByChannel(channelid);
        String groupId = null;
        String groupFromId = null;
        if (group != null) {
            groupId = group.id;
            groupFromId = group.fromId;
        }
        if (TextUtils.isEmpty(groupId)) {
            groupId = CommonBusinessModule.getInstance().currentGroupId;
            groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        }
        // The preset test picks the target. For example, a channel found in a preset group yields
        // an intent to this activity, whose processData reads no "group_from_id" and so falls back
        // to the current group's from-id.
        boolean isPresetGroup = GlobalDataCache.getInstance().getDefaultUserData().isPresetGroup(groupId, groupFromId);

        Intent intent;
        if (isPresetGroup) {
            intent = new Intent(a, NavibarHomeActivity.class);
            intent.putExtra("is_channel_changed", isChannelChanged);
            intent.putExtra("from_push", refreshNow);
            intent.putExtra("channel_edit_need_flag", needFlag);
            intent.putExtra("internal_launch", true);
        } else {
            intent = new Intent(a, AppPreviewActivity.class);
            intent.putExtra("group_from_id", groupFromId);
        }

        // Both targets get the same action and the group/channel extras, so either activity can
        // dispatch on ACTION_SET_TO_CHANNEL.
        intent.setAction(ACTION_SET_TO_CHANNEL);
        intent.putExtra("group_id", groupId);
        intent.putExtra("channelid", channelid);
        a.startActivity(intent);
        // scrollToTop selects the slide-in-from-bottom transition; otherwise both animations are
        // 0, which makes the switch look instant.
        if (scrollToTop) {
            a.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_out);
        } else {
            a.overridePendingTransition(0, 0);
        }
    }

    public static void launchToChannel(Activity a, String channelid, boolean isChannelChanged,
            boolean needFlag) {
        launchToChannel(a, channelid, isChannelChanged, false, needFlag, false);
    }

    /**
     * Opens group "g181" with channel "-999" without forcing a refresh. "g181" is also the
     * fallback group in launchToGroup and the only group where the slide splash may open.
     */
    public static void launchHomeTab(Activity a) {
        launchToGroup(a, "g181", "-999", false);
    }

    /**
     * Same target as launchHomeTab, but with fromPush true. processData then calls
     * switchTabToHome(!fromPush), i.e. with false.
     */
    public static void launchHomeTabFromPush(Activity activity) {
        launchToGroup(activity, "g181", "-999", false, false, true);
    }

    public static void launchVideoTab(Activity a) {
        launchToGroup(a, "g184");
    }

    public static void launchNewHeatTab(Activity activity) {
        launchToGroup(activity, "g247");
    }

    public void launchOlympicTab() {
        homeBottomTabController.clickOlympic();
    }

    /**
     * Resolves the group's first channel as the jump target. If the group is unknown or has no
     * channels, the channel stays null and processData receives a null "channelid".
     */
    private static void launchToGroup(Activity a, String groupFromId) {
        Group group = GlobalDataCache.getInstance().getDefaultUserData()
                .getGroupById(groupFromId);
        String channelId = null;
        if (group != null && !group.channels.isEmpty()) {
            channelId = group.channels.get(0).id;
        }
        launchToGroup(a, groupFromId, channelId, false);
    }

    /**
     * Four-argument form: always refresh, never flagged as push.
     */
    public static void launchToGroup(Activity a, String groupFromId, String channelId, boolean scrollToTop) {
        launchToGroup(a, groupFromId, channelId, scrollToTop, true, false);
    }

    /**
     * Builds an ACTION_SET_TO_GROUP intent for this activity. An empty group id becomes "g181".
     * The refresh and from_push extras are consumed by processData's group branch.
     */
    public static void launchToGroup(Activity a, String groupFromId, String channelId, boolean scrollToTop, boolean refresh, boolean fromPush) {
        if (a == null || a.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(groupFromId)) {
            groupFromId = "g181";
        }

        Intent intent;
        intent = new Intent(a, NavibarHomeActivity.class);
        intent.setAction(ACTION_SET_TO_GROUP);
        intent.putExtra("group_id", groupFromId);
        intent.putExtra("channelid", channelId);
        intent.putExtra("refresh", refresh);
        intent.putExtra("from_push", fromPush);
        a.startActivity(intent);
        a.overridePendingTransition(0, 0);
    }

    /**
     * Hands the card lists to the target fragment through VineDataCache instead of the intent. A
     * fresh Data is stored under key 99 and that key is put in the extra. The lists are filled
     * into the same object after put, so the cached entry sees them. Because the key is fixed,
     * each launch replaces the previous entry.
     */
    public static void launchToBoilVideo(Activity activity, List<Card> coverList, List<Card> fullList, boolean refresh, String docId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction(ACTION_SET_TO_GROUP);
        intent.putExtra("group_id", "g248");
        intent.putExtra("channelid", "g248");
        intent.putExtra("refresh", refresh);
        VineDataCache.Data data = new VineDataCache.Data();
        VineDataCache.getInstance().put(99, data);
        VineDataCache.getInstance().setCachePlayCardId(docId);
        intent.putExtra("vine_related_data", 99);
        intent.putExtra("vine_play_card_id", docId);

        data.coverList = coverList;
        data.fullList = fullList;

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * processData's ACTION_SET_TO_YIDIANHAO branch switches to the FOLLOW tab; this method also
     * adds a refresh extra.
     */
    public static void launchWellaTroHaoGroup(Activity activity) {
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction(ACTION_SET_TO_YIDIANHAO);
        intent.putExtra("need_refresh_wellaTroHao_fragment", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The tab is sent as its ordinal under TAB_NAME; the overload below also carries a URL under
     * TAB_URL for switchToBottomTabWith(tab, url).
     */
    public static void launchToTab(Activity activity, BottomTabType bottomType) {
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction(ACTION_SET_TO_TAB);
        intent.putExtra(TAB_NAME, bottomType.ordinal());
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void launchToTab(Activity activity, BottomTabType bottomType, String url) {
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction(ACTION_SET_TO_TAB);
        intent.putExtra(TAB_NAME, bottomType.ordinal());
        intent.putExtra(TAB_URL, url);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Location-permission request for the LbsTier3CityStrategy case, triggered by event, whereas
     * delayInitShortTime handles every other strategy. It runs after 150 ms and only when the
     * activity is in front, the current fragment is a NaviChannelFragment and the current
     * channel's name equals the literal checked below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestPermission(CallPermissionEvent event) {
        mUIHandler.postDelayed(() -> {
            Fragment fragment = homeFragmentController.getCurrentFragment();
            if (fragment instanceof NaviChannelFragment) {
                Channel currentChannel = ((NaviChannelFragment) fragment).getCurrentChannel();
                if (isFront && currentChannel != null && TextUtils.equals(currentChannel.name, "推荐")) {
                    PermissionStrategy requestStrategy = PermissionFactory.INSTANCE.getPermissionStrategy();
                    if (requestStrategy instanceof LbsTier3CityStrategy) {
                        requestStrategy.requestPermission(this);
                    }
                }
            }
        }, 150);
    }

    /**
     * Runs deep-link and push actions after a delay while holding the activity only weakly. A
     * posted runnable therefore does not keep a finished activity alive; it simply returns if the
     * activity has been collected.
     */
    public static class DeepLinkHandler extends Handler {
        public final WeakReference<Activity> weakReference;
        public final Intent intent;
        public final String action;

        public DeepLinkHandler(Activity activity, String action, Intent intent) {
            super();
            this.weakReference = new WeakReference<>(activity);
            this.action = action;
            this.intent = intent;
        }

        /**
         * processData passes isOnCreate here, so a cold start waits 1000 ms before routing while
         * onNewIntent routes at once. Actions other than the preset/template and the two push keys
         * do nothing.
         */
        public void postDelay(boolean shouldWait) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = weakReference.get();
                    if (context == null) {
                        return;
                    }
                    //Deep link support
                    if (action.equalsIgnoreCase(ACTION_PRESET_GEN_ACTION) || action.equalsIgnoreCase(ACTION_TEMPLATE_ACTION)) {
                        DeepLinkRouter.handleDeepLinkAction(context, intent);
                    } else if (action.equalsIgnoreCase("push_common_card_action_key")) {
                        PushTemplateHelper.launch(context, intent);
                    } else if (action.equalsIgnoreCase("push_news_dialog_action_key")) {
                        NewsActivity.launchDialogPushNews(context, intent);
                    }
                }
            }, shouldWait ? 1000 : 0);
        }
    }

    @Override
    public void setSelectedFragment(Fragment fragment) {
        mSelectedFragment = fragment;
    }

    /**
     * DELAY_INIT_SHORT (3000 ms) and DELAY_INIT_LONG (5000 ms) time delayInitShortTime and
     * delayInitLongTime from onCreate.
     */
    private static final int DELAY_INIT_SHORT = 3 * 1000;
    private static final int DELAY_INIT = 300;
    private static final int DELAY_INIT_2000 = 2000;
    private static final int DELAY_INIT_LONG = 5000;
    /**
     * Carries the staged startup runnables and the CallPermissionEvent delay; onDestroy clears all
     * of its callbacks so none run on a destroyed activity.
     */
    private final Handler mUIHandler = new Handler();
    private static final int REQUEST_PERMISSION_FOR_IMEI = 4007;

    private boolean isMessageUpdateTipsShowing;
    public String from;

    private Activity activity;

    /**
     * Distinguishes the first onResume, where the scale splash keeps firstResume(true) from
     * initScaleSplashView, from later resumes, which set it to false.
     */
    private boolean firstResume = true;

    private String[] permissionsNeedToApply;
    private boolean isApplyPermissionsFromSetting;

    private IAppStateListener iAppStateListener;
    private SensorManagerHelper sensorManagerHelper;
    private long sensorTime;
    /**
     * True only between onResume and onPause. It decides whether message tips are shown or
     * dismissed and whether the event-driven permission request proceeds.
     */
    private boolean isFront = false;
    private boolean mbSignOff;
    private boolean isHasScreenShotListener = false;
    /**
     * Suffixes of component names toggled by setAlias. Each entry becomes
     * "com.wellatro.news.<entry>" and is enabled only when the chosen icon type contains it.
     */
    private final String[] festivalType = {"defaultAlias","spring","qingming","labor","dragonBoat"};
    public PackageManager packageManager;
    private boolean isFirstWindowFocusChanged = true;

    /**
     * The order matters. setContentView must come before the findViewById calls. Both controllers
     * must exist before the posted delayInit runs, since the guides and processData use
     * homeBottomTabController. popupTipsWindowUtil is created last, but before onResume's
     * toggleNewHeatMessageTip can deliver a result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        TimeUtil.resetTotalTimeConsuming();
        TimeCountUtil.end("start_NavibarHomeActivity");
        super.onCreate(savedInstanceState);
        activity = this;
        JiLiAdManager.getInstance().reset();

        setContentView(R.layout.navibar_home_activity);
        mHomeBottomBarItemView = findViewById(R.id.bottom_bar_item);
        viewPager = findViewById(R.id.imagePager);
        ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage2(1);

        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);
        mCompositeDisposable = new CompositeDisposable();

        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoginPresenter = new LoginPresenter(this, null, NormalLoginPosition.UNKNOW.getPosition());
        homeFragmentController = new HomeFragmentController(getSupportFragmentManager());
        homeBottomTabController = new HomeBottomTabController(this, homeFragmentController);
        homeFragmentController.setLoginPresenter(mLoginPresenter);
        initScaleSplashView();

        UserConfig.getInstance().setNavibarTimesOneDay();

        // Posting moves delayInit to a later main-loop turn instead of running inside onCreate.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                delayInit();
            }
        });

        // If the privacy dialog is shown, privacyDialogShowed becomes true and the device-info
        // report is skipped.
        popUserPermissionDlg();
        if (!privacyDialogShowed) {
            DeviceInfoReportUtils.getInstance().reportAntiDeviceInfo();
        }

        //umeng ad sdk
        UmSdkManager.init(this);

        //Delay less important ops
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayInitShortTime();
            }
        }, DELAY_INIT_SHORT);
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayInitLongTime();
            }
        }, DELAY_INIT_LONG);
        RxNetQuality.register(getApplicationContext());
        doTaskOnThread();

        mScreenShotListenHelper = new ScreenShotListenManager(this);

        packageManager = getPackageManager();
        popupTipsWindowUtil = new PopupTipsWindowUtil();
        // The phone-state permission helper is attached as a lifecycle observer only when the
        // device-info experiment allows it.
        if (ExperimentManager.getInstance().getExperiment(DeviceInfoExperiment.class).allowGetDeviceInfo()) {
            getLifecycle().addObserver(new PhoneStatePermissionV2(this));
        }
    }

    /**
     * Set before the dialog is shown and reset if showing throws, so a later call can try again.
     */
    private boolean privacyDialogShowed;
    private PrivacyDialog mDialog;

    private void popUserPermissionDlg() {
        if (showNewPrivacyDialog()) {
            return;
        }
    }

    /**
     * Returns true whenever privacy consent is still needed, whether it shows the dialog now or
     * has already shown it, and false once consent is no longer needed. The dialog is built once.
     * Its left button finishes the activity and its right button hands consent to PrivacyUtil.
     */
    private boolean showNewPrivacyDialog() {
        if (!PrivacyUtil.needShowPrivacy()) {
            return false;
        }
        if (mDialog == null) {
            mDialog = PrivacyDialog.newInstance();
            mDialog.setDialogListener(new PrivacyDialog.DialogListener() {
                @Override
                public void onBtnLeftClick() {
                    finish();
                }

                @Override
                public void onBtnRightClick() {
                    PrivacyUtil.onAllowAction(NavibarHomeActivity.this);
                }
            });
        }
        if (privacyDialogShowed) {
            return true;
        }
        privacyDialogShowed = true;
        // Shows only if the fragment's dialog is absent or not showing. If show throws, the dialog
        // is discarded and the flag reset.
        if (mDialog != null && (mDialog.getDialog() == null || !mDialog.getDialog().isShowing())) {
            try {
                mDialog.show(this);
            } catch (Exception e) {
                mDialog.dismiss();
                mDialog = null;
                privacyDialogShowed = false;
            }
        }
        return true;
    }

    @Override
    public int getCurrentTheme(boolean isDefaultNightMode) {
        return SkinLoaderProvider.getInstance().getNavibarHomeTheme(isDefaultNightMode);
    }

    /**
     * The first focus change reports cold-start timing exactly once. Every focus gain calls
     * reportLaunch, which itself acts only once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (isFirstWindowFocusChanged) {
            TimeUtil.addReportValue("NavibarHomeActivity_onWindowFocusChanged",
                    String.valueOf(TimeUtil.pageTimeConsuming()));
            TimeUtil.reportColdStar(this);
        }
        isFirstWindowFocusChanged = false;

        if (hasFocus) {
            reportLaunch();
        }
    }

    /**
     * Reports fully drawn on the first focus gain only, guarded by firstShowToUser; exceptions
     * from reportFullyDrawn are logged and ignored.
     */
    private void reportLaunch() {
        if (firstShowToUser) {
            return;
        }
        firstShowToUser = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                reportFullyDrawn();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    private boolean fmagentLogin;
    /**
     * Set by LoginEvent. toggleLoginTip then dismisses the login tip and clears it, and
     * toggleReSetRecommendDialog defers the recommend dialog while it is true.
     */
    private boolean mLoginTipAndLogin;
    private boolean firstShowToUser; //是否在用户面前第一次显示。
    /**
     * First main-thread pass after onCreate. An enter status of 1 or 2 is reported once and then
     * reset to 0. Guides are shown, the mini player is synced, and the launch intent is processed
     * with isOnCreate true, which resets channels and delays deep links by 1 s.
     */
    private void delayInit() {
        FeedUiController.getInstance().updateCurNewTheme();
        initSlideSplash();
        PopularChannelNewLocationHint.prepare(ExperimentManager.getInstance()
                        .getExperiment(HotGuideExperiment.class));
        PopularChannelNewLocationHint.bindActivity(this);
        GroupDataManager.getInstance().checkUserData(false);
        if (EnterAppHelper.getInstance().getEnterStatus() == 1 || EnterAppHelper.getInstance().getEnterStatus() == 2) {
            ReportProxy.logEvent(this, "first_launch2", "navi_" + ActivityCounter.getInstance().getEnterActivityName());
            LogUtils.d(TAG, "navi");
        }
        EnterAppHelper.getInstance().updateEnterStatus(0);
        showNewVersionUpdatedGuide();
        showTabFMGuide();
        showTabNovelGuide();
        initMiniFmState();
        processData(getIntent(), true);
        initInsightMessage();
        InsightChannelTipManager.INSTANCE.getPopTipMessage();

        VineDataCacheManager.getInstance().requestNewsDataAndCache();
    }

    private View scaleBg;

    /**
     * The scale splash is told whether channel "-999" is the home page. When an ad can be inserted
     * into the list, its video view is prepared; otherwise the background container is hidden.
     * onResume repeats the visibility decision on every resume.
     */
    private void initScaleSplashView() {
        scaleBg = findViewById(R.id.scale_bg_container);
        ScaleViewUtil.newInstance().firstResume(true);
        boolean isPopularChannel = GroupDataManager.getInstance().isChannelHomePage("-999");
        ScaleViewUtil.newInstance().setPopularChannel(isPopularChannel);
        boolean couldInsertSplash = ScaleViewUtil.newInstance().adCanInsertToList();
        if (couldInsertSplash) {
            ScaleViewUtil.newInstance().initScaleVideoView(this);
        } else {
            scaleBg.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the special channel jump at most once per install. It returns false when no account
     * exists or the GlobalConfig flag is already set. The flag is set before DeepLinkRouter is
     * called, so a failed jump is not retried. A false return makes delayInitShortTime fall
     * through to handleClipboardText.
     */
    private boolean handleSpecialChannelJumpAction() {
        if (!GlobalDataCache.getInstance().hasAccount()) {
            return false;
        }
        if (GlobalConfig.getInstance().getDeeplinkFromChannelName()) {
            return false;
        }
        //only need to call once
        GlobalConfig.getInstance().setDeepLinkFromChannelName(true);
        return DeepLinkRouter.handleSpecialChannelJumpAction(this);
    }

    /**
     * Syncs the mini player with the player on entry: SHOW_PLAYING while playing, SHOW_PAUSED when
     * paused and not powered off.
     */
    private void initMiniFmState() {
        if(XimaPlayerHelper.getInstance().isPlaying()){
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING);
        }
        if(XimaPlayerHelper.getInstance().isPause()&&! XimaPlayerHelper.getInstance().getPowerOff()){
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
        }
    }

    private void showNewVersionUpdatedGuide() {
        NewVersionUpdatedDialog dialog = new NewVersionUpdatedDialog();
        dialog.onBind(UpdateFlagsUtil.getInstance().getUpdatePopupData(), NavibarHomeActivity.this);
    }

    /**
     * Shows the FM guide only when an FM tab position exists (not -1) and the guide flag is set.
     * The guide anchors to the third child of the tab row and only when that child is a
     * ChannelBottomTabView. Tapping the guide switches to the FM tab.
     */
    private void showTabFMGuide() {
        if (BottomTabDataProvider.getInstance().getFMPosition() != -1 && GlobalConfig.getInstance().needShowTabFMGuide()) {
            View bottomBar = homeBottomTabController.getBottomBarAsView();
            if (!(bottomBar instanceof HomeBottomTabViewV3)) {
                return;
            }
            View view = ((HomeBottomTabViewV3) bottomBar).getTabParentView().getChildAt(2);
            if (!(view instanceof ChannelBottomTabView)) {
                return;
            }
            FMGuideLayer fmGuideLayer = new FMGuideLayer(view);
            fmGuideLayer.tryShowFMGuideLayer(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeBottomTabController.switchToBottomTabWith(BottomTabType.FM);
                }
            });
        }
    }

    /**
     * Finds the first GroupBottomTabView whose item id is NOVEL and anchors the novel guide to it;
     * if no such tab exists, no guide is shown.
     */
    private void showTabNovelGuide() {
        if (!GlobalConfig.getInstance().needShowNovelGuideLayer()) {
            return;
        }

        View bottomBar = homeBottomTabController.getBottomBarAsView();
        if (!(bottomBar instanceof HomeBottomTabViewV3)) {
            return;
        }
        LinearLayout tabParentView = ((HomeBottomTabViewV3) bottomBar).getTabParentView();
        int childCount = tabParentView.getChildCount();
        View tabView = null;
        for (int i = 0; i < childCount; i++) {
            View view = tabParentView.getChildAt(i);
            if (!(view instanceof GroupBottomTabView)) {
                continue;
            }
            if (((BaseBottomTabView) view).mItemData.id == BottomTabType.NOVEL) {
                tabView = view;
                break;
            }
        }

        if (tabView == null) {
            return;
        }
        NovelGuideLayer.tryShowGuideLayer(tabView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeBottomTabController.switchToBottomTabWith(BottomTabType.NOVEL);
            }
        });
    }

    /**
     * Three-second stage. Permission strategies other than LbsTier3CityStrategy request here, and
     * only when no preset channel is set and the privacy helper allows system dialogs. Then come
     * the task dialog, a leaderboard preload, and the special-jump-or-clipboard attempt. The
     * clipboard flag is set afterwards, so the clipboard is read at most on this first pass.
     */
    private void delayInitShortTime() {
        if (TextUtils.isEmpty(GlobalConfig.getInstance().getChannelPresetId())) {
            if (PrivacyPermissionHelper.getInstance().canPopSystemPermissionDlg()) {
                // request permission
                PermissionStrategy requestStrategy = PermissionFactory.INSTANCE.getPermissionStrategy();
                if (!(requestStrategy instanceof LbsTier3CityStrategy)) {
                    requestStrategy.requestPermission(this);
                }
            }
        }
        if (GlobalConfig.getInstance().getAllowGxbPermission()) {
            openJiliDialog();
        }
        {
            XimaLeaderBoardDataHelper.getInstance().getData(null);
        }

        if (!handleSpecialChannelJumpAction()) {
            handleClipboardText();
        }
        GlobalConfig.getInstance().setDeeplinkFromClipboard(true);
    }

    /**
     * Returns at once after delayInitShortTime has set the clipboard flag. Otherwise it only reads
     * the reserved info from DeepShareManager.
     */
    private void handleClipboardText() {
        if (GlobalConfig.getInstance().getDeeplinkFromClipboard()) {
            return;
        }
        String clipboardText = DeepShareManager.getInstance().getReservedInfoFromMeta();
        if (!TextUtils.isEmpty(clipboardText)) {
        }
    }

    /**
     * Five-second stage: an update check when a new client version is flagged, then the async
     * auto-login task.
     */
    private void delayInitLongTime() {
        if (UpdateFlagsUtil.getInstance().hasNewClientVersion()) {
            launchUpdateCheck();
        }
        tryOppoAutoLogin();
    }

    /**
     * Builds a runnable and posts it to the logic thread, keeping database creation, reporting and
     * listener registration off the main thread. The audio status listener is registered here, so
     * mini-player callbacks start only after this runs.
     */
    private void doTaskOnThread() {
        logicRunnable = new Runnable() {
            @Override
            public void run() {
                // The system push is initialised again only if an init time was recorded
                // (non-zero), more than 300000 ms have passed and there is still no push key. For
                // example, init at T and now T+301000 gives 301000 > 300000, so it runs if the key
                // is empty.
                if (GlobalConfig.getInstance().getSysPushInitTime() != 0 && System.currentTimeMillis() - GlobalConfig.getInstance().getSysPushInitTime() > 300000L) {
                    if (TextUtils.isEmpty(IPushDelegate.getInstance().getPushKey())) {
                        LogUtils.d("allpush", "doTaskOnThread initPush");
                        PushHelper.getInstance().initSystemPush();
                    }
                }

                // Added for topnews     -- begin
                if (GlobalConfig.getInstance().isTopNewsEnabled()) {
                    ExperimentManager mExperimentManager = ExperimentManager.getInstance();
                    NotificationResidentExperiment experiment
                            = mExperimentManager.getExperiment(NotificationResidentExperiment.class);
                    // Only experiment group 1 starts HipuService with type 120.
                    int group = experiment.getTopNewsGroup();
                    if (group == 1) {
                        Intent intent = new Intent(NavibarHomeActivity.this, HipuService.class);
                        intent.putExtra(SERVICE_TYPE, 120);
                        HipuService.launchService(NavibarHomeActivity.this, intent);
                    }
                }
                // Added for topnews     -- end

                CityDbUtil.createDatabase();

                // Submits the report only when PhoneUtil.checkNumber returns a non-empty value.
                // The device identifiers go through PhoneUtil.encrypt before they are added.
                String numStr = PhoneUtil.checkNumber();
                if (!TextUtils.isEmpty(numStr)) {
                    ContentValues values = new ContentValues();
                    values.put("pn", numStr);
                    new Report.Builder(3036).
                            extraParams(values).
                            meta(YdReportHelper.getStringFromContentValues(values,"logmeta")).
                            isEmulator(AntiSpamUtil.isEmulator(CommonBusinessModule.getInstance().getApplicationContext())).
                            isExistXposed(AntiSpamUtil.isExistXposed()).
                            isRoot(AntiSpamUtil.isRoot()).
                            cpuArchitecture(PhoneUtil.encrypt(AntiSpamUtil.getCpuInfo())).
                            macId(PhoneUtil.encrypt(DeviceInfoUtil.getMacAddress())).
                            imei(PhoneUtil.encrypt(DeviceInfoUtil.getRealIMEI())).
                            androidId(PhoneUtil.encrypt(DeviceInfoUtil.getAndroidId())).
                            did(CommonBusinessModule.getInstance().getShuzlimDid()).
                            submit();
                }
                AdDownloadUtil.startCheckInstallStatus(null);

                XimaPlayerHelper.getInstance().addPlayerStatusListener(iXmPlayerStatusListener);
                GlobalConfig.getInstance().getAllowGxbPermission();
            }
        };
        ThreadUtils.post2Logic(this, logicRunnable);
    }

    /**
     * Binds location now and again on every foreground transition through AppStateObservable;
     * onDestroy unregisters the listener.
     */
    private void bindLocation() {
        iAppStateListener = new IAppStateListener() {
            @Override
            public void onAppForeground() {
                _bindLocation();
            }

            @Override
            public void onAppBackground() {

            }

            @Override
            public void onAppStart() {

            }
        };
        AppStateObservable.getInstance().register(iAppStateListener);
        _bindLocation();
    }

    /**
     * Calls the bind-location API only after privacy consent and when RefreshControlUtil reports
     * the interval for BIND_LOCATION_API has elapsed.
     */
    private void _bindLocation() {
        if (!PrivacyUtil.needShowPrivacy()
                && RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.BIND_LOCATION_API, true)) {
            APIExecutor.Bind_Location(false);
        }
    }

    /**
     * Paired with the unregister in onStop, so group-list callbacks arrive only while started.
     */
    @Override
    public void onStart() {
        super.onStart();
        GroupDataManager.getInstance().registerGroupListChangeLisener(this);
    }

    /**
     * Love-reward web dialog from onResume; bindPhoneToAccountSuccessCompletion and closeDialog
     * act on whichever instance was shown last.
     */
    private WebDialog dialog;

    /**
     * Runs on every resume, including returns from other screens, so each step here is either
     * idempotent or gated by its own flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
        // The URL is the update-flags base URL plus "/entry-pop" while the red-package event is
        // running, else the helper's URL. For example, a base of "X" gives "X/entry-pop". The
        // excitation flags record the dialog as shown.
        if (LoveRewardEnterHelper.getInstance().getSupportShow() && LoveRewardEnterHelper.getInstance().isChangeVersion()) {
            dialog = new WebDialog(this, "other");
            dialog.show(UpdateFlagsUtil.getInstance().isRedPackageStart()
                    ? UpdateFlagsUtil.getInstance().getBaseUrl() + "/entry-pop"
                    : LoveRewardEnterHelper.getInstance().getWebUrl());
            ExcitationFlags.getInstances().setShown(true);
        }
        if (firstResume) {
            firstResume = false;
        } else {
            ScaleViewUtil.newInstance().firstResume(false);
        }
        // When the scale ad can be inserted, the background is shown full screen with system bars
        // hidden and then hidden again 2000 ms later; otherwise it is hidden at once.
        boolean couldInsertSplash = ScaleViewUtil.newInstance().adCanInsertToList();
        if (couldInsertSplash) {
            scaleBg.setVisibility(View.VISIBLE);
            SystemBarUtils.initPreUiOption(this);
            SystemBarUtils.hideStatusBarAndNavigationBar(this, false);
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    NavibarHomeActivity.this.scaleBg.setVisibility(View.GONE);
                }
            }, 2000L);
        } else {
            scaleBg.setVisibility(View.GONE);
        }

        // Paired with the end call below to time this onResume.
        TimeCountUtil.start("launch_totaltime");

        // read cached font scale
        FontUtil.readSystemFontScale();
        //Remove mask view
        removeMask();

        // A non-forced user-data check is repeated with true only when the first returns false and
        // the channel-list refresh interval has elapsed.
        if (!GroupDataManager.getInstance().checkUserData(false) && RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.CHN_LIST_UPDATE, false)) {
            GroupDataManager.getInstance().checkUserData(true);
        }

        // The login tip and message tip are toggled before the recommend dialog because
        // toggleReSetRecommendDialog reads mLoginTipAndLogin and isMessageUpdateTipsShowing to
        // decide whether to wait.
        toggleLoginTip();
        toggleMessageUpdateTip();
        toggleReSetRecommendDialog();
        VideoManager.getInstance().onActivityResume(this);
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
        if (homeBottomTabController != null) {
            homeBottomTabController.onResume();
        }

        tryConnectPushAgain();
        TimeCountUtil.end("launch_totaltime", new String[]{"onresume"});
        JiliFloatView.tryShow(this);

        if (ThemeActionTraceUtil.SRC_NEWS.equals(ThemeActionTraceUtil.getInstance().getLastValue())) {
            EventBus.getDefault().post(new NewsToHomeEvent());
        }

        // Screenshot and shake listeners run only in test-UI mode and are stopped again on any
        // resume where that mode is off.
        if (CommonModule.isTestUIEnabled()) {
            startScreenShotListen();
            startSensorListener();
        } else {
            stopScreenShotListen();
            stopSensorListener();
        }
        ThreadUtils.post2Logic(this, () -> {
            TemplateCommentsManager.getInstance().requestTemplateCommentList(null);
        });

        // One immediate query, then the self-reposting poll. Removing pending callbacks first
        // keeps repeated resumes from starting parallel loops.
        toggleNewHeatMessageTip();
        mHandler.removeCallbacks(mGetNewHeatMessageRunnable);
        mHandler.postDelayed(mGetNewHeatMessageRunnable, REQUEST_INTERVAL);
    }

    public void bindPhoneToAccountSuccessCompletion() {
        if (dialog != null) {
            dialog.bindPhoneToAccountSuccessCompletion();
        }
    }

    /**
     * Hops to the UI thread so callers on other threads can close the web dialog; it only
     * dismisses a dialog that is currently shown.
     */
    public void closeDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    if (dialog.isShown()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no task-page URL is configured.
     */
    private void goToH5ForTaskCenter() {
        String taskPageUrl = UpdateFlagsUtil.getInstance().getTaskPageUrl();
        if (!TextUtils.isEmpty(taskPageUrl)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NavibarHomeActivity.this)
                    .url(taskPageUrl).toolbarType("excitation")
                    .fullScreenBackBtnGone(true)
                    .title(""));
        }
    }

    /**
     * Shows the task gift dialog once, gated by the task-new flag and the persisted shown flag,
     * which is written right away in both paths. With no static image URL, a Lottie zip is loaded
     * from its URL; a load failure or a 3 s timeout swaps in the bundled asset. With an image URL,
     * Glide loads it and falls back to the bundled Lottie on failure. isJiliDialogShow keeps the
     * Lottie path from adding the view twice.
     */
    private void openJiliDialog() {
        if (!UpdateFlagsUtil.getInstance().isTaskNew() || GlobalConfig.getInstance().hasJiliDialogV2Shown() ) {
            return;
        }
        JIliDialog mJiliDialog = new JIliDialog.JIliDialogBuilder()
                .setDialogButtonClickListener(new JIliDialog.DialogButtonClickListener() {
                    @Override
                    public void onBtnCloseClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setDialogType(0).createDialog(this);
        final LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        if (TextUtils.isEmpty(UpdateFlagsUtil.getInstance().newGiftSurface)) {
            lottieAnimationView.setAnimationFromUrl(UpdateFlagsUtil.getInstance().newGiftSurfaceZip);
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mJiliDialog.dismiss();
                    goToH5ForTaskCenter();
                    mJiliDialog.reportClickCard("open");
                }
            });
            // The dialog is shown only when a composition finishes loading, whether remote or
            // bundled fallback, and only the first time.
            lottieAnimationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isJiliDialogShow) {
                                return;
                            }
                            isJiliDialogShow = true;
                            addAnimToDialog(mJiliDialog, lottieAnimationView);
                            lottieAnimationView.playAnimation();
                        }
                    });
                }
            });
            lottieAnimationView.setFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    if (isJiliDialogShow) {
                        return;
                    }
                    lottieAnimationView.setAnimation("anims/jili_lottie.zip");
                }
            });

            // Timeout fallback: if nothing has been shown after 3000 ms and the activity is alive,
            // the bundled animation is loaded, which triggers the composition listener above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed() || isJiliDialogShow) {
                        return;
                    }
                    lottieAnimationView.setAnimation("anims/jili_lottie.zip");
                }
            }, 3000L);
            GlobalConfig.getInstance().setJiliDialogV2Shown();
            return;
        }
        Glide.with(this).load(UpdateFlagsUtil.getInstance().newGiftSurface).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                lottieAnimationView.setAnimation("anims/jili_lottie.zip");
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                addAnimToDialog(mJiliDialog, lottieAnimationView);
                lottieAnimationView.playAnimation();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                // A drawable that cannot be turned into a bitmap leaves the dialog unshown.
                if (bitmap == null) {
                    return;
                }
                lottieAnimationView.setImageBitmap(bitmap);
                addAnimToDialog(mJiliDialog, lottieAnimationView);
            }
        });
        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJiliDialog.dismiss();
                goToH5ForTaskCenter();
                mJiliDialog.reportClickCard("open");
            }
        });
        GlobalConfig.getInstance().setJiliDialogV2Shown();
    }

    private boolean isJiliDialogShow = false;
    /**
     * Shows the dialog, then adds the view to its content; any exception from either step is only
     * printed.
     */
    private void addAnimToDialog(JIliDialog dialog, LottieAnimationView lottieAnimationView) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
            dialog.getContentView().addView(lottieAnimationView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isReCommendDialogFistShow;
    private boolean isShowPriority;
    private boolean lockScreenDlgHasShow;

    private boolean canShowLockScreenTipDlg() {
        return !lockScreenDlgHasShow
                && LockScreenManager.getInstance().canShowLockScreenTipDlgInNaviBarHome();
    }

    /**
     * Lock-screen tip first, task dialog afterwards. When the tip cannot show, the task dialog
     * opens directly; otherwise either button opens it after the tip. The OK button enables lock
     * screen only on the ROM families RomUtil checks here. The report's page value 17 matches
     * getPageEnumId.
     */
    private void openLockScreenTipDlg() {
        if (!canShowLockScreenTipDlg()) {
            openJiliDialog();
            return;
        }
        lockScreenDlgHasShow = true;
        PopupTipsManager.getInstance().timeMarkForHomeActivity();
        UserConfig.getInstance().setNavibarLockScreenTipShown(true);
        Map<String, Object> extr = new HashMap<String, Object>();

        LockScreenTipDialog dialog = new LockScreenTipDialog.LockScreenTipsDialogBuilder()
                .setClickListener(new LockScreenTipDialog.ClickListener() {
                    @Override
                    public void onBtnOkClick(Dialog dlg) {
                        if (RomUtil.isXiaomi() || RomUtil.isVivo()) {
                            UserConfig.getInstance().setEnableLockScreen(true);
                        }
                        openJiliDialog();
                    }

                    @Override
                    public void onBtnCloseClick(Dialog dlg) {
                        openJiliDialog();
                    }
                }).createDialog(this);
        dialog.show();
        new Report.Builder(2501).page(17).submit();
    }

    public void setRecommendDialogShowing(boolean isShowing) {
        isRecommendDialogShowing = isShowing;
    }

    private final static String ReSetDialog = "ReSetRecommendDialog";

    /**
     * Shows the reset-recommend dialog once per activity when no dialog with that tag exists and
     * canShow allows it. It waits when a login happened or a message tip is up, unless the stored
     * priority flag is set. A deferred attempt sets isShowPriority, which onDestroy persists, so
     * the next session shows it regardless. Each show records the time, increments the count and
     * clears the priority flag.
     */
    private void toggleReSetRecommendDialog() {
        ReSetRecommendDialog reSetRecommendDialog = ReSetRecommendDialog.newInstance();
        if (reSetRecommendDialog != null && getFragmentManager().findFragmentByTag(ReSetDialog) == null
                && ReSetRecommendDialog.canShow() && !isReCommendDialogFistShow) {
            if (UserConfig.getInstance().getIsShowPriority() || !mLoginTipAndLogin && !isMessageUpdateTipsShowing) {
                reSetRecommendDialog.show(getFragmentManager(), ReSetDialog);
                isReCommendDialogFistShow = true;
                setRecommendDialogShowing(true);
                UserConfig.getInstance().setRecommendDialogShowTime(System.currentTimeMillis());
                UserConfig.getInstance()
                        .setRecommendDialogShowTimes(UserConfig.getInstance().getRecommendDialogShowTimes() + 1);
                reSetRecommendDialog.automaticClose();
                UserConfig.getInstance().isShowPriority(false);
                new Report.Builder(2501).page(17).card(6544).submit();
            } else {
                isShowPriority = true;
            }
        }
    }

    /**
     * True while the slide splash drawer is being shown. It keeps onDrawerSlide from
     * re-initialising and makes shake feedback ignore shakes.
     */
    private boolean showing;
    /**
     * Runs the login util's async auto-login task with the current presenter; called from the
     * five-second stage and again when the plugin-prepared event arrives.
     */
    private void tryOppoAutoLogin() {
        new YdNormalLoginUtil.oppoAutoLoginAsyncTask(mLoginPresenter).execute();
    }

    /**
     * On the logic thread, asks the push delegate to connect when the ROM check passes, the named
     * RePlugin plugin is installed and no push key exists yet; failures are logged.
     */
    private void tryConnectPushAgain() {
        ThreadUtils.post2Logic(this, new Runnable() {
            @Override
            public void run() {
                try {
                        if (RomUtil.isHuawei()
                                && RePlugin.isPluginInstalled("huaweiplug")) {
                            if (TextUtils.isEmpty(IPushDelegate.getInstance().getPushKey())) {
                                IPushDelegate.getInstance().connectPush();
                            }
                        }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Landscape closes the hint popup and hides the mini player; portrait resumes the hint timer
     * and restores the player's status. Density is reset before ConfigurationChangedEvent is
     * posted, so subscribers see the new values.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            PopularChannelNewLocationHint.closePushPopup();
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_NOTHING);
        } else {
            PopularChannelNewLocationHint.resumeTimer();
            if (XimaPlayerHelper.getInstance().isPlaying()) {
                ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING);
            }
            if (XimaPlayerHelper.getInstance().isPause()) {
                ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
            }
        }
        DensityUtil.resetDensity(getApplication());
        DensityUtil.setConfiguration(newConfig);
        EventBus.getDefault().post(new ConfigurationChangedEvent());
    }

    private DrawerLayout slideSplashContainer;
    private FrameLayout slideSplash;
    private LaunchScreenStateHandler mLaunchScreenHelper;

    /**
     * Without a valid slide-splash config, the left drawer is locked closed and nothing else is
     * set up. Otherwise the drawer content is widened to the full display width and the listener
     * below drives the splash.
     */
    private void initSlideSplash() {
        slideSplashContainer = (DrawerLayout) findViewById(R.id.slide_splash_container);
        if (!hasAdSplash()) {
            slideSplashContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
            return;
        }
        slideSplash = (FrameLayout) slideSplashContainer.findViewById(R.id.container);

        Point point = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(point);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) slideSplash.getLayoutParams();
        params.width = point.x;
        slideSplash.setLayoutParams(params);

        final Map<String, String> params2 = new HashMap<>();
        slideSplashContainer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The first slide movement while not showing sets up the splash: close the bottom
                // popup, release video, build a LaunchScreenStateHandler of type 3 whose finish
                // closes the drawer, and report the start. Later slide callbacks skip this because
                // showing is already true.
                if (drawerView.isShown() && !showing) {
                    showing = true;
                    Fragment fragment = homeFragmentController.getCurrentFragment();
                    if (fragment instanceof NaviChannelFragment) {
                        ((NaviChannelFragment) fragment).closePopupWindowOnBottom(true);
                    }
                    SystemBarUtils.initPreUiOption(NavibarHomeActivity.this);
                    PopupTipsManager.getInstance().setSlideIsShowing(true);

                    VideoManager.getInstance().hideAndReleaseVideoView();
                    mLaunchScreenHelper = new LaunchScreenStateHandler(NavibarHomeActivity.this);
                    mLaunchScreenHelper.setLaunchScreenFinishListener(new LaunchScreenDelegate.LaunchScreenFinishListener() {
                        @Override
                        public void onSplashFinished() {
                            closeSlideSplash(true);
                        }
                    });
                    mLaunchScreenHelper.setSplashType(3);
                    mLaunchScreenHelper.checkLaunchScreenForSlideSplash();

                    EventBus.getDefault().post(new SlideSplashShowEvent(true));
                    params2.put("slide_status", "slide_start");
                    ReportProxy.logEvent(NavibarHomeActivity.this, "slideSplashOpen", params2);
                }
                // An offset of 0 means fully closed. The splash fragment is removed and the status
                // bar restored, and showing is cleared 300 ms later only if the drawer is still
                // hidden.
                if (slideOffset == 0) {
                    removeSlideFragment(false);
                    PopupTipsManager.getInstance().setSlideIsShowing(false);
                    SystemBarUtils.showStatusBar(NavibarHomeActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!drawerView.isShown()) {
                                showing = false;
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                params2.put("slide_status", "slide_opened");
                ReportProxy.logEvent(NavibarHomeActivity.this, "slideSplashOpen", params2);
                SystemBarUtils.hideStatusBarAndNavigationBar(NavibarHomeActivity.this, false);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                showing = false;
            }

            // The drawer is unlocked whenever it settles idle. When a drag or settle begins while
            // canSlideSplashShow is false, for example on a group other than "g181", it is locked
            // closed, so the gesture cannot open it there.
            @Override
            public void onDrawerStateChanged(int newState) {
                if (newState == DrawerLayout.STATE_IDLE) {
                    slideSplashContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
                } else {
                    if (!canSlideSplashShow()) {
                        slideSplashContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
                    }
                }
            }
        });
        // Tapping the touch view closes the splash without marking it finished.
        findViewById(R.id.touchView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSlideSplash(false);
            }
        });
        ((ImageView) findViewById(R.id.close_style2)).setImageResource(2131230920);
    }

    /**
     * Allowed only on a NaviChannelFragment in group "g181", on its first page, not refreshing,
     * outside ZIXUN_VERSION, and when a startup slide-splash config exists.
     */
    private boolean canSlideSplashShow() {
        SplashScreenConfig slideSplash =
                SplashScreenDbUtil.getSlideSplashScreenForStartUp(SplashScreenDbUtil.getValidSlideSplashScreens());
        boolean result = false;
        Fragment fragment = homeFragmentController.getCurrentFragment();
        if (fragment instanceof NaviChannelFragment) {
            NaviChannelFragment channelFragment = (NaviChannelFragment) fragment;
            if (!HipuConstants.ZIXUN_VERSION
                    && "g181".equals(CommonBusinessModule.getInstance().currentGroupFromId)
                    && channelFragment.getCurrentItem() == 0
                    && !channelFragment.isRefreshing()
                    && null != slideSplash) {
                result = true;
            }
        }
        return result;
    }

    public Channel getCurrentChannel() {
        Fragment fragment = homeFragmentController.getCurrentFragment();
        if (fragment != null && fragment instanceof AppBaseFragment) {
            return ((AppBaseFragment) fragment).getCurrentChannel();
        }
        return null;
    }

    /**
     * Whether have swipe splash.
     */
    private boolean hasAdSplash() {
        // A null or empty config array counts as no slide splash.
        SplashScreenConfig[] configs = SplashScreenDbUtil.getValidSlideSplashScreens();
        return configs != null && configs.length > 0;
    }

    /**
     * Close swipe splash
     */
    public void closeSlideSplash(boolean isFinish) {
        // The fragment is removed before the drawer is closed without animation, and the drawer is
        // closed only when visible; isFinish is passed on to the fragment's slideFinish.
        removeSlideFragment(isFinish);
        if (slideSplashContainer != null && slideSplashContainer.isDrawerVisible(Gravity.LEFT)) {
            slideSplashContainer.closeDrawer(Gravity.LEFT, false);
        }
    }

    /**
     * Remove the slide splash fragment.
     */
    private void removeSlideFragment(boolean isFinish) {
        // Looks up the fragment tagged "slide" and casts it to SplashScreenFragment.
        // commitNowAllowingStateLoss removes it synchronously even after state is saved, which
        // matters because onStop also calls closeSlideSplash.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("slide");
        if (fragment != null) {
            ((SplashScreenFragment) fragment).slideFinish(isFinish);
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    public void switchToBottomTabWith(BottomTabType tabType) {
        homeBottomTabController.switchToBottomTabWith(tabType);
    }

    public void switchToBottomTabWith(BottomTabType tabType, String url) {
        homeBottomTabController.switchToBottomTabWith(tabType, url);
    }

    private final static String loginDialog = "LoginTipDialog";

    /**
     * Shows the login tip when newInstance returns one and none is attached. Otherwise, after a
     * login this session with the tip attached, it clears the login flag and dismisses the tip,
     * ignoring dismiss failures. The tag literal equals loginDialog.
     */
    private void toggleLoginTip() {
        LoginTipDialog dlg = LoginTipDialog.newInstance(true);
        if (dlg != null && getFragmentManager().findFragmentByTag(loginDialog) == null) {
            dlg.show(getFragmentManager(), loginDialog);
        } else if (mLoginTipAndLogin && getFragmentManager().findFragmentByTag(loginDialog) != null) {
            mLoginTipAndLogin = false;
            LoginTipDialog loginDialog = (LoginTipDialog) getFragmentManager().findFragmentByTag("LoginTipDialog");
            if (loginDialog != null) {
                try {
                    loginDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

    public void setMessageUpdateTipsActive(boolean isActive) {
        this.isMessageUpdateTipsShowing = isActive;
    }

    private final static String MessageTip = "MessageUpdateTipDialog";

    /**
     * In front the tip may be shown; in the background an attached tip is dismissed.
     */
    private void toggleMessageUpdateTip() {
        if (isFront) {
            showNormalMessageTip();
        } else {
            dismissMessageTip(MessageTip);
        }
    }

    /**
     * Shows the message update tip once, tracked by UpdateFlagsUtil. It requires that none is
     * attached, the user is not first-time and the in-activity flag is off; the flag is then set.
     */
    private void showNormalMessageTip() {
        if (!UpdateFlagsUtil.getInstance().messageUpdateHasShown()
                && getFragmentManager().findFragmentByTag(MessageTip) == null
                && !UserConfig.getInstance().getIsFirst() && !isMessageUpdateTipsShowing) {
            MessageUpdateTipsDialog dlg = MessageUpdateTipsDialog.newInstance();
            if (dlg != null) {
                dlg.show(getFragmentManager(), MessageTip);
                isMessageUpdateTipsShowing = true;
                UpdateFlagsUtil.getInstance().setMessageUpdateHasShown();
            }
        }
    }

    /**
     * Dismisses only when isMessageUpdateTipsShowing is false. onPause clears that flag right
     * before calling toggleMessageUpdateTip, so pausing always dismisses an attached tip.
     */
    private void dismissMessageTip(String tag) {
        if (getFragmentManager().findFragmentByTag(tag) != null && !isMessageUpdateTipsShowing) {

            android.app.DialogFragment loginDialog = (MessageUpdateTipsDialog) getFragmentManager()
                    .findFragmentByTag(tag);
            if (loginDialog != null) {
                try {
                    loginDialog.dismiss();
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * isFront is cleared first so toggleMessageUpdateTip takes its dismiss branch; the bottom
     * popup is closed and any pending audio pause request dropped.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
        if (sensorManagerHelper != null) {
            sensorManagerHelper.stop();
        }

        isMessageUpdateTipsShowing = false;
        toggleMessageUpdateTip();

        if (popupTipsWindowUtil != null) {
            popupTipsWindowUtil.closePopupWindowOnBottom(this);
        }

        needAudioPause = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.d("AdvertisementLog", "onNewIntent");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; processData then runs with
        // isOnCreate false, so deep links run at once and channels are not reset.
        setIntent(intent);
        processData(intent, false);
    }

    @Override
    public void setReceiver(IOnActivityResultReceiver receiver) {
        super.setReceiver(receiver);
    }

    public String mDeepMessage;

    /**
     * Dispatches on the intent's action. Channel and group actions record a jump target in
     * ChannelEnterManager, which resets the group's channels only on first creation. Groups then
     * pick a bottom tab. Tab, follow and shortcut actions switch tabs directly. Any non-empty
     * action also goes to a DeepLinkHandler.
     */
    private void processData(final Intent intent, boolean isOnCreate) {
        if (intent == null) {
            return;
        }
        // Kept in the public field from; a missing extra sets it to null.
        from = intent.getStringExtra("DeepLinkToNavibarHome");
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(ACTION_SET_TO_CHANNEL)) {
                String channelId = intent.getStringExtra("channelid");
                String groupFromId = intent.getStringExtra("group_from_id");
                // Stored in the public isChannelChanged field; when true, group listeners are
                // notified before the jump target is set.
                isChannelChanged = intent.getBooleanExtra("is_channel_changed", false);
                boolean scrollToStart
                        = intent.getBooleanExtra("tab_go_to_start", false);
                Fragment fragment = homeFragmentController.getFragment(BottomTabType.HOME_PAGE);
                if (fragment instanceof NaviChannelFragment) {
                    ((AppBaseFragment) fragment).mTabScrolToStart = scrollToStart;
                }
                CacheUtil.setChannelEditBtnNeedFlag(intent
                        .getBooleanExtra("channel_edit_need_flag", false));
                if (isChannelChanged) {
                    GroupDataManager.getInstance().notifyGroupChanged();
                }
                // Intents from launchToChannel's preset path carry no "group_from_id", so they
                // always take the current group here.
                if (TextUtils.isEmpty(groupFromId)) {
                    groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                }
                ChannelEnterManager.getInstance().setJumpToChannel(
                        groupFromId, channelId);
                if (isOnCreate) {
                    ChannelEnterManager.getInstance().resetChannel(groupFromId);
                }
            } else if (action.equals(ACTION_SET_TO_GROUP)) {
                String fromId = intent.getStringExtra("group_id");
                String channelId = intent.getStringExtra("channelid");
                boolean fromPush = intent.getBooleanExtra("from_push", false);
                ChannelEnterManager.getInstance().setJumpToChannel(
                        fromId, channelId);
                if (isOnCreate) {
                    ChannelEnterManager.getInstance().resetChannel(fromId);
                }
                Group group = GlobalDataCache.getInstance().getDefaultUserData()
                        .getGroupById(fromId);
                // Routes by the id itself or by the resolved group's from-id. "g184" goes to the
                // video tab and forces a refresh only on onNewIntent with refresh true. "g245",
                // "g248", "g249" and "g247" each have their own tab with refresh defaulting to
                // true. Anything else goes home. For example, launchVideoTab sends refresh true,
                // so a second launch refreshes the video channel.
                if (TextUtils.equals(fromId, "g184") ||
                        (group != null && TextUtils.equals(group.fromId, "g184"))) {
                    homeBottomTabController.switchTabToVideo();
                    if (intent.getBooleanExtra("refresh", false) && !isOnCreate) {
                        ChannelEnterManager.getInstance().setJumpToChannel(fromId, channelId);
                        ChannelEnterManager.getInstance().forceRefreshChannel(fromId);
                    }
                } else if (TextUtils.equals(fromId, "g245") ||
                        (group != null && TextUtils.equals(group.fromId, "g245"))) {
                    homeBottomTabController.switchTabToVine(intent.getBooleanExtra("refresh", true));
                } else if (TextUtils.equals(fromId, "g248") ||
                        (group != null && TextUtils.equals(group.fromId, "g248"))) {
                    homeBottomTabController.switchTabToBoilVideo(intent.getBooleanExtra("refresh", true));
                } else if (TextUtils.equals(fromId, "g249") ||
                        (group != null && TextUtils.equals(group.fromId, "g249"))) {
                    homeBottomTabController.switchTabToNewVideo(intent.getBooleanExtra("refresh", true));
                } else if (TextUtils.equals(fromId, "g247") ||
                        (group != null && TextUtils.equals(group.fromId, "g247"))) {
                    homeBottomTabController.switchTabToNewHeat(intent.getBooleanExtra("refresh", true));
                } else {
                    // Home is switched with the inverse of from_push; the push launcher therefore
                    // passes false.
                    homeBottomTabController.switchTabToHome(!fromPush);
                }
            }
            else if (action.equals(ACTION_SET_TO_YIDIANHAO)){
                switchToBottomTabWith(BottomTabType.FOLLOW);
            } else if (action.equals(ACTION_SET_TO_TAB)) {
                // A missing extra defaults to HOME_PAGE. An index outside values() throws
                // ArrayIndexOutOfBoundsException.
                int tabIndex = intent.getIntExtra(TAB_NAME, BottomTabType.HOME_PAGE.ordinal());
                String value = intent.getStringExtra(TAB_URL);
                switchToBottomTabWith(BottomTabType.values()[tabIndex], value);
            } else if (action.equalsIgnoreCase("wellatro.shortcut.action_hot")) {
                switchToBottomTabWith(BottomTabDataProvider.getInstance().thirdTabIsTheme() ? BottomTabType.THEME : BottomTabType.REBOOT);
                ReportProxy.logEvent(null, "shortcutClick", "thirdTab");
            } else if (action.equalsIgnoreCase("wellatro.shortcut.action_hot_v")) {
                // Issues a new group intent through launchToGroup, with refresh and push off,
                // which arrives back here as ACTION_SET_TO_GROUP.
                launchToGroup(this, Group.FROMID_SHORTVIDEO, Group.FROMID_SHORTVIDEO, false, false, false);
                ReportProxy.logEvent(null, "shortcutClick", "shortVideo");
            } else if (action.equalsIgnoreCase("wellatro.shortcut.action_today")) {
                // Selects the home tab, then sends a channel intent for "-998" through
                // launchToChannel.
                switchToBottomTabWith(BottomTabType.HOME_PAGE);
                launchToChannel(this, "-998", false);
                ReportProxy.logEvent(null, "shortcutClick", "hotChannel");
            } else if (action.equalsIgnoreCase("from_notification_recommend")) {
                if (intent.getBooleanExtra("from_notification_recommend", false)) {
                    LogUtils.d(TAG, "reportNotificationRecommendEvent:more_news");
                    NotificationReport.reportNotificationRecommendEvent("more_news");
                }
            }
            // A new handler is created for every non-empty action, but only the deep-link and push
            // actions make it do anything.
            deepLinkHandler = new DeepLinkHandler(this, action, intent);
            deepLinkHandler.postDelay(isOnCreate);
        }
    }

    /**
     * Both the action id and its parameters must be non-empty before DeepLinkRouter handles the ad
     * template.
     */
    private void handleAdTemplate(final AdvertisementCard adCard, String actionId, final String params) {
        if (!TextUtils.isEmpty(actionId) && !TextUtils.isEmpty(params)) {
            DeepLinkRouter.handleAdTemplateAction(this, adCard, actionId, params);
        }
    }

    public boolean isChannelChanged;

    /**
     * The back key is consumed, in order, by the open slide splash, full-screen video, the
     * scale-ad animation and then the selected fragment. Next, while canBeBack() is false, the
     * press only refreshes the fragment, shows the quit prompt and logs. Only when it returns true
     * does the exit cleanup run before the default finish.
     */
    @Override
    public void onBackPressed() {
        if (slideSplashContainer != null && slideSplash != null
                && slideSplashContainer.isDrawerVisible(slideSplash)) {
            closeSlideSplash(false);
            return;
        }
        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }
        if (ScaleViewUtil.newInstance().isAnimationPlaying()) {
            ScaleViewUtil.newInstance().stopAnimation(ScaleViewUtil.STOP_BACK_PRESS);
            return;
        }
        if (mSelectedFragment instanceof IFragmentBackHandler) {
            boolean isConsumedBackPressed = ((IFragmentBackHandler) mSelectedFragment)
                    .onFragmentBackPressed();
            if (isConsumedBackPressed) {
                return;
            }
        }
        if (!mBackSupport.canBeBack()) {
            homeFragmentController.quitAppRefreshCurrentFragment();
            CustomizedToastUtil.showPrompt(R.string.LongClickToQuit, false);
            LocationUtils.setDebugCityName("");
            new Report.Builder(801).actionId("back_key").submit();
            return;
        }
        InsightChannelTipManager.INSTANCE.closePopupWindowOnTop();
        ChannelEnterManager.getInstance().reset();
        ReportProxy.logEvent(this, "stopApp", "backKey");
        ShortCutRedBadgeUtil.hideRedBadge(this);

        EventBus.getDefault().post(new OppoBadgeEvent(false));
        FtueManager.getInstance().setXiaomiLoginShowing(false);
        broadcastExitEvent();
        DeepLinkPull.getInstance().setDeepLinkPull(false);
        // Reset excitation
        ExcitationUtil.sCanDot = true;
        super.onBackPressed();
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    public boolean switchTabToHome(boolean isLaunch) {
        return homeBottomTabController.switchTabToHome(isLaunch);
    }

    private void broadcastExitEvent() {
        EventBus.getDefault().post(new ExitEvent());
    }

    /**
     * The icon type falls back to "defaultAlias" unless the icon switch is 1, the current time is
     * within [iconStartTime, iconEndTime] and a type is set. Then each festivalType entry is
     * enabled only if the type contains it. For example, a type of "spring" enables only the
     * ".spring" component.
     */
    private void setAlias(){
        long currentTime = System.currentTimeMillis();
        if (UpdateFlagsUtil.getInstance().iconEnable != 1
                || (currentTime < UpdateFlagsUtil.getInstance().iconStartTime ||
                currentTime > UpdateFlagsUtil.getInstance().iconEndTime)
                || TextUtils.isEmpty(UpdateFlagsUtil.getInstance().iconType)) {
            UpdateFlagsUtil.getInstance().iconType = "defaultAlias";
        }

        for (String type : festivalType) {
            setAlias(type, UpdateFlagsUtil.getInstance().iconType.contains(type));
        }

    }

    /**
     * Toggles one component without killing the app. A missing component or other exception is
     * swallowed, leaving its state unchanged.
     */
    private void setAlias(String type,boolean isShow) {
        if (packageManager == null) {
            packageManager = getPackageManager();
        }
        try {
            packageManager.setComponentEnabledSetting(new ComponentName(this, "com.wellatro.news." + type),
                    isShow ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {

        }
    }

    /**
     * Releases global hooks and triggers cleanup work. Among these: the tier-2 location strategy,
     * image cache handling, login presenter, video views, EventBus and every handler used here.
     * Service-based image-cache clearing is skipped when signed off, and splash updates run when
     * flagged. A deferred recommend dialog is persisted as priority for the next session.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        UserConfig.getInstance().setIsFirst(false);
        PermissionStrategy requestStrategy = PermissionFactory.INSTANCE.getPermissionStrategy();
        if (requestStrategy instanceof LbsTier2CityStrategy) {
            requestStrategy.onDestroy();
        }
        ScaleViewUtil.reset();

        if (YdImageLoader.getSettings().getOnImageReportCallback() != null) {
            ImageStatisticsInfoReport.submitSuccessAndFailedCount();
        }
        if (OnlineConfigManager.getInstance().getConfig(ImageConfig.class).canClearImageCache()) {
            ImageModuleUtils.clearImageDiskCache();
        }

        RxNetQuality.unRegister();

        if (mLoginPresenter != null) {
            mLoginPresenter.onDestroy();
            mLoginPresenter = null;
        }
        VideoManager.getInstance().setListenVideoEvenNoWifi(false);
        VideoManager.getInstance().removeAllTopViews();
        VideoManager.getInstance().removeAllBottomViews();
        EventBus.getDefault().unregister(this);
        // Removing all messages stops the staged startup runnables and the permission delay if the
        // activity dies early.
        mUIHandler.removeCallbacksAndMessages(null);
        if (deepLinkHandler != null) {
            deepLinkHandler.removeCallbacksAndMessages(null);
        }
        if (mLaunchScreenHelper != null) {
            mLaunchScreenHelper.removeCallbacksAndMessages(null);
        }
        homeBottomTabController.onDestroy();

        if (!mbSignOff && RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.CLEAR_IMAGE_CACHE, false)) {
            Intent intent = new Intent(this, HipuService.class);
            intent.putExtra(SERVICE_TYPE, 20);
            HipuService.launchService(this, intent);
        }

        if (AdvertisementModule.getInstance().hasNoUpdateSplashScreen()) {
            Intent intent = new Intent(this, HipuService.class);
            intent.putExtra(SERVICE_TYPE, 30);
            HipuService.launchService(this, intent);
            AdvertisementModule.getInstance().setHasUpdateSplashScreen();
        }

        FtueManager.getInstance().setNewUser(false);
        if (mScreenOffReceiver != null) {
            try {
                BroadcastReceiverUtil.unRegister(this, mScreenOffReceiver);
            } catch (Exception e) {
                //pass
            }
            mScreenOffReceiver = null;
        }
        HipuApplication.getInstance().handlePendingOperations();

        SplashMonitor.getInstance().mActivityLastDisapperTime = -1;
        CardExposeReporter.getInstance().clear();
        VideoManager.getInstance().onActivityDestroy(this);
        PopularChannelNewLocationHint.destroy();
        XimaPlayerHelper.getInstance().removePlayerStatusListener(iXmPlayerStatusListener);
        BottomTabTimeUtil.getInstance().reportOffline();
        AppStateObservable.getInstance().unregister(iAppStateListener);

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        stopScreenShotListen();
        if (isShowPriority) {
            UserConfig.getInstance().isShowPriority(true);
        }

        if (sensorManagerHelper != null) {
            sensorManagerHelper.removeOnShakeListener();
        }
        GlobalConfig.getInstance().setIsFromDeepLink(false);
        // Both handlers are static, so these calls also stop retries and polls posted by any
        // earlier instance.
        tokenHandler.removeCallbacks(tokenRunnable);
        insightMessageHandler.removeCallbacksAndMessages(null);
    }

    private View mMask;

    /**
     * Removes the mask view from the decor view once; clearing the field makes repeat calls
     * no-ops.
     */
    public void removeMask() {
        if (mMask != null) {
            ((ViewManager) getWindow().getDecorView()).removeView(mMask);
            mMask = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Recomputed on every result, so it is true only right after returning from the
        // app-settings screen opened by PermissionChangedEvent.
        isApplyPermissionsFromSetting = (PERMISSION_SETTING_FOR_RESULT == requestCode);
        if (mLoginPresenter != null) {
            mLoginPresenter.onActivityForResult(requestCode, resultCode, data);
        }
        QrUtils.onActivityResult(this, requestCode, resultCode, data);

        // The result code REQUEST_HMS_RESOLVE_ERROR is routed to the lock-screen overlay check,
        // whose callbacks store whether lock screen is enabled. The new-user guide result starts a
        // phone-auth login. Request code 8 with customContentOk posts a custom-content update.
        if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
            LockScreenOverlayUtil.onActivityResult(this, requestCode, resultCode,
                    new LockScreenOverlayUtil.OnLockScreenOpenListener() {
                        @Override
                        public void onSuccess() {
                            UserConfig.getInstance().setEnableLockScreen(true);
                        }

                        @Override
                        public void onFailure() {
                            UserConfig.getInstance().setEnableLockScreen(false);
                        }
                    });
        } else if (requestCode == NEW_USER_GUIDE_FOR_RESULT) {
            MobileLoginCardManager.getInstance().authAndLoginWithJiGuang(this, "exp4");
        } else if (requestCode == 8
                && data != null && data.getBooleanExtra("customContentOk", false)) {
            EventBus.getDefault().post(new UpdateCustomContentEvent());
        }
    }

    /**
     * The first launch or an elapsed CHECK_UPDATE interval runs a full check and clears the
     * first-launch flag. Otherwise a pending download resumes, or failing that a pending install.
     * For example, on a second launch within the interval with a downloaded package, the install
     * branch runs.
     */
    private void launchUpdateCheck() {
        boolean firstLaunch = SettingsUtil.readBoolean(
                "firstLaunch", true);
        if (RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.CHECK_UPDATE, false)
                || firstLaunch) {
            SettingsUtil.writeBoolean("firstLaunch", false);

            new CheckAvailableUpdateUtil(this, null, false, false)
                    .checkUpdate();
        } else if (SettingsUtil.readBoolean(
                "client_update_pkg_download_available", false)) {
            new CheckAvailableUpdateUtil(this, null, false, false)
                    .downloadUpdateAvailableProcess();
        } else if (SettingsUtil.readBoolean("client_update_pkg_install_available", false)) {
            new CheckAvailableUpdateUtil(this, null, false, false)
                    .installUpdateAvailableProcess();
        }
    }

    @Override
    public View getBottomBarAsView() {
        return homeBottomTabController.getBottomBarAsView();
    }

    @Override
    public void onGroupListChanged() {
        Log.i(TAG, "GroupListChange");
    }

    /**
    * event
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof LoginEvent) {
            mLoginTipAndLogin = true;
            if (isActive) {
                toggleLoginTip();
                initInsightMessage();
            }
        }
        if (event instanceof ExpanablePlayerExtendOrShrinkEvent) {
            try {
                if (ximaAudioPlayerEntry != null) {
                    ximaAudioPlayerEntry.shrinkPlayer();
                }
            } catch (Exception e) {
                // pass
            }
        }
        if (event instanceof ExpanablePlayerExtendEvent) {
            if (ximaAudioPlayerEntry != null) {
                if (XimaPlayerHelper.getInstance().isPlaying()) {
                    if (ximaAudioPlayerEntry.isLeftToRightAnimationRun() == false) {
                        ximaAudioPlayerEntry.extendPlayer();
                    }
                }
            }
        }

        if (event instanceof ClosePopUpWindowEvent) {
            if (popupTipsWindowUtil != null) {
                if (((ClosePopUpWindowEvent) event).closePopUpWindow()) {
                    popupTipsWindowUtil.setAvaibleShow(false);
                    popupTipsWindowUtil.closePopupWindowOnBottom(this);
                } else {
                    popupTipsWindowUtil.setAvaibleShow(true);
                }
            }
        }
        if (event instanceof NewsModeChangeEvent) {
            // Only an animated change into mode 1 starts the flip; a null capture leaves the list
            // empty and showFlipImageLoading then does nothing.
            if (((NewsModeChangeEvent) event).isChangeAnim && ((NewsModeChangeEvent) event).currentMode == 1) {
                LogUtils.d("newsMode", "NewsModeChangeEvent ChangeAnim");
                Bitmap bitmap = captureScreen();
                if (bitmap != null) {
                    imageList.add(bitmap);
                }
                showFlipImageLoading();
            }
        } else if (event instanceof NewsModeChangeAnimEvent) {
            // Without the pager shown by the first event, the animation event is ignored.
            if (viewPager == null || flipImagePagerAdapter == null) {
                return;
            }

            boolean isChangeSuccess = ((NewsModeChangeAnimEvent) event).isChangeSuccess;
            LogUtils.d("newsMode", "NewsModeChangeAnimEvent ChangeAnim isChangeSuccess = " + isChangeSuccess);
            if (isChangeSuccess) {
                // Waits 200 ms so the new mode has drawn before the second capture. The adapter
                // then gains a page and the pager scrolls right, which plays the 3D flip.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = captureScreen();
                        if (bitmap != null) {
                            LogUtils.d("newsMode", "Capture Screen");
                            imageList.add(bitmap);
                        }
                        flipImagePagerAdapter.notifyDataSetChanged();
                        LogUtils.d("newsMode", "Flip animation start");
                        viewPager.arrowScroll(View.FOCUS_RIGHT);
                    }
                }, 200);
            } else {
                changeNewsModeSuccess();
            }
        } else if (event instanceof VineCleanScreenEvent) {
            // Clean-screen mode in the vine feed hides the bottom bar; leaving it shows the bar
            // again.
            if (((VineCleanScreenEvent) event).isClean) {
                mHomeBottomBarItemView.setVisibility(View.GONE);
            } else {
                mHomeBottomBarItemView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingSensorEvent event) {
        if (event.isSensor()) {
            startScreenShotListen();
            startSensorListener();
        } else {
            stopScreenShotListen();
            stopSensorListener();
        }
    }

    /**
     * At the end of the scale ad, or with no ad, the status bar returns and the background hides
     * at once; any other show type hides the background after 1000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdScaleShowEvent event) {
        int type = event.showType;
        if (type == AdScaleShowEvent.SHOW_END || type == AdScaleShowEvent.SHOW_NONE) {
            SystemBarUtils.showStatusBar(this);
            scaleBg.setVisibility(View.GONE);
        } else {
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    NavibarHomeActivity.this.scaleBg.setVisibility(View.GONE);
                }
            }, 1000L);
        }
    }

    /**
     * The ad card is kept in AiwanAdHelper. An account of type 0 must log in first, and success
     * continues with the new account's utk; cancelling does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AdAiwanOpenEvent event) {
        AiwanAdHelper.sAdCard = event.mCard;

        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (hipuAccount.accountType == 0) {
            JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(this, NormalLoginPosition.UNKNOW).loginStateListener(
                    new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent data) {
                            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                            registerOrOpenLinkForAiwan(account.utk);
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    }).build();
            JVerificationLoginHelper.newInstance().authAndLogin(request);
        } else {
            registerOrOpenLinkForAiwan(hipuAccount.utk);
        }
    }

    /**
     * Sticky, so an event posted before registration still arrives; it is removed so it is handled
     * once. Only the first event, and only when its action is "bottom_tab", waits 2000 ms. For
     * example, bottom_tab then bottom_tab gives 2000 then 0, and an event of any other action
     * first makes later ones 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AdTemplateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        int delayTime = (!adTemplateDelay && TextUtils.equals("bottom_tab", event.action)) ? 2000 : 0;
        adTemplateDelay = true;
        ThreadUtils.postDelayed2UI(this, new Runnable() {
            @Override
            public void run() {
                handleAdTemplate(event.adCard, event.action, event.actionParams);
            }
        }, delayTime);
    }

    /**
     * Binds the push token to the account. A non-zero error code or any exception retries after 60
     * s and reports status "0"; success reports "1". Retries continue until success or onDestroy
     * removes the runnable.
     */
    private Runnable tokenRunnable = new Runnable() {
        @Override
        public void run() {
            String token = HwPushDelegate.getInstance().getToken();
            new PushBindHuaweiTokenApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    try {
                        if (task.getResult().getErrorCode() == 0) {
                            reportHmsToken(token, "1");
                        } else {
                            tokenHandler.removeCallbacks(tokenRunnable);
                            tokenHandler.postDelayed(tokenRunnable, 60 * 1000);
                            reportHmsToken(token, "0");
                        }
                    } catch (Exception e) {
                        tokenHandler.removeCallbacks(tokenRunnable);
                        tokenHandler.postDelayed(tokenRunnable, 60 * 1000);
                        reportHmsToken(token, "0");
                    }
                }
            }).dispatch();
        }
    };
    private static Handler tokenHandler = new Handler();

    private Runnable insightMessageRunnable = new Runnable() {
        @Override
        public void run() {
            initInsightMessage();
        }
    };
    private static Handler insightMessageHandler = new Handler();

    /**
     * Fetches insight messages and reschedules itself: every 60000 ms (one minute) on the debug
     * server, otherwise every 1800000 ms (30 minutes). Clearing first keeps a single pending run.
     */
    private void initInsightMessage() {
        InsightMessageManager.INSTANCE.getMessage();
        insightMessageHandler.removeCallbacksAndMessages(null);
        insightMessageHandler.postDelayed(insightMessageRunnable,
                CommonBusinessModule.getInstance().isDebugServer() ? 60000L : 1800000L);
    }

    /**
     * Sticky event, removed on receipt. Pending token work is cleared and a bind starts 500 ms
     * later, so repeated events collapse into one attempt.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final HmsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event instanceof HmsEvent) {
            tokenHandler.removeCallbacksAndMessages(null);
            tokenHandler.postDelayed(tokenRunnable, 500);
        }
    }

    /**
     * Sends the token and the "1"/"0" bind status from tokenRunnable as an online user-action
     * report.
     */
    private void reportHmsToken(String token, String status) {
        OnlineUserActionReport report = new OnlineUserActionReport();
        report.action = 48;
        report.status = status;
        report.bucketReturn = token;
        report.distribution = "HuaWei";
        OnlineReport.newBuilder(17)
                .OnlineUserActionReport(report)
                .submit();
    }

    /**
     * When registration is needed, the phone-state permission is requested first and
     * onRequestPhoneStateSuccess registers; otherwise the link opens directly.
     */
    private void registerOrOpenLinkForAiwan(String utk) {
        if (AiwanAdHelper.needRegistration(utk)) {
            checkPermission(REQUEST_PERMISSION_FOR_IMEI, Manifest.permission.READ_PHONE_STATE);
        } else {
            AiwanAdHelper.openLinkForAiwan(this, utk);
        }
    }

    private boolean adTemplateDelay;

    /**
     * Offers the install tip only for a non-null ad card and when PopupTipsManager allows home
     * popups.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckInstallEvent event) {
        if (event.adCard != null && PopupTipsManager.getInstance().homeBaseAllowed()) {
            AdDownloadUtil.showAdInstallTip(this, event.adCard);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OppoLoginPluginPrepared event) {
        tryOppoAutoLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageCountUpdateEvent event) {
        toggleMessageUpdateTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JiliEnableChangeEvent event) {
        if (event.enable) {
            JiliFloatView.tryShow(this);
        }
    }

    /**
     * Starts this activity class again, then visits the group if it exists; an empty group id does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisitGroupEvent(VisitGroupEvent visitGroupEvent) {
        if (!TextUtils.isEmpty(visitGroupEvent.gid)) {
            startActivity(new Intent(this, getClass()));
            Group group = GlobalDataCache.getInstance().getDefaultUserData()
                    .getGroupById(visitGroupEvent.gid);
            if (group != null) {
                homeBottomTabController.visitGroup(group);
            }
        }
    }

    /**
     * Handled only when the current group is empty, or is "g181" with the permission flag allowed;
     * for example, group "g184" returns at once. The first deep link after login counts as
     * consumed without processing. Otherwise JSON info or meta info is processed. The first-login
     * flag is cleared either way, and a consumed link marks splash interest info as loaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeepShareManager.DeepLinkEvent event) {
        Log.i(TAG, "DeepShareEvent");
        EventBus.getDefault().removeStickyEvent(event);
        String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (!TextUtils.isEmpty(groupFromId)
                && (!TextUtils.equals(groupFromId, "g181")
                || (TextUtils.equals(groupFromId, "g181")
                && !GlobalConfig.getInstance().getAllowGxbPermission()))) {
            return;
        }

        DeepShareManager deepShareManager = DeepShareManager.getInstance();
        boolean consumed;
        if (CacheUtil.isFirstLoginDeepLinkDeal()) {
            consumed = true;
        } else {
            if (event.jsonObject != null) {
                consumed = deepShareManager.dealDeepLinkInfo(this, event.jsonObject, event.info);
            } else {
                consumed = deepShareManager.dealMetaInfo(this, event.info);
            }
        }
        CacheUtil.setFirstLoginDeepLinkDeal(false);
        if (consumed) {
            InterestNavigator.getInstance().setSplashInterestInfoLoaded();
        }
    }

    private void showInterestDialog() {
        InterestNavigator.getInstance().showInterestDialog(this, homeBottomTabController);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Holds the logic-thread runnable built in doTaskOnThread.
     */
    private Runnable logicRunnable;
    /**
     * Polling stops and the group listener is removed, mirroring onResume and onStart. The slide
     * splash is closed, and caches are saved and news data purged on the logic thread.
     */
    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mGetNewHeatMessageRunnable);
        GroupDataManager.getInstance().unRegisterGroupListChangeListener(this);
        closeSlideSplash(false);
        //Save cache file
        ThreadUtils.post2Logic(this, new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "onStop saveToCacheFile");
                GlobalDataCache.getInstance().saveToCacheFile(false);
                HipuDBUtil.purgeNewsData();
            }
        });

    }

    /**
     * Needs at least one screenshot. The pager gets a day or night background, the 3D page
     * transformer and a linear-interpolated scroller, and is shown. Reaching the idle scroll state
     * tears it down through changeNewsModeSuccess.
     */
    private void showFlipImageLoading() {
        if (imageList.size() == 0) {
            return;
        }
        if (getCurNightMode()) {
            viewPager.setBackgroundColor(getResources().getColor(R.color.sky_b1_n));
        } else {
            viewPager.setBackgroundColor(getResources().getColor(R.color.sky_b1_d));
        }
        viewPager.setPageTransformer(true, new PageTransformer3D());
        flipImagePagerAdapter = new FlipImagePagerAdapter();
        viewPager.setAdapter(flipImagePagerAdapter);
        new ViewPagerScroller(this, new LinearInterpolator()).initViewPagerScroll(viewPager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The flip has ended, so the pager is hidden and the images are
                // cleared.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    changeNewsModeSuccess();
                    LogUtils.d("newsMode", "End of flip animation");
                }
            }
        });
    }

    /**
     * Pages mirror imageList. Views are cached by position in viewList; destroyItem detaches a
     * view but keeps it cached, so the same bitmap view is reused if its page is instantiated
     * again.
     */
    public class FlipImagePagerAdapter extends PagerAdapter {

        public SparseArray<View> viewList;

        public FlipImagePagerAdapter() {
            this.viewList = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            if (view == null) {
                view = LayoutInflater.from(NavibarHomeActivity.this).inflate(R.layout.activity_flip_image, container, false);
                ImageView ivFlipImage = view.findViewById(R.id.iv_flip_image);
                ivFlipImage.setImageBitmap(imageList.get(position));
                viewList.put(position, view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
    }

    /**
     * Shows the confirmation toast and, if a flip pager was set up, hides it and empties imageList
     * before notifying the adapter, so getCount drops to 0.
     */
    private void changeNewsModeSuccess() {
        ToastUtils.showLong(this, " " + "已开启，可在[我的]切换");
        if (flipImagePagerAdapter != null) {
            viewPager.setVisibility(View.GONE);
            imageList.clear();
            flipImagePagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws the view pager into a fresh ARGB_8888 bitmap of screen width × (screen height + status
     * bar height). At 4 bytes per pixel, for example, 1080 × (2160 + 72) pixels is 9,642,240 bytes
     * per capture. It returns null while finishing or if the view is absent.
     */
    private Bitmap captureScreen() {
        View decorView = findViewById(R.id.my_view_pager);
        if (isFinishing() || decorView == null) {
            return null;
        }
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        Bitmap bitmap = Bitmap.createBitmap(SystemUtils.getScreenWidth(this), SystemUtils.getScreenHeight(this) + statusBarHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decorView.draw(canvas);
        return bitmap;
    }

    public boolean isHomeFragment() {
        if (homeFragmentController == null) {
            return false;
        }
        return homeFragmentController.isHomeFragment();
    }

    private BroadcastReceiver mScreenOffReceiver;
    public PopupTipsWindowUtil popupTipsWindowUtil;
    private boolean mbHasResponseRichmanEvent;

    /**
     * Opens the app-settings screen with PERMISSION_SETTING_FOR_RESULT, so onActivityResult can
     * tell the user came back from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionChangedEvent event) {
        if (event == null) {
            return;
        }
        PermissionSettingUtil.openAppDetailSetting(this, PERMISSION_SETTING_FOR_RESULT);
    }

    /**
     * jump selects storage permissions only, otherwise the necessary set. The request runs only
     * while the show-tips flag is on, and the flag is then cleared.
     */
    @Deprecated
    private void requestNecessaryPermissions(boolean jump) {
        if (jump) {
            permissionsNeedToApply = PermissionUtil.getStoragePermissions();
        } else {
            permissionsNeedToApply = PermissionUtil.getNecessaryPermissions();
        }
        if (GlobalConfig.getInstance().isShowPermissionTips()) {
            requestNecessaryPermissions();
            GlobalConfig.getInstance().setShowPermissionTips();
        }
    }

    /**
     * Null or empty arrays request nothing; outcomes arrive through the REQUEST_PERMISSION success
     * and fail handlers.
     */
    @Deprecated
    private void requestNecessaryPermissions() {
        if (permissionsNeedToApply == null || permissionsNeedToApply.length < 1) {
            return;
        }
        checkPermission(REQUEST_PERMISSION, permissionsNeedToApply);
        ReportGuestFirstEnterOnlineUtils.needShowAuthorizations(permissionsNeedToApply);
        PermissionUtil.reportGrantPermissionShow(permissionsNeedToApply);
        //依赖于 @PermissionSuccess -@PermissionFail
    }

    /**
     * The phone-state group is checked again before registering, since the success callback alone
     * does not prove it.
     */
    @PermissionSuccess(requestCode = REQUEST_PERMISSION_FOR_IMEI)
    public void onRequestPhoneStateSuccess() {
        if (PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE) ) {
            AiwanAdHelper.registerForAiwan(this);
        }
    }


    /**
     * With phone state granted, anti-spam info is loaded and a user-action report is sent
     * off-thread. The active strategy's array is scanned for fine location, and a null array
     * counts as no location. The grant is then reported.
     */
    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void onPermissionRequestSuccess() {
        if (PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE)) {
            AntiSpamUtil.loadSensitiveInfo(this);
            ThreadUtils.exec(() -> {
                OnlineUserActionReport report = new OnlineReport.UserActionReportBuilder().action(40).build();
                new OnlineReport.Builder(17).OnlineUserActionReport(report).submit();
            });
        }

        String[] permissionArray = PermissionFactory.INSTANCE.getPermissionStrategy().getPermissionArray();
        boolean isLocation = false;
        if (permissionArray != null) {
            for (String permission : permissionArray) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    isLocation = true;
                    break;
                }
            }
        }
        applyPermissionsToGetLocation(isLocation);
        PermissionFactory.INSTANCE.getPermissionStrategy().reportGrandPermission();
    }

    private void applyPermissionsToGetLocation(boolean isLocation) {

    }

    /**
     * A failure is reported the same way as success, through the active strategy.
     */
    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void onPermissionRequestFail() {
            PermissionFactory.INSTANCE.getPermissionStrategy().reportGrandPermission();
    }

    /**
     * Each shake outside the slide splash, at least 300 ms after the last accepted one, vibrates
     * for 1000 ms and opens the feedback web page; no page opens without a vibrator service.
     */
    private void startSensorListener() {
        sensorManagerHelper = new SensorManagerHelper(this);
        sensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                long currentTime = System.currentTimeMillis();
                if (!showing && (currentTime - sensorTime) >= 300) {
                    sensorTime = currentTime;
                    try {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(1000);
                            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NavibarHomeActivity.this).url("https://feedback.example/app/feedback").toolbarType("top").title(""));
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
        });
    }

    private void stopSensorListener() {
        if (sensorManagerHelper != null) {
            sensorManagerHelper.stop();
        }
    }

    /**
     * The flag keeps the listener from starting twice; each screenshot opens the feedback web
     * page.
     */
    private void startScreenShotListen() {
        if (!isHasScreenShotListener && mScreenShotListenHelper != null) {
            mScreenShotListenHelper.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(NavibarHomeActivity.this.getBaseContext())
                            .url("https://feedback.example/app/feedback")
                            .toolbarType("top")
                            .title(""));

                }
            });
            mScreenShotListenHelper.startListen();
            isHasScreenShotListener = true;
        }
    }

    private void stopScreenShotListen() {
        if (isHasScreenShotListener && mScreenShotListenHelper != null) {
            mScreenShotListenHelper.stopListen();
            isHasScreenShotListener = false;
        }
    }

    /**
     * Code 100 only toasts when the first result is denied; every other code goes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "GET_ACCOUNTS Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Calendar permission results for code 1222 are forwarded as a PermissionCalendarEvent
     * carrying granted or not.
     */
    @Override
    @PermissionSuccess(requestCode = 1222)
    public void onRequestPermissionSuccess() {
        EventBus.getDefault().post(new PermissionCalendarEvent(true));
    }

    @PermissionFail(requestCode = 1222)
    public void onRequestPermissionFailed() {
        EventBus.getDefault().post(new PermissionCalendarEvent(false));
    }

    /**
     * Ignores events without a target intent or extras, and taps within 1000 ms of the previous
     * one. NewsActivity is opened with a copy of the target's extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStartNewsActivity(AudioNotificationClickEvent event) {
        if (event.targetIntent == null || event.targetIntent.getExtras() == null) {
            return;
        }
        if (TimeUtil.isFastClick(1000L)) {
            return;
        }
        Intent intent = new Intent(this, NewsActivity.class);
        intent.putExtras(event.targetIntent.getExtras());
        startActivity(intent);
    }

    /**
     * Static, so the one-second throttle spans all instances of this activity.
     */
    private static long lastAuthTime;

    /**
     * Sticky, removed on receipt. A second expiry within 1000 ms of the last re-login is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SessionExpireEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        long now = System.currentTimeMillis();
        if (now - lastAuthTime < 1000) {
            return;
        }
        lastAuthTime = now;
        JVerificationLoginHelper.newInstance().authAndLogin(this, NormalLoginPosition.COOKIE_FRFRESH);
    }

    /**
     * Acts only when this activity is on top and the inherited network-change flag allows the
     * download-setting prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowImageDialogEvent event) {
        if (AppStateObservable.getInstance().getTopActivity() != this) {
            return;
        }
        if (mbCanShowNetworkChange) {
            NoneWifiPromptUtil.alertUserChangeDownloadSetting(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeferredRefreshEventForDeepLink event) {
        mDeepMessage = event.deepMessage;
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Only VideoLiveCard events fetch related videos. The request uses the card's source doc and
     * its channel and group ids with an immersive type, asks for items 0 to 30, and posts the
     * converted list as NewsRelatedDataEvent when the task finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewsRelatedData(NewsRelatedEvent event) {
        Card currentCard = event.card;
        if (currentCard instanceof VideoLiveCard) {
            NewsRelatedRequest mLoadContentRequest = new NewsRelatedRequest(((VideoLiveCard) currentCard).srcDocId,
                    currentCard.id, currentCard.cType, currentCard.videoType,
                    generateReqId(), NewsRelatedPresenter.IMMERSIVE, false, "", "", "immersive", "", "");
            mLoadContentRequest.setChannelId(currentCard.channelId);
            mLoadContentRequest.setChannelFromId(currentCard.channelFromId);
            mLoadContentRequest.setGroupId(currentCard.groupId);
            mLoadContentRequest.setGroupFromId(currentCard.groupFromId);

            NewsRelatedApi mNewsRelatedApi = new NewsRelatedApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    NewsRelatedApi api = (NewsRelatedApi) task;
                    EventBus.getDefault().post(new NewsRelatedDataEvent(VideoDataFactory.createVideoDataListV3(api.getResultList())));
                }
            }, mLoadContentRequest);
            mNewsRelatedApi.addParam("cstart", String.valueOf(0));
            mNewsRelatedApi.addParam("cend", String.valueOf(30));
            mNewsRelatedApi.addParam("epidemic", mLoadContentRequest.epidemic);
            mNewsRelatedApi.dispatch();
        }
    }

    /**
     * "utk_" followed by the current millis when an account with a utk exists, else the millis
     * alone; for example, utk "abc" at 123456 gives "abc_123456".
     */
    private String generateReqId() {
        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        return (hipuAccount != null && !TextUtils.isEmpty(hipuAccount.utk) ? hipuAccount.utk + "_" : "") + System.currentTimeMillis();
    }

    /**
     * Cut-in ads may show only while the home fragment is current.
     */
    @Override
    public boolean canShowCutAD() {
        return isHomeFragment();
    }

    @Override
    public boolean changeStatusBarTextColorBaseOnBaseActivity() {
        return false;
    }

    @Override
    public String getActionSrc() {
        return null;
    }

    @Override
    public int getPageEnumId() {
        // The same page value 17 is used in this class's reports.
        return 17;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean needSendAssistNMBroadcast() {
        return true;
    }

    @Override
    public int onMoreClickShareFragmentScenario() {
        return 18;
    }

    @Override
    public void showBottomBar(boolean show) {
    }
}
