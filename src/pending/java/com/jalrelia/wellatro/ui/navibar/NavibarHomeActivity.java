/*
 * Hosts the app's main screen: a bottom bar with home, explore and profile tabs that swaps one
 * fragment at a time into R.id.frag_content. switchContent handles tab taps, keeps currentTabIndex
 * and currentFragment in step, and carries the home tab's channel id through pendingChannelId,
 * which onResume or a return to the home tab later applies. onCreate builds the screen and starts
 * background chores such as push binding checks, a delayed update check and channel reloads.
 * onResume handles night-mode changes, the user guide, pending channels and queued push dialogs. A
 * first back press arms exit and a second within ten seconds leaves the app, saving data on a
 * background task.
 */
package com.jalrelia.wellatro.ui.navibar;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.iresearch.mapptracker.IRMonitor;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.HipuService;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.push.GetuiPushReceiver;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;
import com.jalrelia.wellatro.ui.guide.UserGuideActivity;
import com.jalrelia.wellatro.ui.widgets.SimpleDialog;
import com.jalrelia.wellatro.ui.widgets.XiaomiLoginTipDialog;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.message.PushAgent;

import unnamed.FeatureFlags;
import unnamed.DataCenter;
import unnamed.UserInfo;
import unnamed.PushMessage;
import unnamed.ReportManager;
import unnamed.DataLoader;
import unnamed.PushIntentFactory;
import unnamed.Analytics;
import unnamed.SessionStats;
import unnamed.ExploreFragment;
import unnamed.LoginCallbacks;
import unnamed.XiaomiLoginTask;
import unnamed.RedDotManager;
import unnamed.ChannelManager;
import unnamed.HomeFragment;
import unnamed.ProfileFragment;
import unnamed.UpdateChecker;
import unnamed.ToastUtil;
import unnamed.SessionManager;
import unnamed.LocalPrefs;
import unnamed.BackendUploader;
import unnamed.TimedFlags;
import unnamed.TimedFlags.TimedFlagKey;
import unnamed.Prefs;
import unnamed.DeviceUtil;

public class NavibarHomeActivity extends HipuBaseFragmentActivity {

    private static final String TAG = NavibarHomeActivity.class.getSimpleName();

    /**
     * Set when onResume hands off to the user guide, so onDestroy skips the image-cache service
     * start for that teardown.
     */
    private boolean userGuideShown = false;
    /**
     * Time of the back press that armed exit; 0 means no press is pending.
     */
    private long lastBackPressTime = 0;

    /**
     * Normal (unselected) icon resources, picked in onCreate from the day or night set and reused
     * whenever a tab is deselected.
     */
    private int homeIconRes;
    private int exploreIconRes;
    private int profileIconRes;

    private HomeFragment homeFragment;
    private Fragment exploreFragment;
    private Fragment profileFragment;
    private Fragment currentFragment;

    private ImageView homeIcon, exploreIcon;
    private TextView homeText, exploreText;
    private ImageView profileIcon;
    private TextView profileText;
    private View nightMaskView;

    /**
     * Selected tab: 0 home, 1 explore, 2 profile; updateProfileIcon reads it to choose the profile
     * icon.
     */
    int currentTabIndex = 0;
    /**
     * Channel to show when the home tab is next visible; null means none. It is consumed and
     * cleared by onResume or by switchContent.
     */
    private String pendingChannelId;

    XiaomiLoginTipDialog loginTipDialog = null;
    /**
     * User captured in showLoginTip before a login attempt, so loginTaskListener can tell whether
     * the account changed.
     */
    UserInfo currentUser = null;
    XiaomiLoginTask xiaomiLoginTask = null;

    /**
     * 打开频道
     */
    public static void openChannel(Activity activity, String channelId, boolean isChannelChanged) {
        // A missing or finishing caller is ignored rather than used to start the activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (channelId == null) {
            // A null id is replaced by "-999" so the extra is never null.
            channelId = "-999";
        }
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction("com.wellatro.action.SET_TO_CHANNEL");
        intent.putExtra("channel_id", channelId);
        intent.putExtra("is_channel_changed", isChannelChanged);
        activity.startActivity(intent);
        // Zero animations make the jump back to the home screen appear instant.
        activity.overridePendingTransition(0, 0);
    }
    
    /**
     * 打开频道
     */
    public static void openChannelEditable(Activity activity, String channelId, boolean isChannelChanged, boolean channelEditNeedFlag) {
        // Same launch as openChannel, plus the channel_edit_need_flag extra that onNewIntent
        // copies into the application object.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (channelId == null) {
            channelId = "-999";
        }
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction("com.wellatro.action.SET_TO_CHANNEL");
        intent.putExtra("channel_id", channelId);
        intent.putExtra("is_channel_changed", isChannelChanged);
        // 需要编辑频道
        intent.putExtra("channel_edit_need_flag", channelEditNeedFlag);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Adds a dot image in the tab's top-right corner and remembers it in the tab's tag so
     * hideRedDot can find it; calling this twice adds two dots but the tag only tracks the latest.
     */
    private void showRedDot(RelativeLayout tabLayout) {
        ImageView redDotView = new ImageView(this);
        redDotView.setImageResource(R.drawable.red_dot);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        float scale = HipuApplication.getInstance().getDisplayMetrics().density;
        // Margins are given in dp and scaled to pixels: at density 2.0 this is 6 px from the top
        // and 24 px from the right.
        lp.setMargins(0, (int) (scale * 3), (int) (scale * 12), 0);
        tabLayout.addView(redDotView, lp);
        tabLayout.setTag(redDotView);
    }

    /**
     * Removes only the dot stored by showRedDot; a tab with no ImageView tag is left untouched.
     */
    private void hideRedDot(RelativeLayout tabLayout) {
        Object tag = tabLayout.getTag();
        if (tag instanceof ImageView) {
            tabLayout.removeView((View) tag);
            tabLayout.setTag(null);
        }
    }

    /**
     * Picks the profile icon from the red-dot state and the selected tab. For example, with a red
     * dot, night mode and the home tab selected, the result is tab_personal_red_nt. With the
     * profile tab selected, the result is tab_personal_red_h or tab_personal_h whatever the mode,
     * and with no dot and another tab, the plain profileIconRes.
     */
    private void updateProfileIcon() {
        int iconResId = profileIconRes;
        if (RedDotManager.getInstance().hasProfileRedDot() && currentTabIndex != 2) {
            iconResId = nightMode ? R.drawable.tab_personal_red_nt : R.drawable.tab_personal_red;
        }
        if (currentTabIndex == 2) { // on profile page
            if (RedDotManager.getInstance().hasProfileRedDot()) {
                iconResId = R.drawable.tab_personal_red_h;
            } else {
                iconResId = R.drawable.tab_personal_h;
            }
        }
        profileIcon.setImageResource(iconResId);
    }

    /**
     * Detaches the overlay added by registerTopReceiver from the window's decor view; does nothing
     * when none is attached.
     */
    private void removeNightMask() {
        if (nightMaskView != null) {
            ViewGroup content = (ViewGroup) getWindow().getDecorView();
            content.removeView(nightMaskView);
            nightMaskView = null;
        }
    }

    /**
     * Runs thirty seconds (30000 ms) after onCreate, so the update check never competes with
     * building the first screen.
     */
    private void scheduleUpdateCheck() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The "firstLaunch" preference defaults to true, so the very first run always
                // checks. It is cleared before the check so later runs depend only on the
                // CHECK_UPDATE timed flag.
                boolean shouldCheckUpdate = Prefs.getBoolean(
                        "firstLaunch", Boolean.valueOf(true));
                if (TimedFlags.isDue(TimedFlagKey.CHECK_UPDATE, false)
                        || shouldCheckUpdate) {
                    Prefs.putBoolean("firstLaunch", false);

                    UpdateChecker checker = new UpdateChecker(
                            NavibarHomeActivity.this, null, false);
                    checker.check();
                    // Marks the check as done so TimedFlags.isDue turns false until its interval
                    // passes again.
                    TimedFlags.markDone(TimedFlagKey.CHECK_UPDATE);
                }
            }
        }, 30000);
    }

    /**
     * Re-binds each of the three push services whose last stored bind time is more than one hour
     * (3,600,000 ms) away from now. Each service is checked on its own, so one fresh binding does
     * not spare the others.
     */
    private void checkPushBindings() {
        final long CHECK_INTERVAL = 3600 * 1000;

        // check MiPush registration
        long durationMi = Prefs.getLong("xiaomi_push_bind");
        // Math.abs also catches a stored time that lies in the future, such as after a clock
        // change, and treats it as stale.
        if (Math.abs(durationMi - System.currentTimeMillis()) > CHECK_INTERVAL) {
            HipuApplication.getInstance().initMiPush();
            HipuApplication.getInstance().bindMiPushAccount();
        }

        // check UMPush registration
        long durationUm = Prefs.getLong("umeng_push_bind");
        if (Math.abs(durationUm - System.currentTimeMillis()) > CHECK_INTERVAL) {
            HipuApplication.getInstance().bindUmengPush();
        }

        // check GeTui Push registration
        long durationGetui = Prefs.getLong("getui_push_bind");
        if (Math.abs(durationGetui - System.currentTimeMillis()) > CHECK_INTERVAL) {
            GetuiPushReceiver.bindPush();
        }
    }

    /**
     * First records push receipt at most once per ten minutes (600,000 ms), then shows the queued
     * push message, if any, in a two-button dialog.
     */
    private void showPushDialog() {
        long timeDifferenceInMilliseconds = System.currentTimeMillis()
                - HipuApplication.getInstance().lastPushReportTime;
        long defaultReportInterval = 1000 * 60 * 10;
        if (timeDifferenceInMilliseconds > defaultReportInterval) {
            TimedFlags.markDone(TimedFlagKey.RECV_PUSH);
            HipuApplication.getInstance().lastPushReportTime = System
                    .currentTimeMillis();
        }

        try {
            final PushMessage pushMessage = HipuService.getPendingPush();
            if (pushMessage == null) {
                return;
            } else {
                // The pending push is cleared before the dialog is built, so each message is
                // offered once even if it has no text and no dialog appears.
                HipuService.clearPendingPush();
            }

            SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder();
            String dialogContent = pushMessage.title;
            // The title is preferred; the summary is used only when the title is empty.
            if (TextUtils.isEmpty(dialogContent)) {
                dialogContent = pushMessage.summary;
            }
            if (!TextUtils.isEmpty(dialogContent)) {
                builder.setMessage(dialogContent)
                        .setLeftText(getString(R.string.push_dialog_cancel))
                        .setRightText(getString(R.string.push_dialog_confirm))
                        .setListener(
                                new SimpleDialog.SimpleDialogListener() {
                                    @Override
                                    public void onLeftClick(Dialog dialog) {
                                        dialog.dismiss();
                                        HipuApplication.getInstance().onPushDialogClosed();
                                        Analytics.onEvent("pushDialogCancel");
                                    }

                                    @Override
                                    public void onRightClick(Dialog dialog) {
                                        Intent intent = PushIntentFactory.create(
                                                NavibarHomeActivity.this, pushMessage);
                                        startActivity(intent);

                                        // The notification id is the hash of the title, else of
                                        // the summary, else 0, and that notification is cancelled
                                        // once the message is opened.
                                        int notifId = 0;
                                        if (pushMessage.title != null) {
                                            notifId = pushMessage.title.hashCode();
                                        } else if (pushMessage.summary != null) {
                                            notifId = pushMessage.summary.hashCode();
                                        }
                                        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        nm.cancel(notifId);

                                        dialog.dismiss();
                                        HipuApplication.getInstance().onPushDialogClosed();
                                        Analytics.onEvent("pushDialogReadNews");
                                    }

                                }).build(this).show();
            }
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Toggles night mode globally and stores it in the "nightMode" preference. On API 11 and later
     * the activity recreates itself with the nightModeSwitching flag set. On older platforms it
     * relaunches with the "switchNightMode" extra and finishes, and onCreate reads either one to
     * reopen on the profile tab.
     */
    public void registerTopReceiver2() {
        HipuApplication app = HipuApplication.getInstance();
        app.isNightMode = !app.isNightMode;
        Prefs.putBoolean("nightMode", app.isNightMode);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            app.nightModeSwitching = true;
            recreate();
        } else {
            Intent intent = new Intent(this, NavibarHomeActivity.class);
            intent.putExtra("switchNightMode", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Lays a dim overlay across the whole window; any earlier overlay is removed first so only one
     * is ever attached.
     */
    public void registerTopReceiver() {
        removeNightMask();
        nightMaskView = new View(this);
        // ARGB colour: black with alpha 0x5B (about 36% opacity).
        nightMaskView.setBackgroundColor(0x5B000000);
        ViewGroup content = (ViewGroup) getWindow().getDecorView();
        content.addView(nightMaskView);
    }

    /**
     * Offers the Xiaomi login dialog once. A signed-in user just has the tip switched off, and a
     * guest sees it only when a Xiaomi account exists on the device. The user is saved in
     * currentUser for the later comparison in loginTaskListener.
     */
    protected void showLoginTip() {
        if (LocalPrefs.getInstance().shouldShowLoginTip()) {
            currentUser = DataCenter.getInstance().getCurrentUser();
            if (!currentUser.isGuest()) {
                LocalPrefs.getInstance().setShowLoginTip(false);
            } else {
                Account account = XiaomiLoginTask.getXiaomiAccount(this);
                if (account != null) {
                    // The tip is switched off before showing, so it will not appear again even if
                    // this dialog is dismissed without an answer.
                    LocalPrefs.getInstance().setShowLoginTip(false);
                    loginTipDialog = new XiaomiLoginTipDialog(this);
                    loginTipDialog.setListener(loginTipListener);
                    loginTipDialog.setAccountName(account.name);
                    loginTipDialog.show();
                    LocalPrefs.getInstance().setLoginTipShowing(true);
                }
            }
        }
    }

    /**
     * Handles the login tip's answer: a positive answer starts a XiaomiLoginTask for the account
     * shown in the dialog. Either way the dialog reference is dropped.
     */
    XiaomiLoginTipDialog.LoginTipListener loginTipListener = new XiaomiLoginTipDialog.LoginTipListener() {

        @Override
        public void onConfirm(boolean isPos) {
            LocalPrefs.getInstance().setLoginTipShowing(false);
            if (loginTipDialog != null) {
                loginTipDialog.dismiss();
                if (isPos) {
                    xiaomiLoginTask = new XiaomiLoginTask(NavibarHomeActivity.this);
                    xiaomiLoginTask.setListener(loginTaskListener);
                    xiaomiLoginTask.setAccountName(loginTipDialog.getAccountName());
                    xiaomiLoginTask.start();
                }
                loginTipDialog = null;
            }
        }
    };

    /**
     * Receives the login outcome: 0 is success, -1 shows a failure toast, and any other code is
     * ignored. The task reference is cleared first so onActivityResult stops forwarding to it.
     */
    LoginCallbacks.LoginResultListener loginTaskListener = new LoginCallbacks.LoginResultListener() {

        @Override
        public void onLoginResult(int code) {
            xiaomiLoginTask = null;
            switch (code) {
                case 0:
                    UserInfo newUser = DataCenter.getInstance().getCurrentUser();
                    // The channel list is reloaded and the UserInfo cache cleared whenever either
                    // user is missing or their userIds differ.
                    if (newUser == null || currentUser == null || currentUser.userId != newUser.userId) {
                        // 账户变化时刷新频道
                        ChannelManager.getInstance().reloadChannelList();
                        UserInfo.clearCache();
                    }
                    break;
                case -1:
                    ToastUtil.show(R.string.operation_fail, false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 results go first to a running login task, and only when none exists to the
        // profile fragment. When the task takes the result, the method returns early and super is
        // not called.
        if (requestCode == 1001) {
            if (xiaomiLoginTask != null) {
                xiaomiLoginTask.handleResult(resultCode, data == null ? null : data.getExtras());
                return;
            }
            if (profileFragment != null) {
                profileFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Exit needs two presses within ten seconds. For example, a press at t shows a toast and
     * stores t; a press at t+4 s exits; a press at t+12 s instead shows the toast again and
     * restarts the window.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (lastBackPressTime == 0 || now - lastBackPressTime > 10 * 1000) {
            lastBackPressTime = now;
            ToastUtil.show(R.string.exit_confirm, false);
        } else {
            SessionStats.onExit(this,
                    HipuApplication.getInstance().getSessionInfo());
            Analytics.onEvent(this, "stopApp",
                    "backKey");
            super.onBackPressed();
            // clean
            LocalPrefs.getInstance().setLoginTipShowing(false);
            // Saving and releasing happen off the main thread after the activity has begun
            // finishing.
            new StartupWorkTask().execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // pageName is set before super.onCreate so the base activity already sees it.
        pageName = "uiHome";
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Layout-in-screen flags are applied only on API 15 and later, and only where DeviceUtil
        // allows full-screen layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && !DeviceUtil.disallowFullScreenLayout()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // nightMode comes from the base activity; it picks both the layout and the unselected icon
        // set used by all tab updates.
        if (nightMode) {
            setContentView(R.layout.navibar_home_night);
            homeIconRes = R.drawable.tab_home_nt;
            exploreIconRes = R.drawable.tab_discover_nt;
            profileIconRes = R.drawable.tab_personal_nt;
        } else {
            setContentView(R.layout.navibar_home);
            homeIconRes = R.drawable.tab_home;
            exploreIconRes = R.drawable.tab_discover;
            profileIconRes = R.drawable.tab_personal;
        }

        homeIcon = (ImageView) findViewById(R.id.imv_home_page);
        homeText = (TextView) findViewById(R.id.txv_home_page);
        exploreIcon = (ImageView) findViewById(R.id.imv_explore);
        exploreText = (TextView) findViewById(R.id.txv_explore);
        profileIcon = (ImageView) findViewById(R.id.imv_profile);
        profileText = (TextView) findViewById(R.id.txv_profile);

        homeFragment = new HomeFragment();
        profileFragment = new ProfileFragment();
        currentFragment = homeFragment;
        boolean switchNight = getIntent() != null ? getIntent().getBooleanExtra("switchNightMode", false) : false;
        // During a night-mode switch the activity reopens on the profile tab with its highlighted
        // icon. The switching flag is reset at once so a later normal creation starts on the home
        // tab again.
        if (switchNight || HipuApplication.getInstance().nightModeSwitching) {
            HipuApplication.getInstance().nightModeSwitching = false;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_content, profileFragment).commitAllowingStateLoss();
            currentFragment = profileFragment;

            homeIcon.setImageResource(homeIconRes);
            homeText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            exploreIcon.setImageResource(exploreIconRes);
            exploreText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            profileIcon.setImageResource(R.drawable.tab_personal_h);
            profileText.setTextColor(getResources().getColor(R.color.navi_tab_color_h));

            currentTabIndex = 2;
        } else {
            // Normal start shows the home fragment, and only on this path is the login tip
            // considered.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_content, currentFragment).commitAllowingStateLoss();
            if (FeatureFlags.xiaomiLoginEnabled) {
                showLoginTip();
            }
        }

        if (!FeatureFlags.liteVersion) {
            HipuApplication.getInstance().initServices();
        }

        // The channel list is reloaded only when its timed flag says the interval has passed.
        if (TimedFlags.isDue(TimedFlagKey.CHN_LIST_UPDATE, false)) {
            ChannelManager.getInstance().reloadChannelList();
        }

        Analytics.onPageView(this, "NavibarHomeActivity");
        IRMonitor.getInstance(this).onEvent("PageHome");

        if (FeatureFlags.umengPushEnabled) {
            // init UMeng push agent
            PushAgent.getInstance(NavibarHomeActivity.this);
        }

        ReportManager.report("");

        // The explore tab's dot depends on the "red_on_explore" flag and is removed when that tab
        // is tapped.
        if (LocalPrefs.getInstance().isFlagOn("red_on_explore")) {
            showRedDot((RelativeLayout) findViewById(R.id.tab_explore));
        }

        if (RedDotManager.getInstance().isUpdateCheckEnabled()) {
            scheduleUpdateCheck();
        }

        SessionManager.getInstance().onHomeCreated();
        checkPushBindings();

        if (FeatureFlags.talkingDataEnabled) {
            TalkingDataAppCpa.onCustEvent1();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the service starts and application cleanup below.
        super.onDestroy();

        // The image-cache service (type 20) is skipped when the teardown came from handing off to
        // the user guide.
        if (!userGuideShown
                && TimedFlags.isDue(TimedFlagKey.CLEAR_IMAGE_CACHE, false)) {
            Intent service = new Intent(this, HipuService.class);
            service.putExtra("service_type", 20);
            startService(service);
        }

        // start the service with type 30 only once
        if (HipuApplication.getInstance().offlineCacheState == 0) {
            Intent service = new Intent(this, HipuService.class);
            service.putExtra("service_type", 30);
            startService(service);

            // The state moves from 0 to 1 right after the start, so later destroys in the same
            // application process skip the type 30 start.
            HipuApplication.getInstance().offlineCacheState = 1;
        }

        LocalPrefs.getInstance().setAppActive(false);
        HipuApplication.getInstance().onHomeDestroyed();
        HipuApplication.getInstance().releaseResources();
    }

    /**
     * Stores the requested channel rather than switching immediately; onResume, which follows,
     * applies it once the home fragment is current.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();
        if (action != null && action.equals("com.wellatro.action.SET_TO_CHANNEL")) {
            pendingChannelId = intent.getStringExtra("channel_id");
            boolean isChannelChanged = intent.getBooleanExtra("is_channel_changed", false);

            boolean goToStart = intent.getBooleanExtra("tab_go_to_start", false);
            // tab_go_to_start is read here but openChannel never puts it, so for intents from that
            // method it is false.
            homeFragment.goToStart = goToStart;
            
            boolean channelEditNeedFlag = intent.getBooleanExtra("channel_edit_need_flag", false);
            HipuApplication.getInstance().channelEditNeeded = channelEditNeedFlag;

            if (isChannelChanged) {
                ChannelManager.getInstance().onChannelChanged();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();

        // Any dim overlay is dropped whenever the screen comes back.
        removeNightMask();

        HipuApplication app = HipuApplication.getInstance();
        // When the global night setting differs from this activity's, the local flag is flipped
        // and the activity recreated. The 1 ms post runs recreate after onResume returns rather
        // than inside it. The API check matches where recreate exists.
        if (app.isNightMode != nightMode
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            nightMode = !nightMode;
            app.nightModeSwitching = false;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    NavibarHomeActivity.this.recreate();
                }
            }, 1);
        }

        // A pending user guide replaces this screen entirely; nothing else in onResume runs on
        // that path.
        if (app.shouldShowUserGuide()) {
            userGuideShown = true;
            app.setShowUserGuide(false);
            startActivity(new Intent(this, UserGuideActivity.class));
            finish();
        } else {
            if (app.channelsChanged) {
                app.channelsChanged = false;

                // A channel-change notice is applied only while home is the visible tab; otherwise
                // the flag is still cleared.
                if (homeFragment != null && homeFragment == currentFragment) {
                    ChannelManager.getInstance().onChannelChanged();
                }
            }
            // If home is not showing, the channel stays pending until switchContent returns to the
            // home tab.
            if (pendingChannelId != null && currentFragment == homeFragment && homeFragment != null) {
                homeFragment.switchToChannel(pendingChannelId);
                pendingChannelId = null;
            }

            updateProfileIcon();

            // After a return from the home key, "openApp" is reported and data uploaded only if
            // the last upload time is known (> 0) and more than five minutes (300,000 ms) old.
            if (homeKeyPressed) {
                long now = System.currentTimeMillis();
                long lastPutBackendTs = Prefs.getLong("last_put_backend");
                if (lastPutBackendTs > 0 && now - lastPutBackendTs > 1000 * 60 * 5) {
                    Analytics.onEvent("openApp");
                    BackendUploader.upload();
                }
            }
            // Reset on every visible resume so the upload above happens once per home-key return.
            homeKeyPressed = false;
            showPushDialog();
        }
    }

    /**
     * Tab click handler: it recolours all three tabs, updates currentTabIndex and replaces the
     * fragment only when the tab actually changes. Retapping home refreshes it instead, and an
     * unknown view id changes nothing.
     */
    public void switchContent(View v) {
        if (v == null) {
            return;
        }
        boolean hasChanged = true;
        if (v.getId() == R.id.tab_home_page) {
            currentTabIndex = 0;
            homeIcon.setImageResource(R.drawable.tab_home_h);
            homeText.setTextColor(getResources().getColor(R.color.navi_tab_color_h));
            exploreIcon.setImageResource(exploreIconRes);
            exploreText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            profileText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            if (currentFragment != homeFragment) {
                // A fresh HomeFragment is made on every return to home, so any pending channel is
                // passed to the new instance.
                homeFragment = new HomeFragment();
                currentFragment = homeFragment;
                if (pendingChannelId != null) {
                    homeFragment.switchToChannel(pendingChannelId);
                    pendingChannelId = null;
                }
                Analytics.onEvent("navi_home_click_switch");
            } else {
                homeFragment.refresh(false);
                hasChanged = false;
                Analytics.onEvent("navi_home_click_refresh");
            }
            // Leaving explore drops its fragment; a new one is built on the next explore tap.
            exploreFragment = null;

        } else if (v.getId() == R.id.tab_explore) {
            currentTabIndex = 1;
            // The home fragment's channel id is passed to explore as the "currentChnId" argument.
            String currentChannelId = (homeFragment != null ? homeFragment.getCurrentChannelId() : null);
            exploreFragment = new ExploreFragment();
            Bundle args = new Bundle();
            args.putString("currentChnId", currentChannelId);
            exploreFragment.setArguments(args);

            homeIcon.setImageResource(homeIconRes);
            homeText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            exploreIcon.setImageResource(R.drawable.tab_discover_h);
            exploreText.setTextColor(getResources().getColor(R.color.navi_tab_color_h));
            profileText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            // A new ExploreFragment is built just above, so this comparison is never equal and the
            // fragment is always replaced.
            if (currentFragment != exploreFragment) {
                currentFragment = exploreFragment;
            } else {
                hasChanged = false;
            }
            if (homeFragment != null) {
                // Remembering the home channel lets the next return to home reopen on it.
                pendingChannelId = homeFragment.getCurrentChannelId();
            }

            if (v instanceof RelativeLayout) {
                hideRedDot((RelativeLayout) v);
            }
            Analytics.onEvent("navi_explore_click");

        } else if (v.getId() == R.id.tab_profile) {
            currentTabIndex = 2;
            homeIcon.setImageResource(homeIconRes);
            homeText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            exploreIcon.setImageResource(exploreIconRes);
            exploreText.setTextColor(getResources().getColor(R.color.navi_tab_color));
            profileText.setTextColor(getResources().getColor(R.color.navi_tab_color_h));
            if (currentFragment != profileFragment) {
                currentFragment = profileFragment;
            } else {
                hasChanged = false;
            }
            if (homeFragment != null) {
                pendingChannelId = homeFragment.getCurrentChannelId();
            }
            exploreFragment = null;
            Analytics.onEvent("navi_profile_click");

        } else {
            hasChanged = false;
        }

        // The profile icon is set here rather than in the branches, because it also depends on the
        // red-dot state.
        updateProfileIcon();

        // commitAllowingStateLoss lets the swap go through even after state has been saved, at the
        // cost of the change not being kept in that saved state.
        if (hasChanged) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_content, currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Started from onBackPressed on exit; saves DataCenter data without forcing and releases
     * DataLoader on a worker thread.
     */
    class StartupWorkTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            DataCenter.getInstance().save(false);
            DataLoader.release();
            return null;
        }

    }
}
