/*
 * Checks runtime permissions and the overlay permission, sends the user to a permission settings
 * screen chosen by device manufacturer, reports grant state through GuestFirstEnterReportUtils,
 * and shows a dialog that leads to those settings. Permission checks branch on SDK level and treat
 * everything as granted below API 23. The nested PermissionSettings class tries a vendor-specific
 * screen first and falls back to the standard app details page when the vendor app is missing or
 * the launch throws. getMissingPermissions refills the shared static pendingPermissions list
 * before copying it, and the dialog's right button enters the settings path through
 * openPermissionSettings.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import com.wellatro.news.ui.widgets.dialog.SimpleDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;

public class PermissionUtils2 {
    /**
     * Shared static list that is null until collectMissingPermissions first runs; each run
     * replaces it with a new list rather than adding to the old one.
     */
    public static List<String> pendingPermissions;

    /**
     * Collect permissions
     */
    public static void collectMissingPermissions() {
        // A fresh list on each call, so a permission granted since the last call drops out instead
        // of lingering.
        pendingPermissions = new ArrayList<>();
        // Goes through hasPermission, which checks the permission directly and skips the
        // target-SDK branch that isPermissionGranted uses.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * get the permission list need to request
     */
    public static String[] getMissingPermissions() {
        // Refreshing first keeps the returned array in step with the current grant state; when
        // nothing is missing the result is an empty array, not null.
        collectMissingPermissions();
        // An array sized exactly to the list is filled in place by toArray and returned as is.
        String[] result = new String[pendingPermissions.size()];
        return pendingPermissions.toArray(result);
    }

    /**
     * Get the SD card permission list that needs to be requested
     *
     * @return the missing permissions, or null if none is missing
     */
    public static String[] getStoragePermissionsToRequest() {
        List<String> permissions = new ArrayList<>();
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Unlike getMissingPermissions, an empty result becomes null here, so callers must test
        // for null rather than for length zero.
        if (permissions.isEmpty()) {
            return null;
        } else {
            return permissions.toArray(new String[permissions.size()]);
        }
    }

    /**
     * Whether to possess the camera authority
     */
    public static boolean hasCameraPermission() {
        return isPermissionGranted(Manifest.permission.CAMERA);
    }

    /**
     * Whether there is location information permission，use ACCESS_FINE_LOCATION only to judge
     */
    public static boolean hasLocationPermission() {
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Whether there is location information permission，Use ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION to judge
     */
    public static boolean hasFullLocationPermission() {
        // Both must be granted; with fine location alone this returns false while
        // hasLocationPermission returns true.
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isPermissionGranted(String permission) {
        // The default of true is the answer on devices below API 23, where no check is made.
        boolean ret = true;
        //Below 6.0 permissions are granted at install time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context baseContext = ContextUtil.getApplicationContext();

            // The app's target SDK, not only the device's SDK, decides which check applies.
            int applicationTargetSDK = baseContext.getApplicationInfo().targetSdkVersion;
            if (applicationTargetSDK >= Build.VERSION_CODES.M) {
                //Android 6.0 and 6.0+ devices that have been targeted to Android 6.0
                ret = baseContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // For an app targeting below API 23 on a newer device, PermissionChecker also
                // looks at the app-op, so a permission the user switched off in system settings
                // yields a denied value and ret becomes false.
                ret = PermissionChecker.checkSelfPermission(baseContext, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return ret;
    }

    /**
     * Whether the permission has been granted
     */
    public static boolean hasPermission(String permission) {
        //Below 6.0 permissions are granted at install time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses ContextUtil.getContext rather than the application context used by
            // isPermissionGranted; the returned context must not be null.
            Context context = ContextUtil.getContext();
            // A direct check regardless of target SDK, so app-op state is not consulted here.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether phone state permission has been granted
     */
    public static boolean hasPhoneStatePermission() {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Is recording permission granted
     */
    public static boolean hasRecordAudioPermission() {
        return isPermissionGranted(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Whether the app is allowed to draw overlays on top of other apps
     */
    public static boolean canDrawOverlays(Context context) {
        // True stays the answer below KITKAT, where no overlay check is made.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 and up asks AppOpsManager by operation name for this process's uid; a
                    // missing service counts as not allowed.
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    if (appOpsManager == null) {
                        return false;
                    } else {
                        // Only MODE_ALLOWED counts; any other mode returned for the op gives
                        // false.
                        return appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
                    }
                } else {
                    try {
                        // API 23 to 25 use the platform check; any exception is logged and treated
                        // as not allowed.
                        return Settings.canDrawOverlays(context);
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                        return false;
                    }
                }
            } else {
                try {
                    // API 19 to 22 reach AppOpsManager.checkOp through reflection, first reading
                    // the service name from the static Context.APP_OPS_SERVICE field.
                    Class clazz = Class.forName("android.content.Context");
                    Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                    field.setAccessible(true);
                    // For a static field the argument to get is ignored, so passing the class
                    // object still reads the value.
                    Object object = field.get(clazz);
                    // If the field does not hold a String, the overlay permission is reported as
                    // not allowed.
                    if (!(object instanceof String)) {
                        return false;
                    } else {
                        String serviceName = (String) object;
                        Method method = clazz.getMethod("getSystemService", String.class);
                        object = method.invoke(context, serviceName);
                        clazz = Class.forName("android.app.AppOpsManager");
                        field = clazz.getDeclaredField("MODE_ALLOWED");
                        field.setAccessible(true);
                        // 24 is the system alert window operation
                        method = clazz.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                        // Binder.getCallingUid returns this process's own uid when the call is not
                        // inside a binder transaction.
                        object = method.invoke(object, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()});
                        // Unboxes the checkOp result and compares it with MODE_ALLOWED read
                        // reflectively; a null result throws and lands in the catch below.
                        result = (Integer) object == field.getInt(clazz);

                        return result;
                    }
                } catch (Exception e) {
                    // Any reflection failure, such as a missing field or method, an invoke error
                    // or a bad cast, is reported as not allowed.
                    return false;
                }
            }
        }
        return result;
    }

    /**
     * Permission Settings page
     */
    public static void openPermissionSettings() {
        // All settings navigation starts here, including the dialog's right button.
        PermissionSettings.openManufacturerPermissionPage();
    }

    /**
     * Opens the permission settings pages of the various manufacturers
     */
    public static class PermissionSettings {
        /**
         * Open the permission setting page of the device manufacturer
         */
        public static void openManufacturerPermissionPage() {
            // Build.MANUFACTURER is matched exactly and case-sensitively, so a value in a
            // different case goes to the default branch.
            String android = Build.MANUFACTURER;
            // Holds this app's package name; each helper uses it as the target package, and some
            // also use it as the intent action.
            String activityName = getAppContext().getPackageName();
            switch (android) {
                case "HUAWEI":
                    openHuaweiPermissionPage(activityName);
                    break;

                case "vivo":
                    openVivoPermissionPage();
                    break;

                case "Meizu":
                    openMeizuSecurityPage(activityName);
                    break;

                case "Xiaomi":
                    openMiuiPermissionEditor(activityName);
                    break;

                case "samsung":
                    openDefaultAppSettings(activityName);
                    break;

                case "Sony":
                    openSonyCtaPage(activityName);
                    break;

                case "LG":
                    openAccessLockSettings(activityName);
                    break;

                case "OPPO":
                    openColorOsSafeCenter();
                    break;

                case "Coolpad":
                    openYulongSecurityPage();
                    break;

                default:
                    //Fall back to the app details page
                    openAppDetailsSettings(activityName);
                    break;
            }
        }

        /**
         * This and the next two helpers launch another installed app's launcher activity by
         * package name through openLaunchableApp.
         */
        public static void openYulongSecurityPage() {
            openLaunchableApp("com.yulong.android.security:remote");
        }

        public static void openColorOsSafeCenter() {
            openLaunchableApp("com.coloros.safecenter");
        }

        public static void openVivoPermissionPage() {
            openLaunchableApp("com.bairenkeji.icaller");
        }

        /**
         * Falls back to this app's details page whenever launchAppByPackage returns false: empty
         * name, package not installed, no launcher activity, or startActivity threw.
         */
        public static void openLaunchableApp(String packagename) {
            if (!launchAppByPackage(packagename)) {
                openAppDetailsSettings(getAppContext().getPackageName());
            }

        }

        public static boolean launchAppByPackage(String packagename) {
            // A null or empty package name fails at once, before any PackageManager call.
            if (TextUtils.isEmpty(packagename)) {
                return false;
            }
            PackageInfo packageinfo = null;
            try {
                // NameNotFoundException is logged and leaves packageinfo null, which returns false
                // below.
                packageinfo = getAppContext().getPackageManager().getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageinfo == null) {
                return false;
            }
            // Queries launcher activities restricted to that package, so only an app with a
            // launchable entry point can be opened.
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageinfo.packageName);
            List<ResolveInfo> resolveinfoList = getAppContext().getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            ResolveInfo resolveinfo = null;
            if (resolveinfoList != null && !resolveinfoList.isEmpty()) {
                // Only the first match is used; with several launcher activities, the order
                // PackageManager returns decides which opens.
                resolveinfo = resolveinfoList.iterator().next();
                if (resolveinfo == null) {
                    return false;
                }

                String packageName = resolveinfo.activityInfo.packageName;
                String className = resolveinfo.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getAppContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // True means startActivity returned without throwing, not that the screen is
                // visible.
                return true;
            } else {
                return false;
            }
        }

        public static void openMeizuSecurityPage(String packageName) {
            // Uses a vendor-defined action with the package name as an extra; only
            // ActivityNotFoundException triggers the fallback, and other exceptions reach the
            // caller.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getAppContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                openAppDetailsSettings(packageName);
            }
        }

        /**
         * Go to the Huawei permission manager
         *
         * @param activityName package name of the app
         */
        public static void openHuaweiPermissionPage(String activityName) {
            try {
                // The package name is passed as the intent action, but the explicit component set
                // below decides which activity opens; any exception falls back to the app details
                // page.
                Intent intent = new Intent(activityName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                getAppContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                openAppDetailsSettings(activityName);
            }
        }

        /**
         * Jump to MIUI Permissions Manager
         */
        public static void openMiuiPermissionEditor(String packageName) {
            // May be null if getprop could not be read; null fails both equals checks and takes
            // the else branch.
            String rom = getMiuiVersionName();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both branches use the same action and extra and differ only in the activity class:
            // "V6" and "V7" get the first one, every other value gets the second.
            if ("V6".equals(rom) || "V7".equals(rom)) {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", packageName);
            } else {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", packageName);
            }
            try {
                getAppContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                openAppDetailsSettings(packageName);
            }
        }

        /**
         * Get MIUI version name
         *
         * @return the first line printed by getprop, or null if it could not be read
         */
        public static String getMiuiVersionName() {
            BufferedReader bufferedReader = null;
            String line = null;
            try {
                // Runs the external getprop command for one property and keeps only the first line
                // of its output.
                Process process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                // Line stays null when the output is empty or an IOException occurs; the finally
                // block closes the reader in either case.
                line = bufferedReader.readLine();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                FileUtil.closeQuietly(bufferedReader);
            }
            return line;
        }

        public static Context getAppContext() {
            // Every intent in PermissionSettings is started from this context, which is why each
            // one sets FLAG_ACTIVITY_NEW_TASK.
            return ContextUtil.getContext();
        }

        /**
         * Go to the application Settings page to manually manage permissions
         *
         * @param packageName PackageName
         */
        public static void openAppDetailsSettings(String packageName) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a "package:" URI carrying the package name, which the details settings screen
            // needs to open the page for that app.
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getAppContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                // The last fallback in the chain: instead of trying another page, it shows a short
                // toast to the user.
                ToastUtil.showShortToast(getAppContext(), "跳转失败，请手动打开权限设置页面进行修改");
            }
        }

        /**
         * Opens the access lock settings page
         */
        public static void openAccessLockSettings(String activityName) {
            // Same pattern as the helpers above: the package name serves as the action, an
            // explicit settings component is targeted, and a failure falls back to the details
            // page.
            Intent intent = new Intent(activityName);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getAppContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                openAppDetailsSettings(activityName);
            }
        }

        /**
         * Opens the app details settings page
         */
        public static void openDefaultAppSettings(String activityName) {
            // This branch goes straight to the standard app details page with no vendor-specific
            // attempt.
            openAppDetailsSettings(activityName);
        }

        /**
         * Opens the Sony CTA page
         */
        public static void openSonyCtaPage(String activityName) {
            // Targets a fixed vendor component and falls back to the details page if starting it
            // throws.
            Intent intent = new Intent(activityName);
            intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getAppContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                openAppDetailsSettings(activityName);
            }
        }

    }

    //Reports whether each of the given permissions has been granted
    public static void reportGrantedPermissions(String[] permissions) {
        // Null or empty input sends no reports.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        for (String permission : permissions) {
            // Only these three permissions produce a report and any other entry is skipped; each
            // report re-reads the grant state through hasPermission at call time.
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                GuestFirstEnterReportUtils.reportAuthorizationAgreement("authority_call", PermissionUtils2.hasPermission(Manifest.permission.READ_PHONE_STATE));
            } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                GuestFirstEnterReportUtils.reportAuthorizationAgreement("authority_location", PermissionUtils2.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                GuestFirstEnterReportUtils.reportAuthorizationAgreement("authority_space", PermissionUtils2.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        }
    }

    //Reports that the given permissions are being requested
    public static void clearPermissionReports(String[] permissions) {
        // Null or empty input sends no reports.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        for (String permission : permissions) {
            // Uses the same three keys as reportGrantedPermissions, so dialog-shown and
            // grant-result reports for one permission share a key.
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                GuestFirstEnterReportUtils.reportAuthorizationDialogShown("authority_call");
            } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                GuestFirstEnterReportUtils.reportAuthorizationDialogShown("authority_location");
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                GuestFirstEnterReportUtils.reportAuthorizationDialogShown("authority_space");
            }
        }
    }

    //show denial dialog
    public static void showPermissionDialog(Context context) {
        // The dialog is built and shown inside the posted Runnable, so this method can be called
        // from any thread and returns before anything appears.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new SimpleDialog.Builder()
                        .setMessage("请在系统的设置应用权限中，允许使用相机、拍摄、手机存储权限。")
                        .setLeftText("取消")
                        .setRightText("设置权限")
                        .setListener(new SimpleDialog.ButtonClickListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                // The left button only dismisses; no settings page is opened.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                if (dialog != null) {
                                    // Settings open before the dismiss, and they are launched from
                                    // the application context rather than from the dialog's
                                    // context.
                                    PermissionUtils2.openPermissionSettings();
                                    dialog.dismiss();
                                }
                            }
                        }).build(context);
                // Guards against build returning null, in which case nothing is shown.
                if (dialog != null) {
                    // Touches outside the dialog do not dismiss it, so the user must press one of
                    // the two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
    }
}
