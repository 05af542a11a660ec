/*
 * Turns a tap on one profile-menu row into that row's action, chosen by the row's type string, and
 * then records the tap. onClick first saves the row's name and link in UserConfig and clears the
 * row's new flag in NaviProfileDataCache. It then dispatches to a NaviProfilePresenter method or
 * the publish menu, or, for the url type, runs a chain of link checks. Afterwards it clears the
 * row's own icon flag, may post a red-point update event, and submits a click report.
 * updateNewIcon separately decides whether the row's badge view is shown.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.AiwanConstants;
import com.wellatro.ad.ui.event.AdAiwanOpenEvent;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.ui.YdRedPointUpdateEvent;
import com.wellatro.news.excitationv2.ExcitationUtil;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.NaviProfilePresenter;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.HomePagePublishDuanneirongActivity;
import com.wellatro.news.ui.publish.NavigatePublishDialogActionHelper;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class NaviProfileLineActionHelper {
    public View itemView;
    /**
     * onClick casts this to Activity in several branches and to FragmentActivity for the
     * shortContent link, so a non-Activity context throws ClassCastException when those rows are
     * tapped.
     */
    public final Context mContext;
    public final NaviProfileLineData mData;
    /**
     * Created on the first mall tap and reused on later ones; it is shown before onClickCoinMall
     * runs and is passed to it.
     */
    public Dialog loadingDialog;

    public NaviProfileLineActionHelper(NaviProfileLineData data, Context context, View itemView) {
        mData = data;
        mContext = context;
        this.itemView = itemView;
    }

    public void onClick() {
        NaviProfilePresenter presenter = new NaviProfilePresenter((Activity) mContext);
        UserConfig.getInstance().setProfileItemLink(mData.getName(), mData.getLink());
        NaviProfileDataCache.getInstance().setShowNew(mData.getType(), false);
        //默认不需要更新红点
        boolean isNeedUpdateBadgeNum = false;
        String mapLabel = "";
        // There is no default case, so an unknown type opens nothing, but the flag clearing and
        // the report below still run.
        switch (mData.getType()) {
            case "follow":
                presenter.onClickMyFollow();
                break;
            case "collection":
                presenter.onClickFavorite();
                break;
            case "notification":
                presenter.onClickMessage();
                break;
            case "purchase":
                presenter.onClickPurChaseRecord();
                break;
            case "settings":
                presenter.onClickSetting();
                break;
            case "download_manager":
                presenter.onClickDownloadManager();
                break;
            case "version_update":
                GlobalConfig.getInstance().setShowNewIcon(false);
                presenter.onClickCheckUpdate(null);
                isNeedUpdateBadgeNum = false;
                break;
            case "feedback":
                presenter.onClickFeedBack();
                break;
            case "history":
                presenter.onClickHistory();
                break;
            case "special_selling":
                presenter.onClickSpecialSelling(mData.getLink());
                break;
            // The label is picked before onClickNightMode runs: with night mode on it is the
            // day-mode text, otherwise the night-mode text, and it replaces the row name in the
            // report. This is the only case that asks for a red-point update.
            case "nightmode":
                if (NightModeConfig.getInstance().getNightMode()) {
                    mapLabel = "日间模式";
                } else {
                    mapLabel = "夜间模式";
                }
                presenter.onClickNightMode();
                isNeedUpdateBadgeNum = true;
                break;
            case "manage_wemedia":
                presenter.onClickWemedia();
                break;
            case "theme":
                presenter.onClickTheme();
                break;
            case "manage_block":
                presenter.onClickBlockManagement();
                break;
            case "publish":
                // The publish and publishEntrance types open the same menu, anchored on this row's
                // view.
                NavigatePublishDialogActionHelper.showMenuWindow(mContext, itemView, false, 136);
                break;
            case "mall":
                if (loadingDialog == null) {
                    loadingDialog = new YdLoadingDialog(mContext);
                }
                loadingDialog.show();
                presenter.onClickCoinMall(loadingDialog);
                break;
            case "wallet":
                presenter.onClickPocket(mData.getLink());
                break;
            case "publishEntrance":
                NavigatePublishDialogActionHelper.showMenuWindow(mContext, itemView, false, 136);
                break;
            case "url":
                // These link checks run in order and the first match wins, so a link caught here
                // never reaches onClickUrl.
                if (AiwanConstants.isAiwanAdvertisement(mData.getLink())) {
                    AdAiwanOpenEvent adAiwanOpenEvent = new AdAiwanOpenEvent(null);
                    EventBus.getDefault().post(adAiwanOpenEvent);
                } else if(mData.getLink().equalsIgnoreCase("shortContent")) {
                    Intent mIntent = new Intent(mContext, HomePagePublishDuanneirongActivity.class);
                    ActivityForResultLauncher.init((FragmentActivity) mContext).startActivityForResult(mIntent, null);
                } else if(mData.getLink().equalsIgnoreCase("littleVideo")) {
                    new UgcPlugin.Builder((Activity) mContext, CommonUgcReceiverActivity.class).start();
                } else if(mData.getLink().equalsIgnoreCase("video")) {
                    new UgcPlugin.Builder((Activity) mContext, CommonUgcReceiverActivity.class).openPage("com.wellatro.news.ugcplug.ChooseMediaActivity").start();
                } else if(!TextUtils.isEmpty(mData.getLink()) && "wellatro://profile".equals(mData.getLink())){
                    // Account type 0 goes to login instead of the profile feed.
                    if(GlobalDataCache.getInstance().getActiveAccount().accountType == 0){
                        ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang((Activity) mContext, NormalLoginPosition.UNKNOW);
                    }else{
                        ProfileFeedActivityV2.launchActivity(mContext, AccountUtils.getCurrentAccountUtk());
                    }
                }  else if(!TextUtils.isEmpty(mData.getLink()) && mData.getLink().contains("my-paike") && GlobalDataCache.getInstance().getActiveAccount().accountType == 0) {
                    ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang((Activity) mContext, NormalLoginPosition.UNKNOW);
                } else if (!TextUtils.isEmpty(mData.getLink()) && mData.getLink().contains("sourcemp=clientDiscmp")) {
                    WeMediaAccountApplyUtil applyUtil = new WeMediaAccountApplyUtil(mContext);
                    applyUtil.applyWemediaAccount(NormalLoginPosition.MINE_WEMEDIA, mData.getLink());
                } else {
                    presenter.onClickUrl(mData.getLink(), mData.getName());
                }
                break;
        }

        // This runs for every type; the cache flag was already cleared before the switch.
        mData.setShowNewIcon(false);
        if (isNeedUpdateBadgeNum) {
            EventBus.getDefault().post(new YdRedPointUpdateEvent(false));
        }
        // The actionId extra and the actionId field get the same value: the night-mode label when
        // one was set, otherwise the row name. A settings tap reports its name twice; a nightmode
        // tap while night mode is on reports the day-mode text twice.
        new Report.Builder(2502).page(136).card(839)
                .extraParams("actionId", !TextUtils.isEmpty(mapLabel) ? mapLabel : mData.getName())
                .actionId(TextUtils.isEmpty(mapLabel) ? mData.getName() : mapLabel).submit();
    }

    /**
     * Does nothing when the badge view is null. Rows without a taskCenter link follow the row's
     * getShowNewIcon flag.
     */
    public void updateNewIcon(View flagNewIcon) {
        if (flagNewIcon != null) {
            boolean sameDay = ExcitationUtil.isSameDayOfMillis(SettingsUtil.readLong("mineProfileRedDot"), System.currentTimeMillis());
            // A taskCenter link ignores the row flag. The view must then be an ImageView: it gets
            // a fixed drawable and is hidden when the time stored under mineProfileRedDot falls on
            // today. This method only reads that setting and never writes it.
            if(!TextUtils.isEmpty(mData.getLink()) && mData.getLink().contains("taskCenter")) {
                // 任务中心入口：当天已展示过则隐藏
                ((ImageView) flagNewIcon).setImageDrawable(mContext.getDrawable(2131232114));
                flagNewIcon.setVisibility(sameDay ? View.GONE : View.VISIBLE);
            } else {
                flagNewIcon.setVisibility(mData.getShowNewIcon() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
