/*
 * Coordinates runtime permission requests for a BaseActivity through one process-wide instance.
 * requestPermissions first checks storage, camera and microphone grants. If none is missing, it
 * reports every requested permission as granted to PermissionPrefs and still issues the request.
 * If PermissionPrefs answers false, it shows a toast pointing to Settings and finishes the
 * activity. Otherwise it shows an explanation dialog and issues the request.
 * onRequestPermissionsResult closes that dialog and forwards the result to PermissionPrefs.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.wellatro.news.common.PermissionTipDialog;
import com.wellatro.news.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import com.wellatro.news.util.CustomizedToastUtil;

public class PermissionHelper {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile PermissionHelper INSTANCE;
    /**
     * Held weakly so the singleton does not keep a shown dialog, and its activity, in memory; each
     * request that shows a dialog replaces it.
     */
    public WeakReference<PermissionTipDialog> tipDialogRef;

    public static PermissionHelper getInstance() {
        if (null == INSTANCE) {
            synchronized (PermissionPrefs.class) {
                if (null == INSTANCE) {
                    INSTANCE = new PermissionHelper();
                }
            }
        }
        return INSTANCE;
    }

    public final String getPermissionTip(BaseActivity activity, String[] permissions) {
        // Camera or microphone requests get one string resource, and everything else gets another.
        if (needsCameraOrAudio(permissions)) {
            return activity.getString(2131887651);
        }
        return activity.getString(2131886369);
    }

    public final boolean hasPermission(BaseActivity activity, String permission) {
        // Before Android M, permissions are granted at install time, so true is returned. From M
        // on, apps targeting M or later use Context.checkSelfPermission, while older targets go
        // through PermissionChecker, which also takes app-op state into account.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = activity.getApplicationContext();
            return (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
                    ? context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                    : PermissionChecker.checkSelfPermission(
                    context, permission) == PermissionChecker.PERMISSION_GRANTED);
        }
        return true;
    }

    public final boolean needsCameraOrAudio(String[] permissions) {
        for (String permission : permissions) {
            if (TextUtils.equals(permission, Manifest.permission.CAMERA) ||
                    TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param permissions 权限列表
     */
    public void onRequestPermissionsResult(Activity activity, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (null != tipDialogRef) {
            PermissionTipDialog dialog = tipDialogRef.get();
            if (null != dialog) {
                dialog.dismiss();
            }
        }
        PermissionPrefs.getInstance().onRequestPermissionsResult(activity, permissions, grantResults);
    }

    /**
     * @param requestCode 用于回调的请求码
     * @param permissions 申请的权限
     */
    public final void requestPermissions(BaseActivity activity, int requestCode, String[] permissions) {
        // A null or empty array does nothing: no callback, dialog or request.
        if (null == permissions || permissions.length == 0) {
            return;
        }
        // 1. 检测所有的权限
        boolean hasAllPermissions = true;
        boolean hasWriteExternalPermission = true;
        boolean hasCameraPermission = true;
        boolean hasRecordAudioPermission = true;
        // Only WRITE_EXTERNAL_STORAGE, CAMERA and RECORD_AUDIO can clear a flag, so a request made
        // only of other permissions takes the all-granted path. Example: {CAMERA} with the camera
        // denied sets hasCameraPermission to false.
        for (String permission : permissions) {
            if ((!hasPermission(activity, permission)) && TextUtils.equals(permission,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                hasWriteExternalPermission = false;
            }
            if ((!hasPermission(activity, permission)) && TextUtils.equals(permission,
                    Manifest.permission.CAMERA)) {
                hasCameraPermission = false;
            }
            if ((!hasPermission(activity, permission)) && TextUtils.equals(permission,
                    Manifest.permission.RECORD_AUDIO)) {
                hasRecordAudioPermission = false;
            }
        }
        hasAllPermissions = hasWriteExternalPermission && hasCameraPermission && hasRecordAudioPermission;
        // 2. 如果所有权限已经允许，不弹框直接执行逻辑
        if (hasAllPermissions) {
            // The result array matches permissions in length and holds PERMISSION_GRANTED
            // everywhere, so PermissionPrefs gets the same call shape as a real system result.
            int[] grantResult = new int[permissions.length];
            Arrays.fill(grantResult, PackageManager.PERMISSION_GRANTED);
            PermissionPrefs.getInstance().onRequestPermissionsResult(activity, permissions, grantResult);
            PermissionRequest.from(activity)
                    .requestCode(requestCode)
                    .permissions(permissions)
                    .request();
            return;
        }
        // 3. 如果所有权限没有允许，判断设置中是否允许
        boolean needShowDialog = PermissionPrefs.getInstance().isPermissionAllowed(permissions);
        if (!needShowDialog) {
            String tips;
            if (needsCameraOrAudio(permissions)) {
                tips = "请前往“设置”更改允许应用使用外部存储、相机、麦克风";
            } else {
                tips = "请前往“设置”更改允许应用使用外部存储";
            }
            CustomizedToastUtil.showPrompt(tips, false);
            activity.finish();
            return;
        }
        // 4. 如果权限没有全部允许，就弹框
        PermissionTipDialog tipDialog = new PermissionTipDialog(
                activity,
                2131952830, "存储权限弹窗说明", getPermissionTip(activity, permissions)
        );
        tipDialog.show();
        tipDialogRef = new WeakReference<>(tipDialog);
        PermissionRequest.from(activity)
                .requestCode(requestCode)
                .permissions(permissions)
                .request();
    }
}
