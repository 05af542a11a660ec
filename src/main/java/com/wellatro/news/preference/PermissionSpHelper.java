/*
 * Remembers, per permission group, whether the app may still show a permission rationale, so later
 * requests can tell when the user has chosen not to be asked again. After a permission result,
 * setPermissionNotShowRationale writes a flag for the first storage, phone-state or camera
 * permission in the request. hasPermissionShouldShowRationale reads the flag for the first such
 * permission in another request. The read and write storage permissions share one key.
 */
package com.wellatro.news.preference;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class PermissionSpHelper extends BaseConfig {

    /**
     * Lazily created shared instance, built on first use of getInstance.
     */
    public static PermissionSpHelper instance;

    public PermissionSpHelper() {
        super("permission_sp");
    }

    /**
     * The check is repeated inside the lock so that two threads racing on first use create only
     * one instance.
     */
    public static PermissionSpHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionSpHelper.class) {
                if (instance == null) {
                    instance = new PermissionSpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 处理第一个相关权限的返回结果，当用户选择了不再提示，我们需要将“再次询问”配置项设为false。
     */
    public void setPermissionNotShowRationale(Activity activity,
                                              String[] permission, int[] grantResults) {
        // grantResults must be index-aligned with permission. The method returns after the first
        // storage, phone-state or camera entry, so any later relevant entries in the same array
        // are not recorded.
        for (int i = 0, length = permission.length; i < length; i++) {
            if (permission[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    permission[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    permission[i].equals(Manifest.permission.READ_PHONE_STATE) ||
                    permission[i].equals(Manifest.permission.CAMERA)) {
                // Both storage permissions write the same external_storage flag, so a result for
                // either one overwrites the other's.
                if (permission[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        permission[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Below Android M nothing is written, but the method still returns at the
                    // first relevant entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean shouldShowRationale = true;
                        // A granted result stores true. A denied one stores the platform's answer,
                        // which is false after the user picked "don't ask again"; for example,
                        // CAMERA denied that way stores camera=false.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission[i]);
                        }
                        commitBoolean("external_storage", shouldShowRationale);
                    }
                } else if (TextUtils.equals(permission[i], Manifest.permission.READ_PHONE_STATE)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean shouldShowRationale = true;
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission[i]);
                        }
                        commitBoolean("phone_state", shouldShowRationale);
                    }
                } else if (TextUtils.equals(permission[i], Manifest.permission.CAMERA)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean shouldShowRationale = true;
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission[i]);
                        }
                        commitBoolean("camera", shouldShowRationale);
                    }
                }
                return;
            }
        }
    }

    /**
     * 检测用户是否勾选了不再提示该权限
     *
     * @return 第一个相关权限的“再次询问”配置，没有相关权限时返回true
     */
    public boolean hasPermissionShouldShowRationale(String[] permission) {
        // Only the first storage, phone-state or camera entry decides the result. A group that was
        // never recorded reads as true, and so does an array with no such entry.
        for (String aPermission : permission) {
            if (aPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    aPermission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return getBoolean("external_storage", true);
            } else if (TextUtils.equals(aPermission, Manifest.permission.READ_PHONE_STATE)) {
                return getBoolean("phone_state", true);
            } else if (TextUtils.equals(aPermission, Manifest.permission.CAMERA)) {
                return getBoolean("camera", true);
            }
        }
        return true;
    }
}
