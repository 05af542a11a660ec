// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin.model;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

/** What is known of an installed plugin. With no plugin installed, none is ever handed out. */
public class PluginInfo {
    public static final int TYPE_BUILTIN = 2;
    public static final int TYPE_PN_INSTALLED = 1;

    private final String name;
    private final String alias;
    private final String packageName;
    private final int version;
    private final String path;
    private int lowInterfaceApi;
    private int highInterfaceApi;

    public PluginInfo(String name, String alias, String packageName, int version, String path) {
        this.name = name;
        this.alias = alias;
        this.packageName = packageName;
        this.version = version;
        this.path = path;
    }

    /**
     * The plugin that an archive declares in its application meta-data (its name, and optionally
     * the interface api range it was built for); null when the archive declares no plugin.
     */
    public static PluginInfo parseFromPackageInfo(PackageInfo pi, String path) {
        Bundle meta = pi == null || pi.applicationInfo == null ? null : pi.applicationInfo.metaData;
        String name = meta == null ? null : meta.getString("com.qihoo360.plugin.name");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        PluginInfo info = new PluginInfo(name, name, pi.packageName, pi.versionCode, path);
        info.lowInterfaceApi = meta.getInt("com.qihoo360.plugin.version.low", 0);
        info.highInterfaceApi = meta.getInt("com.qihoo360.plugin.version.high", 0);
        return info;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public File getApkFile() {
        return path == null ? null : new File(path);
    }

    public File getDexFile() {
        return path == null ? null : new File(path + ".odex");
    }

    public File getNativeLibsDir() {
        return path == null ? null : new File(new File(path).getParentFile(), name + "-lib");
    }

    public int getFrameworkVersion() {
        return 0;
    }

    public int getLowInterfaceApi() {
        return lowInterfaceApi;
    }

    public int getHighInterfaceApi() {
        return highInterfaceApi;
    }

    public int getType() {
        return TYPE_PN_INSTALLED;
    }

    public boolean isPnPlugin() {
        return getType() == TYPE_PN_INSTALLED;
    }

    public boolean isUsed() {
        return false;
    }

    public boolean isDexExtracted() {
        File dex = getDexFile();
        return dex != null && dex.exists();
    }

    public String getJSON() {
        return "{\"name\":\"" + name + "\",\"ali\":\"" + alias + "\",\"pkgname\":\"" + packageName
                + "\",\"ver\":" + version + ",\"path\":\"" + path + "\"}";
    }

    @Override
    public String toString() {
        return getJSON();
    }
}
