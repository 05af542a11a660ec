// Stand-in for the networkbench (Tingyun) monitoring agent (not served by any registry): no agent runs, so nothing is traced.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
    public String name;
    public long entryTimestamp;
    public long exitTimestamp;
}
