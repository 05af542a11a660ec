/*
 * Inspects the app's tasks through ActivityManager to steer back navigation: whether an app task
 * holds more than one activity, whether the caller's class is on top, whether another task is
 * rooted at a different class, and which task can be brought forward. Every query fetches a fresh
 * list of up to 100 tasks, skips tasks with no base activity and matches the package against one
 * fixed name. moveTaskToFront reorders a task returned by these queries when the permission check
 * passes.
 */
package com.wellatro.news.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.common.util.PermissionUtil;

import java.util.List;

public class RunningTaskUtil {

    /**
     * 获取ActivityManager
     */
    public static ActivityManager getActivityManager(Activity context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }


    /**
     * 获取当前在运行中的task
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTaskList(Activity context) {
        ActivityManager activityManager = getActivityManager(context);
        // Asks for at most 100 tasks; callers handle a null or empty list by returning false or
        // null.
        return activityManager.getRunningTasks(100);
    }

    /**
     * 应用中是否有缓存的Activity
     */
    public static boolean hasOneMoreActivity(Activity context) {
        // A task holding only one activity does not count, so a lone current page gives false.
        List<ActivityManager.RunningTaskInfo> runningTaskList = getRunningTaskList(context);
        if (runningTaskList != null && !runningTaskList.isEmpty()) {
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskList) {
                if (runningTaskInfo.baseActivity == null) {
                    continue;
                }
                String packageName = runningTaskInfo.baseActivity.getPackageName();
                if (TextUtils.equals(packageName, "com.jalrelia.wellatro") && runningTaskInfo.numActivities > 1) {
                    //当前栈 至少有2个Activity在缓存 才算有
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断activity是指定类
     */
    public static boolean isTopClass(Activity context) {
        // Compares the top activity of each app task with the caller's fully qualified class name
        // by suffix.
        List<ActivityManager.RunningTaskInfo> runningTaskList = getRunningTaskList(context);
        if (runningTaskList != null && !runningTaskList.isEmpty()) {
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskList) {
                if (runningTaskInfo.baseActivity == null) {
                    continue;
                }
                String packageName = runningTaskInfo.baseActivity.getPackageName();
                String className = runningTaskInfo.topActivity.getClassName();
                if ("com.jalrelia.wellatro".equals(packageName) && className.endsWith(context.getClass().getName())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 是否有下翻栈
     */
    public static boolean hasPageDownStack(Activity context) {
        // Unlike isTopClass this looks at each task's root activity, so it is true when any app
        // task is rooted at a class other than the caller's.
        List<ActivityManager.RunningTaskInfo> runningTaskList = getRunningTaskList(context);
        if (runningTaskList != null && !runningTaskList.isEmpty()) {
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskList) {
                if (runningTaskInfo.baseActivity == null) {
                    continue;
                }
                String packageName = runningTaskInfo.baseActivity.getPackageName();
                String className = runningTaskInfo.baseActivity.getClassName();
                if ("com.jalrelia.wellatro".equals(packageName) && !className.endsWith(context.getClass().getName())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取指定最后一个Activity为指定包名的android.app.ActivityManager.RunningTaskInfo
     */
    public static ActivityManager.RunningTaskInfo getRunningTaskInfo(Activity context) {
        // Returns the first app task worth returning to, or null when none qualifies.
        List<ActivityManager.RunningTaskInfo> runningTaskList = getRunningTaskList(context);
        if (runningTaskList != null && !runningTaskList.isEmpty()) {
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskList) {
                if (runningTaskInfo.baseActivity == null) {
                    continue;
                }
                String packageName = runningTaskInfo.baseActivity.getPackageName();
                String className = runningTaskInfo.baseActivity.getClassName();
                if (TextUtils.equals(packageName, "com.jalrelia.wellatro")) {
                    if (!TextUtils.isEmpty(className)) {
                        // && binds tighter than ||, so this reads (root neither home nor caller)
                        // or more than one activity. A task rooted at NavibarHomeActivity with one
                        // activity is skipped; the same task with three is returned.
                        if (!className.endsWith("NavibarHomeActivity") && !className.endsWith(context.getClass().getName())
                                || runningTaskInfo.numActivities > 1) {
                            //栈底既非首页也非当前页面，或栈中不止一个Activity
                            return runningTaskInfo;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * 将指定的task移到前台
     */
    public static void moveTaskToFront(Activity context, ActivityManager.RunningTaskInfo runningTaskInfo) {
        try {

            // Reordering happens only when this permission check passes; any exception, including
            // a null task, is printed and ignored.
            if (PermissionUtil.hasPermissionGroup("android.permission.REORDER_TASKS")) {
                ActivityManager activityManager = getActivityManager(context);
                // Flag 0 asks for no extra move options.
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
