/*
 * Finish callback that LiveLaunchTask hands to the plugin loader. When loading succeeds and
 * TvLiveLauncher.isComponentAvailable is false for the task's activity, it starts the tvlive
 * plugin's LiveActivity with the task's intent and applies the live enter and exit animations.
 * onDownloadFinish does nothing.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugin.DownloadDialogMgr;

public class LiveLaunchCallback implements DownloadDialogMgr.FinishDownloadCallback {
    private final LiveLaunchTask launchTask;

    public LiveLaunchCallback(LiveLaunchTask task) {
        this.launchTask = task;
    }

    @Override
    public void onDownloadFinish(boolean success) {
    }

    @Override
    public void onFinish(boolean success) {
        if (!TvLiveLauncher.isComponentAvailable(this.launchTask.activity) && success) {
            RePlugin.startActivity(this.launchTask.activity, this.launchTask.intent, "tvlive", "com.wellatro.news.tvlive.LiveActivity");
            this.launchTask.activity.overridePendingTransition(R.anim.live_folme_router_in, R.anim.live_folme_router_out);
        }
    }
}
