package com.wellatro.news.voice.player.notification

import android.text.TextUtils

import unnamed.DocToSpeechRequest
import unnamed.Logger3
import unnamed.PlayerManager
import unnamed.TaskFinishListener

/**
 * Starts playback only if the request succeeded, the track is still current, and its url is now
 * non-empty. Every other outcome just logs.
 */
class DocToSpeechCallback : TaskFinishListener<DocToSpeechRequest> {
    override fun onAllFinish(task: DocToSpeechRequest) {
        if (task.result.isSuccess && task.result2.isValid) { // 成功
            val playerManager = PlayerManager
            val currentMusic = playerManager.currentMusic
            if (currentMusic != null && task.musicId == currentMusic.musicId) {
                if (!TextUtils.isEmpty(currentMusic.url)) {
                    playerManager.play()
                } else {
                    Logger3.debug("audioplay", "已经过期了，不再playAudio")
                }
            } else {
                Logger3.debug("audioplay", "已经过期了，不再playAudio")
            }
        } else {
            val currentMusic = PlayerManager.currentMusic
            // currentMusic was null-checked just before, so the !! cannot throw here.
            if (currentMusic != null && task.musicId == currentMusic!!.musicId) {
                Logger3.debug("audioplay", "docToSpeech fail")
            } else {
                Logger3.debug("audioplay", "已经过期了，不再playNext")
            }
        }
    }
}
