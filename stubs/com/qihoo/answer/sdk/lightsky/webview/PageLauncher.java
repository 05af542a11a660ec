// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// opens a page (or a live page with its shared url) in the SDK's web screen.
package com.qihoo.answer.sdk.lightsky.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class PageLauncher {

    private PageLauncher() {
    }

    public static boolean openPage(Context context, String url, String liveUrl) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(liveUrl)) {
            intent.putExtra("liveUrl", liveUrl);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openLivePage(Context context, String url, String liveUrl) {
        return openPage(context, url, liveUrl);
    }
}
