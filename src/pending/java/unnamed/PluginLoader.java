/*
 * Installs plugin files with RePlugin. collectPlugins lists the plain, non-empty files in one
 * directory and parses each as type 1, falling back to type 3. loadAllPlugins runs that on the
 * directory from RePlugin.getConfig().f(), skips files whose lock file is locked, installs the
 * rest and reports each non-null PluginInfo to the callback.
 */
package unnamed;

import android.content.Context;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.ArrayList;

public class PluginLoader {
    /**
     * 安装插件目录下的插件
     */
    public static final void loadAllPlugins(Context context, File cacheDir, PluginInstaller2.PluginInstallCallback callback){
        ArrayList<PluginFile> allPlugins = new ArrayList<PluginFile>();
        // The list is filled completely before any install begins.
        collectPlugins(RePlugin.getConfig().f(), allPlugins);
        for(PluginFile pluginFile: allPlugins){
            //跳过已加锁的插件文件
            LockFile lockFile = new LockFile(PluginPaths.getBase(), pluginFile.file.getParent(), pluginFile.file.getName() + ".lock");
            if(lockFile.isLocked()){
                continue;
            }
            PluginInfo pluginInfo = pluginFile.install(context, cacheDir, false, true);
            // A failed install (null PluginInfo) is skipped silently, so the callback sees only
            // successful installs.
            if(pluginInfo == null){
                continue;
            }
            callback.onInstalled(pluginInfo);
        }
    }

    public static final void collectPlugins(File parent, ArrayList<PluginFile> libs){
        // listFiles returns null when the path is not a directory or cannot be read, and then
        // nothing is added.
        File[] children = parent.listFiles();
        if(children == null){
            return;
        }
        for(File f : children){
            // Only the top level is scanned; subdirectories are not descended into.
            if(f.isDirectory()){
                continue;
            }
            // Zero-length files are ignored, and a file that parses as neither type is dropped.
            if(f.length() > 0){
                //先按类型1解析,失败再按类型3解析
                PluginFile pluginFile = PluginFile.parse(f, 1);
                if(pluginFile != null){
                    libs.add(pluginFile);
                }else{
                    pluginFile = PluginFile.parse(f, 3);
                    if(pluginFile != null){
                        libs.add(pluginFile);
                    }
                }
            }
        }
    }
}
