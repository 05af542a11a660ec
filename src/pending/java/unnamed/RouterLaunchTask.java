/*
 * Runnable that loads the "tvlive" plugin and starts its RouterActivity with the stored intent, at
 * once when startLoadPlugin returns true. Otherwise starting is left to the RouterLaunchCallback
 * it passes along with itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugin.DownloadDialogMgr;

public class RouterLaunchTask implements Runnable {
    public final Activity activity;
    public final Intent intent;

    public RouterLaunchTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (DownloadDialogMgr.startLoadPlugin(this.activity, "tvlive", new RouterLaunchCallback(this))) {
            RePlugin.startActivity(this.activity, this.intent, "tvlive", "com.wellatro.news.tvlive.RouterActivity");
        }
    }
}
