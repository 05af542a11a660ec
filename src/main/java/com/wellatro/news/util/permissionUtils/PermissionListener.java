/*
 * Callback interface for a permission request: all granted, some denied, or some needing a
 * rationale shown first.
 */
package com.wellatro.news.util.permissionUtils;

import java.util.List;

/**
 * 权限监听器
 */
public interface PermissionListener {
    //有权限
    void onGranted();

    //被拒绝的权限
    void onDenied(List<String> deniedPermission);

    void onShouldShowRationale(List<String> shouldShowRationalePermission);
}
