/*
 * Runs as a lifecycle-aware foreground service that keeps a media notification in step with
 * PlayerManager's current item and turns notification button taps into broadcasts. onCreate wires
 * a RemoteControlManager to PlayerManager's play and pause, subscribes to PlayerManager LiveData
 * for missing URLs, track changes and the timer, and then builds the notification; onStartCommand
 * rebuilds it on every start. When an item has no URL, a speech conversion request is dispatched,
 * and the AI path streams text and audio back through the SSECallback methods. Each asynchronous
 * result is compared with PlayerManager's current musicId before it touches playback, so replies
 * for an item that is no longer current are dropped.
 */
package com.wellatro.news.voice.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalrelia.wellatro.R
import com.wellatro.news.data.card.Card
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.push.notification.NotificationFactory
import com.wellatro.news.report.MediaReportElement
import com.wellatro.news.tasks.BaseTaskListener
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.LogUtils
import com.wellatro.news.util.NewNetworkUtil
import com.wellatro.news.voice.api.AiDialogueCApi
import com.wellatro.news.voice.api.AiDialogueSSEClient
import com.wellatro.news.voice.api.DocToSpeechApi
import com.wellatro.news.voice.bean.NewsAlbum
import com.wellatro.news.voice.player.PlayerManager
import com.wellatro.news.voice.ui.AiPlayActivity
import com.wellatro.news.voice.ui.AudioPlayActivity
import com.wellatro.news.voice.utils.AudioPlayConstants
import com.wellatro.player.bean.base.BaseMusicItem
import unnamed.RemoteControlManager

/**
 * PlayerService - 音频播放前台服务
 * <p>
 * 负责展示播放通知栏，监听PlayerManager的播放状态，
 * 并处理文章转语音与AI对话流的回调。
 */
class PlayerService : LifecycleService(), AiDialogueSSEClient.SSECallback {

    /**
     * The action strings are set on the broadcasts that the notification buttons send, built in
     * setListeners. On Android 8.0 and above the notification is posted on CHANNEL_ID inside
     * GROUP_ID, and both are created in createNotification.
     */
    companion object {
        // 系统通知栏展示用通道，必须
        private const val CHANNEL_ID = "channel_001"

        // 系统通知栏展示用通道，必须
        const val CHANNEL_ID_02 = "channel_002"

        // 系统通知栏展示用通道组，必须
        const val GROUP_ID = "group_001"

        // 自定义通知栏消息的action：准备播放
        const val NOTIFY_PLAY: String = "pure_music.yd.play"
        // 自定义通知栏消息的action：暂停播放
        const val NOTIFY_PAUSE: String = "pure_music.yd.pause"
        // 自定义通知栏消息的action：切换上一首
        const val NOTIFY_PREVIOUS: String = "pure_music.yd.previous"
        // 自定义通知栏消息的action：切换下一首
        const val NOTIFY_NEXT: String = "pure_music.yd.next"
        // 自定义通知栏消息的action：关闭播放器
        const val NOTIFY_CLOSE: String = "pure_music.yd.close"
    }

    /**
     * Set in onDestroy and cleared on create and on each start. The Glide callback in
     * createNotification checks it, so a cover that arrives after destruction does not post the
     * notification again.
     */
    private var isDestroy = false

    /**
     * Bridges remote media controls to PlayerManager. It is created once in onCreate, bound and
     * given focus there, and unbound in onDestroy, which relies on onCreate having run.
     */
    private var mPlayerCallHelper: RemoteControlManager? = null

    /**
     * Holds the current AI dialogue stream; aiDialogue stops the previous one before replacing it.
     */
    private var sseClient: AiDialogueSSEClient? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.d("audioplay","PlayerService onStartCommand")
        // Reset because a start command can reach an instance that already exists; the
        // notification is then rebuilt for the current item.
        isDestroy = false
        bindDataAndCreateNotif()
        // START_NOT_STICKY means the system does not recreate the service after killing it until
        // it is started again.
        return START_NOT_STICKY
    }

    /**
     * Builds the small and large RemoteViews notification for the given item and promotes the
     * service to the foreground under id 8761. Any exception leads to cancel, which stops the
     * service.
     */
    private fun createNotification(newsMusic: NewsAlbum.NewsMusic) {
        try {
            val title = newsMusic.title
            val contentView = RemoteViews(applicationContext!!.packageName, R.layout.layout_audio_play_notification_small)
            val bigContentView = RemoteViews(applicationContext!!.packageName, R.layout.layout_audio_play_notification_large)

            var activity:PendingIntent
            // An AI album, recognised by a summary equal to ALBUM_TYPE_AI, opens AiPlayActivity.
            // Anything else, including a null album, opens AudioPlayActivity.
            if (AudioPlayConstants.ALBUM_TYPE_AI == PlayerManager.instance.album?.summary) {
                val intent = Intent(applicationContext, AiPlayActivity::class.java)
                intent.action = "showPlayer"
                activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                val intent = Intent(applicationContext, AudioPlayActivity::class.java)
                intent.action = "showPlayer"
                activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            }

            //Android 8.0以上适配，添加channel和channelGroup
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel or group whose id already exists updates it, so repeating
                // this on every rebuild adds no duplicates.
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val group = NotificationChannelGroup(GROUP_ID, getString(R.string.channel_group_name))
                notificationManager.createNotificationChannelGroup(group)
                val channel = NotificationChannel(CHANNEL_ID, getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT)
                channel.group = GROUP_ID
                notificationManager.createNotificationChannel(channel)
            }

            // The builder supplies the icon, tap action and title; the custom views assigned below
            // replace its standard layout.
            val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                    //设置状态栏中的小图片
                    .setSmallIcon(R.drawable.audio_player_notification_icon)
                    // 创建意图
                    .setContentIntent(activity)
                    // 只在首次弹出时发出声音
                    .setOnlyAlertOnce(true)
                    //设置标题
                    .setContentTitle(title)

            // 得到这个Notification实例
            val notification = builder.build()
            // 为通知设置自定义View
            notification.contentView = contentView
            notification.bigContentView = bigContentView

            // Each view needs its own click intents, because the system shows either the collapsed
            // layout or the expanded one.
            setListeners(contentView)
            setListeners(bigContentView)

            // The waiting placeholder is hidden and previous/next are shown in both layouts on
            // every build, so a rebuild resets the state the layouts were inflated with.
            notification.contentView.setViewVisibility(R.id.root_waiting,View.GONE)
            notification.contentView.setViewVisibility(R.id.btn_next,View.VISIBLE)
            notification.contentView.setViewVisibility(R.id.btn_previous,View.VISIBLE)
            notification.bigContentView.setViewVisibility(R.id.btn_next,View.VISIBLE)
            notification.bigContentView.setViewVisibility(R.id.btn_previous,View.VISIBLE)
            notification.bigContentView.setViewVisibility(R.id.root_waiting,View.GONE)

            // Example: with isPaused true, btn_play is VISIBLE and btn_pause is GONE in both
            // views, so a tap sends NOTIFY_PLAY; with false, only pause shows.
            val isPaused = PlayerManager.instance.isPaused
            notification.contentView.setViewVisibility(R.id.btn_pause,if (isPaused) View.GONE else View.VISIBLE)
            notification.contentView.setViewVisibility(R.id.btn_play,if (isPaused) View.VISIBLE else View.GONE)
            notification.bigContentView.setViewVisibility(R.id.btn_pause,if (isPaused) View.GONE else View.VISIBLE)
            notification.bigContentView.setViewVisibility(R.id.btn_play,if (isPaused) View.VISIBLE else View.GONE)
            notification.contentView.setTextViewText(R.id.title,title)
            notification.bigContentView.setTextViewText(R.id.title,title)

            // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

            // A null or empty cover name uses the bundled default images; otherwise the name is
            // appended to a fixed base URL and loaded as a bitmap.
            val imgUrl = newsMusic.coverImg
            if (TextUtils.isEmpty(imgUrl)) {
                notification.contentView.setImageViewResource(R.id.image, R.drawable.bg_album_default_small)
                notification.bigContentView.setImageViewResource(R.id.image, R.drawable.bg_album_default)
            } else {
                Glide.with(this).asBitmap().load("http://i3.cdn.example/image/" + imgUrl)
                    .into(object : SimpleTarget<Bitmap>() {

                    // Runs after the bitmap arrives. It writes into the same notification object
                    // and posts it again under id 8761, so the cover replaces the default image.
                    // It is skipped once onDestroy has set isDestroy.
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        if (!isDestroy && notification != null && notification.contentView != null) {
                            notification.bigContentView.setImageViewBitmap(R.id.image, bitmap)
                            notification.contentView.setImageViewBitmap(R.id.image, bitmap)
                            LogUtils.d("audioplay","PlayerService startForeground load image")
                            startForeground(8761, notification)
                        }
                    }
                })
            }

            LogUtils.d("audioplay","PlayerService startForeground")
            // Posted right away with the image set at this point; the Glide callback may post the
            // same notification again later.
            startForeground(8761, notification)
        } catch (e: Exception) {
            // Any failure while building ends the service through cancel.
            e.printStackTrace()
            cancel()
        }
    }

    /**
     * Wraps noDataNeedStopSelf so that an exception while stopping is only logged.
     */
    private fun cancel() {
        LogUtils.e("audioplay", "cancel")
        try {
            noDataNeedStopSelf()
        } catch (e: Exception) {
            LogUtils.e("audioplay", "--" + e.message)
        }
    }

    /**
     * Posts a placeholder notification from NotificationFactory under id -999999 so that
     * startForeground has been called, then removes it with stopForeground(true) and stops the
     * service.
     */
    private fun noDataNeedStopSelf() {
        LogUtils.e("audioplay", "noDataNeedStopSelf")
        startForeground(-999999,
            NotificationFactory.buildNotification(this, null, 0, "", "", "", false, null, null))
        stopForeground(true)
        LogUtils.e("audioplay", "stopSelf")
        stopSelf()
    }

    /**
     * 为通知栏上的按钮设置点击事件
     *
     * @param view
     */
    fun setListeners(view: RemoteViews) {
        try {
            // All five PendingIntents use request code 0 but different actions. Intent matching
            // compares actions, so each button gets its own PendingIntent, and FLAG_UPDATE_CURRENT
            // refreshes an existing one instead of creating a duplicate. setPackage limits
            // delivery to this app.
            view.setOnClickPendingIntent(
                R.id.btn_previous,
                PendingIntent.getBroadcast(
                    applicationContext, 0,
                    Intent(NOTIFY_PREVIOUS).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            view.setOnClickPendingIntent(
                R.id.btn_close,
                PendingIntent.getBroadcast(
                    applicationContext, 0,
                    Intent(NOTIFY_CLOSE).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            view.setOnClickPendingIntent(
                R.id.btn_pause,
                PendingIntent.getBroadcast(
                    applicationContext, 0,
                    Intent(NOTIFY_PAUSE).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            view.setOnClickPendingIntent(
                R.id.btn_next,
                PendingIntent.getBroadcast(
                    applicationContext, 0,
                    Intent(NOTIFY_NEXT).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            view.setOnClickPendingIntent(
                R.id.btn_play,
                PendingIntent.getBroadcast(
                    applicationContext, 0,
                    Intent(NOTIFY_PLAY).setPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        } catch (e: Exception) {
            // On failure the view keeps whatever handlers were set before the error.
            LogUtils.d("audioplay", "setListeners: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Order matters here: the remote controller is bound and requests focus, observers are
     * registered with this service as lifecycle owner, and only then is the first notification
     * built.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtils.d("audioplay","PlayerService onCreate")
        isDestroy = false

        // Adapter that maps remote control calls to PlayerManager: resume plays, pause pauses,
        // isPlaying reads PlayerManager.isPlaying, and isBusy reports isPaused.
        if (mPlayerCallHelper == null) {
            mPlayerCallHelper = RemoteControlManager(object : RemoteControlManager.PlayerControl {
                override fun resume() {
                    PlayerManager.instance.playAudio()
                }

                override fun isPlaying(): Boolean = PlayerManager.instance.isPlaying

                override fun isBusy(): Boolean = PlayerManager.instance.isPaused

                override fun pause() {
                    PlayerManager.instance.pauseAudio()
                }
            })
        }
        mPlayerCallHelper!!.bindRemoteController(applicationContext!!)
        mPlayerCallHelper!!.requestFocus()

        // Fires when PlayerManager meets an item without a URL. The item's musicId is passed to
        // docToSpeech, which starts playback once the conversion succeeds for an item that is
        // still current.
        PlayerManager.instance.urlEmptyLiveData.observe(this) { musicItem ->
            if (TextUtils.isEmpty(musicItem.url)) {
                if (TextUtils.isEmpty(musicItem.url)) {
                    LogUtils.d("audioplay","PlayerService url is Empty "+musicItem.musicId)
                } else {
                    LogUtils.d("audioplay","PlayerService sound effect mismatch "+musicItem.musicId)
                }
                docToSpeech((musicItem as BaseMusicItem<*>).musicId)
            }
        }

        PlayerManager.instance.changeMusicLiveData.observe(this) { change ->
            change.previousMusic.apply {
                // Only a previous item whose length lies strictly between 1 and 3600000 is
                // reported. Example: totalLength 120000 and completeLength 30000 give a completion
                // ratio of 0.25. A length of 0 or 1 is skipped, which also avoids dividing by
                // zero.
                if (this != null
                    && musicItem != null
                    && totalLength > 1
                    && totalLength < 3600000
                    )
                {
                    if (musicItem is NewsAlbum.NewsMusic) {
                        val card: Card? = (musicItem as NewsAlbum.NewsMusic).card

                        LogUtils.d(
                            "audioplay","PlayerService LiveData changeMusic previousMusic MusicId = " + (musicItem!!.musicId)
                                    + ",TotalLength = " + totalLength
                                    + ",CompleteLength = " + (completeLength)
                                    + ",channelFromId id = " + card?.channelFromId
                                    + ",groupFromId id = " + card?.groupFromId
                        )
                        val sourceType = (musicItem as NewsAlbum.NewsMusic).sourceType
                        // 上报页面与来源类型
                        val page = if (sourceType == AudioPlayConstants.SOURCE_NEW) 8 else 1
                        val actionSrc = if ("-999" == card?.channelFromId) 3 else 4
                        MediaReportElement.newInstance().fromAudioCard(card).completeInfo(
                            totalLength.toLong(), completeLength.toLong(), completeLength.toDouble() / totalLength
                        ).srcId(musicItem!!.musicId).page(page).actionSrc(actionSrc).report()
                    }
                }
            }

            // Preloading applies only to NewsMusic items; any other next item, including null,
            // ends the observer here.
            if (change.nextMusic !is NewsAlbum.NewsMusic) {
                LogUtils.d("audioplay2", "PlayerService AI播放不进行预加载")
                return@observe
            }
            val card = (change.nextMusic as NewsAlbum.NewsMusic).card
            // A next card without a URL is preloaded. When the card is null, nothing is logged or
            // loaded.
            if (card != null && TextUtils.isEmpty((change.nextMusic as NewsAlbum.NewsMusic).url)) {
                LogUtils.d("audioplay","PlayerService 预加载下一首 " + card.id)
                preloadDocToSpeech(card.id)
            } else if (card != null) {
                LogUtils.d(
                    "audioplay", "PlayerService 没有下一首或者url不为空，不进行预加载"
                            + card.id + " url = " + (change.nextMusic as NewsAlbum.NewsMusic).url
                )
            }
        }

        // When the timer value reaches 0 while audio is playing, playback pauses; a 0 while
        // already paused does nothing.
        PlayerManager.instance.timerLiveData.observe(this) { value ->
            if (value == 0 && PlayerManager.instance.isPlaying) {
                PlayerManager.instance.pauseAudio()
            }
        }
        bindDataAndCreateNotif()
    }

    /**
     * Shared by onCreate and onStartCommand. With no current item the service stops; otherwise the
     * notification is built.
     */
    private fun bindDataAndCreateNotif() {
        val newsMusic = PlayerManager.instance.currentPlayingMusic
        if (newsMusic == null) {
            cancel()
        } else {
            createNotification(newsMusic)
        }
    }

    /**
     * isDestroy is set before cleanup so that a pending cover load no longer posts the
     * notification. The notification with id 8761 is then cancelled and the PlayerManager
     * observers are detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroy = true
        mPlayerCallHelper!!.unbindRemoteController(applicationContext!!)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(8761)
        LogUtils.d("audioplay", "PlayerService onDestroy")
        PlayerManager.instance.apply {
            urlEmptyLiveData.removeObservers(this@PlayerService)
            changeMusicLiveData.removeObservers(this@PlayerService)
            timerLiveData.removeObservers(this@PlayerService)
            aiStreamingLiveData.removeObservers(this@PlayerService)
        }
    }

    /**
     * Starts a server-sent event stream for the document after stopping any earlier stream, with
     * this service as the callback. Results arrive in onTextReceived, onAudioReceived,
     * onAudioCanStart, onSSEClosed and onError. Without a network it shows a prompt and does
     * nothing else.
     */
    private fun aiDialogue(docId: String) {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showAudioNetworkPrompt()
            return
        }
        sseClient?.stopSSE()
        sseClient = AiDialogueSSEClient(this).apply {
            setParameter(docId, -1)
        }
        sseClient?.startSSE()
    }

    /**
     * Requests speech conversion for the item with the configured voice. Both the transport result
     * and the API result must succeed. Playback then starts only if the requested docId is still
     * the current musicId and the current item now has a URL; failures are only logged.
     */
    private fun docToSpeech(musicId: String) {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showAudioNetworkPrompt()
            return
        }
        DocToSpeechApi(musicId, GlobalConfig.getInstance().audioPLayVoiceId,
            object : BaseTaskListener<DocToSpeechApi> {
                override fun onAllFinish(task: DocToSpeechApi) {
                    if (task.result.isSuccessful && task.apiResult.isSuccessful) {
                        PlayerManager.instance.apply {
                            val currentMusic = this.currentPlayingMusic
                            if (currentMusic == null
                                || task.docId != currentMusic.musicId
                                || TextUtils.isEmpty(currentMusic.url)
                            ) {
                                LogUtils.d("audioplay", "已经过期了，不再playAudio")
                            } else {
                                this.playAudio()
                            }
                        }
                    } else {
                        val currentMusic = PlayerManager.instance.currentPlayingMusic
                        if (currentMusic == null
                            || task.docId != currentMusic.musicId
                        ) {
                            LogUtils.d("audioplay", "已经过期了，不再playNext")
                        } else {
                            LogUtils.d("audioplay", "docToSpeech fail")
                        }
                    }
                }
            }).dispatch()
    }

    /**
     * Tries a cached AI dialogue first. On success for the current item, an item with a URL starts
     * playback and sets its summary plus the {END} marker as the abstract. An item without a URL
     * falls back to the live stream in aiDialogue. Failures are only logged.
     */
    private fun aiDialogueC(musicId: String) {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showAudioNetworkPrompt()
            return
        }
        AiDialogueCApi(musicId, -1,
            object : BaseTaskListener<AiDialogueCApi> {
                override fun onAllFinish(task: AiDialogueCApi) {
                    if (task.result.isSuccessful && task.apiResult.isSuccessful) {
                        PlayerManager.instance.apply {
                            val currentMusic = this.currentPlayingMusic
                            if (currentMusic == null
                                || task.docId != currentMusic.musicId
                            ) {
                                LogUtils.d("audioplay2", "aiDialogueC已经过期了，不再继续处理")
                            } else {
                                if (!TextUtils.isEmpty(currentMusic.url)) {
                                    this.playAudio()
                                    val summary = currentMusic.summary + "{END}"
                                    this.setAiAbstract(summary)
                                } else {
                                    LogUtils.d("audioplay2", "aiDialogueC没有缓存，调用aiDialogue")
                                    aiDialogue(musicId)
                                }
                            }
                        }
                    } else {
                        val currentMusic = PlayerManager.instance.currentPlayingMusic
                        if (currentMusic != null
                            && task.docId == currentMusic.musicId
                        ) {
                            LogUtils.d("audioplay2", "aiDialogueC fail")
                        }
                    }
                }
            }).dispatch()
    }

    /**
     * Dispatches a conversion for the next item with no listener, so nothing here reacts to the
     * result.
     */
    private fun preloadDocToSpeech(musicId: String) {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showAudioNetworkPrompt()
            return
        }
        DocToSpeechApi(musicId, GlobalConfig.getInstance().audioPLayVoiceId, null).dispatch()
    }

    /**
     * Stream text is applied only when it belongs to the current item; text for an older item is
     * logged and dropped.
     */
    override fun onTextReceived(docid: String, text: String) {
        PlayerManager.instance.apply {
            val currentMusic = this.currentPlayingMusic
            if (currentMusic == null
                || docid != currentMusic.musicId
            ) {
                LogUtils.d("audioplay2", "已经过期了，不再onTextReceived")
            } else {
                this.setAiAbstract(text)
            }
        }
    }

    /**
     * Starts playback once the stream reports that audio can begin, unless it is already playing.
     * A null or stale docid is ignored.
     */
    override fun onAudioCanStart(docid: String?) {
        PlayerManager.instance.apply {
            val currentMusic = this.currentPlayingMusic
            if (currentMusic == null
                || docid != currentMusic.musicId
            ) {
                return
            }
            if (!this.isPlaying) {
                LogUtils.d("audioplay2", "PlayerService AI开始播放语音")
                this.playAudio()
            }
        }
    }

    /**
     * Setting url to "stream" gives the current item a non-empty URL before the audio chunk is
     * appended to PlayerManager's streaming buffer.
     */
    override fun onAudioReceived(docid: String, audioData: ByteArray) {
        PlayerManager.instance.apply {
            val currentMusic = this.currentPlayingMusic
            if (currentMusic == null
                || docid != currentMusic.musicId
            ) {
                LogUtils.d("audioplay2", "已经过期了，不再onAudioReceived")
            } else {
                currentMusic.url = "stream"
                this.setAiStreamingBuffer(audioData)
            }
        }
    }

    /**
     * Closing the stream marks the abstract finished with the same {END} marker that aiDialogueC
     * appends to a cached summary.
     */
    override fun onSSEClosed(docid: String) {
        PlayerManager.instance.apply {
            val currentMusic = this.currentPlayingMusic
            if (currentMusic == null
                || docid != currentMusic.musicId
            ) {
                LogUtils.d("audioplay2", "已经过期了，不再onSSEClosed")
            } else {
                LogUtils.d("audioplay2", "SSEClosed docid = $docid" + aiAbstractBuffer)
                this.setAiAbstract("{END}")
            }
        }
    }

    /**
     * An error for the current item shows a long toast when its message is non-empty. Empty
     * messages and stale items show nothing.
     */
    override fun onError(docid: String, message: String) {
        PlayerManager.instance.apply {
            val currentMusic = this.currentPlayingMusic
            if (currentMusic == null
                || docid != currentMusic.musicId
            ) {
                return
            }
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
