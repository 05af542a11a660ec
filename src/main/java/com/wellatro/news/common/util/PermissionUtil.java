package com.wellatro.news.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.wellatro.news.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/** Which runtime permissions the app holds, and the way to the settings page that grants them. */
public class PermissionUtil {
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String[] NECESSARY_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static boolean hasPermissionGroup(String permission) {
        return ContextCompat.checkSelfPermission(ContextUtil.getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission() {
        return hasPermissionGroup(Manifest.permission.CAMERA);
    }

    public static boolean hasLocationPermission() {
        return hasPermissionGroup(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermissionGroup(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasReadPhonePermission() {
        return hasPermissionGroup(Manifest.permission.READ_PHONE_STATE);
    }

    /** Whether the app may draw over other apps (and so show on the lock screen). */
    public static boolean hasWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** The storage permissions that the app does not hold yet. */
    public static String[] getStoragePermissions() {
        return notGranted(STORAGE_PERMISSIONS);
    }

    /** The permissions that the app needs at its start and does not hold yet. */
    public static String[] getNecessaryPermissions() {
        return notGranted(NECESSARY_PERMISSIONS);
    }

    /** Opens the system page of this app's settings, where its permissions are granted. */
    public static void jumpPermissionPage() {
        Context context = ContextUtil.getApplicationContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Tells that a permission was refused, and offers the settings page that grants it. */
    public static void showRequestPermissionDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("该功能需要相应的权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> jumpPermissionPage())
                .show();
    }

    /** Reports that the request of these permissions is shown. */
    public static void reportGrantPermissionShow(String[] permissions) {
        if (permissions == null) {
            return;
        }
        for (String permission : permissions) {
            String name = authorizationName(permission);
            if (name != null) {
                ReportGuestFirstEnterOnlineUtils.showAuthorizationDialog(name);
            }
        }
    }

    /** Reports, for each of these permissions, whether it is now granted. */
    public static void reportGrantPermissionResult(String[] permissions) {
        if (permissions == null) {
            return;
        }
        for (String permission : permissions) {
            String name = authorizationName(permission);
            if (name != null) {
                ReportGuestFirstEnterOnlineUtils.clickAuthorizationDialog(name, hasPermissionGroup(permission));
            }
        }
    }

    /** The report name of a permission; only phone state, fine location and storage write have one. */
    private static String authorizationName(String permission) {
        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            return "authority_call";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            return "authority_location";
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return "authority_space";
        }
        return null;
    }

    private static String[] notGranted(String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermissionGroup(permission)) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }
}
