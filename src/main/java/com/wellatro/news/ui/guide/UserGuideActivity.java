/*
 * Runs on launch to check privacy consent, send push or shortcut intents straight to their
 * targets, show the startup splash, make sure an account exists and then open NavibarHomeActivity.
 * onCreate either shows the privacy dialog and defers doOncreate to its accept button, or runs
 * doOncreate at once. doOncreate attaches the welcome strategy, starts the splash when an account
 * exists, and calls checkAccounts, which either tries to go home or creates a guest account whose
 * outcome returns through the ICreateGuestView callbacks. Home opens only when canGoHomeScreen
 * agrees; tryToLaunchHomeActivity polls every 200 ms through mHandler, and hasLaunch makes
 * launchHomeActivity act once. Reports and account data checks run on the logic thread via
 * ThreadUtils.post2Logic.
 */
package com.wellatro.news.ui.guide;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jiguang.api.utils.JCollectionAuth;

import com.jalrelia.wellatro.R;
import com.miui.externalserver.IExternalMediaSplashAdListener;
import com.miui.externalserver.IExternalMediaSplashAdService;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.ui.splash.LaunchScreenStateHandler;
import com.wellatro.ad.ui.splash.SplashActivity;
import com.wellatro.ad.ui.splash.SplashScreenFragment;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.HipuService;
import com.wellatro.news.api.coin.CoinAccountApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.shuwei.SendBindLocationHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.guide.permission.PermissionFactory;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.ui.guide.welcomFragment.EnterAppHelper;
import com.wellatro.news.ui.guide.welcomFragment.WelcomeFragment;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.util.BackSupport;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RedPointManager;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.report.LogOfflineFile;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ReportProxy;
import com.wellatro.report.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineEntity;

/**
 * 点击launch app icon的启动页
 */
public class UserGuideActivity extends HipuBaseAppCompatActivity implements ICreateGuestPresenter.ICreateGuestView, IAppEntry {

    /**
     * Tag for the delayed launch retries posted through postDelayed, so removeAllCallback can drop
     * just those and leave other mHandler messages queued.
     */
    private static final String RUNNABLE_TOKEN = "launchToken";
    /**
     * Carries the launch retries and guest-login UI updates; checkAccounts, launchHomeActivity and
     * onDestroy clear every message on it.
     */
    private final Handler mHandler = new Handler();
    /**
     * Used by the timeout posted in checkMiMengAdResult; onDestroy empties it.
     */
    private final Handler mHandler2 = new Handler();
    private final String TAG2 = "UserGuideActivityLog";
    /**
     * Set once launchHomeActivity has run; both launch paths return early on it, so the home
     * screen and its setup calls happen only once per instance.
     */
    private boolean hasLaunch;
    private String mDocId;
    private final BackSupport mBackSupport = new BackSupport();
    /**
     * Replaced in doOncreate by the strategy from EnterAppHelper, which can be null; every later
     * use checks for null.
     */
    private IWelComeStrategy mWelcomeStrategy = new WelcomeFragment();
    private boolean mbActivedByXiaomi;
    /**
     * Passed as the first argument of LoginRequest; retryCreateGuest clears it before retrying, so
     * only the first guest attempt uses true.
     */
    private boolean autoLogin = true;
    private PrivacyDialog mDialog;
    private boolean privacyDialogShowed; // 隐私弹窗是否已弹出
    private boolean mHasReportOpenAppEvent;
    private boolean mbActivityStopped;

    private IExternalMediaSplashAdService iExternalMediaSplashAdService;
    /**
     * Set by launchPrivateAdPlatform; while it exists and reports canGoNextScreen() false,
     * canGoHomeScreen blocks the launch.
     */
    private LaunchScreenStateHandler mLaunchScreenHelper;
    /**
     * Stays false while an ad result is outstanding; launchPrivateAdPlatform's completion callback
     * and the ad listener set it to true.
     */
    private boolean isMiMengAdSuccess;
    private boolean isCancelMiMengRequest = false;
    private boolean isNeedToRequestMiMengAd;

    /**
     * Passed as the third argument of every LoginRequest built by createGuestAccount.
     */
    private static final int LOGIN_MAX_COUNT = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Checked before super.onCreate() and before any timing or report, so nothing of the
        // startup but super.onCreate() runs when this returns true.
        if (PrivacyUtil.verifyCloseApp(this)) {
            super.onCreate(savedInstanceState);
            return;
        }
        // The next two flags are set before super.onCreate(), so they already hold when the base
        // class's onCreate runs.
        TimeCountUtil.end("app_oncreate2");
        TimeCountUtil.start("UserGuideActivity");
        SplashTimeRecordUtil.setOpenAppTime(System.currentTimeMillis());
        this.allowSetStatusBar = false;
        this.mbCanShowNetworkChange = false;
        super.onCreate(savedInstanceState);
        // When the privacy dialog is needed, the rest of startup waits for its accept button,
        // which calls doOncreate; declining finishes the activity.
        if (showNewPrivacyDialog()) {
            return;
        }

        doOncreate();
    }

    private void doOncreate() {
        // Runs first so the icon-click timing is measured before layout and fragment work add to
        // it.
        coldStartReport();
        TimeCountUtil.start("STARTUP_PAGE");
        // The strategy must be known before canFinish and initUI, because initUI attaches it as a
        // fragment and the launch checks ask it whether home may open.
        mWelcomeStrategy = EnterAppHelper.getInstance().getWelComeStrategy();
        //不合法的Activity，直接退出
        if (canFinish(getIntent())) {
            finish();
            return;
        }

        setContentView(R.layout.userguide_activity);
        initUI();
        // With an account the splash starts and background account tasks are posted. Without one,
        // only the stored version code is written, and checkAccounts below starts guest creation.
        if (GlobalDataCache.getInstance().hasAccount()) {
            HipuAccountUtil.initForbidOppoAutoLogin();
            if (needShowSplashScreen()) {
                requestSplashViewExternalMedia();
            }
            handleTaskIfHasAccount();
        } else {
            updateVersionCode();
        }
        ChannelEnterManager.getInstance().reset();
        InterestNavigator.getInstance().sendInterestListApiForGuestAccount();
        // Must follow the splash request, because tryToLaunchHomeActivity reads
        // mLaunchScreenHelper, which launchPrivateAdPlatform sets.
        checkAccounts();
        scheduleReport();
        TimeUtil.addReportValue("UserGuideActivity_start", String.valueOf(TimeUtil.pageTimeConsuming()));
        GlobalConfig.getInstance().setFirstToSport(true);
        
        // 发现页中用户喜欢的数据
        GlobalConfig.getInstance().setLastTenInsightThemeId(new ArrayList<String>());
    }

    /**
     * Returns true whenever privacy still needs confirming, even when the dialog is already up or
     * failed to show, so onCreate never runs doOncreate while consent is pending.
     */
    private boolean showNewPrivacyDialog() {
        if (!PrivacyUtil.needShowPrivacy()) {
            return false;
        }
        // Passes false to JCollectionAuth.setAuth before any consent is given.
        JCollectionAuth.setAuth(this, false);
        if (mDialog == null) {
            mDialog = PrivacyDialog.newInstance();
            mDialog.setDialogListener(new PrivacyDialog.DialogListener() {
                @Override
                public void onBtnLeftClick() {
                    finish();
                }

                @Override
                public void onBtnRightClick() {
                    // doOncreate runs before onAllowAction, so the whole startup that onCreate
                    // skipped happens only after the user accepts.
                    doOncreate();
                    PrivacyUtil.onAllowAction(UserGuideActivity.this);
                }
            });
        }
        // Stops a second call from stacking another dialog over one that is already shown.
        if (privacyDialogShowed) {
            return true;
        }
        privacyDialogShowed = true;
        if (mDialog != null && (mDialog.getDialog() == null || !mDialog.getDialog().isShowing())) {
            try {
                mDialog.show(UserGuideActivity.this);
            } catch (Exception e) {
                mDialog.dismiss();
                mDialog = null;
                privacyDialogShowed = false;
            }
        }

        return true;
    }

    private void coldStartReport() {
        // Duration since the icon click, read when the event ends; values of zero or below are
        // never reported.
        int time = TimeCountUtil.endEvent("OnlineAction.CLICK_ICON_SCREEN", true);
        int currentApiVersion = Build.VERSION.SDK_INT;
        //如果启动速度合理，则上传数据
        if (time > 0 && time < (currentApiVersion > Build.VERSION_CODES.P ? 2000 : currentApiVersion == Build.VERSION_CODES.P ? 4000 : 7000)) {
            ThreadPoolUtil.getInstance().executeTask(() -> {
                OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder().durationMsec(time).build();
                // Built and submitted on a pool thread so the report stays off the main thread
                // during cold start.
                new OnlineReport.Builder(49).onlineEntity(onlineEntity).submit();
            });
        }
    }

    private boolean needShowSplashScreen() {
        // A null strategy counts as allowing the splash.
        return mWelcomeStrategy == null || mWelcomeStrategy.canShowSplashScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the stopped flag before the check lets a launch that was blocked while the
        // activity was stopped go ahead as soon as it returns.
        mbActivityStopped = false;
        if (canGoHomeScreen()) {
            launchHomeActivity();
        }
    }

    @Override
    public void onStop() {
        mbActivityStopped = true;
        super.onStop();
        LogUtils.d(TAG2, "onstop", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG2, "onpause", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 is the end of the splash, and it tries to go home whatever the result code is.
        if (requestCode == 1) {
            splashFinish();
        }
        // A cancelled result (0) only hides the welcome progress, so the 304 case below acts only
        // on RESULT_OK.
        if (resultCode == 0) {
            if (mWelcomeStrategy != null) {
                mWelcomeStrategy.showProgress(false);
            }
            return;
        }
        if (requestCode == 304) {
            if (resultCode == RESULT_OK) {
                launchHomeActivity();
            }
        }
    }

    private void splashFinish() {
        // Tries the launch first, then posts the splash end time and report to the logic thread.
        tryToLaunchHomeActivity();
        reportSplashTime();
    }

    private void reportSplashTime() {
        ThreadUtils.post2Logic(this, new Runnable() {
            @Override
            public void run() {
                SplashTimeRecordUtil.setSplashShowEndTime(System.currentTimeMillis());
                SplashTimeRecordUtil.reportSplashTime();
            }
        });
    }

    /**
     * Reposted by tryToLaunchHomeActivity until canGoHomeScreen allows the launch or hasLaunch is
     * set.
     */
    private final Runnable launchHomeRunnable = new Runnable() {

        @Override
        public void run() {
            tryToLaunchHomeActivity();
        }
    };


    //尝试启动到主界面，如果条件没有准备好，延迟再启动
    public void tryToLaunchHomeActivity() {

        if (hasLaunch) {
            return;
        }
        if (canGoHomeScreen()) {
            LogUtils.d(TAG2, "tryToLanchHomeActivity --->launchHomeActivity", true);
            launchHomeActivity();
        } else {
            LogUtils.d(TAG2, "tryToLanchHomeActivity ---> postDelayed launchHomeRunnable 1000", true);
            // The delay is 1000 / 5 = 200 ms. The retry is tagged with RUNNABLE_TOKEN, so
            // checkAccounts, launchHomeActivity, removeAllCallback and onDestroy can cancel it.
            postDelayed(launchHomeRunnable, 1000 / 5);
        }
    }

    private boolean canGoHomeScreen() {
        boolean hasAccount = GlobalDataCache.getInstance().hasAccount();
        // Without a welcome strategy, having an account alone decides whether the welcome step
        // allows the launch.
        boolean welcomeCanLaunch = hasAccount;

        if (mWelcomeStrategy != null) {
            welcomeCanLaunch = mWelcomeStrategy.canLaunchHomeScreen();
        }
        // Treated as ready when no splash helper exists, as on the no-account path.
        boolean launchScreenReady = !(mLaunchScreenHelper != null && !mLaunchScreenHelper.canGoNextScreen());
        boolean miMengAdReady = !(isNeedToRequestMiMengAd && !isMiMengAdSuccess);
        // Every condition must hold. For example, with the privacy dialog still pending, or after
        // onStop, this is false even when the splash is done, and the launch waits for a retry or
        // for onResume.
        return !PrivacyUtil.needShowPrivacy() && welcomeCanLaunch && miMengAdReady && launchScreenReady && !mbActivityStopped;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears everything on both handlers, including tagged retries, so no launch or ad timeout
        // runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler2.removeCallbacksAndMessages(null);
        removeAllCallback();
        if (mLaunchScreenHelper != null) {
            mLaunchScreenHelper.destoryAllHandlerAndMessages();
        }
        LogUtils.v(TAG2, "UserGuide--ondestroy");
    }

    private void postDelayed(Runnable runnable, long delayMillis) {
        this.postDelayed(runnable, RUNNABLE_TOKEN, delayMillis);
    }

    private void postDelayed(Runnable runnable, Object token, long delayMillis) {
        // Scheduled against SystemClock.uptimeMillis(), which is the clock Handler.postAtTime
        // uses; the token allows removal by tag.
        mHandler.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public void removeAllCallback() {
        mHandler.removeCallbacksAndMessages(RUNNABLE_TOKEN);
    }

    // guarantee only intial this activity once
    private void launchHomeActivity() {
        if (hasLaunch) {
            return;
        }
        hasLaunch = true;
        // Skin and festival state are applied before the home activity starts.
        SkinLoaderManager.getInstance().updateSkin(true, UpdateFlagsUtil.getInstance().getFestivalSkinName());
        UpdateFlagsUtil.getInstance().checkFestival();

        //重置token失效的登录弹窗标识
        ApiServiceManager.get(AccountApiService.class).resetReloginStatusInBackgrounPresenter();

        // 发送设备信息给服务器
        ApiServiceManager.get(AppApiService.class).sendAppInfo(!PrivacyUtil.needShowPrivacy());
        try {
            Intent intent = new Intent(this, NavibarHomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP means an existing NavibarHomeActivity in the task is reused
            // and the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            //防止冷启动切换activity时的闪烁
            overridePendingTransition(0, R.anim.startup_out);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        // Finishes even if starting home threw, and drops any pending retries, since hasLaunch
        // blocks them anyway.
        finish();
        mHandler.removeCallbacksAndMessages(null);
        TimeCountUtil.end("UserGuideActivity");
        TimeCountUtil.start("start_NavibarHomeActivity");
    }

    private void createGuestAccount() {
        // Passes this activity as the view, so the createGuest*View callbacks below report
        // progress, failure and success.
        ApiServiceManager.get(AccountApiService.class).createGuest(new LoginRequest(autoLogin, "", LOGIN_MAX_COUNT, GuestLoginPosition.USEGUIDE.getPosition()), this, null);
    }

    private void checkAccounts() {
        // Cancels pending launch retries and queued UI posts before choosing a path, so a retry
        // from an earlier call cannot race this one.
        mHandler.removeCallbacksAndMessages(null);
        if (GlobalDataCache.getInstance().hasAccount()) { //判断本地是否有用户数据
            tryToLaunchHomeActivity();
        } else {
            createGuestAndLaunchHome();
        }
    }

    private void createGuestAndLaunchHome() {
        createGuestAccount();
        // Creating the guest does not block here, so the launch is attempted at once and succeeds
        // only if the welcome strategy already allows it.
        if (canGoHomeScreen()) {
            launchHomeActivity();
        }
    }

    private void initUI() {
        // When RomUtil.isSamsung() is false, the layout is full screen with the navigation and
        // status bars hidden in immersive mode; otherwise NotchTools' onCreate variant is used.
        // onWindowFocusChanged reapplies the same choice.
        if (!RomUtil.isSamsung()) {
            NotchTools.getFullScreenTools().fullScreenUseStatus(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (mWelcomeStrategy instanceof Fragment) {
            Fragment fragment = (Fragment) mWelcomeStrategy;
            try {
                // Committed now rather than queued, so the fragment is attached before
                // checkAccounts asks the strategy whether home may open; state loss is allowed
                // because this can run after a deferred privacy accept.
                fragmentManager.beginTransaction().add(R.id.layout_userguide_root, fragment).commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    private void updateVersionCode() {
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                // Runs only on the no-account path and just records 75100 as the stored value, so
                // checkAppUpdateForOldAccount finds no mismatch later.
                if (75100 != SettingsUtil.readInt("oldVersionCode")) {
                    SettingsUtil.writeInt("oldVersionCode", 75100);
                }
            }
        });
    }

    private void checkAppUpdateForOldAccount() {
        // A mismatch for an existing account forces a full user data check and then stores 75100.
        // If the value already matches but the cached groups are empty or invalid, the groups are
        // fetched again from the server.
        if (75100 != SettingsUtil.readInt("oldVersionCode")) {
            GroupDataManager.getInstance().checkUserData(true);
            SettingsUtil.writeInt("oldVersionCode", 75100);
        }
        //后台有数据写入时，前台拷贝list数据可能是空，若有此种情况要补救
        else if (GlobalDataCache.getInstance().getDefaultUserData().getUserGroupsCount() < 1 ||
                !GroupDataManager.getInstance().checkGroupListInDataCacheValid()) {
            GroupDataManager.getInstance().updateGroupsFromServer();
        }
    }

    private void requestSplashViewExternalMedia() {
        try {
            LogUtils.d(TAG, "requestSplashViewExternalMedia:  [未找到，或版本号过低，则执行自有广告] ");
            // Both paths end in launchPrivateAdPlatform; an exception is reported first and the
            // splash is then started again.
            launchPrivateAdPlatform();
        } catch (Exception e) {
            ReportProxy.reportError(e);
            LogUtils.d(TAG, "requestSplashViewExternalMedia:  [发生异常，执行自有广告] ");
            launchPrivateAdPlatform();
        }
    }

    private void checkMiMengAdResult() {
        mHandler2.postDelayed(() -> {
            LogUtils.d(TAG, "checkMimengAdResult:  [超时，准备进入自由广告] ");
            if (iExternalMediaSplashAdService != null && !isMiMengAdSuccess) {
                try {
                    iExternalMediaSplashAdService.cancelSplashAd("com.wellatro.xiaomi");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            isMiMengAdSuccess = true;
            isCancelMiMengRequest = true;
            launchPrivateAdPlatform();
        }, GlobalConfig.getInstance().getMiMengDelayTime());
    }

    private void requestMiAdSolution() {
        getApplication().bindService(builtExternalIntent(),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("splash_default_enable", false);
                        try {
                            TimeCountUtil.end("MIMENG_INIT");
                            TimeCountUtil.start("MIMENG_AD_SULOTION");
                            if (isCancelMiMengRequest) {
                                return;
                            }
                            iExternalMediaSplashAdService = IExternalMediaSplashAdService.Stub.asInterface(service);
                            iExternalMediaSplashAdService.requestSplashAd("com.wellatro.xiaomi",
                                    mimengAdSolutionListener, bundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        isMiMengAdSuccess = true;
                    }
                }, Context.BIND_AUTO_CREATE);


    }

    private boolean miAdSolutionAvailable() {

        try {
            if (RomUtil.isXiaomi()) {
                List<PackageInfo> packs = getPackageManager().
                        getInstalledPackages(0);
                for (PackageInfo pInfo : packs) {
                    if (TextUtils.equals(pInfo.packageName, "com.miui.systemAdSolution")
                            && pInfo.versionCode >= 2020010300) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return false;
    }

    private final IExternalMediaSplashAdListener mimengAdSolutionListener = new IExternalMediaSplashAdListener.Stub() {
        @Override
        public void onAdError(int errorCode) {
            LogUtils.d(TAG, "onAdError:  [errorCode] " + errorCode);
            TimeCountUtil.end("MIMENG_AD_SULOTION");
            mHandler2.removeCallbacksAndMessages("REQUEST_MI_MENG");
            runOnUiThread(() -> launchPrivateAdPlatform());
        }

        @Override
        public void onAdLoaded() {
            LogUtils.d(TAG, "onAdLoaded:  [] ");
            TimeCountUtil.end("MIMENG_AD_SULOTION");
            mHandler2.removeCallbacksAndMessages("REQUEST_MI_MENG");
            isMiMengAdSuccess = true;
            runOnUiThread(() -> splashFinish());
        }
    };

    private Intent builtExternalIntent() {

        Intent intent = new Intent();
        intent.setClassName("com.miui.systemAdSolution",
                "com.miui.systemAdSolution.splashAd.ExternalMediaSplashAdService");
        return intent;
    }

    private void launchPrivateAdPlatform() {
        // The callback marks the ad flag done before splashFinish, so canGoHomeScreen's ad check
        // passes when the launch is tried.
        mLaunchScreenHelper = SplashActivity.launchSplashForStartup(this, () -> {
            LogUtils.d(TAG, "launchPrivateAdPlatform:  [启动自有广告完成] ");
            isMiMengAdSuccess = true;
            splashFinish();
        });
    }

    private boolean canFinish(Intent intent) {
        // A null intent never finishes the activity here.
        if (intent == null) {
            return false;
        }
        //do not need de-dup
        if (!isTaskRoot() && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
            return true;
        }
        if (handleUmengPush(intent)) {
            return true;
        }
        return clickShortCut(intent);
    }

    private boolean clickShortCut(Intent intent) {
        String linkKey = intent.getStringExtra("channelid");
        // Only acts when a channelid extra is present and an account exists; it opens that group
        // directly and reports the shortcut launch on the logic thread.
        if (!TextUtils.isEmpty(linkKey) && GlobalDataCache.getInstance().hasAccount()) {
            NavibarHomeActivity.launchToGroup(this, linkKey, null, false);
            ThreadUtils.post2Logic(this, new Runnable() {
                @Override
                public void run() {
                    YdReportHelper.reportSimpleActionWithGroupInfo(3052,
                            CommonBusinessModule.getInstance().currentGroupId,
                            CommonBusinessModule.getInstance().currentGroupFromId);
                    ReportProxy.logEvent(UserGuideActivity.this.getApplicationContext(), "appShortLaunch");
                }
            });

            return true;
        }
        return false;
    }

    @Override
    public PushMeta getPushMeta() {
        // Reads push data from the launch extras on each call; returns null when there is no
        // intent or the extras do not parse as push data.
        if (getIntent() == null) {
            return null;
        }
        PushData pushData = PushData.fromBundle(getIntent().getExtras(), "umeng");
        if (pushData == null) {
            return null;
        }
        return pushData.meta;
    }

    private boolean handleUmengPush(Intent pushIntent) {
        PushData pushData = PushData.fromBundle(pushIntent.getExtras(), "umeng");
        if (pushData == null) {
            return false;
        }
        LogUtils.d("YdPushUtil", "handleUmengPush:" + pushData.toString());
        // Both this null check and the parse check return false, so startup continues normally
        // instead of finishing.
        Intent intent = YdPushUtil.getLaunchIntent(this, pushData, 1);
        if (intent == null) {
            return false;
        }

        // Each known rtype logs its own open event; other types are forwarded without an event.
        if ("news".equals(pushData.rtype)) {
            ContentValues v = new ContentValues();
            v.put("groupId", currentGroupId);
            v.put("groupFromId", currentGroupFromId);
            YdReportHelper.reportSimpleActionWithContentValues(3122, v);
            ReportProxy.logEvent(getApplicationContext(), "pushOpenAppNews");
        } else if ("topic".equals(pushData.rtype)) {
            ReportProxy.logEvent(getApplicationContext(), "pushOpenAppNewsList");
        } else if ("url".equals(pushData.rtype)) {
            ReportProxy.logEvent(getApplicationContext(), "pushOpenAppUrl");
        } else if ("channel".equals(pushData.rtype)) {
            ReportProxy.logEvent(getApplicationContext(), "pushOpenAppChannel");
        } else if ("comment_reply".equals(pushData.rtype)) {
            ReportProxy.logEvent(getApplicationContext(), "pushOpenAppComment");
        }

        // Starting the target and finishing here is why canFinish returns true and doOncreate
        // returns before any layout.
        startActivity(intent);
        finish();
        return true;
    }

    public void retryCreateGuest() {
        // With autoLogin false, the next LoginRequest from createGuestAccount carries false as its
        // first argument.
        autoLogin = false;
        checkAccounts();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_userguide_root);
        // When the splash fragment fills the root container, back is passed to that fragment;
        // otherwise BackSupport requires a second press and shows a prompt on the first.
        if (fragment instanceof SplashScreenFragment) {
            ((IFragmentBackHandler) fragment).onFragmentBackPressed();
        } else {
            if (mBackSupport.canBeBack()) {
                super.onBackPressed();
            } else {
                CustomizedToastUtil.showPrompt(R.string.one_more_back_to_exit, false);
            }
        }
    }

    private void launchNewsActivity(String docId) {
        Intent intent = new Intent(this, NewsActivity.class);
        intent.putExtra("docid", docId);
        // Opens the document with source_type 11 and closes this screen and its pending posts, the
        // same way launchHomeActivity does.
        intent.putExtra("source_type", 11);
        startActivity(intent);
        finish();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void createGuestStartView() {
        // Posted to mHandler, so the UI update runs on the main thread even if the callback comes
        // from another thread; checkAccounts clears it if it has not yet run.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWelcomeStrategy != null) {
                    mWelcomeStrategy.showLoginState(getString(R.string.login_state), true);
                    mWelcomeStrategy.showProgress(true);
                }
            }
        });
    }

    @Override
    public void createGuestFailedView(LoginResponse loginResponse) {
        // A null response keeps -1, which falls to the strategy's own default message.
        int errcode = -1;
        if (loginResponse != null) {
            errcode = loginResponse.getErrcode();
        }
        if (mWelcomeStrategy != null) {
            mWelcomeStrategy.showProgress(false);
            // Error codes -5, -7 and -6 each map to their own string resource; any other code uses
            // tryManyTimesFailMsg().
            if (errcode == -5) {
                mWelcomeStrategy.onCreateAccountFailed(getString(R.string.login_too_much_failure));
            } else if (errcode == -7) {
                mWelcomeStrategy.onCreateAccountFailed(getString(R.string.login_device_failure));
            } else if (errcode == -6) {
                mWelcomeStrategy.onCreateAccountFailed(getString(R.string.login_too_much));
            } else {
                mWelcomeStrategy.onCreateAccountFailed(mWelcomeStrategy.tryManyTimesFailMsg());
            }
        }
    }

    @Override
    public void createGuestSuccessView(LoginResponse loginResponse) {
        if (mbActivedByXiaomi) {
            launchNewsActivity(mDocId);
        } else {
            if (mWelcomeStrategy != null) {
                mWelcomeStrategy.showProgress(false);
                // On success the welcome strategy decides what comes next; this activity does not
                // launch home directly here.
                mWelcomeStrategy.onCreateAccountSuccess();
            }
        }
    }

    private void handleTaskIfHasAccount() {
        ThreadUtils.post2Logic(this, new Runnable() {
            @Override
            public void run() {
                //获取自定义灰度配置
                ExperimentManager.getInstance().getExperimentConfig();
                //定位权限
                if (PermissionFactory.INSTANCE.getPermissionStrategy().canRequestPermission("android.permission.ACCESS_FINE_LOCATION")) {
                    SendBindLocationHelper.sendBindWifiLocationApi();
                }
                checkAppUpdateForOldAccount();

                // Calls needShowPrivacy and does not use the returned value.
                PrivacyUtil.needShowPrivacy();
                HipuApplication.getInstance().reportOpenApp();
                GroupDataManager.getInstance().checkUserData(true);

                ApiServiceManager.get(AccountApiService.class).queryBlackList();

                //查询金币账户
                CoinAccountApi coinAccountApi = new CoinAccountApi(null);
                coinAccountApi.queryCoinAccount();
                coinAccountApi.dispatch();
                if (RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.APPX_UPDATED_CONFIG, false)) {
                    RedPointManager.getInstance().init();
                }
                Intent service = new Intent(UserGuideActivity.this, HipuService.class);
                // Starts HipuService with service_type 110.
                service.putExtra("service_type", 110);
                HipuService.launchService(UserGuideActivity.this, service);
            }
        });
    }

    private void scheduleReport() {
        ThreadUtils.post2Logic(this, new Runnable() {
            @Override
            public void run() {
                HipuApplication.getInstance().scheduleSendOfflineLogAlarm();
                LogOfflineFile.sendNow();
                YdReportHelper.reportEnterPage(getPageEnumId(), null);
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "PageUserGuide");
            }
        });
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.USEGUIDE.getPosition();
    }

    @Override
    public int getOnlineOpenFrom() {
        try {
            // Returns 2 when the launch extras parse as push data and 1 otherwise, including when
            // parsing throws.
            return PushData.fromBundle(getIntent().getExtras(), "umeng") != null ? 2 : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gain reapplies the full-screen flags set in initUI, using NotchTools' focus-change
        // variant in the isSamsung() case.
        if (hasFocus) {
            if (!RomUtil.isSamsung()) {
                NotchTools.getFullScreenTools().fullScreenUseStatus(this);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
            }
        }
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public int getCurrentTheme(boolean isNightMode) {
        // Selects the splash theme for night or day mode.
        if (isNightMode) {
            return R.style.Theme_Splash_Night;
        }
        return R.style.Theme_Splash_Day;
    }

    @Override
    public int getPageEnumId() {
        return 6;
    }

    /**
     * Empty body with no call to super, so an intent delivered to a running instance is ignored
     * and getIntent() still returns the first intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }
}
