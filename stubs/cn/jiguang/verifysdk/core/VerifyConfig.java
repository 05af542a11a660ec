// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the app's settings from the verification service: the carriers' app ids and keys for getting
// tokens and for sign-in, and which kinds of request the app key may make.
package cn.jiguang.verifysdk.core;

import java.util.HashSet;
import java.util.Set;

public class VerifyConfig {

    public static class OperatorConfig {
        public String cmAppId;
        public String cmAppKey;
        public String cuAppId;
        public String cuAppKey;
        public String ctAppId;
        public String ctAppKey;
    }

    public final OperatorConfig tokenConfig = new OperatorConfig();
    public final OperatorConfig loginConfig = new OperatorConfig();
    public final Set<String> supportedTypes = new HashSet<>();

    public boolean isTypeSupported(String type) {
        return supportedTypes.contains(type);
    }
}
