// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// after a download, keeps the file under an id for installApk and tells the page's callback
// the id and whether the download succeeded.
package com.qihoo.answer.sdk.lightsky.webview;

import org.json.JSONObject;

import java.util.Map;

public class DownloadCallback {
    private final JavascriptInterface jsInterface;
    private final String url;
    private final String filePath;
    private final JSONObject resultJson;
    private final String callbackFuncName;

    public DownloadCallback(JavascriptInterface jsInterface, String url, String filePath,
                            JSONObject resultJson, String callbackFuncName) {
        this.jsInterface = jsInterface;
        this.url = url;
        this.filePath = filePath;
        this.resultJson = resultJson;
        this.callbackFuncName = callbackFuncName;
    }

    @SuppressWarnings("unchecked")
    public void onDownloaded(boolean success) {
        int id = url.hashCode();
        if (success) {
            Map<Integer, String> filePaths = JavascriptInterface.getFilePaths(jsInterface);
            synchronized (filePaths) {
                filePaths.put(id, filePath);
            }
        }
        WebViewWrapper webView = JavascriptInterface.getWebView(jsInterface);
        if (webView == null || callbackFuncName == null || callbackFuncName.length() == 0) {
            return;
        }
        try {
            resultJson.put("id", String.valueOf(id));
            resultJson.put("status", success ? "1" : "0");
        } catch (Exception e) {
            return;
        }
        webView.callJs(callbackFuncName + "(" + resultJson.toString() + ")");
    }
}
