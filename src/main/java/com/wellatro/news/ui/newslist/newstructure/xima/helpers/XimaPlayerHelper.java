/*
 * Wraps one shared XmPlayerManager in a lazily created singleton that starts album playback, keeps
 * per-album report data and reports listening events and durations. A play request either launches
 * NewsActivity with album extras or fetches one 50-track page from the app's own server, converts
 * it to Track objects and hands it to the player. The inner XmPlayerStatusListener receives every
 * player event, saves play history, accumulates play time, drives the sleep-timer command and
 * forwards each event to the static listeners list. It also reads the lastPlayDocId and
 * prevLastPlayDocId fields, which getTracksFromYd and onSoundSwitch rotate so that the track being
 * left is reported under the doc it was started from. Report elements stored per album id by
 * putMediaReportElement are consumed by reportPlayElement when a track pauses, stops or is
 * switched away from.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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
import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.extensions.ximalaya.timer.Cmd;
import com.wellatro.news.extensions.ximalaya.timer.NoTimerCmd;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.newstructure.xima.AlbumBeanFieldsWriter;
import com.wellatro.news.ui.newslist.newstructure.xima.authorize.XmAuthorize;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class XimaPlayerHelper {
    /**
     * Value that reportEvent puts back into ximaPlayParams.actionId after each report, so an
     * action id is sent with at most one event.
     */
    public static String ACTION_ID_DEFAULT = "";

    public volatile static XimaPlayerHelper INSTANCE;
    /**
     * Static and shared by every caller; reportEvent sends nothing while this is null or its page
     * is 0, and launchActivityForXimalaya overwrites its page, card, ctype and channel.
     */
    public static XimaPlayEventParams ximaPlayParams;

    /**
     * Copy-on-write, so the fan-out loops in XmPlayerStatusListener can iterate while a listener
     * adds or removes itself during a callback.
     */
    public static List<IXmPlayerStatusListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Doc id and paid flag of the most recently loaded album page; onSoundSwitch copies them into
     * the prev fields, which describe the track being switched away from.
     */
    public String lastPlayDocId;
    public String lastPlayDocCtype;
    public boolean lastPlayDocIdIsPaid;
    public String prevLastPlayDocId;
    public boolean prevLastPlayDocIdIsPaid;

    /**
     * Keyed by album id; reportPlayElement reads the entry for the album of the track being
     * reported, and albumIdDocIdMap supplies that report's srcId.
     */
    public Map<Long, MediaReportElement> mediaReportElementMap = new HashMap<>();
    public Map<Long, String> albumIdDocIdMap = new HashMap<>();
    /**
     * One-shot override: when set, reportPlayElement reports with this element instead of the map
     * entry and then clears it.
     */
    public MediaReportElement preMediaReportElement;
    public XmPlayerManager xmPlayerManager;
    /**
     * Set by setPowerOff, cleared by onPlayStart and onSoundSwitch; while true, onPlayPause
     * empties the player's list and onSoundSwitch skips reporting the outgoing track.
     */
    public boolean isPowerOff = false;
    public XmPlayerStatusListener mPlayerStatusListener = new XmPlayerStatusListener();
    public ReportRunnable reportRunnable = new ReportRunnable();
    /**
     * Retries left for a 206 result in the click_Nth_Track_In_Album callback; it is put back to 2
     * on success, on any other code and after the retries run out.
     */
    public int retryTime = 2;
    /**
     * Sleep-timer command; it is counted down by completed tracks in onSoundPlayComplete and by
     * seconds in onPlayProgress, and replaced by a fresh NoTimerCmd once it ends.
     */
    public Cmd timerCmd = new NoTimerCmd("定时关闭");
    /**
     * Wall-clock point up to which seconds have been charged to timerCmd; -1 until onPlayStart
     * sets it.
     */
    public long lastProgressTs = -1L;

    public void setXimaPlayParams(XimaPlayEventParams params) {
        ximaPlayParams = params;
    }

    /**
     * Double-checked locking on the volatile INSTANCE: the fast path skips the lock, and the
     * second check inside stops two threads from both creating the helper and registering the
     * status listener twice.
     */
    public static XimaPlayerHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (XimaPlayerHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new XimaPlayerHelper();
                    // Uses the application context so the player manager does not keep an Activity
                    // alive.
                    INSTANCE.xmPlayerManager = XmPlayerManager.getInstance(ContextUtil.getApplicationContext());
                    INSTANCE.xmPlayerManager.addPlayerStatusListener(INSTANCE.mPlayerStatusListener);
                }
            }
        }
        return INSTANCE;
    }

    public void setTempo(float tempo) {
        xmPlayerManager.setTempo(tempo);
    }

    public boolean hasNext() {
        return xmPlayerManager.hasNextSound();
    }

    public void playNext() {
        xmPlayerManager.playNext();
    }

    public void playPre() {
        xmPlayerManager.playPre();
    }

    public void stop() {
        xmPlayerManager.stop();
    }

    public PlayableModel getCurrSound() {
        return xmPlayerManager.getCurrSound();
    }

    public List<Track> getPlayList() {
        return xmPlayerManager.getPlayList();
    }

    public void playList(List<Track> trackList, int startPos) {
        xmPlayerManager.playList(trackList, startPos);
    }

    /**
     * Reports the current track's element before raising the flag, then tells the app listeners
     * playback stopped; the player itself is not stopped here, and the next onPlayPause empties
     * its list because isPowerOff is set.
     */
    public void setPowerOff() {
        mPlayerStatusListener.reportPlayElement((Track) getCurrSound());
        isPowerOff = true;
        for (IXmPlayerStatusListener listener : listeners) {
            listener.onPlayStop();
        }
    }

    public boolean getPowerOff() {
        return isPowerOff;
    }

    @SuppressWarnings("ConstantConditions")
    public final void reportTrack(final Track lastTrack, boolean switchFlg) {
        if (lastTrack == null) {
            return;
        }

        if (switchFlg) {
            if (reportRunnable.getLastPlayDocId() != null
                    && reportRunnable.getLastPlayDocId().equalsIgnoreCase(lastPlayDocId)
                    && reportRunnable.getLastTrack() != null
                    && reportRunnable.getLastTrack().getDataId() == lastTrack.getDataId()) {
                ThreadUtils.cancelLogicTask(reportRunnable);
            }
            reportRunnable.set(lastTrack, lastPlayDocId);
            ThreadUtils.post2Logic(reportRunnable);

        } else {
            reportRunnable.set(lastTrack, lastPlayDocId);
            ThreadUtils.postDelayed2Logic(reportRunnable, 2 * 1000L);
        }
    }

    /**
     * Ignores null and already-registered listeners so each one gets every event once;
     * synchronized so the contains check and add happen together.
     */
    public synchronized void addPlayerStatusListener(IXmPlayerStatusListener iXmPlayerStatusListener) {
        if (iXmPlayerStatusListener == null || listeners.contains(iXmPlayerStatusListener)) {
            return;
        }

        listeners.add(iXmPlayerStatusListener);
    }

    public synchronized void removePlayerStatusListener(IXmPlayerStatusListener iXmPlayerStatusListener) {
        listeners.remove(iXmPlayerStatusListener);
    }

    public int getPlayerStatus() {
        return xmPlayerManager.getPlayerStatus();
    }

    public float getTempo() {
        return xmPlayerManager.getTempo();
    }

    public void seekTo(int pos) {
        xmPlayerManager.seekTo(pos);
    }

    public void play() {
        xmPlayerManager.play();
    }

    public void play(int trackIndex) {
        xmPlayerManager.play(trackIndex);
    }

    public void pause() {
        xmPlayerManager.pause();
    }

    /**
     * Result codes produced in this code are 0 for a loaded album and 1 for a failed request; the
     * click callback also handles 206.
     */
    public interface FetchTrackListCallback {
        void onResult(int resultCode, String errMsg, AlbumBean albumBean);
    }

    /**
     * 播放指定的一个专辑列表视频
     *
     * @param activity            不需要在新闻流播放时传null
     * @param needGoToNewsActivity true之后, 新闻流会显示, 并Launch到指定专辑, 否则在当前页面播放
     * @param albumId             专辑id
     * @param isAlbumPaid         专辑是否是付费专辑.
     * @param trackId             曲目的id
     * @param trackOrderNum       曲目在专辑中的位置
     */
    public void click_Nth_Track_In_Album(
            @Nullable final Activity activity,
            final boolean needGoToNewsActivity,
            final long albumId,
            final boolean isAlbumPaid,
            final long trackId,
            final int trackOrderNum,
            final int sourceType,
            final String  docId,
            final String cType,
            PushMeta pushMeta,
            MediaReportElement  mediaReportElement) {
        // Passes -1 as the local subscribe count, which only matters on the path that launches
        // NewsActivity.
        click_Nth_Track_In_Album(activity,needGoToNewsActivity,albumId,isAlbumPaid,trackId,trackOrderNum,sourceType,docId,cType,-1,pushMeta,mediaReportElement);

    }
    /**
     * Plays the track at trackOrderNum of an album, either in place through a server fetch or by
     * opening NewsActivity with the album extras. The token check runs first on both paths so
     * authorization can be restarted before playback.
     */
    public void click_Nth_Track_In_Album(
            @Nullable     final Activity activity,
                          final boolean needGoToNewsActivity,
                          final long albumId,
            final         boolean isAlbumPaid,
                          final long trackId,
                          final int trackOrderNum,
                          final int sourceType,
                          final String  docId,
                          final String cType,
                          final long ximaLocalSubscribieCount,
                          PushMeta pushMeta,
                          final MediaReportElement  mediaReportElement
            ) {
       ximalayaTokenExpiredCheck();

        if (!needGoToNewsActivity) {

            if (mediaReportElement!=null) {
                // Marks the report element with page 42 for in-place playback; in debug builds a
                // missing element throws at once instead of failing later inside getTracksFromYd.
                mediaReportElement.page(42);
            }else {
                if (CommonBusinessModule.getInstance().isDebugBuild()) {
                    throw new NullPointerException();

                }
            }
            FetchTrackListCallback callbackFinal = new FetchTrackListCallback() {
                /**
                 * 206 时延迟重试, 最多重试 2 次
                 */
                @Override
                public void onResult(int resultCode, String errMsg, AlbumBean album) {
                    if(resultCode==0) {
                        retryTime = 2;
                    }else if(resultCode == 206 ) {
                        // Post-decrement: with retryTime 2 the first 206 sets it to 1 and waits
                        // (2-1)*2000 = 2000 ms, the second sets 0 and waits 4000 ms, and the third
                        // finds 0, leaves it at -1 and shows the prompt, which then resets it to
                        // 2.
                        if(retryTime-->0) {
                            // Created inside the subscriber, which getTracksFromYd runs on the
                            // main thread via observeOn, so the Handler posts to the main looper.
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry goes through the 11-argument overload with no
                                    // activity and no push meta, so it stays on the in-place path.
                                    click_Nth_Track_In_Album(null,
                                            false,
                                            albumId,
                                            isAlbumPaid,
                                            trackId,
                                            trackOrderNum,
                                            sourceType,
                                            docId, cType, null, mediaReportElement);
                                }
                            },( 2-retryTime)*2000);
                        }else {
                            CustomizedToastUtil.showPrompt("喜马拉雅OAuth认证失败，请稍后再试~", false);
                            retryTime=2;
                        }
                    }else {
                        retryTime =2;
                    }
                }
            };

            playListWithCallback(docId, cType, String.valueOf(albumId), isAlbumPaid, trackId, trackOrderNum,
                    mediaReportElement, callbackFinal);
        } else {
            // Static call; it also sets ximaPlayParams even if activity is null.
            XimaPlayerHelper.launchActivityForXimalaya(activity, albumId,
                    isAlbumPaid, trackId, trackOrderNum, sourceType, docId, cType, ximaLocalSubscribieCount, pushMeta, mediaReportElement);
        }
    }

    /**
     * Play the album's tracks fetched from the YD server
     *
     * @param trackIndex 曲目在专辑中的位置
     * @param callback when finish. null for none
     * @param mediaReportElement
     */
    public void playListWithCallback(final String docId, final String ctype, String albumId, final boolean isPaid,
                                     final long trackId,
                                     int trackIndex,
                                     MediaReportElement mediaReportElement,
                                     final FetchTrackListCallback callback) {

        //Whether the requested track is already the current sound
        Track currSound = (Track) xmPlayerManager.getCurrSound();
        // True when the player is already on the requested track of the same album; the album id
        // is compared as a string because the caller passes it as text.
        boolean isPlayMySelf = false;
        if (currSound != null && currSound.getAlbum() != null && String.valueOf(currSound.getAlbum().getAlbumId()).equalsIgnoreCase(albumId)
                && trackId == currSound.getDataId()) {
            isPlayMySelf = true;
        }
        // Pages hold 50 tracks and are numbered from 1. For trackIndex 73: page 73/50+1 = 2,
        // offset 73%50 = 23, start (2-1)*50 = 50, so track 23 of the second page is played.
        int start_pageId = trackIndex / 50 + 1;
        int trackIndexOffsetForThisPage = trackIndex % 50;

        final Map<String, String> specificParams = new HashMap<>();
        specificParams.put("album_id", albumId);
        specificParams.put("count", String.valueOf(50));
        specificParams.put("page", String.valueOf(start_pageId));
        specificParams.put("docid", docId);
        specificParams.put("start", String.valueOf((start_pageId - 1) * 50));
        specificParams.put("ctype", ctype);
        // The flag is stored as text and read back in getTracksFromYd with a case-insensitive
        // compare to "true".
        specificParams.put("isPaid", isPaid ? "true" : "false");


        getTracksFromYd(specificParams, trackIndexOffsetForThisPage, isPlayMySelf, mediaReportElement, callback);
    }

    /**
     * Get tracks from ydserver call play
     *
     * @param specificParams key: docid, start, ctype, isPaid
     * @param trackIndexOffsetForThisPage 播放YD列表中第几个元素
     * @param isPlayMySelf
     * @param mediaReportElement
     */

    public final void getTracksFromYd(final Map<String, String> specificParams, final int trackIndexOffsetForThisPage,
                                 final boolean isPlayMySelf, final MediaReportElement mediaReportElement,
                                 final FetchTrackListCallback callback) {
         // Only docid, start and a page size of 50 are sent to the server; ctype and isPaid from
         // the map are used only on success to update the last-played fields.
         QueryMap map= QueryMap.newInstance().putSafety("docid",specificParams.get("docid")).putSafety("start",specificParams.get("start")).putSafety("count", 50);
        ApiGenerator.createApi(XimaApi.class)
                .getAlbumDetail(map)
                .doOnNext(new AlbumBeanFieldsWriter(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<XimaDetailBean>() {
                    @Override
                    public void accept(XimaDetailBean ximaDetailBean) throws Exception {
                        List<Track> tracks = new ArrayList<Track>();
                        // A failed conversion or a missing album or track list ends the loop; the
                        // tracks converted before it are kept, and an empty list can still reach
                        // playList.
                        try {
                            for (AlbumBean.Tracks albumKingKongAlbumTrack : ximaDetailBean.getAlbumBean().getTracks()) {
                                tracks.add(fillTrackWithYDTracks(albumKingKongAlbumTrack));
                            }
                        } catch (Exception ex) {
                            // empty block
                        }
                        // The current values are copied to the prev fields before being
                        // overwritten, so the track still playing keeps its own doc id for history
                        // and reporting.
                        prevLastPlayDocId = lastPlayDocId;
                        prevLastPlayDocIdIsPaid = lastPlayDocIdIsPaid;
                        lastPlayDocId = specificParams.get("docid");
                        lastPlayDocCtype = specificParams.get("ctype");
                        lastPlayDocIdIsPaid = "true".equalsIgnoreCase(specificParams.get("isPaid"));

                        // Done before playList so the album's earlier element is moved into
                        // preMediaReportElement and the track being left is reported with it.
                        putMediaReportElement(ximaDetailBean.getAlbumBean().getId(),
                                mediaReportElement.playMethod(2));
                        putAlbumDocId(ximaDetailBean.getAlbumBean().getId(), ximaDetailBean.getAlbumBean().getDocid());
                        playList(tracks, trackIndexOffsetForThisPage);
                        // Code 0 resets retryTime in the click callback; the message text is not
                        // read there.
                        if (callback != null) callback.onResult(0, "null", ximaDetailBean.getAlbumBean());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                         // Network or parse errors arrive here as code 1; the player state and
                         // last-played fields stay unchanged.
                         if (callback != null) callback.onResult(1, "读取专辑信息出错", null);

                    }
                });

    }

    /**
     * Converts by serializing the server bean to JSON and reading it back as a Track, so only
     * fields with matching JSON names carry over; any failure is rethrown unchecked and caught by
     * the loop in getTracksFromYd.
     */
    public static Track fillTrackWithYDTracks(AlbumBean.Tracks albumKingKongAlbumTrack) {
        Gson gson = new Gson();
        Type type = new TypeToken<Track>() {
        }.getType();
        try {
            return gson.fromJson(gson.toJson(albumKingKongAlbumTrack), type);
        } catch (Throwable e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public boolean isPlaying() {
        // Both status checks return false instead of throwing when the manager is not set.
        return xmPlayerManager != null && xmPlayerManager.isPlaying();
    }

    public boolean isPause() {
        // Compares with player status code 5 from the player library.
        return xmPlayerManager != null && xmPlayerManager.getPlayerStatus() == 5;
    }

    public void updateTrackInPlayList(Track track) {
        xmPlayerManager.updateTrackInPlayList(track);
    }

    public int getCurrentIndex() {
        return xmPlayerManager.getCurrentIndex();
    }

    /**
     * @param trackOrderNumInList 曲目在专辑中的位置
     * @param mediaReportElement
     */
    public static void launchActivityForXimalaya(@Nullable Activity activity,
                                                 long albumId, boolean albumIsPaid, long trackId, int trackOrderNumInList,
                                                 int sourceType, String cardIds, String cType, long ximaLocalSubscribieCount,
                                                 PushMeta pushMeta,
                                                 MediaReportElement mediaReportElement) {
        if (ximaPlayParams == null) {
            ximaPlayParams = new XimaPlayEventParams()
                    .setPage(302)
                    .setCard(114)
                    .setCType("Album")
                    .setChannelName("电台");
        } else {
            ximaPlayParams.setPage(302)
                    .setCard(114)
                    .setCType("Album")
                    .setChannelName("电台");
        }

        if (activity == null)
            return;
        // NewsActivity reads these extras to open the album and start the requested track.
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("testOpenDocWithInternalServer", false);
        intent.putExtra("xima_album_id", albumId);
        intent.putExtra("xima_album_ispaid", albumIsPaid);
        intent.putExtra("xima_track_id", trackId);
        intent.putExtra("xima_track_order", trackOrderNumInList);
        intent.putExtra("push_meta", pushMeta);
        intent.putExtra("docid",cardIds);
        intent.putExtra("ctype",cType);
        intent.putExtra("xima_local_subscribe_count", ximaLocalSubscribieCount);

        // Source type, preset id and the element itself are only added when a report element is
        // given.
        if (mediaReportElement!=null) {
            intent.putExtra("source_type", mediaReportElement.sourceType);
            intent.putExtra("deeplink_preset_id", mediaReportElement.presetId);
            intent.putExtra("media_report_element", mediaReportElement);
        }
        activity.startActivity(intent);
    }


    /**
     * 喜马拉雅专辑付费后的逻辑，
     * @param albumId
     */
    public void afterWholeAlbumPaid(long albumId) {
        List<Track> trackList = XimaPlayerHelper.getInstance().getPlayList();
        if (trackList == null) {
            return;
        }
        //如果被付费的是当前播放的曲目，就需要重新开始播放.
        boolean needResume=false;
        PlayableModel currSound = XimaPlayerHelper.getInstance().getCurrSound();

        for (int i = 0; i < trackList.size(); i++) {
            Track track = trackList.get(i);
            if (track.getAlbum() == null || track.getAlbum().getAlbumId() != albumId)
                continue;
            if (!track.isAuthorized()) {
                track.setAuthorized(true);
                XimaPlayerHelper.getInstance().updateTrackInPlayList(track);
                if(track.equals(currSound)){
                    needResume=true;
                }
            }
        }
        // Restarts the current index only if the current sound was one of the tracks just unlocked
        // and the player is playing or reports status 0, so a user-paused player is not resumed.
        if(needResume&&
                (XimaPlayerHelper.getInstance().isPlaying()
                        ||XimaPlayerHelper.getInstance().getPlayerStatus()==0)){
            XimaPlayerHelper.getInstance().play(XimaPlayerHelper.getInstance().getCurrentIndex());
        }
    }

    /**
     * @param authorizedSingleTrackList 已授权的曲目id
     */
    public void afterTrackListPaid(List<Long> authorizedSingleTrackList) {
        List<Track> trackList = XimaPlayerHelper.getInstance().getPlayList();
        if (trackList == null) {
            return;
        }
        for (int i = 0; i < trackList.size(); i++) {
            Track track = trackList.get(i);
            // The long data id is boxed to Long for contains, which matches by value.
            if (authorizedSingleTrackList.contains(track.getDataId())) {
                track.setAuthorized(true);
                XimaPlayerHelper.getInstance().updateTrackInPlayList(track);
            }
        }

        //已授权的曲目是否包含当前播放的曲目，如果包含，就应该播放
        PlayableModel currSound = XimaPlayerHelper.getInstance().getCurrSound();
        if(currSound!=null&&authorizedSingleTrackList.contains(currSound.getDataId())&&
                (XimaPlayerHelper.getInstance().isPlaying()
                        ||XimaPlayerHelper.getInstance().getPlayerStatus()==0)){
            XimaPlayerHelper.getInstance().play(XimaPlayerHelper.getInstance().getCurrentIndex());
        }
    }

    /**
     * 播放相关事件上报
     * @param actionMethod
     */
    public final void reportEvent(int actionMethod) {
        Track track = (Track) XimaPlayerHelper.getInstance().getCurrSound();

        // Nothing is sent without parameters, with page 0 or with no current sound.
        if (ximaPlayParams == null || ximaPlayParams.getPage() == 0 ||track==null) {
            return;
        }
        Report.Builder builder = new Report.Builder(actionMethod)
                .page(ximaPlayParams.getPage());
        // Card 0 and an empty action id mean unset and are left out of the report.
        if (ximaPlayParams.getCard() != 0) {
            builder.card(ximaPlayParams.getCard());
        }
        if (!TextUtils.isEmpty(ximaPlayParams.getActionId())) {
            builder.actionId(ximaPlayParams.actionId);
        }
        if(track.getAlbum()!=null){
            // The doc id sent is the track's album id, not lastPlayDocId.
            builder.docId(String.valueOf(track.getAlbum().getAlbumId()));
        }
        builder.cType(ximaPlayParams.getCType())
                .channelName(ximaPlayParams.getChannelName())
                .extraParams("track_id", track.getDataId())
                .submit();

        //reset
        ximaPlayParams.actionId = ACTION_ID_DEFAULT;
    }

    /**
     * Report current track's play length.
     *
     * @param length play length in seconds.
     */
    public final void reportToUmeng(int length, Track playedTrack) {
        LogUtils.d("PLAY_LENGTH_TAG", String.valueOf(length) + " seconds");
        if (length <= 0)
            return;
        if (length > 60 * 60 * 2)
            return;
        HashMap<String, String> hashMap = new HashMap<>();
        // Sent in 10-second buckets: 95 seconds gives "9".
        hashMap.put("listen", String.valueOf(length / 10));
        ReportProxy.logEvent(null, "ximalaya_play_duration", hashMap);

        if(playedTrack==null) return;
        // The second event fires only for tracks with a negative data id that have an album,
        // reusing the same map with AlbumId added.
        if (playedTrack.getDataId() < 0 && playedTrack.getAlbum() != null) {
            hashMap.put("AlbumId", String.valueOf(playedTrack.getAlbum().getAlbumId()));
            ReportProxy.logEvent(null, "ximalaya_3rd_play_duration", hashMap);
        }
    }

    /**
     * Runs only when the permission flag allows it, and re-runs authorization when no token is
     * stored or its expiry is earlier than the current time converted to server time.
     */
    public final void ximalayaTokenExpiredCheck() {
        if(!GlobalConfig.getInstance().getAllowGxbPermission()){
            return;
        }

        XmlyAuth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(HipuApplication.getInstance().getApplication());
        if (accessToken != null && accessToken.getExpiresAt() < TimeUtil.convertToServerTimeMillis(System.currentTimeMillis())) {
            XmAuthorize.getInstance().init(HipuApplication.getInstance().getApplication());
        }else if(accessToken==null){
            XmAuthorize.getInstance().init(HipuApplication.getInstance().getApplication());
        }
    }

    /**
     * Registered with the player manager once, in getInstance; every event it handles is passed to
     * the static listeners list.
     */
    public class XmPlayerStatusListener implements IXmPlayerStatusListener {
        /**
         * Last position passed to onPlayProgress; it is written into the track as its last-played
         * time on pause, stop and switch.
         */
        public int progress=0;
        /**
         * Start time of the current run in milliseconds; set to -1 once the run is counted, so
         * later pause or stop events add nothing until onPlayStart sets it again.
         */
        public long startAt = 0;
        /**
         * Milliseconds played by the current track across runs; reportPlayElement caps it at the
         * track's length and onSoundSwitch sets it back to 0.
         */
        public long playTime = 0;

        private XmPlayerStatusListener() {
        }

        @Override
        public void onPlayStart() {
            isPowerOff = false;
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayStart();
            }
            reportEvent(101);
            LogUtils.d("XimaPlayerHelper", "onPlayStart");
            startAt = System.currentTimeMillis();
            ReportProxy.logEvent(ContextUtil.getContext(), "xima_player", "play");
            lastProgressTs = System.currentTimeMillis();
        }

        @Override
        public void onPlayPause() {
            // The position is written before history is saved and before reportTrack schedules the
            // runnable, so both see the paused position.
            Track track = (Track) getCurrSound();
            if(track!=null) {
                track.setLastPlayedMills(this.progress);
                XimaPlayHistoryHelper.getInstance().setPlayHistory(track, lastPlayDocId, lastPlayDocIdIsPaid);
            }

            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayPause();
            }
            reportEvent(102);
            LogUtils.d("XimaPlayerHelper", "onPlayPause");
            reportTrack(track, false);
            // Elapsed time is counted once per run: startAt becomes -1, so a later stop or switch
            // adds no second share.
            if (startAt > 0) {
                reportToUmeng((int) (System.currentTimeMillis() - startAt) / 1000, track);
                playTime += System.currentTimeMillis() - startAt;
                startAt = -1;
            }

            ReportProxy.logEvent(ContextUtil.getContext(), "xima_player", "pause");
            // After setPowerOff, the pause that follows empties the player's list.
            if (isPowerOff) {
                xmPlayerManager.resetPlayList();
            }
            reportPlayElement(track);
        }

        @Override
        public void onPlayStop() {
            Track track = (Track) getCurrSound();
            if(track!=null) {
                track.setLastPlayedMills(this.progress);
                XimaPlayHistoryHelper.getInstance().setPlayHistory(track, lastPlayDocId, lastPlayDocIdIsPaid);
            }

            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayStop();
            }
            LogUtils.d("XimaPlayerHelper", "onPlayStop", false);
            if (startAt > 0) {
                reportToUmeng((int) (System.currentTimeMillis() - startAt) / 1000, track);
                playTime += System.currentTimeMillis() - startAt;
                startAt = -1;
            }

           reportPlayElement(track);
        }

        @Override
        public void onSoundPlayComplete() {
           for (IXmPlayerStatusListener listener : listeners) {
                listener.onSoundPlayComplete();
            }
            LogUtils.d("XimaPlayerHelper", "onSoundPlayComplete");

            // Queues the delayed report for the finished track, then counts one track off the
            // timer; when that ends the timer, playback pauses after 1000 ms and the timer is
            // replaced.
            reportTrack((Track) getCurrSound(), false);
            timerCmd.decreaseCount();

            if (timerCmd.isEnd()) {
                xmPlayerManager.pausePlayInMillis(1000);
                timerCmd = new NoTimerCmd("定时关闭");
            }
        }

        @Override
        public void onSoundPrepared() {
        }

        @Override
        public void onSoundSwitch(PlayableModel lastPlayableModel, PlayableModel curPlayableModel) {

            LogUtils.d("XimaPlayerHelper", "onSoundSwitch");
            Track track = (Track) lastPlayableModel;
            Track curTrack = (Track) curPlayableModel;
            if (track != null &&!isPowerOff) {
                track.setLastPlayedMills(progress);
                XimaPlayHistoryHelper.getInstance().setPlayHistory(track, prevLastPlayDocId, prevLastPlayDocIdIsPaid);
                if (startAt > 0)
                {
                    reportToUmeng((int) (System.currentTimeMillis() - startAt) / 1000, track);
                    playTime += System.currentTimeMillis() - startAt;
                    startAt = -1;
                }
                reportPlayElement(track);
            }
            isPowerOff = false;
            // Rotated only after the outgoing track was handled, so the prev fields now describe
            // the track that just started.
            prevLastPlayDocId = lastPlayDocId;
            prevLastPlayDocIdIsPaid = lastPlayDocIdIsPaid;
            // Cleared after reportPlayElement used it, so the new track starts from zero.
            playTime = 0;
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onSoundSwitch(lastPlayableModel, curPlayableModel);
            }

            // Posted at once for the outgoing track; track may be null on the first switch, and
            // reportTrack returns early then.
            reportTrack(track, true);
            if(!NewNetworkUtil.isNetworkAvailable()){
               CustomizedToastUtil.showAudioNetworkPrompt();
            }else{
               CustomizedToastUtil.showNotWifiNetworkPrompt();
            }
        }

        /**
         * Reports one play of a track with its length, played time and completion ratio. Tracks
         * without an album or with length 0 are skipped, which also prevents division by zero in
         * the ratio.
         */
        public final void reportPlayElement(Track track) {
            if (track == null||track.getAlbum()==null||track.getDuration()==0) {
                return;
            }

            int playMethod = 0; // 1 when the track played to the end

            MediaReportElement playIngMediaReportElement;
            // Choice of element: a pending preMediaReportElement is used once and cleared;
            // otherwise the album's stored element. A track counts as complete when its saved
            // position is within 1000 ms of its length: length 390 s gives 390000 ms, and a
            // position of 389500 differs by 500, so playMethod is 1.
            if(preMediaReportElement!=null){
                playIngMediaReportElement = preMediaReportElement;
                preMediaReportElement=null;
            }else if(Math.abs(track.getDuration() * 1000 - track.getLastPlayedMills()) >= 1000){
                playIngMediaReportElement = mediaReportElementMap.get(track.getAlbum().getAlbumId());
            }else{
                playMethod=1;
                playIngMediaReportElement = mediaReportElementMap.get(track.getAlbum().getAlbumId());
            }

            if (playIngMediaReportElement!=null) {
                /**
                 * 如果歌曲一直播放完，那么播放量上报的是歌曲的时长，否则上报的是实际播放的时长，比如正常为6:30，播放5:30时，切换到下一首，这里上报的是5:30。
                 * 因此，此处需要对 playTime 做一个最大值的限制
                 */
                long minReportTime = Math.min(track.getDuration()*1000, playTime);
                // Tracks with a negative data id are reported under lastPlayDocId instead of their
                // own id.
                playIngMediaReportElement.docId(String.valueOf(track.getDataId()<0?lastPlayDocId:track.getDataId()))
                        .srcId(albumIdDocIdMap.get(track.getAlbum().getAlbumId()))
                        .completeInfo(track.getDuration() * 1000, minReportTime, (double) (minReportTime + 0) / (track.getDuration() * 1000))
                        .report();
                //还原
                if(playMethod!=0){
                    playIngMediaReportElement.playMethod(1);
                } else {
                    playIngMediaReportElement.playMethod(2);
                }
            }
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onError(exception);
            }
            LogUtils.d("XimaPlayerHelper", "onError");
            // Returns false after notifying listeners, leaving error handling to the player's
            // default behaviour.
            return false;
        }

        @Override
        public void onBufferProgress(int i) {
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBufferingStop() {
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            // Counts down by whole seconds elapsed since the last counted point; the remainder
            // carries over to the next tick. lastProgressTs is -1 until the first onPlayStart.
            if (!timerCmd.isEnd() && lastProgressTs > 0) {
                // Example: lastProgressTs 10000 and now 12700 give 2 seconds; the timer drops by 2
                // and lastProgressTs becomes 12000, leaving 700 ms for the next tick.
                long elapsedSec = (System.currentTimeMillis() - lastProgressTs) / 1000;
                timerCmd.decreaseTime((int) elapsedSec);
                lastProgressTs += elapsedSec * 1000L;
                if (timerCmd.isEnd()) {
                    // A timed-out timer pauses through the singleton and is replaced, so the next
                    // progress tick resets lastProgressTs.
                    XimaPlayerHelper.getInstance().pause();
                    timerCmd = new NoTimerCmd("定时关闭");
                }
            } else {
                lastProgressTs = System.currentTimeMillis();
            }
            this.progress=currPos;
            for (IXmPlayerStatusListener listener : listeners) {
                listener.onPlayProgress(currPos, duration);
            }
        }
    }

    /**
     * Reused by reportTrack; each run computes how much of the track has played since the last run
     * for the same track id.
     */
    public static class ReportRunnable implements Runnable {
        public long lastTrackId;
        public int lastPlayedMills;
        public String lastPlayDocId;
        public Track track;

        public void set(Track track, String lastPlayDocId) {
            this.track = track;
            this.lastPlayDocId = lastPlayDocId;
        }

        public Track getLastTrack() {
            return this.track;
        }

        public String getLastPlayDocId() {
            return this.lastPlayDocId;
        }

        @Override
        public void run() {
            if (track == null) {
                return;
            }
            // A run whose track and position both match the last run changes nothing and returns.
            if (lastTrackId == track.getDataId() && lastPlayedMills == track.getLastPlayedMills()) {
                return;
            }

            // For a new track the delta is its whole saved position; for the same track only the
            // gain since the last run. Example: 30000 then 45000 ms on one track gives 15000.
            int deltaLength = track.getLastPlayedMills();

            if (lastTrackId == track.getDataId()) {
                deltaLength -= lastPlayedMills;
            }

            lastTrackId = track.getDataId();
            lastPlayedMills = track.getLastPlayedMills();
        }
    }

    /**
     * Fluent holder for reportEvent's parameters; page 0 and card 0 mean unset.
     */
    public static class XimaPlayEventParams {
        public String actionId = ACTION_ID_DEFAULT;
        public int page = 0;
        public int card = 0;
        public String cType;
        public String channelName;

        public String getActionId() {
            return actionId;
        }

        public XimaPlayEventParams setActionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public int getPage() {
            return page;
        }

        public XimaPlayEventParams setPage(int page) {
            this.page = page;
            return this;
        }

        public int getCard() {
            return card;
        }

        public XimaPlayEventParams setCard(int card) {
            this.card = card;
            return this;
        }

        public String getCType() {
            return cType;
        }

        public XimaPlayEventParams setCType(String cType) {
            this.cType = cType;
            return this;
        }

        public String getChannelName() {
            return channelName;
        }

        public XimaPlayEventParams setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }
    }


    /**
     * Moves the album's earlier element into preMediaReportElement so the track still playing
     * reports with it, then stores the new one with playMethod 2.
     */
    public void putMediaReportElement(long albumId, MediaReportElement mediaReportElement) {
        preMediaReportElement = mediaReportElementMap.get(albumId);
        mediaReportElementMap.put(albumId, mediaReportElement.playMethod(2));
    }

    /**
     * Re-arms the one-shot override from the stored element without replacing it.
     */
    public void updatePreMediaReportElement(long albumId) {
        preMediaReportElement = mediaReportElementMap.get(albumId);
    }


    /**
     * The stored doc id becomes the srcId in reportPlayElement for tracks of that album.
     */
    public void putAlbumDocId(long ximaAlbumId, String ximaAlbumDocid) {

        albumIdDocIdMap.put(ximaAlbumId, ximaAlbumDocid);
    }

    public MediaReportElement getMediaReportElement(long albumId) {
        return mediaReportElementMap.get(albumId);
    }

    /**
     * Clears both album maps; a pending preMediaReportElement is kept and still used by the next
     * reportPlayElement.
     */
    public void clearMediaReportElement() {
        mediaReportElementMap.clear();
        albumIdDocIdMap.clear();
    }
}
