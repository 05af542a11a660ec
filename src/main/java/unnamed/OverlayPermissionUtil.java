/*
 * Answers, and on some API levels sets, whether the app may draw over other apps. From API 23 the
 * platform Settings check decides; on API 18 to 22 the hidden AppOpsManager.checkOp is called by
 * reflection with op code 24, and any reflection failure counts as not allowed. setOverlayAllowed
 * calls the hidden setMode the same way, but only on API 18 to 20.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class OverlayPermissionUtil {

    /**
     * From API 23 the platform check decides, and below API 18 the answer is always true.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 24 is the app op code for drawing over other apps
            return checkAppOpPermission(context, 24);
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkAppOpPermission(Context context, int mode) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        Method method;
        try {
            // The method is found by its (int, int, String) signature; if the platform lacks it,
            // the lookup throws and the answer is false.
            method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
        } catch (Exception e) {
            return false;
        }
        int result;
        try {
            // Outside a binder call, getCallingUid returns this process's own uid, so the op is
            // checked for this app's package.
            result = (int) method.invoke(appOps, mode, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setOverlayAllowed(Context context, boolean enable) {
        return setAppOpMode(context, 24, enable);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean setAppOpMode(Context context, int mode, boolean allow) {
        // On API levels outside 18 to 20, nothing is attempted and false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        try {
            Method method = AppOpsManager.class.getDeclaredMethod("setMode", int.class, int.class, String.class, int.class);
            method.invoke(appOps, mode, Binder.getCallingUid(), context.getPackageName(),
                    allow ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
            // True only means the reflective call did not throw; the new mode is not read back to
            // confirm it.
            return true;
        } catch (Exception exc) {
            return false;
        }
    }
}
