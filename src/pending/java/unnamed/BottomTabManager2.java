/*
 * Drives the home screen's bottom tab bar. It finds the tab bar view in the activity and installs
 * a click listener. On each click a handler for the tab's type refreshes that tab's fragment on a
 * repeat click and submits user-action reports. The listener then records the clicked config in
 * currentTabData, has the fragment controller switch tabs, copies group ids into CommonModule and
 * posts a BottomTabSwitchEvent. Handlers run before currentTabData changes, so inside them
 * getCurrentTabType() still names the tab being left; the constructor also applies launch intent
 * parameters.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.huodong.widget.webdialog.WebDialog;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.appfragments.AppGroupBoilingPointFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNewVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNoIconOrSearchFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupShortVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.NaviChannelFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.view.HomeBottomTabViewV3;
import com.wellatro.news.ui.navibar.homebottom.view.ImageBottomTabView;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunReportEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation.NewHeatChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelNewFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguTabChannelFragment;
import com.wellatro.news.ui.newthememode.ui.reboot.RebootFragment;
import com.wellatro.video.VideoManager;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;
import com.wellatro.report.ReportProxy;
import com.wellatro.event.RedEnvelopEvent;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;

public class BottomTabManager2 {
    /**
     * Host activity; used to find the tab bar views, set the navigation bar color, and as the
     * context for reports, dialogs and launches.
     */
    public final NavibarHomeActivity activity;
    /**
     * Supplies fragments by tab type or URL and the group for a tab type, and performs the actual
     * fragment switch after each click.
     */
    public final BottomTabFragmentController fragmentProvider;

    /**
     * Set by initTabClickListener during construction; most methods dereference it without a null
     * check, so they rely on the constructor having run that step.
     */
    public HomeBottomTabViewV3 bottomTabView;
    public ImageBottomTabView middleTabView;
    /**
     * Created last in the constructor and released in onDestroy.
     */
    public ShortVideoTabGuide navibarHelper;

    /**
     * Config of the selected tab; stays null until a click gets past its handler, and while null
     * getCurrentTabType reports NONE. The click listener assigns it only after the per-type
     * handler has run.
     */
    public BottomTabConfig currentTabData = null;

    /**
     * Order matters: initTabClickListener must run before initMiddleTab and handleLaunchParams
     * because both call into bottomTabView, and updateCurrentGroupInfo here still sees
     * currentTabData as null, so it asks for the group of NONE.
     */
    public BottomTabManager2(NavibarHomeActivity activity, BottomTabFragmentController fragmentProvider) {
        this.activity = activity;
        this.fragmentProvider = fragmentProvider;
        initFragments();
        initTabClickListener();
        initMiddleTab();

        // Reads tab and channel targets from the launching intent; handleLaunchParams hands the
        // result to the tab view before deciding on a channel jump.
        ShortcutIntentParser launchParams = ShortcutIntentParser.parse(activity.getIntent());
        handleLaunchParams(launchParams);

        updateCurrentGroupInfo();
        initNavibarHelper(activity);
    }

    // Keyed by the enum ordinal of the tab type
    public static int getTabStatCode(BottomTabType tabType) {
        // Unlisted ordinals, such as 0, 3 and 5, fall through to 0, the same value returned for
        // null; for example a type with ordinal 4 yields 5000.
        if (tabType == null) {
            return 0;
        }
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
            default:
                return 0;
        }
    }

    /**
     * Returns the id of the first channel in group g181 whose startUPChannel equals 1. The result
     * is the empty string when the group is missing from the user cache, when the channel list is
     * null or empty, or when no channel carries the flag.
     */
    public static String getStartUpChannelId() {
        String channelId = "";
        Group group = AccountManager2.getInstance().getUserDataCache().
                getGroupById("g181");
        if (group == null) {
            return channelId;
        }
        List<Channel> list = ChannelManager.getInstance().getChannels("g181");
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Channel channel = (Channel) it.next();
                if (channel.startUPChannel == 1) {
                    channelId = channel.id;
                    break;
                }
            }
            // Once a non-empty list was examined, the stored startup setting is cleared whether or
            // not a flagged channel was found, so a later launch does not repeat the jump unless
            // the setting is stored again.
            UserSettings.setStartUpChannelSetting("");
        }
        return channelId;
    }

    public final BottomTabType getCurrentTabType() {
        if (currentTabData == null) {
            return BottomTabType.NONE;
        }
        return currentTabData.tabType;
    }

    /**
     * Toggles the active state of the g245 group's tab; returns false without touching the view
     * when that group is not in the user cache.
     */
    public boolean setGroupTab245(boolean active) {
        Group group = AccountManager2.getInstance().getUserDataCache().
                getGroupById("g245");
        if (group != null) {
            bottomTabView.setGroupTabActive(group, active);
            return true;
        }
        return false;
    }

    /**
     * Does nothing while the tab view is null; passes no parameter to the switch.
     */
    public void selectTab(BottomTabType type) {
        if (bottomTabView != null) {
            bottomTabView.switchToTab(type, null);
        }
    }

    /**
     * Maps by enum constant, unlike getTabStatCode which uses ordinals; VIDEO and NEW_VIDEO share
     * nav id 2, and unlisted types give 0. These ids fill the from and to fields in
     * reportTabSwitchEntity.
     */
    public int getTabNavId(BottomTabType tabType){
        if(tabType == null)
        {
            return 0;
        }
        switch(tabType){
            case HOME_PAGE: return 1;
            case SHORT_VIDEO: return 3;
            case PROFILE: return 5;
            case THEME: return 4;
            case VIDEO: return 2;
            case REBOOT: return 23;
            case FM: return 26;
            case BOIL_POINT_VIDEO: return 86;
            case NEW_VIDEO: return 2;
            case OLYMPIC: return 64;
            case NEW_HEAT: return 61;
            case NOVEL: return 33;
            default:return 0;
        }
    }

    /**
     * Same as selectTab but forwards param to the tab view.
     */
    public void selectTabWithParam(BottomTabType type, String param) {
        if (bottomTabView != null) {
            bottomTabView.switchToTab(type, param);
        }
    }

    public View getTabView() {
        return bottomTabView;
    }

    public BottomTabType getTabType() {
        return getCurrentTabType();
    }

    /**
     * Used by the report helpers, so during a click it gives the code of the tab being left rather
     * than the one clicked; an unmapped type yields 0.
     */
    public final int getCurrentTabCode() {
        return getTabStatCode(getCurrentTabType());
    }

    /**
     * Copies the current tab's group id and fromId into the CommonModule singleton as fromSource
     * and channelId; when the controller has no group for the type, the previous values stay.
     */
    public final void updateCurrentGroupInfo() {
        Group curGroup = fragmentProvider.getGroup(getCurrentTabType());
        if (curGroup != null) {
            CommonModule.getInstance().fromSource = curGroup.id;
            CommonModule.getInstance().channelId = curGroup.fromId;
        }
    }

    public final void initTabClickListener() {
        // The cast and the listener call assume the layout contains this view; every later use of
        // bottomTabView depends on this assignment.
        bottomTabView = (HomeBottomTabViewV3) activity.findViewById(R.id.v_tab_bar);
        bottomTabView.setOnAppClickListener(new HomeBottomTabViewV3.OnAppClickListener() {
            @Override
            public void onAppClick(BottomTabHost bottomTabHost, boolean isReclick, boolean isVisible) {
                // A host without tab data is ignored entirely: no video release, no reports, no
                // switch.
                final BottomTabConfig bottomTabConfig = bottomTabHost.getBottomTabData();
                if (bottomTabConfig == null) {
                    return;
                }
                boolean disableRecylerViewAnimator = false;
                boolean onProfileClick = false;
                // Any playing video is released before the handler runs, for every tab type.
                VideoManager.getInstance().hideAndReleaseVideoView();
                // Runs while currentTabData still holds the previous tab, so handleTabChange can
                // compare the old and new types.
                handleTabChange(bottomTabConfig);
                ThemeActionTraceUtil.getInstance().endTrace(null, ThemeActionTraceUtil.THEME_TAB);
                // Handlers compare reClicked with getCurrentTabType(), still the previous tab
                // here, to tell a repeat click on the same tab, which refreshes, from a switch.
                switch (bottomTabConfig.tabType) {
                    case HOME_PAGE:
                        handleHomeTab(bottomTabConfig, isReclick);
                        break;

                    case VIDEO:
                        handleVideoTab(bottomTabConfig, isReclick);
                        break;

                    case FOLLOW:
                        handleFollowTab(bottomTabConfig);
                        break;

                    case PROFILE:
                        onProfileClick = true;
                        handleProfileTab(bottomTabHost.isBottomTabVisible());
                        break;

                    case THEME:
                        handleThemeTab(bottomTabConfig);
                        break;

                    case YOU_LIAO:
                        onYouLiaoSelected();
                        break;

                    case REBOOT:
                        handleRebootTab(bottomTabConfig, isReclick);
                        break;

                    case BOIL_POINT:
                        handleBoilPointTab(bottomTabConfig, isReclick);
                        break;

                    case OLYMPIC:
                        handleOlympicTab(bottomTabConfig, isReclick);
                        // The boil-point handler acts only when reClicked and the previous tab
                        // reports isBoilPoint, so for OLYMPIC it adds a refresh only in that case.
                        handleBoilPointTab(bottomTabConfig, isReclick);
                        break;

                    case NEW_HEAT:
                        handleNewHeatTab(bottomTabConfig, isReclick);
                        break;

                    case NOVEL:
                        handleNovelTab(bottomTabConfig, isReclick);
                        break;

                    case FM:
                        handleFmTab(bottomTabConfig, isReclick);
                        // Carried by the BottomTabSwitchEvent posted at the end of the listener.
                        disableRecylerViewAnimator = true;
                        break;

                    case SHORT_VIDEO:
                        // True means the short video feed was opened as a separate screen;
                        // returning here skips the color change, switch report, currentTabData
                        // update, fragment switch and event, so the bar keeps its previous tab.
                        if (handleShortVideoTab(bottomTabConfig, isReclick)) {
                            return;
                        }
                        break;

                    case TV:
                        handleTvTab(bottomTabConfig, isReclick);
                        break;

                    // 新视频流or沸点视频
                    case NEW_VIDEO:
                        handleNewVideoTab(bottomTabConfig, isReclick);
                        break;
                    case BOIL_POINT_VIDEO:
                        handleBoilPointVideoTab(bottomTabConfig, isReclick, isVisible);
                        break;

                    // Types without a case of their own are treated as web tabs when they have a
                    // URL and get home-tab handling otherwise.
                    default:
                        if (bottomTabConfig.hasUrl()) {
                            handleAppStoreTab(bottomTabConfig, isReclick);
                            break;
                        } else {
                            handleHomeTab(bottomTabConfig, isReclick);
                            break;
                        }
                }

                BottomTabType currentType = bottomTabConfig.tabType;
                // Video-feed tabs get a black tab bar and navigation bar; every other tab restores
                // the original bar background and a white navigation bar.
                if (currentType == BottomTabType.NEW_VIDEO || currentType == BottomTabType.BOIL_POINT_VIDEO) {
                    bottomTabView.setTabBlackBackground(Color.BLACK);
                    activity.getWindow().setNavigationBarColor(Color.BLACK);
                } else {
                    bottomTabView.setTabOriginalBackground();
                    activity.getWindow().setNavigationBarColor(Color.WHITE);
                }

                // Reported before currentTabData changes so the entity records the previous tab as
                // the source and the clicked tab as the target.
                reportTabSwitchEntity(bottomTabConfig.tabType);
                // From here on getCurrentTabType returns the clicked tab, so
                // updateCurrentGroupInfo below reads the new tab's group.
                currentTabData = bottomTabConfig;

                fragmentProvider.switchTab(bottomTabConfig);
                updateCurrentGroupInfo();
                fragmentProvider.onTabSwitched(bottomTabConfig);

                // Listeners learn whether FM was clicked, which asks them to disable the
                // RecyclerView animator, and whether the profile tab was clicked.
                EventBus.getDefault().post(new BottomTabSwitchEvent(disableRecylerViewAnimator, onProfileClick));
            }
        });
        // Prepared once when the listener is installed; attachVideoView attaches it to the
        // activity on each resume.
        VideoManager.getInstance().prepare();
    }

    /**
     * The video manager is attached even if bottomTabView is null; the activity is bound to the
     * tab view only when the view exists.
     */
    public final void attachVideoView() {
        VideoManager.getInstance().attachToActivity(this.activity, this.bottomTabView);
        if (bottomTabView != null) {
            bottomTabView.bindActivity(activity);
        }
    }

    /**
     * Two ways to open a channel at launch: an explicit home-page target with a channel id in the
     * intent, or else a stored startup channel setting resolved through getStartUpChannelId. The
     * stored setting is consulted only when the intent did not already trigger a jump.
     */
    public final void handleLaunchParams(ShortcutIntentParser launchParams) {
        bottomTabView.applyLaunchParams(launchParams);
        boolean isTabHandled = false;

        String channelId;
        // The channel id is assigned inside the condition, so it is read only after hasTarget and
        // the HOME_PAGE check pass.
        if (launchParams != null && launchParams.hasTarget() && launchParams.getTabType() == BottomTabType.HOME_PAGE
                && !TextUtils.isEmpty(channelId = launchParams.getChannelId())) {
            NavibarHomeActivity.launchToChannel(activity, channelId, true);
            isTabHandled = true;
        }

        if (!isTabHandled && !TextUtils.isEmpty(UserSettings.getStartUpChannelSetting())) {
            // getStartUpChannelId may clear the setting and can return an empty id, in which case
            // no jump is made.
            String channelId2 = getStartUpChannelId();
            if (!TextUtils.isEmpty(channelId2)) {
                NavibarHomeActivity.launchToChannel(activity, channelId2, true);
            }
        }
    }


    public final void initMiddleTab() {
        middleTabView = (ImageBottomTabView) this.activity.findViewById(R.id.v_middle_tab);
        // Reserves a 62dp gap in the tab bar, converted to pixels, for the middle image tab.
        bottomTabView.setMiddleVacancy(middleTabView, DensityUtil.dp2px(62.0F));
    }

    /**
     * Unlike setGroupTab184, takes the group from the caller instead of the user cache.
     */
    public void refreshGroupTab(Group group) {
        bottomTabView.updateGroupTab(group);
    }

    public final void initNavibarHelper(NavibarHomeActivity activity) {
        navibarHelper = new ShortVideoTabGuide(activity);
    }

    /**
     * A repeat click refreshes the web fragment registered for this tab's URL; if no fragment is
     * found the method returns before submitting either report. The check reads hasUrl on
     * currentTabData, the tab being left.
     */
    public final void handleAppStoreTab(BottomTabConfig tabConfig, boolean reClicked) {
        if (reClicked && currentTabData.hasUrl()) {
            YdWebViewFragment fragment = (YdWebViewFragment) fragmentProvider.getFragmentByUrl(tabConfig.url);
            if (fragment == null) {
                return;
            }
            fragment.refreshData(true);
        }
        // Both reports use the tab's reportName; getCurrentTabCode still gives the previous tab's
        // page code here.
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName(tabConfig.reportName).submit();
        ReportProxy.reportActionEvent(activity, "navi_appstore_click", tabConfig.reportName);
    }

    /**
     * Refreshes only on a repeat click while the previous tab is a boil-point tab; a missing
     * fragment ends the method without reporting, and a first click reports nothing.
     */
    public final void handleBoilPointTab(BottomTabConfig tabConfig, boolean reClicked) {
        if (!reClicked || !getCurrentTabType().isBoilPoint()) {
            return;
        }
        BoilPointFragment fragment = (BoilPointFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentNewsList();
        reportBoilPointClick();
    }

    /**
     * Disables ChannelManager2 like the other feed tabs. The list refreshes on a repeat click, or
     * on a switch when isVisible from the click callback is true; the micro-video report is sent
     * in every case.
     */
    public final void handleBoilPointVideoTab(BottomTabConfig tabConfig, boolean reClicked, boolean isVisible) {
        ChannelManager2.getInstance().setEnabled(false);
        if (reClicked && getCurrentTabType().isBoilPointVideo()) {
            refreshBoilPointVideoList(tabConfig);
        } else if (isVisible) {
            refreshBoilPointVideoList(tabConfig);
        }
        reportMicroVideoClick();
    }

    /**
     * A null fragment from the controller means there is nothing to refresh.
     */
    public final void refreshBoilPointVideoList(BottomTabConfig tabConfig) {
        AppGroupBoilingPointFragment fragment = (AppGroupBoilingPointFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentVineList();
    }

    /**
     * Requires the constructor to have completed, since both fields are dereferenced without
     * checks.
     */
    public void onDestroy() {
        bottomTabView.onDestroy();
        navibarHelper.release();
    }

    /**
     * On a repeat FM click the FM channel fragment reloads; a missing fragment returns before the
     * AudioAlbumTab report.
     */
    public final void handleFmTab(BottomTabConfig tabConfig, boolean reClicked) {
        if (reClicked && getCurrentTabType().isFm()) {
            FmChannelNewFragment fragmentById = (FmChannelNewFragment) fragmentProvider.getFragment(tabConfig.tabType);
            if (fragmentById == null) {
                return;
            }
            fragmentById.clickRefreshCurrentNewsList();
        }
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("AudioAlbumTab").submit();
    }

    /**
     * Enables ChannelManager2, which the feed tabs disable, then dismisses insight tips and turns
     * off the tab tip flag before reporting.
     */
    public final void handleFollowTab(BottomTabConfig tabConfig) {
        ChannelManager2.getInstance().setEnabled(true);
        InsightTipsHelper.dismissTips();
        UserSettings.setShowTabTip(false);
        reportNaviWemediaClick();
    }

    /**
     * A repeat click on home refreshes the current channel, while a switch to home logs
     * navi_home_click_switch instead; the home report follows in both cases.
     */
    public final void handleHomeTab(BottomTabConfig tabConfig, boolean reClicked) {
        ChannelManager2.getInstance().setEnabled(false);
        if (reClicked && getCurrentTabType().isHomePage()) {
            refreshHomeChannel(tabConfig);
        } else {
            ReportProxy.logEvent(ContextUtil.getContext(), "navi_home_click_switch");
        }
        reportHomeClick();
    }

    /**
     * Proceeds only when the home fragment is a NaviChannelFragment, so a null fragment also
     * returns here. Channels that HotChannelChecker flags toggle a dedicated refresh listener and
     * submit action 1910 on page 17; other channels report refresh_clicktab through
     * reportRefreshClick and reload.
     */
    public final void refreshHomeChannel(BottomTabConfig tabConfig) {
        if (!(fragmentProvider.getFragment(tabConfig.tabType) instanceof NaviChannelFragment)) {
            return;
        }
        NaviChannelFragment fragment = (NaviChannelFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragment == null) {
            return;
        }
        String currentChannelId = fragment.getCurrentChannelId();
        if (HotChannelChecker.getInstance().isHotChannel(currentChannelId)) {
            new UserActionReporter.Builder(1910).setPage(17).setCardType(133).submit();
            fragment.toggleHotRefreshListener();
        } else {
            reportRefreshClick(fragment.getCurrentChannel());
            fragment.clickRefreshCurrentNewsList();
        }
    }

    /**
     * Same pattern as handleFmTab, with the HotSpot action name.
     */
    public final void handleNewHeatTab(BottomTabConfig tabConfig, boolean reClicked) {
        if (reClicked && getCurrentTabType().isNewHeat()) {
            NewHeatChannelFragment fragmentById = (NewHeatChannelFragment) fragmentProvider.getFragment(tabConfig.tabType);
            if (fragmentById == null) {
                return;
            }
            fragmentById.clickRefreshCurrentNewsList();
        }
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("HotSpot").submit();
    }

    /**
     * Lets the controller prepare the tab before anything else, even on a first click; the Video
     * report is shared with handleVideoTab.
     */
    public final void handleNewVideoTab(BottomTabConfig tabConfig, boolean reClicked) {
        fragmentProvider.prepareTab(tabConfig);
        ChannelManager2.getInstance().setEnabled(false);
        if (reClicked && getCurrentTabType().isNewVideo()) {
            refreshNewVideoList(tabConfig);
        }

        reportVideoClick();
    }

    public final void refreshNewVideoList(BottomTabConfig tabConfig) {
        AppGroupNewVideoFragment fragment = (AppGroupNewVideoFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentVineList();
    }

    /**
     * Neither the config nor reClicked is used; the novel tab only submits the two NovelTab
     * reports.
     */
    public final void handleNovelTab(BottomTabConfig tabConfig, boolean reClicked) {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("NovelTab").submit();
        ReportProxy.reportActionEvent(activity, "navi_appstore_click", "NovelTab");
    }

    /**
     * Reports only when a repeat click actually refreshed the Olympic fragment; a first click
     * submits nothing here.
     */
    public final void handleOlympicTab(BottomTabConfig tabConfig, boolean reClicked) {
        if (reClicked && getCurrentTabType().isOlympic()) {
            OlympicTokyoFragment fragmentById = (OlympicTokyoFragment) fragmentProvider.getFragment(tabConfig.tabType);
            if (fragmentById == null) {
                return;
            }
            fragmentById.clickRefreshCurrentNewsList();
            reportOlympicClick();
        }
    }

    /**
     * isVisible comes from the tab host, not the click callback, and when true adds action 3253 on
     * page 17.
     */
    public final void handleProfileTab(boolean isVisible) {
        ChannelManager2.getInstance().setEnabled(true);
        InsightTipsHelper.dismissTips();
        UserSettings.setShowTabTip(false);
        LoginGuideHelper.getInstance().showLoginGuide(activity, "exp3");
        // The dialog is created on every profile click but shown only when ConfigDispatcher allows
        // it and fewer than three showings were counted; with a count of 2 it shows and the count
        // becomes 3, after which the condition fails.
        WebDialog webDialog = new WebDialog(activity, "firecrackers_my_dialog");
        if (ConfigDispatcher.isFeatureEnabled() && ConfigDispatcher.isDialogEnabled() && !ConfigDispatcher.hasShown() && ConfigDispatcher.getShownCount() < 3) {
            webDialog.showWithUrl(ConfigDispatcher.getDialogUrl());
            ConfigDispatcher.increaseShownCount();
        }

        if (isVisible) {
            new UserActionReporter.Builder(3253).setPage(17).submit();
        }
        reportProfileClick();
    }

    /**
     * Compares with REBOOT directly rather than through a type predicate; the fragment refreshes
     * only on a repeat click, while the report is always sent.
     */
    public final void handleRebootTab(BottomTabConfig tabConfig, boolean reClicked) {
        ChannelManager2.getInstance().setEnabled(false);
        if (reClicked && getCurrentTabType() == BottomTabType.REBOOT) {
            refreshRebootFragment(tabConfig);
        }
        reportRebootClick();
    }

    public final void refreshRebootFragment(BottomTabConfig tabConfig) {
        RebootFragment fragmentById = (RebootFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragmentById == null) {
            return;
        }
        fragmentById.refresh();
    }

    /**
     * Refreshes CommonModule from the current tab before resuming the tab view, then reattaches
     * video.
     */
    public void onResume() {
        updateCurrentGroupInfo();
        this.bottomTabView.onResume();
        attachVideoView();
        initTabViews();
        onResumeTabs();
    }

    /**
     * Marks the short video tab as clicked in preferences on every call. A repeat click on the
     * same tab refreshes its list. A click flagged as repeat while another tab was current, with
     * the mini-autoplay experiment on, opens the short video channel in its own screen and returns
     * true, skipping the report.
     */
    public final boolean handleShortVideoTab(BottomTabConfig tabConfig, boolean reClicked) {
        PreferenceUtil.putBoolean("has_click_shortvideo_tab", true);
        ChannelManager2.getInstance().setEnabled(false);
        if (reClicked && getCurrentTabType().isShortVideo()) {
            refreshShortVideoList(tabConfig);
        } else if (reClicked && ExperimentManager.getInstance().getExperiment(MiniAutoplayConfig.class).isMiniAutoplayOn()) {
            // If no channel has the short video fromId, the method falls through to the report and
            // returns false, so the normal tab switch happens.
            Channel shortVideoChannel = ChannelManager.getInstance().getChannelByFromId(Group.FROMID_SHORTVIDEO);
            if (shortVideoChannel != null) {
                VineIntentBuilder builder = new VineIntentBuilder(activity, 0);
                // The refresh data marks the bottom tab as the location, with source type 1.
                RefreshData refreshData = RefreshData.fromChannelData(
                        ChannelData.newBuilder()
                                .channel(shortVideoChannel)
                                .groupId(ChannelManager.getInstance().getGroupIdByFromId(Group.FROMID_SHORTVIDEO))
                                .groupFromId(Group.FROMID_SHORTVIDEO)
                                .location(ChannelData.Location.BOTTOM_TAB)
                                .sourceType(1)
                                .build()
                );
                builder.setFromBottomTab().setRefreshData(refreshData).start(activity);
                return true;
            }
        }
        reportMicroVideoClick();
        return false;
    }

    public final void refreshShortVideoList(BottomTabConfig tabConfig) {
        AppGroupShortVideoFragment fragment = (AppGroupShortVideoFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragment == null) {
            return;
        }
        fragment.clickRefreshCurrentNewsList();
    }

    /**
     * A repeat click refreshes the TV channel fragment; both MiguTv reports follow unless that
     * fragment is missing.
     */
    public final void handleTvTab(BottomTabConfig tabConfig, boolean reClicked) {
        if (reClicked && getCurrentTabType().isTV()) {
            MiguTabChannelFragment fragment = (MiguTabChannelFragment) fragmentProvider.getFragment(tabConfig.tabType);
            if (fragment == null) {
                return;
            }
            fragment.clickRefreshCurrentNewsList();
        }
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("MiguTv").submit();
        ReportProxy.reportActionEvent(activity, "navi_appstore_click", "migutv");
    }

    /**
     * The listener calls endTrace before every handler, so a trace started here lasts until the
     * next tab click; it starts only when arriving from another tab.
     */
    public final void handleThemeTab(BottomTabConfig tabConfig) {
        if (!getCurrentTabType().isTheme()) {
            ThemeActionTraceUtil.getInstance().startTrace(null, ThemeActionTraceUtil.THEME_TAB);
        }
        ChannelManager2.getInstance().setEnabled(true);
        InsightTipsHelper.dismissTips();
        UserSettings.setShowTabTip(false);
        reportDiscoveryClick();
    }

    /**
     * Mirrors handleNewVideoTab but refreshes an AppGroupNoIconOrSearchFragment, reporting the
     * refreshed channel first.
     */
    public final void handleVideoTab(BottomTabConfig tabConfig, boolean reClicked) {
        fragmentProvider.prepareTab(tabConfig);
        ChannelManager2.getInstance().setEnabled(false);
        if (reClicked && getCurrentTabType().isVideo()) {
            refreshVideoList(tabConfig);
        }
        reportVideoClick();
    }

    public final void refreshVideoList(BottomTabConfig tabConfig) {
        AppGroupNoIconOrSearchFragment fragment = (AppGroupNoIconOrSearchFragment) fragmentProvider.getFragment(tabConfig.tabType);
        if (fragment == null) {
            return;
        }
        // The channel may be null; reportRefreshClick then sends nothing, but the list still
        // reloads.
        Channel channel = fragment.getCurrentChannel();
        reportRefreshClick(channel);
        fragment.clickRefreshCurrentNewsList();
    }

    public final void reportBoilPointClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("沸点").submit();
    }

    /**
     * Uses the fixed page 17 instead of the current tab code.
     */
    public final void reportNaviWemediaClick() {
        new UserActionReporter.Builder(801).setPage(17).setActionName("NavibarWemedia").submit();
        ReportProxy.reportActionEvent(activity, "navi_appstore_click", "addapp");
    }

    public final void reportHomeClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("NavibarHome").submit();
    }

    public final void reportOlympicClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("奥运").submit();
    }

    public final void reportProfileClick() {
        // Guests report login type 1; others report the type from the AccountManager obtained
        // through EventBus2.
        int login = AccountManager2.getInstance().getAccount().isGuest() ? 1 : EventBus2.get(AccountManager.class).getLoginType();
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("profile").setLoginType(login).submit();
        ReportProxy.reportActionEvent(activity, "navi_profile_click", "profile");
    }

    public final void reportRebootClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("Reboot").submit();
        ReportProxy.reportActionEvent(activity, "navi_appstore_click", "Reboot");
    }

    public final void reportMicroVideoClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("microvideo").submit();
    }

    public final void reportDiscoveryClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("Discovery").submit();
        ReportProxy.reportActionEvent(activity, "navi_appstore_click", "Discovery");
    }

    public final void reportVideoClick() {
        new UserActionReporter.Builder(801).setPage(getCurrentTabCode()).setActionName("Video").submit();
    }

    public void setShowRebootRefresh(boolean showRebootRefresh) {
        bottomTabView.setShowRebootRefresh(showRebootRefresh);
    }

    /**
     * Pushes the cached g184 group to its tab view; returns false when that group is absent.
     */
    public boolean setGroupTab184() {
        Group group = AccountManager2.getInstance().getUserDataCache().getGroupById("g184");
        if (group != null) {
            bottomTabView.updateGroupTab(group);
            return true;
        }
        return false;
    }

    public boolean setGroupTab247(boolean showDot) {
        Group group = AccountManager2.getInstance().getUserDataCache().getGroupById("g247");
        if (group != null) {
            bottomTabView.setGroupTabActive(group, showDot);
            return true;
        }
        return false;
    }

    /**
     * Unlike the other group setters, this one always passes true as the second state flag and
     * lets the caller choose the refresh flag.
     */
    public boolean setGroupTab248(boolean showRefresh) {
        Group group = AccountManager2.getInstance().getUserDataCache().getGroupById("g248");
        if (group != null) {
            bottomTabView.setGroupTabState(group, true, showRefresh);
            return true;
        }
        return false;
    }

    public boolean setGroupTab249(boolean light) {
        Group group = AccountManager2.getInstance().getUserDataCache().getGroupById("g249");
        if (group != null) {
            bottomTabView.setGroupTabActive(group, light);
            return true;
        }
        return false;
    }

    /**
     * Static, so it is callable without a manager; a null channel sends nothing. A channel whose
     * name matches the literal below is reported by posting KuaiXunReportEvent, and every other
     * channel through action 302 on page 17 with its ids and CommonModule.fromSource.
     */
    public static void reportRefreshClick(Channel currentChannel) {
        if (currentChannel == null) {
            return;
        }
        if (TextUtils.equals(currentChannel.name, "快讯")) {
            KuaiXunReportEvent event = new KuaiXunReportEvent("refresh_clicktab");
            EventBus.getDefault().post(event);
        } else {
            new UserActionReporter.Builder(302).setPage(17).setActionName("refresh_clicktab")
                    .setGroupFromId(currentChannel.fromId)
                    .setChannelId(currentChannel.id)
                    .setChannelName(currentChannel.name)
                    .setFromSource(CommonModule.getInstance().fromSource)
                    .submit();
        }
    }

    /**
     * Compares the clicked type with the tab being left. Leaving a video or home tab posts a
     * RedEnvelopEvent carrying ForceClearState(2) with the old position; entering one posts
     * ForceClearState(1) with total time cleared and the new position.
     */
    public final void handleTabChange(final BottomTabConfig bottomTabConfig) {
        if (bottomTabConfig == null) {
            return;
        }
        if (getTabType() != bottomTabConfig.tabType) {
            if (getTabType().isVideo() || getTabType().isHomePage()) {
                ForceClearState dismissEvent = new ForceClearState(2);
                dismissEvent.setContext(activity);
                dismissEvent.setPosition(getTabType().getValue());
                EventBus.getDefault().post(new RedEnvelopEvent(dismissEvent));
            }
            if (bottomTabConfig.tabType.isHomePage() || bottomTabConfig.tabType.isVideo()) {
                // new Handler() binds to the calling thread's looper, so this runs only after the
                // current click handling returns, which is after the fragment switch and the
                // BottomTabSwitchEvent.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ForceClearState clearEvent = new ForceClearState(1);
                        clearEvent.setContext(activity);
                        clearEvent.setForceClearTotalTime(true);
                        clearEvent.setPosition(bottomTabConfig.tabType.getValue());
                        EventBus.getDefault().post(new RedEnvelopEvent(clearEvent));
                    }
                });
            }
        }
        // Recorded on every call, repeat clicks included, after the clear events are queued.
        BottomTabManager.INSTANCE.setCurrentTab(bottomTabConfig.tabType);
    }

    public void refreshBottomTab() {
        bottomTabView.refreshTabs();
    }

    /**
     * Sends an online log of entity type 14 carrying nav ids from getTabNavId; leaving HOME_PAGE
     * for VIDEO sends from 1 to 2. It must run before currentTabData changes, or both ids would
     * name the new tab.
     */
    public final void reportTabSwitchEntity(BottomTabType switchTab){
        final OnlineEntity entity = new OnlineEntity();
        entity.id = new OnlineEntityId();
        entity.id.type = 14;
        OnlineLogBuilders.newBuilder(3)
                .setEntity(entity)
                .setFromNavId(getTabNavId(getCurrentTabType()))
                .setToNavId(getTabNavId(switchTab)).send();
    }

    /**
     * Same lookup as setGroupTab245, here for group g181, the group that getStartUpChannelId
     * reads.
     */
    public boolean setGroupTab181(boolean active) {
        Group group = AccountManager2.getInstance().getUserDataCache().getGroupById("g181");
        if (group != null) {
            bottomTabView.setGroupTabActive(group, active);
            return true;
        }
        return false;
    }

    public final void onYouLiaoSelected() {}

    public final void initTabViews() {}

    public final void initFragments() {}

    public final void onResumeTabs() {}
}
