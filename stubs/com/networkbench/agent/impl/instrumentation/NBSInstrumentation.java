// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public final class NBSInstrumentation {
    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
