package com.wellatro.news.voice.player.notification

import com.wellatro.news.voice.player.PlayerManager
import unnamed.RemoteControlManager

/**
 * Routes remote-control commands to PlayerManager. isBusy reports whether the player is paused.
 */
class PlayerControlCallback : RemoteControlManager.PlayerControl {
    override fun resume() {
        PlayerManager.instance.playAudio()
    }

    override fun pause() {
        PlayerManager.instance.pauseAudio()
    }

    override fun isBusy(): Boolean {
        return PlayerManager.instance.isPaused
    }

    override fun isPlaying(): Boolean {
        return PlayerManager.instance.isPlaying
    }
}
