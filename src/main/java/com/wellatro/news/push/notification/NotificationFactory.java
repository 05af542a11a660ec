/*
 * Builds app notifications through a Builder that wraps NotificationCompat.Builder. The Builder
 * picks a channel id, defaulting to wellatro_channel_id. On API 26 and above it reuses the system
 * channel or creates a default one, then fills in the app-name title, small and large icons,
 * default text and public visibility. buildNotification adds title, text, sound, an optional
 * big-picture style, a delete intent aimed at HipuService, the caller's content intent, priority
 * and auto-cancel, then returns the built Notification. For big pictures, NotificationUtils
 * receives the builder and an intermediate notification along with the image URL.
 */
package com.wellatro.news.push.notification;

import com.jalrelia.wellatro.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.HipuService;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;

/**
 * 1、建立一个统一样式的NotificationFactory,方便统一配置属性
 * 2、统一使用NotificationBiuildr来构建通知
 */
public class NotificationFactory {

    /**
     * NotificationBaseService calls this with a null channel id and empty texts. A null or empty
     * bigPictureUrl skips the big-picture path, and contentIntent is passed straight through.
     */
    public static Notification buildNotification(Context context, String channelId, int notifyId, String title,
                                                 String message, String bigPictureUrl, boolean isSound, PendingIntent contentIntent,
                                                 NotificationUtils.NotificationListener listener) {
        Builder builder = new Builder(context, channelId);
        builder.setTitle(title);
        builder.setContent(message);
        /**但是Heads-up-Notifications要求通知具有IMPORTANCE_HIGH的优先级，和一定的提示音或震动。
         * 即便满足以上两点，也不是每次都会变成Heads-up Notifications，所以我们将优先级修改为最高，发出普通提示音*/
        builder.setHasSound(isSound);
        // Runs before the delete intent, content intent and priority are set below, so the
        // intermediate notification built inside setImageUrl does not yet carry them.
        builder.setImageUrl(bigPictureUrl, notifyId, title, message, listener);
        // Swiping the notification away starts HipuService with delete_id set to notifyId and
        // service_type 2000. FLAG_IMMUTABLE is required for PendingIntents on apps targeting API
        // 31 and above.
        Intent intent = new Intent(context, HipuService.class);
        intent.putExtra("delete_id", notifyId);
        intent.putExtra("service_type", 2000);
        builder.setDeleteIntent(PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        builder.setContentIntent(contentIntent);

        // Priority only affects devices below API 26; from API 26 the channel's importance decides
        // how the notification is shown.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0 发布新的api accrding 有则设置，没有则忽略
            builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        builder.setAutoCancel(true);
        return builder.build();
    }

    /**
     * Wraps a NotificationCompat.Builder prefilled with app defaults. Each setter forwards to it
     * and returns this for chaining, and build() may be called more than once, as setImageUrl
     * does.
     */
    public static class Builder {
        public Context context;
        public NotificationCompat.Builder builder;
        public NotificationManager manager;

        public Builder(Context context, String channelId) {
            this.context = context;
            // An empty or null id falls back to wellatro_channel_id, the same default the channel
            // factory uses.
            channelId = TextUtils.isEmpty(channelId) ? "wellatro_channel_id" : channelId;
            // manager may be null; in that case channel lookup and registration are skipped, but
            // the builder is still created.
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //1、首先从system拿
                NotificationChannel mChannel = null;
                if (manager != null) {
                    mChannel = manager.getNotificationChannel(channelId);
                }
                //2、没有，则新建一个放manager
                if (mChannel == null) {
                    // The default channel has IMPORTANCE_DEFAULT, no sound, lights or vibration,
                    // and no badge. Its name is the app name, and the id passed in is already
                    // non-empty.
                    mChannel = NotificationChannelFactory.buildDefaultChannel(channelId);
                }
                /**
                 *Notification.Builder(context,id)默认设置builder。setChannelId(mChannel.getId())，
                 *无须调用builder.setChannelId(mChannel.getId());
                 *但是由于Android studio会报无该方法警报，所以使用V4包中的NotificationCompat.Builder实现
                 **/
                builder = new NotificationCompat.Builder(context, mChannel.getId());
                builder.setChannelId(mChannel.getId()); //可以省略
                if (manager != null) {
                    // Registration runs on every build; creating a channel whose id already exists
                    // does not reset the settings the user has changed.
                    manager.createNotificationChannel(mChannel);
                }
                LogUtils.d("notification_log", "Build.VERSION_CODES.O");
            } else {
                // Below API 26 the channel id is carried on the builder but not used by the
                // system.
                builder = new NotificationCompat.Builder(context, channelId);
                LogUtils.d("notification_log", "low->>Build.VERSION_CODES.O");
            }

            // setTitle and setContent replace these values even when passed null, so the app name
            // and default text remain only on builders that never call them.
            builder.setContentTitle(context.getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true) //使得点击后自动消失该通知(适合提示种类的Notification)
                    .setSmallIcon(R.drawable.wellatro_notification_small_icon) //必选属性，当在顶部状态栏显示通知时，仅仅显示该图标。图标的背景将不予显示。
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.app_icon_144)) //下拉状态栏后的logo,大图标仅在通知UI要求它时才会显示，例如，联系人照片
                    .setContentText(context.getString(R.string.default_notice_content)) //设置大体的内容(下拉后显示的内容),很多信息可以不设置，少了啥都能凑活着用
                    .setChannelId(channelId)
                    .setOngoing(false);
            // On Huawei devices this small icon replaces the one set just above.
            if (RomUtil.isHuawei()) {
                builder.setSmallIcon(R.drawable.small_icon_alpha);
            }
            // API 21 and above (greater than KITKAT_WATCH, 20) show the full content on the lock
            // screen.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
        }

        /**
         * 设置标题，不设置就没标题
         *
         * @param title
         */
        public Builder setTitle(String title) {
            builder.setContentTitle(title);
            return this;
        }

        /**
         * 设置通知主体消息
         *
         * @param content
         */
        public Builder setContent(String content) {
            builder.setContentText(content);
            return this;
        }

        /**
         * 设置点击后是否自动取消
         *
         * @param autoCancel
         */
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * 通知触发事件，不设置点击无法响应
         *
         * @param pendingIntent
         */
        public Builder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        /**
         * 设置通知优先级别，安卓Android 4.1+（16）起，可以通过设置通知的优先级，来让用户将注意力集中在最重要的信息上
         * PRIORITY_DEFAULT：默认，效果如下，不会提醒新通知，不弹出，不发出声响
         * PRIORITY_MIN：最低，低于默认的优先级，不会出现在状态栏，通知会放到通知列表的最底部，只会在下拉状态栏后出现
         * PRIORITY_LOW：较低，低于默认的优先级，可能会出现在状态栏，用户可能会注意到
         * PRIORITY_HIGH：较高，高于默认的优先级，用户可能会注意到
         * PRIORITY_MAX：最高，会定期，高于默认的优先级，用户会注意到
         *
         * @param priority
         */
        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /**
         * 设置是否有提示声
         * 注意：要想发出提示声，在Android8.0+上需要Notification.IMPORTANCE_HIGH
         * -----------------------------------------------分割线-------------------------------------
         * 重要性
         * 等级、声音、悬挂
         * IMPORTANCE_HIGH；紧急 禁止 是
         * IMPORTANCE_DEFAULT: 高 禁止 否
         * IMPORTANCE_LOW: 中 禁止 否
         * IMPORTANCE_MIN 低 禁止 否
         * 如果你预期在未来会用到声音和视觉效果，该默认设置表示阻止显示。
         * 但要注意，这依赖于用户在设置中修改，视用户实际情况而定。
         * -----------------------------------------------分割线-------------------------------------
         *
         * @param hasSound
         */
        public Builder setHasSound(boolean hasSound) {
            // false clears the sound. true adds DEFAULT_SOUND through setDefaults, which replaces
            // any earlier defaults flags. On API 26 and above the channel's sound setting governs
            // instead.
            if(!hasSound) {
                builder.setSound(null);
            } else {
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            }
            return this;
        }

        /**
         * Notification的删除事件
         *
         * @param pendingIntent
         */
        public Builder setDeleteIntent(PendingIntent pendingIntent) {
            builder.setDeleteIntent(pendingIntent);
            return this;
        }

        /**
         * 大图通知，仅在Android 8.0+且非三星机型上设置，图片在后台下载后更新
         *
         * @param imageUrl
         */
        public Builder setImageUrl(String imageUrl, int notifyId, String title, String content, NotificationUtils.NotificationListener notificationListener) {
            if (TextUtils.isEmpty(imageUrl)) {
                return this;
            }
            // The big-picture style is applied only on API 26 and above and on brands other than
            // samsung; otherwise the notification stays plain. The style starts with the bundled
            // push_notification_big drawable, while the URL itself goes to NotificationUtils.
            boolean isJellyBeanAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
            boolean isSpecialRom = "samsung".equalsIgnoreCase(Build.BRAND);
            if (!isJellyBeanAbove || isSpecialRom) {
                return this;
            }
            //设置大图模式
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.push_notification_big))
                    .setBigContentTitle(title)
                    .setSummaryText(content));

            // Looks up the big_picture view id in the flyme package on meizu devices and in the
            // android package elsewhere; getIdentifier returns 0 when no such id is found.
            int R_id_big_picture = context.getResources().getIdentifier("big_picture", "id",
                    "meizu".equalsIgnoreCase(Build.BRAND) ? "flyme" : "android");

            // The listener is registered before the download call, which receives the builder
            // itself so it can be rebuilt later.
            NotificationUtils.getInstance().addNotificationListener(notificationListener);
            // This intermediate notification and its bigContentView go to NotificationUtils
            // together with notifyId, the drawable id and the texts.
            Notification notification = builder.build();
            NotificationUtils.getInstance().downloadImage(imageUrl, builder, notification,
                    notifyId, notification.bigContentView, R_id_big_picture,
                    R.drawable.push_notification_big, title, content);

            return this;
        }

        /**
         * 创建一个notification对象
         */
        public Notification build() {
            // Each call creates a new Notification from the builder's current state.
            return builder.build();
        }
    }
}
