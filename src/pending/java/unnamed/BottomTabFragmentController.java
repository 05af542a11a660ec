/*
 * Manages the home screen's bottom tabs by creating or reusing one fragment per tab type and
 * showing it in a single container. switchTab asks createFragment for the chosen tab's fragment.
 * Most create methods cache in tabFragments so a tab keeps one instance; web tabs are cached in
 * urlFragments by URL. Channel and video tabs first get a Group from resolveGroup, which caches in
 * tabGroups and falls back to fixed group ids when ChannelManager has no match. currentFragment
 * links switchTab, refreshAppFragment and isNaviChannelShown.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.navibar.MyFollowedFragment;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.appfragments.AppChannelFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupBoilingPointFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNewVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNoIconOrSearchFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupShortVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.NaviChannelFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation.NewHeatChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelNewFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.DiscoveryCenterFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguTabChannelFragment;
import com.wellatro.news.ui.newthememode.ui.reboot.RebootFragment;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import com.wellatro.news.util.LogUtils;

public class BottomTabFragmentController {

    public final FragmentManager fragmentManager;
    /**
     * True until the first switchTab, which then clears any cached tab fragments and adds the new
     * one without looking up an existing tag.
     */
    public boolean firstTransaction = true;
    /**
     * The fragment shown by the last switchTab; null before the first switch.
     */
    public Fragment currentFragment;
    /**
     * Read only when the profile fragment is first built, so setting it later does not reach a
     * profile fragment that is already cached.
     */
    public MobileLoginPresenter loginPresenter;
    /**
     * One fragment per tab type, cleared by removeTabFragments. The chat tab and URL-less unknown
     * tabs are never stored, so they get a new Fragment on every call.
     */
    public final Map<BottomTabType, Fragment> tabFragments = new EnumMap<>(BottomTabType.class);
    /**
     * Web fragments keyed by URL. removeTabFragments does not touch this map, so these outlive the
     * first-transaction reset.
     */
    public final Map<String, Fragment> urlFragments = new HashMap<>();
    /**
     * The resolved group per tab. Writes here come only from resolveGroup and refreshGroup, and
     * neither stores a null.
     */
    public final Map<BottomTabType, Group> tabGroups = new EnumMap<>(BottomTabType.class);

    public BottomTabFragmentController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Null for a tab that has not been created yet or that was dropped by removeTabFragments.
     */
    public Fragment getTabFragment(BottomTabType tabType) {
        return tabFragments.get(tabType);
    }

    /**
     * Refreshes first, so a fixed-id group returns ChannelManager's current copy. A tab that was
     * never resolved yields null.
     */
    public Group getTabGroup(BottomTabType tabType) {
        refreshGroup(tabType);
        return tabGroups.get(tabType);
    }

    /**
     * Returns the cached group, refreshed, when one exists. Otherwise it tries the config's url as
     * a group key, then type-specific fallbacks, and caches the result. Every path ends in a
     * create call when lookups fail, so the result is never null. Example: a VIDEO tab whose url
     * and "g184" both miss gets createVideoGroup's g184 group; the second block then sees a
     * non-null group and leaves it alone.
     */
    public Group resolveGroup(BottomTabConfig tabConfig) {
        BottomTabType tabType = tabConfig.tabType;
        ChannelManager channelManager = ChannelManager.getInstance();
        if (tabGroups.containsKey(tabType)) {
            refreshGroup(tabType);
            return tabGroups.get(tabType);
        }
        // The url is tried first for every tab type; the fixed ids below apply only when it finds
        // nothing.
        Group group = channelManager.findGroup(tabConfig.url);

        if (tabType.isVideo()) {
            if (group == null) {
                group = channelManager.findGroup("g184");
            }
            if (group == null) {
                group = createVideoGroup();
            }
        } else if (tabType.isShortVideo()) {
            if (group == null) {
                group = channelManager.findGroup(Group.FROMID_SHORTVIDEO);
            }
            if (group == null) {
                group = createShortVideoGroup();
            }
        } else if (tabType.isNewVideo()) {
            if (group == null) {
                group = channelManager.findGroup("g249");
            }
            if (group == null) {
                group = createNewVideoGroup();
            }
        } else if (tabType.isBoilPointVideo()) {
            if (group == null) {
                group = channelManager.findGroup("g248");
            }
            if (group == null) {
                group = createBoilPointGroup();
            }
        }


        // This block runs after the video chain no matter which branch was taken. Its branches act
        // only while the group is still null, so any tab that is not a new-heat tab and is still
        // unmatched ends with "g181" or the default group.
        if (tabType.isNewHeat()) {
            if (group == null) {
                group = channelManager.findGroup(Group.FROMID_NEWHEAT);
            }
            if (group == null) {
                group = createNewHeatGroup();
            }
        } else {
            if (group == null) {
                group = channelManager.findGroup("g181");
            }
            if (group == null) {
                group = createDefaultGroup();
            }
        }
        // Once cached, later calls skip the lookups and only refreshGroup can swap the group.
        tabGroups.put(tabType, group);
        return group;
    }

    public boolean isNaviChannelShown() {
        if (currentFragment != null) {
            return currentFragment instanceof NaviChannelFragment;
        }
        return false;
    }


    /**
     * Only the current fragment is told to refresh, and only if it is one of these two types. For
     * any other fragment, or for null, nothing happens.
     */
    public void refreshAppFragment() {
        if (currentFragment instanceof AppBaseFragment) {
            ((AppBaseFragment) currentFragment).quitAppRefreshCurrentNewsList();
        } else if (currentFragment instanceof AppChannelFragment) {
            ((AppChannelFragment) currentFragment).quitAppRefreshCurrentNewsList();
        }
    }

    public void setLoginPresenter(MobileLoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    /**
     * Builds one transaction that hides the previous tab and adds, replaces or shows the chosen
     * one, then runs it at once.
     */
    public void switchTab(BottomTabConfig tabConfig) {
        BottomTabType tabType = tabConfig.tabType;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentToShow;
        if (firstTransaction) {
            // On the first switch, any cached fragments are removed and the map is cleared, so
            // createFragment below builds fresh instances.
            removeTabFragments(transaction);
            fragmentToShow = createFragment(tabConfig);
            // The tab type's string is the tag, which later switches use with findFragmentByTag to
            // find this fragment again.
            transaction.add(R.id.home_animated_fragments_container_view, fragmentToShow, tabType.toString());
            firstTransaction = false;
        } else {
            // The CommonModule session, build number and extra info survive only a switch to
            // NEW_VIDEO while sessionId is "newshipin". Every other non-first switch resets all
            // three to empty strings.
            if (tabConfig.tabType == BottomTabType.NEW_VIDEO && "newshipin".equals(CommonModule.getInstance().sessionId)) {
                // keep the deeplink and push data for the new video tab
            } else {
                LogUtils.d("videoLog","清除deeplink,push数据");
                CommonModule.getInstance().sessionId = "";
                CommonModule.getInstance().buildNumber = "";
                CommonModule.getInstance().extraInfo = "";
            }

            fragmentToShow = createFragment(tabConfig);
            Fragment findFragment = fragmentManager.findFragmentByTag(tabType.toString());
            // Re-selecting the tab that is already shown does not hide it.
            if (findFragment != currentFragment && currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // Nothing is tagged for this tab yet, so the fragment is added.
            if (findFragment == null) {
                transaction.add(R.id.home_animated_fragments_container_view, fragmentToShow, tabType.toString());
            } else if (findFragment != fragmentToShow) {
                transaction.remove(findFragment);
                transaction.add(R.id.home_animated_fragments_container_view, fragmentToShow, tabType.toString());
            } else {
                // The same instance is already present, so it is only shown again.
                transaction.show(findFragment);
                fragmentToShow = findFragment;
            }
        }
        currentFragment = fragmentToShow;
        // Committing while state loss is allowed lets the switch go through even after state is
        // saved. Executing at once means the next switch's findFragmentByTag already sees this
        // fragment.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Re-fetches from ChannelManager only groups whose fromId is g184, g181, short video or new
     * heat. Other groups, such as g248 or g249, keep the stored object, and a failed lookup also
     * keeps the old group.
     */
    public final void refreshGroup(BottomTabType tabType) {
        if (!tabGroups.containsKey(tabType)) {
            return;
        }
        Group group = tabGroups.get(tabType);
        if ("g184".equals(group.fromId)
                || "g181".equals(group.fromId)
                || Group.FROMID_SHORTVIDEO.equals(group.fromId)
                || Group.FROMID_NEWHEAT.equals(group.fromId)) {
            ChannelManager channelManager = ChannelManager.getInstance();
            Group newGroup = channelManager.findGroup(group.fromId);
            if (newGroup != null) {
                tabGroups.put(tabType, newGroup);
            }
        }
    }

    /**
     * Resolves and caches the tab's group ahead of time and discards the result.
     */
    public void prepareGroup(BottomTabConfig tabConfig) {
        resolveGroup(tabConfig);
    }

    /**
     * Only fragments that are currently added are removed in the transaction, but the map is
     * cleared of all of them.
     */
    public final void removeTabFragments(FragmentTransaction transaction) {
        for (Fragment fragment : tabFragments.values()) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        tabFragments.clear();
    }

    /**
     * Built once per tab type and then returned from the cache; the Fm, TV, Olympic and Theme
     * creators follow the same pattern.
     */
    public final Fragment createBoilPointFragment(BottomTabConfig tabConfig) {
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            BoilPointFragment fragment = BoilPointFragment.getInstance(tabConfig);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createBoilPointVideoFragment(BottomTabConfig tabConfig) {
        // The group is resolved on every call, even when the fragment is cached, but its id and
        // fromId reach the fragment only when the fragment is first built.
        Group group = resolveGroup(tabConfig);
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            AppBaseFragment fragment = new AppGroupBoilingPointFragment();
            fragment.updateData(group.id, group.fromId);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    /**
     * Last-resort group; because its fromId is "g181", refreshGroup swaps it for ChannelManager's
     * copy once one exists.
     */
    public final Group createDefaultGroup() {
        Group group = new Group();
        group.id = "g181";
        group.fromId = "g181";
        return group;
    }

    public final Fragment createFmFragment(BottomTabConfig tabConfig) {
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            FmChannelNewFragment fragment = FmChannelNewFragment.getInstance(tabConfig);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createFollowFragment(BottomTabType tabType) {
        if (!tabFragments.containsKey(tabType)) {
            // The account id is read only at creation, so a cached follow fragment keeps it until
            // the cache is cleared.
            MyFollowedFragment fragment = MyFollowedFragment.getInstance(AvatarUtils.getAccountRid());
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    /**
     * Chooses a builder by tab type. Unknown types get the cached web fragment when the config has
     * a URL, otherwise a new empty Fragment that is not cached.
     */
    public final Fragment createFragment(BottomTabConfig tabConfig) {
        Fragment fragment;
        switch (tabConfig.tabType) {
            case HOME_PAGE:
                fragment = createNaviFragment(tabConfig);
                break;
            case NEW_HEAT:
                fragment = createNewHeatFragment(tabConfig);
                break;
            case VIDEO:
                fragment = createVideoFragment(tabConfig);
                break;
            case FOLLOW:
                fragment = createFollowFragment(tabConfig.tabType);
                break;
            case THEME:
                fragment = createThemeFragment(tabConfig.tabType);
                break;
            case REBOOT:
                fragment = createRebootFragment(tabConfig);
                break;
            case YOU_LIAO:
                fragment = createChatFragment();
                break;
            case PROFILE:
                fragment = createProfileFragment(tabConfig.tabType);
                break;
            case SHORT_VIDEO:
                fragment = createShortVideoFragment(tabConfig);
                break;
            case FM:
                fragment = createFmFragment(tabConfig);
                break;
            case TV:
                fragment = createTvFragment(tabConfig);
                break;
            case BOIL_POINT:
                fragment = createBoilPointFragment(tabConfig);
                break;
            case OLYMPIC:
                fragment = createOlympicFragment(tabConfig);
                break;
            case NEW_VIDEO:
                fragment = createNewVideoFragment(tabConfig);
                break;
            case BOIL_POINT_VIDEO:
                fragment = createBoilPointVideoFragment(tabConfig);
                break;
            default:
                if (tabConfig.hasUrl()) {
                    fragment = createWebFragment(tabConfig);
                } else {
                    fragment = new Fragment();
                }
                break;
        }

        // The tab value is set on every call, including on cached instances.
        if (fragment instanceof HipuBaseFragment) {
            ((HipuBaseFragment) fragment).bottomTabTag = tabConfig.tabType.getValue();
        }
        return fragment;
    }

    /**
     * Fallback for boiling-point video tabs; refreshGroup does not re-fetch "g248".
     */
    public final Group createBoilPointGroup() {
        Group group = new Group();
        group.id = "g248";
        group.fromId = "g248";
        return group;
    }


    /**
     * Keyed only by URL, so any two configs with the same URL share one fragment.
     */
    public final Fragment createWebFragment(BottomTabConfig tabConfig) {
        if (!urlFragments.containsKey(tabConfig.url)) {
            YdWebViewFragment fragment = YdWebViewFragment.newInstance(tabConfig.url, true);
            urlFragments.put(tabConfig.url, fragment);
        }
        return urlFragments.get(tabConfig.url);
    }

    public final Fragment createNaviFragment(BottomTabConfig tabConfig) {
        Group group = resolveGroup(tabConfig);
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            AppBaseFragment fragment = new NaviChannelFragment();
            fragment.updateData(group.id, group.fromId);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createTvFragment(BottomTabConfig tabConfig) {
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            MiguTabChannelFragment fragment = MiguTabChannelFragment.newInstance(tabConfig);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createNewHeatFragment(BottomTabConfig tabConfig) {
        Group group = resolveGroup(tabConfig);
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            AppBaseFragment fragment = new NewHeatChannelFragment();
            fragment.updateData(group.id, group.fromId);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    /**
     * Fallback for new-heat tabs, with "g247" as both id and fromId.
     */
    public final Group createNewHeatGroup() {
        Group group = new Group();
        group.id = "g247";
        group.fromId = "g247";
        return group;
    }

    public final Fragment createNewVideoFragment(BottomTabConfig tabConfig) {
        Group group = resolveGroup(tabConfig);
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            AppBaseFragment fragment = new AppGroupNewVideoFragment();
            fragment.updateData(group.id, group.fromId);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    /**
     * Fallback for new-video tabs; refreshGroup does not re-fetch "g249".
     */
    public final Group createNewVideoGroup() {
        Group group = new Group();
        group.id = "g249";
        group.fromId = "g249";
        return group;
    }

    public final Fragment createOlympicFragment(BottomTabConfig tabConfig) {
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            OlympicTokyoFragment fragment = OlympicTokyoFragment.getInstance(tabConfig);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createProfileFragment(BottomTabType tabType) {
        if (!tabFragments.containsKey(tabType)) {
            NaviProfileFragment fragment = new NaviProfileFragment();
            // If setLoginPresenter has not been called yet, this passes null, and the cached
            // fragment keeps that value.
            fragment.setLoginPresenter(loginPresenter);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createRebootFragment(BottomTabConfig tabConfig) {
        if (!tabFragments.containsKey(tabConfig.tabType)) {
            // The tab URL goes in under the "url" argument key, which is set before the fragment
            // is cached or added.
            Fragment fragment = RebootFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("url", tabConfig.url);
            fragment.setArguments(bundle);
            tabFragments.put(tabConfig.tabType, fragment);
        }
        return tabFragments.get(tabConfig.tabType);
    }


    public final Fragment createShortVideoFragment(BottomTabConfig tabConfig) {
        Group group = resolveGroup(tabConfig);
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            AppBaseFragment fragment = new AppGroupShortVideoFragment();
            fragment.updateData(group.id, group.fromId);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Group createShortVideoGroup() {
        Group group = new Group();
        // Both fields take the short-video fromId, which refreshGroup does re-fetch.
        group.id = group.fromId = Group.FROMID_SHORTVIDEO;
        return group;
    }

    public final Fragment createThemeFragment(BottomTabType tabType) {
        if (!tabFragments.containsKey(tabType)) {
            DiscoveryCenterFragment fragment = DiscoveryCenterFragment.newInstance();
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    public final Fragment createVideoFragment(BottomTabConfig tabConfig) {
        Group group = resolveGroup(tabConfig);
        BottomTabType tabType = tabConfig.tabType;
        if (!tabFragments.containsKey(tabType)) {
            AppBaseFragment fragment = new AppGroupNoIconOrSearchFragment();
            fragment.updateData(group.id, group.fromId);
            tabFragments.put(tabType, fragment);
        }
        return tabFragments.get(tabType);
    }

    /**
     * Fallback for VIDEO tabs with "g184" as id and fromId.
     */
    public final Group createVideoGroup() {
        Group group = new Group();
        group.id = "g184";
        group.fromId = "g184";
        return group;
    }

    /**
     * A new empty fragment on each call, so every switch to this tab replaces the tagged fragment.
     */
    public final Fragment createChatFragment() {
        return new Fragment();
    }

    public Fragment getUrlFragment(String url) {
        return urlFragments.get(url);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

}
