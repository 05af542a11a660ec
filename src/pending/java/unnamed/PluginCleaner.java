/*
 * Prepares the installer state, loads every plugin, then scans the private plugin folder, reports
 * each valid plugin file to the callback and deletes the files found invalid. Invalid files are
 * collected during the scan and deleted only after it finishes.
 */
package unnamed;

import android.content.Context;

import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

public class PluginCleaner {

    public static final void clearPlugins(Context context, PluginInstaller2.PluginInstallCallback callback) {
        PluginsInstanceHelper.prepare(context, callback);
        File pluginFolder = context.getDir("plugins_v3", Context.MODE_PRIVATE);

        PluginLoader.loadAllPlugins(context, pluginFolder, callback);

        // 清理无效的插件
        HashSet<File> invalidPluginSet = new HashSet();
        scanPluginFiles(pluginFolder, callback, invalidPluginSet);
        Iterator itr=invalidPluginSet.iterator();
        while(itr.hasNext()) {
            File file = (File) itr.next();
            file.delete();
        }
        invalidPluginSet.clear();
    }
    public static final void scanPluginFiles(File directory, PluginInstaller2.PluginInstallCallback callback, HashSet<File> invalidPluginSet) {
        File[] plugins = directory.listFiles();
        // A folder that cannot be listed yields no callbacks and nothing to delete.
        if(plugins == null) return;
        for(File plugin:plugins) {
            if(plugin.isDirectory()) continue;

            // A file is invalid when it is empty, when PluginInfo.build returns null or when the
            // built info does not match. With a null set, such files are skipped but not recorded.
            if(plugin.length() <= 0) {
                if(invalidPluginSet != null) {
                    invalidPluginSet.add(plugin);
                }
                continue;
            }

            PluginInfo info = PluginInfo.build(plugin);
            if(info == null) {
                if(invalidPluginSet != null) {
                    invalidPluginSet.add(plugin);
                }
                continue;
            }

            if(!info.match()) {
                if(invalidPluginSet != null) {
                    invalidPluginSet.add(plugin);
                }
                continue;
            }
            callback.onPluginFound(info);
        }
    }
}
