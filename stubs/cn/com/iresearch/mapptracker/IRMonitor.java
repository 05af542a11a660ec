// Stand-in for the iResearch app tracker (not served by any registry): no analytics service runs,
// so no event is sent.
package cn.com.iresearch.mapptracker;

import android.content.Context;

public final class IRMonitor {
    private static IRMonitor instance;
    private boolean initialized;

    private IRMonitor() {
    }

    public static synchronized IRMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new IRMonitor();
        }
        return instance;
    }

    public void Init(String appKey, String channel, boolean debug) {
        initialized = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onEvent(String event) {
    }
}
