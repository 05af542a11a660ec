/*
 * Handles clicks on full-content navigation items by opening the item's actionId URL in
 * HipuWebViewActivity. An experiment value of 0 opens the page at once without a user token.
 * Otherwise a logged-out user is shown a register dialog whose LoginCallback opens the page with
 * the token after login. A logged-in user who is not third-party authorized gets a tips dialog,
 * and all others open the page with the token. trackOpen reports each open, with status 0 for the
 * logged-out path and 1 for the rest.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.data.DataProviderManager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.widgets.dialog.LTTipsBeforeLoginDialogActivity;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.report.ReportProxy;

public class FullContentNavigator {
    public final Context context;

    public FullContentNavigator(Context context) {
        this.context = context;
    }

    /**
     * Holds the navigator and item so the page can be opened once login finishes, either through
     * onLoginSucceeded or through the delayed check.
     */
    private static class LoginCallback implements LoginListener {
        private final FullContentNavigator navigator;
        private final FullContentNaviItem item;

        public LoginCallback(FullContentNavigator navigator, FullContentNaviItem item) {
            this.navigator = navigator;
            this.item = item;
        }

        @Override
        public void scheduleLoginCheck() {
            // The Handler uses the calling thread's looper, so the check runs 500 ms later on that
            // thread.
            new Handler().postDelayed(new LoginCheckRunnable(this), 500L);
        }

        @Override
        public void onLoginSucceeded(Intent intent) {
            openWebPageFrom(navigator, item, true);
        }

        private static class LoginCheckRunnable implements Runnable {
            private final LoginCallback loginCallback;

            public LoginCheckRunnable(LoginCallback loginCallback) {
                this.loginCallback = loginCallback;
            }

            @Override
            public void run() {
                // The page is opened only if an account with a non-zero userId is active by then;
                // otherwise nothing happens.
                HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
                if (hipuAccount.userId != 0) {
                    openWebPageFrom(loginCallback.navigator, loginCallback.item, true);
                }
            }
        }
    }

    public void onItemClicked(FullContentNaviItem item) {
        // The experiment value selects the flow: 0 skips all login handling.
        if (ExperimentManager.getInstance().getExperiment(NaviLoginExperiment.class).getValue() == 0) {
            trackOpen(item, 1);
            openWebPage(item, false);
            return;
        }

        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        // A userId of 0 means no one is logged in.
        if (hipuAccount.userId == 0) {
            new UserActionReporter.Builder(2301).setPage(450).report();
            trackOpen(item, 0);
            AccountService accountService = DataProviderManager.get(AccountService.class);
            accountService.showRegisterDialog(context, new LoginCallback(this, item), -1, NormalLoginPosition.LONGTENG_LOGIN);
        } else {
            if (!hipuAccount.thirdPartyAuthorized) {
                LTTipsBeforeLoginDialogActivity.launch(context);
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("startloginfrom", NormalLoginPosition.LONGTENG_LOGIN.getPosition());
                new UserActionReporter.Builder(87).setSourcePage(22).setContentValues(contentValues).report();
                trackOpen(item, 1);
                openWebPage(item, true);
            }
        }
    }

    public static void openWebPageFrom(FullContentNavigator navigator, FullContentNaviItem item, boolean appendToken) {
        navigator.openWebPage(item, appendToken);
    }

    public final String appendParam(String url, String key, String value) {
        if (CharSequenceUtils.isEmpty(url)) {
            return "";
        }

        if (!url.contains("?")) {
            url += "?" + key + "=";
        } else if (url.endsWith("?") || url.endsWith("&")) {
            url += key + "=";
        } else {
            url += "&" + key + "=";
        }
        return url + value;
    }

    public final void openWebPage(FullContentNaviItem item, boolean appendToken) {
        // With no context, neither the activity is started nor the toast shown.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, HipuWebViewActivity.class);
        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (appendToken) {
            String url = appendParam(item.actionId, "utk", hipuAccount.userToken);
            intent.putExtra("url", url);
        } else {
            intent.putExtra("url", item.actionId);
        }
        context.startActivity(intent);
        ToastUtils.showToast("正在为您跳转到第三方页面");
    }

    public final void trackOpen(FullContentNaviItem item, int appElementStatus) {
        Card card = new Card();
        card.url = item.actionId;
        // The navigation click event is reported only when the context supplies a page id through
        // PageEnumAware. The two recTabs events are sent in every case.
        if (context instanceof PageEnumAware) {
            EventLogger.reportNaviItemClickEvent(((PageEnumAware) context).getPageEnumId(), 35, card, CommonModule.getInstance().fromSource,
                    CommonModule.getInstance().channelId, "navi", item, appElementStatus);
        }

        ReportProxy.onEvent(context, "open_url", "recTabs");
        EventLogger.reportSimpleSourceEvent(3070, "recTabs");
    }
}
