/*
 * Turns media-button presses and the app's own broadcast actions into calls on the shared
 * PlayerManager instance. Media-button intents are decoded from their key event and acted on only
 * on key-down. Other actions are matched by string. The close action also cancels the player
 * notification, removes the floating view and posts an event about it.
 */
package com.wellatro.news.voice.player.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
import com.wellatro.news.ui.widgets.floatingview.FloatingView
import com.wellatro.news.voice.event.AudioPlayFloatingViewEvent
import com.wellatro.news.voice.player.PlayerManager
import org.greenrobot.eventbus.EventBus

class PlayerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MEDIA_BUTTON) {
            // Media-button intents with no extras or no key event are ignored.
            val bundle = intent.extras ?: return
            val keyEvent =
                bundle[Intent.EXTRA_KEY_EVENT] as KeyEvent? ?: return
            // Each press arrives as a down and an up event, so acting only on ACTION_DOWN keeps
            // one press from firing the action twice.
            if (keyEvent.action != KeyEvent.ACTION_DOWN) return
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                    PlayerManager.instance.clear()
                }
                // The headset hook is handled like play/pause, so a single wired-headset button
                // toggles playback.
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    PlayerManager.instance.togglePlay()
                }
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    PlayerManager.instance.playNext()
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    PlayerManager.instance.playAudio()
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    PlayerManager.instance.pauseAudio()
                }
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    PlayerManager.instance.playPrevious()
                }
            }
        } else {
            // Playback also pauses when audio is about to become noisy or a headset is unplugged
            // (state 0); the sticky check skips the headset broadcast replayed at registration, so
            // registering alone does not pause.
            if ("pure_music.yd.play" == intent.action!!) {
                // 播放
                PlayerManager.instance.playAudio()
            } else if ("pure_music.yd.pause" == intent.action || AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action || (Intent.ACTION_HEADSET_PLUG == intent.action && !isInitialStickyBroadcast && intent.getIntExtra("state", -1) == 0)) {
                // 暂停
                PlayerManager.instance.pauseAudio()
            } else if ("pure_music.yd.next" == intent.action) {
                // 下一首
                PlayerManager.instance.playNext()
            } else if ("pure_music.yd.close" == intent.action) {
                // 关闭
                PlayerManager.instance.clear()
                val mNotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Removes the notification with id 8761 along with the cleared player.
                mNotificationManager.cancel(8761)
                FloatingView.get().remove()
                // Posting false tells AudioPlayFloatingViewEvent subscribers that the floating
                // view was removed.
                EventBus.getDefault().post(AudioPlayFloatingViewEvent(false))
            } else if ("pure_music.yd.previous" == intent.action) {
                // 上一首
                PlayerManager.instance.playPrevious()
            }
        }
    }
}
