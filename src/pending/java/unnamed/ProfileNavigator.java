/*
 * Routes taps on a profile screen to other screens, web pages and tasks, all started from the one
 * Activity held at construction. Most methods build an Intent or call a launcher and apply the
 * same pair of transition animations, and several log analytics events as well. Screens that need
 * an account check the cached login state; when logged out, they show a login dialog whose success
 * callback performs the same launch. The nested callback finishes an asynchronous logon task and
 * opens its result URL if the activity and response are still usable.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.RichmanRaceWebActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.message.presentation.ui.MessageListActivity;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.profile.naviprofile.download.DownloadManagerActivity;
import com.wellatro.news.ui.newthememode.ui.ThemeCenterActivity;
import com.wellatro.news.ui.settings.FeedbackMessageActivity;
import com.wellatro.news.ui.settings.SettingsActivity;
import com.wellatro.news.ui.settings.block.BlockManagementActivity;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.news.ui.settings.mypurchase.PurchaseRecordActivity;

import java.lang.ref.WeakReference;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.util.SettingsUtil;

public class ProfileNavigator {

    /**
     * Context for every launch; login callbacks capture it and re-check isFinishing before using
     * it, because login can complete later.
     */
    public final Activity activity;

    public ProfileNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openBlockList() {
        BlockManagementActivity.launch(activity);
    }

    /**
     * Creates an update manager with both boolean flags set and starts a silent update check;
     * results reach the caller only through the given listener.
     */
    public void showOptions(AppUpdateManager.UpdateListener listener) {
        AppUpdateManager appUpdateManager = new AppUpdateManager(activity, listener, true, true);
        appUpdateManager.checkForUpdateSilently();
    }

    /**
     * Starts the task without blocking and hands it the dialog so the callback can dismiss it when
     * the task ends; the action report is sent immediately, not after the task finishes.
     */
    public void runTaskWithDialog(Dialog dialog) {
        new EscapeLogonTask(
                new WeakDialogTaskCallback(activity, dialog))
                .execute();
        new ActionReport.Builder(3001)
                .setCode(137)
                .report();
    }

    public void openDownloads() {
        Intent intent = new Intent(activity, DownloadManagerActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity directly to apply to this launch; the same pair of animation
        // resources is used throughout the class.
        activity.overridePendingTransition(2130772087, 2130772100);
    }

    public void openFavorites() {
        Intent intent = new Intent(activity, FavoritesListActivity.class);
        ReportProxy.logEvent(activity, "profileV2Favorite");
        // The cast assumes the host activity implements PageEnumAware; any other activity makes
        // this throw ClassCastException before the favorites screen opens.
        EventLogger.reportSimpleIntEvent(3040, ((PageEnumAware) activity).getPageEnumId(), 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772087, 2130772100);
    }

    public void openFeedback() {
        // Unread feedback messages open the native message list; otherwise the web feedback list
        // opens with source top.
        if (FeedbackMessagePoller.getInstance().hasUnread())
            FeedbackMessageActivity.launch(activity);
        else {
            HipuWebViewActivity.launch(
                    new HipuWebViewActivity.IntentBuilder(activity)
                            .setUrl("http://m.newsapp.example/hybrid/main/feedback_list")
                            .setSource("top"));

        }
        // Runs after both branches, so opening feedback either way clears the unread count.
        FeedbackMessagePoller.getInstance().resetUnreadCount();

    }

    public void openHistory() {
        Intent intent = new Intent(activity, HistoryActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772087, 2130772100);
    }

    public void openMessages() {
        Intent intent;
        // Festival counter and total are read from the config singleton at click time and passed
        // into the launch intent.
        intent = MessageListActivity.generateLaunchIntent(activity,
                AppConfigManager.getInstance().getFestivalCounter(),
                AppConfigManager.getInstance().getFestivalTotal());
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772087, 2130772100);

        ReportProxy.logEvent(activity, "profileV2Message");
        // Logged after the launch, unlike openFavorites, and with the same PageEnumAware cast
        // requirement.
        EventLogger.reportSimpleIntEvent(3047, ((PageEnumAware) activity).getPageEnumId(), 0);
    }

    public void openFollowed() {
        MyFollowedActivity.launchActivity(activity, AvatarUtils.getAccountRid(), true, true);
    }

    public void refreshNaviBar() {
        NightModeHelper.toggleNightMode();
    }

    public void openRichmanRace(final String url) {
        // When logged out, the race page opens only after a successful login; cancelling the
        // dialog does nothing.
        if (!DataCacheManager.getInstance().getAccount().isLogin()) {
            AccountManager accountManager = DataProviderManager.get(AccountManager.class);

            LoginCallback callback = new LoginCallback() {
                @Override
                public void onLoginSuccess(Intent data) {
                    // Login finishes asynchronously, so the activity may have finished by then;
                    // launching and reporting are skipped in that case.
                    if (activity != null && !activity.isFinishing()) {
                        RichmanRaceWebActivity.launch(activity, url);

                        new ActionReport.Builder(3001)
                                .setCode(105)
                                .report();
                    }
                }

                @Override
                public void onLoginCancel() {
                }
            };
            accountManager.showLoginDialog(activity, callback, 1, NormalLoginPosition.RICH_MAN_RACE);
        } else {
            RichmanRaceWebActivity.launch(activity, url);
            new ActionReport.Builder(3001)
                    .setCode(105).report();
        }
    }

    public void openPurchases() {
        if (!DataCacheManager.getInstance().getAccount().isLogin()) {
            AccountManager accountManager = DataProviderManager.get(AccountManager.class);
            accountManager.showLoginDialog(activity,
                    new LoginCallback() {
                        @Override
                        public void onLoginSuccess(Intent data) {
                            if (activity != null && !activity.isFinishing()) {
                                Intent intent = new Intent(activity, PurchaseRecordActivity.class);
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onLoginCancel() {
                        }
                    }, -1, NormalLoginPosition.PURCHASE_RECORD);
        } else {
            Intent intent = new Intent(activity, PurchaseRecordActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772087, 2130772100);
        }
    }

    public void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772087, 2130772100);
    }

    public void openBestSellingAd(String url) {
        final AdvertisementCard card = AdvertisementCard.fakeBestSellingAdCard();
        // Click time is taken before the click report, so the value passed to the web screen
        // precedes the report call.
        long loadWebClickTime = System.currentTimeMillis();
        AdEventReporter.reportClickEvent(card, true,
                null, false,
                null, null);

        YdWebViewActivity.launchActivity(activity, 2131887767, true, url,
                card, loadWebClickTime);
    }

    public void openThemeCenter() {
        ThemeCenterActivity.launch(activity);
    }

    public void openWebUrl(String webUrl, String title) {
        // Opening a task-center URL stores the current time under the profile red-dot setting key.
        if (!TextUtils.isEmpty(webUrl) && webUrl.contains("taskCenter")) {
            SettingsUtil.writeLong("mineProfileRedDot", System.currentTimeMillis());
        }
        // Null or empty URLs fall to the else branch; URLs asking to hide the status-bar inset
        // open full screen with an empty title, ignoring the caller's title.
        if (!TextUtils.isEmpty(webUrl) && webUrl.contains("hideStatusBarInset=true")) {
            HipuWebViewActivity.launch(
                    new HipuWebViewActivity.IntentBuilder(activity)
                            .setUrl(webUrl)
                            .setSource("excitation")
                            .setFullScreen(true)
                            .setTitle(""));
        } else {
            YdWebViewActivity.launchActivity(activity, title, true, webUrl);
        }
    }

    public void openWeMedia() {
        ActionReport.Builder builder = new ActionReport.Builder(801).setCode(0);
        NormalLoginPosition position = NormalLoginPosition.MINE_WEMEDIA;
        builder.setLabel(position.toString()).setPosition(0).report();

        new WmPublishLauncher(activity).launchPublish(position);
    }

    /**
     * Holds the activity and dialog weakly so a long-running task does not keep them from being
     * garbage collected.
     */
    public static final class WeakDialogTaskCallback implements TaskFinishListener {
        public final WeakReference<Activity> activityRef;
        public final WeakReference<Dialog> dialogRef;

        public WeakDialogTaskCallback(Activity activity, Dialog dialog) {
            this.activityRef = new WeakReference<>(activity);
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            // Dismissal happens first and regardless of outcome, so the dialog closes even if the
            // activity is gone or the task failed.
            Dialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // The cast holds because runTaskWithDialog pairs this callback with an
            // EscapeLogonTask; attaching it to another task type throws ClassCastException.
            EscapeLogonTask escapeLogonTask = (EscapeLogonTask) task;
            // Both the task result and the response must pass; if either fails, a failure prompt
            // is shown and nothing opens.
            if (!escapeLogonTask.getResult().isSuccess() || !escapeLogonTask.getResponse().isValid()) {
                CustomizedToastUtil.showPrompt("打开失败", false);
                return;
            }
            YdWebViewActivity.launchActivity(activity, (String) null, true, escapeLogonTask.getLaunchUrl(), false);
        }
    }
}
