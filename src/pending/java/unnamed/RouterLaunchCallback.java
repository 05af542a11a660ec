package unnamed;

import com.qihoo360.replugin.RePlugin;

public class RouterLaunchCallback implements DownloadDialogManager.DownloadCallback {
    private final RouterLaunchTask launchTask;

    public RouterLaunchCallback(RouterLaunchTask task) {
        this.launchTask = task;
    }

    @Override
    public void onDownloaded(boolean success) {
    }

    /**
     * Starts the plugin activity only after a successful download and only when the component is
     * not enabled.
     */
    @Override
    public void onFinish(boolean success) {
        if (!TvLiveLauncher.isComponentAvailable(this.launchTask.activity) && success) {
            RePlugin.startActivity(this.launchTask.activity, this.launchTask.intent, "tvlive", "com.wellatro.news.tvlive.RouterActivity");
        }
    }
}
