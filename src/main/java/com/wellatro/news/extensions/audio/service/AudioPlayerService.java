/*
 * Plays audio tracks one at a time through a single MediaPlayer owned by a bound Android service,
 * stepping through a PlayList of Audio entries. The status code in mStatus (0 idle, 1 preparing, 2
 * prepared, 3 playing, 4 paused) drives everything. setStatus is the one place that restores saved
 * positions, records listening time and notifies weakly held Callback listeners. A track starts
 * when setPlayList, playNext or playPrev picks an Audio, initPlayer gets audio focus and builds
 * the player, prepare checks Wi-Fi (or asks the user through a dialog), realPrepare prepares
 * asynchronously, and onPrepared calls play, which starts the player and puts the service in the
 * foreground. Completion, phone calls, focus changes and headset or noisy-audio broadcasts then
 * advance, pause or resume playback.
 */
package com.wellatro.news.extensions.audio.service;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.HipuService;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.extensions.audio.MoreAudioFetcher;
import com.wellatro.news.extensions.audio.event.AudioNotificationClickEvent;
import com.wellatro.news.extensions.audio.ifengEvent.IfengEventSender;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityRecycleManager;
import com.wellatro.report.ReportProxy;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the MediaPlayer listener interfaces itself, so every player built by initPlayer
 * reports completion, errors, seeks and preparation straight back to this instance; clients reach
 * it in-process through LocalBinder.
 */
@Deprecated
public class AudioPlayerService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnPreparedListener {
    /**
     * The track being played or about to be played; setStatus dereferences it when entering status
     * 3, so it must be non-null whenever playing starts, and only a whole stop sets it back to
     * null.
     */
    public volatile Audio mAudio;
    /**
     * Null between tracks: initPlayer creates it only when audio focus is granted, and stop
     * releases it and sets it to null, so every use checks it first.
     */
    public MediaPlayer mMediaPlayer;
    public AudioManager mAudioManager;

    /**
     * Copied from mAudio at the moment playing starts, so the play-record event sent when playing
     * ends still describes that track.
     */
    public Audio.PageInfo pageInfo;
    // 0: idle, 1: preparing, 2: prepared, 3: playing, 4: paused
    public int mStatus = 0;
    /**
     * Weak references let registered screens be collected; entries whose referent has gone are
     * pruned while setStatus and askForMoney iterate.
     */
    public final List<WeakReference<Callback>> mCallbackList = new ArrayList<>();
    /**
     * Static, so once the user agrees to play on mobile data the prompt in prepare is skipped for
     * the rest of the process.
     */
    public static boolean mListenAudioEvenNoWifi = false;

    /**
     * When true and the play list has no next entry, onCompletion fetches more related audio
     * instead of stopping.
     */
    public boolean fetchAutomatically;

    public volatile PlayList mPlayList;

    /**
     * Set true by initPlayer and play, and read by other code through isPlayAudio().
     */
    public static boolean isPlayAudio = false;

    /**
     * This field and the ones below form a snapshot taken when status becomes 3, so the record
     * made on leaving 3 is correct even if mAudio has been replaced or nulled in between.
     */
    public String mAudioDocId;
    public String mAudioChannelId;
    public String mTitle;
    /**
     * Track duration in whole seconds, taken from the player in milliseconds divided by 1000.
     */
    public int mAudioTotalLength;
    /**
     * Holds two things in turn: the epoch second when playing started, then, after leaving status
     * 3, the seconds played (for example 1000 then 1030 gives 30).
     */
    public int mRecordTime;
    /**
     * Second at which this stretch of playing began, either the restored position or the player's
     * current position.
     */
    public int mAudioPlayingStartPos;
    /**
     * Key under which AudioPlayerTimeRecorder keeps the last played second for this URL.
     */
    public int mLastUrlHash;
    public String mLogMeta;
    public String mImpId;
    public String audioInfo;
    public String audioSrc;

    public static boolean isPlayAudio() {
        return isPlayAudio;
    }

    /**
     * Returning true tells onCompletion that the callback has taken over the fetched items, so the
     * service does not append them to the play list's related list itself.
     */
    public interface AutomaticFetchContentCallback {
        boolean contentChanged(AudioCard rightAudioCard, String oldDocId, List<AudioCard.RelatedAudio> addedRelatedAudioList);
    }

    public WeakReference<AutomaticFetchContentCallback> mFetchContentCallback;

    /**
     * A null callback clears the reference; otherwise only a weak reference is kept, so the
     * service never keeps the caller alive.
     */
    public void setAutomaticFetchContentCallback(AutomaticFetchContentCallback callback) {
        if (callback == null) {
            mFetchContentCallback = null;
        } else {
            mFetchContentCallback = new WeakReference<>(callback);
        }
    }

    /**
     * Does nothing more when a player already exists; otherwise it builds one only if focus is
     * granted, and if focus is refused no player is made and the status stays whatever the caller
     * set.
     */
    public final void initPlayer() {
        isPlayAudio = true;
        if (mMediaPlayer != null) {
            return;
        }
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // The listeners are attached before prepare so that the asynchronous preparation reports
        // back to onPrepared on this service.
        if (mAudioManager.requestAudioFocus(mAFChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            prepare();
        }
    }

    /**
     * Handed to every binding client; getService gives direct access to this instance.
     */
    public final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Set to 3 when a call pauses playback (here or in play), so that the return to the idle call
     * state resumes it; it is cleared after resuming.
     */
    public int lastStatusForCallingCheck;

    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == android.telephony.TelephonyManager.CALL_STATE_IDLE) {
                if (lastStatusForCallingCheck == 3) {
                    resume();
                    lastStatusForCallingCheck = 0;
                }
            } else {
                // Any non-idle call state (ringing or in a call) pauses playback only when it is
                // actually playing.
                if (getStatus() == 3) {
                    lastStatusForCallingCheck = 3;
                    pause();

                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * True only when a transient focus loss interrupted active playback, so a later focus gain
     * resumes only playback that the loss itself paused.
     */
    public boolean mPauseDuetoLostFocus;

    public final AudioManager.OnAudioFocusChangeListener mAFChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            // pause is called in every case, but the flag is set only when the status was 3, so an
            // already paused track is not resumed on gain.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (mStatus == 3) {
                    mPauseDuetoLostFocus = true;
                }
                pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss is a whole stop, which also drops the current track and the
                // play list.
                stop(true);
                mPauseDuetoLostFocus = false;
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // keep playing while ducked
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (mPauseDuetoLostFocus) {
                    resume();
                    mPauseDuetoLostFocus = false;
                }
            }
        }
    };


    /**
     * Passes the payment request to each live callback and removes dead or null entries on the
     * way.
     */
    public final void askForMoney(String docId, String audioInfo, BigDecimal price, String rid) {
        for (final Iterator<WeakReference<Callback>> it = mCallbackList.iterator(); it.hasNext(); ) {
            WeakReference<Callback> callbackWeakReference = it.next();
            if (callbackWeakReference != null) {
                Callback callback = callbackWeakReference.get();
                if (callback == null) {
                    it.remove();
                } else {
                    callback.askForMoney(docId, audioInfo, price, rid);
                }
            } else {
                it.remove();
            }
        }
    }

    /**
     * Entering status 3 from any other status snapshots the track and may jump back to its saved
     * position; leaving status 3 closes the listening span and records it; every change is then
     * sent to callbacks.
     */
    public final void setStatus(int newStatus) {
        final int oldStatus = mStatus;
        mStatus = newStatus;
        if (mStatus == 3 && oldStatus != newStatus) {
            mAudioTotalLength = getDuration() / 1000;
            mRecordTime = (int) (System.currentTimeMillis() / 1000);

            mAudioDocId = mAudio.mBelongsToDocId;
            mAudioChannelId = mAudio.mChannelId;
            mTitle = mAudio.mTitle;

            mLastUrlHash = mAudio.mUrl.hashCode();
            int lastPlayedSecond = AudioPlayerTimeRecorder.getInstance().getLastSecond(mLastUrlHash);
            // Restores only when more than 3 seconds were saved and that point lies inside the
            // track; for example, saved 125 with a duration of 300000 ms seeks to 122000 ms and
            // sets the start to 122, while saved 2 keeps the player's current position.
            if (lastPlayedSecond > 3 && lastPlayedSecond * 1000 < getDuration()) {
                lastPlayedSecond -= 3;
                // Uses internalSeekTo rather than seekTo, because seekTo itself calls setStatus
                // and would re-enter this code.
                internalSeekTo(1000 * lastPlayedSecond);
                mAudioPlayingStartPos = lastPlayedSecond;
            } else {
                mAudioPlayingStartPos = getCurrentPosition() / 1000;
            }

            mLogMeta = mAudio.mLogMeta;
            mImpId = mAudio.mImpId;
            audioInfo = mAudio.mAudioInfo;
            audioSrc = mAudio.mAudioSrc;
            pageInfo = mAudio.mPageInfo;
        }

        // For example, a start position of 122 and 30 seconds played stores 152 as the last second
        // for this URL.
        if (oldStatus == 3 && oldStatus != newStatus) {
            mRecordTime = ((int) (System.currentTimeMillis() / 1000)) - mRecordTime;
            AudioPlayerTimeRecorder.getInstance().addRecord(mLastUrlHash, mAudioPlayingStartPos + mRecordTime);
            // The event is sent only for a plausible span, from 0 to the track length plus 10
            // seconds, which filters out clock jumps.
            if (mRecordTime >= 0 && mRecordTime <= mAudioTotalLength + 10) {
                // Sent for tracks from the AUDIO_FROM_IFENG source, and for any track once the
                // task has been removed.
                if (Audio.AUDIO_FROM_IFENG.equalsIgnoreCase(audioSrc) || serviceKilled) {
                    IfengEventSender.sendPlayRecordEvent(mAudioTotalLength, mAudioPlayingStartPos, mRecordTime, audioInfo, pageInfo);
                }
            }
        }
        // Callbacks are told only after the bookkeeping above, so the snapshot fields they may
        // read are already updated.
        for (final Iterator<WeakReference<Callback>> it = mCallbackList.iterator(); it.hasNext(); ) {
            WeakReference<Callback> callbackWeakReference = it.next();
            if (callbackWeakReference != null) {
                Callback callback = callbackWeakReference.get();
                if (callback == null) {
                    it.remove();
                } else {
                    callback.onStatusChanged(oldStatus, newStatus);
                }
            } else {
                it.remove();
            }
        }
    }

    public int getStatus() {
        return mStatus;
    }


    /**
     * Has three outcomes: move to the next entry, fetch more related audio asynchronously, or stop
     * everything once the list is used up.
     */
    public void onCompletion(MediaPlayer player) {
        if (mPlayList.hasNext()) {
            mPlayList.increaseIndex();
            mAudio = mPlayList.generateCurrentAudio();
            if (mAudio == null) {
                stop(true);
                setStatus(0);
                return;
            } else {
                // Releases the finished player without clearing the play list, so initPlayer,
                // which returns early while a player exists, can build a new one.
                stop(false);
                // A paywalled entry is left in status 4 with no player, and callbacks are asked to
                // handle payment.
                if (!mAudio.allowToListen()) {
                    setStatus(4);
                    askForMoney(mAudio.docId, "放专辑ID2", mAudio.mPrice, mAudio.mRid);
                    return;
                } else {
                    setStatus(1);
                    initPlayer();
                    return;
                }
            }
        }

        if (fetchAutomatically) {
            // 自动取更多相关推荐
            AudioCard audioCard = mPlayList.getCurrentAudioCard();
            if (audioCard != null) {
                MoreAudioFetcher.fetchContent(audioCard, new MoreAudioFetcher.Callback() {
                    @Override
                    public void afterFetchContent(List<AudioCard.RelatedAudio> fetchedRelatedAudioList) {
                        if (fetchedRelatedAudioList != null && !fetchedRelatedAudioList.isEmpty()) {

                            // The fetch finishes later, and the play list may have been cleared by
                            // a whole stop in the meantime.
                            if (mPlayList == null) {
                                return;
                            }
                            boolean displayChanged = false;
                            if (mFetchContentCallback != null) {
                                AutomaticFetchContentCallback callback = mFetchContentCallback.get();
                                if (callback != null) {
                                    // Passes the id of the card that was current when the track
                                    // ended, alongside whatever card is current now.
                                    displayChanged = callback.contentChanged(mPlayList.getCurrentAudioCard(), ((Card)audioCard).id, fetchedRelatedAudioList);
                                }
                            }
                            if (!displayChanged) {
                                mPlayList.getRelatedAudioList().addAll(fetchedRelatedAudioList);
                            }

                            // 只要把下一条的数据放在 mPlayList 中，再进行如下操作即可！
                            mPlayList.increaseIndex();
                            mAudio = mPlayList.generateCurrentAudio();
                            if (mAudio == null) {
                                stop(true);
                                setStatus(0);
                                return;
                            } else {
                                stop(false);
                                setStatus(1);
                                initPlayer();
                                return;
                            }

                        } else {
                            // An empty or failed fetch ends playback only if nothing has changed
                            // the status since completion.
                            if (mStatus == 3) {
                                stop(true);
                                setStatus(0);
                            }
                        }
                    }
                });
                // Returning here skips the stop below; the asynchronous callback decides whether
                // playback goes on.
                return;
            }
        }
        // Completion does not change mStatus by itself, so a track that ended normally is still at
        // 3 here and is stopped wholly.
        if (mStatus == 3) {
            stop(true);
            setStatus(0);
        }
    }

    /**
     * Reports the error for AUDIO_FROM_IFENG tracks, tells live callbacks without pruning dead
     * ones, and resets the status; returning false makes MediaPlayer go on to call onCompletion,
     * which may advance the list.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mAudio != null && Audio.AUDIO_FROM_IFENG.equalsIgnoreCase(mAudio.mAudioSrc)) {
            String error = String.valueOf(extra);
            IfengEventSender.sendAbnormalEvent(mAudio.mAudioInfo, error);
        }

        for (final Iterator<WeakReference<Callback>> it = mCallbackList.iterator(); it.hasNext(); ) {
            WeakReference<Callback> callbackWeakReference = it.next();
            if (callbackWeakReference != null && callbackWeakReference.get() != null) {
                callbackWeakReference.get().onError(what, String.valueOf(extra));
            }
        }
        setStatus(0);
        return false;
    }

    public void onSeekComplete(MediaPlayer mp) {

    }

    /**
     * Status 2 must be set first, because play only starts from status 2 or 4.
     */
    public void onPrepared(MediaPlayer mp) {
        setStatus(2);
        play();
    }

    /**
     * Handles taps on the playback notification: it posts an event when the main navigation screen
     * already exists and otherwise opens NewsActivity with the same extras. The service is not
     * restarted if the system kills it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "wellatro.intent.action.ACTION_NOTIFICATION_CLICKED".equals(intent.getAction()) && intent.getExtras() != null) {
            if (ActivityRecycleManager.getInstance().hasNaviBarLaunched()) {
                EventBus.getDefault().post(new AudioNotificationClickEvent(intent));
            } else {
                Intent tempIntent = new Intent(ContextUtil.getContext(), NewsActivity.class);
                tempIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                tempIntent.putExtras(intent.getExtras());
                startActivity(tempIntent);
            }
        }
        return Service.START_NOT_STICKY;
    }


    /**
     * Cached ad info is reset and then set again for the current track before the status check, so
     * it is updated even when playback cannot start.
     */
    public final void play() {
        isPlayAudio = true;
        CacheUtil.setAudioCardAdInfo(null);
        CacheUtil.setAudioCardAdInfoCardId(null);
        if (mAudio != null && mAudio.mAdInfo != null) {
            CacheUtil.setAudioCardAdInfo(mAudio.mAdInfo);
            CacheUtil.setAudioCardAdInfoCardId(mAudio.mBelongsToDocId);
        }

        // Starts only from prepared (2) or paused (4); a call to play while preparing does
        // nothing, and onPrepared starts playback later.
        if (mMediaPlayer == null ||
                (mStatus != 2 && mStatus != 4)) {
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // During a call, playback is marked for resumption by the phone listener; pause acts only
        // at status 3, so a freshly prepared track simply stays at 2 until the call ends and
        // resume runs play again.
        if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            lastStatusForCallingCheck = 3;
            pause();
            return;
        }

        mMediaPlayer.start();
        setStatus(3);

        // Notification id 1 is reused, so each start replaces the same foreground notification;
        // building it reads mAudio.
        startForeground(1, buildForegroundNotification("test"));
    }

    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        // Only a playing track is paused; in any other status this does nothing.
        if (mStatus == 3) {
            mMediaPlayer.pause();
            setStatus(4);
        }
    }

    /**
     * Same as play, so it works only from status 2 or 4 with a live player.
     */
    public void resume() {
        play();
    }

    /**
     * Without wholeStop only the player and focus are released and the status is left for the
     * caller to set; with wholeStop the track and play list are dropped, the status becomes 0 and
     * the foreground notification is removed.
     */
    public void stop(boolean wholeStop) {
        if (mMediaPlayer == null) {
            if (wholeStop) {
                setStatus(0);
                stopForeground(true);
            }
            return;
        }

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
        // Focus is given up with every release, and initPlayer asks for it again for the next
        // track.
        mAudioManager.abandonAudioFocus(mAFChangeListener);

        if (!wholeStop) {
            return;
        }

        mAudio = null;
        mPlayList = null;

        setStatus(0);
        stopForeground(true);
    }

    /**
     * Needs a player, a current track and a non-empty URL; on mobile data without earlier consent
     * it asks through a dialog hosted by the most recently registered callback's activity, and
     * falls back to status 0 if there is none.
     */
    public final void prepare() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mAudio == null) {
            return;
        }
        final String rightPlayUrl = mAudio.mUrl;
        if (TextUtils.isEmpty(rightPlayUrl)) {
            return;
        }
        if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType()) || mListenAudioEvenNoWifi) {
            realPrepare(rightPlayUrl);
        } else {
            if (this.mCallbackList.isEmpty()) {
                setStatus(0);
                return;
            }
            Activity activity = null;
            // Takes the last entry in the list, which is the most recently registered one; its
            // referent may already be gone.
            Callback callback = this.mCallbackList.get(this.mCallbackList.size() - 1).get();
            if (callback != null) {
                activity = callback.getAudioRunActivity();
            }
            if (activity == null) {
                setStatus(0);
                return;
            }
            // The left button declines, setting status 0; the right button records consent in the
            // static flag and prepares the same URL. Showing the dialog and each choice are
            // reported under action 3081 with a matching actionSrc value.
            SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(getString(2131887481))
                    .setLeftBtnStr(getString(2131886315))
                    .setRightBtnStr(getString(2131887482))
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            AudioPlayerService.this.setStatus(0);
                            dialog.dismiss();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("actionSrc", "no");
                            YdReportHelper.reportSimpleActionWithContentValues(3081, contentValues);
                            ReportProxy.logEvent(null, "playAudioWithoutWIFI", "no");
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            AudioPlayerService.mListenAudioEvenNoWifi = true;
                            AudioPlayerService.this.realPrepare(rightPlayUrl);
                            dialog.dismiss();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("actionSrc", "yes");
                            YdReportHelper.reportSimpleActionWithContentValues(3081, contentValues);
                            ReportProxy.logEvent(null, "playAudioWithoutWIFI", "yes");
                        }
                    });

            builder.createDialog(activity).show();

            ContentValues contentValues = new ContentValues();
            contentValues.put("actionSrc", "hintShown");
            YdReportHelper.reportSimpleActionWithContentValues(3081, contentValues);
            ReportProxy.logEvent(null, "playAudioWithoutWIFI", "hintShown");
        }
    }

    /**
     * reset lets the same player take a new data source; status 1 is set only if every step
     * succeeds, so on an exception the status is unchanged and nothing plays.
     */
    public final void realPrepare(String playUrl) {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(playUrl);
            mMediaPlayer.prepareAsync();
            setStatus(1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Audio getAudio() {
        return mAudio;
    }

    /**
     * Returns true when it moved to a playable or paywalled entry, and false when there is no next
     * entry or the new entry cannot be built, in which case everything is stopped.
     */
    public boolean playNext() {
        if (mPlayList == null) {
            return false;
        }
        if (mPlayList.hasNext()) {
            mPlayList.increaseIndex();
            mAudio = mPlayList.generateCurrentAudio();
            if (mAudio == null) {
                stop(true);
                setStatus(0);
                return false;
            } else {
                // The old player is released so that initPlayer below builds a fresh one instead
                // of returning early.
                stop(false);
            }
            if (!mAudio.allowToListen()) {
                setStatus(4);
                askForMoney(mAudio.docId, "放专辑ID1", mAudio.mPrice, mAudio.mRid);
                return true;
            }

            setStatus(1);
            initPlayer();
            return true;
        }
        return false;
    }

    /**
     * Mirrors playNext, moving the play list index backwards instead.
     */
    public boolean playPrev() {
        if (mPlayList == null) {
            return false;
        }
        if (mPlayList.hasPrevious()) {
            mPlayList.decreaseIndex();
            mAudio = mPlayList.generateCurrentAudio();
            if (mAudio == null) {
                stop(true);
                setStatus(0);
                return false;
            } else {
                stop(false);
            }
            if (!mAudio.allowToListen()) {
                setStatus(4);
                askForMoney(mAudio.docId, "放专辑ID4", mAudio.mPrice, mAudio.mRid);
                return true;
            }

            setStatus(1);
            initPlayer();
            return true;
        }
        return false;
    }


    /**
     * Returns 0 while idle or preparing, since the player has no duration then; otherwise the
     * value is in milliseconds.
     */
    public int getDuration() {
        if (mMediaPlayer != null && mStatus != 0 && mStatus != 1) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Same guard as getDuration; the position is in milliseconds.
     */
    public int getCurrentPosition() {
        if (mMediaPlayer != null && mStatus != 0 && mStatus != 1) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Moving to status 4 and back closes the current listening span; the saved second is reset to
     * 0 first, so when the status returns to 3 setStatus finds nothing above 3 to restore and
     * keeps the user's position instead of jumping back.
     */
    public void seekTo(int seekPosition) {
        if (mMediaPlayer == null) {
            return;
        }
        int lastStatus = mStatus;
        setStatus(4);
        AudioPlayerTimeRecorder.getInstance().addRecord(mLastUrlHash, 0);
        mMediaPlayer.seekTo(seekPosition);
        setStatus(lastStatus);
    }

    /**
     * Seeks without touching status or time records, which makes it usable from inside setStatus.
     */
    public final void internalSeekTo(int seekPosition) {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.seekTo(seekPosition);
    }

    /**
     * Matches by object identity against live referents only, so a cleared entry never matches.
     */
    public final WeakReference<Callback> findWeakReferenceCallback(Callback callback) {
        if (callback == null) {
            return null;
        }
        WeakReference<Callback> weakReference = null;
        for (final Iterator<WeakReference<Callback>> it = mCallbackList.iterator(); it.hasNext(); ) {
            WeakReference<Callback> iteratorItem = it.next();
            if (iteratorItem != null && iteratorItem.get() != null && callback == iteratorItem.get()) {
                weakReference = iteratorItem;
                break;
            }
        }
        return weakReference;
    }

    /**
     * Registering the same callback twice has no effect.
     */
    public void registerCallback(Callback callback) {
        if (findWeakReferenceCallback(callback) == null) {
            mCallbackList.add(new WeakReference<>(callback));
        }
    }

    public void unRegisterCallback(Callback callback) {
        WeakReference<Callback> weakReference = findWeakReferenceCallback(callback);
        if (weakReference != null) {
            mCallbackList.remove(weakReference);
        }
    }

    public void clearCallbackList() {
        mCallbackList.clear();
    }


    /**
     * The tap intent targets this service with the click action, so onStartCommand handles it;
     * request code 0 with FLAG_UPDATE_CURRENT keeps one pending intent whose extras are replaced
     * on each build.
     */
    public final Notification buildForegroundNotification(String content) {
        Intent intent = new Intent(ContextUtil.getContext(), AudioPlayerService.class);
        intent.setAction("wellatro.intent.action.ACTION_NOTIFICATION_CLICKED");
        intent.putExtra("docid", mAudio.mBelongsToDocId);
        intent.putExtra("pageType", Card.PageType.Audio);
        intent.putExtra("source_type", 23);
        intent.putExtra("logmeta", mAudio.mLogMeta);
        intent.putExtra("impid", mAudio.mImpId);
        // Paid-column extras are added only when the track has an rid, with a fixed position of
        // -1.
        if (!TextUtils.isEmpty(mAudio.mRid)) {
            intent.putExtra("paid_fm_column_id", mAudio.mRid);
            intent.putExtra("paid_fm_column_pos", -1);
        }
        PendingIntent pintent = PendingIntent.getService(ContextUtil.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification channel is set up before the builder refers to it.
        YdPushUtil.initNotificationChannelSilent(this);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "wellatro_2");
        builder.setContentTitle(mAudio.mTitle).setContentText("一点资讯" + getString(2131886277))
                .setContentIntent(pintent).setTicker("正在播放").setOngoing(true)
                .setSmallIcon(2131231800)
                .setShowWhen(false);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        Notification notification = builder.build();
        // Assigning the flags replaces any the builder set, leaving only the ongoing-event flag.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    /**
     * Returns the play list's own list, so a caller's changes affect what plays next; null when
     * there is no play list.
     */
    public List<AudioCard.RelatedAudio> getCurrentRelatedAudioList() {
        if (mPlayList == null) {
            return null;
        }
        return mPlayList.getRelatedAudioList();
    }

    /**
     * Appends only while playing and only when a play list exists; a null or empty input is
     * ignored.
     */
    public void addMoreRelatedAudioList(List<AudioCard.RelatedAudio> relatedAudioList) {
        if (relatedAudioList == null || relatedAudioList.isEmpty()) {
            return;
        }
        if (mStatus != 3) {
            return;
        }

        if (mPlayList == null) {
            return;
        }

        for (AudioCard.RelatedAudio relatedAudio : relatedAudioList) {
            mPlayList.getRelatedAudioList().add(relatedAudio);
        }
    }

    /**
     * The play list must be non-null because it is dereferenced at once. An entry that cannot be
     * built stops everything, a paywalled one is left in status 4 with a payment request, and any
     * other entry is played on a freshly built player.
     */
    public void setPlayList(PlayList playList) {
        mPlayList = playList;
        mAudio = mPlayList.generateCurrentAudio();

        if (mAudio == null) {
            stop(true);
            mPlayList = null;
            mMediaPlayer = null;
            setStatus(0);
            return;
        } else if (!mAudio.allowToListen()) {
            setStatus(4);
            askForMoney(mAudio.docId, "专辑ID3", mAudio.mPrice, mAudio.mRid);
            return;
        }

        // Any current player is released so that initPlayer builds a new one for the new list.
        if (mMediaPlayer != null) {
            stop(false);
            setStatus(0);
        }
        mMediaPlayer = null;
        initPlayer();
    }

    /**
     * Starts the first entry like setPlayList, and also fetches related audio in the background
     * and appends it to the given play list object whenever the fetch returns items.
     */
    public void setPlayListFromAudioPlayerEntry(final PlayList playList, AudioCard audioCard) {
        mPlayList = playList;
        mAudio = mPlayList.generateCurrentAudio();

        MoreAudioFetcher.fetchContent(audioCard, new MoreAudioFetcher.Callback() {
            @Override
            public void afterFetchContent(List<AudioCard.RelatedAudio> fetchedRelatedAudioList) {
                if (fetchedRelatedAudioList != null && !fetchedRelatedAudioList.isEmpty()) {
                    playList.getRelatedAudioList().addAll(fetchedRelatedAudioList);
                }
            }
        });

        if (mAudio == null) {
            stop(true);
            mPlayList = null;
            mMediaPlayer = null;
            setStatus(0);
            return;
        }

        if (mMediaPlayer != null) {
            stop(false);
            setStatus(0);
        }
        mMediaPlayer = null;
        initPlayer();
    }

    /**
     * Fills the card's channel id, log meta and imp id from the previous track when they are
     * missing, then hands the card to the play list; mPlayList must be non-null.
     */
    public void modifyPlayList(AudioCard audioCard, Audio oldAudio) {
        if (oldAudio != null) {
            if (audioCard.channelId == null) {
                audioCard.channelId = oldAudio.mChannelId;
            }
            if (audioCard.log_meta == null) {
                audioCard.log_meta = oldAudio.mLogMeta;
            }
            // Unlike the two null checks above, an empty imp id is also replaced.
            if (TextUtils.isEmpty(audioCard.impId)) {
                audioCard.impId = oldAudio.mImpId;
            }
        }

        mPlayList.modifyAudioNews(audioCard);
    }

    /**
     * Call-state monitoring is set up only when the phone-state permission is held, and any
     * failure in doing so is ignored so the service still starts.
     */
    @Override
    public void onCreate() {
        if (PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE)) {
            try {
                final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } catch (final Exception e) {
                // ignore
            }
        }

        registerExtraEventReceiver();

        super.onCreate();
    }


    /**
     * Removes the call listener under the same permission check used in onCreate, then unregisters
     * the broadcast receiver.
     */
    @Override
    public void onDestroy() {
        if (PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }


        unRegisterExtraEventReceiver();

        super.onDestroy();
    }

    /**
     * Once true, setStatus sends the play-record event whatever the track's source.
     */
    public boolean serviceKilled;

    /**
     * The flag and setStatus(0) come before stop, so the span that was playing is recorded while
     * its snapshot is still set.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        serviceKilled = true;
        setStatus(0);
        stopForeground(true);
        stop(true);
        super.onTaskRemoved(rootIntent);
    }

    public ExtraEventReceiver mExtraEventReceiver;

    /**
     * One receiver handles headset plug, audio becoming noisy and screen-off broadcasts.
     */
    public final void registerExtraEventReceiver() {
        mExtraEventReceiver = new ExtraEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiverUtil.register(this, mExtraEventReceiver, intentFilter);
    }

    public final void unRegisterExtraEventReceiver() {
        if (mExtraEventReceiver != null) {
            BroadcastReceiverUtil.unRegister(this, mExtraEventReceiver);
            mExtraEventReceiver = null;
        }
    }

    /**
     * Pauses playback when audio would move to the speaker, and on screen-off may launch a
     * background job.
     */
    public class ExtraEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                // 断开耳机
                case Intent.ACTION_HEADSET_PLUG:
                    // Both the headset-unplug and becoming-noisy cases pause only while playing.
                    if (intent.hasExtra("state")) {
                        if (intent.getIntExtra("state", 0) == 0) { //0:断开，1:连接
                            if (mStatus == 3) {
                                pause();
                            }
                        }
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    if (mStatus == 3) {
                        pause();
                    }
                    break;
                // Launches HipuService with service_type 130 at most once per configured number of
                // hours; for example, an interval of 2 needs more than 7200000 ms since the last
                // launch, and a stored time of 0 lets the first screen-off launch.
                case Intent.ACTION_SCREEN_OFF:
                    SharedPreferences preferences = ContextUtil.getSharedPreferences("cookie");
                    long lastPushTs = preferences.getLong("LAST_SCREEN_OFF_PUSH", 0);

                    // Values below 1, including the default -1, turn the launch off.
                    int pushInterval = SettingsUtil.readInt("specialNewsInterval", -1);
                    // 当值为-1时，表示不可用，值为setting中定义好的数值
                    if (pushInterval >= 1) {
                        long delta = System.currentTimeMillis() - lastPushTs;
                        if (delta > (pushInterval * 3600000L)) {
                            // to service
                            Intent specialL = new Intent(context, HipuService.class);
                            specialL.putExtra("service_type", 130);
                            HipuService.launchService(context, specialL);

                            //记录本次的时间戳
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong("LAST_SCREEN_OFF_PUSH", System.currentTimeMillis());
                            editor.apply();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Lets clients in the same process call the service's methods directly after binding.
     */
    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }

    /**
     * Implemented by screens that follow playback; getAudioRunActivity supplies the activity that
     * hosts the mobile-data dialog in prepare.
     */
    public interface Callback {
        void onStatusChanged(int oldStatus, int newStatus);

        void onError(int what, String extra);

        void askForMoney(String docId, String audioInfo, BigDecimal price, String rid);

        Activity getAudioRunActivity();
    }

}
