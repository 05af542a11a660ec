// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// one playing stream (the SDK's native player), here an android.media.MediaPlayer. Its events go
// to a Callback on the thread that opened it (a Looper thread).
package com.qihoo.livecloud.play;

import android.media.MediaPlayer;
import android.view.Surface;

import com.qihoo.livecloud.play.jni.JPlayer;

import java.io.IOException;

public class PlayerControl {
    /** The decoder mode that asks for software decoding. */
    public static final int SOFT_DECODE_MODE = 10;

    public interface Callback {
        void onPrepared(PlayerControl control);

        void onFirstFrame(PlayerControl control);

        void onCompletion(PlayerControl control);

        void onError(PlayerControl control, int what, int extra);
    }

    private final int playerId;
    private final int decoderMode;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private volatile Callback callback;
    private volatile boolean prepared;
    private volatile boolean closed;

    public PlayerControl(int playerId, int decoderMode) {
        this.playerId = playerId;
        this.decoderMode = decoderMode;
        JPlayer.register(this);
    }

    public int getPlayerId() {
        return playerId;
    }

    /** 1 when the platform's (hardware) decoders are used, 0 when software decoding was asked for. */
    public int getUseHwDecoder() {
        return decoderMode == SOFT_DECODE_MODE ? 0 : 1;
    }

    /** Where this stream's events go from now on. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void open(String url, Callback callback) throws IOException {
        this.callback = callback;
        mediaPlayer.setDataSource(url);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                PlayerControl.this.callback.onPrepared(PlayerControl.this);
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    PlayerControl.this.callback.onFirstFrame(PlayerControl.this);
                }
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                PlayerControl.this.callback.onCompletion(PlayerControl.this);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                PlayerControl.this.callback.onError(PlayerControl.this, what, extra);
                return true;
            }
        });
        mediaPlayer.prepareAsync();
    }

    public boolean isPrepared() {
        return prepared && !closed;
    }

    public void setSurface(Surface surface) {
        if (!closed) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void start() {
        if (isPrepared()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (isPrepared() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (isPrepared()) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    public int getVideoWidth() {
        return isPrepared() ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return isPrepared() ? mediaPlayer.getVideoHeight() : 0;
    }

    public boolean isPlaying() {
        return isPrepared() && mediaPlayer.isPlaying();
    }

    /** Stops and frees the stream; reason is one of IQHVCPlayerAdvanced's stop reasons. */
    public void close(int reason) {
        if (closed) {
            return;
        }
        closed = true;
        JPlayer.unregister(this);
        mediaPlayer.release();
    }

    @Override
    public String toString() {
        return "PlayerControl{id=" + playerId + ", closed=" + closed + "}";
    }
}
