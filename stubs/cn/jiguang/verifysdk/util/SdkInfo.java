// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the version it reports in its log.
package cn.jiguang.verifysdk.util;

public final class SdkInfo {
    public static final String version = "stand-in";
    public static final String buildIdPrefix = "local";
    public static final String buildIdSuffix = "";

    private SdkInfo() {
    }
}
