/*
 * Acts as a process-wide facade over a PlayQueue of news albums: each command and getter forwards
 * to one playQueue method and passes the stored context where the queue takes one. initPlayer or
 * initPlayerWithCallback must run first. It stores the application context and gives the queue a
 * callback that starts PlayerService when passed true and stops it when passed false. Starting
 * playback by play, index or id also sets a static ad-suspension flag and requests ads with true.
 * reportPlaybackStats reverses both and logs completion data for the current item.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import com.wellatro.news.util.LogUtils
import com.wellatro.news.voice.bean.NewsAlbum
import com.wellatro.news.voice.bean.NewsAlbum.NewsMusic
import com.wellatro.news.voice.player.notification.PlayerService
import com.wellatro.player.bean.dto.ChangeMusic
import com.wellatro.player.bean.dto.PlayingMusic
import com.wellatro.player.helper.CallBackState
import wellatro.data.rawlog.online.nano.OnlineEntity

class PlayerManager {
    /**
     * Null until initPlayerWithCallback runs, so earlier calls pass a null context to the queue.
     */
    private var context: Context? = null
    private val playQueue = PlayQueue<NewsAlbum, NewsAlbum.NewsMusic>()

    /**
     * 更新前台服务
     * @param isPlaying
     */
    private fun updateService(manager: PlayerManager, isPlaying: Boolean) {
        val srv = Intent(manager.context, PlayerService::class.java)
        if (isPlaying) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtils.d("audioplay", "PlayerManager startForegroundService")
                    manager.context?.startForegroundService(srv)
                } else {
                    LogUtils.d("audioplay", "PlayerManager startService")
                    manager.context?.startService(srv)
                }
            } catch (e: Exception) {
                LogUtils.d("audioplay", "startServiceError:" + e.message)
            }
        } else {
            try {
                LogUtils.d("audioplay", "PlayerManager stopService")
                manager.context?.stopService(srv)
            } catch (e: Exception) {
                LogUtils.d("audioplay", "stopServiceError:" + e.message)
            }
        }
    }

    fun isPlaying(): Boolean {
        return playQueue.F()
    }

    fun playAlbum(musicAlbum: NewsAlbum) {
        // The saved sound-effect preference is applied before the album is handed to the queue.
        setSoundEffect(GlobalPrefs.getInstance().getPlayVoiceId())
        playQueue.I(context, musicAlbum)
    }

    fun pause() {
        playQueue.J()
    }

    fun play() {
        playQueue.L(context)
        // Suspends floating ads and requests ads with true; reportPlaybackStats undoes both with
        // false.
        FloatAdPresenter.sAdsSuspended = true
        AdCardManager.getInstance().requestAds(true)
    }

    fun playIndex(i: Int) {
        playQueue.M(context, i)
        FloatAdPresenter.sAdsSuspended = true
        AdCardManager.getInstance().requestAds(true)
    }

    fun playMusicById(musicId: String) {
        playQueue.N(context, musicId)
        FloatAdPresenter.sAdsSuspended = true
        AdCardManager.getInstance().requestAds(true)
    }

    fun playPrevious() {
        playQueue.O(context)
    }

    fun playNext() {
        playQueue.P(context)
    }

    fun setAiAbstract(aiAbstract: String) {
        playQueue.S(aiAbstract)
    }

    fun feedAudioData(data: ByteArray) {
        playQueue.T(data)
    }

    fun seekTo(seek: Int) {
        playQueue.X(seek)
    }

    fun setPlaybackSpeed(speed: Float) {
        playQueue.Y(speed)
    }

    fun setVideoView(videoView: SurfaceView?) {
        playQueue.Z(videoView)
    }

    fun setTimerCommand(cmd: CardActions?) {
        playQueue.a0(cmd)
    }


    fun setSoundEffect(soundId: Int) {
        LogUtils.d("audioplay", "PlayerManager setmCurrentSoundEffect = $soundId")
        playQueue.b0(soundId)
    }

    fun stop() {
        playQueue.c0(context)
    }

    fun insertMusic(index: Int, newsMusic: NewsMusic?) {
        playQueue.a(index, newsMusic)
    }

    fun setAlbumMusics(newsMusic: List<NewsMusic?>?) {
        playQueue.b(newsMusic)
    }

    fun reportPlaybackStats() {
        FloatAdPresenter.sAdsSuspended = false
        AdCardManager.getInstance().requestAds(false)
        playQueue.g(context)
        // Logs only when the value from v() and its music item are both non-null.
        if (playQueue.v() != null && playQueue.v().musicItem != null) {
            val online: OnlineEntity = OnlineLogBuilders.OnlineEntityBuilder()
                .setCompleteLength(playQueue.v().completeLength)
                .setTotalLength(playQueue.v().totalLength)
                    .setCompleteRate(playQueue.v().completeLength.toDouble() / playQueue.v().totalLength)
                .setSrcId(playQueue.v().musicItem.musicId)
                    .build()
            // Committed as an online log with builder code 24 holding only this entity.
            OnlineLogBuilders.OnlineLogBuilder(24).addEntity(online).commit()
        }
    }

    fun getAiAbstractBuffer(): java.lang.StringBuffer {
        return playQueue.h()
    }

    fun getAiStreamingLiveData(): MutableLiveData<String> {
        return playQueue.i()
    }

    fun getPlayingAlbum(): NewsAlbum? {
        return playQueue.j()
    }

    fun getPlayStatus(): Int {
        return playQueue.k()
    }

    fun getAlbumMusics(): List<NewsMusic> {
        return playQueue.l()
    }

    fun getAlbumMusicsSizeLiveData(): MutableLiveData<List<NewsMusic>> {
        return playQueue.m()
    }

    fun getChangeMusicLiveData(): MutableLiveData<ChangeMusic<*, *, *>> {
        // The cast is unchecked: generic types are erased, so the element type is not verified at
        // runtime.
        return playQueue.n() as MutableLiveData<ChangeMusic<*, *, *>>
    }

    fun getCurrentMusic(): NewsMusic? {
        return playQueue.o()
    }

    fun getSpeed(): Float {
        return playQueue.p()
    }

    fun getMusicById(music: String): NewsMusic? {
        return playQueue.q(music)
    }

    fun getPauseLiveData(): MutableLiveData<Boolean> {
        return playQueue.s()
    }

    fun getPlaybackStateLiveData(): MutableLiveData<CallBackState> {
        return playQueue.t()
    }

    fun getPlayingMusicLiveData(): MutableLiveData<PlayingMusic<*, *>> {
        return playQueue.u() as MutableLiveData<PlayingMusic<*, *>>
    }

    fun getProgress(): Int {
        return playQueue.w()
    }

    fun getTimerCmd(): CardActions {
        return playQueue.y()
    }

    fun getTimerLiveData(): MutableLiveData<Int> {
        return playQueue.z()
    }

    fun getUrlEmptyLiveData(): MutableLiveData<NewsMusic> {
        return playQueue.B()
    }

    fun initPlayer(context: Context) {
        initPlayerWithCallback(context, null)
    }

    fun initPlayerWithCallback(context: Context, rb: PlayerCallback2?) {
        var context = context
        // Keeps the application context rather than the one passed in, so the long-lived instance
        // holds no shorter-lived context.
        context = context.applicationContext
        this.context = context

        // The lambda's Boolean argument picks between starting and stopping PlayerService in
        // updateService.
        playQueue.C(this.context, null) {
            updateService(this, it)
        }
    }


    fun isCurrentMusic(musicId: String): Boolean {
        // A null current music gives false; otherwise musicId is compared by value, and a null
        // musicId on the current item also gives false.
        return if (getCurrentMusic() != null){ getCurrentMusic()?.musicId.equals(musicId) }else{ false }
    }

    fun isPaused(): Boolean {
        return playQueue.D()
    }

    fun isStopped(): Boolean {
        return playQueue.E()
    }

    companion object {
        /**
         * One shared instance; the lint suppression covers the context field, which holds only the
         * application context after init.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        val instance = PlayerManager()
    }
}
