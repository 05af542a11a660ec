// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk, not served by any registry): one-tap sign-in is not available.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
