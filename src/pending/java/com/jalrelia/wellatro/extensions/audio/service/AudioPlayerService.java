/*
 * Plays a queue of audio news items through one MediaPlayer in a bound service, reporting a
 * five-value play state to a StateListener as enum ordinals. setPlaylist leads through initPlayer
 * and prepareSource to an asynchronous prepare (LOADING). onPrepared then marks PREPARED and calls
 * startPlayback, which starts audio, enters PLAYING and puts the service in the foreground.
 * onCompletion, playNext and playPrevious move through the queue and build a fresh player for each
 * item. A call-state listener pauses playback during calls and resumes it afterwards, and
 * setPlayState reports listening time whenever playback leaves PLAYING.
 */
package com.jalrelia.wellatro.extensions.audio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.content.NewsActivity;

import java.io.IOException;

import unnamed.AudioPlaylist;
import unnamed.AudioQueue;
import unnamed.ListenReport;
import unnamed.NewsInfo;
import unnamed.StatisticsUtil;

public class AudioPlayerService extends Service
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Holds a MediaState ordinal. Every change goes through setPlayState so the listener and the
     * listening report stay in step.
     */
    private int playState = MediaState.STOPPED.ordinal();
    private MediaPlayer mediaPlayer;
    private volatile NewsInfo currentItem;
    private AudioQueue playlist;
    private IBinder binder = new LocalBinder();

    /**
     * Shared do-nothing listener, so setPlayState and onError can call the listener without null
     * checks.
     */
    private static StateListener noopListener = new StateListener() {
        @Override
        public void onStateChanged(int oldState, int newState) {
        }

        @Override
        public void onError(int what, String extra) {
        }

    };

    private StateListener listener = noopListener;
    /**
     * Set when playback enters PLAYING and used when it leaves. durationSeconds is the track
     * length; playedSeconds first holds the start time in epoch seconds, then the seconds elapsed.
     */
    int durationSeconds;
    int playedSeconds;
    String docId;
    String channelId;
    String sourceName;
    PhoneStateListener phoneStateListener =
            new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
		    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            // pendingResumeState is PLAYING only when a call interrupted or
                            // blocked playback. It is reset so a later idle event does not restart
                            // audio the user paused.
                            if (pendingResumeState == MediaState.PLAYING.ordinal()) {
                                resumePlayback();
                                pendingResumeState = MediaState.STOPPED.ordinal();
                            }
                            break;
                        default:
			    // Any non-idle call state pauses only active playback and records that it should
			    // resume.
			    int currentState = getPlayState();
			    if (currentState == MediaState.PLAYING.ordinal()) {
                                pendingResumeState = currentState;
                                pausePlayback();
                            }
			    break;
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
    
    int pendingResumeState = MediaState.STOPPED.ordinal();

    private void setPlayState(int playState) {
	int oldPlayState = this.playState;
	this.playState = playState;	
	// this.playState is assigned first so that getDuration, which returns 0 in STOPPED and
	// LOADING, sees PLAYING and reads the real duration; currentItem must be non-null here.
	if (playState == MediaState.PLAYING.ordinal() && oldPlayState != playState) {
	    durationSeconds = getDuration();     
	    durationSeconds = durationSeconds / 1000;
	    playedSeconds = (int)(System.currentTimeMillis() / 1000);
	    docId = getCurrentItem().docId;
	    channelId = getCurrentItem().channelId;
	    sourceName = getCurrentItem().sourceName;	    
	}
	if (oldPlayState == MediaState.PLAYING.ordinal() && oldPlayState != playState) {
	    playedSeconds = (int)(System.currentTimeMillis() / 1000) - playedSeconds;
	    // Example: started at 1000 s and left at 1045 s gives 45, reported only if the track is at
	    // least 35 s long; the report takes milliseconds, so 45000.
	    if (playedSeconds >= 0  && playedSeconds <= durationSeconds + 10) {
		StatisticsUtil.logAudioPlayed( 
			"audioPlayer", playedSeconds, docId, channelId);
		ListenReport report = new ListenReport(null);
		report.setListenInfo(docId, channelId, "audioPlayer", sourceName, playedSeconds*1000, true, 0L, 0L, -1);
		report.dispatch();
	    }
	    
	}
	// The listener is called on every call, even when the state did not change.
	listener.onStateChanged(oldPlayState, playState);
    }
    
    private void initPlayer() {	
        // Creates a player only when none exists. The callers shown release and null the old one
        // first, so each item gets a fresh player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            prepareSource();
        }
    }

    private void startPlayback() {
        // Starting is allowed only from PREPARED or PAUSED.
        if (mediaPlayer != null
                && (playState == MediaState.PREPARED.ordinal()
                        || playState == MediaState.PAUSED.ordinal())) {
	    TelephonyManager telephonyManager = (TelephonyManager)
		    getSystemService(Context.TELEPHONY_SERVICE);
            // During a call, PLAYING is recorded as pending so that the idle callback starts
            // playback. pausePlayback acts only in PLAYING, so from PREPARED the player just
            // waits.
            if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                pendingResumeState = MediaState.PLAYING.ordinal();
                pausePlayback();
            } else {
                mediaPlayer.start();
                setPlayState(MediaState.PLAYING.ordinal());
                // Notification id 1 stays until stopForeground in releasePlayer removes it.
                startForeground(1, buildNotification("test"));
            }
        }
    }

    private void prepareSource() {
        String url;
        if (mediaPlayer != null && currentItem != null) {
            url = currentItem.audioUrl;
            // An item with a null or empty URL leaves the player idle and the state unchanged.
            if (!TextUtils.isEmpty(url)) {
                try {
                    // reset returns a reused player to its idle state so setDataSource is
                    // accepted.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                    // LOADING is set only if the calls above did not throw; on a caught exception
                    // the state stays as it was.
                    setPlayState(MediaState.LOADING.ordinal());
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
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        listener.onError(what, String.valueOf(extra));
        setPlayState(MediaState.STOPPED.ordinal());
        // Returning false makes MediaPlayer call onCompletion next, which may advance the queue.
        // Because the state is already STOPPED, a last item is not released there.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Works like playNext: a null next item tears everything down, otherwise the old player is
        // freed, the queue is kept and the next item prepares.
        if (playlist.hasNext()) {	    
            playlist.moveToNext();
            currentItem = playlist.getCurrent();
            if (currentItem == null) {
                releasePlayer(true);
                setPlayState(MediaState.STOPPED.ordinal());
            } else {
                releasePlayer(false);
                setPlayState(MediaState.LOADING.ordinal());
                initPlayer();
            }
        } else if (playState == MediaState.PLAYING.ordinal()) {
            releasePlayer(true);
            setPlayState(MediaState.STOPPED.ordinal());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
	// Preparation leads straight into playback, so each prepared item starts without a separate
	// call.
	setPlayState(MediaState.PREPARED.ordinal());
	startPlayback();
    }
    
    @Override
    public void onCreate() {     
	TelephonyManager phone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	if (phone != null) {
	    // Call-state events reach phoneStateListener until onDestroy unregisters it.
	    phone.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}
        super.onCreate();
    }

    @Override
    public void onDestroy() {
	TelephonyManager phone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	if (phone != null) {
	    phone.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}
	releasePlayer(true);
	super.onDestroy();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public int getPlayState() {
        return playState;
    }

    public void seekTo(int seekTo) {
        if (mediaPlayer != null) {
            // The position is in milliseconds; onSeekComplete does nothing, so no state change
            // follows.
            mediaPlayer.seekTo(seekTo);
        }
    }

    public void setListener(StateListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            this.listener = noopListener;
        }
    }

    /**
     * Needs a playlist already set. It adds to the current queue without changing the playing
     * item.
     */
    public synchronized void sendRequest(AudioPlaylist request) {
        playlist.add(request);
    }

    public synchronized void setPlaylist(AudioQueue playlist) {
        this.playlist = playlist;
        // The queue's current item is played at once; an empty queue stops everything and drops
        // the player.
        this.currentItem = playlist.getCurrent();
        if (this.currentItem == null) {
            releasePlayer(true);
            this.playlist = null;
            this.mediaPlayer = null;
            setPlayState(MediaState.STOPPED.ordinal());
        } else {	    
            if (mediaPlayer != null) {
                // Freeing without userPress keeps the new queue. Setting STOPPED closes any open
                // listening session before the new item loads.
                releasePlayer(false);
                setPlayState(MediaState.STOPPED.ordinal());                
            }
	    this.mediaPlayer = null;
            initPlayer();
        }        
    }

    /**
     * userPress true is a full stop: it also clears the item and queue, sets STOPPED and removes
     * the foreground notification. False only frees the player so the caller can load another
     * item.
     */
    public void releasePlayer(boolean userPress) {
        if (mediaPlayer != null) {            
	    if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
	    if (userPress) {
		currentItem = null;
		playlist = null;
		setPlayState(MediaState.STOPPED.ordinal());
		stopForeground(true);
	    }	    
        }
    }

    public void pausePlayback() {
        // Ignored unless audio is playing.
        if (mediaPlayer != null && playState == MediaState.PLAYING.ordinal()) {
            mediaPlayer.pause();
            setPlayState(MediaState.PAUSED.ordinal());

        }
    }

    public void resumePlayback() {
        startPlayback();
    }

    public NewsInfo getCurrentItem() {
        return currentItem;
    }

    /**
     * Returns true when the next item started loading, and false when there is no queue, no next
     * item, or the next item is null.
     */
    public boolean playNext() {
        if (playlist == null || !playlist.hasNext()) {
            return false;
        }
        playlist.moveToNext();
        currentItem = playlist.getCurrent();
        if (currentItem == null) {
            releasePlayer(true);
            setPlayState(MediaState.STOPPED.ordinal());
            return false;
        } else {
            releasePlayer(false);
            setPlayState(MediaState.LOADING.ordinal());
            initPlayer();
            return true;
        }
    }

    public boolean playPrevious() {
        if (playlist == null || !playlist.hasPrevious()) {
            return false;
        }
        playlist.moveToPrevious();
        currentItem = playlist.getCurrent();
        if (currentItem == null) {
            releasePlayer(true);
            setPlayState(MediaState.STOPPED.ordinal());
            return false;
        } else {
            releasePlayer(false);
            setPlayState(MediaState.LOADING.ordinal());
            initPlayer();
            return true;
        }
    }

    public int getDuration() {
        // Duration and position are in milliseconds and read 0 in STOPPED or LOADING, before the
        // player has prepared media.
        return (mediaPlayer != null
                && playState != MediaState.STOPPED.ordinal()
                && playState != MediaState.LOADING.ordinal()) ? mediaPlayer.getDuration()
                : 0;
    }

    public int getPosition() {
        return (mediaPlayer != null
                && playState != MediaState.STOPPED.ordinal()
                && playState != MediaState.LOADING.ordinal()) ? mediaPlayer.getCurrentPosition()
                : 0;
    }

    /**
     * Listeners receive ordinals, so reordering these constants changes the values clients compare
     * against.
     */
    public static enum MediaState {
        STOPPED,
        LOADING,
        PREPARED,
        PLAYING,
        PAUSED;
    }

    public static abstract interface StateListener {
        public abstract void onStateChanged(int oldState, int newState);

        public abstract void onError(int what, String extra);
    }

    private Notification buildNotification(String ticker) {
        Notification notification;
        // Opens the news page for the current item in audio mode; currentItem must be non-null.
        Intent intent = new Intent(
                HipuApplication.getInstance().getApplicationContext(),
                com.jalrelia.wellatro.ui.content.NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("docid", currentItem.docId);
        intent.putExtra("pageType",
                com.jalrelia.wellatro.ui.content.NewsActivity.PageType.Audio);
        intent.putExtra("source_type", 22);
        // FLAG_UPDATE_CURRENT with request code 0 makes each new notification refresh the extras
        // of the earlier pending intent.
        final PendingIntent pIntent = PendingIntent.getActivity(
                HipuApplication.getInstance().getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this);
        RemoteViews mNotificationRemoteView =
                new RemoteViews(getPackageName(),
                        R.layout.audio_play_notification);
	mNotificationRemoteView.setTextViewText(
                R.id.titleTv, currentItem.title);
	mNotificationRemoteView.setTextViewText(
                R.id.summaryTv, "晨阅音频播放中...");
	mNotificationRemoteView.setImageViewResource(
		R.id.imgView, R.drawable.logo);

	mBuilder = new NotificationCompat.Builder(this);
	mBuilder.setContent(mNotificationRemoteView).setContentIntent(pIntent)
		.setWhen(System.currentTimeMillis()).setTicker("正在播放")
		.setPriority(Notification.PRIORITY_DEFAULT)
		.setOngoing(true).setSmallIcon(android.R.drawable.stat_sys_download);
	notification = mBuilder.build();
        // Assigning flags replaces the ones the builder set, leaving only the ongoing flag.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    /**
     * Gives clients in the same process the service instance itself, so they call its public
     * methods directly.
     */
    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }
}
