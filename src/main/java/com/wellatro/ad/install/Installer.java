package com.wellatro.ad.install;

import android.content.Context;

import com.wellatro.ad.util.InstallPackageFileUtil;

/**
 * Opens the system installer for a downloaded apk.
 */
public class Installer {

    /**
     * newTask starts the installer as a new task, as needed from a context that is not an
     * activity.
     */
    public static void install(Context context, String path, boolean newTask) {
        InstallPackageFileUtil.nonSilentInstall(path, context, newTask);
    }
}
