package com.wellatro.ad.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.util.ProviderUtil;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

/**
 * Finds the downloaded install file of an ad app and hands apk files to the system installer.
 * Apps can't install silently, so the silent path also ends in the installer screen.
 */
public class InstallPackageFileUtil {

    /**
     * The path of the card's downloaded apk that still waits to be installed, or null when there
     * is none: no download, the file is gone or not a valid apk, or the app is installed already.
     */
    @Nullable
    public static String waitForInstall(AdvertisementCard adCard) {
        if (adCard == null || TextUtils.isEmpty(adCard.getNewDownloadId())) {
            return null;
        }
        Context context = AdvertisementModule.getApplicationContext();
        try {
            File file = YDDownloadManager.Companion.getInstance().getFile(adCard.getNewDownloadId(), false);
            if (file == null || !file.exists() || !isValidApk(context, file.getAbsolutePath())) {
                return null;
            }
            String packageName = getPackageName(context, file.getAbsolutePath());
            if (AdvertisementUtil.isAppInstalledAccordingToPackageName(packageName, context)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The package name that the apk at path declares, or null when it can't be read.
     */
    @Nullable
    public static String getPackageName(Context context, String path) {
        PackageInfo info = getPackageInfo(context, path);
        return info == null ? null : info.packageName;
    }

    public static boolean isValidApk(Context context, String path) {
        return getPackageInfo(context, path) != null;
    }

    @Nullable
    private static PackageInfo getPackageInfo(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getPackageArchiveInfo(path, 0);
    }

    /**
     * Installs the apk for an ad. The install start is reported for the card, and the install
     * listener of the ad module is told that no silent install took place.
     */
    public static void trySilentInstall(Context context, String path, @Nullable AdvertisementCard adCard, int installSource) {
        if (adCard != null) {
            AdvertisementUtil.reportAppStartInstall(adCard, installSource);
        }
        IAdRelatedStatusListener listener = AdvertisementModule.getInstance().getAdRelatedStateListener();
        if (listener != null) {
            listener.silentInstallApp(path, false);
        }
        nonSilentInstall(path, context, true);
    }

    /**
     * Opens the system installer for the apk at path. newTask starts it as a new task, as needed
     * from a context that is not an activity.
     */
    public static void nonSilentInstall(String path, Context context, boolean newTask) {
        boolean launched = false;
        if (context != null && !TextUtils.isEmpty(path) && new File(path).exists()) {
            try {
                File file = new File(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context,
                            ProviderUtil.getFileProviderName(context, "ImagePickerProvider"), file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                launched = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IAdRelatedStatusListener listener = AdvertisementModule.getInstance().getAdRelatedStateListener();
        if (listener != null) {
            listener.nonSilentInstallApp(path, launched);
        }
    }
}
