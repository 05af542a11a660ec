/*
 * Runs a background Android service that turns intents into work on a private handler thread: it
 * shows push notifications, clears caches, creates a guest account, refreshes splash images and
 * hybrid apps, and installs update packages. onStartCommand reads the "service_type" extra and
 * posts a matching Message to ServiceHandler, whose handleMessage calls the worker methods on the
 * looper created in onCreate. Push display goes through showNotification, which filters repeats by
 * the "lastPushDocid" setting and by mPushHistory, a notify-id-to-timestamp map loaded from a
 * cache file in onCreate and purged and saved in onDestroy. Network results from the pull-pool,
 * hot-channel and news-content APIs come back through mApiListener, which builds PushData and
 * feeds it into the same notification path. Long-stay and screen-on notifications reuse fixed
 * notification ids, and mListener re-posts a notification under the right id once its image update
 * arrives.
 */
package com.wellatro.news;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.news.api.channel.HotChannelListApi;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.api.push.GetClientPullPoolApi;
import com.wellatro.news.api.push.PushPingApi;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.notification.NotificationUtils;
import com.wellatro.news.push.popup.PushPopupMonitor;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.push.PushClickReporter;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.GuestAccountUtil;
import com.wellatro.news.ui.guide.LoginFinishListener;
import com.wellatro.news.util.AntiSpamUtil;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.PhoneUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.SerializeUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Route(path = "/m/globalservice")
public class HipuService extends Service {
    /**
     * Local broadcast action sent after guest account creation ends; the boolean extra "success"
     * says whether login succeeded.
     */
    public static final String ACTION_CREATE_ACCOUNT = "com.wellatro.create_account";

    public static final int SERVICE_ANTI_SPAM = 110;
    public static final int SERVICE_GET_HOT_NEWS_LIST = 120;
    /**
     * Fixed notification ids, so repeated notifications of one kind replace each other instead of
     * stacking.
     */
    public static final int VIDEO_PLAY_NOTIFICATION_ID = 8768;
    public static final int AUDIO_PLAY_NOTIFICATION_ID = 8761;
    public static final int TOP_NEWS_NOTIFICATION_ID = 8759;
    public static final int XIAOMI_BADGER_NOTIFICATION_ID = 8760;
    public static final int SCREEN_ON_NEWS_NOTIFICATION_ID = 26214;
    /**
     * The below constants are associated with the key "service_type" in the intent
     */
    public static final int SERVICE_PUSH = 10;
    public static final int SERVICE_CLEAR = 20;
    public static final int UPDATE_SPLASH_SCREEN_IMAGE = 30;
    public static final int SERVICE_INIT_ACCOUNT = 40;
    public static final int SERVICE_INIT_PUSH = 50;
    public static final int SERVICE_SEND_LOG = 70;
    public static final int SERVICE_ALARM_INIT_PUSH = 80;
    public static final int SERVICE_ALARM_PUSH = 90;

    /**
     * Intent-driven types for notification housekeeping: a dismissed id is dropped from the
     * tracking sets, and a click opens the launch intent and reports the click.
     */
    public static final int SERVICE_REMOVE_DISMISSED_NOTIFICATION = 2000;
    public static final int SERVICE_CLICKED_NOTIFICATION = 2001;
    public static final int UPDATE_HYBRID_APP = 100;
    public static final int SERVICE_SCREEN_OFF_HOT_NEWS = 130;
    public static final int SERVICE_INSTALL_UPDATE = 140;
    public static final int SERVICE_INSTALL_FAILED = 150;
    public static final int SERVICE_INSTALL_APK = 160;
    public static final int SERVICE_INSTALL_APK_FAILED = 170;

    /**
     * Push history keyed by the decimal string of a notify id, valued by the time it was shown in
     * milliseconds; a concurrent map because it is read and written from the handler thread, the
     * logic thread and API callbacks.
     */
    public final Map<String, Long> mPushHistory = new ConcurrentHashMap();
    // following are for push
    public NotificationManager mNM;

    /**
     * Set while a guest account request is in flight so a second SERVICE_INIT_ACCOUNT in the same
     * service session does not start another; cleared in onLoginComplete.
     */
    public boolean mbCreatingAccount;
    public volatile ServiceHandler mServiceHandler;
    public volatile Looper mServiceLooper;
    /**
     * Computed notify ids of the latest long-stay and screen-on notifications, remembered so
     * mListener can route a late image update to the fixed slot instead of the computed id; 0
     * means none pending.
     */
    public int mTopNewsNotifyId;
    public int mScreenOnNewsNotifyId;
    /**
     * Queue of hot-news candidates filled by the HotChannelListApi result and drained one item per
     * pickOneTopNews call.
     */
    public List<PushData> mTopNewsPushData;
    /**
     * Shared callback for every API this service dispatches; it branches on the concrete task
     * type, and only a successful result on both the transport and API level does any work.
     */
    public final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            if ((task instanceof GetNewsContentApi)) {
                GetNewsContentApi getNewsContentApi = (GetNewsContentApi) task;
                if ((getNewsContentApi.getResult().isSuccessful()) && (getNewsContentApi.getAPIResult().isSuccessful())) {
                    List<Card> cards = getNewsContentApi.getResultList();
                    if ((cards != null) && (!cards.isEmpty())) {
                        final Card card = cards.get(0);
                        if ((card instanceof News)) {
                            News news = (News) card;
                            // Some pushed news don't contain a "content" element,
                            // so don't save it to DB, we will get html instead
                            // when opening a pushed news.
                            if ((news.displayType != 5) && (news.displayType != 4)) {
                                final News fNews = news;
                                ThreadUtils.post2Logic(new Runnable() {
                                    public void run() {
                                        HipuDBUtil.saveOneNewsContent(card.id, fNews.content);
                                    }
                                });
                            }
                        }
                    }
                }
                // Only the news-content prefetch branch stops the service, whether or not the
                // fetch succeeded.
                HipuService.this.stopSelf();
            } else {
                if ((task instanceof GetClientPullPoolApi)) {
                    GetClientPullPoolApi getClientPullPoolApi = (GetClientPullPoolApi) task;
                    if (getClientPullPoolApi.getResult().isSuccessful() && getClientPullPoolApi.getAPIResult().isSuccessful()) {
                        List<Card> cardlist = getClientPullPoolApi.getResultList();
                        // The first card that is non-null, differs from the last pushed doc id and
                        // is not in reading history is shown; at most one per pull because of the
                        // break.
                        String lastPushDocid = SettingsUtil.readString("lastPushDocid");
                        for (int i = 0; i < cardlist.size(); i++) {
                            Card card = cardlist.get(i);
                            if ((card != null) && !TextUtils.equals(lastPushDocid, card.id)
                                    && !HipuDBUtil.isOneDocInReadingHistroy(card.id)) {
                                PushData data = new PushData();
                                data.meta = new PushMeta();
                                data.rid = card.id;
                                data.title = card.title;
                                data.desc = card.title;
                                data.fromId = card.groupFromId;
                                // Pull-pool items always use template 4 and platform 3, which
                                // showNotification labels "client-pull".
                                data.template = 4;
                                data.meta.rstype = "normal";
                                data.rtype = "news";
                                showNotification(data, 3);
                                // Written after every attempt, so the same doc is skipped by
                                // isDuplicated and by this loop on the next pull.
                                SettingsUtil.writeString("lastPushDocid", card.id);
                                break;
                            }
                        }
                        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.RECV_PUSH);
                    }
                } else if ((task instanceof HotChannelListApi)) {
                    HotChannelListApi hotNewsListApi = (HotChannelListApi) task;
                    if (hotNewsListApi.getResult().isSuccessful() && hotNewsListApi.getAPIResult().isSuccessful()) {
                        List<Card> itemList = hotNewsListApi.getNewsList();
                        String lastPushDocid = SettingsUtil.readString("lastPushDocid");
                        for (int i = 0; i < itemList.size(); i++) {
                            Card item = itemList.get(i);
                            // Unlike the pull-pool branch, every eligible item is kept, not just
                            // the first, and items already in push history are also dropped before
                            // being queued.
                            if ((item != null) && !TextUtils.equals(lastPushDocid, item.id)
                                    && !HipuDBUtil.isOneDocInReadingHistroy(item.id)) {
                                PushData data = new PushData();
                                data.meta = new PushMeta();
                                data.rid = item.id;
                                data.title = item.title;
                                data.desc = item.title;
                                data.fromId = item.groupFromId;
                                data.img_url = item.image;
                                // Screen-on requests (platform 7) get template 6 and long-stay
                                // requests (platform 6) get template 5; any other platform leaves
                                // the template at its PushData default.
                                if (hotNewsListApi.pushPlatform == 7) {
                                    data.template = 6;
                                } else if (hotNewsListApi.pushPlatform == 6) {
                                    data.template = 5;
                                }
                                data.meta.rstype = "normal";
                                data.rtype = "news";
                                if (!isInPushHistory(YdPushUtil.getNotifyId(data))) {
                                    mTopNewsPushData.add(data);
                                }
                            }
                        }
                        // Passing true stops pickOneTopNews from requesting the server again when
                        // the filtered list came back empty, which would otherwise loop fetch and
                        // pick forever.
                        pickOneTopNews(true, hotNewsListApi.pushPlatform);
                        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.RECV_PUSH);
                    }
                }
            }
        }
    };
    /**
     * Receives a rebuilt notification, for example once its image is ready, and re-posts it only
     * if its id is still in SHOWN_NOTIFY_IDS; removing the id afterwards makes the update
     * one-shot.
     */
    public final YdPushUtil.UpdateNotificationListener mListener = new YdPushUtil.UpdateNotificationListener() {
        @Override
        public void onSuccessed(int notificationId, Notification notification) {
            Log.d("Push", "Update image");
            if (YdPushUtil.SHOWN_NOTIFY_IDS.contains(notificationId)) {
                Log.d("Push", "SHOWN_NOTIFY_IDS contains id");
                // A long-stay or screen-on notification was first posted under a fixed id, so the
                // update must go to that same fixed id to replace it; the stored id is reset to 0
                // so it matches only once.
                if (mTopNewsNotifyId == notificationId) {
                    mTopNewsNotifyId = 0;
                    mNM.notify(TOP_NEWS_NOTIFICATION_ID, notification);
                } else {
                    if (mScreenOnNewsNotifyId == notificationId) {
                        mScreenOnNewsNotifyId = 0;
                        mNM.notify(SCREEN_ON_NEWS_NOTIFICATION_ID, notification);
                    } else {
                        mNM.notify(notificationId, notification);
                    }
                }
                YdPushUtil.SHOWN_NOTIFY_IDS.remove(notificationId);
            }
        }
    };

    /**
     * Removes the cached long-stay/screen-on push file if present; the argument is not consulted.
     */
    public static void deleteLastTopNewsData(PushData data) {
        File file = new File(getLastTopNewsCacheFilePath());
        // delete to release id for push
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the cached long-stay/screen-on push, or null when the file is absent or holds
     * another type; unlike readLastPushData it has no age limit.
     */
    public static PushData readLastTopNewsData() {
        Object object = SerializeUtil.restoreObjectFromCache(getLastTopNewsCacheFilePath());
        if (object == null) {
            return null;
        }
        if ((object instanceof PushData)) {
            return (PushData) object;
        }
        return null;
    }

    /**
     * Resetting "last_push_time" to 0 makes any later readLastPushData call treat the cache as
     * expired.
     */
    public static void deleteLastPushData() {
        File file = new File(getLastPushCacheFilePath());
        // delete to release id for push
        if (file.exists()) {
            file.delete();
        }
        SettingsUtil.writeLong("last_push_time", 0L);
    }

    /**
     * Example: after deleteLastPushData the stored time is 0, so curTime minus 0 far exceeds
     * 28800000 ms, the file is deleted again and null is returned.
     */
    public static PushData readLastPushData() {
        long lastPushTime = SettingsUtil.readLong("last_push_time");
        long curTime = System.currentTimeMillis();
        // the last push is only kept for 8 hours
        if (curTime - lastPushTime > 28800000L) {
            deleteLastPushData();
            return null;
        } else {
            Object object = SerializeUtil.restoreObjectFromCache(getLastPushCacheFilePath());
            if (object == null) {
                return null;
            }
            if ((object instanceof PushData)) {
                return (PushData) object;
            }
            return null;
        }
    }

    public static String getLastTopNewsCacheFilePath() {
        return StorageUtil.getInternalCacheBasePath() + "/top_news";
    }

    // BEGIN push
    public static String getLastPushCacheFilePath() {
        return StorageUtil.getInternalCacheBasePath() + "/last_push";
    }

    public static String getPushHistoryFilePath() {
        return StorageUtil.getInternalCacheBasePath() + "/push_history";
    } // END push

    /**
     * Null context is a no-op; any exception from startService, such as the platform refusing a
     * start from the background, is logged and swallowed instead of crashing the caller.
     */
    public static void launchService(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        try {
            context.startService(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * True only when the push's rid equals the doc id stored under "lastPushDocid", which the
     * pull-pool and top-news paths write after showing an item.
     */
    public static boolean isDuplicated(PushData data) {
        String lastPushDocid = SettingsUtil.readString("lastPushDocid");
        return TextUtils.equals(data.rid, lastPushDocid);
    }

    /**
     * Binding is not supported; the service is only driven through startService intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The handler thread gets a priority value of 10 (background), so push and cache work
        // stays off the main thread and below UI priority.
        this.mNM = ((NotificationManager) getSystemService("notification"));
        this.mTopNewsPushData = new ArrayList();
        HandlerThread thread = new HandlerThread("wellatro service", 10);
        thread.start();

        this.mServiceLooper = thread.getLooper();
        this.mServiceHandler = new ServiceHandler(this.mServiceLooper);
        // History loading is posted to the logic thread rather than run inline in onCreate.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                initPushHistoryRecord();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int serviceType = 0;
        try {
            // Guarded because the intent can be null; serviceType then stays 0, which matches no
            // branch and does nothing.
            serviceType = intent.getIntExtra("service_type", 0);
        } catch (Exception ignore) {
        }
        Log.d("allpush", "Hipu Service :" + String.valueOf(serviceType));
        if (serviceType == SERVICE_PUSH) {
            PushData pushData = (PushData) intent.getSerializableExtra("push_data");
            int pushPlatform = intent.getIntExtra("push_platform", 0);
            // Pushes with neither title nor desc are ignored here; arg2 carries the push platform
            // that showNotification uses for labelling and fixed-id choice.
            if ((pushData != null) && ((pushData.desc != null) || (pushData.title != null))) {
                Message msg = mServiceHandler.obtainMessage(1002, pushData);
                msg.arg1 = startId;
                msg.arg2 = pushPlatform;
                mServiceHandler.sendMessage(msg);    // don't need to be in main thread
            }
        } else {
            if (serviceType == SERVICE_CLEAR) {
                Message msg = mServiceHandler.obtainMessage(1003);
                mServiceHandler.sendMessage(msg);
            } else {
                if (serviceType == UPDATE_SPLASH_SCREEN_IMAGE) {  // for splash screen
                    Message msg = mServiceHandler.obtainMessage(UPDATE_SPLASH_SCREEN_IMAGE);
                    mServiceHandler.sendMessage(msg);
                } else {
                    if (serviceType == SERVICE_INIT_ACCOUNT) {
                        // arg1 is 1 to create the account immediately, 0 to apply the three-day
                        // waiting rule in handleInitAccount.
                        boolean createNow = intent.getBooleanExtra("create_now", false);
                        Message msg = mServiceHandler.obtainMessage(1004);
                        msg.arg1 = (createNow ? 1 : 0);
                        mServiceHandler.sendMessage(msg);
                    } else {
                        if (serviceType == SERVICE_INIT_PUSH) {
                            Message msg = mServiceHandler.obtainMessage(1005);
                            mServiceHandler.sendMessage(msg);
                        }else if(serviceType==SERVICE_SEND_LOG){
                            Message msg = mServiceHandler.obtainMessage(1006);
                            mServiceHandler.sendMessage(msg);
                        }else if(serviceType == SERVICE_ALARM_INIT_PUSH){
                            // Runs only when the RECV_PUSH interval has elapsed and, with an
                            // account, only between 09:00 and 20:59 local time with push enabled;
                            // for example hour 21 fails "hour < 21" and nothing is queried.
                            // Without an account it instead asks for an immediate guest account.
                            if(RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.RECV_PUSH,true)){
                                if (GlobalDataCache.getInstance().hasAccount()) {
                                    Calendar c = Calendar.getInstance();
                                    int hour = c.get(Calendar.HOUR_OF_DAY);
                                    if (hour > 8 && hour < 21 && PushHelper.getInstance().isPushEnabled()) {
                                        triggerQueryAndUpdatePushMessage();
                                    }
                                } else {
                                    Message msg = mServiceHandler.obtainMessage(1004);
                                    msg.arg1 = 1;
                                    mServiceHandler.sendMessage(msg);
                                }
                            }
                        }else {
                            if (serviceType == SERVICE_REMOVE_DISMISSED_NOTIFICATION) {
                                // -1 is the sentinel for a missing "delete_id"; with it nothing is
                                // removed.
                                int id = intent.getIntExtra("delete_id", -1);
                                if (id != -1 && !YdPushUtil.SHOWN_NOTIFY_IDS.isEmpty()) {
                                    YdPushUtil.SHOWN_NOTIFY_IDS.remove(id);
                                }
                                if (id != -1 && NotificationUtils.getInstance().contains(id)) {
                                    NotificationUtils.getInstance().removeNotificationIds(id);
                                }
                            } else {
                                if (serviceType == SERVICE_CLICKED_NOTIFICATION) {
                                    // Runs directly on the main thread, not through the handler:
                                    // the popup monitor is told first, then the launch activity
                                    // starts if one could be built, then the click is reported.
                                    PushData pushData = (PushData) intent.getSerializableExtra("push_data");
                                    PushPopupMonitor.getInstance().onPushMessageClicked(pushData);
                                    Intent launchIntent = YdPushUtil.getLaunchIntent(getBaseContext(), pushData, 1);
                                    if (launchIntent != null) {
                                        startActivity(launchIntent);
                                    }
                                    PushClickReporter.reportPushClick(pushData);
                                } else {
                                    if (serviceType == UPDATE_HYBRID_APP) {
                                        String downloadUrl = intent.getStringExtra("download_url");
                                        String md5 = intent.getStringExtra("md5");
                                        Pair<String, String> pair = new Pair<>(downloadUrl, md5);
                                        Log.i("HipuService", "Prepare to start hybrid update....");

                                        // Delayed five seconds; because onDestroy uses quitSafely,
                                        // a service that stops earlier discards this still-pending
                                        // message.
                                        Message msg = mServiceHandler.obtainMessage(UPDATE_HYBRID_APP, pair);
                                        msg.obj = pair;
                                        mServiceHandler.sendMessageDelayed(msg, 5000L);
                                    } else if (serviceType == SERVICE_ANTI_SPAM) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_ANTI_SPAM);
                                        mServiceHandler.sendMessage(msg);
                                    } else if (serviceType == SERVICE_GET_HOT_NEWS_LIST) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_GET_HOT_NEWS_LIST);
                                        mServiceHandler.sendMessage(msg);
                                    } else if (serviceType == SERVICE_SCREEN_OFF_HOT_NEWS) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_SCREEN_OFF_HOT_NEWS);
                                        mServiceHandler.sendMessage(msg);
                                    } else if (serviceType == SERVICE_INSTALL_UPDATE) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_INSTALL_UPDATE);
                                        String filePath = intent.getStringExtra("file_path");
                                        msg.obj = filePath;
                                        mServiceHandler.sendMessage(msg);
                                    } else if (serviceType == SERVICE_INSTALL_FAILED) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_INSTALL_FAILED);
                                        mServiceHandler.sendMessage(msg);
                                    } else if (serviceType == SERVICE_INSTALL_APK) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_INSTALL_APK);
                                        String filePath = intent.getStringExtra("file_path");
                                        msg.obj = filePath;
                                        mServiceHandler.sendMessage(msg);
                                    } else if (serviceType == SERVICE_INSTALL_APK_FAILED) {
                                        Message msg = mServiceHandler.obtainMessage(SERVICE_INSTALL_APK_FAILED);
                                        mServiceHandler.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If the process is killed the system will not recreate the service just to redeliver
        // nothing; each job relies on a fresh start intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("HipuService", "//////////// wellatro service stopped //////////// ");
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                // History is purged and persisted on the logic thread, independent of the handler
                // looper that is about to quit.
                purgeAndSavePushHistoryRecord();
            }
        });
        if (mServiceLooper != null) {
            // quitSafely lets messages already due finish but drops those scheduled for later.
            mServiceLooper.quitSafely();
        }
    }

    /**
     * Image cleanup runs on every call, while the hybrid request cache is cleared only when its
     * RefreshControlUtil interval has elapsed, removing entries older than that threshold; the
     * service then stops itself.
     */
    public final void doCacheClear() {
        // remove cached images older than 4 days
        StorageUtil.clearImagesBeforeDays(4);
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.CLEAR_IMAGE_CACHE);
        if ((RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.CLEAR_HYBRID_REQUEST_CACHE, false))) {
            HipuDBUtil.clearReuqestCached(System.currentTimeMillis() - RefreshControlUtil.OPERATION.CLEAR_HYBRID_REQUEST_CACHE.threshold);
            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.CLEAR_HYBRID_REQUEST_CACHE);
        }
        stopSelf();
    }

    /**
     * An existing account ends the service at once; otherwise the first call records
     * "app_first_boot", and unless create_now is set, nothing happens until three days have
     * passed. Example: at first boot plus two days, 172800000 ms is under 259200000 ms, so it
     * returns without creating an account or stopping the service.
     */
    public final void handleInitAccount(boolean create_now) {
        if (GlobalDataCache.getInstance().hasAccount()) {
            stopSelf();
            return;
        }
        if (!create_now) {
            SharedPreferences preferences = ContextUtil.getSharedPreferences("hipu");
            long firstTime = preferences.getLong("app_first_boot", 0);
            if (firstTime < 1) {//第一次启动
                SharedPreferences.Editor editor = ContextUtil.getSharedPreferences("hipu").edit();
                firstTime = System.currentTimeMillis();
                editor.putLong("app_first_boot", firstTime);
                editor.apply();
            }
            // We want to create an account for users after a 3-day use
            if ((System.currentTimeMillis() - firstTime) < 3 * 24 * 3600 * 1000L) {
                return; // too young, to create account
            }
        }
        // be sure that we only perform the operation once for this service session
        if (!mbCreatingAccount && NetworkUtil.isNetworkAvailable()) {
            mbCreatingAccount = true;
            GuestAccountUtil guestAccountUtil = new GuestAccountUtil(null);
            guestAccountUtil.setListener(new LoginFinishListener() {
                @Override
                public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                    // broadcast that account creation has finished
                    Intent intent = new Intent(ACTION_CREATE_ACCOUNT);
                    intent.putExtra("success", true);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }

                @Override
                public void onLoginFail(int errCode, String errMsg) {
                    Intent intent = new Intent(ACTION_CREATE_ACCOUNT);
                    intent.putExtra("success", false);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }

                @Override
                public void onLoginComplete() {
                    mbCreatingAccount = false;
                }
            });
            guestAccountUtil.createGuestAccount();
        }
    }

    // BEGIN push
    public static void saveTopNewsData(PushData data) {//星标push保存
        if (data == null) {
            return;
        }
        SerializeUtil.saveObjectToFile(data, getLastTopNewsCacheFilePath());
    }

    /**
     * Only rtype "news" is cached, and its save time starts the eight-hour window checked by
     * readLastPushData.
     */
    public static void savePushData(PushData data) {//正常push保存
        if (data == null) {
            return;
        }
        if ("news".equals(data.rtype)) {
            SerializeUtil.saveObjectToFile(data, getLastPushCacheFilePath());
            SettingsUtil.writeLong("last_push_time", System.currentTimeMillis());
        }
    }

    @SuppressWarnings("unchecked")
    public final void initPushHistoryRecord() {
        Object object = SerializeUtil.restoreObjectFromCache(HipuService.getPushHistoryFilePath());
        if (object instanceof ConcurrentHashMap) {
            Map<String, Long> map = (Map<String, Long>) object;
            Iterator iterator = map.entrySet().iterator();

            // Cleared only once a valid file was read, so a missing or unreadable file keeps
            // in-memory entries.
            mPushHistory.clear();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                if (entry.getKey() instanceof String && entry.getValue() instanceof Long) {
                    mPushHistory.put((String) entry.getKey(), (Long) entry.getValue());
                }
            }
        }
    }

    /**
     * 清理过期推送记录并保存
     */
    public final void purgeAndSavePushHistoryRecord() {
        // Entries older than 604800000 ms are removed from the live map and the rest rewritten to
        // the file; for example a push shown eight days ago (691200000 ms) is dropped.
        long now = System.currentTimeMillis();
        // get key value snapshot before iteration, as entry iteration will throw concurrent exception
        try {
            Set<String> keySet = new HashSet<>(mPushHistory.keySet());

            Map<String, Long> dumpMap = new HashMap<>();
            for (String key : keySet) {
                long timestamp = mPushHistory.get(key);
                // keep records from the last week only
                if (now - timestamp < 604800000L) {
                    dumpMap.put(key, timestamp);
                } else {
                    mPushHistory.remove(key);
                }
            }
            mPushHistory.putAll(dumpMap);
            SerializeUtil.saveObjectToFile(mPushHistory, getPushHistoryFilePath());

        } catch (ConcurrentModificationException ignore) {
        }
    }

    /**
     * Looks up the notify id as a decimal string, the same form savePushToHistory writes, so for
     * example id -42 is checked as "-42".
     */
    public final boolean isInPushHistory(int pushNotifyId) {
        return mPushHistory.containsKey(Integer.toString(pushNotifyId));
    }

    /**
     * Records the show time and writes the whole map to disk on every call, so history survives a
     * crash before onDestroy.
     */
    public final void savePushToHistory(int pushNotifyId, int docIdHash) {
        mPushHistory.remove(docIdHash);
        mPushHistory.put(Integer.toString(pushNotifyId), System.currentTimeMillis());
        SerializeUtil.saveObjectToFile(mPushHistory, getPushHistoryFilePath());
    }

    /**
     * Routes the pull-pool query through the handler so it runs on the service thread, not the
     * main thread that calls onStartCommand.
     */
    public final void triggerQueryAndUpdatePushMessage() {
        Message msg = mServiceHandler.obtainMessage(SERVICE_ALARM_PUSH);
        mServiceHandler.sendMessage(msg);
    }

    /**
     * The result arrives in mApiListener, which shows at most one unseen card.
     */
    public final void queryAndDisplayPush() {
        new GetClientPullPoolApi(mApiListener).dispatch();
    }

    /**
     * Requests the first ten hot items (cstart 0, cend 10) with the listed fields and tags the
     * request with pushPlatform so the listener knows which template and platform to use.
     */
    public final void handleGetHotNews(int pushPlatform) {
        HotChannelListApi api = new HotChannelListApi(mApiListener);
        api.setInfo("cstart", Integer.toString(0));
        api.setInfo("cend", Integer.toString(10));
        api.setInfo("fields", "docid&fields=date&fields=title&fields=url&fields=image&fields=source&fields=comment_count");
        api.pushPlatform = pushPlatform;
        api.dispatch();
        Log.i("HipuService", "handleGetHotNews");
    }

    /**
     * Shows the head of the cached queue if any; on an empty queue it asks the server once, and
     * the listener calls back with alreadyReqServer true. Example: SERVICE_GET_HOT_NEWS_LIST with
     * an empty queue fetches up to ten items, shows the first eligible one and keeps the rest for
     * later calls.
     */
    public final void pickOneTopNews(boolean alreadyReqServer, int pushPlatform) {
        // 用户关闭push
        if (!PushHelper.getInstance().isPushEnabled()) {
            return;
        }
        if (!mTopNewsPushData.isEmpty()) {
            PushData data = mTopNewsPushData.remove(0);
            if (data != null && pushPlatform == 7) {//锁屏的星标push不需要声音提醒
                data.hasSound = false;
            }
            Log.i("HipuService", "picked from local, cache items left:" + mTopNewsPushData.size());
            showNotification(data, pushPlatform);
            // Written even if showNotification returned early, so a skipped item is also not
            // offered again by the listener filter.
            SettingsUtil.writeString("lastPushDocid", data.rid);
        } else {
            if (!alreadyReqServer) {
                handleGetHotNews(pushPlatform);
                Log.i("HipuService", "try to fetch from server");
            } else {
                Log.i("HipuService", "no more top news");
            }
        }
    }

    public final void prefetchPushNews() {
        new GetNewsContentApi(mApiListener).defaultOptions().dispatch();
    }

    /**
     * Exits without effect for a null or untitled push, a repeat of the last pushed doc, or a
     * notify id already in history; otherwise it posts, reports, records, prefetches and caches
     * the push.
     */
    public final void showNotification(final PushData pushData, int pushPlatform) {
        if (pushData == null || TextUtils.isEmpty(pushData.title)) {
            return;
        }
        if (isDuplicated(pushData)) {
            return;
        }

        final int notifyId = YdPushUtil.getNotifyId(pushData);
        int docIdHash = TextUtils.isEmpty(pushData.rid) ? 0 : pushData.rid.hashCode();
        Log.i("allpush", "showing notification notifyId = " + notifyId + "  isInPushHistory = " + isInPushHistory(notifyId));
        if (isInPushHistory(notifyId)) {
            return;
        }

        // Registers mListener so a notification whose content is completed later is re-posted
        // through the fixed-id routing above.
        YdPushUtil.setBuildNotificationListener(mListener);
        Notification notification = YdPushUtil.getNotification(getBaseContext(), pushData, pushData.desc);
        // History is checked a second time after building, since another thread may have recorded
        // the same id meanwhile.
        if (notification != null && !isInPushHistory(notifyId)) {
            String pushSource = null;
            // Maps the push platform code to the source label used for reporting; unknown codes
            // leave it null and no report is sent.
            if (pushPlatform == 1) {
                pushSource = "Umeng";
            } else if (pushPlatform == 2) {
                pushSource = "Xiaomi";
            } else if (pushPlatform == 3) {
                pushSource = "client-pull";
            } else if (pushPlatform == 6) {
                // Platforms 6 and 7 remember the computed id so a later image update can find the
                // fixed slot.
                mTopNewsNotifyId = notifyId;
                pushSource = "long-stay-notification";
            } else if (pushPlatform == 7) {
                mScreenOnNewsNotifyId = notifyId;
                pushSource = "screen-on-notification";
            } else if (pushPlatform == 8) {
                pushSource = "Huawei";
            } else if (pushPlatform == 9) {
                pushSource = "GeTui";
            } else if (pushPlatform == 10) {
                pushSource = "Mobtech";
            } else if (pushPlatform == 11) {
                pushSource = "Honor";
            }
            // report
            if (pushSource != null && !pushSource.equalsIgnoreCase("long-stay-notification") && !pushSource.equalsIgnoreCase("screen-on-notification")) {
                ContentValues values = new ContentValues();
                values.put("source", pushSource);
                YdReportHelper.reportSimpleActionWithPushMeta(3027, pushData.meta, TimeUtil.getCurrentTimeForLog(), values);
            } else if ("screen-on-notification".equalsIgnoreCase(pushSource)) {
                ReportProxy.logEvent(null, "Screen_On_Push_Show");
            }

            int finalNotifyId = notifyId;
            Log.d("allpush", "notify id when notify" + finalNotifyId);
            // 星标和锁屏push使用固定的通知id
            if (pushPlatform == 6) {
                finalNotifyId = TOP_NEWS_NOTIFICATION_ID;
            } else if (pushPlatform == 7) {
                finalNotifyId = SCREEN_ON_NEWS_NOTIFICATION_ID;
            }
            // A failure to post is logged and not rethrown, and the push is still recorded in
            // history below, so it will not be retried.
            try {
                mNM.notify(finalNotifyId, notification);
            }catch (Exception e){
                //捕获异常，避免崩溃
                e.printStackTrace();
                Log.e("allpush",e.getMessage());
            }

            // The computed notifyId, not the fixed slot id, is recorded, so each long-stay or
            // screen-on item is still deduplicated individually.
            savePushToHistory(notifyId, docIdHash);

            // Items in the fixed slots are not passed to the popup monitor.
            if (finalNotifyId != TOP_NEWS_NOTIFICATION_ID && finalNotifyId != SCREEN_ON_NEWS_NOTIFICATION_ID) {
                PushPopupMonitor.getInstance().onPushMessageArrived(pushData);
            }

            if ("news".equals(pushData.rtype)) {
                // News pushes trigger a content prefetch; its callback saves the content and stops
                // the service.
                prefetchPushNews();
            }

            // Keep-on and screen-off templates go to the top-news cache, everything else to the
            // last-push cache, so the two kinds never overwrite each other.
            if (YdPushUtil.isKeepOnTemplate(pushData.template) || YdPushUtil.isScreenOffTemplate(pushData.template)) {//将星标和锁屏类型push单独保存
                saveTopNewsData(pushData);
            } else {
                savePushData(pushData);
            }
        }
    }

    public class LocalBinder extends Binder {
    }

    /**
     * Runs every job on the service's HandlerThread; codes 1002 to 1006 are the internal codes
     * onStartCommand uses for SERVICE_PUSH, SERVICE_CLEAR, SERVICE_INIT_ACCOUNT, SERVICE_INIT_PUSH
     * and SERVICE_SEND_LOG.
     */
    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SPLASH_SCREEN_IMAGE:
                    SplashScreenDbUtil.downloadSplashImagesIfNecessary();
                    break;
                case SERVICE_ALARM_PUSH:
                    queryAndDisplayPush();
                    break;
                case UPDATE_HYBRID_APP: {
                    Pair<String, String> pair = (Pair<String, String>) msg.obj;
                    WebAppManager.getInstance().doUpdateCheck(pair.first, pair.second);
                    break;
                }
                case SERVICE_ANTI_SPAM:
                    // Builds and submits a device-environment report: emulator, hook framework and
                    // root checks plus CPU and device identifiers, each passed through
                    // PhoneUtil.encrypt before submission.
                    new Report.Builder(1803)
                            .isEmulator(AntiSpamUtil.isEmulator(CommonBusinessModule.getInstance().getApplicationContext()))
                            .isExistXposed(AntiSpamUtil.isExistXposed())
                            .isRoot(AntiSpamUtil.isRoot())
                            .cpuArchitecture(PhoneUtil.encrypt(AntiSpamUtil.getCpuInfo()))
                            .macId(PhoneUtil.encrypt(DeviceInfoUtil.getMacAddress()))
                            .imei(PhoneUtil.encrypt(DeviceInfoUtil.getRealIMEI()))
                            .androidId(PhoneUtil.encrypt(DeviceInfoUtil.getAndroidId()))
                            .did(CommonBusinessModule.getInstance().getShuzlimDid())
                            .submit();
                    break;
                case SERVICE_GET_HOT_NEWS_LIST:
                    // Platform 6 is the long-stay notification and 7 the screen-on notification;
                    // both may fetch from the server if the queue is empty.
                    pickOneTopNews(false, 6);
                    break;
                case SERVICE_SCREEN_OFF_HOT_NEWS:
                    pickOneTopNews(false, 7);
                    break;
                case SERVICE_INSTALL_FAILED:
                    new CheckAvailableUpdateUtil(ContextUtil.getContext(), null, false, false)
                            .downloadUpdateAvailableProcess(true);
                    break;
                case SERVICE_INSTALL_UPDATE:
                case SERVICE_INSTALL_APK: {
                    String filePath = (String) msg.obj;
                    // Install is attempted only for a non-empty path to an existing file;
                    // otherwise the message is dropped.
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        InstallPackageFileUtil.nonSilentInstall(filePath, getApplicationContext(), true);
                    }
                    break;
                }
                case 1002: {
                    PushData pushData = (PushData) msg.obj;
                    int pushPlatform = msg.arg2;
                    // A push can both be shown and trigger a ping, since the rtype validity check
                    // and the "ping" check are independent.
                    if (YdPushUtil.isValidRtype(pushData.rtype)) {
                        showNotification(pushData, pushPlatform);
                    }
                    if ("ping".equals(pushData.rtype) && !TextUtils.isEmpty(pushData.rid)) {
                        new PushPingApi(pushData.rid).dispatch();
                    }
                    break;
                }
                case 1003:
                    doCacheClear();
                    break;
                case 1004:
                    handleInitAccount(msg.arg1 == 1);
                    break;
                case 1005:
                    PushHelper.getInstance().startPushQuery();
                    break;
                case 1006:
                    HipuApplication.getInstance().sendOffLineLogFileByAlarm();
                    break;
                default:
                    break;
            }
        }
    }
}
