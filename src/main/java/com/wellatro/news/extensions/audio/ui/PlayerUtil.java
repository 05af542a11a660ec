/*
 * Keeps one lazily created MediaPlayer behind a process-wide singleton and plays local audio files
 * with transient audio focus. play prepares synchronously and starts at once. On completion the
 * player is released, focus is abandoned and the OnStatusListener is told, and focus changes from
 * the system are mapped onto the same listener.
 */
package com.wellatro.news.extensions.audio.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.wellatro.video.VideoManager;

import java.io.IOException;

public class PlayerUtil {
    public MediaPlayer player;
    public AudioManager mAudioManager;
    public OnStatusListener listener;

    public PlayerUtil() {
    }

    /**
     * volatile together with the double null check in getInstance ensures only one instance is
     * created across threads.
     */
    public static volatile PlayerUtil instance = null;

    public static PlayerUtil getInstance() {
        if (instance == null) {
            synchronized (PlayerUtil.class) {
                if (instance == null) {
                    instance = new PlayerUtil();
                }
            }
        }
        return instance;
    }

    public void play(String path) throws IOException {
        mAudioManager = VideoManager.getInstance().getAudioManager();
        // An existing player is reset and reused; after completion or destroyPlayer the field is
        // null and a new one is built.
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        requestAudioFocus();
        player.setDataSource(path);
        // prepare blocks the calling thread and throws IOException for an unreadable path before
        // playback starts.
        player.prepare();
        startPlayer();
        player.setOnCompletionListener(completedPlayer -> {
            // Releasing here means the next play call builds a fresh MediaPlayer.
            destroyPlayer();
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            if (listener != null) {
                listener.onCompletion();
            }
        });
    }

    public void startPlayer() {
        if (player == null) {
            return;
        }
        player.start();
    }

    public void destroyPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            // Nulling the field makes startPlayer a no-op and lets play recreate the player.
            player = null;
        }
    }

    public void requestAudioFocus() {
        VideoManager.getInstance().getAudioManager().requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            System.out.println("日报  onAudioFocusChange:" + focusChange);
            // Transient loss maps to onPause, permanent loss to audioFocus and regaining focus to
            // onStart; ducking is ignored.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (listener != null) {
                    listener.onPause();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (listener != null) {
                    listener.audioFocus();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (listener != null) {
                    listener.onStart();
                }
            }
        }
    };

    public interface OnStatusListener {
        void onCompletion();

        void onPause();

        void onStart();

        void audioFocus();
    }


}
