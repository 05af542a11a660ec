/*
 * Opens the web publishing page, sending guest users through a login dialog first. Each launch
 * method checks the active account. A guest gets a login dialog whose callback resumes the launch,
 * while other users go straight to buildIntent. buildIntent falls back to the configured URL and
 * appends the session id and theme through appendSessionToUrl. launchPublishWithUrl keeps its URL
 * in sourceUrl between the dialog and the callback.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.data.DataProviderManager;

import com.wellatro.news.thread.ThreadUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bun.miitmdid.R;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.replugin.export.LoginCallback;

public class WmPublishLauncher {
    public final Context context;
    /**
     * The URL saved by launchPublishWithUrl for loginWithUrlCallback; it is never null and is
     * empty when no URL was given.
     */
    public String sourceUrl = "";

    public WmPublishLauncher(Context context) {
        this.context = context;
    }

    public void launchPublish(NormalLoginPosition normalLoginPosition) {
        if (this.context == null) {
            return;
        }
        // A guest cannot publish yet, so the dialog is shown and loginCallback opens the default
        // page on success; a cancelled login does nothing.
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            DataProviderManager.get(AccountManager.class).showLoginDialog(context, loginCallback, -1, normalLoginPosition);
            return;
        }
        startPublishActivity(this.context);
    }

    public void launchPublishWithUrl(NormalLoginPosition normalLoginPosition, String url) {
        if (this.context == null) {
            return;
        }
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            // Stored before the dialog opens because the callback runs later and gets the URL only
            // from this field; a later call overwrites it.
            this.sourceUrl = url != null ? url : "";
            DataProviderManager.get(AccountManager.class).showLoginDialog(context, loginWithUrlCallback, -1, normalLoginPosition);
            return;
        }
        context.startActivity(buildIntent(this.context, url, false));
    }

    public Intent createPublishIntent(String url) {
        if (this.context == null) {
            return null;
        }
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            // Posted to the UI thread so the toast can be shown from whichever thread calls this;
            // the null return tells the caller that no intent exists.
            ThreadUtils.post2UI(new Runnable() {
                public void run() {
                    CustomizedToastUtil.showPrompt(WmPublishLauncher.this.context.getResources().getString(R.string.yidianhao_entry_need_login), false);
                }
            });
            return null;
        }
        // Unlike the other entry points, this one builds the intent with fromPush set to true.
        return buildIntent(this.context, url, true);
    }

    public final LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onLoginSuccess(Intent intent) {
            WmPublishLauncher.startPublish(WmPublishLauncher.this.context);
        }

        @Override
        public void onLoginCanceled() {
        }
    };
    public final LoginCallback loginWithUrlCallback = new LoginCallback() {
        @Override
        public void onLoginSuccess(Intent intent) {
            // An empty saved URL means nothing is opened after login, instead of buildIntent
            // falling back to the default page.
            if (sourceUrl.isEmpty()) {
                return;
            }
            WmPublishLauncher.this.context.startActivity(buildIntent(context, sourceUrl, false));
        }

        @Override
        public void onLoginCanceled() {
        }
    };

    public static void startPublishActivity(Context context) {
        context.startActivity(buildIntent(context, (String) null, false));
    }

    /**
     * An empty url falls back to the configured URL, and the result is asserted non-empty. The
     * session is always appended.
     */
    public static Intent buildIntent(Context context, String url, boolean fromPush) {
        String defaultUrl = AppConfigManager.getInstance().getYidianhaoUrl();
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        DebugException.assertIt(!TextUtils.isEmpty(url), "一点号入驻url为空");
        return WmPublishWebActivity.generateIntentForWemedia(context, appendSessionToUrl(url), fromPush);
    }

    public static void startPublish(Context context) {
        startPublishActivity(context);
    }

    /**
     * Strips a leading JSESSIONID= from the cookie and adds the rest as sid. It joins with & when
     * the URL already has a ? and with ? otherwise, then adds theme_type when the skin has a
     * custom path. Example: page?x=1 with the cookie JSESSIONID=abc and no custom path gives
     * page?x=1&sid=abc.
     */
    public static String appendSessionToUrl(String url) {
        String accountSession = GlobalDataCache.getInstance().getCookie();
        if (accountSession != null) {
            if (accountSession.startsWith("JSESSIONID=")) {
                accountSession = accountSession.substring("JSESSIONID=".length());
            }
        } else {
            accountSession = null;
        }
        StringBuilder sb = new StringBuilder();
        if (url.contains("?")) {
            sb.append("&sid=");
        } else {
            sb.append("?sid=");
        }
        sb.append(accountSession);
        String customPath = SkinResource.getInstance().getCustomPath();
        if (!TextUtils.isEmpty(customPath)) {
            sb.append("&theme_type=");
            sb.append(customPath);
        }
        String stringBuilder = url + sb;
        StringBuilder builder = new StringBuilder();
        builder.append("WmPublishWebActivity url");
        builder.append(stringBuilder);
        return stringBuilder;
    }
}
