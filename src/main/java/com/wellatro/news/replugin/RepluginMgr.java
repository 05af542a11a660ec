/*
 * Wires the RePlugin framework into the host application and launches plugin activities.
 * attachBaseContext builds the config, with signature checks, host-class fallback and event
 * callbacks, and passes it to RePlugin.App. onCreate then starts RePlugin and registers host
 * binders through PlugInterfaceMgr. startActivityForResult and HostCallbacks both handle plugins
 * that are not ready yet: they show a loading dialog, load the plugin class loader on a worker
 * thread, then launch the activity. HostEventCallbacks reports install results through
 * ReportProxy.
 */
package com.wellatro.news.replugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginCallbacks;
import com.qihoo360.replugin.RePluginConfig;
import com.qihoo360.replugin.RePluginEventCallbacks;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.plugin.YdPluginInfo;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.yddownload.download.YDDownloadApplication;

import java.io.File;
import java.util.HashMap;

public class RepluginMgr {
    public static void attachBaseContext(Context context, Application base, boolean debug) {
        RePluginConfig c = createConfig(context, debug);
        if (c == null) {
            // 若需要动态设置RePluginConfig，建议在createConfig中进行。这里可以放置一个极简化的默认初始化配置
            c = new RePluginConfig();
        }
        RePluginCallbacks cb = createCallbacks(context);
        if (cb != null) {
            c.setCallbacks(cb);
        }
        RePlugin.App.attachBaseContext(base, c);
        // The debugger is switched off whatever the debug flag is.
        RePlugin.enableDebugger(context, false);
    }

    public static void onCreate(Context context) {
        // RePlugin's own onCreate runs before the host binders and hooking classes are registered.
        RePlugin.App.onCreate();
        PlugInterfaceMgr.init(context);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        RePlugin.App.onConfigurationChanged(newConfig);
    }

    public static void startActivityForResult(final Activity activity, final Intent intent,
                                              final int requestCode, final String pluginName) {
        // Fast path: if the plugin dex is already extracted, a direct start is tried first. The
        // dialog and loading path below runs only when the dex is not extracted or the direct
        // start fails.
        if (RePlugin.isPluginDexExtracted(pluginName)) {
            boolean result = RePlugin.startActivityForResult(activity, intent, requestCode);
            if (result) {
                return;
            }
        }

        final YdLoadingDialog dialog = new YdLoadingDialog(activity);
        dialog.show();

        // fetchClassLoader loads the plugin off the caller's thread. The consumer gets its result,
        // which is null if loading failed.
        ThreadUtils.exec(new ThreadUtils.Provider<ClassLoader>() {
            @Nullable
            @Override
            public ClassLoader provide() {
                return RePlugin.fetchClassLoader(pluginName);
            }
        }, new ThreadUtils.Consumer<ClassLoader>() {
            @Override
            public void consume(@Nullable ClassLoader classLoader) {
                if (classLoader != null && !activity.isFinishing()) {
                    // Retry loop: the start is tried at once, then again every 100 ms on the UI
                    // thread until it succeeds or tryCount exceeds 10. tryCount is checked before
                    // it is incremented, so the limit is reached when tryCount is 11. That is the
                    // 12th attempt, about 1.1 s after the first.
                    new Runnable() {
                        int tryCount = 0;

                        @Override
                        public void run() {
                            if (activity.isFinishing()) {
                                return;
                            }

                            boolean result = RePlugin.startActivityForResult(activity, intent, requestCode);

                            if (result || tryCount > 10) {
                                if (dialog.isShowing()) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        LogUtils.printStackTrace(e);
                                    }
                                }

                                // When retries run out, the user sees a failure toast and the
                                // calling activity is finished.
                                if (!result) {
                                    ToastUtils.showShort(ContextUtil.getContext(), "启动失败，请重试");

                                    if (!activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                            } else {
                                ThreadUtils.postDelayed2UI(this, 100);
                            }
                            tryCount++;
                        }
                    }.run();
                } else {
                    // Reached when loading failed or the activity is finishing. The toast is shown
                    // only when loading failed.
                    YdUtil.safeDismissDialog(dialog);
                    if (classLoader == null) {
                        ToastUtils.showShort(ContextUtil.getContext(), "启动失败，请重试");
                    }
                }
            }
        });
    }

    public static RePluginConfig createConfig(Context context, boolean debug) {
        RePluginConfig c = new RePluginConfig();
        // Classes missing from a plugin are looked up in the host. The blacklisted Glide class is
        // excluded, so a plugin never gets the host's copy of it.
        c.setUseHostClassIfNotFound(true);
        c.addHostClsInBlackList("com.bumptech.glide.GeneratedAppGlideModuleImpl");

        // 是否对插件进行签名校验，debug时不进行校验，方便调试。
        c.setVerifySign(!debug);

        c.setEventCallbacks(new HostEventCallbacks(context));

        // Adds an accepted certificate signature for the verification switched on above.
        RePlugin.addCertSignature("F3A9BCA45098CDCB32827F3706413844");
        return c;
    }

    public static RePluginCallbacks createCallbacks(Context context) {
        return new HostCallbacks(context);
    }

    /**
     * Runs RePlugin's base handling for each event first. It then reports install results and
     * writes debug logs.
     */
    public static class HostEventCallbacks extends RePluginEventCallbacks {
        public HostEventCallbacks(Context context) {
            super(context);
        }

        @Override
        public void onInstallPluginFailed(String path, RePluginEventCallbacks.InstallResult code) {
            super.onInstallPluginFailed(path, code);

            // Only paths found in YdPluginManager's install cache are reported and cleaned up. Any
            // other failure is only logged.
            YdPluginInfo info = YdPluginManager.getInstance().getInstallCachePlugin(path);
            if (info != null) {
                HashMap<String, String> map = new HashMap<>();
                // The value has the form "name : version", e.g. "p : 3".
                map.put("packageName", info.packageName + " : " + info.version);
                map.put("FailReason", String.valueOf(code));
                ReportProxy.logEvent(YDDownloadApplication.INSTANCE.getApplication(), "PluginInstallFail", map);

                // The path is always removed from the plugin list. The file itself is deleted only
                // for the package-read and signature-verify failure codes.
                YdPluginManager.getInstance().getPluginList().remove(path);

                if (code == InstallResult.READ_PKG_INFO_FAIL || code == InstallResult.VERIFY_SIGN_FAIL) {
                    try {
                        File mFile = new File(path);
                        mFile.delete();
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }

            }
            if (LogUtils.isDebug()) {
                LogUtils.d("HostEventCallbacks", "onInstallPluginFailed: "
                        + "Failed! path=" + path + "; r=" + code
                );
            }

        }

        @Override
        public void onStartActivityCompleted(String plugin, String activity, boolean result) {
            super.onStartActivityCompleted(plugin, activity, result);
            if (LogUtils.isDebug()) {
                LogUtils.d("HostEventCallbacks", "onStartActivityCompleted: "
                        + "plugin=" + plugin + "; result=" + result
                );
            }
        }

        @Override
        public void onInstallPluginSucceed(PluginInfo info) {
            super.onInstallPluginSucceed(info);
            if (info != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("packageName", info.getPackageName() + " : " + info.getVersion());
                ReportProxy.logEvent(YDDownloadApplication.INSTANCE.getApplication(), "PluginInstallSuccess", map);
                if (LogUtils.isDebug()) {
                    LogUtils.d("HostEventCallbacks", "onInstallPluginSucceed: "
                            + "info=" + info.getName()
                            + "; r=" + info.getVersion()
                    );
                }
            }
        }
    }

    /**
     * Holds one loading dialog and the context it was made for. onLoadLargePluginForActivity calls
     * share it.
     */
    public static class HostCallbacks extends RePluginCallbacks {
        public YdLoadingDialog loadingDialog;
        private Context loadingDialogContext;

        private HostCallbacks(Context context) {
            super(context);
        }

        @Override
        public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int process) {
            if (LogUtils.isDebug()) {
                LogUtils.d("HostCallbacks", "onPluginNotExistsForActivity: "
                        + "Start download... p=" + plugin + "; i=" + intent
                );
            }
            // Only logs; the base class decides what happens when the plugin is missing.
            return super.onPluginNotExistsForActivity(context, plugin, intent, process);
        }

        @Override
        public boolean onLoadLargePluginForActivity(final Context context, final String plugin, final Intent intent, int process) {
            if (LogUtils.isDebug()) {
                LogUtils.d("HostCallbacks", "onLoadLargePluginForActivity: "
                        + "... p=" + plugin + "; i=" + intent
                );
            }

            ThreadUtils.post2UI(context, new Runnable() {
                @Override
                public void run() {
                    // One dialog is reused across calls from the same context. It is created only
                    // while the context's activity is still alive.
                    if ((loadingDialog == null || loadingDialogContext != context)
                            && !ContextUtil.isActivityFinish(context)) {
                        loadingDialog = new YdLoadingDialog(context);
                        loadingDialogContext = context;
                    }

                    // The context is checked again, so a finishing activity never shows a dialog
                    // made for another context.
                    if (loadingDialog != null && loadingDialogContext == context
                            && !ContextUtil.isActivityFinish(context)) {
                        loadingDialog.show();
                    }
                }
            });

            // Once the class loader call returns, the activity is started whether or not loading
            // succeeded, because classLoader is not checked.
            ThreadUtils.exec(new ThreadUtils.Provider<ClassLoader>() {
                @Nullable
                @Override
                public ClassLoader provide() {
                    return RePlugin.fetchClassLoader(plugin);
                }
            }, new ThreadUtils.Consumer<ClassLoader>() {
                @Override
                public void consume(@Nullable ClassLoader classLoader) {
                    // If the requesting activity is finishing, the start uses ContextUtil's
                    // context instead, and the dialog is not dismissed.
                    if (!ContextUtil.isActivityFinish(context)) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // With an explicit component, its class name is passed together with the
                        // plugin name. Otherwise the plain startActivity overload is used.
                        if (intent.getComponent() != null) {
                            String pluginName = intent.getComponent().getClassName();
                            RePlugin.startActivity(context, intent, plugin, pluginName);
                        } else {
                            RePlugin.startActivity(context, intent);
                        }
                    } else {
                        if (intent.getComponent() != null) {
                            String pluginName = intent.getComponent().getClassName();
                            RePlugin.startActivity(ContextUtil.getContext(), intent, plugin, pluginName);
                        } else {
                            RePlugin.startActivity(ContextUtil.getContext(), intent);
                        }
                    }
                }
            });

            // The base class supplies this return value. The asynchronous launch above goes ahead
            // whatever it is.
            return super.onLoadLargePluginForActivity(context, plugin, intent, process);
        }
    }
}
