/*
 * Inspects the running task list to relate the app's own tasks to the calling activity, and can
 * move a task to the front. Each query fetches up to 100 tasks through getRunningTaskList. It
 * keeps only tasks whose base activity is in the hard-coded app package, and compares class names
 * against the caller's fully qualified class name by suffix. findOtherAppTask returns a
 * RunningTaskInfo whose id bringTaskToFront can pass to moveTaskToFront.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ActivityTaskHelper {

    public static ActivityManager getActivityManager(Activity activity) {
        return (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static ActivityManager.RunningTaskInfo findOtherAppTask(Activity activity) {
        List<ActivityManager.RunningTaskInfo> list = getRunningTaskList(activity);
        if (list != null && !list.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                String packageName = taskInfo.baseActivity.getPackageName();
                String activityName = taskInfo.baseActivity.getClassName();
                // Because && binds tighter than ||, a task matches if its base is neither the home
                // activity nor the caller, or if it holds more than one activity; e.g. a
                // home-based task with 1 activity is skipped, and with 3 it is returned.
                if (TextUtils.equals(packageName, "com.example.newsreader") && !TextUtils.isEmpty(activityName)
                        && (!activityName.endsWith("NavibarHomeActivity") && !activityName.endsWith(activity.getClass().getName())
                        || taskInfo.numActivities > 1)) {
                    return taskInfo;
                }
            }
        }
        return null;
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTaskList(Activity context) {
        // Returns at most 100 entries, passed straight through, so the callers check for null and
        // empty.
        return getActivityManager(context).getRunningTasks(100);
    }

    public static boolean hasMultiActivityTask(Activity activity) {
        List<ActivityManager.RunningTaskInfo> list = getRunningTaskList(activity);
        if (list != null && !list.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                ComponentName item = taskInfo.baseActivity;
                // A null base activity is skipped; only app tasks holding two or more activities
                // count.
                if (item != null && TextUtils.equals(item.getPackageName(), "com.example.newsreader") && taskInfo.numActivities > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasOtherActivityInApp(Activity activity) {
        List<ActivityManager.RunningTaskInfo> list = getRunningTaskList(activity);
        if (list != null && !list.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                String packageName = taskInfo.baseActivity.getPackageName();
                String activityName = taskInfo.baseActivity.getClassName();
                // True as soon as any app task has a base activity whose class name does not end
                // with the caller's.
                if ("com.example.newsreader".equals(packageName) && !activityName.endsWith(activity.getClass().getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCurrentActivityOnTop(Activity activity) {
        List<ActivityManager.RunningTaskInfo> list = getRunningTaskList(activity);
        if (list != null && !list.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                String packageName = taskInfo.baseActivity.getPackageName();
                String topActivityName = taskInfo.topActivity.getClassName();
                // Checks the top activity of every app task, not just the frontmost one, so a
                // match in a background app task also returns true.
                if ("com.example.newsreader".equals(packageName) && topActivityName.endsWith(activity.getClass().getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void bringTaskToFront(Activity activity, ActivityManager.RunningTaskInfo info) {
        try {
            // Without REORDER_TASKS nothing happens, and any exception is printed and swallowed,
            // so callers get no failure signal.
            if (PermissionUtils2.hasPermission(Manifest.permission.REORDER_TASKS)) {
                ActivityManager am = getActivityManager(activity);
                am.moveTaskToFront(info.id, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
