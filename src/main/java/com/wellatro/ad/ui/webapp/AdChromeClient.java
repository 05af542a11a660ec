package com.wellatro.ad.ui.webapp;

import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The chrome client of ad web pages: page console messages go to the log under the page's tag,
 * and a file chooser that a subclass doesn't offer is answered with no file, so the page isn't
 * left waiting.
 */
public class AdChromeClient extends WebChromeClient {
    public final String tag;

    public AdChromeClient(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            Log.d(tag, consoleMessage.message() + " (" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * The file chooser of old WebViews (before Android 5), which call it by name.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }
}
