/*
 * Keeps one flag per permission group (external storage, phone state, camera) in the
 * "permission_sp" preferences, through SharedPrefsBase. onRequestPermissionsResult writes the flag
 * after a request, and isPermissionAllowed reads it later, defaulting to true. getInstance creates
 * the single instance lazily under a class lock.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class PermissionPrefs extends SharedPrefsBase {

    public static PermissionPrefs instance;

    public PermissionPrefs() {
        super("permission_sp");
    }

    public static PermissionPrefs getInstance() {
        if (instance == null) {
            synchronized (PermissionPrefs.class) {
                if (instance == null)
                    instance = new PermissionPrefs();
            }
        }
        return instance;
    }

    /**
     * Answers from the first recognised permission only. Example: {CAMERA, READ_PHONE_STATE} reads
     * just "camera". An empty array, or one with no recognised entry, gives true.
     */
    public boolean isPermissionAllowed(String[] permissions) {
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return getBoolean(
                        "external_storage", true);
            }
            if (TextUtils.equals(permission, Manifest.permission.READ_PHONE_STATE)) {
                return getBoolean(
                        "phone_state", true);
            }

            if(TextUtils.equals(permission,Manifest.permission.CAMERA)){
                return getBoolean(
                        "camera", true);
            }
        }
        return true;
    }

    /**
     * Records a flag only for the first recognised permission and then stops. grantResults is
     * indexed in parallel with permissions, so it must be at least that long.
     */
    public void onRequestPermissionsResult(Activity context, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                boolean shouldShow = true;
                // Below API 23 nothing is written, so the stored flag stays as it was, true by
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isDenied = grantResults[i] == PackageManager.PERMISSION_DENIED;
                    // A grant stores true. A denial stores the Activity's rationale answer, which
                    // Android returns as false once the user has chosen not to be asked again.
                    // That false then makes isPermissionAllowed return false for this group.
                    shouldShow = isDenied ? context.shouldShowRequestPermissionRationale(permission) : true;
                    commitBoolean("external_storage", shouldShow);
                }
                break;
            } else if (TextUtils.equals(permission, Manifest.permission.READ_PHONE_STATE)) {
                boolean shouldShow = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isDenied = grantResults[i] == PackageManager.PERMISSION_DENIED;
                    shouldShow = isDenied ? context.shouldShowRequestPermissionRationale(permission) : true;
                    commitBoolean("phone_state", shouldShow);
                }
                break;
            }else if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                boolean shouldShow = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isDenied = grantResults[i] == PackageManager.PERMISSION_DENIED;
                    shouldShow = isDenied ? context.shouldShowRequestPermissionRationale(permission) : true;
                    commitBoolean("camera", shouldShow);
                }
                break;
            }
        }
    }
}
