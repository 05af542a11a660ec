// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// what a plugin download asks of and reports to the task that started it.
package com.qihoo.livecloud.plugin.core;

public interface PluginDownloadListener {
    boolean isCancelled();

    void onProgress(int percent);
}
