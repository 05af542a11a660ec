/*
 * Posts, cancels and wires up an ongoing media notification for a video immersion fragment, and
 * registers the broadcast receiver that handles its buttons. showNotification inflates a custom
 * RemoteViews layout and attaches broadcast PendingIntents through bindControlButtons. It picks
 * play or pause from VideoManager's current state and posts under one fixed id, so each call
 * replaces the previous notification, and closeNotification cancels it. The pure_video.yd.*
 * actions sent by the buttons must match the ones registerReceiver filters on. The receiver sits
 * in a shared companion field, so register and unregister calls should be paired.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.jalrelia.wellatro.R
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment
import com.wellatro.news.ui.content.video.immersion.VideoPlayerReceiver
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.util.LogUtils
import com.wellatro.video.VideoManager

class VideoNotificationFacade {
    companion object {
        /**
         * The one receiver registered through this facade; null means none is held, which makes
         * unregisterReceiver do nothing.
         */
        var receiver: VideoPlayerReceiver? = null

        @JvmStatic
        fun closeNotification(context: VideoImmersionFragment) {
            // Cancels by the same id that showNotification posts under.
            LogUtils.d("videoplay", "closeNotification")
            (context.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(MY_NOTIFICATION_ID)
        }

        @JvmStatic
        fun showNotification(
            context: VideoImmersionFragment,
            bitmap: Bitmap?,
            card: VideoLiveCard
        ) {
            try {
                // Returns early for a detached fragment; the lines below rely on activity being
                // non-null and use !! on it.
                if (context.activity == null) {
                    return
                }
                val title = card.title
                var pEButtonPendingLayout =
                    RemoteViews(context.activity?.applicationContext?.packageName, R.layout.media_pe_button_pending)
                // Targets the host activity's own class; CLEAR_TOP with SINGLE_TOP lets an
                // existing instance receive the intent in onNewIntent instead of a new one being
                // stacked, and the showPlayer action marks where it came from.
                val playerBgIntentNotification = Intent(context.activity?.applicationContext, context.activity!!.javaClass)
                playerBgIntentNotification.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                playerBgIntentNotification.action = "showPlayer"
                val contentIntent = PendingIntent.getActivity(
                    context.activity, 0, playerBgIntentNotification,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val nm = context.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist only from Android O; creating an existing group or
                // channel id again is allowed, so this runs on every call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    var channelGroupId = "group_001"
                    var channelGroupName: CharSequence = context.getString(R.string.notification_group_01)
                    nm.createNotificationChannelGroup(
                        NotificationChannelGroup(
                            channelGroupId,
                            channelGroupName
                        )
                    )

                    var channelId = "channel_002"
                    var channelName: CharSequence = context.getString(R.string.notification_channal_02)
                    var importance = NotificationManager.IMPORTANCE_DEFAULT
                    val mChannel =
                        NotificationChannel(channelId, channelName, importance)
                    mChannel.group = channelGroupId
                    nm.createNotificationChannel(mChannel)
                }

                // The channel id must match channel_002 created above; NotificationCompat ignores
                // it on versions before O.
                var builder = NotificationCompat.Builder(context.activity!!.applicationContext, "channel_002")
                    .setSmallIcon(R.drawable.wellatro_jpush)
                    .setContentIntent(contentIntent)
                    .setOnlyAlertOnce(true)
                    .setContentTitle(title)
                val notification = builder.build()
                // Assigning contentView after build swaps in the custom layout, which is why the
                // title is also written into the layout's own text view below.
                notification.contentView = pEButtonPendingLayout
                bindControlButtons(context.activity!!, pEButtonPendingLayout)
                // The timed-stop buttons in this layout are always hidden for this notification.
                notification.contentView.setViewVisibility(R.id.button_1min, View.GONE)
                notification.contentView.setViewVisibility(R.id.button_10min, View.GONE)
                notification.contentView.setViewVisibility(R.id.button_forever, View.GONE)
                // Only one of pause or play is shown, chosen from the playback state at posting
                // time; the notification does not update on its own, so this method has to be
                // called again when playback changes.
                val isPlaying = VideoManager.getInstance().isVideoPlaying()
                notification.contentView.setViewVisibility(R.id.button_pause, if (isPlaying) View.VISIBLE else View.GONE)
                notification.contentView.setViewVisibility(R.id.button_play, if (isPlaying) View.GONE else View.VISIBLE)
                notification.contentView.setTextViewText(
                    R.id.media_pe_button_pending_title,
                    title
                )
                // Marks the notification as an ongoing event, so closeNotification is the intended
                // way to remove it.
                notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
                // A null cover falls back to a default thumbnail drawable.
                if (bitmap == null) {
                    notification.contentView.setImageViewResource(
                        R.id.media_pe_button_pending_thumb,
                        R.drawable.bg_album_default_small
                    )
                } else {
                    notification.contentView.setImageViewBitmap(
                        R.id.media_pe_button_pending_thumb, bitmap
                    )
                }
                LogUtils.d("videoplay", "showNotification")
                // Reusing the fixed id replaces any earlier notification instead of adding another
                // one.
                nm.notify(MY_NOTIFICATION_ID, notification)
            } catch (ignore: Exception) {
                // Any exception is only printed, and no notification is posted.
                ignore.printStackTrace()
            }
        }

        @JvmStatic
        fun registerReceiver(context: VideoImmersionFragment) {
            LogUtils.d("videoplay", "registerExtraEventReceiver")
            // The fragment is handed to the receiver; besides the three button actions, the filter
            // also subscribes to headset-plug and audio-becoming-noisy system broadcasts.
            receiver = VideoPlayerReceiver(context)
            val intentFilter = IntentFilter()
            intentFilter.addAction("pure_video.yd.close")
            intentFilter.addAction("pure_video.yd.pause")
            intentFilter.addAction("pure_video.yd.play")
            intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG)
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            BroadcastHelper.register(context.activity, receiver, intentFilter)
        }

        @JvmStatic
        fun unregisterReceiver(context: VideoImmersionFragment) {
            LogUtils.d("videoplay", "unRegisterExtraEventReceiver")
            // Unregisters only when a receiver is held and then clears the field, so a repeated
            // call is harmless.
            receiver?.let {
                BroadcastHelper.unregister(context.activity, it)
                receiver = null
            }
        }

        /**
         * Each button gets a broadcast PendingIntent limited to this app by setPackage. All three
         * use request code 0, but their actions differ, so Android keeps them as separate
         * PendingIntents, and FLAG_UPDATE_CURRENT only refreshes each one's own entry.
         */
        fun bindControlButtons(context: Context, pendingLayout: RemoteViews) {
            try {
                var intentStopButton =
                    Intent("pure_video.yd.close").setPackage(context.getPackageName())
                var pendingIntentStopButton = PendingIntent.getBroadcast(
                    context.applicationContext, 0,
                    intentStopButton, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                pendingLayout.setOnClickPendingIntent(R.id.button_stop, pendingIntentStopButton)

                var intentPauseButton =
                    Intent("pure_video.yd.pause").setPackage(context.getPackageName())
                val pendingIntentPauseButton = PendingIntent.getBroadcast(
                    context.applicationContext, 0,
                    intentPauseButton, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                pendingLayout.setOnClickPendingIntent(
                    R.id.button_pause,
                    pendingIntentPauseButton
                )

                var mediaPlayButton =
                    Intent("pure_video.yd.play").setPackage(context.getPackageName())
                val pendingIntentPlayButton = PendingIntent.getBroadcast(
                    context.applicationContext,
                    0,
                    mediaPlayButton,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                pendingLayout.setOnClickPendingIntent(
                    R.id.button_play,
                    pendingIntentPlayButton
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Fixed id shared by notify and cancel; both must use the same value for closeNotification
         * to remove what showNotification posted.
         */
        private const val MY_NOTIFICATION_ID = 8768
    }
}
