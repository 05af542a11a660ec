/*
 * Resolves root directories for the app's cached files. The internal root is the app's files
 * directory. The external root is a subfolder named by
 * CommonUtilLifecycleModule.instance.sdCardPath under external storage, used only with write
 * permission on Android Q or lower. getExternalCacheBasePath checks only that permission, while
 * getBaseCachePath also needs mounted state and File.canWrite; in either case a failed check falls
 * back to the internal path.
 */
package com.wellatro.news.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.wellatro.commonutil.CommonUtilLifecycleModule;

import java.io.File;

public final class CommonStorageUtil {

    /**
     * get base internal cache dir, root cache directory
     */
    public static String getInternalCacheBasePath() {
        Context context = ContextUtil.getApplicationContext();
        // Uses getFilesDir rather than getCacheDir, so files here are not in the system-cleared
        // cache area.
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * get base external cache dir, root cache directory
     */
    public static String getExternalCacheBasePath() {
        boolean hasSdCard = hasExternalStorageWritePermission();
        if (hasSdCard) {
            File file = Environment.getExternalStorageDirectory();
            return file.getAbsolutePath() + File.separator + CommonUtilLifecycleModule.instance.sdCardPath;
        }

        return getInternalCacheBasePath();
    }

    /**
     * get base cache dir, root cache directory
     */
    public static String getBaseCachePath() {
        String rootPath = getInternalCacheBasePath();
        // Starts from the internal path and switches only when all three checks pass: permission,
        // mounted state, and a non-null, writable directory.
        if (hasExternalStorageWritePermission() && isExternalStorageWritable()) {
            File file = Environment.getExternalStorageDirectory();
            if (file != null && file.canWrite()) {
                rootPath = file.getAbsolutePath() + File.separator + CommonUtilLifecycleModule.instance.sdCardPath;
            }
        }
        return rootPath;
    }

    /**
     * 判断外部存储是否可写,而不是只读！
     *
     * @return 是否可写的标志位, true 说明可写
     */
    public static boolean isExternalStorageWritable() {
        // Any exception while reading the storage state counts as not writable.
        boolean canWrite = false;
        try {
            final String state = Environment.getExternalStorageState();
            canWrite = Environment.MEDIA_MOUNTED.equals(state);
        } catch (Exception e) {

        }

        return canWrite;
    }

    /**
     * 判断是否已经获取SD卡写入权限，SDK版本&gt;=30时直接返回false禁用外存写入
     * @return 如果有的话，返回true
     */
    public static boolean hasExternalStorageWritePermission() {
        // Q is API 29, so from API 30 on this is always false, whatever the permission state.
        return hasPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    /**
     * 判断是否已授予指定权限
     * @return 如果有的话，返回true
     */
    public static boolean hasPermissionGroup(String permission) {
        Context context = ContextUtil.getApplicationContext();
        // Below M, permissions are granted at install and count as held; a null context is also
        // treated as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
