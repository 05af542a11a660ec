// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk, not served by any registry): one-tap sign-in is not available.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject extra);

    /** The older form without extra data. */
    default void onResult(int code, String content, String operator) {
        onResult(code, content, operator, null);
    }
}
