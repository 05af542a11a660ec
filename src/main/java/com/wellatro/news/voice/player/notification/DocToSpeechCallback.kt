/*
 * Handles the end of a DocToSpeechApi task. When both the task result and the API result succeed,
 * it starts playback only if the player's current music still has the task's docId and a non-empty
 * url. Every other case only logs.
 */
package com.wellatro.news.voice.player.notification

import android.text.TextUtils

import com.wellatro.news.tasks.BaseTaskListener
import com.wellatro.news.util.LogUtils
import com.wellatro.news.voice.api.DocToSpeechApi
import com.wellatro.news.voice.player.PlayerManager

class DocToSpeechCallback : BaseTaskListener<DocToSpeechApi> {
    override fun onAllFinish(task: DocToSpeechApi) {
        if (task.result.isSuccessful && task.apiResult.isSuccessful) { // 成功
            val playerManager = PlayerManager.instance
            val currentMusic = playerManager.currentPlayingMusic
            // Matching docId against musicId drops results for a track the player has since moved
            // past.
            if (currentMusic != null && task.docId == currentMusic.musicId) {
                if (!TextUtils.isEmpty(currentMusic.url)) {
                    playerManager.playAudio()
                } else {
                    LogUtils.d("audioplay", "已经过期了，不再playAudio")
                }
            } else {
                LogUtils.d("audioplay", "已经过期了，不再playAudio")
            }
        } else {
            // A failed task never stops or skips playback; it is only logged.
            val currentMusic = PlayerManager.instance.currentPlayingMusic
            if (currentMusic != null && task.docId == currentMusic!!.musicId) {
                LogUtils.d("audioplay", "docToSpeech fail")
            } else {
                LogUtils.d("audioplay", "已经过期了，不再playNext")
            }
        }
    }
}
