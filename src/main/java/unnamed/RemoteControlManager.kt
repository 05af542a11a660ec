/*
 * Connects a player to hardware media buttons and to audio focus. bindRemoteController registers a
 * RemoteControlClient and its media button receiver, sets the transport flags, and registers a
 * fresh PlayerReceiver for the player, headset and becoming-noisy broadcasts. requestFocus does
 * nothing until a bind has created the client. Once focus is held, onAudioFocusChange pauses
 * playback on a transient loss and resumes it on the next gain. unbindRemoteController clears the
 * metadata, unregisters the client, gives up focus and drops the receiver, so a later bind builds
 * everything again.
 */
package unnamed

import com.wellatro.news.util.LogUtils
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.RemoteControlClient
import com.wellatro.news.voice.player.notification.PlayerReceiver

class RemoteControlManager(val playerControl: PlayerControl?) : AudioManager.OnAudioFocusChangeListener {
    var remoteClient: RemoteControlClient? = null
    var audioManager: AudioManager? = null
    /**
     * When true, the next focus change is ignored and this flag is cleared. This class only clears
     * it.
     */
    var skipNextFocus = false
    /**
     * Set only when a transient loss paused the player, so a gain resumes only playback that this
     * class paused.
     */
    var resumeOnFocus = false
    var receiver: PlayerReceiver? = null

    interface PlayerControl {
        fun resume()
        fun pause()
        fun isBusy(): Boolean
        fun isPlaying(): Boolean
    }


    /**
     * Any exception during setup is logged instead of thrown, so a failure leaves whatever state
     * was reached before it.
     */
    fun bindRemoteController(context: Context) {
        audioManager = context.getSystemService(android.content.Context.AUDIO_SERVICE) as AudioManager
        val local = ComponentName(context, PlayerReceiver::class.java.name)
        try {
            // The client is created and registered when none is bound. Later binds only reset the
            // transport flags and replace the receiver.
            if (remoteClient == null) {
                audioManager!!.registerMediaButtonEventReceiver(local)
                val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
                mediaButtonIntent.component = local
                val mediaPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE)
                remoteClient = RemoteControlClient(mediaPendingIntent)
                audioManager!!.registerRemoteControlClient(remoteClient)
            }
            remoteClient!!.setTransportControlFlags(
                    RemoteControlClient.FLAG_KEY_MEDIA_PLAY or
                            RemoteControlClient.FLAG_KEY_MEDIA_PAUSE or
                            RemoteControlClient.FLAG_KEY_MEDIA_STOP or
                            RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE or
                            RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS or
                            RemoteControlClient.FLAG_KEY_MEDIA_NEXT)

            // Unregistering first stops repeated binds from leaving an earlier receiver
            // registered.
            unregisterReceiver(context)
            registerReceiver(context)
        } catch (e: Exception) {
            LogUtils.e("audioplay", "bindRemoteController---$e")
        }

    }


    /**
     * Overwrites the receiver field. Call unregisterReceiver first, as bindRemoteController does,
     * or the old receiver can no longer be unregistered through this class.
     */
    fun registerReceiver(context: Context) {
        receiver = PlayerReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("pure_music.yd.close")
        intentFilter.addAction("pure_music.yd.pause")
        intentFilter.addAction("pure_music.yd.next")
        intentFilter.addAction("pure_music.yd.play")
        intentFilter.addAction("pure_music.yd.previous")
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        BroadcastHelper.register(context, receiver, intentFilter)
    }


    fun requestFocus() {
        if (remoteClient != null) {
            // Pushes an emptied metadata set before asking for music focus, with this object as
            // the focus listener.
            remoteClient!!.editMetadata(true).apply()
            audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    fun unbindRemoteController(context: Context) {
        if (remoteClient != null) {
            val orCreateMetadataEditor = remoteClient!!.editMetadata(true)
            orCreateMetadataEditor.clear()
            orCreateMetadataEditor.apply()
            val am = audioManager!!
            am.unregisterRemoteControlClient(remoteClient)
            am.abandonAudioFocus(this)
            // Clearing the client makes the next bindRemoteController create and register a new
            // one.
            remoteClient = null
        }
        // Runs even when no client was bound, so a receiver can be removed on its own.
        unregisterReceiver(context)
    }

    fun unregisterReceiver(context: Context) {
        if (receiver != null) {
            BroadcastHelper.unregister(context, receiver)
            receiver = null
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (skipNextFocus) {
            skipNextFocus = false
            return
        }
        LogUtils.d("audioplay", "PlayerCallHelper focusChange = $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> if (resumeOnFocus) {
                playerControl?.resume()
                resumeOnFocus = false
            }

            // A permanent loss neither pauses the player nor sets resumeOnFocus, so a later gain
            // does not resume.
            AudioManager.AUDIOFOCUS_LOSS -> {
            }

            // Pauses only a player that is playing and not busy. Otherwise resumeOnFocus keeps its
            // earlier value.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> playerControl?.takeIf { it.isPlaying() && !it.isBusy() }?.apply {
                pause()
                resumeOnFocus = true
            }
        }
    }
}
