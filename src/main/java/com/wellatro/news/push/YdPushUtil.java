/*
 * Turns a server push payload (PushData) into a launch Intent and a system notification, and holds
 * the helper rules around push: notify ids, brand codes, template checks, dialog timing,
 * notification channels and token or click reports. getNotification calls getLaunchIntent to
 * choose a target screen by rtype. It wraps that screen in a PendingIntent keyed by getNotifyId
 * and passes the display work to buildNotificationWithAndroidBuilder, which returns the
 * notification without posting it. When an image URL is present and the device qualifies, the
 * notification first carries a bundled placeholder picture, and downloadImage fetches the real
 * image in the background. Two static fields tie these steps together: downloadImage adds the
 * notify id to SHOWN_NOTIFY_IDS before it starts, and once the image arrives it hands the
 * refreshed notification to mListener, which setBuildNotificationListener must set beforehand.
 */
package com.wellatro.news.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.qq.e.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.HipuService;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.replugin.liveplug.PluginRouterActivity;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.message.presentation.ui.MessageListActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.newthememode.utils.ThemeActionTraceUtil;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class YdPushUtil {

    /**
     * Receives the notification refreshed after an image download; there is one static slot, so
     * each setBuildNotificationListener call replaces the previous listener, and while it is null
     * a finished download is not delivered anywhere.
     */
    public static UpdateNotificationListener mListener;
    /**
     * Notify ids whose image download has started; downloadImage adds an id before the request and
     * removes it only on a download error, so a finished download leaves its id here. It is a
     * plain HashSet with no synchronization.
     */
    public static final Set<Integer> SHOWN_NOTIFY_IDS = new HashSet<>();
    /**
     * Default channel id, set on every builder first and kept for notifications with sound;
     * initNotificationChannel registers it.
     */
    private static final String CHANNEL_ID = "wellatro";
    /**
     * Silent channel id; initNotificationChannelSilent creates it with sound, lights and vibration
     * off, and notifications without sound are moved onto it.
     */
    private static final String CHANNEL_ID_2 = "wellatro_2";
    /**
     * Four extra channel ids that initOppoNotificationChannel(Context) registers with default
     * importance; no builder in this class posts to them.
     */
    private static final String CHANNEL_ID_OPPO_1 = "oppochannelid1";
    private static final String CHANNEL_ID_OPPO_2 = "oppochannelid2";
    private static final String CHANNEL_ID_OPPO_3 = "oppochannelid3";
    private static final String CHANNEL_ID_OPPO_4 = "oppochannelid4";

    public static int getResTypeForPushCloseDialog() {
        return 2;
    }

    /**
     * Returns null for null pushData, for an rtype that matches no branch, and when the chosen
     * route itself gives null. Before routing, meta is created if absent and stamped with rid and
     * pushSource, so the caller's PushData object is changed even when null is returned later.
     */
    public static Intent getLaunchIntent(Context context, PushData pushData, int pushSource) {
        if (pushData != null) {
            PushMeta pushMeta = pushData.meta;
            if (pushMeta == null) {
                pushMeta = new PushMeta();
                pushData.meta = pushMeta;
            }
            pushMeta.rid = pushData.rid;
            pushMeta.pushSource = pushSource;
        } else {
            return null;
        }

        LogUtils.d("YdPushUtil", "getLaunchIntent:" + pushData.toString() + "rtye=" + pushData.rtype, true);

        LogUtils.d("allpush", "rtye = " + pushData.rtype);

        Intent i;
        // Matching here is case-sensitive, while isValidRtype ignores case, so a value such as
        // "News" passes that check but falls to the final else and yields null.
        if ("action".equals(pushData.rtype)) {
            i = new Intent(context, NavibarHomeActivity.class);
            i.setAction("push_common_card_action_key");
            i.putExtra("push_data_key", pushData);
        } else if ("news".equals(pushData.rtype)) {
            // A silentExperiment value of 28 sends the news push to the home screen with a dialog
            // action instead of opening the article; this test runs before playImmerse, so it wins
            // when both are set.
            if (pushData.meta.silentExperiment == 28) {
                i = new Intent(context, NavibarHomeActivity.class);
                i.setAction("push_news_dialog_action_key");
                i.putExtra("push_data_key", pushData);
            } else if (pushData.meta.playImmerse) {
                // The card carries only the doc id, with forceFetch set and display mode 2; the
                // immersive screen gets it under "card" together with the raw push data.
                VideoLiveCard video = new VideoLiveCard();
                video.docid = pushData.rid;
                video.forceFetch = true;
                video.mDisplayMode = 2;

                i = new Intent(context, VideoImmerseActivity.class);
                i.putExtra("immerse_data_source", 0);
                i.putExtra("card", video);
                i.putExtra("push_data_key", pushData);
            } else if (pushData.rid.toLowerCase().contains("v_")) {
                // set video deeplink tab
                if (!TextUtils.isEmpty(pushData.rid)) {
                    LogUtils.d("videoLog", "设置deeplink进入数据");
                    // Any rid whose lowercase form contains "v_" (for example "V_123") lands here;
                    // the target tab, doc id and source are written to fields of the shared module
                    // singleton rather than to the intent.
                    CommonBusinessModule.getInstance().currentPreloadTabId = "newshipin";
                    CommonBusinessModule.getInstance().currentPreloadDocId = pushData.rid;
                    CommonBusinessModule.getInstance().currentTabVideoSourceFrom = "push";
                }

                BottomTabType bottomTabType = BottomTabType.fromString("newshipin");
                i = new Intent(context, NavibarHomeActivity.class);
                i.setAction("com.wellatro.action.SET_TO_TAB");
                // The tab is passed as the enum ordinal, so the receiver must decode it with the
                // same BottomTabType order; reordering that enum changes which tab opens.
                i.putExtra("tab_name", bottomTabType.ordinal());
            } else {
                // Plain news articles pass rid, desc, fromId, titleSn and content_position to the
                // article screen's push-specific factory.
                i = NewsActivity.generateLaunchIntentForPushNews(context,
                        pushData.rid, pushData.desc,
                        pushData.fromId,
                        pushData.titleSn,
                        pushData.content_position);
            }
        } else if ("topic".equals(pushData.rtype)) {
            i = ChannelRouter.generateLaunchIntentForPushTopic(context, pushData.rid, pushData.desc, pushData.meta);
        } else if ("url".equals(pushData.rtype)) {
            // A rid containing "fullscreenFlag=1" opens the page full screen with the "excitation"
            // toolbar, a hidden back button and an empty title; other URLs use the standard push
            // web factory.
            if (pushData.rid.contains("fullscreenFlag=1")) {
                i = new HipuWebViewActivity.IntentBuilder(context)
                        .url(pushData.rid)
                        .toolbarType("excitation")
                        .fullScreenBackBtnGone(true)
                        .title("")
                        .getIntent();
            } else {
                i = HipuWebViewActivity.generateLaunchIntentForUrlPush(context, pushData.rid, pushData.desc);
            }
        } else if ("channel".equals(pushData.rtype)) {
            i = ChannelRouter.generateLaunchIntentForPushChannel(context,
                    pushData.rid, pushData.channelName, pushData.meta);
        } else if ("comment_reply".equals(pushData.rtype)) {
            i = CommentDetailActivity.generateLaunchIntentForReplyPush(context,
                    pushData.rid,
                    pushData.commentId,
                    pushData.replyId);
        } else if ("wemedia".equals(pushData.rtype)) {
            WeMediaAccountApplyUtil util = new WeMediaAccountApplyUtil(context);
            // The intent the helper returns is used as is; a null result ends in the null return
            // below.
            i = util.handleWemediaPushAccount(pushData.rid);
        } else if ("news_live".equals(pushData.rtype)) {
            // Both live rtypes go through the same plugin router and differ only in the route
            // string passed to it.
            i = PluginRouterActivity.generateLaunchIntentForZhiboPush(context, pushData, "zhibo_video");
        } else if ("tuwen_live".equals(pushData.rtype)) {
            i = PluginRouterActivity.generateLaunchIntentForZhiboPush(context, pushData, "zhibo_sports");
        } else if ("theme".equals(pushData.rtype)) {
            // Theme pushes are split further by meta.rstype in generateThemeIntent, which returns
            // null for rstype values it does not know.
            i = generateThemeIntent(context, pushData);
        } else if ("interact".equals(pushData.rtype)) {
            i = MessageListActivity.generateLaunchIntent(context, pushData);
        } else {
            i = null;
        }
        // This is the single exit for every unrouted case, so the UI post, extras and trace event
        // below only happen when an intent exists.
        if (i == null) {
            return null;
        }

        // Leave video full screen and mark the app as opened from push.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                // This runs later on the UI thread, after this method has returned; openFrom is
                // set only while it is still 0, so a value recorded earlier is kept.
                if (VideoManager.getInstance().isFullScreen()) {
                    VideoManager.getInstance().disableFullScreen();
                }
                if (ActivityCounter.getInstance().openFrom == 0) {
                    ActivityCounter.getInstance().openFrom = 2;
                }
            }
        });

        // meta is attached after routing, so every route carries it under "push_meta", including
        // routes that also put the whole PushData.
        i.putExtra("push_meta", pushData.meta);
        // NEW_TASK allows the intent to start from a non-activity context; CLEAR_TOP removes
        // screens above an existing instance of the target.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The random value is only a fallback: desc's hash wins, then title's. For example, desc
        // "abc" always gives 96354. This formula differs from getNotifyId, which prefers rid.
        int notifyId = new Random(System.currentTimeMillis()).nextInt();
        if (pushData.desc != null) {
            notifyId = pushData.desc.hashCode();
        } else if (pushData.title != null) {
            notifyId = pushData.title.hashCode();
        }
        i.putExtra("notifyId", notifyId);

        // Records a trace event with the push source for every non-null intent this method
        // returns.
        ThemeActionTraceUtil.getInstance().addEventId(null, ThemeActionTraceUtil.SRC_PUSH);
        return i;
    }

    /**
     * Maps a template number to a layout name pattern whose %s the caller fills in; TEMP2 and
     * TEMP6 share one pattern, and unknown numbers fall back to DEFAULT, so getName(99) returns
     * "push_notification_%sitem".
     */
    public enum TemplateFile {
        TEMP1(1, "push_notification_cusimage_with_detail_%sitem"),
        TEMP2(2, "push_notification_cusimage_without_detail_%sitem"),
        TEMP4(4, "push_notification_without_detail_%sitem"),
        TEMP5(5, "push_notification_large_pic_without_detail_%sitem"),
        TEMP6(6, "push_notification_cusimage_without_detail_%sitem"),
        DEFAULT(3, "push_notification_%sitem");

        private final int mTemplate;
        private final String mFileName;

        TemplateFile(int template, String fileName) {
            mTemplate = template;
            mFileName = fileName;
        }

        /**
         * A linear scan over values() in which the first matching number wins; no match returns
         * the pattern of template 3.
         */
        public static String getName(int template) {
            for (TemplateFile file : values()) {
                if (file.mTemplate == template) {
                    return file.mFileName;
                }
            }
            return DEFAULT.mFileName;
        }
    }

    /**
     * Maps a brand string to a name prefix using exact, case-sensitive TextUtils.equals, unlike
     * getDeviceBrandMask, which ignores case; the "ZTE" entry reuses the suffix of the first
     * entry.
     */
    public enum BrandSuffix {
        HUAWEI("huawei", "huawei_"),
        ZTE("ZTE", "huawei_"),
        XIAOMI("xiaomi", "xiaomi_"),
        NUBIA("nubia", "nubia_"),
        MEIZU("meizu", "meizu_"),
        SAMSUNG("samsung", "samsung_"),
        DEFAULT("", "");

        private final String mBrand;
        private final String mSuffix;

        BrandSuffix(String brand, String suffix) {
            mBrand = brand;
            mSuffix = suffix;
        }

        /**
         * An empty brand matches DEFAULT inside the loop, and null matches no entry, so both end
         * with "".
         */
        public static String getSuffix(String brand) {
            for (BrandSuffix suffix : values()) {
                if (TextUtils.equals(suffix.mBrand, brand)) {
                    return suffix.mSuffix;
                }
            }
            return DEFAULT.mSuffix;
        }
    }

    /**
     * Template 5 is muted in getNotification, gets FLAG_NO_CLEAR outside ZIXUN_VERSION builds, and
     * keeps its activity PendingIntent.
     */
    public static boolean isKeepOnTemplate(int templateType) {
        return templateType == 5;
    }

    /**
     * Template 6 is likewise muted and keeps its activity PendingIntent instead of the service
     * one.
     */
    public static boolean isScreenOffTemplate(int templateType) {
        return templateType == 6;
    }

    /**
     * Receives the notification to post again once its image is ready, together with the
     * notifyViewId that was passed to downloadImage.
     */
    public interface UpdateNotificationListener {
        void onSuccessed(int notifyViewId, Notification notification);
    }


    /**
     * @param text    Target push text, if it exist replace origin text
     * @return notification or null
     */
    public static Notification getNotification(Context context, PushData pushData, String text) {
        if (pushData == null) {
            return null;
        }
        if (context == null) {
            return null;
        }

        // Push source 1 is stamped into meta by getLaunchIntent; a null intent means no route, and
        // no notification is built.
        Intent intent = getLaunchIntent(context, pushData, 1);
        if (intent == null) {
            return null;
        }

        // The same id serves as the PendingIntent request code and as the listener's notify id, so
        // two pushes with the same rid and title share a PendingIntent whose extras
        // FLAG_UPDATE_CURRENT overwrites.
        int appID = getNotifyId(pushData);
        // generate notification...
        PendingIntent contentIntent = PendingIntent.getActivity(context, appID, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String _text;
        // An empty or null title falls back to the app name.
        if (!TextUtils.isEmpty(pushData.title)) {
            _text = pushData.title;
        } else {
            _text = context.getString(R.string.app_name);
        }

        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        String notificationText;
        // A non-empty text argument replaces desc; desc itself may be null, and the builder passes
        // null through.
        if (!TextUtils.isEmpty(text)) {
            notificationText = text;
        } else {
            notificationText = pushData.desc;
        }

        // Sound requires that push sound is not muted, that hasSound is set, that the hour lies
        // strictly between 6 and 23 (07:00 to 22:59), and that the template is neither 5 nor 6.
        // For example, a push at 06:30 has hour 6, fails hour > 6, and goes to the silent channel.
        final boolean shouldPlaySound = !PushHelper.getInstance().isPushSoundMuted()
                && pushData.hasSound
                && hourOfDay < 23 && hourOfDay > 6 && !isKeepOnTemplate(pushData.template) && !isScreenOffTemplate(pushData.template);

        Notification notification = buildNotificationWithAndroidBuilder(context, appID, _text,
                notificationText, hourOfDay, shouldPlaySound, contentIntent, pushData.img_url);
        if (isKeepOnTemplate(pushData.template)) {
            if (!HipuConstants.ZIXUN_VERSION) {
                notification.flags |= Notification.FLAG_NO_CLEAR;
            }
        }

        // For ordinary templates, the activity PendingIntent set by the builder is replaced by a
        // service PendingIntent of service type 2001 that carries the whole PushData, so a tap
        // reaches HipuService first. It reuses appID as the request code, but an activity
        // PendingIntent and a service PendingIntent are kept apart by the system.
        if (!isKeepOnTemplate(pushData.template) && !isScreenOffTemplate(pushData.template)) {
            // route the click through the service
            Intent di = new Intent(context, HipuService.class);
            di.putExtra("push_data", pushData);
            di.putExtra("service_type", 2001);
            notification.contentIntent = PendingIntent.getService(context, appID, di,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return notification;
    }

    /**
     * Derives an id from the push fields. Comment replies hash rid+commentId+replyId, where a null
     * field joins as "null". Other pushes hash rid+title, then rid alone, then desc, then title,
     * taking the first one available, and the result is 0 when all are empty. For example, rid
     * "ab" with an empty title gives "ab".hashCode() = 3105.
     */
    public static int getNotifyId(PushData pushData) {
        int appID = 0;
        // rtype is compared ignoring case here, so "COMMENT_REPLY" takes this branch even though
        // getLaunchIntent does not route that spelling.
        if ("comment_reply".equalsIgnoreCase(pushData.rtype)) {
            String notifyIdStr;
            notifyIdStr = pushData.rid + pushData.commentId + pushData.replyId;
            LogUtils.d("Push", "notify id : " + notifyIdStr);
            appID = notifyIdStr.hashCode();
        } else {
            if (!TextUtils.isEmpty(pushData.rid)) {
                if (!TextUtils.isEmpty(pushData.title)) {
                    appID = (pushData.rid + pushData.title).hashCode();
                } else {
                    appID = pushData.rid.hashCode();
                }
            } else if (!TextUtils.isEmpty(pushData.desc)) {
                appID = pushData.desc.hashCode();
            } else if (!TextUtils.isEmpty(pushData.title)) {
                appID = pushData.title.hashCode();
            }
        }
        return appID;
    }

    /**
     * Replaces the single static listener; passing null stops delivery of refreshed notifications.
     */
    public static void setBuildNotificationListener(UpdateNotificationListener mListener) {
        YdPushUtil.mListener = mListener;
    }

    /**
     * Returns a fixed code for each listed brand, matched against Build.BRAND ignoring case;
     * unlisted or empty brands get 0x40.
     */
    public static int getDeviceBrandMask() {
        int name;
        if ("huawei".equalsIgnoreCase(Build.BRAND)) {
            name = 0x20;
        } else if ("meizu".equalsIgnoreCase(Build.BRAND)) {
            name = 0x30;
        } else if ("xiaomi".equalsIgnoreCase(Build.BRAND)) {
            name = 0x10;
        } else if ("nubia".equalsIgnoreCase(Build.BRAND)) {
            name = 0x50;
        } else if ("ZTE".equalsIgnoreCase(Build.BRAND)) {
            name = 0x60;
        } else if ("oppo".equalsIgnoreCase(Build.BRAND)) {
            name = 0x70;
        } else if ("vivo".equalsIgnoreCase(Build.BRAND)) {
            name = 0x80;
        } else if ("samsung".equalsIgnoreCase(Build.BRAND)) {
            name = 0x90;
        } else if ("honor".equalsIgnoreCase(Build.BRAND)) {
            name = 0xa0;
        } else {
            name = 0x40;
        }
        return name;
    }

    /**
     * A case-insensitive check of the eleven rtype values that getLaunchIntent branches on; null
     * gives false.
     */
    public static boolean isValidRtype(String rtype) {
        return "action".equalsIgnoreCase(rtype) ||
                "comment_reply".equalsIgnoreCase(rtype) ||
                "url".equalsIgnoreCase(rtype) ||
                "channel".equalsIgnoreCase(rtype) ||
                "news".equalsIgnoreCase(rtype) ||
                "wemedia".equalsIgnoreCase(rtype) ||
                "news_live".equalsIgnoreCase(rtype) ||
                "tuwen_live".equalsIgnoreCase(rtype) ||
                "topic".equalsIgnoreCase(rtype) ||
                "theme".equalsIgnoreCase(rtype) ||
                "interact".equalsIgnoreCase(rtype);
    }

    /**
     * Builds the notification but does not post it. appId only keys the delete intent and the
     * later image refresh, and the caller may still change flags and contentIntent on the returned
     * object.
     */
    public static Notification buildNotificationWithAndroidBuilder(Context context, int appId,
                                                                   String title, String text,
                                                                   int hourOfDay, final boolean hasSound,
                                                                   PendingIntent contentIntent,
                                                                   String imgUrl) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        // Literal backslash-n pairs in the text become real line breaks; a null or empty title or
        // text is passed through unchanged, so replace is never called on null.
        mBuilder.setContentTitle(TextUtils.isEmpty(title) ? title : title.replace("\\n", "\n"))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.common_push_status_bar_with_red_point)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_launcher))
                .setColor(context.getResources().getColor(R.color.push_icon_bkg))
                .setContentText(TextUtils.isEmpty(text) ? text : text.replace("\\n", "\n"))
                .setChannelId(CHANNEL_ID)
                .setContentIntent(contentIntent);
        // When RomUtil.isHuawei() is true, a brand-specific small icon replaces the one set above.
        if (RomUtil.isHuawei()) {
            mBuilder.setSmallIcon(R.drawable.common_push_status_bar_huawei_with_red_point);
        }

        // Without sound the builder clears its sound and posts to the silent channel. Otherwise
        // only DEFAULT_SOUND is applied, not vibration or lights.
        if (!hasSound) {
            mBuilder.setSound(null);
            // The silent channel is created right before the builder points to it, so silent
            // notifications do not depend on earlier setup; the default channel is not created in
            // this method.
            initNotificationChannelSilent(context);
            mBuilder.setChannelId(CHANNEL_ID_2);
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        // VISIBILITY_PUBLIC shows the full content on the lock screen; it is applied only above
        // API 20.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        // create pending intent, mention the Service which is to receive notification requrest
        Intent di = new Intent(context, HipuService.class);
        // The delete intent tells HipuService, under service type 2000, which appId was dismissed.
        di.putExtra("delete_id", appId);
        di.putExtra("service_type", 2000);
        mBuilder.setAutoCancel(true);
        PendingIntent dPi = PendingIntent.getService(context, 0, di,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setDeleteIntent(dPi);

        String brand = android.os.Build.BRAND;
        // Big pictures are turned off for the two brands named here and on any device below API
        // 23.
        boolean showBigPicture = !("xiaomi".equalsIgnoreCase(brand) || "oppo".equalsIgnoreCase(brand)
                || android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        if (!TextUtils.isEmpty(imgUrl) && showBigPicture) {
            // The bundled placeholder goes into the big-picture style first, so the notification
            // can be shown at once and refreshed after the download.
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.push_big_picture_default))
                    .setBigContentTitle(title)
                    .setSummaryText(text));
        }

        Notification notification = mBuilder.build();
        if (!TextUtils.isEmpty(imgUrl) && showBigPicture) {
            if (!TextUtils.isEmpty(imgUrl)) {
                // Looks up the view id "big_picture" in a package that depends on the brand;
                // getIdentifier returns 0 when no such id exists.
                int imageId = context.getResources().getIdentifier("big_picture", "id", "meizu".equalsIgnoreCase(brand) ? "flyme" : "android");
                // Requests the image at 512 by 256. bigContentView is the target view; when it is
                // null, downloadImage replaces the builder's style instead of editing the view.
                downloadImage(FullImageUrlHelper.getFullUrl(imgUrl, 512, 256), mBuilder, notification, appId, notification.bigContentView, imageId, R.drawable.push_big_picture_default, title, text);
            }
        }
        return notification;
    }

    /**
     * download image and show in notification view.
     */
    public static void downloadImage(String imgUrl, final NotificationCompat.Builder builder,
                                     final Notification n,
                                     final int notifyViewId, final RemoteViews contentView,
                                     @IdRes final int imgId,
                                     @DrawableRes int defualtImgRes,
                                     final String title, final String text) {
        // Makes sure the push_image folder exists under the image cache; mkdir creates only one
        // level, and a failure is only logged while the download still starts.
        String rootPath = StorageUtil.getImageCachePath() + "/push_image";
        File root = new File(rootPath);
        if (!root.exists()) {
            boolean result = root.mkdir();
            if (!result) {
                Log.e("Push", "Create push temp folder failed.");
            }
        }

        // The id is added before the request, so it is already present while the download runs.
        SHOWN_NOTIFY_IDS.add(notifyViewId);
        // The destination comes from getCacheImageFilePath, the same path the callback reads back.
        final String path = getCacheImageFilePath(imgUrl);
        YdImageFileDownLoadHelper.downloadImageFile(imgUrl, path, new
                OnDownloadListenerWrapper() {
                    @Override
                    public void onFinish(String url, File file) {
                        super.onFinish(url, file);
                        // A null view selects the builder path: the style is swapped and a fresh
                        // notification is built from the builder. Otherwise the bitmap goes into
                        // the given view and the original notification n is handed over.
                        boolean showBigPicture = contentView == null;
                        File tempFile = new File(path);
                        // When the file is missing, onFinish does nothing further and the listener
                        // is not called.
                        if (tempFile.exists()) {
                            try {
                                // decodeFile returns null rather than throwing for an unreadable
                                // file; exceptions from setting the view or the style are
                                // swallowed so the finally block still runs.
                                Bitmap inSampledBitmap = BitmapFactory.decodeFile(path);
                                if (!showBigPicture) {
                                    contentView.setImageViewBitmap(imgId, inSampledBitmap);
                                } else {
                                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                                            .bigPicture(inSampledBitmap)
                                            .setBigContentTitle(title)
                                            .setSummaryText(text));
                                }
                            } catch (Exception e) {
                                // Do nothing.
                            } finally {
                                // The cached file is deleted after a single use, whether or not
                                // decoding worked.
                                tempFile.delete();
                            }

                            if (showBigPicture) {
                                // mListener is read when the download ends, not when it began, so
                                // whichever listener is set at that moment receives the result.
                                if (mListener != null) {
                                    mListener.onSuccessed(notifyViewId, builder.build());
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onSuccessed(notifyViewId, n);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String url, String errorMessage) {
                        super.onError(url, errorMessage);
                        // On error only the id is released; the notification already built keeps
                        // its placeholder picture.
                        SHOWN_NOTIFY_IDS.remove(notifyViewId);
                    }
                });
    }

    /**
     * Joins the push_image folder under the image cache with the name
     * StorageUtil.getImageDigestName gives for the URL; downloadImage writes and reads this same
     * path.
     */
    public static String getCacheImageFilePath(String url) {
        String cacheName = StorageUtil.getImageDigestName(url, 4, null);
        String cachePath = StorageUtil.getImageCachePath() + "/push_image";
        cacheName = cachePath + "/" + cacheName;
        return cacheName;
    }

    /**
     * Gates a push dialog by user activity state and the last show time. States 1 to 3 need more
     * than 7 days since the last show, state 4 more than 3 days, and states 5 and 6 more than 1
     * day; states 7 and 8 allow it only if it was never shown (time 0), and any other state never.
     * For example, in state 4 with the last show 2 days ago, 172,800,000 ms is not over
     * 259,200,000 ms, so the result is false.
     */
    public static boolean canShowOnePushDialogCondition() {
        switch (GlobalConfig.getInstance().getUserActivityState()) {
            case 1:
            case 2:
            case 3:
                return GlobalConfig.getInstance().getPushDialogShowTime() == 0 ||
                        System.currentTimeMillis() - GlobalConfig.getInstance().getPushDialogShowTime() > 7 * 24 * 60 * 60 * 1000;
            case 4:
                return GlobalConfig.getInstance().getPushDialogShowTime() == 0 ||
                        System.currentTimeMillis() - GlobalConfig.getInstance().getPushDialogShowTime() > 3 * 24 * 60 * 60 * 1000;
            case 5:
            case 6:
                return GlobalConfig.getInstance().getPushDialogShowTime() == 0 ||
                        System.currentTimeMillis() - GlobalConfig.getInstance().getPushDialogShowTime() > 24 * 60 * 60 * 1000;
            case 7:
            case 8:
                return GlobalConfig.getInstance().getPushDialogShowTime() == 0;
            default:
                return false;
        }
    }

    /**
     * 判断推送开关是否打开
     */
    public static boolean isNotificationsEnabled() {
        // Uses the application from the shared module, so no caller context is needed and the
        // app-wide notification switch is reported.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(CommonBusinessModule.getInstance().getApplication());
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Only the rstype values "normal", "list" and "topic" qualify, compared case-sensitively; a
     * missing meta gives false.
     */
    public static boolean isSupportPushPopup(PushData pushData) {
        if (pushData.meta == null) {
            return false;
        }
        return "normal".equals(pushData.meta.rstype) || "list".equals(pushData.meta.rstype)
                || "topic".equals(pushData.meta.rstype);
    }

    /**
     * Picks a theme screen by meta.rstype with source type 26; it returns null for null input,
     * null meta, or any rstype outside the four theme values, and getLaunchIntent then returns
     * null as well.
     */
    public static Intent generateThemeIntent(Context context, PushData pushData) {
        if (pushData == null || pushData.meta == null) {
            return null;
        }
        String rstype = pushData.meta.rstype;
        if ("all_theme".equals(rstype) || "shorttext_theme".equals(rstype)) {
            // rid serves as both the channel id and fromId; "all_theme" and "shorttext_theme"
            // share this route.
            Channel channel = new Channel();
            channel.id = pushData.rid;
            channel.fromId = pushData.rid;
            channel.name = pushData.channelName;
            return SimpleThemeChannelActivity.generateIntent(context, channel, 0, 26);
        } else if ("shortvideo_theme".equals(rstype)) {
            return new VineNavigator(context, 2).setSourType(26).fromTheme()
                    .setChannelFromId(pushData.rid).getIntent();
        } else if ("video_theme".equals(rstype)) {
            // A new, empty Card supplies the impId and log_meta extras, so they hold whatever a
            // fresh Card starts with; the channel id, title and from_id come from the push.
            Card card = new Card();
            Intent i = new Intent(context, VideoImmerseActivity.class);
            i.putExtra("card", card);
            i.putExtra("pageType", Card.PageType.Video);
            i.putExtra("fromhot", false);
            i.putExtra("source_type", 26);
            i.putExtra("channelid", pushData.rid);
            i.putExtra("video_live", true);
            i.putExtra("scroll_to_comment", false);
            i.putExtra("impid", card.impId);
            i.putExtra("logmeta", card.log_meta);
            i.putExtra("immerse_data_source", 2);
            i.putExtra("immerse_from_type", 2);
            i.putExtra("immerse_title", pushData.channelName);
            i.putExtra("from_id", pushData.rid);
            return i;
        }
        return null;
    }

    /**
     * True for the same four rstype values that generateThemeIntent routes; null meta gives false.
     */
    public static boolean isThemePush(PushMeta pushMeta) {
        if (pushMeta != null) {
            String rstype = pushMeta.rstype;
            return "all_theme".equals(rstype) || "shorttext_theme".equals(rstype) ||
                    "shortvideo_theme".equals(rstype)
                    || "video_theme".equals(rstype);
        }
        return false;
    }

    public static void initNotificationChannel(Context context) {
        // 8.0 创建通道ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registers the default channel with default importance on API 26 and later; below
            // that, the method does nothing.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence channelName = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    // 静默推送时 创建一个无震动无声的推送
    public static void initNotificationChannelSilent(Context context) {
        // 8.0 创建通道ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence channelName = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_2, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            //关闭这个通道的声音、震动和指示灯
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public static void initOppoNotificationChannel(Context cxt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registers the four extra channels through the overload below; a null
            // NotificationManager makes each of those calls return early.
            NotificationManager notificationManager = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);
            initOppoNotificationChannel(CHANNEL_ID_OPPO_1, notificationManager);
            initOppoNotificationChannel(CHANNEL_ID_OPPO_2, notificationManager);
            initOppoNotificationChannel(CHANNEL_ID_OPPO_3, notificationManager);
            initOppoNotificationChannel(CHANNEL_ID_OPPO_4, notificationManager);
        }
    }

    /**
     * 创建指定id的oppo推送通道
     */
    public static void initOppoNotificationChannel(String channelID, NotificationManager notificationManager) {
        // An empty id or a null manager returns without work; each channel is named after the app
        // and uses default importance.
        if (notificationManager == null || TextUtils.isEmpty(channelID)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = ResourceUtil.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(channelID, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void reportRequestToken(String pushVendor) {
        // Each report method here submits one event with its own fixed type code and the vendor as
        // an extra.
        new Report.Builder(89).extraParams("vendor", pushVendor).submit();
    }

    /**
     * 获取Token成功/失败后的统计
     */
    public static void reportResponseToken(String pushVendor, String status) {
        new Report.Builder(90)
                .extraParams("vendor", pushVendor)
                .extraParams("status", status)
                .submit();
    }

    /**
     * Token上报统计
     */
    public static void reportPostToken(String pushVendor) {
        new Report.Builder(91).extraParams("vendor", pushVendor).submit();
    }


    /**
     * Token上报结果统计
     */
    public static void reportPostTokenResponse(String pushVendor, int statusCode, int reason) {
        // The status code and reason are sent as integers next to the vendor.
        new Report.Builder(92)
                .extraParams("vendor", pushVendor)
                .extraParams("status", statusCode)
                .extraParams("reason", reason)
                .submit();
    }

    /**
     * 点击push 统计
     */
    public static void reportClickPush(PushMeta pushMeta, int fromType, String fromWhere, String fromId, String impId) {
        // Nothing is reported when meta is null; the click time is formatted for logs by TimeUtil.
        if (pushMeta != null) {
            YdReportHelper.reportClickPushNotification(fromType, fromWhere, getPushOnlineSubType(pushMeta), pushMeta, fromId, impId, TimeUtil.getCurrentTimeForLog());
        }
    }

    /**
     * 互动类推送返回对应的点击子类型，其余返回空串
     */
    public static String getPushOnlineSubType(PushMeta data) {
        // data must not be null, because its rtype is read directly; reportClickPush checks for
        // null before calling this.
        if (TextUtils.equals("interact", data.rtype)) {
            return "clickPushInteract";
        }
        return "";
    }


    /**
     * @param activity
     * @description 拉起主页面
     */
    public static void launchNavbarHomeActivityIfNeeded(Activity activity) {
        // Acts only when the running task list is available: it brings the task found by
        // getRunningTaskInfo to the front, and if none is found it starts the home screen. When
        // the list is null nothing happens.
        if (RunningTaskUtil.getRunningTaskList(activity) != null) {
            ActivityManager.RunningTaskInfo info = RunningTaskUtil.getRunningTaskInfo(activity);
            if (info != null) {
                RunningTaskUtil.moveTaskToFront(activity, info);
            } else {
                NavibarHomeActivity.launchToGroup(activity, null, null, false);
            }
        }
    }
}
