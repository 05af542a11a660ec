// Stand-in for the Ximalaya open SDK player (not served by any registry): a small player over
// android.media.MediaPlayer. It plays a track from its play url; a track without one reports an error.
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XmPlayerManager {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_PREPARING = 9;

    private static final long PROGRESS_INTERVAL_MS = 1000L;

    private static XmPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private int currentIndex = -1;
    private int status = STATE_IDLE;
    private float tempo = 1.0f;
    private MediaPlayer player;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && status == STATE_STARTED) {
                int pos = player.getCurrentPosition();
                int duration = player.getDuration();
                for (IXmPlayerStatusListener l : listeners) {
                    l.onPlayProgress(pos, duration);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    public void playList(List<Track> tracks, int startIndex) {
        playList.clear();
        if (tracks != null) {
            playList.addAll(tracks);
        }
        play(startIndex);
    }

    public List<Track> getPlayList() {
        return new ArrayList<>(playList);
    }

    public void resetPlayList() {
        stop();
        playList.clear();
        currentIndex = -1;
    }

    public void updateTrackInPlayList(Track track) {
        if (track == null) {
            return;
        }
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getDataId() == track.getDataId()) {
                playList.set(i, track);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public PlayableModel getCurrSound() {
        if (currentIndex < 0 || currentIndex >= playList.size()) {
            return null;
        }
        return playList.get(currentIndex);
    }

    public boolean hasNextSound() {
        return currentIndex + 1 < playList.size();
    }

    public boolean hasPreSound() {
        return currentIndex > 0;
    }

    public void playNext() {
        if (hasNextSound()) {
            play(currentIndex + 1);
        }
    }

    public void playPre() {
        if (hasPreSound()) {
            play(currentIndex - 1);
        }
    }

    /** Resumes a paused track, or starts the current one. */
    public void play() {
        if (player != null && status == STATE_PAUSED) {
            player.start();
            setStatus(STATE_STARTED);
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayStart();
            }
            handler.post(progressTask);
        } else if (currentIndex >= 0) {
            play(currentIndex);
        }
    }

    public void play(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        PlayableModel last = getCurrSound();
        releasePlayer();
        currentIndex = index;
        Track track = playList.get(index);
        for (IXmPlayerStatusListener l : listeners) {
            l.onSoundSwitch(last, track);
        }
        String url = !TextUtils.isEmpty(track.getPlayUrl64()) ? track.getPlayUrl64() : track.getPlayUrl32();
        if (TextUtils.isEmpty(url)) {
            fail(new XmPlayerException("no play url for track " + track.getDataId()));
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        }
        mp.setOnPreparedListener(p -> {
            setStatus(STATE_PREPARED);
            for (IXmPlayerStatusListener l : listeners) {
                l.onBufferingStop();
                l.onSoundPrepared();
            }
            applyTempo();
            p.start();
            setStatus(STATE_STARTED);
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayStart();
            }
            handler.post(progressTask);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            for (IXmPlayerStatusListener l : listeners) {
                l.onBufferProgress(percent);
            }
        });
        mp.setOnCompletionListener(p -> {
            setStatus(STATE_COMPLETED);
            for (IXmPlayerStatusListener l : listeners) {
                l.onSoundPlayComplete();
            }
            if (hasNextSound()) {
                playNext();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            fail(new XmPlayerException(what, extra));
            return true;
        });
        try {
            mp.setDataSource(url);
            setStatus(STATE_PREPARING);
            for (IXmPlayerStatusListener l : listeners) {
                l.onBufferingStart();
            }
            mp.prepareAsync();
        } catch (Exception e) {
            fail(new XmPlayerException(e.getMessage()));
        }
    }

    public void pause() {
        if (player != null && status == STATE_STARTED) {
            player.pause();
            setStatus(STATE_PAUSED);
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayPause();
            }
        }
    }

    /** Pauses once the given time has passed. */
    public void pausePlayInMillis(long millis) {
        handler.postDelayed(this::pause, millis);
    }

    public void stop() {
        if (player != null) {
            releasePlayer();
            setStatus(STATE_STOPPED);
            for (IXmPlayerStatusListener l : listeners) {
                l.onPlayStop();
            }
        }
    }

    public void seekTo(int position) {
        if (player != null && (status == STATE_STARTED || status == STATE_PAUSED || status == STATE_PREPARED)) {
            player.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return status == STATE_STARTED;
    }

    public int getPlayerStatus() {
        return status;
    }

    public float getTempo() {
        return tempo;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
        applyTempo();
    }

    public int getPlayCurrPositon() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    private void applyTempo() {
        if (player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (status == STATE_STARTED || status == STATE_PREPARED || status == STATE_PAUSED)) {
            try {
                PlaybackParams params = player.getPlaybackParams().setSpeed(tempo);
                player.setPlaybackParams(params);
            } catch (IllegalStateException | IllegalArgumentException e) {
                // The speed stays as it was; the value is kept for the next track.
            }
        }
    }

    private void fail(XmPlayerException e) {
        releasePlayer();
        setStatus(STATE_ERROR);
        for (IXmPlayerStatusListener l : listeners) {
            l.onError(e);
        }
    }

    private void setStatus(int newStatus) {
        status = newStatus;
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
