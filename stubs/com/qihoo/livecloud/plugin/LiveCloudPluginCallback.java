// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// progress of installing or updating one plugin.
package com.qihoo.livecloud.plugin;

import android.content.Context;

public interface LiveCloudPluginCallback {
    void onStart(Context ctx, int plugin);

    void onProgress(Context ctx, int plugin, int precent);

    void onComplete(Context ctx, int plugin, boolean result, int resultCode);

    void onCancel(Context ctx, int plugin);
}
