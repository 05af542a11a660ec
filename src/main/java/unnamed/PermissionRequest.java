/*
 * Requests runtime permissions for an Activity or Fragment and reports the outcome by reflection,
 * calling the target's method annotated with PermissionSuccess or PermissionFail for the same
 * request code. The builder methods feed requestPermissions2, which asks only for permissions not
 * yet granted. The system's answer has to be passed back through onRequestPermissionsResult or
 * handlePermissionResult, which picks the success or failure method. Below Marshmallow, or when
 * nothing is missing, the success method runs at once with no prompt.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PermissionRequest {
    public Object target;
    public String[] permissions;
    public int requestCode;

    public PermissionRequest(Object target) {
        this.target = target;
    }

    public static PermissionRequest from(Activity target) {
        return new PermissionRequest(target);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void request() {
        requestPermissions2(target, requestCode, permissions);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions2(Object object, int requestCode, String[] permissions) {
        if (!PermissionUtils.isAtLeastMarshmallow()) {
            invokeGrantedMethod(object, requestCode);
            return;
        }

        List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(PermissionUtils.getActivity(object), permissions);
        if (deniedPermissions.size() > 0) {
            // A target that is neither an Activity nor a Fragment gets no request and no callback
            // when permissions are missing.
            if (object instanceof Activity) {
                ((Activity) object).requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
            } else if (object instanceof Fragment) {
                ((Fragment) object).requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
            }
        } else {
            invokeGrantedMethod(object, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        handlePermissionResult(activity, requestCode, permissions, grantResults);
    }

    //call back
    public static void handlePermissionResult(Object object, int requestCode, String[] permissions, int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        // The arrays are walked in parallel by index, so grantResults[i] is the outcome for
        // permissions[i]. An empty grantResults array leaves the list empty and so counts as
        // granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (deniedPermissions.size() > 0) {
            invokeDeniedMethod(object, requestCode);
        } else {
            invokeGrantedMethod(object, requestCode);
        }
    }

    //deny
    public static void invokeDeniedMethod(Object object, int requestCode) {
        // The lookup is keyed by the target's runtime class and the request code; when no method
        // is found, method is null and invokeMethod does nothing.
        Method method = PermissionUtils.findAnnotatedMethod(object.getClass(), PermissionFail.class, requestCode);
        invokeMethod(object, method);
    }

    //grant
    public static void invokeGrantedMethod(Object object, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(object.getClass(), PermissionSuccess.class, requestCode);
        invokeMethod(object, method);
    }

    public static void invokeMethod(Object object, Method method) {
        if (method != null) {
            try {
                // setAccessible lets private annotated methods be called. The handler is invoked
                // with no arguments, and reflection errors, including exceptions thrown by the
                // handler itself, are printed and not rethrown.
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(object, new Object[0]);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
