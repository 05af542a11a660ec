/*
 * Shows a progress dialog while a plugin module downloads and reports back when the download ends.
 * startLoadPlugin records the module name, the caller's callback and a weak reference to the
 * activity, then starts the download. The download manager then reports through onStart,
 * onProgress, onFinish and onCancel, which ignore any module other than the recorded one. All
 * state is static and shared, so a new startLoadPlugin replaces the module and callback of any
 * earlier one.
 */
package com.wellatro.news.plugin;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.dialog.DownLoadDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;

import java.lang.ref.WeakReference;

public class DownloadDialogMgr {

    public static final String TAG = "DownloadDialogMgr";

    public static String sUrl;
    public static String moduleName;
    /**
     * Reset to true on each getDialog call. Either dialog button sets it to false, so onFinish
     * tells the callback not to open the plugin.
     */
    public static boolean sNeedStartActivity = true;

    public static FinishDownloadCallback finishDownloadCallback;

    public interface FinishDownloadCallback {
        @UiThread
        void onFinish(boolean needStartActivity);

        @UiThread
        void onDownloadFinish(boolean result);
    }

    public static DownLoadDialog dialog;
    public static WeakReference<Activity> sActivity;

    /**
     * Every call builds a new dialog and stores it in the static field, replacing any earlier one.
     * The left button also cancels the download at the last reported URL.
     */
    public static DownLoadDialog getDialog(Activity activity) {
        dialog = new DownLoadDialog(activity);
        sNeedStartActivity =  true;
        dialog.setItemClickListener(new DownLoadDialog.OnItemClickListener() {
            @Override
            public void onLeftClick() {
                stopDownload(sUrl);
                sNeedStartActivity = false;
            }

            @Override
            public void onRightClick() {
                sNeedStartActivity = false;
            }
        });

        return dialog;
    }

    public static void onStart(String moduleName, String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(moduleName) || !TextUtils.equals(moduleName, DownloadDialogMgr.moduleName)) {
            return;
        }
        sUrl = url;
        // A dialog is created only if none exists and the stored activity is still alive;
        // otherwise an existing dialog just restarts at 0.
        if (dialog == null && !isFinish(sActivity)) {
            dialog = getDialog(sActivity.get());
            dialog.show();
            dialog.stopProgress(false);
            dialog.setProgress(0);
        } else {
            if (dialog != null) {
                dialog.stopProgress(false);
                dialog.setProgress(0);
            }
        }
    }

    public static void onPause() {

    }

    public static void onProgress(String moduleName, float progress, String url) {
        if (TextUtils.isEmpty(moduleName) || !TextUtils.equals(moduleName, DownloadDialogMgr.moduleName)) {
            return;
        }
        sUrl = url;
        if (dialog == null && !isFinish(sActivity)) {
            dialog = getDialog(sActivity.get());
            dialog.show();
            dialog.setProgress(progress);
        } else {
            if (dialog != null && !isFinish(sActivity)) {
                dialog.setProgress(progress);
            }
        }
        // Fires only for exactly 100, so 99.9 does not fire it. The callback is invoked directly
        // on the calling thread, unlike onFinish, which posts to the UI thread.
        if (progress == 100) {
            if (finishDownloadCallback != null) {
                finishDownloadCallback.onDownloadFinish(true);
            }
        }
    }

    public static void onFinish(String moduleName) {
        if (TextUtils.isEmpty(moduleName) || !TextUtils.equals(moduleName, DownloadDialogMgr.moduleName)) {
            return;
        }

        if (finishDownloadCallback != null) {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the callback may be cleared before
                    // it runs. Clearing it here makes onFinish deliver at most once per
                    // startLoadPlugin.
                    if (finishDownloadCallback != null) {
                        finishDownloadCallback.onFinish(sNeedStartActivity);
                        finishDownloadCallback = null;
                    }
                }
            });
        }
    }

    public static void onCancel(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isFinish(sActivity)) {
            // getDialog builds a fresh dialog here and replaces the stored one. Clearing sActivity
            // afterwards stops later events from creating dialogs.
            getDialog(sActivity.get()).setProgress(0f);
        }
        sActivity = null;
    }

    public static void stopDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtils.d(TAG, "onCancel");
        YdPluginManager.getInstance().cancelDownload(url);
    }

    public static boolean startLoadPlugin(Activity activity, String moduleName, FinishDownloadCallback finshCallback) {
        if (TextUtils.isEmpty(moduleName) || activity == null) {
            return false;
        }
        // Returns true without touching any state; the caller then opens the plugin itself.
        if (RePlugin.isPluginInstalled(moduleName)) {
            return true;
        }
        finishDownloadCallback = finshCallback;
        DownloadDialogMgr.moduleName = moduleName;
        sActivity = new WeakReference<>(activity);
        // If the download starts, the dialog is shown. If not, a toast appears and the callback is
        // dropped. Either way the result is false, so the caller waits for onFinish.
        if (YdPluginManager.getInstance().download(moduleName, true)) {
            getDialog(activity).show();
        } else {
            CustomizedToastUtil.showPrompt("组件暂时不可用,请稍后重试", false);
            finishDownloadCallback = null;
        }
        return false;
    }

    public static boolean isFinish(WeakReference<Activity> context) {
        // The activity counts as finished if the reference or its target is null, if it is
        // finishing, or, from API 17, if it is destroyed.
        return context == null || context.get() == null || context.get().isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.get().isDestroyed());
    }

}
