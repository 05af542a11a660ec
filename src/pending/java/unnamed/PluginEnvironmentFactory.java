/*
 * Builds plugin runtime pieces: class loaders and environment records are created directly from
 * the given arguments. Preferences and asset streams are opened through the context that is passed
 * in, not the stored one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.qihoo360.replugin.model.PluginInfo;

import java.io.InputStream;

/**
 * 插件运行环境的创建工厂
 */
public class PluginEnvironmentFactory {

    public final Context context;

    public PluginEnvironmentFactory(Context context) {
        this.context = context;
    }

    public PluginClassLoader createClassLoader(ClassLoader parent, ClassLoader clientLoader) {
        return new PluginClassLoader(parent, clientLoader);
    }

    public PluginEnvironment createPluginEnvironment(PluginInfo info, String name, String json, String path, ClassLoader clientLoader) {
        return new PluginEnvironment(info, name, json, path, clientLoader);
    }

    public SharedPreferences openPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public InputStream openAssetStream(Context context, String path) {
        return AssetUtils.openAsset(context, path);
    }

    /**
     * These hook methods return fixed defaults: no callback, no plugin skipped, and both start
     * fallbacks report the request as unhandled.
     */
    public PluginCallback createPluginCallback() {
        return null;
    }

    public boolean shouldSkipPlugin(PluginInfo info) {
        return false;
    }

    public boolean startPluginActivityFallback(Context context, String pluginName, Intent intent, int process) {
        return false;
    }

    public boolean startPluginServiceFallback(Context context, String pluginName, Intent service, int process) {
        return false;
    }
}
