// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the address of the number-verification service. The stand-in knows none (it is given by the
// service's settings, which cannot be had here), so a verification request is not made.
package cn.jiguang.verifysdk.core;

public final class ApiEndpoints {
    private ApiEndpoints() {
    }

    public static String getVerifyUrl() {
        return null;
    }
}
