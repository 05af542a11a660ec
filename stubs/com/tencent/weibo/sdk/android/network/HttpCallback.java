// Stand-in for the Tencent Weibo Android SDK (com.tencent.weibo.sdk.android), which no registry
// serves: the callback of a request, given a ModelResult.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {
    void onResult(Object result);
}
