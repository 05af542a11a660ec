// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.background;

import java.util.concurrent.atomic.AtomicInteger;

public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();
    private final AtomicInteger startedActivities = new AtomicInteger();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
        startedActivities.incrementAndGet();
    }

    public void activityStopped(String name) {
        startedActivities.decrementAndGet();
    }
}
