// Stand-in for the Tencent Weibo Android SDK (com.tencent.weibo.sdk.android), which no registry
// serves: the outcome of a request (succeeded; or the sign-in had expired).
package com.tencent.weibo.sdk.android.model;

public class ModelResult {
    private final boolean success;
    private final boolean expires;
    private final String error;

    public ModelResult(boolean success, boolean expires, String error) {
        this.success = success;
        this.expires = expires;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isExpires() {
        return expires;
    }

    public String getError() {
        return error;
    }
}
