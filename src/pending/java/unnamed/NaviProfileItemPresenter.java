/*
 * Drives one row of the profile navigation list. bindNewIcon decides whether the row's badge view
 * shows, and handleClick routes a tap by the row's type to a screen, popup or login prompt. Both
 * read the shared NaviProfileLineData. Before routing, handleClick stores the row's name and link
 * in AppSession and clears the row's new-icon flag in ProfileLineManager. After routing it clears
 * the flag on the data and sends a user action report. handleClick needs the context to be an
 * Activity, and a FragmentActivity for the shortContent link.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.HomePagePublishDuanneirongActivity;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.SettingsUtil;

public class NaviProfileItemPresenter {
    public final Context context;
    public final NaviProfileLineData lineData;
    /**
     * Created on the first mall tap and reused on later ones, so repeated taps share one dialog.
     */
    public Dialog loadingDialog;
    public View view;

    public NaviProfileItemPresenter(NaviProfileLineData naviProfileLineData, Context context, View view) {
        this.lineData = naviProfileLineData;
        this.context = context;
        this.view = view;
    }

    public void bindNewIcon(View view) {
        if (view == null) {
            return;
        }
        // True when the time stored under mineProfileRedDot falls on the same day as now, as
        // judged by TimeUtils.
        boolean sameDay = TimeUtils.isSameDay(SettingsUtil.readLong("mineProfileRedDot"), System.currentTimeMillis());
        // Task center rows ignore showNewIcon: the view, which must be an ImageView, gets the task
        // center drawable and the badge shows only when the stored time is not from today.
        if (!TextUtils.isEmpty(this.lineData.getLink()) && this.lineData.getLink().contains("taskCenter")) {
            ((ImageView) view).setImageDrawable(this.context.getDrawable(R.drawable.icon_navi_profile_icon_task_center));
            view.setVisibility(sameDay ? View.GONE : View.VISIBLE);
        } else {
            view.setVisibility(this.lineData.getShowNewIcon() ? View.VISIBLE : View.GONE);
        }
    }

    public void handleClick() {
        // The cast requires an Activity context; this navigator opens most of the destinations
        // below.
        ProfileNavigator profileNavigator = new ProfileNavigator((Activity) this.context);
        AppSession.getInstance().putPrefString(this.lineData.getName(), this.lineData.getLink());
        ProfileLineManager.getInstance().updateNewIcon(this.lineData.getType(), false);
        String type = this.lineData.getType();
        String actionName = null;
        // Only the night mode toggle asks the navigation bar to refresh
        boolean refreshNaviBar = false;
        // A null type makes this String switch throw NullPointerException; an unknown type opens
        // nothing but still gets the flag clearing and report below.
        switch (type) {
            case "download_manager":
                profileNavigator.openDownloads();
                break;
            case "collection":
                profileNavigator.openCollections();
                break;
            case "publishEntrance":
            case "publish":
                // Both publish types open the popup with 136, the same number the report passes to
                // setPage.
                PublishPopupHelper.showPublishPopupIfAllowed(this.context, this.view, false, 136);
                break;
            case "follow":
                profileNavigator.openFollowing();
                break;
            case "wallet":
                profileNavigator.openRichmanRace(this.lineData.getLink());
                break;
            case "manage_wemedia":
                profileNavigator.openWeMedia();
                break;
            case "feedback":
                profileNavigator.openFeedback();
                break;
            case "url":
                // Links are checked in this order and the first match wins: a UrlValidator match
                // posts an AdvertisementEvent; three keywords, compared ignoring case, open
                // publishing or capture screens; the profile scheme opens the user's feed or
                // login; my-paike links prompt login; clientDiscmp links go to the we-media
                // publisher; anything else opens as a web page titled with the row name.
                if (UrlValidator.matches(this.lineData.getLink())) {
                    EventBus.getDefault().post(new AdvertisementEvent(null));
                } else if (this.lineData.getLink().equalsIgnoreCase("shortContent")) {
                    Intent intent = new Intent(this.context, HomePagePublishDuanneirongActivity.class);
                    ActivityResultLauncher.of((FragmentActivity) this.context).startActivityForResult(intent, null);
                } else if (this.lineData.getLink().equalsIgnoreCase("littleVideo")) {
                    new UgcCaptureHelper.CaptureLauncher((Activity) this.context, CommonUgcReceiverActivity.class).launch();
                } else if (this.lineData.getLink().equalsIgnoreCase("video")) {
                    new UgcCaptureHelper.CaptureLauncher((Activity) this.context, CommonUgcReceiverActivity.class).setCaptureActivity("com.wellatro.news.ugcplug.ChooseMediaActivity").launch();
                } else if (!TextUtils.isEmpty(this.lineData.getLink()) && "wellatro://profile".equals(this.lineData.getLink())) {
                    // A userId of 0 is treated as logged out, so the login screen opens instead of
                    // the profile feed.
                    if (DataCacheManager.getInstance().getAccount().userId == 0) {
                        DataProviderManager.get(AccountManager.class).showLogin((Activity) this.context, NormalLoginPosition.UNKNOW);
                    } else {
                        ProfileFeedActivityV2.launchActivity(this.context, AvatarUtils.getAccountRid());
                    }
                } else if (!TextUtils.isEmpty(this.lineData.getLink()) && this.lineData.getLink().contains("my-paike") && DataCacheManager.getInstance().getAccount().userId == 0) {
                    DataProviderManager.get(AccountManager.class).showLogin((Activity) this.context, NormalLoginPosition.UNKNOW);
                } else if (!TextUtils.isEmpty(this.lineData.getLink()) && this.lineData.getLink().contains("sourcemp=clientDiscmp")) {
                    new WmPublishLauncher(this.context).launchPublishWithUrl(NormalLoginPosition.MINE_WEMEDIA, this.lineData.getLink());
                } else {
                    profileNavigator.openWebUrl(this.lineData.getLink(), this.lineData.getName());
                }
                break;
            case "mall":
                if (this.loadingDialog == null) {
                    this.loadingDialog = new YdLoadingDialog(this.context);
                }
                // The dialog is shown first and then handed to openMall.
                this.loadingDialog.show();
                profileNavigator.openMall(this.loadingDialog);
                break;
            case "theme":
                profileNavigator.openThemeCenter();
                break;
            case "version_update":
                // The new-version flag is cleared before the check starts.
                AppSettings.getInstance().setNewVersionAvailable(false);
                profileNavigator.checkVersionUpdate(null);
                break;
            case "notification":
                profileNavigator.openNotifications();
                break;
            case "manage_block":
                profileNavigator.openBlockList();
                break;
            case "history":
                profileNavigator.openHistory();
                break;
            case "nightmode":
                // The label names the mode being switched to, the day-mode text while night mode
                // is on and the night-mode text otherwise; it replaces the row name in the report.
                actionName = NightModeConfig.getInstance().getNightMode() ? "日间模式" : "夜间模式";
                profileNavigator.refreshNaviBar();
                refreshNaviBar = true;
                break;
            case "settings":
                profileNavigator.openSettings();
                break;
            case "purchase":
                profileNavigator.openPurchases();
                break;
            case "special_selling":
                profileNavigator.openBestSellingAd(this.lineData.getLink());
                break;
            default:
                break;
        }
        // Cleared for every type, unknown ones included, so a row that follows showNewIcon hides
        // its badge when it is bound again.
        this.lineData.setShowNewIcon(false);
        if (refreshNaviBar) {
            // Posted only for night mode, after the switch and the flag update.
            EventBus.getDefault().post(new BooleanEvent2(false));
        }
        // Sends action 2502 with page 136 and card 839, using the mode label for night mode and
        // the row name for any other type, as both actionId and item name.
        new UserActionReporter.Builder(2502).setPage(136).setCardId(839).addParam("actionId", TextUtils.isEmpty(actionName) ? this.lineData.getName() : actionName).setItemName(TextUtils.isEmpty(actionName) ? this.lineData.getName() : actionName).send();
    }
}
