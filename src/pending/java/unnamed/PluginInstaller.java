/*
 * Places a plugin file in RePlugin's install directory. A file already named with the "p-n-"
 * prefix is copied there as is. Any other APK is parsed for its plugin info and written through
 * CacheFileWriter as "p-n-<name>.jar". Every failure returns null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class PluginInstaller {

    public static File installPlugin(Context context, String apkFile) {
        File dest = RePlugin.getConfig().getPnInstallDir();
        File file = new File(apkFile);
        if (file.getName().startsWith("p-n-")) {
            return moveFile(file, dest);
        }

        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile, PackageManager.GET_META_DATA);
        if (info == null) {
            return null;
        }
        PluginInfo pi = PluginInfo.parseFromPackageInfo(info, apkFile);
        if (pi == null) {
            return null;
        }
        File result = new File(dest, "p-n-" + pi.getName() + ".jar");
        // The interface API range and the version come from the parsed plugin info; a false result
        // from the writer gives null.
        if (CacheFileWriter.writeCacheFile(apkFile, result.getAbsolutePath(),
                pi.getLowInterfaceApi(),
                pi.getHighInterfaceApi(),
                pi.getVersion())) {
            return result;
        } else {
            return null;
        }
    }

    /**
     * Copies rather than moves, and leaves the source in place; a file already in dest is returned
     * without copying.
     */
    public static File moveFile(File file, File dest) {
        if (file.getParentFile().equals(dest)) {
            return file;
        }
        File result = new File(dest, file.getName());
        try {
            FileUtils.copyFile(file, result);
            return result;
        } catch (IOException e) {
            return null;
        }
    }
}
