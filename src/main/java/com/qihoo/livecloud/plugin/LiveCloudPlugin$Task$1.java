/*
 * Connects a plugin download to its LiveCloudPlugin.Task by forwarding cancellation checks and
 * progress to it.
 */
package com.qihoo.livecloud.plugin;

import com.qihoo.livecloud.plugin.core.PluginDownloadListener;

class LiveCloudPlugin$Task$1 implements PluginDownloadListener {
    final LiveCloudPlugin.Task task;

    LiveCloudPlugin$Task$1(LiveCloudPlugin.Task task) {
        this.task = task;
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public void onProgress(int percent) {
        // Passes the percent to the task as a one-element Integer array.
        task.publishProgress(new Integer[] { Integer.valueOf(percent) });
    }
}
