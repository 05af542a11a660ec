package com.wellatro.news.voice.player.notification

import unnamed.PlayerManager
import unnamed.RemoteControlManager

/**
 * Routes remote-control commands to PlayerManager. isBusy reports whether the player is stopped.
 */
class PlayerControlCallback : RemoteControlManager.PlayerControl {
    override fun resume() {
        PlayerManager.play()
    }

    override fun pause() {
        PlayerManager.pause()
    }

    override fun isBusy(): Boolean {
        return PlayerManager.isStopped()
    }

    override fun isPlaying(): Boolean {
        return PlayerManager.isPlaying()
    }
}
