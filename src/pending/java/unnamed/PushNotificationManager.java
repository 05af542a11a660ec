/*
 * Tracks notification ids, downloads push images into a cache folder, and passes notification
 * events to registered listeners. showImageNotification records the id and downloads the image to
 * a path built from its url. The bitmap then goes either into the given RemoteViews or into a
 * BigPictureStyle on the builder; the file is deleted and onNotify is dispatched. A failed
 * download drops the id and dispatches onCancel. isNotificationEnabled asks AppOpsManager through
 * reflection whether the post-notification op is allowed.
 */
package unnamed;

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

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import com.wellatro.news.util.LogUtils;

/**
 * description 通知Manager，负责展示图片、提供取消展示入口
 */

public class PushNotificationManager {
    /**
     * Created once, lazily, by getInstance with double-checked locking.
     */
    public static PushNotificationManager instance;
    /**
     * A HashSet, so adding an id twice returns false the second time; the wrappers below return
     * the set's boolean results.
     */
    public final Set<Integer> notificationIds = new HashSet<>();

    /**
     * 获取缓存的（下载的）Push图片路径。
     * @param url 图片URL
     * @return String  图片缓存路径
     */
    public static String getImageCachePath(String url) {
        // The folder matches the one showImageNotification creates, so the download lands inside
        // it.
        String fileName = CacheFileNames.buildFileName(url,  4, null);
        return AppUtils2.getCacheDir() + "/" + "push_image"  + '/' + fileName;
    }

    public static PushNotificationManager getInstance() {
        if (instance == null) {
            synchronized (PushNotificationManager.class) {
                if (instance == null) {
                    instance = new PushNotificationManager();
                }
            }
        }

        return instance;
    }

    public boolean addNotificationId(int id) {
        return notificationIds.add(id);
    }
    public boolean removeNotificationId(int id) {
        return notificationIds.remove(id);
    }
    public boolean hasNotificationId(int id) {
        return notificationIds.contains(id);
    }

    public interface NotificationListener {
        void onNotify(int id, Notification notification);
        void onCancel(int id, Notification notification);
    }

    /**
     * Listeners are called in registration order; addListener skips any already present by equals.
     */
    public ArrayList<NotificationListener> listeners = new ArrayList<>();

    public void addListener(NotificationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    /**
     * isNotify decides whether every listener gets onNotify or onCancel.
     */
    public void dispatchNotification(boolean isNotify, int id, Notification notification) {
        if (isNotify) {
            for (NotificationListener listener : listeners) {
                listener.onNotify(id, notification);
            }
        }
        else {
            for (NotificationListener listener : listeners) {
                listener.onCancel(id, notification);
            }
        }
    }

    public void showImageNotification(String imageUrl,
                                      final NotificationCompat.Builder builder,
                                      final Notification  notification,
                                      final int id,
                                      final RemoteViews remoteViews,
                                      final @IdRes int imageViewId,
                                      final @DrawableRes int iconRes,
                                      final String summary,
                                      final String text) {
        // 临时文件夹
        String cacheDirPath = AppUtils2.getCacheDir() + '/' + "push_image";
        File dir = new File(cacheDirPath);
        if (!dir.exists()) {
            // mkdir creates only the last folder, so the cache dir must already exist. A failure
            // is only logged, and the download still starts.
            boolean ok = dir.mkdir();
            if (!ok) {
                LogUtils.e("Push", "Create push temp folder failed.");
            }
        }

        // The id is recorded before the download, so hasNotificationId is true while it runs.
        // onError removes it; success keeps it.
        addNotificationId(id);
        final String path = getImageCachePath(imageUrl);

        DownloadUtils.startDownloadToPath(imageUrl, path,
        new DownloadListener() {

            @Override
            public void onSuccess(String url, File file) {
                super.onSuccess(url, file);
                // A null remoteViews means a plain notification. The image goes into a
                // BigPictureStyle with summary as the big title and text as the summary line.
                boolean isPlain = remoteViews == null;
                File downloadFile = new File(path);
                // If the file is missing after a reported success, nothing is dispatched.
                if (downloadFile.exists()) {
                    try {
                        // Any exception while decoding or applying the bitmap is swallowed, and
                        // the notification is still dispatched below.
                        Bitmap image = BitmapFactory.decodeFile(path);
                        if (!isPlain) {
                            remoteViews.setImageViewBitmap(imageViewId, image);
                        }
                        else {
                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(image);
                            bigPictureStyle.setBigContentTitle(summary);
                            bigPictureStyle.setSummaryText(text);
                            builder.setStyle(bigPictureStyle);
                        }
                    }
                    catch (Exception e) {
                    }
                    finally {
                        // The cached file is deleted whether or not decoding worked, so each
                        // download is used once.
                        downloadFile.delete();
                    }

                    // Custom-view notifications dispatch the notification passed in, whose
                    // RemoteViews now hold the bitmap. Plain ones dispatch a fresh build that
                    // carries the style.
                    if (!isPlain) {
                        dispatchNotification(true, id, notification);
                    }
                    else {
                        dispatchNotification(true, id, builder.build());
                    }
                }
            }

            @Override
            public void onError(String imageUrl, String error) {
                super.onError(imageUrl, error);
                // A failed download forgets the id and tells listeners to cancel, passing a
                // notification built from the builder.
                removeNotificationId(id);

                dispatchNotification(false, id, builder.build());
            }
        });
    }

    public boolean isNotificationEnabled(Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below KITKAT no check is made and false is returned.
        if (currentapiVersion>=Build.VERSION_CODES.KITKAT) {
            Class appOpsClass = null;
            try
            {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo                 = context.getApplicationInfo();
                String pkg                              = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection. The field
                // is static, so the argument passed to get is ignored.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                        appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // 静态属性字段 OP_POST_NOTIFICATION (int)
                Field opPostNotificationValue =
                        appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value    = (Integer) opPostNotificationValue.get(Integer.class);
                int invokeRet = (Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any reflection failure is printed and
                // reported as false.
                return invokeRet == AppOpsManager.MODE_ALLOWED;
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else {
            return false;
        }
    }
}
