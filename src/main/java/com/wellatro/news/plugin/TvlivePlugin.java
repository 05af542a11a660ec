/*
 * Opens activities inside the "tvlive" plugin through RePlugin. Each method shows a prompt, builds
 * an explicit intent carrying statistics, and posts to the UI thread. There,
 * DownloadDialogMgr.startLoadPlugin either reports the plugin as installed, so the activity opens
 * at once, or starts a download. In the download case the activity opens from onFinish, provided
 * the activity is still alive and no dialog button was pressed.
 */
package com.wellatro.news.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.PluginStatistics;

public class TvlivePlugin {

    public static void openRouterActivity(final Activity activity, PluginStatistics pluginStatistics, String channelName) {
        // The prompt appears on every call, before the null checks, even when the method returns
        // early.
        CustomizedToastUtil.showPrompt("组件已经下线", false);
        if (activity == null || pluginStatistics == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(YdPluginManager.PACKAGE_NAME_TV_LIVE, "com.wellatro.news.tvlive.RouterActivity");
        pluginStatistics.writeToIntent(intent);

        Bundle params = new Bundle();
        params.putString("channelName", channelName);
        // Passes the host's night-mode state so the plugin can match it; the bundle travels under
        // the "params" extra.
        params.putBoolean("nightmode", NightModeConfig.getInstance().getNightMode());//是否夜间模式
        intent.putExtra("params", params);
        // Posted to the UI thread because startLoadPlugin may show a dialog.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                if (DownloadDialogMgr.startLoadPlugin(activity, "tvlive", new DownloadDialogMgr.FinishDownloadCallback() {
                    @Override
                    public void onFinish(boolean needStartActivity) {
                        // needStartActivity is false if the user pressed either dialog button. The
                        // activity check covers downloads that end after the screen has closed.
                        if (!isFinish(activity) && needStartActivity) {
                            RePlugin.startActivity(activity, intent, "tvlive", "com.wellatro.news.tvlive.RouterActivity");
                        }
                    }

                    @Override
                    public void onDownloadFinish(boolean result) {
                    }
                })) {
                    // Reached only when startLoadPlugin returns true, meaning the plugin is
                    // already installed.
                    RePlugin.startActivity(activity, intent, "tvlive", "com.wellatro.news.tvlive.RouterActivity");
                }
            }
        });
    }

    public static void openLiveActivity(final Activity activity, PluginStatistics pluginStatistics) {
        CustomizedToastUtil.showPrompt("组件已经下线", false);
        if (activity == null || pluginStatistics == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(YdPluginManager.PACKAGE_NAME_TV_LIVE, "com.wellatro.news.tvlive.LiveActivity");
        pluginStatistics.writeToIntent(intent);
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                if (DownloadDialogMgr.startLoadPlugin(activity, "tvlive", new DownloadDialogMgr.FinishDownloadCallback() {
                    @Override
                    public void onFinish(boolean needStartActiivty) {
                        if (!isFinish(activity) && needStartActiivty) {
                            RePlugin.startActivity(activity, intent, "tvlive", "com.wellatro.news.tvlive.LiveActivity");
                            // The transition override follows startActivity so it applies to this
                            // launch.
                            activity.overridePendingTransition(2130772094, 2130772107);
                        }
                    }

                    @Override
                    public void onDownloadFinish(boolean finish) {
                    }
                })) {
                    RePlugin.startActivity(activity, intent, "tvlive", "com.wellatro.news.tvlive.LiveActivity");
                    activity.overridePendingTransition(2130772094, 2130772107);
                }
            }
        });
    }

    /**
     * 判断当前context是否有效
     *
     * @param context 需验证的context
     * @return true if invalid, false otherwise.
     */
    public static boolean isFinish(Context context) {
        return ContextUtil.isActivityFinish(context);
    }

}
