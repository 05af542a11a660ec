/*
 * Tracks one plugin download at a time through static state. startPluginDownload records the
 * plugin name, callback and a weak activity reference, starts the download and shows a progress
 * dialog. Later progress, reset and finish notifications are ignored unless their name equals the
 * recorded plugin; they update the dialog, or recreate it while the activity is alive, and call
 * the callback. Starting another download overwrites all of this state.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.ui.widgets.dialog.DownLoadDialog;

import java.lang.ref.WeakReference;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

public class DownloadDialogManager {
    public static final String TAG = "si2";
    /**
     * Weak, so the dialog owner can still be collected; each use goes through isActivityGone
     * first.
     */
    public static WeakReference<Activity> activityRef;
    public static DownloadCallback callback;
    public static DownLoadDialog downloadDialog;
    public static String downloadVersion;
    public static String pluginName;
    /**
     * Set to true with each new dialog and cleared when the user backgrounds or cancels it; its
     * value is passed to onFinish.
     */
    public static boolean dialogEnabled = true;

    public static String getDownloadVersion() {
        return downloadVersion;
    }

    public static boolean isDialogEnabled() {
        return dialogEnabled;
    }

    public static boolean setDialogEnabled(boolean enabled) {
        dialogEnabled = enabled;
        return enabled;
    }

    public static DownloadCallback getCallback() {
        return callback;
    }

    public static DownloadCallback setCallback(DownloadCallback downloadCallback) {
        callback = downloadCallback;
        return downloadCallback;
    }

    /**
     * Replaces any earlier dialog in downloadDialog; callers decide whether to call show.
     */
    public static DownLoadDialog showDownloadDialog(Activity activity) {
        downloadDialog = new DownLoadDialog(activity);
        dialogEnabled = true;
        downloadDialog.setListener(new DownLoadDialog.DownloadListener2() {
            @Override
            public void onBackground() {
                DownloadDialogManager.setDialogEnabled(false);
            }

            @Override
            public void onCancel() {
                DownloadDialogManager.cancelDownload(DownloadDialogManager.getDownloadVersion());
                DownloadDialogManager.setDialogEnabled(false);
            }
        });
        return downloadDialog;
    }

    public static boolean isActivityGone(WeakReference<Activity> weakReference) {
        // Gone means no reference, a cleared referent, a finishing activity, or, on API 17 and up,
        // a destroyed one.
        return weakReference == null || weakReference.get() == null || weakReference.get().isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && weakReference.get().isDestroyed());
    }

    /**
     * With non-empty info, builds a fresh dialog at 0 without showing it, then drops the activity,
     * so updateDownloadProgress can no longer create or update a dialog until the next
     * startPluginDownload.
     */
    public static void cancelPendingDialog(String info) {
        if (!TextUtils.isEmpty(info)) {
            if (!isActivityGone(activityRef)) {
                showDownloadDialog(activityRef.get()).updateProgress(0.0f);
            }
            activityRef = null;
        }
    }

    public static void notifyFinish(final String info) {
        if (!TextUtils.isEmpty(info) && TextUtils.equals(info, pluginName) && callback != null) {
            // Posted to the UI thread; the callback is read again there because it may have been
            // cleared meanwhile, and it is cleared after onFinish so it fires once.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    if (DownloadDialogManager.getCallback() != null) {
                        DownloadDialogManager.getCallback().onFinish(DownloadDialogManager.isDialogEnabled());
                        DownloadDialogManager.setCallback(null);
                    }
                }
            });
        }
    }

    public static void updateDownloadProgress(String name, float progress, String version) {
        if (!TextUtils.isEmpty(name) && TextUtils.equals(name, pluginName)) {
            downloadVersion = version;
            // A missing dialog is created and shown, and an existing one updated, only while the
            // activity is alive.
            if (downloadDialog == null && !isActivityGone(activityRef)) {
                showDownloadDialog(activityRef.get()).show();
                downloadDialog.updateProgress(progress);
            } else if (!(downloadDialog == null || isActivityGone(activityRef))) {
                downloadDialog.updateProgress(progress);
            }
            // Exact float match: 99.9f does not call onDownloaded, and the callback stays set, so
            // every 100.0f report calls it again.
            if (progress == 100.0f && callback != null) {
                callback.onDownloaded(true);
            }
        }
    }

    public static void resetDownloadProgress(String name, String version) {
        // Also needs a version; clears the backgrounded state and zeroes progress, creating the
        // dialog only if none exists and the activity is alive.
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(name) && TextUtils.equals(name, pluginName)) {
            downloadVersion = version;
            if (downloadDialog == null && !isActivityGone(activityRef)) {
                showDownloadDialog(activityRef.get()).show();
                downloadDialog.setBackgrounded(false);
                downloadDialog.updateProgress(0.0f);
            } else if (downloadDialog != null) {
                downloadDialog.setBackgrounded(false);
                downloadDialog.updateProgress(0.0f);
            }
        }
    }

    /**
     * Returns true only when the plugin is already installed; a started or refused download
     * returns false, as does an empty name or null activity, which leaves the state unchanged.
     */
    public static boolean startPluginDownload(Activity activity, String pluginName, DownloadCallback downloadCallback) {
        if (!TextUtils.isEmpty(pluginName) && activity != null) {
            if (RePlugin.isPluginInstalled(pluginName)) {
                return true;
            }
            callback = downloadCallback;
            // Qualified because the parameter shadows the static field.
            DownloadDialogManager.pluginName = pluginName;
            activityRef = new WeakReference<>(activity);
            if (PluginManager.getInstance().downloadById(pluginName, true)) {
                showDownloadDialog(activity).show();
            } else {
                CustomizedToastUtil.showPrompt("\u7ec4\u4ef6\u6682\u65f6\u4e0d\u53ef\u7528,\u8bf7\u7a0d\u540e\u91cd\u8bd5", false);
                callback = null;
            }
        }
        return false;
    }

    public static void cancelDownload(String packageName) {
        // Empty names are ignored; otherwise the name is logged and handed to
        // PluginManager.downloadAll.
        if (!TextUtils.isEmpty(packageName)) {
            LogUtils.d(TAG, "onCancel");
            PluginManager.getInstance().downloadAll(packageName);
        }
    }

    public static void init() {
    }

    /**
     * Both methods are marked for the UI thread.
     */
    public interface DownloadCallback {
        @UiThread
        void onDownloaded(boolean success);

        @UiThread
        void onFinish(boolean success);
    }
}
