// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// runs one script in the page, on the main thread.
package com.qihoo.answer.sdk.lightsky.webview;

public class JsCallRunnable implements Runnable {
    private final WebViewWrapper webView;
    private final String script;

    public JsCallRunnable(WebViewWrapper webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, null);
    }
}
