// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// result codes of the plugin manager.
package com.qihoo.livecloud.plugin;

public interface LiveCloudPluginConstant {
    int PLUGIN_RESULT_OK = 0;
    /** No plugin package can be had: none ships with the app and there is no download source. */
    int PLUGIN_RESULT_NOT_AVAILABLE = -1;
    int PLUGIN_RESULT_CANCELLED = -2;
}
