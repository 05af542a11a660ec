/*
 * Plays one audio URL at a time through a lazily created MediaPlayer while holding transient audio
 * focus, and turns focus changes into PlayerListener callbacks. play() takes the AudioManager from
 * VideoManager, requests focus, then resets the player, sets the source, prepares it
 * synchronously, starts it and installs the completion handler. On completion the player is
 * stopped, released and nulled and focus is abandoned, all before onCompletion fires. State lives
 * in the instance's public fields, so listener must be set before play() for any events to arrive.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.wellatro.video.VideoManager;

import java.io.IOException;

/**
 * 获取音频焦点Player
 */
public class AudioFocusPlayer {

    public static volatile AudioFocusPlayer instance;

    /**
     * Double-checked locking; the volatile field ensures a thread that skips the lock sees a fully
     * constructed instance.
     */
    public static AudioFocusPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioFocusPlayer.class) {
                if (instance == null) {
                    instance = new AudioFocusPlayer();
                }
            }
        }
        return instance;
    }

    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;  //音频管理器
    public PlayerListener listener;

    public interface PlayerListener {
        void onStart();

        void onPause();

        void onFocusLoss();

        void onCompletion();
    }

    /**
     * Transient loss maps to onPause, permanent loss to onFocusLoss and regained focus to onStart;
     * the duck case and any other code trigger no callback.
     */
    public final AudioManager.OnAudioFocusChangeListener focusListener =
            focusChange -> {
                System.out.println("日报  onAudioFocusChange:" + focusChange);
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) { //短暂性丢失焦点
                    if (listener != null) {
                        listener.onPause();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) { //永久丢失焦点
                    if (listener != null) {
                        listener.onFocusLoss();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) { //短暂性丢失焦点并作降音处理
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    //当其他应用申请焦点之后又释放焦点会触发此回调
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            };

    /**
     * The player is released before the listener runs, so an onCompletion that calls play() again
     * starts from a null player and gets a new one.
     */
    private void onPlayerCompletion(MediaPlayer mp) {
        release();
        PlayerListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onCompletion();
        }
    }


    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Focus is abandoned even when there was no player to release.
        VideoManager.getInstance().getAudioManager().abandonAudioFocus(focusListener);
    }


    public void play(String url) throws IOException {
        audioManager = VideoManager.getInstance().getAudioManager();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        requestAudioFocus2();
        // reset() returns a reused player to its idle state so setDataSource is accepted;
        // prepare() blocks until ready and can throw IOException, which then reaches the caller
        // with focus already requested.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(url);
        mediaPlayer.prepare();
        startPlayback();
        // The handler is reinstalled on every play, so it also covers a player that was created
        // fresh in this call.
        mediaPlayer.setOnCompletionListener(mp -> onPlayerCompletion(mp));
    }

    public void requestAudioFocus2() {
        // Uses the stream-based request; the result is not checked, and later focus changes reach
        // focusListener.
        VideoManager.getInstance().getAudioManager().requestAudioFocus(focusListener,
                //STREAM_MUSIC指定Audio Focus的音频流类别是music
                AudioManager.STREAM_MUSIC,
                //AUDIOFOCUS_GAIN_TRANSIENT指定是短暂性获得焦点
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void startPlayback() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
    }
}
