// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// hands the host app's share result to the page's callback function.
package com.qihoo.answer.sdk.lightsky.webview;

import com.qihoo.answer.sdk.export.IShareResultInterface;

public class ShareCallback implements IShareResultInterface {
    private final JavascriptInterface jsInterface;
    private final String callbackFuncName;

    public ShareCallback(JavascriptInterface jsInterface, String callbackFuncName) {
        this.jsInterface = jsInterface;
        this.callbackFuncName = callbackFuncName;
    }

    @Override
    public void onShareResult(int code) {
        WebViewWrapper webView = JavascriptInterface.getWebView(jsInterface);
        if (webView != null) {
            webView.callJs(callbackFuncName + "(" + code + ")");
        }
    }
}
