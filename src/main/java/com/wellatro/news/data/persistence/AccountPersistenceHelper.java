/*
 * Locates a session file inside a fixed directory on external storage, after checking the storage
 * permission group and that storage is writable. getPersistenceSessionFullPath builds on
 * getBaseCachePath, which creates the directory on first use. It also sends a report event when an
 * account read succeeds.
 */
package com.wellatro.news.data.persistence;

import android.os.Environment;

import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportProxy;

import java.io.File;

public class AccountPersistenceHelper {
    /**
     * Base file name; ".xml" is appended when the full path is built.
     */
    private static final String PATH_FILE_SESSION = "ASDFGHJKL";

    public static String getPersistenceSessionFullPath() {
        String baseCachePath = getBaseCachePath();
        return baseCachePath + File.separator + PATH_FILE_SESSION + ".xml";
    }

    /**
     * 判断是否有读写权限，且该目录存在，取出该目录为成功
     *
     * @return 返回{@code null}表示失败
     */
    public static String getBaseCachePath() {
        String cachePath;
        // Returns null before touching the file system when the permission group is not granted or
        // storage is not writable.
        if (!hasStoragePermission()) {
            return null;
        }

        File file = Environment.getExternalStorageDirectory();
        if (file == null || !file.canWrite()) {
            return null;
        }
        cachePath = file.getAbsolutePath() + File.separator + ".QWERTYUIOP";
        file = new File(cachePath);
        // The result of mkdirs is not checked, so the returned path is handed back whether or not
        // creation succeeded.
        if (!file.exists()) {
            file.mkdirs();
        }
        return cachePath;
    }

    public static boolean hasStoragePermission() {
        if (!PermissionUtil.hasPermissionGroup("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return false;
        }
        if (!StorageUtil.isExternalStorageWritable()) {
            return false;
        }
        return true;
    }

    /**
     * Sends the success_read_account event through ReportProxy with the context from ContextUtil.
     */
    public static void reportReadAccountSuccess() {
        ReportProxy.logEvent(ContextUtil.getContext(), "success_read_account");
    }
}
