// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.instrumentation;

public final class NBSActionInstrumentation {
    private static final ThreadLocal<Object> CURRENT_TARGET = new ThreadLocal<>();

    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(Object view, Object listener) {
        CURRENT_TARGET.set(listener);
    }

    public static void onClickEventExit() {
        CURRENT_TARGET.remove();
    }

    public static void onPageSelectedEnter(int position, Object listener) {
        CURRENT_TARGET.set(listener);
    }

    public static void onPageSelectedExit() {
        CURRENT_TARGET.remove();
    }
}
