// Stand-in for the carrier one-tap login SDK (com.sdk.base), which no registry serves: its debug
// switch, set through SDKManager.setDebug.
package com.sdk.base.module.manager;

public final class DebugConfig {
    public static volatile boolean isDebug;

    private DebugConfig() {
    }
}
