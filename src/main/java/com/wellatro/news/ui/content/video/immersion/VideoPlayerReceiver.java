package com.wellatro.news.ui.content.video.immersion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.wellatro.video.VideoManager;

import java.lang.ref.WeakReference;

/**
 * Handles the buttons of the background-playback notification of the immersive video page, and
 * pauses playback when the headset is unplugged or the audio becomes noisy.
 */
public class VideoPlayerReceiver extends BroadcastReceiver {

    private final WeakReference<VideoImmersionFragment> fragmentRef;

    public VideoPlayerReceiver(VideoImmersionFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VideoImmersionFragment fragment = fragmentRef.get();
        if (fragment == null || intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "pure_video.yd.close":
                pauseIfPlaying(fragment);
                fragment.closeNotification();
                break;
            case "pure_video.yd.pause":
            case "pure_video.yd.play":
                // The notification shows one of the two buttons, each of which switches playback.
                fragment.onPlayPauseClick();
                break;
            case AudioManager.ACTION_HEADSET_PLUG:
                // The sticky state delivered on registering is not an unplug.
                if (!isInitialStickyBroadcast() && intent.getIntExtra("state", 1) == 0) {
                    pauseIfPlaying(fragment);
                }
                break;
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                pauseIfPlaying(fragment);
                break;
            default:
                break;
        }
    }

    private static void pauseIfPlaying(VideoImmersionFragment fragment) {
        if (VideoManager.getInstance().isVideoPlaying()) {
            fragment.onPlayPauseClick();
        }
    }
}
