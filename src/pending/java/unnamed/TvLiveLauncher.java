/*
 * Builds intents for the tvlive plugin's LiveActivity and RouterActivity and posts the matching
 * launch task to the UI thread. The tasks and their callbacks perform the actual start. Both open
 * methods show a prompt first, before checking their arguments.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;

public class TvLiveLauncher {
    public static boolean isComponentAvailable(Context context) {
        return isComponentEnabled(context);
    }

    /**
     * Returns ContextUtil.isActivityFinish(context); the launch callbacks start an activity only
     * when this is false.
     */
    public static boolean isComponentEnabled(Context context) {
        return ContextUtil.isActivityFinish(context);
    }

    public static void openLiveActivity(Activity activity, IntentParams params) {
        // The prompt appears even when activity or params is null and nothing is launched.
        CustomizedToastUtil.showPrompt("组件已经下线", false);
        if (activity != null && params != null) {
            Intent i = new Intent();
            i.setClassName(PluginManager.defaultPackageName, "com.wellatro.news.tvlive.LiveActivity");
            // params copies its values into the intent before the launch task is posted.
            params.writeToIntent(i);
            ThreadUtils.post2UI(new LiveLaunchTask(activity, i));
        }
    }

    public static void openRouterActivity(Activity activity, IntentParams params, String channelName) {
        CustomizedToastUtil.showPrompt("组件已经下线", false);
        if (activity != null && params != null) {
            Intent i = new Intent();
            i.setClassName(PluginManager.defaultPackageName, "com.wellatro.news.tvlive.RouterActivity");
            params.writeToIntent(i);
            Bundle data = new Bundle();
            data.putString("channelName", channelName);
            data.putBoolean("nightmode", NightModeConfig.getInstance().getNightMode());
            // Added after writeToIntent, so this Bundle replaces any "params" extra written there.
            // It carries channelName and the night mode at call time.
            i.putExtra("params", data);
            ThreadUtils.post2UI(new RouterLaunchTask(activity, i));
        }
    }
}
