/*
 * Runnable that loads the "tvlive" plugin for an activity and intent. When startLoadPlugin returns
 * true, it starts the plugin's LiveActivity at once with the live animations. Otherwise launching
 * is left to the LiveLaunchCallback it passed to the loader, which reads activity and intent from
 * this task.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugin.DownloadDialogMgr;

public class LiveLaunchTask implements Runnable {
    public final Activity activity;
    public final Intent intent;

    public LiveLaunchTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (DownloadDialogMgr.startLoadPlugin(this.activity, "tvlive", new LiveLaunchCallback(this))) {
            RePlugin.startActivity(this.activity, this.intent, "tvlive", "com.wellatro.news.tvlive.LiveActivity");
            this.activity.overridePendingTransition(R.anim.live_folme_router_in, R.anim.live_folme_router_out);
        }
    }
}
