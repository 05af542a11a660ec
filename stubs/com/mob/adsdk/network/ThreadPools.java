// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// the SDK's background threads.
package com.mob.adsdk.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
