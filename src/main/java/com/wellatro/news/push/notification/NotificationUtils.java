/*
 * Downloads a push image, attaches it to a notification and reports the result to registered
 * listeners. It also tracks which notification ids are in progress and checks whether the app may
 * post notifications. downloadImage records the id and downloads to a file named by
 * getCacheImageFilePath. It then puts the bitmap either into a custom RemoteViews or into a
 * BigPictureStyle on the builder, and hands a notification to dispatchEvent. The id set and the
 * listener list belong to the one shared instance from getInstance, and a listener is only told
 * about downloads that finish after addNotificationListener.
 */
package com.wellatro.news.push.notification;

import android.app.AppOpsManager;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.app.NotificationCompat;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.glide.cache.CacheKeyUtil;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class NotificationUtils {

    public interface NotificationListener {
        void onSuccess(int id, Notification notification);

        void onFailure(int id, Notification notification);
    }

    public static NotificationUtils utils;

    /**
     * Ids passed to downloadImage. add returns false when the id is already present, so a caller
     * can spot a repeated push.
     */
    public final Set<Integer> SHOWN_NOTIFY_IDS = new HashSet<>();

    public ArrayList<NotificationListener> mListeners = new ArrayList<>();


    public static NotificationUtils getInstance() {
        if (utils == null) {
            synchronized (NotificationUtils.class) {
                if (utils == null) {
                    utils = new NotificationUtils();
                }
            }
        }
        return utils;
    }

    public boolean addNotificationIds(int id) {
        return SHOWN_NOTIFY_IDS.add(id);
    }

    public boolean removeNotificationIds(int id) {
        return SHOWN_NOTIFY_IDS.remove(id);
    }

    public boolean contains(int id) {
        return SHOWN_NOTIFY_IDS.contains(id);
    }

    /**
     * 下载图片
     *
     * @param pushImageUrl 推送消息的PushImage链接
     * @param builder      Notification的Builder
     * @param notification notification，用于作为跟图片无关的消息发送出去
     * @param id           消息的ID
     * @param contentView  自定义布局，如果contentView不为null就表示使用自定义布局，否则就是使用BigPictrue的Stype显示图片
     * @param imgResId     远程布局的默认图片id，如果要显示的图片，也会显示在指定的imageview下
     * @param title        BigPictureStyle 显示的标题
     * @param summary      BigPictureStyle 显示的Summary
     */
    public void downloadImage(final String pushImageUrl,
                              final NotificationCompat.Builder builder,
                              final Notification notification,
                              final int id,
                              final RemoteViews contentView,
                              @IdRes final int imgResId,
                              @DrawableRes int defaultImgRes,
                              final String title,
                              final String summary) {
        final String parent = StorageUtil.getImageCachePath() + "/push_image";
        File dir = new File(parent);
        if (!dir.exists()) {
            if (!dir.mkdir())
                Log.e("Push", "Create push temp folder failed.");
        }

        // The id is recorded before the download starts, so contains() reports it while the image
        // is in flight. onError removes it again, but a successful finish leaves it in the set.
        addNotificationIds(id);
        final String path = getCacheImageFilePath(pushImageUrl);
        YdImageFileDownLoadHelper.downloadImageFile(pushImageUrl, path, new OnDownloadListenerWrapper() {
            @Override
            public void onFinish(String url, File file) {
                super.onFinish(url, file);
                // A null contentView selects BigPictureStyle; otherwise the bitmap goes into the
                // custom layout at imgResId.
                final boolean isBitImageStype = (contentView == null);
                File pushImgFile = new File(path);
                // If decoding throws, the exception is swallowed, the file is still deleted in
                // finally, and success is dispatched without the image. If the file is absent,
                // nothing is dispatched at all.
                if (pushImgFile.exists()) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (!isBitImageStype) {
                            contentView.setImageViewBitmap(imgResId, bitmap);
                        } else {
                            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title).setSummaryText(summary));
                        }
                    } catch (Exception e) {
                        // 解码失败时仍按原样发送通知
                    } finally {
                        pushImgFile.delete();
                    }
                    // In BigPictureStyle mode the builder is built again so the new style is
                    // included. In custom-layout mode the caller's prebuilt notification is passed
                    // on as given.
                    if (isBitImageStype) {
                        dispatchEvent(true, id, builder.build());
                    } else {
                        dispatchEvent(true, id, notification);
                    }
                }
            }

            @Override
            public void onError(String url, String reason) {
                super.onError(url, reason);
                removeNotificationIds(id);
                // Even on failure a notification is built from the builder, so listeners still get
                // something they can post without the picture.
                dispatchEvent(false, id, builder.build());
            }

        });
    }

    /**
     * Derives the download target from a digest of the URL, so the same URL always maps to the
     * same file in the push_image folder that downloadImage creates.
     */
    public static String getCacheImageFilePath(String pushImageUrl) {
        String cacheKey = CacheKeyUtil.getImageDigestName(pushImageUrl, 4, null);
        String cacheDir = StorageUtil.getImageCachePath() + "/push_image";
        return cacheDir + "/" + cacheKey;
    }

    /**
     * Every listener is called in the order it was added; with no listeners the result is simply
     * dropped.
     */
    public void dispatchEvent(boolean isSuccess, int id, Notification notification) {
        if (isSuccess) {
            for (NotificationListener listener : mListeners) {
                listener.onSuccess(id, notification);
            }
        } else {
            for (NotificationListener listener : mListeners) {
                listener.onFailure(id, notification);
            }
        }
    }

    public void addNotificationListener(NotificationListener listener){
        if(!mListeners.contains(listener)){
            mListeners.add(listener);
        }
    }

    /**
     * From API 19 it reads the hidden OP_POST_NOTIFICATION constant and calls checkOpNoThrow(op,
     * uid, package) by reflection; a result of 0, AppOpsManager.MODE_ALLOWED, means posting is
     * allowed. Below API 19, or if any reflective step throws, it returns false.
     */
    public boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                // checkOpNoThrow 和 OP_POST_NOTIFICATION 是隐藏 API，只能通过反射访问
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, new Object[]{value, Integer.valueOf(uid), pkg}) == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
