// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the plugin manager. Only plugins that the app marks as shipped with it (default installed)
// are installed; there is no download source, so installing any other plugin fails with
// PLUGIN_RESULT_NOT_AVAILABLE.
package com.qihoo.livecloud.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LiveCloudPlugin implements LiveCloudPluginConstant {
    private static final LiveCloudPlugin INSTANCE = new LiveCloudPlugin();

    private final Set<Integer> defaultInstalled = new HashSet<>();
    private final Set<Integer> loaded = new HashSet<>();
    private final Map<Integer, Task> tasks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LiveCloudPlugin() {
    }

    public static LiveCloudPlugin getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaultPluginInstalled(int plugin, boolean installed) {
        if (installed) {
            defaultInstalled.add(plugin);
        } else {
            defaultInstalled.remove(plugin);
            loaded.remove(plugin);
        }
    }

    public synchronized boolean isDefaultPluginInstalled(int plugin) {
        return defaultInstalled.contains(plugin);
    }

    public synchronized boolean isPluginInstalled(int plugin) {
        return defaultInstalled.contains(plugin);
    }

    public boolean isPluginValid(int plugin) {
        return isPluginInstalled(plugin);
    }

    public synchronized int loadPlugin(int plugin) {
        if (!defaultInstalled.contains(plugin)) {
            return PLUGIN_RESULT_NOT_AVAILABLE;
        }
        loaded.add(plugin);
        return PLUGIN_RESULT_OK;
    }

    public synchronized boolean isPluginLoaded(int plugin) {
        return loaded.contains(plugin);
    }

    public synchronized int checkInstallOrUpdatePlugin(Context ctx, int plugin, LiveCloudPluginCallback callback) {
        Task task = new Task(ctx, plugin, callback);
        tasks.put(plugin, task);
        mainHandler.post(task);
        return isPluginInstalled(plugin) ? PLUGIN_RESULT_OK : PLUGIN_RESULT_NOT_AVAILABLE;
    }

    public synchronized void cancelInstallOrUpdatePlugin(int plugin) {
        Task task = tasks.remove(plugin);
        if (task != null) {
            task.cancel();
        }
    }

    /** Without a download source there is nothing to fetch in the background. */
    public void backgroundInstallOrUpdatePlugin(int plugin) {
        checkInstallOrUpdatePlugin(null, plugin, null);
    }

    public synchronized int removePlugin(int plugin) {
        loaded.remove(plugin);
        return defaultInstalled.contains(plugin) ? PLUGIN_RESULT_NOT_AVAILABLE : PLUGIN_RESULT_OK;
    }

    private synchronized void finish(Task task) {
        if (tasks.get(task.plugin) == task) {
            tasks.remove(task.plugin);
        }
    }

    /** One install or update of a plugin; its callbacks run on the main thread. */
    public final class Task implements Runnable {
        final Context ctx;
        final int plugin;
        final LiveCloudPluginCallback callback;
        private volatile boolean cancelled;

        Task(Context ctx, int plugin, LiveCloudPluginCallback callback) {
            this.ctx = ctx;
            this.plugin = plugin;
            this.callback = callback;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void publishProgress(Integer[] values) {
            if (!cancelled && callback != null && values != null && values.length > 0) {
                callback.onProgress(ctx, plugin, values[0]);
            }
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            finish(this);
            if (callback == null) {
                return;
            }
            if (cancelled) {
                callback.onCancel(ctx, plugin);
                return;
            }
            callback.onStart(ctx, plugin);
            boolean installed = isPluginInstalled(plugin);
            if (installed) {
                publishProgress(new Integer[]{100});
            }
            callback.onComplete(ctx, plugin, installed, installed ? PLUGIN_RESULT_OK : PLUGIN_RESULT_NOT_AVAILABLE);
        }
    }
}
