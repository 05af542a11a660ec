/*
 * Finds the name of a process, caches the current process's name and compares it with the package
 * name to detect the main process. getProcessName tries several sources in turn, falling through
 * on failure. It first asks ActivityThread through reflection, then the ActivityManager's running
 * processes matched by pid, then /proc/self/cmdline. processIsRunning searches the running process
 * list for a given name.
 */
package com.wellatro.news.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.List;

@SuppressWarnings("JavaReflectionMemberAccess")
public class ProcessUtil {

    public static String sCurrentProcessName;

    public static String getProcessName(Context context, int pid) {
        String processName = null;
        // Below API 18 the name is read from ActivityThread's bound-application record, otherwise
        // from ActivityThread.currentProcessName(). Any Throwable leaves processName null and
        // moves on to the next source.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                Object activityThread =
                        ReflectUtil.invokeStaticMethod("android.app.ActivityThread", "currentActivityThread", null);
                Object boundApplication = ReflectUtil.getFieldValue(activityThread, "mBoundApplication");
                processName = (String) ReflectUtil.getFieldValue(boundApplication, "processName");
            } catch (Throwable e) {
            }
        } else {
            try {
                processName = (String) ReflectUtil.invokeStaticMethod("android.app.ActivityThread", "currentProcessName", null);
            } catch (Throwable e) {
            }
        }

        if (TextUtils.isEmpty(processName)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null) {
                    for (final ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process != null && process.pid == pid) {
                            processName = process.processName;
                            break;
                        }
                    }
                }
            }

            // This last fallback reads the calling process's own cmdline, whatever pid was asked
            // for.
            if (TextUtils.isEmpty(processName)) {
                String myProcName = getCurProcessNameByProcInfo();
                processName = TextUtils.isEmpty(myProcName) ? null : myProcName;
            }
        }
        return processName;
    }

    /**
     * 获取当前的进程名.
     */
    public static String getCurrentProcessName() {
        // An empty result is not cached, so the lookup runs again on the next call.
        if (TextUtils.isEmpty(sCurrentProcessName)) {
            sCurrentProcessName = getProcessName(ContextUtil.getContext() /*context*/, Process.myPid());
        }
        return sCurrentProcessName;
    }

    /**
     * 判断当前进程是不是主进程.
     *
     * @param context the context
     * @return true, if is main process
     */
    public static boolean isMainProcess(Context context) {
        String currentProcessName = getCurrentProcessName();
        // A null process name makes equals return false, so an unknown name counts as not the main
        // process.
        return context.getPackageName().equals(currentProcessName);
    }

    public static String getCurProcessNameByProcInfo() {
        String cmdline = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // Stops at the first NUL byte (read returns 0), at end of file (-1) or after 256
            // bytes, so only the first argument is kept.
            while ((b = fis.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                cmdline = new String(buffer, 0, len, "UTF-8"); // NOPMD
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Throwable e) {
                // Exceptional Resource
            }
        }
        return cmdline;
    }

    public static boolean processIsRunning(Context context, String processName) {
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A failing lookup, including a null process list, is caught below and ends as false.
            List<ActivityManager.RunningAppProcessInfo> apps = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo app : apps) {
                if (TextUtils.equals(app.processName, processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
