package com.wellatro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hihonor.push.sdk.HonorPushDataMsg;
import com.huawei.hms.push.RemoteMessage;
import com.qihoo.answer.sdk.answer.CallStateCallback;
import com.qihoo.answer.sdk.answer.PhoneReceiver;
import com.vivo.push.model.UPSNotificationMessage;
import com.wellatro.news.data.PushData;
import com.wellatro.news.push.honor.YDHonorMsgService;
import com.wellatro.news.push.huawei.YDHmsMessageService;
import com.wellatro.news.push.notification.YdNotificationManager;
import com.wellatro.news.push.notification.recommend.NotificationRecommendService;
import com.wellatro.news.push.notification.recommend.RecommendDataManager;
import com.wellatro.news.push.vivo.VivoPushMessageReceiver;
import com.wellatro.news.push.xiaomi.MiPushReceiver;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.fetchnews.KeepAliveSyncService;
import com.wellatro.news.util.fetchnews.NewsFetchService;
import com.wellatro.news.util.fetchnews.NotifyListenerService;
import com.wellatro.news.util.fetchnews.job.YdJobService;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.player.notification.PlayerReceiver;
import com.wellatro.news.voice.player.notification.PlayerService;
import com.wellatro.news.widget.WellatroAppWidgetProvider;
import com.wellatro.news.widget.WidgetContentProvide;
import com.wellatro.news.widget.WidgetContentUpdateService;
import com.wellatro.news.widget.WidgetRemoteViewsService;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's services, receivers and home-screen widget, each triggered as Android, an SDK or the
 * app itself triggers it, and what each posts, stores, sends or starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    /** The Instrumentation that the app put in place at its start, which took its registrations. */
    private android.app.Instrumentation appInstrumentation;

    /**
     * The app puts its own Instrumentation into the ActivityThread; Robolectric's holds the manifest's
     * receivers (so broadcasts reach them) and finishes the run.
     */
    @org.junit.Before
    public void keepTheAppsInstrumentation() {
        appInstrumentation = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mInstrumentation");
        restoreInstrumentation();
    }

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(20);
    }

    /** The service that the app's code started last, created and started as Android does. */
    private <T extends android.app.Service> ServiceController<T> run(Class<T> type) {
        Intent started = shadowApp.getNextStartedService();
        assertNotNull(type.getSimpleName() + " is not started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    /**
     * The recommend notification: with the server's picks stored, the app opens it; its service
     * posts them as a foreground notification whose layout the notification shade can inflate.
     */
    @Test
    public void recommendNotificationShowsTheStoredPicks() throws Exception {
        RecommendDataManager.getInstance().setRecommendData(
                "[{\"docid\":\"0Dpick1\",\"name\":\"今日要闻一\"},{\"docid\":\"0Dpick2\",\"name\":\"今日要闻二\"}]");
        shadowApp.clearStartedServices();
        YdNotificationManager.openNotification("notification_type_search_hot");
        NotificationRecommendService service = run(NotificationRecommendService.class).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(10001, shadowOf(service).getLastForegroundNotificationId());
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("今日要闻一", ((TextView) shown.findViewById(com.jalrelia.wellatro.R.id.tv_recommend_item_1)).getText());
        assertEquals("今日要闻二", ((TextView) shown.findViewById(com.jalrelia.wellatro.R.id.tv_recommend_item_2)).getText());

        // Android 14 starts a foreground service only with a declared type and its permission
        ServiceInfo info = app.getPackageManager().getServiceInfo(
                new ComponentName(app, NotificationRecommendService.class), 0);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, info.getForegroundServiceType());
        List<String> permissions = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(permissions.contains("android.permission.FOREGROUND_SERVICE_DATA_SYNC"));
        assertTrue(permissions.contains("android.permission.POST_NOTIFICATIONS"));
    }

    /**
     * The home-screen widget: the launcher's update binds the list and asks for news; the news that
     * the update service stores become the provider's rows and the list's items; tapping an item
     * opens its article.
     */
    @Test
    public void widgetListsTheStoredNewsAndOpensTheTappedArticle() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        ComponentName provider = new ComponentName(app, WellatroAppWidgetProvider.class);
        int widgetId = shadowOf(widgets).createWidget(WellatroAppWidgetProvider.class,
                com.jalrelia.wellatro.R.layout.layout_7f0d0836);
        shadowApp.clearStartedServices();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        idle();
        WidgetContentUpdateService update = run(WidgetContentUpdateService.class).get();

        // the server's answer, as the update service stores it
        int stored = update.insertContent(new JSONObject("{\"status\":\"success\",\"code\":0,\"result\":["
                + "{\"ctype\":\"news\",\"docid\":\"0Dwidget1\",\"title\":\"小部件新闻一\",\"image\":\"\",\"date\":\"2024-05-06 08:00:00\"},"
                + "{\"ctype\":\"advertisement\",\"docid\":\"0Dad\",\"title\":\"广告\",\"image\":\"\",\"date\":\"2024-05-06 08:00:00\"},"
                + "{\"ctype\":\"news\",\"docid\":\"0Dwidget2\",\"title\":\"小部件新闻二\",\"image\":\"\",\"date\":\"2024-05-06 09:00:00\"}]}"));
        assertEquals(2, stored);
        try (Cursor rows = app.getContentResolver().query(WidgetContentProvide.CONTENT_URI, null, null, null, null)) {
            assertEquals(2, rows.getCount());
        }

        // the launcher binds the list's service for the widget and asks for its items
        RemoteViewsService.RemoteViewsFactory items = Robolectric.buildService(WidgetRemoteViewsService.class)
                .create().get().onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        items.onCreate();
        assertEquals(2, items.getCount());
        RemoteViews item = items.getViewAt(0);
        View row = item.apply(app, new FrameLayout(app));
        String title = ((TextView) row.findViewById(com.jalrelia.wellatro.R.id.title)).getText().toString();
        assertTrue(title, title.startsWith("小部件新闻"));

        // the item's tap: the list's click template, filled in with the item's own intent
        PendingIntent template = PendingIntent.getBroadcast(app, 0,
                new Intent(app, WellatroAppWidgetProvider.class).setAction("open.doc"), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(template);
        assertFalse("Android drops an immutable template's fill-in", shadowOf(template).isImmutable());
        Intent fillIn = null;
        for (Object action : (List<?>) ReflectionHelpers.getField(item, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                fillIn = ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
            }
        }
        assertNotNull(fillIn);
        shadowApp.clearNextStartedActivities();
        template.send(app, 0, fillIn);
        idle();
        Intent opened = shadowApp.getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(fillIn.getStringExtra("will.open.id"), opened.getStringExtra("docid"));
    }

    /**
     * The background fetch service's wake-ups: the repeating alarm and the broadcast that it sends when
     * it stops name the app's package, so Android 8+ delivers them to the manifest's WakeReceiver.
     */
    @Test
    public void fetchServiceWakeUpsNameTheApp() throws Exception {
        shadowApp.clearStartedServices();
        NewsFetchService.startService(app, "push");
        ServiceController<NewsFetchService> fetch = run(NewsFetchService.class);

        AlarmManager alarms = (AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE);
        Intent alarm = null;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            Intent sent = shadowOf(scheduled.operation).getSavedIntent();
            if ("wellatro.intent.action.GRAY_WAKE".equals(sent.getAction())) {
                alarm = sent;
            }
        }
        assertNotNull(alarm);
        assertEquals(app.getPackageName(), alarm.getPackage());

        shadowApp.clearStartedServices();
        fetch.destroy();
        idle();
        Intent wake = null;
        for (Intent sent : shadowApp.getBroadcastIntents()) {
            if ("wellatro.intent.action.GRAY_WAKE".equals(sent.getAction())) {
                wake = sent;
            }
        }
        assertNotNull(wake);
        assertEquals(app.getPackageName(), wake.getPackage());
        Intent restarted = shadowApp.getNextStartedService();
        assertNotNull(restarted);
        assertEquals(NewsFetchService.class.getName(), restarted.getComponent().getClassName());
        assertEquals("alarm", restarted.getStringExtra("type"));
    }

    /**
     * Audio: playing an album (PlayerManager) starts the player service, which posts the playing
     * item as its foreground notification; the headset's stop key, which Android sends to the
     * manifest's media-button receiver, stops playback and the service.
     */
    @Test
    public void audioPlaybackPostsItsNotificationAndTheStopKeyEndsIt() throws Exception {
        PlayerService service = albumPlaying("0Daudio1", "早间新闻播报");
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("早间新闻播报", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, app.getPackageManager()
                .getServiceInfo(new ComponentName(app, PlayerService.class), 0).getForegroundServiceType());

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(new ComponentName(app, PlayerReceiver.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP)));
        idle();
        assertEquals(null, PlayerManager.instance.getCurrentPlayingMusic());
        Intent stopped = shadowApp.getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(PlayerService.class.getName(), stopped.getComponent().getClassName());
    }

    /**
     * Audio: plugging a headset in while an album plays leaves it playing.
     */
    @Test
    public void pluggingAHeadsetInKeepsTheAudioPlaying() throws Exception {
        albumPlaying("0Daudio4", "整点新闻");
        assertFalse(PlayerManager.instance.isPaused());

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle();
        assertFalse(PlayerManager.instance.isPaused());
        PlayerManager.instance.clear();
        idle();
    }

    /**
     * The article screen's audio: it binds the audio player service and hands it the card's play
     * list; the service prepares the track, plays it and posts it as its foreground notification,
     * whose tap opens the article.
     */
    @Test
    public void audioServicePlaysTheArticlesTrack() throws Exception {
        com.wellatro.news.extensions.audio.service.AudioPlayerService service = audioServicePlaying("0Daudio2", "午间新闻");
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("0Daudio2", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("docid"));
    }

    /**
     * A new play list without a track ends the playing one: the service releases its player, so
     * the old track stops, and falls back to idle.
     */
    @Test
    public void audioServiceStopsThePlayingTrackForAListWithoutTracks() throws Exception {
        com.wellatro.news.extensions.audio.service.AudioPlayerService service = audioServicePlaying("0Daudio3", "晚间新闻");
        android.media.MediaPlayer playing = service.mMediaPlayer;

        service.setPlayList(new com.wellatro.news.extensions.audio.service.PlayList(new java.util.ArrayList<>(), 0));
        idle();
        assertEquals(0, service.getStatus());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    /**
     * Calls: the system's outgoing-call broadcast tells the call listeners that a call began; a
     * phone-state broadcast makes the receiver follow the call state, so hanging up tells them it ended.
     */
    @Test
    public void phoneReceiverTellsWhenACallBeginsAndEnds() throws Exception {
        List<Boolean> calls = new java.util.ArrayList<>();
        CallStateCallback listener = calls::add;
        PhoneReceiver.addCallStateListener(listener);
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).setPackage(app.getPackageName()));
            idle();
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
            idle();
            TelephonyManager telephony = (TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
            idle();
            assertEquals(Arrays.asList(true, false), calls);
        } finally {
            PhoneReceiver.removeCallStateListener(listener);
        }
    }

    /**
     * Pushes: a vendor's message service hands the message to HipuService, which posts it as a
     * notification (Huawei's, whole; Honor's and Xiaomi's hand-off); a tapped vivo notification opens
     * the pushed article.
     */
    @Test
    public void pushMessagesArePostedAndTappedPushesOpen() throws Exception {
        String push = "{\"rtype\":\"news\",\"rid\":\"0Dpush1\",\"aps\":{\"title\":\"推送的新闻\",\"alert\":\"推送的摘要\"}}";
        shadowApp.clearStartedServices();
        Robolectric.buildService(YDHmsMessageService.class).create().get()
                .onMessageReceived(new RemoteMessage(new JSONObject().put("payload", push).toString()));
        HipuService hipu = run(HipuService.class).get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        for (int i = 0; i < 50 && posted == null; i++) {
            idle();
            for (Notification n : shadowOf(notifications).getAllNotifications()) {
                if ("推送的新闻".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                    posted = n;
                }
            }
        }
        assertNotNull(posted);
        hipu.onDestroy();

        HonorPushDataMsg honor = new HonorPushDataMsg();
        honor.setData(push);
        Robolectric.buildService(YDHonorMsgService.class).create().get().onMessageReceived(honor);
        Intent fromHonor = shadowApp.getNextStartedService();
        assertEquals(HipuService.class.getName(), fromHonor.getComponent().getClassName());
        assertEquals("0Dpush1", ((PushData) fromHonor.getSerializableExtra("push_data")).rid);

        MiPushMessage mi = new MiPushMessage();
        mi.setContent(push);
        new MiPushReceiver().onReceivePassThroughMessage(app, mi);
        Intent fromXiaomi = shadowApp.getNextStartedService();
        assertEquals(HipuService.class.getName(), fromXiaomi.getComponent().getClassName());
        assertEquals("0Dpush1", ((PushData) fromXiaomi.getSerializableExtra("push_data")).rid);

        UPSNotificationMessage vivo = new UPSNotificationMessage();
        vivo.setSkipContent(push);
        shadowApp.clearNextStartedActivities();
        new VivoPushMessageReceiver().onNotificationMessageClicked(app, vivo);
        idle();
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0Dpush1", opened.getStringExtra("docid"));
    }

    /**
     * Wake-ups that the system delivers start the background fetch service: another app's
     * notification reaching the notification listener, and the job scheduler creating the job service.
     */
    @Test
    public void systemWakeUpsStartTheFetchService() throws Exception {
        shadowApp.clearStartedServices();
        Robolectric.buildService(NotifyListenerService.class).create().get()
                .onNotificationPosted(new StatusBarNotification("com.example.other", "com.example.other", 1, null, 10001, 0, 0,
                        new Notification(), android.os.Process.myUserHandle(), System.currentTimeMillis()));
        Intent fromListener = shadowApp.getNextStartedService();
        assertEquals(NewsFetchService.class.getName(), fromListener.getComponent().getClassName());
        assertEquals("NotifyListenerService", fromListener.getStringExtra("type"));

        Robolectric.buildService(YdJobService.class).create();
        Intent fromJob = shadowApp.getNextStartedService();
        assertEquals(NewsFetchService.class.getName(), fromJob.getComponent().getClassName());
        assertEquals("job", fromJob.getStringExtra("type"));
    }

    /**
     * Where the system finds the app's components: the notification listener by its action and
     * permission, the sync adapter by its action with the authority and account type that the app
     * sets up (ServiceUtils), answering its bind with a sync adapter.
     */
    @Test
    public void systemFindsTheListenerAndTheSyncAdapter() throws Exception {
        PackageManager packages = app.getPackageManager();
        List<ResolveInfo> listeners = packages.queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService").setPackage(app.getPackageName()), 0);
        assertEquals(1, listeners.size());
        assertEquals(NotifyListenerService.class.getName(), listeners.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", listeners.get(0).serviceInfo.permission);

        List<ResolveInfo> adapters = packages.queryIntentServices(
                new Intent("android.content.SyncAdapter").setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, adapters.size());
        ServiceInfo sync = adapters.get(0).serviceInfo;
        assertEquals(KeepAliveSyncService.class.getName(), sync.name);
        int xml = sync.metaData.getInt("android.content.SyncAdapter");
        android.content.res.XmlResourceParser parser = app.getResources().getXml(xml);
        while (parser.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG) {
            parser.next();
        }
        String ns = "http://schemas.android.com/apk/res/android";
        assertEquals(app.getPackageName() + ".sync", parser.getAttributeValue(ns, "contentAuthority"));
        assertEquals(app.getPackageName(), parser.getAttributeValue(ns, "accountType"));
        KeepAliveSyncService service = Robolectric.buildService(KeepAliveSyncService.class).create().get();
        assertNotNull(android.content.ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter"))));
    }

    /**
     * HipuReceiver: the app registers it at start for its own broadcasts alone (Android 13+); the
     * offline-log alarm that the launcher sets reaches it, and it sets the next one.
     */
    @Test
    public void hipuReceiverIsTheAppsOwnAndKeepsTheLogAlarmGoing() throws Exception {
        ShadowApplication.Wrapper hipu = null;
        List<ShadowApplication.Wrapper> registrations = ReflectionHelpers.getField(
                org.robolectric.shadow.api.Shadow.extract(appInstrumentation), "registeredReceivers");
        for (ShadowApplication.Wrapper registered : registrations) {
            if (registered.getBroadcastReceiver() instanceof HipuReceiver
                    && registered.getIntentFilter().hasAction("com.jalrelia.wellatro.TVLIVE_OPEN")) {
                hipu = registered;
            }
        }
        assertNotNull(hipu);
        assertEquals(android.content.Context.RECEIVER_NOT_EXPORTED,
                hipu.flags & (android.content.Context.RECEIVER_NOT_EXPORTED | android.content.Context.RECEIVER_EXPORTED));

        AlarmManager alarms = (AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE);
        HipuApplication.getInstance().scheduleSendOfflineLogAlarm();
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm first = logAlarm(alarms);
        assertNotNull(first);
        shadowOf(alarms).fireAlarm(first);
        idle();
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm next = logAlarm(alarms);
        assertNotNull(next);
        assertTrue(next != first && next.getTriggerAtMs() >= first.getTriggerAtMs());
    }

    private static org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm logAlarm(AlarmManager alarms) {
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            Intent sent = shadowOf(scheduled.operation).getSavedIntent();
            if (HipuReceiver.ACTION_SEND_OFFLINE_LOG.equals(sent.getAction())) {
                return scheduled;
            }
        }
        return null;
    }

    /** An album of one track played through PlayerManager, and the player service that it started. */
    private PlayerService albumPlaying(String musicId, String title) throws Exception {
        NewsAlbum.NewsMusic music = new NewsAlbum.NewsMusic();
        music.setMusicId(musicId);
        music.setTitle(title);
        music.setUrl("http://audio.example/" + musicId + ".mp3");
        NewsAlbum album = new NewsAlbum();
        album.setMusics(new java.util.ArrayList<>(java.util.Collections.singletonList(music)));
        shadowApp.clearStartedServices();
        PlayerManager.instance.loadAlbum(album);
        PlayerManager.instance.playAudio();
        idle();
        return run(PlayerService.class).get();
    }

    /**
     * The audio player service, bound as the article screen binds it, handed the play list of an
     * audio card with one free track, which it prepares and plays.
     */
    private static com.wellatro.news.extensions.audio.service.AudioPlayerService audioServicePlaying(String docid,
            String title) throws Exception {
        com.wellatro.news.ui.newslist.data.AudioCard card = new com.wellatro.news.ui.newslist.data.AudioCard();
        card.id = docid;
        com.wellatro.news.ui.newslist.data.AudioCard.RelatedAudio track = new com.wellatro.news.ui.newslist.data.AudioCard.RelatedAudio(
                title, "http://audio.example/" + docid + ".mp3", 0, "", "");
        track.isFree = true;
        card.mRelatedAudios.add(track);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(track.mAudioUrl),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        com.wellatro.news.extensions.audio.service.AudioPlayerService.mListenAudioEvenNoWifi = true;
        com.wellatro.news.extensions.audio.service.AudioPlayerService service = Robolectric.buildService(
                com.wellatro.news.extensions.audio.service.AudioPlayerService.class).create().bind().get();
        service.stop(true);
        service.setPlayList(new com.wellatro.news.extensions.audio.service.PlayList(
                new java.util.ArrayList<>(java.util.Collections.singletonList(card)), 0));
        idle();
        assertEquals(3, service.getStatus());
        return service;
    }
}
