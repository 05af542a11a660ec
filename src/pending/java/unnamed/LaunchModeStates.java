/*
 * Keeps plugin stub activity launch states grouped by a key built from launch mode and
 * translucency, such as "STPTS" for single-top translucent. registerStates creates min named
 * states per key and records each one in its own map and in the caller's map and stub set.
 * getStates looks states up by launch mode and theme resource.
 */
package unnamed;

import android.content.pm.ActivityInfo;

import com.qihoo360.replugin.RePlugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LaunchModeStates {

    public Map<String, HashMap<String, ActivityContainers.LaunchState>> mMaps = new HashMap<String, HashMap<String, ActivityContainers.LaunchState>>();

    /**
     * Example: LAUNCH_SINGLE_TASK, not translucent, gives "ST" + "NTS" = "STNTS".
     */
    public static String buildStateName(int launchMode, boolean isTranslucent) {
        String name = getLaunchModeName(launchMode);
        if (isTranslucent) {
            name += "TS";
        } else {
            name += "NTS";
        }
        return name;
    }

    /**
     * 预先注册的各种状态
     */
    public void registerStates(Map<String, ActivityContainers.LaunchState> maps, HashSet<String> stubs,
                               String activityClassName, int launchMode, boolean isTranslucent, int min) {
        String name = buildStateName(launchMode, isTranslucent);
        HashMap<String, ActivityContainers.LaunchState> m = mMaps.get(name);
        if (m == null) {
            m = new HashMap<String, ActivityContainers.LaunchState>();
            mMaps.put(name, m);
        }
        // Names are class name, key and index, so "X" with "STTS" and min 2 gives "XSTTS0" and
        // "XSTTS1". Repeating a name replaces the earlier state in both maps.
        for (int i = 0; i < min; i++) {
            String msg = activityClassName + name + i;
            // Debug logging happens only when the config's k() flag is set.
            if (RePlugin.getConfig().k()) {
                PluginDebugLog.log("launchMode", "LaunchModeStates.add("+ msg + ")");
            }
            ActivityContainers.LaunchState state = new ActivityContainers.LaunchState(msg);
            m.put(msg, state);
            maps.put(msg, state);
            stubs.add(msg);
        }
    }

    /**
     * Returns null when no states were registered for that mode and translucency.
     */
    public HashMap<String, ActivityContainers.LaunchState> getStates(int launchMode, int theme) {
        String name = buildStateName(launchMode, isTranslucentTheme(theme));
        return mMaps.get(name);
    }

    public static String getLaunchModeName(int launchMode) {
        String name;
        switch (launchMode) {
            case ActivityInfo.LAUNCH_MULTIPLE:
                name = "NR";
                break;
            case ActivityInfo.LAUNCH_SINGLE_TOP:
                name = "STP";
                break;
            case ActivityInfo.LAUNCH_SINGLE_TASK:
                name = "ST";
                break;
            case ActivityInfo.LAUNCH_SINGLE_INSTANCE:
                name = "SI";
                break;
            default:
                // Unknown modes share the "NR" key with standard launches.
                name = "NR";
        }
        return name;
    }

    public static boolean isTranslucentTheme(int theme) {
        // Only these four framework themes count as translucent; any other theme id, including
        // app-defined translucent themes, maps to the "NTS" keys.
        return theme == android.R.style.Theme_Translucent
                || theme == android.R.style.Theme_Dialog
                || theme == android.R.style.Theme_Translucent_NoTitleBar
                || theme == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
    }
}
