package com.wellatro.news.push.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.qq.e.R;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.thor.util.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1、建立一个通知通道介绍NotificationFactory使用
 * 2、统一处理消息通道
 */
public class NotificationChannelFactory {

    public NotificationChannelFactory() {}

    /**
     * 通道id
     */
    @NonNull
    @Retention(RetentionPolicy.SOURCE)
    public @interface CHANNEL_ID {
    }

    /**
     * 建立一个默认的通道
     *
     * @param channelId 渠道ID
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel buildDefaultChannel(@CHANNEL_ID String channelId) {
        // An empty or null id falls back to wellatro_channel_id.
        channelId = TextUtils.isEmpty(channelId) ? "wellatro_channel_id" : channelId;
        // Default channel: default importance, no description, and null sound, so no channel
        // sound. Lights and vibration are off, with pattern {0}. Badges are off, and the visible
        // name is replaced by the app name.
        return buildChannel(
                channelId,
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_DEFAULT,
                "", null, null, false, 0, false, new long[]{0}, false,
                ContextUtil.getApplicationContext().getString(R.string.app_name));
    }

    /**
     * 创建通道
     *
     * @param channelId         通道ID channelId of the channel.
     * @param channelName       The user visible name of the channel.  The recommended maximum length is 40 characters; the value
     *                          may be truncated if it is too long.
     * @param channelImportance 默认：NotificationManager.IMPORTANCE_DEFAULT 重要通知：NotificationManager.IMPORTANCE_HIGH 低通知：NotificationManager.IMPORTANCE_LOW
     * @param Description       渠道描述
     * @param sound             The sound to be played by {@link Notification}s posted to this channel.
     * @param audioAttributes   The sound to be played by {@link Notification}s posted to this channel.
     * @param enableLights      Sets whether {@link Notification}s posted to this channel should display notification lights, on
     *                          devices that support that feature.
     * @param lightsArgb        Sets the notification light color for {@link Notification}s posted to this channel, if lights are
     *                          enabled on this channel and the device supports that feature.
     * @param enableVibration   Sets whether {@link Notification} posted to this channel should vibrate.
     * @param vibrationPattern  Sets the vibration pattern for {@link Notification}s posted to this channel, if vibration is enabled
     *                          on this channel
     * @param showBadge         Sets whether notifications posted to this channel appear on the notification badge of the app when
     *                          in a non-default state
     * @param name              渠道显示名称，为空则使用channelName
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel buildChannel(
            @CHANNEL_ID String channelId,
            @NonNull String channelName,
            int channelImportance,
            String Description, Uri sound, AudioAttributes audioAttributes, boolean enableLights, int lightsArgb, boolean enableVibration, long vibrationPattern[], boolean showBadge, CharSequence name) {
        // NotificationChannel exists only from API 26. @TargetApi only silences lint, so callers
        // must check the version.
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        channelId,
                        channelName,
                        channelImportance);
        // Configure the notification channel.
        if (!TextUtils.isEmpty(Description)) {
            notificationChannel.setDescription(Description);
        }
        // A null sound turns off sound for every notification on this channel.
        notificationChannel.setSound(sound, audioAttributes);
        notificationChannel.enableLights(enableLights);
        notificationChannel.setLightColor(lightsArgb);
        notificationChannel.enableVibration(enableVibration);
        notificationChannel.setVibrationPattern(vibrationPattern);
        notificationChannel.setShowBadge(showBadge);
        // A non-empty name replaces channelName as the user-visible channel name.
        if (!TextUtils.isEmpty(name)) {
            notificationChannel.setName(name);
        }
        return notificationChannel;
    }
}
