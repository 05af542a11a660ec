// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// its debug switch.
package cn.jiguang.verifysdk;

public final class DebugConfig {
    public static volatile boolean debugMode;

    private DebugConfig() {
    }
}
