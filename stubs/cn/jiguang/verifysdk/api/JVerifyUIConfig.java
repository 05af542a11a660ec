// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the look of the sign-in screen; only the defaults (Builder().build()) are used.
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    public static class Builder {
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
