// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the page's calls that the hosting screen handles (JavascriptInterface.changeLive hands on the
// method name and its value).
package com.qihoo.answer.sdk.lightsky.webview;

public interface WebViewCallback {
    void onJsCall(String method, String value, String extra, String callbackName);
}
