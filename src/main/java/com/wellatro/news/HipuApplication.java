/*
 * Acts as the app's process-wide singleton that runs startup and mirrors the Application lifecycle
 * callbacks (attach, create, configuration change, terminate, memory). onBaseContextAttached must
 * run first: it classifies the process through ProcessInfo, loads extra dex, and injects
 * lifecycleModuleManager, which later callbacks forward to. onCreate either stops early, does a
 * little push work for auxiliary processes, or runs full initialisation of the modules, SDKs,
 * account, ads, reporting and dynamic UI. After startup, network changes drive an open-app report
 * and retries of failed requests and stored pending operations, while an alarm chain uploads
 * offline logs. Shared state lives in the singleton: the injected manager, the throttle timestamp,
 * the refresh counter and the pending-operation lock.
 */
package com.wellatro.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.synovan.main.info.ZennovikGroupAdConfig;
import com.synovan.start.ZennovikGroupSdkInit;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.thirdad.mediation.ZennovikGroupFeedAdDataManager;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.ui.splash.AdSplashScreenUIData;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.apidatasource.api.jili.JiliApi;
import com.wellatro.apidatasource.api.jili.response.SignAllowEntry;
import com.wellatro.beehive.LifecycleModuleManager;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.DefaultBindingDataMethodProvider;
import com.wellatro.chameleon.DefaultSetAttributeMethodProvider;
import com.wellatro.chameleon.DemoBindingDataMethodProvider;
import com.wellatro.chameleon.DemoSetAttributeMethodProvider;
import com.wellatro.chameleon.NightModeBindingDataMethodProvider;
import com.wellatro.chameleon.NightModeSetAttributeMethodProvider;
import com.wellatro.chameleon.WellatroBindingDataMethodProvider;
import com.wellatro.chameleon.WellatroSetAttributeMethodProvider;
import com.wellatro.chameleon.parser.DemoDynamicUiViewParserFactory;
import com.wellatro.chameleon.parser.DynamicUiViewParserFactory;
import com.wellatro.chameleon.parser.NightModeViewParserFactory;
import com.wellatro.chameleon.parser.WellatroViewParserFactory;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.common_business.api.ProfileApiService;
import com.wellatro.common_business.api.SkinApiService;
import com.wellatro.data.DataProviderManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.error.retry.FileRequestSaveAndRetryManager;
import com.wellatro.network.listener.ApiListener;
import com.wellatro.news.api.APITaskUtils;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.misc.OpenAppLogApi;
import com.wellatro.news.api.misc.PendingOperationApi;
import com.wellatro.news.api.network.YdFileRequestSaveAndRetryConfig;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.PendingOperation;
import com.wellatro.news.data.UserGroupParser;
import com.wellatro.news.data.provider.AppInfoDataProvider;
import com.wellatro.news.data.provider.AppInfoDataProviderImpl;
import com.wellatro.news.data.provider.CommonParamsDataProvider;
import com.wellatro.news.data.provider.CommonParamsDataProviderImpl;
import com.wellatro.news.data.provider.NetworkInfoDataProvider;
import com.wellatro.news.data.provider.NetworkInfoDataProviderImpl;
import com.wellatro.news.data.provider.SkinInfoDataProvider;
import com.wellatro.news.data.provider.SkinInfoDataProviderImpl;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.dynamic.DynamicResourceManager;
import com.wellatro.news.event.ui.UpdateVersionNewIconEvent;
import com.wellatro.news.event.ShowImageDialogEvent;
import com.wellatro.news.event.ui.YdRedPointUpdateEvent;
import com.wellatro.news.multidex.MultidexErector;
import com.wellatro.news.opi.ProcessInfo;
import com.wellatro.news.plugin.PluginCallbackImp;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.getui.GeTuiPushDelegate;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.push.vivo.VivoPushDelegate;
import com.wellatro.news.push.vivo.VivoPushMessageReceiver;
import com.wellatro.news.replugin.RepluginMgr;
import com.wellatro.news.report.TmpGroupInfoApiService;
import com.wellatro.news.report.YdOfflineLogUploader;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.ad.BuoyAdReportListener;
import com.wellatro.news.report.ad.SplashReportListener;
import com.wellatro.news.report.ad.YdGenericAdReportListener;
import com.wellatro.news.security.AntiDebugUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadPoolExecutorProvider;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.YdHipuBaseAppCompatActivityListenerProvider;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.permission.PermissionFactory;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.ui.guide.welcomFragment.EnterAppHelper;
import com.wellatro.news.ui.guide.welcomFragment.PrivacyPermissionHelper;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.process.TemplateActionImpl;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRequest;
import com.wellatro.news.ui.share2.business.ShareApiServiceImpl;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DarkModeUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HideAccountUtil;
import com.wellatro.news.util.HugeStreamReport;
import com.wellatro.news.util.ImageStatisticsInfoReport;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ProcessUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.SimpleNetMonitor;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UmengCommonHelper;
import com.wellatro.news.util.WebViewCrashUtils;
import com.wellatro.news.util.YdInitService;
import com.wellatro.news.util.activitylifecycle.ActivityLifeCycleObserver;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.news.util.fetchnews.NewsFetchService;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.protocal.chameleon.ChameleonJsAdapter;
import com.wellatro.report.LogOfflineFile;
import com.wellatro.report.OkHttpExceptionDetectInterceptor;
import com.wellatro.report.ReportModule;
import com.wellatro.report.ReportProxy;
import com.wellatro.report.ThreadPoolUtil;
import com.wellatro.share2.api.ShareApiService;
import com.wellatro.terra.TerraModule;
import com.wellatro.thor.Thor;
import com.wellatro.ugc.upload.UgcUploadModule;
import com.wellatro.video.VideoManager;
import com.wellatro.yddownload.download.YDDownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HipuApplication {
    /**
     * Created lazily by getInstance under a class lock; it holds the one instance that all static
     * helpers and listeners in this class call back into.
     */
    public static HipuApplication mApp;
    /**
     * Wall-clock milliseconds, set only when onCreate reaches the full-initialisation path; it
     * stays 0 in processes that return early.
     */
    public long mainProcessLaunchTime;

    /**
     * Null until initChameleon runs during full initialisation, so getChameleon returns null in
     * processes that skip it.
     */
    public Chameleon chameleon;

    /**
     * Filled by the Dagger component in onBaseContextAttached; it stays null when that method
     * returns early for process flag 5, which is why most callbacks null-check it.
     */
    @Inject
    public LifecycleModuleManager lifecycleModuleManager;

    /**
     * Owns the in-flight lock and counter for dispatching stored pending operations; it is created
     * with the singleton, so its Handler binds to that thread's looper.
     */
    public final PendingOperationManager pendingOperationManager = new PendingOperationManager();
    public final OpenAppLogTaskListener openAppLogTaskListener = new OpenAppLogTaskListener();

    /**
     * Starts at 0 and only grows, so the first getRefreshCount call returns 1, the second 2, and
     * so on; it is never reset here.
     */
    public int count = 0;

    /**
     * Timestamp of the last accepted reportOpenApp call, used to drop calls that arrive within 500
     * ms of it.
     */
    public long lastReportOpenAppTime = 0;

    public Application getApplication() {
        return WellatroApplication.getApplication();
    }

    public static Application getInstanceApplication() {
        return WellatroApplication.getApplication();
    }

    public static boolean shouldDownloadImage() {
        return ImageUtil.shouldDownloadImage();
    }

    /**
     * Double-checked locking: the unsynchronised null check keeps the common path lock-free, and
     * the second check inside the lock stops two racing threads from each creating an instance.
     */
    public static HipuApplication getInstance() {
        if (mApp == null) {
            synchronized (HipuApplication.class) {
                if (mApp == null) {
                    mApp = new HipuApplication();
                }
            }
        }
        return mApp;
    }

    public long getMainProcessLaunchTime() {
        return mainProcessLaunchTime;
    }

    /**
     * Must run before onCreate: it sets ProcessInfo.processFlag, which every later branch reads,
     * and it injects lifecycleModuleManager. The two TimeCountUtil calls open timers that onCreate
     * closes.
     */
    public void onBaseContextAttached(Context base) {
        TimeCountUtil.start("app_oncreate0");
        TimeCountUtil.startEvent("OnlineAction.CLICK_ICON_SCREEN");
        ProcessInfo.init(base);
        // Process flag 5 skips dex loading, injection and the plugin hook entirely, leaving
        // lifecycleModuleManager null for the rest of that process.
        if (ProcessInfo.processFlag == 5) {
            return;
        }

        // Negative flags also load extra dex here. This must happen before the Dagger component is
        // built below, since that code may live in a secondary dex.
        if (ProcessInfo.processFlag >= 0) {
            MultidexErector.erectDex(base);
        }
        // Injection fills lifecycleModuleManager, so the forward on the next line depends on this
        // order.
        DaggerApplicationComponent.builder().applicationInjectModule(new ApplicationInjectModule(getApplication())).build().inject(this);
        lifecycleModuleManager.onBaseContextAttached(base);

        if (needInstallPluginHook()) {
            RepluginMgr.attachBaseContext(base, getApplication(), false);
        }
    }

    /**
     * True for flag values of 0 or below and for 1, 4, 11 and 12. For example, flag 3 returns
     * false, so that process never attaches or forwards to the plugin framework, and onCreate and
     * onConfigurationChanged use the same test to stay consistent with attach.
     */
    public static boolean needInstallPluginHook() {
        return ProcessInfo.processFlag <= 0
                || ProcessInfo.processFlag == 1
                || ProcessInfo.processFlag == 4
                || ProcessInfo.processFlag == 11
                || ProcessInfo.processFlag == 12;
    }

    /**
     * Runs in three tiers. A forced-close state returns at once. Processes with a flag above 0
     * other than 1 or 4 do only push-related work and return. All other processes run full module,
     * SDK and account initialisation in a fixed order.
     */
    public void onCreate() {
        TimeUtil.resetTotalTimeConsuming();

        UMConfigure.setLogEnabled(false);

        // Checked before any forwarding, so a forced close skips even the lifecycle modules.
        // onConfigurationChanged applies the same guard.
        if (CacheUtil.isForceCloseApp()) {
            return;
        }

        if (lifecycleModuleManager != null) {
            lifecycleModuleManager.onCreate();
        }

        if (needInstallPluginHook()) {
            RepluginMgr.onCreate(getApplication());
        }
        PushHelper.getInstance().umengPreInit();
        LogUtils.init(getApplication(), "wellatro", GlobalConfig.getInstance().isYdLogEnable());
        long startTime = System.currentTimeMillis();
        // The empty branch means analytics and its push delegate start only in the process the
        // analytics library treats as main, and only once the privacy prompt no longer needs to be
        // shown.
        if (!UMUtils.isMainProgress(getApplication())) {
        } else {
            if (!PrivacyUtil.needShowPrivacy()) {
                UmengCommonHelper.init();
                UmengPushDelegate.getInstance(getApplication()).init(true);
            }
        }
        // Installed before the process split below, so every process that gets past the
        // forced-close check gets the replacement Instrumentation, auxiliary ones included.
        setMyInstrumentation();
        // Example: flag 16 enters here, starts the news fetch service with the "push" source and
        // initialises the push delegate, then returns. Flag 1 or 4 skips this block and continues
        // to full initialisation.
        if (ProcessInfo.processFlag > 0 && ProcessInfo.processFlag != 1
                && ProcessInfo.processFlag != 4) {
            if (ProcessInfo.processFlag == 11
                    || ProcessInfo.processFlag == 3
                    || ProcessInfo.processFlag == 6
                    || ProcessInfo.processFlag == 16) {
                NewsFetchService.startService(getApplication().getApplicationContext(), "push");
                if (ProcessInfo.processFlag == 16) {
                    GeTuiPushDelegate.getInstance(getApplication().getApplicationContext()).init();
                }
            }
            if (ProcessInfo.processFlag == 7) {
                initJPushWake(getApplication());
            }
            // Auxiliary processes stop here, so none of the receivers, modules or SDKs below exist
            // in them.
            return;
        }

        // One receiver is registered for connectivity changes, download completion and the two
        // custom live-stream actions. The same receiver class also handles the offline-log alarm
        // action used in scheduleSendOfflineLogAlarm.
        HipuReceiver hipuReceiver = new HipuReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        intentFilter.addAction("com.jalrelia.wellatro.TVLIVE_OPEN");
        intentFilter.addAction("com.jalrelia.wellatro.TVLIVE_CLOSE");
        BroadcastReceiverUtil.register(getApplication(), hipuReceiver, intentFilter);

        ThreadPoolUtil.init();
        // Taken here rather than at the start of onCreate, so it marks the point where the
        // full-initialisation path begins.
        mainProcessLaunchTime = System.currentTimeMillis();

        // Closes the timer opened in onBaseContextAttached and opens the next phase, which is
        // closed further down in this method.
        TimeCountUtil.end("app_oncreate0");
        TimeCountUtil.start("app_oncreate1");

        CoreModule.DEBUG = false;
        CoreModule.setPluginCallback(new PluginCallbackImp());
        Thor.DEBUG = false;
        BaseTask.DEBUG = false;
        TerraModule.DEBUG = false;
        NightModeUtil.setContext(getApplication());

        ReportVersionUtil.setAppVersion("7.5.1.0");

        YDDownloadManager.Companion.init(getApplication());
        // Downloads inherit the user's saved permission choice, so a user who has not allowed it
        // starts with downloads marked as not permitted.
        YDDownloadManager.Companion.getInstance().setPrivacyAllow(GlobalConfig.getInstance().getAllowGxbPermission());

        // Unlike the guarded forward above, this call has no null check. It relies on injection
        // having run, which holds here because only flag 5 skips injection, and flag 5 already
        // returned in the auxiliary branch.
        lifecycleModuleManager.onCreateOnMainProcess();

        // Registration failures are ignored, so the app keeps starting, but
        // MyNetWorkChangedListener would then never fire.
        try {
            NewNetworkUtil.registerNetworkStatus(getApplication(), new MyNetWorkChangedListener());
        } catch (Exception e) {
        }
        // Image loading, cache paths and the common business module come before data providers,
        // reporting and ads, which are initialised against CommonBusinessModule.getInstance() and
        // use the providers registered next.
        initImageFrameWork();
        StorageUtil.initCachePath();
        initCommonBusiness();
        initCommonModule();

        // Monitoring starts only in the process with flag 1, and only when the utility allows it.
        if (ProcessInfo.processFlag == 1 && AntiDebugUtil.shouldRunAntiDebug()) {
            AntiDebugUtil.startAntiDebugMonitoring(getApplication());
        }

        initDataProvider();
        initReportModule();
        initAdvertisementModule();
        APITaskUtils.getInstance().init();
        initLocalDns();

        // Vendor push and the vendors' id service are started only once the privacy prompt no
        // longer needs to be shown. Honor push is used when the device supports it, and Huawei
        // auto-init otherwise.
        if (!PrivacyUtil.needShowPrivacy()) {
            // The device identifier service and the vendor push clients are started only after the
            // privacy prompt is resolved, on the same condition the existing comment describes.
            DeviceInfoUtil.initOaid(getApplication());
            if (HonorPushClient.getInstance().checkSupportHonorPush(getApplication())) {
                LogUtils.d("allpush", "init honor push");
                HonorPushClient.getInstance().init(getApplication(), true);
            } else {
                LogUtils.d("allpush", "init huawei push");
                HmsMessaging.getInstance(getApplication()).setAutoInitEnabled(true);
            }

            // vivo push is limited to the process with flag 1. An initialise failure is only
            // printed, and turnOnPush is still attempted afterwards.
            if (ProcessInfo.processFlag == 1) {
                try {
                    PushClient.getInstance(getApplication()).initialize();
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
                PushClient.getInstance(getApplication()).turnOnPush(i -> {
                    // The registration id is read only when the callback reports state 0. It is
                    // sent to the server only when it differs from the cached token, so repeated
                    // starts with an unchanged id cause no upload.
                    if (i == 0) {
                        String regId = PushClient.getInstance(getApplication()).getRegId();
                        if (!TextUtils.equals(regId, VivoPushDelegate.getInstance().getToken())) {
                            VivoPushDelegate.getInstance().setToken(regId);
                            VivoPushMessageReceiver.refreshedTokenToServer(regId);
                        }
                    }
                });
            }
        }

        // RxJava 2 by default rethrows errors that cannot be delivered to a subscriber, which
        // crashes the thread. This handler sends them to the error reporter instead, including
        // failures from subscriptions in this class that have no error callback.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ReportProxy.reportError(throwable);
            }
        });

        // 创建用户
        createAccount();

        VideoManager.getInstance().init(getApplication());
        VideoManager.getInstance().setIsHuaweiProVersion(false);
        VideoManager.getInstance().intSmallVRes(ImageUtil.getSmallVIcon());

        readSettings();
        // Ad settings load on a pool thread, so reads of AdExperimentConfig soon after startup may
        // still see values from before the load.
        ThreadPoolUtil.getInstance().executeTask(() -> AdExperimentConfig.getInstance().loadAdSettings());

        if (!PrivacyUtil.needShowPrivacy()) {
            Log.d("HipuApplication", "onCreate: init xinghegroup");
            initZennoVikSdk();
        }
        // The router is given Boolean.FALSE. ActivityLifeCycleObserver receives this singleton, so
        // activity events can call back into it.
        ARouterWrapper.getInstance().init(getApplication(), Boolean.FALSE);
        ActivityLifeCycleObserver.init(this);
        ShareUtil.init();

        // create normal notification channel
        YdPushUtil.initNotificationChannel(ContextUtil.getContext());

        // Skin loading runs off the calling thread, and only when ProcessUtil reports the main
        // process.
        if (ProcessUtil.isMainProcess(getApplication())) {
            ThreadPoolUtil.getInstance().executeTask(() -> SkinLoaderManager.getInstance().init());
        }

        // Message counts are computed only once an account exists, so a guest whose creation is
        // still pending is skipped.
        if (GlobalDataCache.getInstance().hasAccount()) {
            UpdateFlagsUtil.getInstance().calculateMessageUpdateCount(true, false);
        }

        YdInitService.initJob(getApplication(), false);

        WebViewCrashUtils.handleWebViewDir(getApplication());

        // chameleon
        initChameleon();
        // The template update check runs on a pool thread after initChameleon, so it always sees a
        // built Chameleon instance.
        ThreadPoolUtil.getInstance().executeTask(HipuApplication.this::checkChameleonTemplateUpdate);

        AppStateObservable.getInstance().register(DarkModeUtil.getInstance());

        TimeCountUtil.end("app_oncreate1");
        TimeCountUtil.start("app_oncreate2");

        // Logs how long the synchronous part of onCreate took, measured from startTime taken
        // before the process split, for flag 1 only.
        if (ProcessInfo.processFlag == 1) {
            long endTime = System.currentTimeMillis();
            LogUtils.e(UmengPushDelegate.TAG, "LaunchTime end= " + endTime);
            LogUtils.e(UmengPushDelegate.TAG, "LaunchTime diffTime = " + (endTime - startTime));
        }

        HookActivityManager hookActivityManager = new HookActivityManager();
        hookActivityManager.init();

        UgcUploadModule.getInstance().init(DeviceInfoUtil.getDeviceFinger());

        if (RomUtil.isOppo()) {
            HeytapPushManager.init(ContextUtil.getContext(), true);
            YdPushUtil.initOppoNotificationChannel(ContextUtil.getContext());
        }

        PermissionFactory.INSTANCE.init();
        // Signs the reporter in with the active account's user id turned into a string, whether
        // that account came from saved data or a fresh guest.
        ReportProxy.onProfileSignIn(String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
        PlayerManager.instance.init(getApplication());
    }


    /**
     * Reads the saved account, then clears it if it matches the guest patterns in
     * updateHipuAccount. If no account is left, it sets up a new online guest and requests guest
     * creation. An existing account only binds location when the permission strategy allows fine
     * location.
     */
    public static void createAccount() {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }

        // Order matters: the saved data must be loaded before updateHipuAccount can inspect and
        // possibly discard it, and both must finish before hasAccount is tested.
        GlobalDataCache.readSavedAccountInfo();
        updateHipuAccount();

        if (!GlobalDataCache.getInstance().hasAccount()) {
            // These flags and the channel request are set before the guest request goes out, so
            // later code sees a configured new user even while creation is still in progress.
            GlobalConfig.getInstance().configOnlineUser();
            GlobalConfig.getInstance().configPrivacyUser();

            GlobalConfig.getInstance().setBestChannelRequest(1);
            ReportGuestFirstEnterOnlineUtils.reportCreateAccount();

            updateAccountStatus();

            // The request is fire-and-forget with null callbacks, so nothing here waits for or
            // checks the result.
            ApiServiceManager.get(AccountApiService.class)
                    .createGuest(new LoginRequest(true, "", 5, GuestLoginPosition.APPLICATION.getPosition()), null, null);

            // Records the time the new user was created, for PopupTipsManager.
            PopupTipsManager.getInstance().markNewUserMustCallAPITime(System.currentTimeMillis());
        } else {
            if (PermissionFactory.INSTANCE.getPermissionStrategy().canRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                APIExecutor.Bind_Location(true);
            }
        }
    }

    /**
     * 检查并更新账户隐私权限和入口状态
     */
    public static void updateAccountStatus() {
        // A value of -1 marks an unset state: the privacy permission state becomes 0 and the enter
        // status becomes 1. Values that are already set are left alone, so repeated calls change
        // nothing.
        if (PrivacyPermissionHelper.getInstance().getPrivacyPermissionState() == -1) {
            PrivacyPermissionHelper.getInstance().updatePrivacyPermissionState(0);
        }
        if (EnterAppHelper.getInstance().getEnterStatus() == -1) {
            EnterAppHelper.getInstance().updateEnterStatus(1);
        }
    }


    /**
     * 如果本地缓存的是指定的游客账号数据，则清空数据
     */
    public static void updateHipuAccount() {
        // Matches either a username starting with one of the two prefixes, or an account with
        // register status 0 and the one listed user id. A match resets the global cache, the
        // active account, the user id in log metadata and the stored guest name, so createAccount
        // then sees no account.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        String username = account.username;
        if ((username != null && (username.startsWith("HG_020000000000") || username.startsWith("HG_1000000")))
                || (account.registerStatus == 0 && account.userid == 385806L)) {
            GlobalDataCache.reset();
            GlobalDataCache.getInstance().setActiveAccount(null);
            YdReportHelper.getLogMetaInfoProvider().resetUserId();
            HideAccountUtil.forceClearGuestName();
        }
    }

    /**
     * Later calls overwrite the field and re-run init. The builder is given four view parser
     * factories, four attribute method maps and four binding maps in the order shown, plus bundled
     * assets, a storage path and a downloader taken from DynamicResourceManager.
     */
    public final void initChameleon() {
        chameleon = new Chameleon.Builder()
                .addViewParserFactory(new WellatroViewParserFactory())
                .addViewParserFactory(new NightModeViewParserFactory())
                .addViewParserFactory(new DemoDynamicUiViewParserFactory())
                .addViewParserFactory(new DynamicUiViewParserFactory())
                .addSetAttributeMethodMap(NightModeSetAttributeMethodProvider.getInstance().getMap())
                .addSetAttributeMethodMap(DemoSetAttributeMethodProvider.getInstance().getMap())
                .addSetAttributeMethodMap(WellatroSetAttributeMethodProvider.getInstance().getMap())
                .addSetAttributeMethodMap(DefaultSetAttributeMethodProvider.getInstance().getMap())
                .addBindDataMethodMap(WellatroBindingDataMethodProvider.getInstance().getMap())
                .addBindDataMethodMap(NightModeBindingDataMethodProvider.getInstance().getMap())
                .addBindDataMethodMap(DemoBindingDataMethodProvider.getInstance().getMap())
                .addBindDataMethodMap(DefaultBindingDataMethodProvider.getInstance().getMap())
                .setJsNativeBridgeService(new ChameleonJsAdapter())
                .assetPath("chameleon/yidianzixun")
                .storagePath("chameleon")
                .chameleonDownload(DynamicResourceManager.getInstance().getChameleonResourceDownload())
                .appVersion(ReportVersionUtil.getAppVersion())
                .build();
        // The instance is assigned to the field before init, so getChameleon returns it even if
        // init throws.
        chameleon.init(getApplication());
    }

    public Chameleon getChameleon() {
        return chameleon;
    }

    /**
     * Not synchronised, so calls from several threads can return the same value.
     */
    public int getRefreshCount() {
        count++;
        return count;
    }

    public final void checkChameleonTemplateUpdate() {
        DynamicResourceManager.getInstance().checkChameleonTemplateUpdate();
    }

    /**
     * CommonBusinessModule must already be initialised, which initCommonBusiness does earlier in
     * onCreate. The splash UI data supplies the logo and the skip button border colour.
     */
    public final void initAdvertisementModule() {
        AdvertisementModule.getInstance().init(CommonBusinessModule.getInstance(),
                SplashReportListener.getInstance(),
                BuoyAdReportListener.getInstance(),
                YdGenericAdReportListener.getInstance(),
                HipuConstants.ZIXUN_VERSION,
                new AdSplashScreenUIData().setSplashLogo(R.drawable.splash_screen_logo)
                        .setSkipBtnBorderColor(R.color.handongbai),
                "YOUR_WECHAT_APP_ID");
    }

    /**
     * Called only after the privacy prompt is resolved. The config disables SDK logging and sets a
     * 3 * 1000 ms timeout; the feed data manager is initialised right after the SDK.
     */
    public void initZennoVikSdk() {
        ZennovikGroupAdConfig config = new ZennovikGroupAdConfig.Builder()
                .setAppId("YOUR_ZENNOVIK_APP_ID").setEnableLog(false).setTmax(3 * 1000L).build();
        ZennovikGroupSdkInit.getInstance().initSDK(getApplication(), config, null);
        ZennovikGroupFeedAdDataManager.getInstance().init(getApplication());
    }

    public final void initReportModule() {
        // Offline uploads go through YdOfflineLogUploader, and metadata comes from the same
        // provider that updateHipuAccount and the network listener reset.
        ReportModule.getInstance().init(YdOfflineLogUploader.getInstance(), YdReportHelper.getLogMetaInfoProvider(), true, getApplication());
        ReportModule.resetLogging(false);
        ReportModule.getInstance().hasAgreedOnNetworkWarning(true);
    }

    /**
     * The session id is the wall-clock milliseconds at init, so each process that runs full
     * initialisation gets its own session id.
     */
    public final void initCommonBusiness() {
        CommonModule.init(getApplication());
        CommonBusinessModule commonBusinessModule = CommonBusinessModule.getInstance().init(getApplication(), false);
        commonBusinessModule.setUserGroupParser(new UserGroupParser());
        commonBusinessModule.setTemplateRouter(new TemplateActionImpl());
        Log.d("HipuApplication", "initCommonBusiness: HipuConstants.OEM_APPID:wellatro");
        commonBusinessModule.setOEMAppId("wellatro");
        commonBusinessModule.setAccountChangeListener(new OnAccountChangeListenerImpl());
        commonBusinessModule.setSessionId(new Date().getTime());
    }

    public final void initCommonModule() {
        CommonModule.setHipuBaseAppCompatActivityListenerProvider(new YdHipuBaseAppCompatActivityListenerProvider());
    }

    /**
     * Registers data providers and API services by interface. createAccount later looks up
     * AccountApiService through ApiServiceManager, so its registration must be in place before
     * then.
     */
    public final void initDataProvider() {
        DataProviderManager.register(AppInfoDataProvider.class, new AppInfoDataProviderImpl());
        DataProviderManager.register(CommonParamsDataProvider.class, new CommonParamsDataProviderImpl());
        DataProviderManager.register(NetworkInfoDataProvider.class, new NetworkInfoDataProviderImpl());
        DataProviderManager.register(SkinInfoDataProvider.class, new SkinInfoDataProviderImpl());

        ApiServiceManager.register(ShareApiService.class, new ShareApiServiceImpl());
        ApiServiceManager.register(AppApiService.class, new AppApiServiceImpl());
        ApiServiceManager.register(ProfileApiService.class, new ProfileApiServiceImpl());

        ApiServiceManager.register(SkinApiService.class, new SkinApiServiceImpl());
        ApiServiceManager.register(TmpGroupInfoApiService.class, new TmpGroupInfoApiServiceImpl());
    }

    /**
     * Image settings are applied on the loader after init. Responses and image statistics are
     * reported through the listeners, and OkHttp exceptions are tagged with the "ImageLoader"
     * label.
     */
    public final void initImageFrameWork() {
        YdImageLoader.init(getApplication());
        YdImageLoader.getSettings().setImageCacheDir("image").
                setImageServerHost("http://img.cdn.example/image/").
                setDebug(false).
                setYdImageResponseListener(new HugeStreamReport()).
                setOnImageReportCallback(new ImageStatisticsInfoReport()).
                setInterceptor(new OkHttpExceptionDetectInterceptor("ImageLoader"));
    }

    /**
     * loadingImage defaults to 1 when nothing is saved. The network listener posts the image
     * dialog event only while it is 1.
     */
    public final void readSettings() {
        FontUtil.getFontSize();
        PushHelper.getInstance().readSettings();
        ImageUtil.loadingImage = SettingsUtil.readIntWithWantedDefault("loading_image", 1);
    }

    /**
     * Uses the same forced-close and plugin checks as onCreate. Night mode is updated last, after
     * every module has seen the new configuration.
     */
    public void onConfigurationChanged(Configuration config) {
        if (CacheUtil.isForceCloseApp()) {
            return;
        }
        if (needInstallPluginHook()) {
            RepluginMgr.onConfigurationChanged(config);
        }
        if (lifecycleModuleManager != null) {
            lifecycleModuleManager.onConfigurationChanged(config);
        }
        DarkModeUtil.getInstance().updateNightMode();
    }

    @Deprecated
    public void onTerminate() {
        if (lifecycleModuleManager != null) {
            lifecycleModuleManager.onTerminate();
        }
    }

    public void onLowMemory() {
        if (lifecycleModuleManager != null) {
            lifecycleModuleManager.onLowMemory();
        }
    }

    public void onTrimMemory(int level) {
        if (lifecycleModuleManager != null) {
            lifecycleModuleManager.onTrimMemory(level);
        }
    }

    /**
     * Throttled by wall-clock time. Example: an accepted call at t=1000 makes a call at t=1300
     * return (300 < 500), while a call at t=1600 goes through (600). The timestamp is stored
     * before the work is queued, so a failed report still blocks calls for 500 ms.
     */
    public void reportOpenApp() {
        if (System.currentTimeMillis() - lastReportOpenAppTime < 500) {
            return;
        }

        lastReportOpenAppTime = System.currentTimeMillis();
        ThreadUtils.exec(new Runnable() {
            @Override
            @SuppressLint("CheckResult")
            public void run() {
                // The open-app log request completes through openAppLogTaskListener, which then
                // checks for updates and preloads the flash-news red dot.
                new OpenAppLogApi(openAppLogTaskListener).dispatch();

                // When pointed at the debug server, the sign-allow request is skipped and the sign
                // status is forced to 0.
                if (CommonBusinessModule.getInstance().isDebugServer()) {
                    UpdateFlagsUtil.getInstance().setSignStatus(0);
                    return;
                }

                ApiGenerator.createApi(JiliApi.class).checkSignAllow()
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiListener<SignAllowEntry>() {
                            @Override
                            public void onSuccess(SignAllowEntry result) {
                                if (result != null) {
                                    UpdateFlagsUtil.getInstance().setSignStatus(result.flag);
                                    if (result.exclude != null) {
                                        UpdateFlagsUtil.getInstance().setSignExclude(result.exclude);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Throwable error) {
                                // Any failure sets the sign status to 1.
                                UpdateFlagsUtil.getInstance().setSignStatus(1);
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void preloadKuaixunRedDot() {
        // Does nothing unless the user's channel list contains this channel. The flag is only ever
        // set to true here, so a later response without a new doc does not clear it.
        Channel channel = GroupDataManager.getInstance().getUserChannel("t2433472");
        if (channel != null) {
            KuaixunChannelRequest request = new KuaixunChannelRequest(channel, "",
                    "g181", 1,
                    "", 1, false, "t2433472");
            new KuaixunRemoteDataSource()
                    .sendRequestToServerAndOriginResp(request, 0,
                            10)
                    .subscribe(jsonObject -> {
                        boolean hasNewDoc = jsonObject.optBoolean("newDoc", false);
                        if (hasNewDoc) {
                            GlobalConfig.getInstance().setKuanXunHasNewDoc(hasNewDoc);
                        }
                    });
        }
    }

    /**
     * Builds the retry manager with an IO thread pool, retries stored failed requests
     * asynchronously, then tries to dispatch stored pending operations.
     */
    public void handlePendingOperations() {
        FileRequestSaveAndRetryManager retryManager = FileRequestSaveAndRetryManager.getInstance(
                YdFileRequestSaveAndRetryConfig.getInstance(), ThreadPoolExecutorProvider.getInstance().provideIoThreadPool());
        retryManager.setOnRetryListener(new FileRequestSaveAndRetryManager.OnRetryListener() {
            @Override
            public boolean interceptBeforeRetry() {
                // Returns true when RefreshControlUtil says no update is due. Otherwise it stamps
                // the time first, then returns false, so the next check measures from this
                // attempt.
                RefreshControlUtil.OPERATION operation = RefreshControlUtil.OPERATION.RETRY_FAILED_REQUEST;
                if (!RefreshControlUtil.checkNeedUpdate(operation, true)) {
                    return true;
                }
                RefreshControlUtil.saveLastOperationTime(operation);
                return false;
            }

            @Override
            public void afterRetry() {

            }
        });
        retryManager.retryAsync();
        pendingOperationManager.execPendingOperations();
    }

    /**
     * Example: on a Huawei ROM with logs waiting the delay is 10 minutes, on other ROMs 5 minutes,
     * and with no logs waiting it is 15 minutes on any ROM. The same intent and request code give
     * an equal PendingIntent, so AlarmManager replaces any earlier alarm instead of adding
     * another. FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
     */
    public void scheduleSendOfflineLogAlarm() {
        AlarmManager am = (AlarmManager) getApplication().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getApplication(), HipuReceiver.class);
        intent.setAction("com.jalrelia.wellatro.sendOfflineLog");
        PendingIntent pi = PendingIntent.getBroadcast(getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        long milSeconds;
        if (RomUtil.isHuawei()) {
            milSeconds = 10 * 60 * 1000;//10 minutes
        } else {
            milSeconds = 5 * 60 * 1000;//5 minutes
        }
        if (!LogOfflineFile.hasLogToSend()) {
            milSeconds = 15 * 60 * 1000;//15 minutes
        }
        try {
            // An elapsed-realtime clock counts time asleep and wakes the device when due.
            // Scheduling errors are ignored, which ends the alarm chain.
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + milSeconds, pi);
        } catch (Exception e) {
        }
    }

    /**
     * Reschedules before sending, so the chain continues even if sending or pending-operation
     * handling fails.
     */
    public void sendOffLineLogFileByAlarm() {
        scheduleSendOfflineLogAlarm();
        LogOfflineFile.sendNow();
        handlePendingOperations();
    }

    public void resetSettings() {
        PushHelper.getInstance().resetSettings();
        CacheUtil.setInYidianhaoChannel(false);
        CacheUtil.setUserFollowingChanged(true);
    }

    // replaces the Instrumentation of the current ActivityThread via reflection
    public final void setMyInstrumentation() {
        try {
            // Any reflection failure leaves the system's own Instrumentation in place. The
            // replacement does not wrap the old instance, so only the base class behaviour remains
            // apart from the override below.
            MyInstrumentation instrumentation = new MyInstrumentation();

            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            Object activityThread = currentActivityThread.invoke(null);

            Field mInstrumentationField = activityThread.getClass().getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);

            mInstrumentationField.set(activityThread, instrumentation);
        } catch (Exception e) {

        }
    }

    public static void initJPushWake(Application application) {
    }

    public final void initLocalDns() {

    }

    /**
     * Swallows DeadSystemException instead of letting it crash the process.
     */
    public static class MyInstrumentation extends Instrumentation {
        @Override
        public boolean onException(Object obj, Throwable e) {
            // DeadSystemException exists from Android N, hence the version check. The match is on
            // the throwable's toString, meaning its class name or message, and its causes are not
            // checked. Returning true reports the exception as handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && e.toString().contains("DeadSystemException")) {
                return true; // is considered handled.
            }
            return super.onException(obj, e);
        }
    }

    /**
     * Runs on each network status callback. Without the permission flag it does nothing. With no
     * network it only resets the operator name. Otherwise it refreshes operator and network
     * metadata, reports an open app (still throttled), and, if an account exists, updates media,
     * ad, plugin and resource state and queues pending-operation handling.
     */
    public static class MyNetWorkChangedListener implements Runnable {
        @Override
        public void run() {
            if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
                return;
            }

            TimeCountUtil.start("NetWorkChangedListener");
            if (!NewNetworkUtil.isNetworkAvailable()) {
                CommonBusinessModule.getInstance().resetOperationName();
                return;
            }

            CommonBusinessModule.getInstance().updateOperatorName();
            YdReportHelper.getLogMetaInfoProvider().resetNetworkInfo();
            HipuApplication.getInstance().reportOpenApp();
            if (!GlobalDataCache.getInstance().hasAccount()) {
                // Without an account the timer is closed early, so the media, ad and retry steps
                // below run only for signed-in or guest accounts.
                TimeCountUtil.end("NetWorkChangedListener");
                return;
            }
            int netType = NewNetworkUtil.getActiveNetworkType();
            // For any network type other than 1 or 9, video no longer keeps playing off Wi-Fi. If
            // the loading-image setting is 1, the image dialog event is posted.
            if (!(netType == 1 || netType == 9)) {
                VideoManager.getInstance().setListenVideoEvenNoWifi(false);
                if (ImageUtil.loadingImage == 1) {
                    EventBus.getDefault().post(new ShowImageDialogEvent());
                }
            }

            // SimpleNetMonitor receives only whether the type is 1.
            SimpleNetMonitor.getInstance().onNetWorkChanged(netType == 1);
            AdResourceDownloadManager.getInstance().networkConditionChanged();

            YdPluginManager.getInstance().onNetworkChanged();
            StaticUiResourceManager.getInstance().onNetworkChanged();

            // Retries go to the logic thread, so this callback does not do database or request
            // work itself.
            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    HipuApplication.getInstance().handlePendingOperations();
                }
            });
            TimeCountUtil.end("NetWorkChangedListener");
        }
    }

    /**
     * Inner, non-static listener with a private constructor, so only the singleton's own field
     * creates it. Finishing the open-app log records the server time offset, starts an update
     * check on a worker thread when permitted, and preloads the flash-news red dot.
     */
    public class OpenAppLogTaskListener implements BaseTaskListener<OpenAppLogApi> {

        private OpenAppLogTaskListener() {
        }

        @Override
        public void onAllFinish(OpenAppLogApi task) {
            GlobalDataCache.getInstance().mServerTimeOffset = task.getTimeDifference();
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
                        return;
                    }
                    // The check reports through mUpdateCheckListener, so new-version flags are
                    // only stored via that listener.
                    new CheckAvailableUpdateUtil(HipuApplication.getInstance().getApplication(),
                            mUpdateCheckListener, false, true).checkUpdate();
                }
            });

            HipuApplication.preloadKuaixunRedDot();
        }
    }

    /**
     * A simple lock around dispatching stored pending operations. isSending blocks overlapping
     * runs, counter tracks unanswered requests, and resetRunnable clears both after a timeout.
     */
    public static class PendingOperationManager implements BaseTaskListener<PendingOperationApi> {
        public final AtomicInteger counter = new AtomicInteger(0);
        /**
         * The no-argument Handler binds to the looper of the thread that builds the singleton, so
         * getInstance must first be called on a thread that has a looper.
         */
        public final Handler handler = new Handler();
        public final Runnable resetRunnable = new Runnable() {
            @Override
            public void run() {
                counter.set(0);
                isSending = false;
            }
        };
        public volatile boolean isSending;

        private PendingOperationManager() {
        }

        /**
         * Synchronised so that two callers cannot both pass the isSending check. The flag is set
         * before work is posted, so a second call returns even before the logic thread runs.
         */
        public synchronized void execPendingOperations() {
            if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
                return;
            }
            if (!RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.EXECUTE_PENDING_OPERATION, true)) {
                return;
            }

            if (isSending) {
                return;
            }

            isSending = true;
            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    // The time is stamped even when the list is empty, so an empty database still
                    // counts as a run for RefreshControlUtil.
                    RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.EXECUTE_PENDING_OPERATION);
                    List<PendingOperation> opList = HipuDBUtil.readPendingOpList();
                    if (opList == null || opList.size() < 1) {
                        isSending = false;
                        return;
                    }
                    // Example: three stored operations set the counter to 3 and dispatch three
                    // requests. Each onAllFinish decrements it, and the third one clears isSending
                    // and cancels the timeout.
                    setCounter(opList.size());
                    for (PendingOperation op : opList) {
                        new PendingOperationApi(op, PendingOperationManager.this).dispatch();
                    }
                }
            });
        }

        /**
         * Each call restarts the 5-minute timeout instead of stacking extra reset runnables.
         */
        public void setCounter(int count) {
            counter.set(count);
            handler.removeCallbacks(resetRunnable);
            // if one or more request failed to return response, we clear the lock manually.
            handler.postDelayed(resetRunnable, 5 * 60 * 1000);
        }

        @Override
        public void onAllFinish(final PendingOperationApi task) {
            // update DB on logic thread
            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    // Successful operations are deleted from the database, and failed ones get
                    // their retry count raised, so they are read again on the next run.
                    if (task.getResult().isSuccessful()) {
                        HipuDBUtil.deletePendingOperation(task.getPendingOperation().recordId);
                    } else {
                        HipuDBUtil.increasePendingOpRetryCount(task.getPendingOperation().recordId);
                    }
                    decreaseCounter();
                }
            });
        }

        /**
         * The guard ignores late responses that arrive after the timeout has already zeroed the
         * counter, so it never goes negative and never clears a lock taken by a newer run.
         */
        public final void decreaseCounter() {
            if (counter.get() <= 0) {
                return;
            }
            if (counter.decrementAndGet() <= 0) {
                handler.removeCallbacks(resetRunnable);
                isSending = false;
            }
        }
    }

    /**
     * Initialised with the instance, so it already exists when OpenAppLogTaskListener uses it even
     * though it is declared later.
     */
    public final CheckAvailableUpdateUtil.OnCheckFinishedListener mUpdateCheckListener = new CheckAvailableUpdateUtil.OnCheckFinishedListener() {

        @Override
        public void onShowNewIcon(boolean showNewIcon, String newVersion, int newVersionCode) {
            // Both tests must pass. Example: stored "7.5.0" with code 750 and offered "7.6.0" with
            // code 760 marks a new version. The same name with a higher code, or a lower code with
            // a new name, is ignored. Nothing is stored when showNewIcon is false.
            boolean isNewVersion = !TextUtils.equals(GlobalConfig.getInstance().getNewVersion(), newVersion);
            boolean isVersionCodeBigger = newVersionCode > GlobalConfig.getInstance().getNewVersionCode();
            if (isNewVersion && isVersionCodeBigger) {
                if (showNewIcon) {
                    UpdateFlagsUtil.getInstance().setNewUpdates(showNewIcon);
                    GlobalConfig.getInstance().setShowNewIcon(showNewIcon);
                    GlobalConfig.getInstance().setNewVersion(newVersion);
                    GlobalConfig.getInstance().setNewVersionCode(newVersionCode);
                    // Posted as sticky events, so screens that subscribe later still receive the
                    // red-dot and new-icon state.
                    EventBus.getDefault().postSticky(new YdRedPointUpdateEvent(true));
                    EventBus.getDefault().postSticky(new UpdateVersionNewIconEvent(true));
                }
            }
        }

        @Override
        public void onAllEnd() {
        }

        @Override
        public void onCheckFinished() {
        }
    };
}
