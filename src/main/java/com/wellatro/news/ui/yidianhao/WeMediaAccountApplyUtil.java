/*
 * Opens the account application web page, sending guest users to the login screen first and
 * continuing after a successful login through one of two listeners. applyWemediaAccount without a
 * URL uses onLoginStateListener to open the default page. The URL variant stores its target in
 * targetUrl for onLoginStateListener2 to read after login. Every route builds its intent with
 * generateWemediaIntent, which falls back to a default URL from UpdateFlagsUtil and appends the
 * session id and skin theme as query parameters.
 */
package com.wellatro.news.ui.yidianhao;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalrelia.wellatro.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.CustomizedToastUtil;

public class WeMediaAccountApplyUtil {
    public final Context context;

    public WeMediaAccountApplyUtil(Context context) {
        this.context = context;
    }

    /**
     * Cancelling the login does nothing; a successful login opens the default page.
     */
    public final OnLoginStateListener onLoginStateListener = new OnLoginStateListener() {
        @Override
        public void onLoginCancel() {

        }

        @Override
        public void onLoginSuccess(Intent data) {
            launchWemedia(context);
        }
    };

    public void applyWemediaAccount(NormalLoginPosition position) {
        if (context == null) {
            return;
        }

        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(context, onLoginStateListener, -1, position);
        } else {
            launchWemedia(context);
        }
    }

    /**
     * State shared between the URL variant of applyWemediaAccount and onLoginStateListener2. A
     * later call replaces the pending target before login finishes.
     */
    public String targetUrl = "";

    public final OnLoginStateListener onLoginStateListener2 = new OnLoginStateListener() {
        @Override
        public void onLoginCancel() {

        }

        @Override
        public void onLoginSuccess(Intent data) {
            // An empty target means nothing is pending, so a successful login opens no page.
            if (targetUrl.isEmpty()) {
                return;
            }
            context.startActivity(generateWemediaIntent(context, targetUrl, false));
        }
    };

    public void applyWemediaAccount(NormalLoginPosition position, String tUrl) {

        if (context == null) {
            return;
        }

        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            // A null URL is stored as an empty string, so the listener's isEmpty check always has
            // a string to test.
            targetUrl = tUrl == null ? "" : tUrl;
            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(context, onLoginStateListener2, -1, position);
        } else {
            // A logged-in user goes straight to the page; a null or empty tUrl falls back to the
            // default URL inside generateWemediaIntent.
            context.startActivity(generateWemediaIntent(context, tUrl, false));
        }
    }

    /**
     * Returns the intent for the caller to start rather than starting it itself. A guest instead
     * gets a toast posted to the UI thread, and the method returns null.
     */
    public Intent handleWemediaPushAccount(String pushWemdiaUrl) {
        if (context == null) {
            return null;
        }

        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    CustomizedToastUtil.showPrompt(context.getResources().getString(R.string.wemedia_login_error), false);
                }
            });
        } else {
            return generateWemediaIntent(context, pushWemdiaUrl, true);
        }
        return null;
    }

    public static void launchWemedia(Context context) {
        context.startActivity(generateWemediaIntent(context, null, false));
    }

    public static Intent generateWemediaIntent(Context context, String url,
                                               boolean launchFromPush) {
        String defaultUrl = UpdateFlagsUtil.getInstance().getWellaTroHaoUrl();
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        DebugException.assertIt(!TextUtils.isEmpty(url), "一点号入驻url为空");
        return WmPublishWebActivity.generateIntentForWemedia(context, getWemediaTargetUrl(url), launchFromPush);
    }

    public static String getWemediaTargetUrl(String url) {
        // Any leading JSESSIONID= prefix is removed from the cookie so that only the session id
        // goes into the URL.
        String sid = GlobalDataCache.getInstance().getCookie();
        if (sid != null) {
            if (sid.startsWith("JSESSIONID=")) {
                sid = sid.substring("JSESSIONID=".length());
            }
        }

        StringBuilder builder = new StringBuilder();
        // The separator depends on whether the URL already has a query: for example, page becomes
        // page?sid=abc, while page?x=1 becomes page?x=1&sid=abc. theme_type is added only when the
        // skin returns a non-empty id.
        if (url.contains("?")) {
            builder.append("&sid=");
        } else {
            builder.append("?sid=");
        }
        builder.append(sid);//append sid

        String themeId = SkinLoaderProvider.getInstance().getSkinThemeTypeForH5();
        if (!TextUtils.isEmpty(themeId)) {
            builder.append("&theme_type=").append(themeId);
        }

        String r = url + builder.toString();
        return r;
    }

}
