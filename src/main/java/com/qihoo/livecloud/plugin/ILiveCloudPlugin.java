/*
 * Ties one plugin id to the LiveCloudPlugin singleton and forwards every query and action with
 * that id. checkInstallOrUpdatePlugin wraps the caller's simpler PluginCallback in a
 * LiveCloudPluginCallback. That wrapper drops the plugin id from each event and skips the
 * forwarding when no callback was given.
 */
package com.qihoo.livecloud.plugin;

import android.content.Context;

public abstract class ILiveCloudPlugin implements LiveCloudPluginConstant {

    /**
     * Reports install or update events for the wrapped plugin only, so it carries no plugin id.
     */
    public interface PluginCallback {

        public void onStart(Context ctx);

        public void onProgress(Context ctx, int precent);

        public void onComplete(Context ctx, boolean result, int resultCode);

        public void onCancel(Context ctx);

    }

    /**
     * The constructor always replaces the initial -1.
     */
    private int mPlugin = -1;

    public ILiveCloudPlugin(int plugin) {
        mPlugin = plugin;
    }

    public void setDefaultPluginInstalled(boolean installed) {
        LiveCloudPlugin.getInstance().setDefaultPluginInstalled(mPlugin,
                installed);
    }

    public boolean isDefaultPluginInstalled() {
        return LiveCloudPlugin.getInstance().isDefaultPluginInstalled(mPlugin);
    }

    public boolean isPluginInstalled() {
        return LiveCloudPlugin.getInstance().isPluginInstalled(mPlugin);
    }

    public boolean isPluginValid() {
        return LiveCloudPlugin.getInstance().isPluginValid(mPlugin);
    }

    public int loadPlugin() {
        return LiveCloudPlugin.getInstance().loadPlugin(mPlugin);
    }

    public boolean isPluginLoaded() {
        return LiveCloudPlugin.getInstance().isPluginLoaded(mPlugin);
    }

    /**
     * The value returned is whatever the singleton returns. Each callback method's own ctx
     * parameter shadows the ctx argument here, so the callback receives the context the singleton
     * supplies.
     */
    public int checkInstallOrUpdatePlugin(final Context ctx, final PluginCallback callback) {
        return LiveCloudPlugin.getInstance().checkInstallOrUpdatePlugin(ctx,
                mPlugin, new LiveCloudPluginCallback() {

                    @Override
                    public void onStart(Context ctx, int plugin) {
                        // A null callback is allowed; the events are then ignored.
                        if (callback != null) {
                            callback.onStart(ctx);
                        }
                    }

                    @Override
                    public void onProgress(Context ctx, int plugin, int precent) {
                        if (callback != null) {
                            callback.onProgress(ctx, precent);
                        }
                    }

                    @Override
                    public void onComplete(Context ctx, int plugin, boolean result, int resultCode) {
                        if (callback != null) {
                            callback.onComplete(ctx, result, resultCode);
                        }
                    }

                    @Override
                    public void onCancel(Context ctx, int plugin) {
                        if (callback != null) {
                            callback.onCancel(ctx);
                        }
                    }

                });
    }

    /**
     * Like every other method, this forwards the stored plugin id with no checks of its own.
     */
    public void cancelInstallOrUpdatePlugin() {
        LiveCloudPlugin.getInstance().cancelInstallOrUpdatePlugin(mPlugin);
    }

    public void backgroundInstallOrUpdatePlugin() {
        LiveCloudPlugin.getInstance().backgroundInstallOrUpdatePlugin(mPlugin);
    }

    public int removePlugin() {
        return LiveCloudPlugin.getInstance().removePlugin(mPlugin);
    }
}
