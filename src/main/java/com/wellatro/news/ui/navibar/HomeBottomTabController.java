/*
 * Drives the home screen's bottom navigation bar. It binds the bar and its middle tab view from
 * the activity layout and picks a starting channel from launch or cached data. It turns each tab
 * click into fragment switches, list refreshes, analytics reports and event-bus posts. A click
 * delivered through the bar's listener is dispatched on its BottomTabType to a per-tab handler,
 * which compares it with currentBottomTabData before that field is overwritten; this is how a
 * repeat click on the active tab becomes a refresh. The activity calls onResume and onDestroy, the
 * switchTabTo methods select a tab by group id, and entering a VIDEO or NEW_VIDEO tab can raise a
 * youth-protection dialog.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.event.RedEnvelopEvent;
import com.wellatro.event.RedEnvelopEventBean;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.TabMiniAutoPlayExperiment;
import com.wellatro.news.extensions.audio.event.ExpandableVisibleEvent;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.huodong.widget.webdialog.WebDialog;
import com.wellatro.news.ui.navibar.appfragments.AppGroupBoilingPointFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNewVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNoIconOrSearchFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupShortVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.NaviChannelFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.IBottomTab;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.homebottom.view.HomeBottomTabViewV3;
import com.wellatro.news.ui.navibar.homebottom.view.ImageBottomTabView;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.navibar.profile.HomeBottomTabStatus;
import com.wellatro.news.ui.navibar.youth.YouthProtectionModeHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunReportEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation.NewHeatChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelNewFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguTabChannelFragment;
import com.wellatro.news.ui.newthememode.ui.reboot.RebootFragment;
import com.wellatro.news.ui.newthememode.utils.ThemeActionTraceUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.HotAutoSwitcher;
import com.wellatro.news.util.MobileLoginCardManager;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;

public class HomeBottomTabController {

    /**
     * Host activity. Supplies the views looked up in the init methods, the intent read at startup,
     * the window whose navigation bar is recolored, and the context for reports and dialogs.
     */
    public final NavibarHomeActivity activity;

    /**
     * Owns the tab fragments. Handlers fetch fragments from it by tab type or group id to refresh
     * them, and onClickTab asks it to switch fragments.
     */
    public final HomeFragmentController homeFragmentController;
    /**
     * Assigned in initBottomBar during construction. Every method that uses it without a null
     * check relies on construction having finished.
     */
    public HomeBottomTabViewV3 bottomBar;

    /**
     * The tab last switched to by onClickTab. It is null until the first handled click, so
     * currentBottomTabType reports NONE. While a click is being dispatched it still holds the
     * previous tab.
     */
    public BottomTabItemData currentBottomTabData = null;
    public ShortVideoAnimationView shortVideoAnimationView;
    /**
     * The youth-protection dialog currently shown, if any. It is reset to null on every dismiss,
     * so a later show builds a new dialog.
     */
    public Dialog youthProtectionDialog;
    /**
     * Middle view of the bar, registered with the bar as a reserved gap in initMidTabView.
     */
    public ImageBottomTabView midTabView;

    /**
     * The init calls must run in this order. initBottomBar must come first because initMidTabView
     * and initCurrentFragment call into bottomBar. updateCurrentGroupId runs before any click has
     * set currentBottomTabData, so it looks up the group for NONE. shortVideoAnimationView is
     * created last, and onDestroy depends on it being non-null.
     */
    public HomeBottomTabController(NavibarHomeActivity navibarHomeActivity, HomeFragmentController fragmentController) {
        activity = navibarHomeActivity;
        homeFragmentController = fragmentController;
        initWorldCupTabLogoView();
        initBottomBar();
        initMidTabView();
        initCurrentFragment(AppStartInfo.readFromIntent(activity.getIntent()));
        updateCurrentGroupId();
        initShortVideoAnimationView(activity);
    }

    /**
     * Refreshes the global group id first, then lets the bar resume and re-attaches it to
     * VideoManager. The remaining update calls are empty bodies.
     */
    public void onResume() {
        updateCurrentGroupId();
        bottomBar.onResume();
        updateVideoBottomViews();
        updateWorldCup();
        updateMidBottomTabView();
    }

    /**
     * Dismisses the youth dialog first, so no dialog window outlives the activity. Then it
     * releases the bar and the animation view.
     */
    public void onDestroy() {
        dismissYouthProtectionDialog();
        bottomBar.onDestroy();
        shortVideoAnimationView.onDestroy();

    }

    public View getBottomBarAsView() {
        return bottomBar;
    }

    public void visitGroup(Group group) {
        bottomBar.visitGroup(group);
    }

    public void setShowRebootRefresh(boolean showRefresh) {
        bottomBar.setShowRebootRefresh(showRefresh);
    }

    /**
     * Falls back to NONE before the first click, so callers can compare or call methods on the
     * result without a null check.
     */
    public final BottomTabType currentBottomTabType() {
        return currentBottomTabData == null ? BottomTabType.NONE : currentBottomTabData.id;
    }

    /**
     * Reserves a 62dp gap in the bar for the middle view; the bar receives the pixel value
     * DensityUtil computes for the current screen density.
     */
    public final void initMidTabView() {
        midTabView = activity.findViewById(R.id.middle_tab_view);
        int vacancy = DensityUtil.dp2px(62);
        bottomBar.setMiddleVacancy(midTabView, vacancy);
    }

    public final void initBottomBar() {
        bottomBar = (HomeBottomTabViewV3) activity.findViewById(R.id.bottom_bar_v3);
        // Central click dispatcher. Steps that read currentBottomTabType (the red envelope change,
        // each handler, reportOnlineTabClick) still see the previously active tab. The field is
        // overwritten only afterwards, at the currentBottomTabData assignment.
        bottomBar.setOnAppClickListener(new HomeBottomTabViewV3.OnAppClickListener() {
            @Override
            public void onClickTab(IBottomTab tab, boolean showEnter, boolean isClickRefresh) {
                final BottomTabItemData data = tab.getBottomTabData();
                if (data == null) {
                    return;
                }
                boolean showExpandableView = true;
                boolean profileTabClick = false;
                // Any playing inline video is released before switching, whichever tab was
                // clicked.
                VideoManager.getInstance().hideAndReleaseVideoView();

                changeRedEnvelopeDisplayStatus(data);

                // The theme trace id is removed on every click. onThemeClick adds it back only
                // when Theme is entered from another tab, so it remains present only in that case.
                ThemeActionTraceUtil.getInstance().removeEventId(null, ThemeActionTraceUtil.SRC_THEME);

                // FM is the only case that leaves showExpandableView true. Every other branch sets
                // it to false, and SHORT_VIDEO may return before the event is posted.
                switch (data.id) {
                    case HOME_PAGE:
                        onHomePageClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case VIDEO:
                        onVideoClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case SHORT_VIDEO:
                        // A true result means the click opened a separate short-video screen.
                        // Returning here skips the color change, the reports, the update of
                        // currentBottomTabData and the fragment switch, so the previous tab stays
                        // current.
                        if (onShortVideoClick(data, showEnter)) return;
                        showExpandableView = false;
                        break;
                    case FOLLOW:
                        onFollowClick(data);
                        showExpandableView = false;
                        break;
                    case PROFILE:
                        onProfileClick(tab.showUpdateCountView());
                        showExpandableView = false;
                        profileTabClick = true;
                        break;
                    case THEME:
                        onThemeClick(data);
                        showExpandableView = false;
                        break;
                    case REBOOT:
                        onRebootClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case NOVEL:
                        onNovelClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case TV:
                        onTVClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case FM:
                        onFmClick(data, showEnter);
                        break;
                    case BOIL_POINT:

                        onBoilPointClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case NEW_HEAT:
                        onNewHeatClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case YOU_LIAO:
                        onMaterialClick();
                        showExpandableView = false;
                        break;
                    case NEW_VIDEO:
                        onNewVideoClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    case BOIL_POINT_VIDEO:
                        onBoilPointVideoClick(data, showEnter, isClickRefresh);
                        showExpandableView = false;
                        break;
                    // Runs both the Olympic and the boil-point handlers, in that order, against
                    // the same data.
                    case OLYMPIC:
                        onOlympicTokyoClick(data, showEnter);
                        onBoilPointClick(data, showEnter);
                        showExpandableView = false;
                        break;
                    default:
                        // Unknown tab types that are not arbitrary pages are handled like the home
                        // page tab.
                        if (data.isArbitrary()) {
                            onArbitraryPageClick(data, showEnter);
                            showExpandableView = false;
                        } else {
                            onHomePageClick(data, showEnter);
                            showExpandableView = false;
                        }
                        break;
                }
                // NEW_VIDEO and BOIL_POINT_VIDEO get a black bar and a black system navigation
                // bar. Every other tab restores the bar's original background and a white
                // navigation bar, so leaving a black tab always resets the colors.
                if (data.id == BottomTabType.NEW_VIDEO || data.id == BottomTabType.BOIL_POINT_VIDEO) {
                    bottomBar.setTabBlackBackground(Color.BLACK);
                    activity.getWindow().setNavigationBarColor(Color.BLACK);
                } else {
                    bottomBar.setTabOriginalBackground();
                    activity.getWindow().setNavigationBarColor(Color.WHITE);
                }
                // Called while currentBottomTabData still holds the old tab, so the report records
                // the move from the old tab to data.id.
                reportOnlineTabClick(data.id);

                // From here on the clicked tab is current. The group map and the global group id
                // are updated before the fragment switch, so the new fragment sees the new group
                // id.
                currentBottomTabData = data;
                homeFragmentController.updateGroupMap(data);
                updateCurrentGroupId();

                homeFragmentController.switchToFragment(data);
                //Show Audio Player for Fm tab and V3 main tabs
                EventBus.getDefault().post(new ExpandableVisibleEvent(showExpandableView, profileTabClick));

                // Runs after the switch, so the dialog appears over the newly shown tab.
                showYouthProtectionDialogIfNeed(data);
            }
        });
        // Clears VideoManager's map of played URLs once, when the bar is set up.
        VideoManager.getInstance().clearPlayVideoUrlMap();
    }

    /**
     * Called from onClickTab before currentBottomTabData changes, so getCurrentBottomTabType here
     * is the tab being left. Nothing is posted when the same tab is clicked again, but the
     * HomeBottomTabStatus position is always set.
     */
    public final void changeRedEnvelopeDisplayStatus(final BottomTabItemData data) {
        if (data == null) {
            return;
        }
        // For example, moving from a home page tab to a video tab posts a pause event for the old
        // tab's value immediately, then queues a resume event for the new tab's value.
        if (getCurrentBottomTabType() != data.id) {
            if (getCurrentBottomTabType().isVideo() || getCurrentBottomTabType().isHomePage()) {
                // 2: pause the red envelope timer of the tab being left
                RedEnvelopEventBean redEnvelopEventBean = new RedEnvelopEventBean(2);
                redEnvelopEventBean.setContext(activity);
                redEnvelopEventBean.setPosition(getCurrentBottomTabType().getValue());
                EventBus.getDefault().post(new RedEnvelopEvent(redEnvelopEventBean));
            }

            if (data.id.isHomePage() || data.id.isVideo()) {
                // The resume event is posted through a Handler on the current thread's looper. It
                // is delivered after the synchronous pause event and after the rest of the click
                // handling, including the fragment switch.
                new Handler().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // 1: resume the red envelope timer on the entered tab
                                RedEnvelopEventBean redEnvelopEventBean = new RedEnvelopEventBean(1);
                                redEnvelopEventBean.setContext(activity);
                                // The entered tab starts its timer with its accumulated total
                                // cleared.
                                redEnvelopEventBean.setForceClearTotalTime(true);
                                redEnvelopEventBean.setPosition(data.id.getValue());
                                EventBus.getDefault().post(new RedEnvelopEvent(redEnvelopEventBean));
                            }
                        }
                );
            }
        }

        HomeBottomTabStatus.INSTANCE.setPosition(data.id);
    }

    /**
     * Refreshes only on a showEnter click while the previous tab was also an arbitrary page. The
     * fragment is looked up by the new tab's groupId, and the refresh stops silently if there is
     * none. The report uses the tab's icon as its action id.
     */
    public final void onArbitraryPageClick(BottomTabItemData data, boolean showEnter) {
        if (showEnter) {
            if (currentBottomTabData != null && currentBottomTabData.isArbitrary()) {
                YdWebViewFragment fragment = (YdWebViewFragment) homeFragmentController.getArbitraryFragment(data.groupId);
                if (fragment == null) {
                    return;
                }
                fragment.refreshData(true);
            }
        }
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId(data.icon)
                .submit();
        ReportProxy.logEvent(activity, "navi_appstore_click", data.icon);
    }

    /**
     * Refreshes the list when the TV tab is clicked again with showEnter. The 801 report and the
     * logged event are sent on every TV click.
     */
    public final void onTVClick(BottomTabItemData data, boolean showEnter) {
        if (showEnter) {
            if (currentBottomTabType().isTV()) {
                MiguTabChannelFragment fragment = (MiguTabChannelFragment) homeFragmentController.getFragment(data.id);
                if (fragment == null) {
                    return;
                }
                fragment.clickRefreshCurrentNewsList();
            }
        }
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("MiguTv")
                .submit();

        ReportProxy.logEvent(activity, "navi_appstore_click", "migutv");
    }


    /**
     * Builds an online report of type 3 with entity type 14. Both pages come from getOnlinePage,
     * for example 1 for HOME_PAGE going to 2 for VIDEO.
     */
    public final void reportOnlineTabClick(BottomTabType id) {
        OnlineEntity onlineEntity = new OnlineEntity();
        onlineEntity.id = new OnlineEntityId();
        onlineEntity.id.type = 14;

        OnlineReport.newBuilder(3)
                .onlineEntity(onlineEntity)
                .page(getOnlinePage(currentBottomTabType()))
                .toPage(getOnlinePage(id))
                .submit();
    }

    /**
     * Same refresh-on-repeat rule as TV; the 801 report always follows.
     */
    public final void onFmClick(BottomTabItemData data, boolean showEnter) {
        if (showEnter) {
            if (currentBottomTabType().isFm()) {
                FmChannelNewFragment fragment = (FmChannelNewFragment) homeFragmentController.getFragment(data.id);
                if (fragment == null) {
                    return;
                }
                fragment.clickRefreshCurrentNewsList();
            }
        }
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("AudioAlbumTab")
                .submit();
    }

    /**
     * Both the refresh and the report happen only when the boil-point tab was already current and
     * showEnter is set. A first entry sends no report from here.
     */
    public final void onBoilPointClick(BottomTabItemData data, boolean showEnter) {
        if (showEnter) {
            if (currentBottomTabType().isBoilPoint()) {
                BoilPointFragment fragment = (BoilPointFragment) homeFragmentController.getFragment(data.id);
                if (fragment == null) {
                    return;
                }
                fragment.clickRefreshCurrentNewsList();
                reportClickBoilPoint();
            }
        }
    }

    /**
     * Refreshes on a repeat click; the 801 report is always sent.
     */
    public final void onNewHeatClick(BottomTabItemData data, boolean showEnter) {
        if (showEnter) {
            if (currentBottomTabType().isNewHeat()) {
                NewHeatChannelFragment fragment = (NewHeatChannelFragment) homeFragmentController.getFragment(data.id);
                if (fragment == null) {
                    return;
                }
                fragment.clickRefreshCurrentNewsList();
            }
        }
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("HotSpot")
                .submit();
    }

    /**
     * The literal is the report's action id and is sent as is.
     */
    public final void reportClickBoilPoint() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("沸点")
                .submit();
    }

    /**
     * Same pattern as onBoilPointClick: the refresh and the report happen only on a repeat click
     * with showEnter.
     */
    public final void onOlympicTokyoClick(BottomTabItemData data, boolean showEnter) {
        if (showEnter) {
            if (currentBottomTabType().isOlympic()) {
                OlympicTokyoFragment fragment = (OlympicTokyoFragment) homeFragmentController.getFragment(data.id);
                if (fragment == null) {
                    return;
                }
                fragment.clickRefreshCurrentNewsList();
                reportClickOlympicTokyo();
            }
        }
    }

    public final void onMaterialClick() {
    }

    public final void reportClickOlympicTokyo() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("奥运")
                .submit();
    }


    /**
     * Copies the current tab's group id and fromId into the CommonBusinessModule singleton, where
     * reportRefreshCurrentChannel later reads currentGroupId. If no group is found, the previous
     * values stay in place.
     */
    public final void updateCurrentGroupId() {
        Group group = homeFragmentController.getGroup(currentBottomTabType());
        if (group != null) {
            CommonBusinessModule.getInstance().currentGroupId = group.id;
            CommonBusinessModule.getInstance().currentGroupFromId = group.fromId;
        }
    }

    /**
     * The bar is given the start info before any channel jump. An explicit launch to a home page
     * channel takes priority: setting inited skips the preserved-channel fallback, so at most one
     * of the two launchToChannel calls runs.
     */
    public final void initCurrentFragment(AppStartInfo startInfo) {
        bottomBar.initData(startInfo);

        boolean inited = false;

        // For the jump, the start info must be non-null, report isDeterminated, target HOME_PAGE
        // and carry a non-empty jump channel. Otherwise control falls through to the cached
        // preserved channel.
        if (startInfo != null && startInfo.isDeterminated()) {
            if (startInfo.getBottomTabType() == BottomTabType.HOME_PAGE) {
                String jumpChannel = startInfo.getJumpChannel();
                if (!TextUtils.isEmpty(jumpChannel)) {
                    inited = true;
                    NavibarHomeActivity.launchToChannel(activity, jumpChannel, true);
                }
            }
        }

        if (!inited && !TextUtils.isEmpty(CacheUtil.getPreservedChannel())) {
            String firstPreservedChannelId = getFirstPreservedChannelId();
            if (!TextUtils.isEmpty(firstPreservedChannelId)) {
                NavibarHomeActivity.launchToChannel(activity, firstPreservedChannelId, true);
            }
        }
    }

    public final void initShortVideoAnimationView(NavibarHomeActivity navibarHomeActivity) {
        shortVideoAnimationView = new ShortVideoAnimationView(navibarHomeActivity);
    }


    /**
     * Returns the id of the first channel of group g181 whose startUPChannel is 1, or "" when the
     * group, its channel list or a matching channel is missing. The cached preserved channel is
     * cleared only when the loop is reached, so the early returns leave it set for a later call.
     */
    public static String getFirstPreservedChannelId() {
        if (GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181") == null) {
            return "";
        }
        String firstChannelId = "";

        List<Channel> channels = GroupDataManager.getInstance().getFullChnList("g181");
        if (channels == null || channels.isEmpty()) {
            return "";
        }
        for (Channel channel : channels) {
            if (channel.startUPChannel == 1) {
                firstChannelId = channel.id;
                break;
            }
        }
        CacheUtil.setPreservedChannel("");
        return firstChannelId;
    }

    /**
     * A repeat click with showEnter goes to the refresh path. Any other click logs a switch event.
     * The home page report is sent in both cases.
     */
    public final void onHomePageClick(BottomTabItemData data, boolean showEnter) {
        // not functional tab
        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);
        if (showEnter && currentBottomTabType().isHomePage()) {
            onHomePageClickDuplicated(data);
        } else {
            ReportProxy.logEvent(ContextUtil.getContext(), "navi_home_click_switch");
        }
        reportClickHomePage();
    }

    /**
     * The instanceof check also rejects a null fragment, and it stops the cast below from failing
     * when the home tab holds another fragment type.
     */
    public final void onHomePageClickDuplicated(BottomTabItemData data) {
        if (!(homeFragmentController.getFragment(data.id) instanceof NaviChannelFragment)) {
            return;
        }

        NaviChannelFragment groupFragment = (NaviChannelFragment) homeFragmentController.getFragment(data.id);
        if (groupFragment == null) {
            return;
        }

        // When HotAutoSwitcher allows a switch for the current channel, the click toggles the
        // hot-refresh listener and sends report 1910 instead of refreshing the list.
        if (HotAutoSwitcher.getsInstance().switchAvailable(groupFragment.getCurrentChannelId())) {
            new Report.Builder(1910)
                    .page(17)
                    .card(133)
                    .submit();
            groupFragment.toggleHotRefreshListener();
            return;
        }

        reportRefreshCurrentChannel(groupFragment.getCurrentChannel());
        groupFragment.clickRefreshCurrentNewsList();
    }

    public final void reportClickHomePage() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("NavibarHome")
                .submit();
    }

    /**
     * The video list refreshes only when the VIDEO tab was already current and showEnter is set.
     * The video report is sent on every click.
     */
    public final void onVideoClick(BottomTabItemData data, boolean showEnter) {
        homeFragmentController.getGroupFrom(data);
        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);

        if (showEnter) {
            if (currentBottomTabType().isVideo()) {
                onVideoClickDuplicated(data);
            }
        }
        reportClickVideo();
    }

    /**
     * The channel refresh is reported before the list refresh runs; a missing fragment skips both.
     */
    public final void onVideoClickDuplicated(BottomTabItemData data) {
        AppGroupNoIconOrSearchFragment fragment =
                (AppGroupNoIconOrSearchFragment) homeFragmentController.getFragment(data.id);
        if (fragment == null) {
            return;
        }
        reportRefreshCurrentChannel(fragment.getCurrentChannel());
        fragment.clickRefreshCurrentNewsList();
    }

    /**
     * Refreshes the vine list of the new-video fragment; a missing fragment is ignored.
     */
    public final void onNewVideooClickDuplicated(BottomTabItemData data) {
        AppGroupNewVideoFragment fragment =
                (AppGroupNewVideoFragment) homeFragmentController.getFragment(data.id);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentVineList();
    }

    /**
     * Same flow as onVideoClick, but it checks isNewVideo and refreshes the vine list. It reuses
     * the "Video" report action.
     */
    public final void onNewVideoClick(BottomTabItemData data, boolean showEnter) {
        homeFragmentController.getGroupFrom(data);
        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);

        if (showEnter) {
            if (currentBottomTabType().isNewVideo()) {
                onNewVideooClickDuplicated(data);
            }
        }
        reportClickVideo();
    }

    public final void reportClickVideo() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("Video")
                .submit();
    }

    /**
     * Always records that the short-video tab was clicked. The true result, which makes onClickTab
     * return early, happens only when showEnter is set, another tab was current, the
     * TabMiniAutoPlayExperiment says jumpVineMain, and a user channel exists for the short-video
     * fromId.
     */
    public final boolean onShortVideoClick(BottomTabItemData data, final boolean showEnter) {
        SettingsUtil.writeBoolean("has_click_shortvideo_tab", true);

        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);

        if (showEnter) {
            if (currentBottomTabType().isShortVideo()) {
                onShortVideoClickDuplicated(data);
            } else {
                if (showEnter && ExperimentManager.getInstance().getExperiment(TabMiniAutoPlayExperiment.class).jumpVineMain()) {
                    Channel channel = GroupDataManager.getInstance().getUserChannel(Group.FROMID_SHORTVIDEO);
                    if (channel != null) {
                        // Opens the vine screen with channel data built for the short-video group
                        // and marked as coming from the bottom tab with source type 1. The
                        // short-video report below is not sent on this path.
                        new VineNavigator(activity, 0)
                                .fromTab()
                                .setRefreshData(RefreshData.fromChannelData(
                                        ChannelData.newBuilder()
                                                .channel(channel)
                                                .groupId(GroupDataManager.getInstance().getGroupIdWithFromId(Group.FROMID_SHORTVIDEO))
                                                .groupFromId(Group.FROMID_SHORTVIDEO)
                                                .location(ChannelData.Location.BOTTOM_TAB)
                                                .sourceType(1)
                                                .build())
                                )
                                .navigate(activity);
                        return true;
                    }
                }
            }
        }
        reportClickShortVideo();
        return false;
    }

    public final void onShortVideoClickDuplicated(BottomTabItemData data) {
        AppGroupShortVideoFragment fragment =
                (AppGroupShortVideoFragment) homeFragmentController.getFragment(data.id);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentNewsList();
    }

    /**
     * The boil-point video list refreshes on a repeat click with showEnter, or on any entry when
     * isAutoRefresh is true. The second case lets switchTabToBoilVideo force a refresh even when
     * coming from another tab.
     */
    public final void onBoilPointVideoClick(BottomTabItemData data, boolean showEnter, boolean isAutoRefresh) {
        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);
        if (showEnter && currentBottomTabType().isBoilPointVideo()) {
            onBoilPointVideoClickDuplicated(data);
        } else {
            if (isAutoRefresh) {
                onBoilPointVideoClickDuplicated(data);
            }
        }
        reportClickShortVideo();
    }

    public final void onBoilPointVideoClickDuplicated(BottomTabItemData data) {
        AppGroupBoilingPointFragment fragment =
                (AppGroupBoilingPointFragment) homeFragmentController.getFragment(data.id);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentVineList();
    }

    public final void reportClickShortVideo() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("microvideo")
                .submit();
    }

    /**
     * Sends nothing for a null channel. A channel named exactly like the literal posts a
     * KuaiXunReportEvent instead of report 302. A channel with a null name fails the
     * TextUtils.equals test and takes the report path.
     */
    public static void reportRefreshCurrentChannel(Channel currentChannel) {
        if (currentChannel == null) {
            return;
        }
        if (!TextUtils.equals(currentChannel.name, "快讯")) {
            new Report.Builder(302)
                    .page(17)
                    .actionId("refresh_clicktab")
                    .channelFromId(currentChannel.fromId)
                    .channelId(currentChannel.id)
                    .channelName(currentChannel.name)
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .submit();
        } else {
            EventBus.getDefault().post(new KuaiXunReportEvent("refresh_clicktab"));
        }
    }

    /**
     * Follow, Profile and Theme are the handlers that mark the user as being in a functional tab.
     * Each also closes the push popup and turns off the home-page-and-default-channel flag in
     * CacheUtil.
     */
    public final void onFollowClick(BottomTabItemData data) {
        ChannelEnterManager.getInstance().setIsInFunctionalTab(true);
        PopularChannelNewLocationHint.closePushPopup();
        CacheUtil.setHomePageAndDefaultChannel(false);
        reportClickFollow();
    }

    public final void reportClickFollow() {
        new Report.Builder(801)
                .page(17)
                .actionId("NavibarWemedia")
                .submit();
        ReportProxy.logEvent(activity, "navi_appstore_click", "addapp");
    }

    public final void reportClickTheme() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("Discovery")
                .submit();
        ReportProxy.logEvent(activity, "navi_appstore_click", "Discovery");
    }

    public final void onProfileClick(boolean showUpdateCountView) {
        ChannelEnterManager.getInstance().setIsInFunctionalTab(true);
        PopularChannelNewLocationHint.closePushPopup();
        CacheUtil.setHomePageAndDefaultChannel(false);


        // Starts the mobile login card flow with the "exp3" tag on every profile click.
        MobileLoginCardManager.getInstance().authAndLoginWithJiGuang(activity, "exp3");


        WebDialog webDialog2 = new WebDialog(activity, "firecrackers_my_dialog");
        // The poster is shown only when all four checks pass. The close count must stay below 3: a
        // count of 2 still shows it, while 3 blocks it. After showing, the day is recorded so the
        // same day's later clicks skip it.
        if (FirecrackersActivityInfoUtil.canJoinActivity() && FirecrackersActivityInfoUtil.isAllow() && !FirecrackersActivityInfoUtil
                .hasShowFirecrackersMyDialogToday() && FirecrackersActivityInfoUtil.getCollectFirecrackerDialogCloseTimes() < 3) {
            webDialog2.show(FirecrackersActivityInfoUtil.getMyTabPoster());
            FirecrackersActivityInfoUtil.setShowFirecrackersMyDialog();
        }

        // Report 3253 is sent only when the tab itself reported an update count view.
        if (showUpdateCountView) {
            new Report.Builder(3253)
                    .page(17)
                    .submit();
        }

        reportClickProfile();
    }

    public final void reportClickProfile() {
        // A guest account reports login way 1. Otherwise the value comes from AccountApiService.
        int loginWay = GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? 1
                : ApiServiceManager.get(AccountApiService.class).getLoginWay();
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("profile")
                .loginWay(loginWay)
                .submit();
        ReportProxy.logEvent(activity, "navi_profile_click", "profile");
    }

    /**
     * The trace id is added only when entering Theme from another tab, because onClickTab has just
     * removed it.
     */
    public final void onThemeClick(BottomTabItemData data) {
        if (!currentBottomTabType().isTheme()) {
            ThemeActionTraceUtil.getInstance().addEventId(null, ThemeActionTraceUtil.SRC_THEME);
        }
        ChannelEnterManager.getInstance().setIsInFunctionalTab(true);
        PopularChannelNewLocationHint.closePushPopup();
        CacheUtil.setHomePageAndDefaultChannel(false);
        reportClickTheme();
    }

    /**
     * Refreshes the reboot fragment on a repeat click with showEnter; the reboot report is always
     * sent.
     */
    public final void onRebootClick(BottomTabItemData data, boolean showEnter) {
        ChannelEnterManager.getInstance().setIsInFunctionalTab(false);

        if (showEnter) {
            if (currentBottomTabType() == BottomTabType.REBOOT) {
                onRebootClickDuplicated(data);
            }
        }

        reportClickReboot();
    }

    public final void reportClickReboot() {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("Reboot")
                .submit();
        ReportProxy.logEvent(activity, "navi_appstore_click", "Reboot");
    }

    public final void onNovelClick(BottomTabItemData data, boolean showEnter) {
        new Report.Builder(801)
                .page(getReportFromPage())
                .actionId("NovelTab")
                .submit();
        ReportProxy.logEvent(activity, "navi_appstore_click", "NovelTab");
    }

    /**
     * Maps the tab that is current when called. During onClickTab that is still the tab being
     * left.
     */
    public final int getReportFromPage() {
        return getReportFromPage(currentBottomTabType());
    }

    /**
     * The switch is keyed on the enum's ordinal, so the result depends on the declaration order of
     * BottomTabType. Reordering or inserting constants changes the mapping. For example, ordinal 1
     * gives 17 and ordinal 14 gives 6062. Ordinals 0, 3, 5 and 11 to 13, any ordinal above 14, and
     * null all give 0.
     */
    public static int getReportFromPage(BottomTabType tabType) {
        if (tabType == null) {
            return 0;
        }
        // report page ids keyed by the tab's position in BottomTabType
        switch (tabType.ordinal()) {
            case 1:
                return 17;
            case 2:
                return 200;
            case 4:
                return 5000;
            case 6:
                return 202;
            case 7:
                return 201;
            case 8:
                return 5002;
            case 9:
                return 5200;
            case 10:
                return 203;
            case 14:
                return 6062;
        }
        return 0;
    }

    /**
     * Keyed on the constants themselves, unlike getReportFromPage. VIDEO and NEW_VIDEO both map to
     * 2. Types not listed, such as NONE, FOLLOW, TV, BOIL_POINT and YOU_LIAO, give 0. The null
     * check is needed because switching on a null enum throws.
     */
    public int getOnlinePage(BottomTabType tabType) {
        if (tabType == null) {
            return 0;
        }
        switch (tabType) {
            case HOME_PAGE:
                return 1;
            case VIDEO:
                return 2;
            case THEME:
                return 4;
            case PROFILE:
                return 5;
            case REBOOT:
                return 23;
            case SHORT_VIDEO:
                return 3;
            case NOVEL:
                return 33;
            case OLYMPIC:
                return 64;
            case NEW_HEAT:
                return 61;
            case NEW_VIDEO:
                return 2;
            case BOIL_POINT_VIDEO:
                return 86;
            case FM:
                return 26;
        }
        return 0;
    }

    /**
     * Refreshes the reboot fragment when it exists; otherwise nothing happens.
     */
    public final void onRebootClickDuplicated(BottomTabItemData data) {
        RebootFragment fragment =
                (RebootFragment) homeFragmentController.getFragment(data.id);
        if (fragment == null) {
            return;
        }
        fragment.refresh();
    }

    /**
     * Hands the bar to VideoManager for this activity, then lets the bar attach its middle view.
     */
    public final void updateVideoBottomViews() {
        VideoManager.getInstance().addActivityBottomView(activity, bottomBar);
        if (bottomBar != null) {
            bottomBar.addActivityMidView(activity);
        }
    }

    /**
     * Routes the selection through the bar, which owns the tab views. When the bar is null, the
     * call does nothing.
     */
    public void switchToBottomTabWith(BottomTabType bottomType) {
        if (bottomBar != null) {
            bottomBar.visitBottomTab(bottomType, null);
        }
    }

    public void switchToBottomTabWith(BottomTabType bottomTabType, String navibarAndroid) {
        if (bottomBar != null) {
            bottomBar.visitBottomTab(bottomTabType, navibarAndroid);
        }
    }


    /**
     * Each switchTabTo method looks up its group id in the default user data. It returns false
     * without touching the bar when the group is absent, and true once the bar has been asked to
     * visit the group.
     */
    public boolean switchTabToHome(boolean showEnter) {
        Group localGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
        if (localGroup != null) {
            bottomBar.visitGroup(localGroup, showEnter);
            return true;
        }
        return false;
    }

    public boolean switchTabToVideo() {
        Group videoGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g184");
        if (videoGroup != null) {
            bottomBar.visitGroup(videoGroup);
            return true;
        }
        return false;
    }

    public boolean switchTabToNewVideo(boolean showEnter) {
        Group newVideoGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g249");
        if (newVideoGroup != null) {
            bottomBar.visitGroup(newVideoGroup, showEnter);
            return true;
        }
        return false;
    }

    /**
     * The three-argument visitGroup always passes true for showEnter and forwards isAutoRefresh
     * unchanged.
     */
    public boolean switchTabToBoilVideo(boolean isAutoRefresh) {
        Group boilVideoGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g248");
        if (boilVideoGroup != null) {
            bottomBar.visitGroup(boilVideoGroup, true, isAutoRefresh);
            return true;
        }
        return false;

    }

    public boolean switchTabToVine(boolean showEnter) {
        Group shortVideoGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g245");
        if (shortVideoGroup != null) {
            bottomBar.visitGroup(shortVideoGroup, showEnter);
            return true;
        }
        return false;
    }

    public boolean switchTabToNewHeat(boolean showEnter) {
        Group newHeatGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g247");
        if (newHeatGroup != null) {
            bottomBar.visitGroup(newHeatGroup, showEnter);
            return true;
        }
        return false;
    }

    /**
     * Selects whatever tab occupies the bar's middle slot.
     */
    public void clickOlympic() {
        bottomBar.visitMiddleTab();
    }

    public BottomTabType getCurrentBottomTabType() {
        return currentBottomTabType();
    }

    public final void updateWorldCup() {

    }

    public final void initWorldCupTabLogoView() {

    }

    public final void updateMidBottomTabView() {

    }

    /**
     * Shows the youth protection dialog when a video tab is entered while the mode is enabled.
     *
     * @param data target tab to check
     */
    public final void showYouthProtectionDialogIfNeed(BottomTabItemData data) {
        // Returns in order when the tab is not VIDEO or NEW_VIDEO, when the mode is off, when the
        // activity is finishing, or when a dialog is already showing. The last check keeps
        // repeated clicks from stacking dialogs.
        if (data == null || data.id == null || !isYouthProtectionVideoTab(data.id)) {
            return;
        }

        if (!YouthProtectionModeHelper.isEnabled()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (youthProtectionDialog != null && youthProtectionDialog.isShowing()) {
            return;
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_youth_protection_mode);
        // Neither back nor an outside touch closes the dialog, so one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.findViewById(R.id.tv_turn_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouthProtectionModeHelper.setEnabled(false);
                dismissYouthProtectionDialog();
            }
        });

        dialog.findViewById(R.id.tv_turn_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the mode on, then leaves the video tab for the g181 group without
                // showEnter. The bar and middle view are then forced back into place, in case they
                // were hidden or moved.
                YouthProtectionModeHelper.setEnabled(true);
                dismissYouthProtectionDialog();
                switchTabToHome(false);
                restoreBottomTabAfterYouthProtection();
            }
        });

        // The field is set before show(), so a click during showing already sees it as the active
        // dialog.
        youthProtectionDialog = dialog;
        dialog.show();

        // After show(), the window gets a transparent background, wraps its content, and dims what
        // is behind it to 0.75.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.75f;
            window.setAttributes(params);
        }
    }

    /**
     * Only these two types trigger the dialog. SHORT_VIDEO, BOIL_POINT_VIDEO and other video-like
     * tabs do not.
     */
    public final boolean isYouthProtectionVideoTab(BottomTabType type) {
        return type == BottomTabType.NEW_VIDEO || type == BottomTabType.VIDEO;
    }

    /**
     * Resets the translation and visibility of the bar and re-enables it. The middle view becomes
     * visible only when it has tab data; otherwise its visibility is left unchanged.
     */
    public final void restoreBottomTabAfterYouthProtection() {
        if (bottomBar != null) {
            bottomBar.setTranslationY(0);
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.setEnabled(true);
        }
        if (midTabView != null) {
            midTabView.setTranslationY(0);
            if (midTabView.getBottomTabData() != null) {
                midTabView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Safe to call repeatedly: it dismisses only a showing dialog and always clears the field, so
     * the next showYouthProtectionDialogIfNeed builds a new dialog.
     */
    public final void dismissYouthProtectionDialog() {
        if (youthProtectionDialog != null && youthProtectionDialog.isShowing()) {
            youthProtectionDialog.dismiss();
        }
        youthProtectionDialog = null;
    }
}
