/*
 * Turns taps on the profile tab into navigation: each onClick method builds an Intent or calls a
 * launcher for the matching screen, and several also log report events. The presenter keeps only
 * the Activity given at construction and uses it as the launch context everywhere. Account-bound
 * entries check the active account first and, for a guest, open login and continue only after a
 * successful login. The coin-mall entry is asynchronous: a request is dispatched, and
 * GetCoinMallUrlListener later closes the caller's progress dialog and opens the returned URL.
 */
package com.wellatro.news.ui.navibar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.coin.GetCoinMallUrlApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.RichmanRaceWebActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.message.presentation.ui.MessageListActivity;
import com.wellatro.news.ui.navibar.profile.naviprofile.download.DownloadManagerActivity;
import com.wellatro.news.ui.newthememode.ui.ThemeCenterActivity;
import com.wellatro.news.ui.settings.FeedbackMessageActivity;
import com.wellatro.news.ui.settings.FeedbackMessageCenter;
import com.wellatro.news.ui.settings.SettingsActivity;
import com.wellatro.news.ui.settings.block.BlockManagementActivity;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.news.ui.settings.mypurchase.PurchaseRecordActivity;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.lang.ref.WeakReference;

public class NaviProfilePresenter {

    /**
     * Context for every launch and report. Several methods cast it to ReportPage, so those calls
     * throw ClassCastException unless the Activity passed in implements that interface.
     */
    public final Activity mActivity;

    public NaviProfilePresenter(Activity activity) {
        mActivity = activity;
    }

    public void onClickFavorite() {
        Intent intent = new Intent(mActivity, FavoritesListActivity.class);
        ReportProxy.logEvent(mActivity, "profileV2Favorite");
        // The page enum id comes from the hosting Activity, so the event is attributed to
        // whichever page opened favorites.
        YdReportHelper.reportSimpleActionWithLocation(3040,
                ((ReportPage) mActivity).getPageEnumId(), 0);
        mActivity.startActivity(intent);
        // Must come right after startActivity, because the pending transition applies to the
        // launch just made; most screen launches here use the same enter and exit pair.
        mActivity.overridePendingTransition(2130772094, 2130772107);
    }

    public void onClickMessage() {
        // The interactive and notification unread counts are read at tap time and put into the
        // launch intent, so the list opens with the counts current at that moment.
        Intent intent = MessageListActivity.generateLaunchIntent(mActivity, UpdateFlagsUtil.getInstance().getInteractiveMsgCount(), UpdateFlagsUtil.getInstance().getNotificationMsgCount());
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(2130772094, 2130772107);
        ReportProxy.logEvent(mActivity, "profileV2Message");
        YdReportHelper.reportSimpleActionWithLocation(3047,
                ((ReportPage) mActivity).getPageEnumId(), 0);
    }

    public void onClickHistory() {
        Intent intent = new Intent(mActivity, HistoryActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(2130772094, 2130772107);
    }

    public void onClickDownloadManager() {
        Intent intent = new Intent(mActivity, DownloadManagerActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(2130772094, 2130772107);
    }

    /**
     * The caller supplies the progress dialog and this method does not show it; the listener
     * dismisses it once the request finishes, whether or not it succeeded.
     */
    public void onClickCoinMall(Dialog progressDialog) {
        GetCoinMallUrlApi api = new GetCoinMallUrlApi(new GetCoinMallUrlListener(mActivity, progressDialog));
        api.dispatch();
        new Report.Builder(3001).page(137).submit();
    }

    public void onClickSetting() {
        Intent intent = new Intent(mActivity, SettingsActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(2130772094, 2130772107);
    }

    public void onClickNightMode() {
        NightModeUtil.switchNightMode();
    }

    public void onClickFeedBack() {
        // With an unread feedback reply the native message screen opens; otherwise the hybrid web
        // feedback list opens with a top toolbar.
        if (FeedbackMessageCenter.getInstance().hasNewMessage()) {
            FeedbackMessageActivity.launch(mActivity);
        } else {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mActivity)
                    .url("http://m.feed.example/hybrid/main/feedback_list")
                    .toolbarType("top"));
        }

        // Cleared on both branches, so any feedback tap consumes the unread state, even when the
        // web list is what opens.
        FeedbackMessageCenter.getInstance().clearHasNewMessageFlag();
    }

    public void onClickWemedia() {
        new Report.Builder(801).page(0)
                .actionId(NormalLoginPosition.MINE_WEMEDIA.toString())
                .card(0)
                .submit();
        // The same login position is used for the report's actionId above, so the report and the
        // apply flow name the same entry point.
        WeMediaAccountApplyUtil weMediaAccountApplyUtil = new WeMediaAccountApplyUtil(mActivity);
        weMediaAccountApplyUtil.applyWemediaAccount(NormalLoginPosition.MINE_WEMEDIA);
    }

    public void onClickBlockManagement() {
        BlockManagementActivity.launch(mActivity);
    }

    public void onClickPocket(final String pocketUrl) {
        // Guests must log in first; the race page opens only from onLoginSuccess, and a cancelled
        // login does nothing.
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class)
                    .launchNormalLoginActivityWithListener(mActivity, new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent intent) {
                    // Login completes asynchronously, so the Activity may be finishing by then; in
                    // that case nothing is launched or reported.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    RichmanRaceWebActivity.launch(mActivity, pocketUrl);
                    new Report.Builder(3001).page(105).submit();
                }

                @Override
                public void onLoginCancel() {
                }
            }, 1, NormalLoginPosition.RICH_MAN_RACE);
        } else {
            // Logged-in users go straight to the page and send the same report as the post-login
            // path.
            RichmanRaceWebActivity.launch(mActivity, pocketUrl);
            new Report.Builder(3001).page(105).submit();
        }
    }

    public void onClickPurChaseRecord() {
        // Same guest gate as onClickPocket but with the purchase-record login position; after
        // login the record screen opens without the custom transition.
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class)
                    .launchNormalLoginActivityWithListener(mActivity, new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent intent) {
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    mActivity.startActivity(new Intent(mActivity, PurchaseRecordActivity.class));
                }

                @Override
                public void onLoginCancel() {
                }
            }, -1, NormalLoginPosition.PURCHASE_RECORD);
        } else {
            Intent intent = new Intent(mActivity, PurchaseRecordActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(2130772094, 2130772107);
        }
    }

    public void onClickSpecialSelling(String specialSellingUrl) {
        AdvertisementCard ad = AdvertisementCard.fakeBestSellingAdCard();
        long startTime = System.currentTimeMillis();
        // The click is reported on the card before the page opens, and the same card and the click
        // time go to the web view along with the URL.
        AdvertisementUtil.reportClickEvent(ad, true, null, false, null, null);
        YdWebViewActivity.launchActivity(mActivity, 2131887929, true,
                specialSellingUrl, ad, startTime);
    }

    public void onClickMyFollow() {
        MyFollowedActivity.launchActivity(mActivity, AccountUtils.getCurrentAccountUtk(), true, true);
    }

    public void onClickTheme() {
        ThemeCenterActivity.launch(mActivity);
    }

    public void onClickUrl(final String url, String title) {
        // Any URL containing taskCenter records the tap time under mineProfileRedDot. Both checks
        // run independently, so a URL with taskCenter and hideStatusBarInset=true is stamped and
        // also opens full-screen.
        if (!TextUtils.isEmpty(url) && url.contains("taskCenter")) {
            SettingsUtil.writeLong("mineProfileRedDot", System
                    .currentTimeMillis());
        }
        // Only URLs carrying hideStatusBarInset=true get the full-screen view with the excitation
        // toolbar, a hidden back button and an empty title; everything else, including null or
        // empty URLs, goes to the normal web view with the given title.
        if (!TextUtils.isEmpty(url) && url.contains("hideStatusBarInset=true")) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mActivity)
                    .url(url)
                    .toolbarType("excitation")
                    .fullScreenBackBtnGone(true)
                    .title("")
            );
        } else {
            YdWebViewActivity.launchActivity(mActivity, title, true, url);
        }
    }

    public void onClickCheckUpdate(CheckAvailableUpdateUtil.OnCheckFinishedListener listener) {
        // Runs an update check on demand; the outcome goes to the caller's listener.
        new CheckAvailableUpdateUtil(mActivity, listener, true, true).checkUpdateManually();
    }

    /**
     * Holds the Activity and dialog weakly so a pending request does not keep a closed screen in
     * memory; either may be gone when the request finishes.
     */
    public static final class GetCoinMallUrlListener implements BaseTaskListener {
        public final WeakReference<Activity> activityRef;
        public final WeakReference<Dialog> dialogRef;

        private GetCoinMallUrlListener(Activity activity, Dialog dialog) {
            activityRef = new WeakReference<>(activity);
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            Dialog dialog = dialogRef.get();
            // The dialog is closed before the Activity check, so it does not stay up even when the
            // Activity has already been collected.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The constructor is private and only onClickCoinMall creates this listener, so the
            // finished task is that request and the cast holds.
            GetCoinMallUrlApi api = ((GetCoinMallUrlApi) task);
            // Both the transport result and the API result must succeed; otherwise a short failure
            // prompt is shown and no page opens.
            if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                YdWebViewActivity.launchActivity(activity, null, true, api.getUrl(), false);
            } else {
                CustomizedToastUtil.showPrompt("打开失败", false);
            }
        }
    }
}
