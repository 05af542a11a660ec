/*
 * Wraps one shared PlayerController, typed for news albums and tracks, and exposes it as an
 * app-wide singleton. init stores the application context and registers a notifier that starts or
 * stops PlayerService whenever the controller asks. Until init runs, mContext is null, and the
 * calls that take a context hand that null to the controller. The playAudio overloads and clear
 * also set the floating-ad audio flag and resend the ad state. Playback state and LiveData streams
 * are read straight from the controller, and clear submits a completion report for the previous
 * track.
 */
package com.wellatro.news.voice.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import com.wellatro.ad.buoy.BuoyAdEntry
import com.wellatro.ad.buoy.BuoyAdManager
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.util.LogUtils
import com.wellatro.news.voice.bean.NewsAlbum
import com.wellatro.news.voice.player.notification.PlayerService
import com.wellatro.player.PlayerController
import com.wellatro.player.bean.dto.ChangeMusic
import com.wellatro.player.bean.dto.PlayingMusic
import com.wellatro.player.bean.timer.Cmd
import com.wellatro.player.contract.IServiceNotifier
import com.wellatro.player.helper.CallBackState
import com.wellatro.report.OnlineReport
import kotlin.jvm.JvmField

class PlayerManager {
    companion object {
        /**
         * Only one instance exists, created eagerly, and it keeps a Context in a static field;
         * JvmField lets Java code read it as a plain static field.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        val instance = PlayerManager()
    }

    /**
     * Set by init to the application context rather than the caller's, so the singleton does not
     * keep an Activity alive; stays null until init runs.
     */
    @JvmField
    var mContext: Context? = null

    /**
     * Every method here delegates to this controller, which owns the album, the play position and
     * the LiveData exposed below.
     */
    @JvmField
    val mController = PlayerController<NewsAlbum, NewsAlbum.NewsMusic>()

    fun init(context: Context) {
        init(context, null)
    }

    fun init(context: Context, iServiceNotifier: IServiceNotifier?) {
        mContext = context.applicationContext
        // Starts or stops the playback service whenever the controller requests it
        mController.init(mContext, null, object : IServiceNotifier {
            override fun onServiceNotify(toOpen: Boolean) {
                // One explicit intent serves both branches, so start and stop address the same
                // PlayerService.
                val intent = Intent(mContext, PlayerService::class.java)
                if (toOpen) {
                    try {
                        // From API 26 (O) the foreground variant is used, which lets the service
                        // be started while the app is in the background; older versions use
                        // startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LogUtils.d("audioplay", "PlayerManager startForegroundService")
                            mContext?.startForegroundService(intent)
                        } else {
                            LogUtils.d("audioplay", "PlayerManager startService")
                            mContext?.startService(intent)
                        }
                    } catch (e: Exception) {
                        LogUtils.d("audioplay", "startServiceError:${e.message}")
                    }
                } else {
                    try {
                        LogUtils.d("audioplay", "PlayerManager stopService")
                        mContext?.stopService(intent)
                    } catch (e: Exception) {
                        LogUtils.d("audioplay", "stopServiceError:${e.message}")
                    }
                }
            }
        })
    }

    fun addAlbumMusics(musics: List<NewsAlbum.NewsMusic>?) {
        mController.addAlbumMusics(musics)
    }

    fun addAlbumMusic(addMode: Int, music: NewsAlbum.NewsMusic?) {
        mController.addAlbumMusic(addMode, music)
    }

    /**
     * Pushes the sound-effect id from GlobalConfig before loading, so each loaded album picks up
     * the currently saved voice setting.
     */
    fun loadAlbum(musicAlbum: NewsAlbum) {
        setmCurrentSoundEffect(GlobalConfig.getInstance().audioPLayVoiceId)
        mController.loadAlbum(mContext, musicAlbum)
    }

    /**
     * Each playAudio overload starts playback through the controller, then marks audio as working
     * and resends the floating-ad state with true; playNext, playPrevious and togglePlay leave
     * that flag untouched.
     */
    fun playAudio() {
        mController.playAudio(mContext)
        BuoyAdEntry.isAudioWorking = true
        BuoyAdManager.getInstance().resend(true)
    }

    fun playAudio(albumIndex: Int) {
        mController.playAudio(mContext, albumIndex)
        BuoyAdEntry.isAudioWorking = true
        BuoyAdManager.getInstance().resend(true)
    }

    fun playAudio(musicId: String) {
        mController.playAudio(mContext, musicId)
        BuoyAdEntry.isAudioWorking = true
        BuoyAdManager.getInstance().resend(true)
    }

    fun playNext() {
        mController.playNext(mContext)
    }

    fun playPrevious() {
        mController.playPrevious(mContext)
    }

    fun pauseAudio() {
        mController.pauseAudio()
    }

    /**
     * Clears the ad flag before clearing the controller, then reports on the previous track as it
     * reads after the clear.
     */
    fun clear() {
        BuoyAdEntry.isAudioWorking = false
        BuoyAdManager.getInstance().resend(false)
        mController.clear(mContext)

        // Reports only when a previous track with a musicItem exists; completeRate is
        // completeLength over totalLength as doubles, so 30 and 120 give 0.25, and a zero
        // totalLength gives NaN or Infinity instead of throwing.
        mController.previousMusic?.let {
            if (null != mController.previousMusic.musicItem) {
                val onlineEntity = OnlineReport.OnlineEntityBuilder()
                        .completeLength(mController.previousMusic.completeLength.toLong())
                        .totalLength(mController.previousMusic.totalLength.toLong())
                        .completeRate(
                                mController.previousMusic.completeLength.toDouble() / mController.previousMusic.totalLength.toDouble()
                        )
                        .srcId(mController.previousMusic.musicItem.musicId)
                        .build()
                OnlineReport.Builder(24)
                        .onlineEntity(onlineEntity)
                        .submit()
            }
        }
    }

    fun setSurfaceView(surfaceView: SurfaceView?) {
        mController.setSurfaceView(surfaceView)
    }

    /**
     * These getters read the controller on every access and cache nothing.
     */
    val isPlaying: Boolean
        get() = mController.isPlaying

    val isPaused: Boolean
        get() = mController.isPaused

    val isInited: Boolean
        get() = mController.isInited

    open fun setmCurrentSoundEffect(mCurrentSoundEffect: Int) {
        LogUtils.d("audioplay", "PlayerManager setmCurrentSoundEffect = $mCurrentSoundEffect")
        mController.setmCurrentSoundEffect(mCurrentSoundEffect)
    }

    fun setSeek(progress: Int) {
        mController.setSeek(progress)
    }

    fun setSpeed(speed: Float) {
        mController.setSpeed(speed)
    }

    val currentSpeed: Float
        get() = mController.currentSpeed

    val remainingMusicNum: Int
        get() = mController.remainingMusicNum

    val album: NewsAlbum?
        get() = mController.album

    val albumMusics:List<NewsAlbum.NewsMusic>
        get() = mController.albumMusics

    val albumIndex: Int
        get() = mController.albumIndex

    /**
     * Each LiveData getter returns the controller's own object, so observers attached here receive
     * the controller's updates directly.
     */
    val changeMusicLiveData: MutableLiveData<ChangeMusic<*, *, *>>
        get() = mController.changeMusicLiveData

    val playingMusicLiveData: MutableLiveData<PlayingMusic<*, *>?>
        get() = mController.playingMusicLiveData

    val pauseLiveData: MutableLiveData<Boolean>
        get() = mController.pauseLiveData

    val playbackStateChangedLiveData: MutableLiveData<CallBackState?>
        get() = mController.playbackStateChangedLiveData

    val timerLiveData: MutableLiveData<Int?>
        get() = mController.timerLiveData

    val aiStreamingLiveData: MutableLiveData<String?>
        get() = mController.aiStreamingLiveData

    val urlEmptyLiveData: MutableLiveData<NewsAlbum.NewsMusic>
        get() = mController.urlEmptyLiveData

    val albumMusicsSizeChange: MutableLiveData<List<NewsAlbum.NewsMusic>?>
        get() = mController.albumMusicsSizeChange

    val timerCmd: Cmd
        get() = mController.timerCmd

    fun setTimerCmd(timerCmd: Cmd?) {
        mController.setTimerCmd(timerCmd)
    }

    fun togglePlay() {
        mController.togglePlay(mContext)
    }

    val currentPlayingMusic: NewsAlbum.NewsMusic?
        get() = mController.currentPlayingMusic

    fun getMusicById(music: String): NewsAlbum.NewsMusic? {
        return mController.getMusicById(music)
    }

    fun setAiAbstract(aiAbstract: String) {
        mController.setAiAbstract(aiAbstract)
    }

    val aiAbstractBuffer: StringBuffer
        get() = mController.aiAbstractBuffer

    fun setAiStreamingBuffer(data: ByteArray) {
        mController.setAiStreamingBuffer(data)
    }

    /**
     * Returns false when nothing is playing and otherwise compares ids; currentPlayingMusic is
     * fetched from the controller twice, once for each check.
     */
    fun isCurrentPlayingMusic(musicId: String): Boolean{
        return currentPlayingMusic != null
                && currentPlayingMusic?.musicId == musicId
    }

}
