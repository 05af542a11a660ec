// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin;

import android.content.Context;
import android.content.Intent;

public class RePluginCallbacks {
    protected final Context mContext;

    public RePluginCallbacks(Context context) {
        this.mContext = context;
    }

    /** Called when an activity of a plugin that is not installed is started; false: not handled. */
    public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int process) {
        return false;
    }

    public boolean onLoadLargePluginForActivity(Context context, String plugin, Intent intent, int process) {
        return false;
    }
}
