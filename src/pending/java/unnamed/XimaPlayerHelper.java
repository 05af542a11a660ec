/*
 * Wraps the Ximalaya XmPlayerManager in a lazily created singleton that starts album playback,
 * relays player events to registered listeners and reports play statistics. playAlbum either opens
 * NewsActivity with album extras, or refreshes the OAuth token, fetches a 50-track page of album
 * details, converts each entry to a Track through Gson and hands the list to the player, then
 * tells a ResultCallback. The nested PlayerEventListener is registered once, when the singleton is
 * created. On pause, switch and stop it saves play records and reports durations and media events,
 * using the docId, isPaid and report-element state that the request path writes. reportInfo and
 * sourcePage are static and shared.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuth2AccessToken;
import com.ximalaya.ting.android.opensdk.auth.utils.AccessTokenKeeper;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.network.QueryMap;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newsmain.NewsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

/**
 * 喜马拉雅音频播放器
 */
public class XimaPlayerHelper {
    // 网络请求返回码
    static final int OK = 0;
    /**
     * Status that AlbumDetailCallback answers by retrying the request after a delay.
     */
    static final int AUTH_ERROR = 206;
    /**
     * Status passed to the callback when the album-detail request fails.
     */
    static final int OTHER_ERROR = 1;

    // 请求重试次数
    static final int RETRY_TIMES = 2;

    /**
     * Assigned only inside getInstance; isPlaying and isPaused are the only methods that guard
     * against it being null.
     */
    public XmPlayerManager playerManager;
    /**
     * Paid flag of the album now loaded, parsed from the request parameters on success and saved
     * with play records on pause.
     */
    public boolean isPaid;
    // 实际播放的开始ctype和docid
    public String docId;
    public String contentType;
    /**
     * Hold the docId and isPaid values that were current before the latest successful request
     * replaced them. onSoundSwitch uses them to save the outgoing track's record under its own
     * album's values. sameTrack stores the previous isPaid.
     */
    public String prevDocId;
    public boolean sameTrack;

    public static volatile XimaPlayerHelper instance;

    /**
     * Double-checked locking. The player listener is added inside the lock, so it is registered
     * with the player manager once per process.
     */
    public static XimaPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (XimaPlayerHelper.class) {
                if (instance == null) {
                    instance = new XimaPlayerHelper();
                    instance.playerManager = XmPlayerManager.getInstance(ContextUtil.getContext());
                    instance.playerManager.addPlayerStatusListener(instance.playerListener);
                }
            }
        }
        return instance;
    }

    // 播放事件监听
    public static List<IXmPlayerStatusListener> listeners = new CopyOnWriteArrayList<>();
    // 播放记录上报数据
    public MediaReportElement reportElement;
    /**
     * Report elements keyed by album id, written on each successful request and read when a
     * track's media event is reported.
     */
    public Map<Long, MediaReportElement> reportElements = new HashMap<>();
    // 正文页上报所需信息
    public Map<Long, String> srcIds = new HashMap<>();
    // 是否停止播放
    public boolean stopped = false;
    public PlayerEventListener playerListener = new PlayerEventListener();
    /**
     * A single tracker instance; updateProgressTask re-targets it and reposts it to the UI thread.
     */
    public PlayProgressTracker progressTracker = new PlayProgressTracker();
    /**
     * Shared by every AlbumDetailCallback, so retries for different requests draw on one budget.
     */
    public int retryCount = RETRY_TIMES;

    /**
     * Replaced with a fresh NoTimerOption each time the timer makes the player pause.
     */
    public SleepTimer sleepTimer = new NoTimerOption("定时关闭");

    /**
     * Stays -1 until the first onPlayStart. After that it holds the wall-clock time of the last
     * start or progress callback, and onPlayProgress measures elapsed seconds from it.
     */
    public long lastProgressMillis = -1;

    /**
     * Passes -1 as the subscribe count, which is only forwarded as an intent extra.
     */
    public void playAlbum(@Nullable Activity context, boolean preferNewPage, long albumId, boolean isPaid,
                          long trackId, int trackOrder, int pageSize, String docId, String ctype, PushMeta pushMeta, MediaReportElement reportElement) {
        playInternal(context, preferNewPage, albumId, isPaid, trackId, trackOrder, pageSize, docId, ctype, -1, pushMeta, reportElement);
    }

    /**
     * The token check runs before either branch. In the in-place branch, a null reportElement is
     * thrown as a NullPointerException when the debug environment is on; otherwise the request
     * goes ahead with null.
     */
    public void playInternal(@Nullable Activity context, boolean preferNewPage, long albumId, boolean isPaid,
                              long trackId, int trackOrder, int pageSize, String docId, String ctype, long subscribeItemCount, PushMeta meta, MediaReportElement reportElement) {
        refreshAuthToken();

        if (!preferNewPage) {
            if (reportElement != null) {
                reportElement.page(42);
            } else if (CommonModule.getInstance().isDebugEnv()) {
                throw null;
            }
            // 获取相关专辑详情
            requestAndPlay(docId, ctype, String.valueOf(albumId), isPaid, trackId, trackOrder, reportElement,
                    new AlbumDetailCallback(this, albumId, isPaid, trackId, trackOrder, pageSize, docId, ctype, reportElement));
        } else {
            // 唤起专辑页面播放
            openAlbumActivity(context, albumId, isPaid, trackId, trackOrder, pageSize, docId, ctype, subscribeItemCount, meta, reportElement);
        }
    }

    /**
     * Runnable posted to the UI thread that remembers the last track id and position it saw. The
     * track and docId it reads are set through update.
     */
    public static class PlayProgressTracker implements Runnable {
        public int lastPlayedMills;
        public long trackId;
        public String docId;
        public Track track;

        public String getDocId() {
            return docId;
        }

        public Track getTrack() {
            return track;
        }

        /**
         * trackId and lastPlayedMills are left alone here, so run compares the new track against
         * the values from its previous run.
         */
        public void update(Track track, String docId) {
            this.track = track;
            this.docId = docId;
        }

        @Override
        public void run() {
            if (track == null) {
                return;
            }
            // Nothing to record when the same track is still at the same position as last time.
            if (trackId == track.getDataId() && lastPlayedMills == track.getLastPlayedMills()) {
                return;
            }

            int lastTick = track.getLastPlayedMills();
            int delta;
            if (trackId == track.getDataId()) {
                delta = lastTick - lastPlayedMills;
            }

            // Kept for the comparison on the next run.
            trackId = track.getDataId();
            lastPlayedMills = track.getLastPlayedMills();

        }
    }

    /**
     * Returns without work unless the permission flag is set. A stored token counts as valid when
     * its expiry is at or after TimeUtil.getDayFirstTimestamp of the current time. A missing or
     * older token re-initialises XimalayaAuthHelper.
     */
    public final void refreshAuthToken() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return;
        }
        XmlyAuth2AccessToken token = AccessTokenKeeper.readAccessToken(HipuApplication.getInstance().getApplication());
        if (token != null && token.getExpiresAt() >= TimeUtil.getDayFirstTimestamp(System.currentTimeMillis())) {
            return;
        }
        XimalayaAuthHelper.getInstance().init(HipuApplication.getInstance().getApplication());
    }

    /**
     * The static reportInfo is set to the album values before the context check. So even when no
     * page opens, later reportPlayStat calls use action 302, page type 114 and content type
     * "Album".
     */
    public static void openAlbumActivity(@Nullable Activity context, long albumId, boolean isPaid, long trackId,
                                   int trackOrder, int pageSize, String docId, String ctype, long subscribeItemCount, PushMeta meta, MediaReportElement reportElement) {
        if (reportInfo == null) {
            reportInfo = new PlayReportInfo()
                    .setActionId(302)
                    .setPageType(114)
                    .setContentType("Album")
                    .setSourceName("电台");
        } else {
            reportInfo.setActionId(302)
                    .setPageType(114)
                    .setContentType("Album")
                    .setSourceName("电台");
        }

        // With no Activity, only the report info changes and nothing is started.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("testOpenDocWithInternalServer", false);
        intent.putExtra("xima_album_id", albumId);
        intent.putExtra("xima_album_ispaid", isPaid);
        intent.putExtra("xima_track_id", trackId);
        intent.putExtra("xima_track_order", trackOrder);
        intent.putExtra("push_meta", meta);
        intent.putExtra("docid", docId);
        intent.putExtra("ctype", ctype);
        intent.putExtra("xima_local_subscribe_count", subscribeItemCount);
        // Source type, preset id and the element itself are only added as extras when an element
        // is given.
        if (reportElement != null) {
            intent.putExtra("source_type", reportElement.sourceType);
            intent.putExtra("deeplink_preset_id", reportElement.presetId);
            intent.putExtra("media_report_element", reportElement);
        }
        context.startActivity(intent);
    }

    /**
     * 选择上报数据
     */
    public void selectReportElement(long albumId) {
        // Leaves reportElement null when the album has no stored element.
        this.reportElement = reportElements.get(albumId);
    }

    /**
     * 请求并播放播放列表
     */
    public void requestAndPlay(String docId, String ctype, String albumId, boolean isPaid,
                               long trackId, int trackOrder, MediaReportElement reportElement, ResultCallback callback) {
        // playingSameAlbum compares the album id as a string, ignoring case, and playingSameTrack
        // also requires the same track data id.
        Track currentTrack = (Track) playerManager.getCurrSound();
        boolean playingSameAlbum = currentTrack != null && currentTrack.getAlbum() != null
                && String.valueOf(currentTrack.getAlbum().getAlbumId()).equalsIgnoreCase(albumId);
        boolean playingSameTrack = playingSameAlbum && trackId == currentTrack.getDataId();
        // Pages are fixed at 50 tracks. For trackOrder 123: page = 3, index = 23, start = (3-1)*50
        // = 100. For trackOrder 0: page 1, index 0, start 0.
        int page = trackOrder / 50 + 1;
        int index = trackOrder % 50;

        // 获取相关专辑详情
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("count", String.valueOf(50));
        params.put("page", String.valueOf(page));
        params.put("docid", docId);
        params.put("start", String.valueOf((page - 1) * 50));
        params.put("ctype", ctype);
        // Stored as the text "true" or "false" and parsed back with equalsIgnoreCase in the
        // success handler.
        params.put("isPaid", String.valueOf(isPaid ? "true" : "false"));
        requestAlbumDetail(params, index, playingSameTrack, reportElement, callback);
    }

    /**
     * Only docid, start and count go to the server. album_id, page, ctype and isPaid stay in
     * params for the success handler to read. The request runs on the io scheduler and both
     * handlers run on the main thread.
     */
    public final void requestAlbumDetail(Map<String, String> params, int index, boolean playingSameTrack, MediaReportElement reportElement, ResultCallback callback) {
        QueryMap map = QueryMap.newInstance()
                .putSafety("docid", params.get("docid"))
                .putSafety("start", params.get("start"))
                .putSafety("count", 50);
        ServiceCache.getService(XimaMallApi.class).productDetail(map)
                .doOnNext(new ErrorHandler2<>(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<XimaDetailBean>() {
                            @Override
                            public void accept(XimaDetailBean bean) throws Exception {
                                List<Track> list = new ArrayList<>();
                                // The first entry that fails to convert ends the loop, and the
                                // tracks already added are kept.
                                try {
                                    for (AlbumBean.Tracks t : bean.getAlbumBean().getTracks()) {
                                        list.add(toTrack(t));
                                    }
                                } catch (Exception ex) {
                                }

                                // The old docId and isPaid are copied before being overwritten, so
                                // the switch away from the current track still records it under
                                // its own album.
                                XimaPlayerHelper.this.prevDocId = XimaPlayerHelper.this.docId;

                                XimaPlayerHelper.this.sameTrack = XimaPlayerHelper.this.isPaid;

                                XimaPlayerHelper.this.docId = params.get("docid");
                                XimaPlayerHelper.this.contentType = params.get("ctype");
                                XimaPlayerHelper.this.isPaid = "true".equalsIgnoreCase(params.get("isPaid"));

                                // Uses the album id from the response, not the album_id parameter,
                                // as the key for both maps.
                                XimaPlayerHelper.this.putReportElement(bean.getAlbumBean().getId(), reportElement.playMethod(2));
                                XimaPlayerHelper.this.putSrcId(bean.getAlbumBean().getId(), bean.getAlbumBean().getDocid());
                                playList(list, index);
                                // Called only after the list has been handed to the player.
                                if (callback != null)
                                    callback.onResult(OK, "null", bean.getAlbumBean());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The text and OTHER_ERROR make AlbumDetailCallback reset the
                                // retry counter without retrying.
                                callback.onResult(OTHER_ERROR, "读取专辑信息出错", null);
                            }
                        });
    }

    /**
     * Serialises the entry to JSON and parses that into a Track, so only fields whose JSON names
     * match are copied. Any failure is printed and rethrown wrapped in a RuntimeException.
     */
    public static Track toTrack(final AlbumBean.Tracks t) {
        Gson gson = new Gson();
        Type type = new TypeToken<Track>() {
        }.getType();
        Track track;
        try {
            String strJsAlb = gson.toJson(t);
            track = gson.fromJson(strJsAlb, type);
            return track;
        } catch (Throwable th) {
            th.printStackTrace();
            throw new RuntimeException(th);
        }
    }

    /**
     * The current reportElement becomes the element stored earlier for this album, before the new
     * one replaces it. On the first request for album A it becomes null and the map gets the new
     * element. On a later request for A, the old element becomes pending and the map holds the
     * newest one.
     */
    public void putReportElement(long albumId, MediaReportElement reportElement) {
        this.reportElement = reportElements.get(albumId);
        reportElements.put(albumId, reportElement.playMethod(2));
    }

    /**
     * 播放指定列表
     */
    public void playList(List<Track> list, int index) {
        playerManager.playList(list, index);
    }

    public int getPlayerStatus() {
        return playerManager.getPlayerStatus();
    }

    public PlayableModel getCurrentSound() {
        return playerManager.getCurrSound();
    }

    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    public boolean isPaused() {
        return playerManager != null && playerManager.getPlayerStatus() == 5;
    }

    public void play() {
        playerManager.play();
    }

    public void pause() {
        playerManager.pause();
    }

    public void playAt(int index) {
        playerManager.play(index);
    }

    public boolean hasNextSound() {
        return playerManager.hasNextSound();
    }

    public void playNext() {
        playerManager.playNext();
    }

    public void playPrevious() {
        playerManager.playPre();
    }

    public int getCurrentIndex() {
        return playerManager.getCurrentIndex();
    }

    public MediaReportElement getReportElement(long albumId) {
        return reportElements.get(albumId);
    }

    /**
     * Empties both album maps; the pending reportElement field is left as it is.
     */
    public void clearCaches() {
        reportElements.clear();
        srcIds.clear();
    }

    public void putSrcId(long albumId, String docid) {
        srcIds.put(albumId, docid);
    }

    public interface ResultCallback {
        void onResult(int statusCode, String msg, AlbumBean data);
    }

    /**
     * Report settings with chained setters that return this. pageSource starts from the static
     * sourcePage when the object is built.
     */
    public static class PlayReportInfo {

        public String pageSource = getSourcePage();

        public String getPageSource() {
            return pageSource;
        }

        public String getContentType() {
            return contentType;
        }

        public int getPageType() {
            return pageType;
        }

        public String getSourceName() {
            return sourceName;
        }

        public int getActionId() {
            return actionId;
        }

        public String contentType;
        /**
         * A value of 0 in pageType or actionId means unset: reportPlayStat skips the page type, or
         * skips the whole report.
         */
        public int pageType = 0;
        public String sourceName;
        public int actionId = 0;

        public PlayReportInfo setPageSource(String sourcePage) {
            this.pageSource = sourcePage;
            return this;
        }

        public PlayReportInfo setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PlayReportInfo setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public PlayReportInfo setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public PlayReportInfo setActionId(int actionId) {
            this.actionId = actionId;
            return this;
        }
    }

    /**
     * Read when PlayReportInfo objects are built and copied back into reportInfo after every
     * play-stat report.
     */
    public static String sourcePage = "";
    public static PlayReportInfo reportInfo;

    public static String getSourcePage() {
        return sourcePage;
    }

    /**
     * Writes the static field, so the setting applies to every caller, not just this instance.
     */
    public void setReportInfo(PlayReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public boolean isStopped() {
        return stopped;
    }


    /**
     * The list is a CopyOnWriteArrayList, so event dispatch iterates a snapshot without taking
     * this lock. add and remove are synchronised so the contains check and the add happen
     * together.
     */
    public synchronized void removeListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    public synchronized void addListener(IXmPlayerStatusListener listener) {
        if (listener == null) {
            return;
        }
        // Ignores a listener already present (by equals), so no listener is called twice for one
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Reports the current track before setting stopped. It does not call playerManager.stop; the
     * playlist is reset on the next onPlayPause while stopped is true.
     */
    public void stopPlayer() {
        // 停止时上报一次此次播放
        playerListener.reportMediaEvent((Track) getCurrentSound());
        stopped = true;
        for (IXmPlayerStatusListener listener : listeners) {
            listener.onPlayStop();
        }
    }

    public List<Track> getPlayList() {
        return playerManager.getPlayList();
    }

    /**
     * 拦截部分事件处理逻辑，在拦截逻辑中调用相关日志上报
     */
    public class PlayerEventListener implements IXmPlayerStatusListener {

        /**
         * progress is the last position in ms from onPlayProgress and is saved as the track's
         * position on pause and switch. playStartTime is above 0 only while a listening stretch is
         * being timed, and is set to -1 once that stretch is counted into totalPlayed.
         */
        public int progress = 0;
        public long playStartTime = 0;
        public long totalPlayed = 0;

        /**
         * Clears stopped, relays the event, reports stat 101 and starts timing a new listening
         * stretch.
         */
        @Override
        public void onPlayStart() {
            // 恢复时自动重置stopped状态
            stopped = false;
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayStart();
            }

            reportPlayStat(101);
            LogUtils.d("XimaPlayerHelper", "onPlayStart");
            playStartTime = System.currentTimeMillis();
            // 统计埋点
            ReportProxy.logEvent(ContextUtil.getContext(), "xima_player", "play");
            // Restarts the sleep-timer clock, so a pause does not count as elapsed time.
            lastProgressMillis = System.currentTimeMillis();
        }

        @Override
        public void onPlayPause() {
            // Saves the current track with the last reported progress under the current docId and
            // isPaid.
            Track track = (Track) getCurrentSound();
            if (track != null) {
                track.setLastPlayedMills(progress);
                PlayRecordManager.getInstance().saveRecord(track, docId, isPaid);
            }
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayPause();
            }

            reportPlayStat(102);
            LogUtils.d("XimaPlayerHelper", "onPlayPause");
            updateProgressTask(track, false);
            // The int cast happens before the division. A start at 10,000 ms and a pause at 25,500
            // ms reports 15 seconds and adds 15,500 ms to totalPlayed. This is counted before
            // reportMediaEvent so the reported played time includes this stretch.
            if (playStartTime > 0) {
                reportPlayLength((int) (System.currentTimeMillis() - playStartTime) / 1000, track);
                totalPlayed += System.currentTimeMillis() - playStartTime;
                playStartTime = -1;
            }
            // 统计埋点
            ReportProxy.logEvent(ContextUtil.getContext(), "xima_player", "pause");
            // After a stopPlayer call, the pause that follows clears the player's playlist.
            if (stopped) {
                playerManager.resetPlayList();
            }
            reportMediaEvent(track);
        }

        /**
         * @param currPos  当前音频播放进度,单位为ms
         * @param duration 当前音频总时长,单位为ms
         */
        @Override
        public void onPlayProgress(int currPos, int duration) {
            // When the timer reports not running and a previous tick exists, it is fed the whole
            // seconds since the last callback; 1,500 ms gives 1. If it reports running after the
            // tick, playback pauses and the timer is replaced.
            if (!sleepTimer.isRunning() && lastProgressMillis > 0) {
                sleepTimer.onTick((int) (System.currentTimeMillis() - lastProgressMillis) / 1000);
                if (sleepTimer.isRunning()) {
                    XimaPlayerHelper.getInstance().pause();
                    sleepTimer = new NoTimerOption("定时关闭");
                }
            }
            // Updated on every tick, so each tick measures only the gap since the previous
            // callback.
            lastProgressMillis = System.currentTimeMillis();
            progress = currPos;

            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayProgress(currPos, duration);
            }
        }

        @Override
        public boolean onError(XmPlayerException e) {
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onError(e);
            }

            LogUtils.d("XimaPlayerHelper", "onError");
            // Returns false after relaying the error to every listener.
            return false;
        }

        @Override
        public void onSoundPrepared() {
        }

        @Override
        public void onBufferingStart() {
            // 缓冲开始
        }

        // 当缓冲中间，进度信息回调
        @Override
        public void onBufferProgress(int progress) {
        }

        @Override
        public void onBufferingStop() {
            // 缓冲结束
        }

        @Override
        public void onSoundPlayComplete() {
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onSoundPlayComplete();
            }

            LogUtils.d("XimaPlayerHelper", "onSoundPlayComplete");
            updateProgressTask((Track) getCurrentSound(), false);
            sleepTimer.stop();
            if (sleepTimer.isRunning()) {
                playerManager.pausePlayInMillis(1000l);
                sleepTimer = new NoTimerOption("定时关闭");
            }
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            LogUtils.d("XimaPlayerHelper", "onSoundSwitch");
            Track lastTrack = (Track) lastModel;
            Track curTrack = (Track) curModel;
            // meidia事件上报
            if (lastTrack != null && !stopped) {
                lastTrack.setLastPlayedMills(progress);
                PlayRecordManager.getInstance().saveRecord(lastTrack, prevDocId, sameTrack);
                if (playStartTime > 0) {
                    reportPlayLength((int) (System.currentTimeMillis() - playStartTime) / 1000, lastTrack);
                    totalPlayed += System.currentTimeMillis() - playStartTime;
                    playStartTime = -1;
                }

                reportMediaEvent(lastTrack);
            }


            stopped = false;

            for (IXmPlayerStatusListener listener : listeners) {
                listener.onSoundSwitch(lastModel, curModel);
            }

            // Posts the tracker immediately for the outgoing track, cancelling a pending run first
            // if it targets the same docId and track id.
            updateProgressTask(lastTrack, true);

            // Shows the network prompt when offline, or the switch hint otherwise.
            if (!NetworkChecker.isConnected()) {
                CustomizedToastUtil.showNetworkPrompt();
            } else {
                ToastUtils.showSwitchHint();
            }


        }

        /**
         * Skips tracks with no album or zero duration. A pending reportElement is used first and
         * consumed. Otherwise the album's stored element is used, and onPlay is set when the saved
         * position is within 1 second of the end. Duration is treated as seconds: 300 s with a
         * position of 299,500 ms differs by 500 ms, so onPlay is true.
         */
        public final void reportMediaEvent(Track track) {
            if (track != null && track.getAlbum() != null && track.getDuration() != 0) {
                boolean onPlay = false;
                MediaReportElement element;
                if (reportElement != null) {
                    element = reportElement;
                    reportElement = null;
                } else if (Math.abs(track.getDuration() * 1000 - track.getLastPlayedMills()) >= 1000) {
                    element = reportElements.get(track.getAlbum().getAlbumId());
                } else {
                    element = reportElements.get(track.getAlbum().getAlbumId());
                    onPlay = true;
                }

                if (element != null) {
                    // Played time is capped at the track length. 150,000 ms played of a 300 s
                    // track gives a completion ratio of 0.5. Tracks with a negative data id are
                    // reported under the helper's docId.
                    long playedMills = Math.min(track.getDuration() * 1000, totalPlayed);
                    element.docId(String.valueOf(track.getDataId() < 0 ? docId : track.getDataId()))
                            .srcId(srcIds.get(track.getAlbum().getAlbumId()))
                            .completeInfo(track.getDuration() * 1000, playedMills, (playedMills + 0d) / (track.getDuration() * 1000)).report();
                    // After reporting, the element's playMethod is set to 1 when the track was
                    // near its end and 2 otherwise, ready for its next use.
                    if (onPlay) {
                        element.playMethod(1);
                    } else {
                        element.playMethod(2);
                    }
                }
            }

        }
    }

    /**
     * 更新当前播放列表中这些track的authorized属性
     *
     * @param trackIds 需更新的trackId
     */
    public void onTracksAuthorized(List<Long> trackIds) {
        // Marks every listed track whose data id is in trackIds as authorized and pushes each one
        // back to the player. If the current sound is among them, it is restarted at its index
        // when the player is playing or its status is 0.
        List<Track> list = XimaPlayerHelper.getInstance().getPlayList();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); ++i) {
            Track track = list.get(i);
            if (trackIds.contains(track.getDataId())) {
                track.setAuthorized(true);
                XimaPlayerHelper.getInstance().updateTrackInPlayList(track);
            }
        }

        PlayableModel model = XimaPlayerHelper.getInstance().getCurrentSound();
        if (model != null && trackIds.contains(model.getDataId())) {
            if (getInstance().isPlaying() || getInstance().getPlayerStatus() == 0) {
                getInstance().playAt(getInstance().getCurrentIndex());
            }
        }
    }

    /**
     * 更新当前播放列表中该专辑track的authorized属性
     *
     * @param albumId 专辑的albumId
     */
    public void onAlbumAuthorized(long albumId) {
        // Only tracks of this album not yet authorized are changed. A restart happens only when
        // one of them equals the current sound and the same status condition as onTracksAuthorized
        // holds.
        List<Track> list = XimaPlayerHelper.getInstance().getPlayList();
        if (list == null) {
            return;
        }

        PlayableModel model = XimaPlayerHelper.getInstance().getCurrentSound();
        boolean needPlay = false;
        for (int i = 0; i < list.size(); ++i) {
            Track item = list.get(i);
            if (item.getAlbum() != null && item.getAlbum().getAlbumId() == albumId && !item.isAuthorized()) {
                item.setAuthorized(true);
                XimaPlayerHelper.getInstance().updateTrackInPlayList(item);
                if (item.equals(model)) {
                    needPlay = true;
                }
            }
        }

        if (needPlay) {
            if (getInstance().isPlaying() || getInstance().getPlayerStatus() == 0) {
                getInstance().playAt(getInstance().getCurrentIndex());
            }
        }
    }

    public void updateTrackInPlayList(Track track) {
        playerManager.updateTrackInPlayList(track);
    }

    /**
     * Skips the report when there is no reportInfo, its actionId is 0, or nothing is loaded.
     * Afterwards pageSource is reset from the static sourcePage, so a page source set for one
     * event does not carry into the next.
     */
    public final void reportPlayStat(int stat) {
        Track sound = (Track) getInstance().getCurrentSound();
        if (reportInfo == null || reportInfo.getActionId() == 0
                || sound == null) {
            return;
        }

        UserActionReporter.Builder builder = new UserActionReporter.Builder(stat)
                .setActionId(reportInfo.getActionId());

        if (reportInfo.getPageType() != 0) {
            builder.setPageType(reportInfo.getPageType());
        }

        if (!TextUtils.isEmpty(reportInfo.getPageSource())) {
            builder.setPageSource(reportInfo.pageSource);
        }

        if (sound.getAlbum() != null) {
            builder.setAlbumId(String.valueOf(sound.getAlbum().getAlbumId()));
        }

        builder.setContentType(reportInfo.getContentType())
                .setSourceName(reportInfo.getSourceName())
                .putParam("track_id", sound.getDataId())
                .report();
        reportInfo.pageSource = getSourcePage();
    }

    public final void reportPlayLength(int seconds, Track track) {
        LogUtils.d("PLAY_LENGTH_TAG", String.valueOf(seconds) + " seconds");
        // Stretches of 0 seconds or less, or over 7200 seconds, are dropped. listen is sent in
        // tens of seconds, so 95 seconds becomes "9".
        if (seconds <= 0) {
            return;
        }
        if (seconds > 60 * 60 * 2) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("listen", String.valueOf(seconds / 10));
        ReportProxy.logEvent(null, "ximalaya_play_duration", params);

        if (track == null) {
            return;
        }
        // Tracks with a negative data id also get a second event that carries the album id in the
        // same map.
        if (track.getDataId() < 0 && track.getAlbum() != null) {
            params.put("AlbumId", String.valueOf(track.getAlbum().getAlbumId()));
            ReportProxy.logEvent(null, "ximalaya_3rd_play_duration", params);
        }


    }

    /**
     * A new track posts the tracker at once, cancelling a pending run first when it targets the
     * same docId and track id. Otherwise it re-targets the tracker and posts it after 2000 ms
     * without cancelling.
     */
    public final void updateProgressTask(Track track, boolean newTrack) {
        if (track == null) {
            return;
        }

        if (newTrack) {
            if (progressTracker.getDocId() != null &&
                    progressTracker.getDocId().equalsIgnoreCase(docId)
                    && progressTracker.getTrack() != null &&
                    progressTracker.getTrack().getDataId() == track.getDataId()) {
                ThreadUtils.cancelUITask(progressTracker);
            }
            progressTracker.update(track, docId);
            ThreadUtils.post2UI(progressTracker);
        } else {
            progressTracker.update(track, docId);
            ThreadUtils.postDelayed2UI(progressTracker, 2_000);
        }
    }

    public void seekTo(int position) {
        playerManager.seekTo(position);
    }

    public float getTempo() {
        return playerManager.getTempo();
    }

    public void setTempo(float tempo) {
        playerManager.setTempo(tempo);
    }

    public void stop() {
        playerManager.stop();
    }
}
