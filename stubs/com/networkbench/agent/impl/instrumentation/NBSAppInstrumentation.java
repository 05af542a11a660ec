// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.instrumentation;

public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void activityCreateBeginIns(String name) {
        NBSTraceEngine.startTracing(name);
    }

    public static void activityCreateEndIns() {
        NBSTraceEngine.exitMethod();
    }

    public static void activityStartBeginIns(String name) {
        NBSTraceEngine.startTracing(name);
    }

    public static void activityStartEndIns() {
        NBSTraceEngine.exitMethod();
    }

    public static void activityRestartBeginIns(String name) {
        NBSTraceEngine.startTracing(name);
    }

    public static void activityRestartEndIns() {
        NBSTraceEngine.exitMethod();
    }

    public static void activityResumeBeginIns(String name) {
        NBSTraceEngine.startTracing(name);
    }

    public static void activityResumeEndIns() {
        NBSTraceEngine.exitMethod();
    }

    public static void onPostCreateEvent(String name) {
        NBSTraceEngine.exitMethod();
    }

    public static void onPostResumeEvent(String name) {
        NBSTraceEngine.exitMethod();
    }
}
