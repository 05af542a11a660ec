/*
 * Process-wide helper that asks for runtime permissions through PermissionGen. It shows an
 * explanatory dialog first when PermissionSpHelper says a rationale should be shown.
 * requestPermission checks storage, camera and audio grants, then takes one of three paths: show
 * the tip dialog and request, send the user to system settings and finish the activity, or record
 * everything as granted and request anyway. onRequestPermissionResult, called when results arrive,
 * closes the tip dialog held in dialogWeakReference and stores the results.
 */
package com.wellatro.news.ui.publish;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.wellatro.news.common.PermissionTipDialog;
import com.wellatro.news.preference.PermissionSpHelper;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.util.CustomizedToastUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import kr.co.namee.permissiongen.PermissionGen;

public class PermissionRequestHelper {
    /**
     * Volatile for the double-checked initialization in getInstance, so no thread sees a partly
     * built instance.
     */
    public static volatile PermissionRequestHelper instance;
    /**
     * Held weakly so the tip dialog, and the activity it belongs to, can be collected if no result
     * ever arrives.
     */
    public WeakReference<PermissionTipDialog> dialogWeakReference;

    public static PermissionRequestHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionSpHelper.class) {
                if (instance == null) {
                    instance = new PermissionRequestHelper();
                }
            }
        }
        return instance;
    }

    public void onRequestPermissionResult(Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //权限回调时关闭提示弹窗
        if (dialogWeakReference != null) {
            PermissionTipDialog permissionTipDialog = dialogWeakReference.get();
            if (permissionTipDialog != null) {
                permissionTipDialog.dismiss();
            }
        }
        // Stores the outcome so the next requestPermission can choose between the rationale dialog
        // and the settings redirect.
        PermissionSpHelper.getInstance().setPermissionNotShowRationale(activity, permissions, grantResults);
    }

    public final void requestPermission(final BaseActivity activity, final int requestCode, String[] permissions) {
        // Null or empty input does nothing, and no PermissionGen callback follows.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        boolean writeGranted = true;
        boolean cameraGranted = true;
        boolean mediaGranted = true;
        // Only WRITE_EXTERNAL_STORAGE, CAMERA and RECORD_AUDIO affect the decision. Other entries,
        // such as INTERNET, are still passed to PermissionGen but are not checked here. For
        // example, a granted storage permission plus INTERNET leads to the all-granted branch.
        for (String permission : permissions) {
            if (!hasPermission(activity, permission) && TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                writeGranted = false;
            } else if (!hasPermission(activity, permission) && TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                cameraGranted = false;
            } else if (!hasPermission(activity, permission) && TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                mediaGranted = false;
            }
        }
        if (!writeGranted || !cameraGranted || !mediaGranted) {
            if (PermissionSpHelper.getInstance().hasPermissionShouldShowRationale(permissions)) {
                PermissionTipDialog permishDialog = new PermissionTipDialog(activity, R.style.PermissionAlertDialog, "存储权限弹窗说明", getPermissionTip(activity, permissions));
                permishDialog.show();
                dialogWeakReference = new WeakReference<>(permishDialog);
                // The tip dialog stays up during the system prompt and is closed by
                // onRequestPermissionResult.
                PermissionGen.with(activity).addRequestCode(requestCode).permissions(permissions).request();
            } else {
                // The settings prompt names camera and microphone only when one of those is among
                // the requested permissions.
                if (isContainsMediaPermission(permissions)) {
                    CustomizedToastUtil.showPrompt("请前往“设置”更改允许应用使用外部存储、相机、麦克风", false);
                } else {
                    CustomizedToastUtil.showPrompt("请前往“设置”更改允许应用使用外部存储", false);
                }
                // The activity is finished here without any request going through PermissionGen.
                activity.finish();
            }
        } else {
            // All checked grants are present, so every entry is recorded as granted and the
            // request still goes through PermissionGen, the same path as when a prompt is needed.
            int[] defaultGrantedResults = new int[permissions.length];
            Arrays.fill(defaultGrantedResults, PackageManager.PERMISSION_GRANTED);
            PermissionSpHelper.getInstance().setPermissionNotShowRationale(activity, permissions, defaultGrantedResults);
            PermissionGen.with(activity).addRequestCode(requestCode).permissions(permissions).request();
        }
    }

    public final boolean isContainsMediaPermission(String[] permissions) {
        for (String permission : permissions) {
            if (TextUtils.equals(permission, Manifest.permission.CAMERA) ||
                    TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                return true;
            }
        }
        return false;
    }

    public final String getPermissionTip(BaseActivity activity, String[] permissions) {
        if (isContainsMediaPermission(permissions)) {
            return activity.getString(R.string.permission_ucg_video_dialog_message);
        }
        return activity.getString(R.string.permission_dialog_message);
    }

    public final boolean hasPermission(BaseActivity activity, String permission) {
        boolean hasPermission = true;
        // Before Android M, permissions are granted at install, so the check stays true. Apps
        // targeting M or later use checkSelfPermission; older targets use PermissionChecker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context appContext = activity.getApplicationContext();
            int ret = (appContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) ?
                    appContext.checkSelfPermission(permission) : PermissionChecker.checkSelfPermission(appContext, permission);
            hasPermission = ret == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }
}
