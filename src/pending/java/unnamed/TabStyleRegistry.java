/*
 * Keeps one LaunchModeStates bucket for each index below TAB_COUNT. fillTabStyles creates any
 * missing buckets and registers eight style entries in each one. getTabStyles picks a bucket by
 * the activity's task affinity index and returns that bucket's states for the activity's launch
 * mode and theme. It returns null until fillTabStyles has created the chosen bucket.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.HashSet;

public class TabStyleRegistry {

    public static final int TAB_COUNT = TabStyleConstants.TAB_COUNT;

    /**
     * Every entry is null until fillTabStyles runs.
     */
    public LaunchModeStates[] tabBuckets = new LaunchModeStates[TAB_COUNT];

    public HashMap<String, TabStyles.Style> getTabStyles(ActivityInfo activityInfo) {
        if (activityInfo == null)
            return null;
        int bucket = 0;
        try {
            // If the binder call fails, the bucket stays 0; any returned index must be below
            // TAB_COUNT, or the array access throws.
            bucket = PluginBinderManager.getAffinityIndex(activityInfo.taskAffinity);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        LaunchModeStates tabBucket = tabBuckets[bucket];
        if (tabBucket != null) {
            return tabBucket.getStates(activityInfo.launchMode, activityInfo.theme);
        }
        return null;
    }

    public void fillTabStyles(String activity, String tab, HashMap<String, TabStyles.Style> tabStyles, HashSet<String> states) {
        for (int i = 0; i < TAB_COUNT; i++) {
            if (tabBuckets[i] == null) {
                tabBuckets[i] = new LaunchModeStates();
            }
            LaunchModeStates tabBucket = tabBuckets[i];
            // The id joins the activity, the tab, "TA" and the bucket index; for example, "A", "B"
            // and bucket 1 give "ABTA1".
            String id = activity + tab + "TA" + i;
            // The values 0 to 3 match the platform launch modes standard, singleTop, singleTask
            // and singleInstance. Each mode is registered twice, once with true and its ON
            // constant and once with false and its OFF constant.
            int standardMode = 0;
            tabBucket.registerStates(tabStyles, states, id, standardMode, true, TabStyleConstants.STANDARD_ON);
            tabBucket.registerStates(tabStyles, states, id, standardMode, false, TabStyleConstants.STANDARD_OFF);
            int singleTopMode = 1;
            tabBucket.registerStates(tabStyles, states, id, singleTopMode, true, TabStyleConstants.SINGLE_TOP_ON);
            tabBucket.registerStates(tabStyles, states, id, singleTopMode, false, TabStyleConstants.SINGLE_TOP_OFF);
            int singleTaskMode = 2;
            tabBucket.registerStates(tabStyles, states, id, singleTaskMode, true, TabStyleConstants.SINGLE_TASK_ON);
            tabBucket.registerStates(tabStyles, states, id, singleTaskMode, false, TabStyleConstants.SINGLE_TASK_OFF);
            int singleInstanceMode = 3;
            tabBucket.registerStates(tabStyles, states, id, singleInstanceMode, true, TabStyleConstants.SINGLE_INSTANCE_ON);
            tabBucket.registerStates(tabStyles, states, id, singleInstanceMode, false, TabStyleConstants.SINGLE_INSTANCE_OFF);
        }
    }

}
