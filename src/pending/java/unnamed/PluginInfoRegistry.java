/*
 * Keeps a process-wide map from plugin package name, and from alias when present, to PluginInfo,
 * with lookup and mutation entry points locking that map. getAllPlugins does not use the map and
 * asks PluginBinderManager instead.
 */
package unnamed;

import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginInfoRegistry {

    /**
     * A plugin with an alias occupies two keys that point to the same PluginInfo.
     */
    public final static HashMap<String, PluginInfo> plugins = new HashMap<String, PluginInfo>();

    public final static List<PluginInfo> getAllPlugins() {
        return PluginBinderManager.getPlugins(false);
    }

    public final static PluginInfo getPlugin(String name) {
        synchronized (plugins) {
            return plugins.get(name);
        }
    }

    public final static void addPlugins(Map<String, PluginEntry> pluginMap) {
        synchronized (plugins) {
            for (PluginEntry entry : pluginMap.values()) {
                putPlugin(entry.info);
            }
        }
    }

    /**
     * Takes no lock itself; the callers in this class already hold the map's monitor. A later
     * plugin with the same name or alias overwrites the earlier entry.
     */
    public static void putPlugin(PluginInfo i) {
        plugins.put(i.getPackageName(), i);
        if (!TextUtils.isEmpty(i.getAlias())) {
            plugins.put(i.getAlias(), i);
        }
    }

    public final static void removePluginIfPresent(PluginInfo info) {
        synchronized (plugins) {
            if (plugins.get(info.getName()) != null) {
                removePlugin(info);
            }
        }
    }

    public static void removePlugin(PluginInfo i) {
        plugins.remove(i.getPackageName());
        // Also removes the alias key; removing a null or absent key leaves the map unchanged.
        plugins.remove(i.getAlias());
    }

    public final static void replacePlugin(PluginInfo info) {
        synchronized (plugins) {
            PluginInfo src = plugins.get(info.getName());
            if (src != null && src.canReplaceForPn(info)) {
                putPlugin(info);
            }
        }
    }

    public final static void installPlugin(PluginInfo i) {
        synchronized (plugins) {
            // When this RePlugin config check returns true, the plugin is not registered.
            if (RePlugin.getConfig().c().e(i)) {
                return;
            }
            putPlugin(i);
        }
    }

}
