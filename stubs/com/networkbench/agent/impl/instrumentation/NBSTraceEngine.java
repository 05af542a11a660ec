// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private static final ThreadLocal<NBSTraceUnit> CURRENT = new ThreadLocal<>();

    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
        NBSTraceUnit unit = new NBSTraceUnit();
        unit.name = name;
        unit.entryTimestamp = System.currentTimeMillis();
        CURRENT.set(unit);
    }

    public static void exitMethod() {
        NBSTraceUnit unit = CURRENT.get();
        if (unit != null) {
            unit.exitTimestamp = System.currentTimeMillis();
            CURRENT.remove();
        }
    }
}
