package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TvLiveLauncher {
    public static boolean isComponentAvailable(Context context) {
        return isComponentEnabled(context);
    }

    public static boolean isComponentEnabled(Context context) {
        return AppContext.isEnabled(context);
    }

    /**
     * The toast appears on every call, even when activity or params are null. The launch is posted
     * rather than run inline.
     */
    public static void openLiveActivity(Activity activity, IntentParams params) {
        ToastUtils.show("组件已经下线", false);
        if (activity != null && params != null) {
            Intent i = new Intent();
            i.setClassName(PluginManager.defaultPackageName, "com.wellatro.news.tvlive.LiveActivity");
            params.writeToIntent(i);
            ThreadUtils.post(new LiveLaunchTask(activity, i));
        }
    }

    /**
     * Same as openLiveActivity, but it also passes the channel name and the current night-mode
     * flag in a "params" bundle.
     */
    public static void openRouterActivity(Activity activity, IntentParams params, String channelName) {
        ToastUtils.show("组件已经下线", false);
        if (activity != null && params != null) {
            Intent i = new Intent();
            i.setClassName(PluginManager.defaultPackageName, "com.wellatro.news.tvlive.RouterActivity");
            params.writeToIntent(i);
            Bundle data = new Bundle();
            data.putString("channelName", channelName);
            data.putBoolean("nightmode", ThemeManager2.getInstance().isNightMode());
            i.putExtra("params", data);
            ThreadUtils.post(new RouterLaunchTask(activity, i));
        }
    }
}
