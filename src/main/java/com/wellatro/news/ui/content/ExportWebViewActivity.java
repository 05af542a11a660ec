/*
 * Opens an external link in the inherited web view and, on leaving, sends the user to the home
 * screen or the user guide. parseIntent accepts only a link with an http or https scheme and a
 * host, storing it in mPageURL and setting validUrl. initData closes the screen with a prompt when
 * no valid link arrives, and onNewIntent loads a new valid link into the web fragment.
 */
package com.wellatro.news.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;

public class ExportWebViewActivity extends HipuWebViewActivity implements IAppEntry {


    private boolean validUrl;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest link before it is parsed.
        setIntent(intent);
        parseIntent(intent);
        if (validUrl && !TextUtils.isEmpty(mPageURL)) {
            mWebFragment.loadUrl(mPageURL);
        }
    }


    @Override
    public void finish() {
        // Every finish, even after an invalid link, starts another screen: home with
        // FLAG_ACTIVITY_CLEAR_TOP when an account exists, otherwise the user guide.
        if (hasAccount()) {
            Intent intent = new Intent(this, NavibarHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, UserGuideActivity.class));
        }
        super.finish();
    }

    private boolean hasAccount() {
        return GlobalDataCache.getInstance().hasAccount();
    }

    @Override
    public void initData(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        // Failures in the parent's setup are printed and ignored, so link parsing still runs.
        try {
            super.initData(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        parseIntent(intent);
        if (!validUrl) {
            CustomizedToastUtil.showPrompt("无效的链接地址!", false);
            finish();
        }
    }

    private void parseIntent(Intent intent) {
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && ("http".equalsIgnoreCase(scheme) ||
                        "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost())) {
                    mPageURL = uri.toString();
                    validUrl = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.EXPORT_WEB_VIEW_ACTIVITY.getPosition();
    }

    @Override
    public int getOnlineOpenFrom() {
        return 5;
    }

    @Override
    public PushMeta getPushMeta() {
        return null;
    }
}
