/*
 * Runs the launch splash screen. It first sends push-notification intents straight to a news or
 * list screen. Otherwise it shows a default or configured splash, logs the stored user in or tries
 * guest login, and then opens the home screen. The hand-off goes through DeferredLoginCheck, which
 * is posted on the shared handler after splashDelay. It opens home once loginInProgress is true
 * and otherwise checks again every second; onLoginResult sets that flag, retries guest login or
 * shows the login guide. The stopped and resumePending flags hold the hand-off back while the
 * activity is in the background.
 */
package com.jalrelia.wellatro.ui.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.iresearch.mapptracker.IRMonitor;
import cn.shuzilm.aicnt.Main;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.push.GetuiPushReceiver;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;
import com.jalrelia.wellatro.ui.content.NewsActivity;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;
import com.jalrelia.wellatro.ui.navibar.NavibarHomeActivity;
import com.jalrelia.wellatro.ui.widgets.NetworkWarningDialog;
import com.jalrelia.wellatro.ui.widgets.SimpleDialog;
import com.jalrelia.wellatro.util.DebugReportService;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

import unnamed.FeatureFlags;
import unnamed.StartupTask;
import unnamed.DataCenter;
import unnamed.UserInfo;
import unnamed.SplashConfig;
import unnamed.SubscriptionStore;
import unnamed.UmengRegisterCallback;
import unnamed.Analytics;
import unnamed.SessionStats;
import unnamed.LoginCallbacks;
import unnamed.AccountLoginTask;
import unnamed.GuestLoginTask;
import unnamed.LoginGuideFragment;
import unnamed.OAuthLoginTask;
import unnamed.SplashFragments;
import unnamed.SplashManager;
import unnamed.WeiboLoginTask;
import unnamed.DefaultSplashFragment;
import unnamed.SplashTracker;
import unnamed.SessionManager;
import unnamed.LocalPrefs;
import unnamed.BackendUploader;
import unnamed.AppLog;
import unnamed.TimedFlags;
import unnamed.Prefs;
import unnamed.NetworkState;
import unnamed.NetworkChecker;

public class UserGuideActivity extends HipuBaseFragmentActivity implements LoginCallbacks.LoginResultListener {
    private static final String TAG = UserGuideActivity.class.getSimpleName();
    /**
     * Read from the launch intent's "purpose" extra in onCreate, with 0 when the extra is absent.
     */
    int purpose = 0;
    /**
     * Set from the "relogin" extra; when true, onCreate shows the login guide fragment instead of
     * resuming a session.
     */
    boolean relogin = false;

    Handler handler = new Handler();
    boolean guideShown = false;
    /**
     * Despite its name, enterHomeOrWait opens home when this is true and keeps polling while it is
     * false, so setting it true is what releases the splash.
     */
    boolean loginInProgress = false;
    /**
     * Not read or written by any method here.
     */
    boolean retryEnabled = false;
    /**
     * Fragment shown in fragment_container1: a DefaultSplashFragment or one built from the splash
     * config. retryGuestLogin and onActivityResult only drive progress and messages when it is a
     * DefaultSplashFragment.
     */
    Fragment currentFragment = null;
    /**
     * Milliseconds before the first deferred check. A non-empty splash config replaces the default
     * of 2300 with its own duration.
     */
    int splashDelay = 2300;
    Fragment guideFragment = null;
    /**
     * The login task started most recently. onLoginResult uses its type to pick a reaction, and
     * onActivityResult forwards results to it; it is cleared after each failure.
     */
    LoginCallbacks pendingLoginStep = null;
    /**
     * Set when startLoginFlow launches a stored-account login; a later failure then still lets the
     * splash move on to home.
     */
    boolean loginStepStarted = false;
    boolean stopped = false;
    /**
     * Set when a deferred check fires while stopped, so that onResume runs the check instead.
     */
    boolean resumePending = false;
    /**
     * Cancelled and cleared at the start of onLoginResult; no method here assigns it.
     */
    Timer timer = null;
    /**
     * Single shared instance, so scheduleLoginCheck can remove a pending post of it before
     * reposting. The one-second rechecks use fresh instances that this removal does not reach.
     */
    DeferredLoginCheck deferredCheck = new DeferredLoginCheck();
    boolean networkWarningPending = false;
    private String launcherAuthority = null;
    /**
     * True when the activity was started from the shortcut made by createShortcut, which adds the
     * "isShortcut" extra.
     */
    private boolean fromShortcut = false;

    // Try 5 times to get the guest login
    int retryCount = 5;

    /**
     * Text shown during guest login; each retry appends "..", so the message grows visibly with
     * every attempt.
     */
    String guestLoginMessage = null;

    /**
     * Caches the launcher provider authority in Prefs, so the scan of installed packages runs only
     * while the stored value is null.
     */
    static String getLauncherAuthority(Context context) {
        String authority = Prefs.getString("launcher_authority");
        if (authority == null) {
            authority = findAuthorityByPermission(context, "com.android.launcher.permission.READ_SETTINGS");
            Prefs.putString("launcher_authority", authority);
        }
        return authority;
    }

    /**
     * Scans every installed package's content providers and returns the authority of the first one
     * whose read or write permission equals the given permission. It returns null when nothing
     * matches or the package list is null.
     */
    static String findAuthorityByPermission(Context context, String permission) {
        if (permission == null) {
            return null;
        }

        List<PackageInfo> packInfos = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packInfos != null) {

            for (PackageInfo info : packInfos) {
                ProviderInfo[] providers = info.providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        if (permission.equals(provider.readPermission)) {
                            return provider.authority;
                        }
                        if (permission.equals(provider.writePermission)) {
                            return provider.authority;
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so the no-title
        // request and the fullscreen flags come ahead of super.onCreate and setContentView.
        imageSettingEnabled = false;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        // Counts app launches in local prefs on every creation of this activity.
        LocalPrefs.getInstance().increase("key_app_run_times");

        pageName = "uiUserGuide";
        setContentView(R.layout.guide_layout);
        Analytics.trackPage(this, "PageUserGuide");


        // When the flag is on, a network proxy SDK is started for this activity and WebViews, and
        // its return code is logged.
        if (AppFlags.ENABLE_MAA){
            AppLog.info("app_log", "maa enable in guide");
            com.mato.sdk.proxy.Proxy.supportWebview(this);
            int ret = com.mato.sdk.proxy.Proxy.start(this);
            AppLog.info(TAG, "**-- MAA init returns:" + ret);
        }

        if(!"a1.news.example".startsWith("a3") && !"main".equals("xiaomi")){
            Main.go(getApplicationContext());
        }


        Intent intent = getIntent();
        relogin = intent.getBooleanExtra("relogin", false);
        purpose = intent.getIntExtra("purpose", 0);
        fromShortcut = intent.getBooleanExtra("isShortcut", false);

        // A push intent that handlePushIntent can route opens its target screen; the splash is
        // then finished before any splash or login setup runs.
        if (handlePushIntent(intent)) {
            finish();
            return;
        }

        final UserInfo user = DataCenter.getInstance().getCurrentUser();

        // Only a stored user with a positive id gets the configured splash; without a session the
        // default splash is used.
        if (hasUserSession(user)) {
            // Refreshes the stored clock offset; it is also sent below as timeDiff with the splash
            // event.
            DataCenter.getInstance().timeDiff = DataCenter.getInstance().computeTimeDiff();
            SplashConfig config = SplashManager.getCurrentConfig();
            AppLog.debug(TAG, "Splash Screen:Config=" + config.toString());
            // The EMPTY config means nothing is configured, so the default splash is used with the
            // default 2300 ms delay.
            if (config == SplashConfig.EMPTY) {
                currentFragment = new DefaultSplashFragment();
            } else {
                splashDelay = config.duration;
                currentFragment = SplashFragments.create(config);
                SplashTracker.track(config);
                ContentValues values = new ContentValues();

                values.put("id", String.valueOf(config.id));
                values.put("aid", String.valueOf(config.adId));
                long showStartTime = config.startTime.getTime();
                long showEndTime = config.endTime.getTime();
                long currentTime = System.currentTimeMillis();
                // Records whether the device clock lies inside the config's show window. For
                // example, with stime 1000, etime 5000 and ptime 3000 the value is true; the
                // splash is shown either way, and only the analytics value changes.
                boolean condMet = currentTime >= showStartTime && currentTime <= showEndTime;
                long timeDiff = DataCenter.getInstance().timeDiff;
                values.put("stime",String.valueOf(showStartTime));
                values.put("etime",String.valueOf(showEndTime));
                values.put("ptime",String.valueOf(currentTime));
                values.put("timeCond", String.valueOf(condMet));
                values.put("timeDiff", String.valueOf(timeDiff));
                Analytics.trackEventWithValues(this, "showSplashScreen", "showSplashScreen", values);
                // Marks the configured splash as shown once its event has been sent.
                SplashManager.markShown();
            }
        } else {
            currentFragment = new DefaultSplashFragment();
        }
        FragmentManager manager = getSupportFragmentManager(); // 获取fragment管理器
        // The transaction commits even after state is saved, and an IllegalStateException is
        // swallowed, so a splash that cannot attach does not stop start-up.
        try {
            manager.beginTransaction().add(R.id.fragment_container1, currentFragment)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // ignored
        }
        // A shortcut launch reports on the padded shortcut title, while a normal launch reports on
        // the plain app name.
        String shortcutName = fromShortcut ? getShortcutName() : getString(R.string.app_name);
        if (!networkWarningPending) {
            SessionStats.reportShortcutState(this, getShortcutStatus(shortcutName));
            HipuApplication.getInstance().refreshAccount();
            HipuApplication.getInstance().initPushServices();
            HipuApplication.getInstance().initTracking();
        }

        // A relogin request skips session start-up and shows the login guide at once; otherwise
        // the session and login flow begin.
        if (relogin) {
            showGuideFragment();
        } else {
            resumeSession();
        }

        if (!networkWarningPending) {
            HipuApplication.getInstance().startBackgroundServices();
            // Push registration here needs a positive user id; guest users register later from
            // onLoginResult.
            if (user != null && user.userId > 0) {
                registerPush();
            }
            GetuiPushReceiver.initialize();
        }


        // The "create_shortcut" pref is set before the broadcast, so a shortcut is attempted at
        // most once per install even if the launcher ignores the broadcast.
        if (!Prefs.getBoolean("create_shortcut", Boolean.valueOf(false)) && shouldCreateShortcut()) {
            Prefs.putBoolean("create_shortcut", true);
            createShortcut();
        }

        if ("http://a1.news.example/Website/".startsWith("http://a3")) {
            copyPushConfigFiles();
        }

        // Runs the network check and marks the network state active after all start-up work is
        // queued.
        NetworkChecker.check(this);
        NetworkState.setActive(true);

        if(!"main".equals("xiaomi")){
            IRMonitor.getInstance(this).Init("YOUR_IRESEARCH_APP_KEY", null,true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs; push routing runs in onCreate alone, so extras on a new intent are not acted
        // on here.
        super.onNewIntent(intent);
        AppLog.info(TAG, "*******, onNewIntent called");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the background flag first, so a check run by enterHomeOrWait below is not
        // deferred again.
        stopped = false;
        if (resumePending) {
            enterHomeOrWait();
            resumePending = false;
        }
    }

    @Override
    public void onStop() {
        // Later deferred checks see this flag and set resumePending instead of opening home while
        // the activity is not visible.
        stopped = true;
        super.onStop();
    }

    /**
     * The splash hand-off step. In the foreground it calls enterHomeOrWait; in the background it
     * only records that a check is owed, and onResume pays it.
     */
    class DeferredLoginCheck implements Runnable {

        @Override
        public void run() {
            if (!stopped) {
                enterHomeOrWait();
            } else {
                // App is in background, defer to resume
                resumePending = true;
            }
        }
    }

    /**
     * Starts the login task that matches the stored account. Account types 0 and 1 use
     * AccountLoginTask. Type 2 uses WeiboLoginTask for third-party type 0 and OAuthLoginTask for
     * type 5; type 6 starts nothing but leaves loginStepStarted true. Any other account type
     * clears loginStepStarted.
     */
    private void startLoginFlow(final UserInfo user) {
        loginInProgress = false;
        loginStepStarted = true;
        switch (user.accountType) {
            case 0:
            case 1:
                AccountLoginTask wellatroLogin = new AccountLoginTask(this);
                wellatroLogin.login(user);
                wellatroLogin.setListener(this);
                pendingLoginStep = wellatroLogin;
                break;
            case 2:
                if (user.thirdPartyType == 0) {
                    WeiboLoginTask login = new WeiboLoginTask(this);
                    login.login(user);
                    login.setListener(this);
                    pendingLoginStep = login;
                } else if (user.thirdPartyType == 6) {
                    // no login step for this type
                } else if (user.thirdPartyType == 5) {
                    OAuthLoginTask login2 = new OAuthLoginTask(this);
                    login2.setListener(this);
                    login2.login(user);
                    pendingLoginStep = login2;
                }
                break;
            default:
                loginStepStarted = false;
        }
    }

    // Process message from push
    private boolean handlePushIntent(Intent intent) {
        Bundle interIntent = intent.getExtras();
        if (interIntent != null) {
            String msgtype = interIntent.getString("push");
            if (!TextUtils.isEmpty(msgtype) && !msgtype.equals("0")) {
                UserInfo user = DataCenter.getInstance().getCurrentUser();
                if (user != null && user.userId >= 0) {
                    String rType = interIntent.getString("rType");
                    if (!TextUtils.isEmpty(rType)) {
                        if (rType.equals("news")) {
                            String docId = interIntent.getString("docid");
                            if (!TextUtils.isEmpty(docId)) {
                                Intent push = new Intent(this, NewsActivity.class);
                                push.putExtra("docid", docId);
                                // Source type 10 marks a news article opened from a push; topic
                                // lists use 15 and URL pushes use 16.
                                push.putExtra("source_type", 10);
                                push.putExtra("title", interIntent.getString("title"));
                                push.putExtra("PT", interIntent.getString("PT"));
                                startActivity(push);
                                finish();
                                Analytics.trackEvent("pushOpenAppNews");
                                return true;
                            }
                        } else if (rType.equals("topic")) {
                            String channelId = interIntent.getString("channelid");
                            if(!TextUtils.isEmpty(channelId)){
                                Intent push=new Intent(this, ContentListActivity.class);
                                push.putExtra("channelid", channelId);
                                push.putExtra("source_type", 15);
                                push.putExtra("channelname", interIntent.getString("channelname"));
                                push.putExtra("PT", interIntent.getString("PT"));
                                startActivity(push);
                                finish();
                                Analytics.trackEvent("pushOpenAppNewsList");
                                return true;
                            }
                        } else if (rType.equals("url")) {
                            // Reads the URL from the same "docid" extra through the intent rather
                            // than the extras bundle; both hold the same values.
                            String url = intent.getStringExtra("docid");
                            if (!TextUtils.isEmpty(url)) {
                                Intent push = new Intent(this, NewsActivity.class);
                                push.putExtra("source_type", 16);
                                push.putExtra("docid", url);
                                push.putExtra("title", interIntent.getString("title"));
                                push.putExtra("PT", interIntent.getString("PT"));
                                startActivity(push);
                                finish();

                                Analytics.trackEvent("pushOpenAppUrl");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A session needs a non-null user with a positive id; id 0 or below counts as no session.
     */
    private boolean hasUserSession(UserInfo user) {
        if ((user == null) || user.userId <= 0) return false;
        return true;
    }

    private void resumeSession() {
        initSession();
    }

    /**
     * Starts or restarts the session. With a stored user it starts the login only when the timed
     * LOGIN flag is set and the network is up, then posts the splash check after splashDelay.
     * Without a user it starts guest login with loginInProgress false, so the posted check keeps
     * polling until a guest login succeeds.
     */
    private void initSession() {
        HipuApplication.getInstance().setHomeShown(false);
        DataCenter.getInstance().loadLocalData();
        UserInfo user = DataCenter.getInstance().getCurrentUser();

        if (networkWarningPending) {
            showNetworkWarning();
        } else if (hasUserSession(user)) {

            // Set true before the login starts, so the splash check moves on to home after
            // splashDelay even if the login has not answered yet.
            loginInProgress = true;
            if (TimedFlags
                    .get(TimedFlags.Key.LOGIN, false) && HipuApplication.getInstance().isNetworkAvailable()) {
                startLoginFlow(user);
            }

            loginInProgress = true;
            handler.postDelayed(deferredCheck, splashDelay);

            SubscriptionStore mLocalChannelStore = DataCenter.getInstance().getSubscriptionStore();
            // Fetch the subscriptions again when none are stored locally
            if (mLocalChannelStore != null) {
                // An empty local subscription store triggers fresh subscription and channel
                // fetches.
                if (mLocalChannelStore.size() < 1) {
                    DataCenter.getInstance().fetchSubscriptions();
                    DataCenter.getInstance().fetchChannels();
                }
            }

            startBackgroundTasks();
        } else {
            loginInProgress = false;
            // Marks the session as a guest session in local prefs before the first guest login
            // attempt.
            LocalPrefs.getInstance().setGuestLogin(true);

            guestLoginMessage = getString(R.string.guest_login_in_progress);
            retryGuestLogin();

            // have live stat for guest
            Analytics.trackEventWithSource("guest", TAG);
            loginInProgress = false;
            handler.postDelayed(deferredCheck, splashDelay);
        }
    }

    /**
     * Removes the splash fragment and places the login guide in fragment_container2. State-loss
     * commits and the caught IllegalStateException keep a late call from crashing.
     */
    private void showGuideFragment() {
        guideFragment = new LoginGuideFragment();
        try {
            getSupportFragmentManager().beginTransaction()
                    .remove(currentFragment)
                    .replace(R.id.fragment_container2, guideFragment)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // ignored
        }
    }

    /**
     * Creation also needs that no shortcut with the padded title exists and that the plain app
     * name is found inside a launcher container (status 1).
     */
    private boolean shouldCreateShortcut() {
        // It's always false after 4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || FeatureFlags.DISABLE_SHORTCUT) {
            return false;
        }

        return !hasLauncherShortcut() && getShortcutStatus(getString(R.string.app_name)) == 1;
    }

    /**
     * Quit finishes the activity. OK stores the acceptance, starts network, push and tracking
     * services, resets the session manager and runs initSession again.
     */
    private void showNetworkWarning() {
        Analytics.trackPage(this, "PageUserGuide");
        NetworkWarningDialog.Builder builder = new NetworkWarningDialog.Builder();
        builder.setNegativeText(getString(R.string.quit));
        builder.setPositiveText(getString(R.string.ok));
        builder.setListener(new SimpleDialog.OnButtonClickListener() {

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                Prefs.putBoolean("Network_Connection_Warning", true);
                networkWarningPending = false;

                HipuApplication.getInstance().networkWarningAccepted = true;
                HipuApplication.getInstance().initNetworkServices();
                HipuApplication.getInstance().initPushServices();
                HipuApplication.getInstance().initTracking();

                SessionManager.getInstance().reset();
                initSession();
                dialog.dismiss();
                Analytics.trackEvent("network_warning_agree");
            }
        });
        builder.create(this).show();

    }

    /**
     * Opens home when loginInProgress is true; otherwise posts a new check one second later, and
     * keeps polling until a login result sets the flag.
     */
    private void enterHomeOrWait() {
        if (loginInProgress) {
            registerTopReceiver2();
        } else {
            // Check again later
            handler.postDelayed(new DeferredLoginCheck(), 1000);
        }
    }

    /**
     * Asks the launcher through a broadcast to add an icon that reopens this activity with
     * "isShortcut" set; the "duplicate" extra asks the launcher not to add a second copy.
     */
    private void createShortcut() {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

        // 快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getShortcutName());
        shortcut.putExtra("duplicate", false); // 不允许重复创建

        Intent shortcutIntent = new Intent(this, UserGuideActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra("isShortcut", true);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        // 快捷方式的图标
        ShortcutIconResource iconRes = ShortcutIconResource.fromContext(this,
                R.drawable.logo);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                iconRes);

        sendBroadcast(shortcut);// 发送广播
    }

    private String getShortcutName() {
        // Pads the app name with one space on each side, so "News" becomes " News ". This lets the
        // shortcut be told apart from the launcher's normal app entry in title queries.
        String shortcutName = " " + getString(R.string.app_name) + " ";
        return shortcutName;
    }

    /**
     * Starts the startup task with a null argument; it is called only for users with a stored
     * session.
     */
    private void startBackgroundTasks() {
        new StartupTask(null).start();
    }

    private void copyPushConfigFiles() {
        String configs[] = {
                "mipush.xml", "mipush_account.xml",
                "mipush_app_info.xml", "push_message_ids.xml"};
        String root = getFilesDir().getAbsolutePath();
        root = root.substring(0, root.length() - 6);
        for (String fileName : configs) {
            try {
                String file = root + "/shared_prefs/" + fileName;
                FileInputStream fis = new FileInputStream(new File(file));
                FileOutputStream fos = new FileOutputStream(new File("/sdcard/" + fileName));
                byte[] buffer = new byte[4096];
                int read;
                while ((read = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
                fis.close();
                fos.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Each call starts one guest login and uses up one of the five tries. The log counts attempts
     * as 6 - retryCount, so the first call logs 1 and the fifth logs 5. Once retryCount reaches 0,
     * progress is hidden and a failure message is shown instead.
     */
    private void retryGuestLogin() {
        if (retryCount > 0) {
            if (currentFragment != null && currentFragment instanceof DefaultSplashFragment) {
                ((DefaultSplashFragment) currentFragment).showProgress(true);
                ((DefaultSplashFragment) currentFragment).showMessage(guestLoginMessage, Toast.LENGTH_SHORT);
                guestLoginMessage += "..";
            }
            AppLog.info(TAG, "**** retried " + (6 - retryCount) + " times");
            GuestLoginTask login = new GuestLoginTask(this);
            login.setListener(this);
            login.login(false);
            pendingLoginStep = login;
            retryCount--;
        } else {
            if (currentFragment != null) {
                ((DefaultSplashFragment) currentFragment).showProgress(false);
                ((DefaultSplashFragment) currentFragment).showMessage(getString(R.string.guest_login_failed), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 1: a launcher favorite with this title lies in a container
     * 0: a launcher favorite with this title exists outside a container
     * -1: no such favorite, or the launcher could not be queried
     */
    public int getShortcutStatus(String name) {
        ContentResolver cr = getContentResolver();
        // Stays -1 unless the query finds a favorite; any exception is logged and also yields -1.
        int scope = -1;
        try {

            // The authority is cached in a field and in Prefs, so later calls skip the package
            // scan.
            if (launcherAuthority == null) {
                launcherAuthority = getLauncherAuthority(this);
            }
            if (launcherAuthority == null) {
                return scope;
            }

            Uri uri = Uri.parse("content://" + launcherAuthority
                    + "/favorites?notify=true");

            Cursor cursor = cr.query(uri, new String[]{"title",
                    "iconResource", "container"}, "title=?",
                    new String[]{name}, null);
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                // Column 2 is "container" from the projection; a positive value gives 1, and zero
                // or a negative value gives 0.
                int containerId = cursor.getInt(2);
                AppLog.verbose(TAG, "containerId:" + containerId);
                if (containerId > 0) {
                    scope = 1;
                } else {
                    scope = 0;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scope;
    }

    @Override
    public void onLoginResult(int result) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (result == 0) {
            loginInProgress = true;
            HipuApplication.getInstance().onLoginSucceeded();
            HipuApplication.getInstance().refreshAccount();
            registerPush();
            GetuiPushReceiver.initialize();

            if (FeatureFlags.ENABLE_TALKING_DATA) {
                UserInfo user = DataCenter.getInstance().getCurrentUser();
                if (user != null) {
                    TalkingDataAppCpa.onRegister(user.accountName);
                }
            }

            // Records on the application that login has completed.
            HipuApplication.getInstance().loginDone = true;
        } else {
            // Login failed
            loginInProgress = false;
            if (pendingLoginStep != null && pendingLoginStep.getTaskType() == 34) {
                scheduleGuideFragment(300);
                pendingLoginStep = null;
            } else {

                // Since loginStepStarted is set only by startLoginFlow, a failed stored-account
                // login still releases the splash to home rather than blocking it.
                if (loginStepStarted) {
                    loginInProgress = true;
                } else if (pendingLoginStep != null && pendingLoginStep instanceof GuestLoginTask) {
                    // Make another try to guest login
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            retryGuestLogin();
                        }
                    }, 1000);
                }
                pendingLoginStep = null;
            }
        }
    }

    /**
     * Posts showGuideFragment on the handler after the given delay in milliseconds; onLoginResult
     * uses 300.
     */
    private void scheduleGuideFragment(int delay) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuideFragment();
            }
        }, delay);

    }

    /**
     * Opens home with FLAG_ACTIVITY_CLEAR_TOP, sets the "login_finished" pref and flushes queued
     * backend data before the switch. It then finishes the splash and starts the pending debug
     * upload afterwards.
     */
    public void registerTopReceiver2() {
        if ("main".equals("xiaomi")) {
            IRMonitor.getInstance(this).Init("YOUR_IRESEARCH_APP_KEY", null, true);
        }
        Prefs.putBoolean("login_finished", true);
        Intent intent = new Intent(this, NavibarHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BackendUploader.flush();
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
        finish();

        // debug data upload
        DebugReportService.uploadPending(HipuApplication.getInstance());
    }

    /**
     * Opens the tag-picking guide with request code 302; onActivityResult finishes this activity
     * when that guide returns OK.
     */
    public void registerTopReceiver() {
        startActivityForResult(new Intent(this, GuideWeiboTagsActivity.class), 302);
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    /**
     * True only when the launcher's favorites hold an entry with the padded shortcut title. A
     * missing authority, no match or any exception gives false.
     */
    public boolean hasLauncherShortcut() {
        ContentResolver cr = getContentResolver();
        try {

            if (launcherAuthority == null) {
                launcherAuthority = getLauncherAuthority(this);
            }

            if (launcherAuthority == null) {
                return false;
            }

            Uri uri = Uri.parse("content://" + launcherAuthority
                    + "/favorites?notify=true");

            Cursor cursor = cr.query(uri, new String[]{"title",
                    "iconResource"}, "title=?",
                    new String[]{getShortcutName()}, null);
            AppLog.verbose(TAG, "Count = " + cursor.getCount());
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Moves the splash check up to 100 ms from now, replacing any pending post of the shared
     * check.
     */
    public void scheduleLoginCheck() {
        handler.removeCallbacks(deferredCheck);
        handler.postDelayed(deferredCheck, 100);
    }

    /**
     * When push is enabled, starts the push agent with separate notifications and a registration
     * callback. If a registration id is already stored and the agent reports registration,
     * onRegistered is called directly with that token.
     */
    public void registerPush() {
        if (FeatureFlags.ENABLE_COM_UMENG) {
            // 开启推送并设置注册的回调处理
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
            mPushAgent.setMergeNotificaiton(false);
            mPushAgent.enable(new UmengRegisterCallback(new Handler(), this));
            String umToken = UmengRegistrar.getRegistrationId(this);

            AppLog.debug(TAG, "umeng token:" + umToken);

            if (!TextUtils.isEmpty(umToken) && mPushAgent.isRegistered()) {
                new UmengRegisterCallback(new Handler(), this).onRegistered(umToken);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // network warning dialog
        if (requestCode == 303) {
            if (resultCode == Activity.RESULT_OK) {
                Prefs.putBoolean("Network_Connection_Warning", true);
                networkWarningPending = false;

                HipuApplication.getInstance().initNetworkServices();
                HipuApplication.getInstance().initPushServices();
                HipuApplication.getInstance().initTracking();

                initSession();
            } else {
                finish();
            }

        } else if (resultCode == 0) {

            if (currentFragment instanceof DefaultSplashFragment) {
                ((DefaultSplashFragment) currentFragment).showProgress(false);
            }

            if (guideFragment != null) {
                guideFragment.onActivityResult(requestCode, resultCode, data);
            }

        } else if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            finish();
        } else {

            if (requestCode == 304 && resultCode == Activity.RESULT_OK) {
                registerTopReceiver2();
            }

            // With a pending login step, results reach it only for the Weibo case; the guide
            // fragment gets results only while no login step is pending.
            if (pendingLoginStep != null) {
                if (requestCode == 32973 && pendingLoginStep instanceof WeiboLoginTask) {
                    ((WeiboLoginTask) pendingLoginStep).onActivityResult(requestCode, resultCode, data);
                }
            } else {
                if (guideFragment != null) {
                    guideFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
