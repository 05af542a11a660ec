/*
 * Finish callback for RouterLaunchTask. When loading succeeds and
 * TvLiveLauncher.isComponentAvailable is false for the activity, it starts the tvlive plugin's
 * RouterActivity with the task's intent, with no transition animation. onDownloadFinish does
 * nothing.
 */
package unnamed;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugin.DownloadDialogMgr;

public class RouterLaunchCallback implements DownloadDialogMgr.FinishDownloadCallback {
    private final RouterLaunchTask launchTask;

    public RouterLaunchCallback(RouterLaunchTask task) {
        this.launchTask = task;
    }

    @Override
    public void onDownloadFinish(boolean success) {
    }

    @Override
    public void onFinish(boolean success) {
        if (!TvLiveLauncher.isComponentAvailable(this.launchTask.activity) && success) {
            RePlugin.startActivity(this.launchTask.activity, this.launchTask.intent, "tvlive", "com.wellatro.news.tvlive.RouterActivity");
        }
    }
}
