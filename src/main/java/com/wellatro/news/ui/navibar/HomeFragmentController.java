/*
 * Controls which bottom-tab page is shown in the home container by adding, showing, hiding and
 * removing fragments through one FragmentManager. switchToFragment asks createFragment for the
 * tab's fragment. Most factory methods build a fragment once per tab and then return the cached
 * instance from fragmentHashMap, which lets switchToFragment recognise an attached fragment and
 * just show it. Tabs backed by a content group resolve it through getGroupFrom, which caches it
 * per tab in groupHashMap. When lookup fails, it falls back to fixed group ids or built-in Group
 * objects. Web tabs are cached separately, keyed by their groupId.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.appfragments.AppChannelFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupBoilingPointFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNewVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNoIconOrSearchFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupShortVideoFragment;
import com.wellatro.news.ui.navibar.appfragments.NaviChannelFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation.NewHeatChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelNewFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.DiscoveryCenterFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguTabChannelFragment;
import com.wellatro.news.ui.newthememode.ui.reboot.RebootFragment;
import com.wellatro.news.util.LogUtils;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class HomeFragmentController {
    public final FragmentManager fragmentManager;
    /**
     * Passed to the profile fragment only when that fragment is first created. setLoginPresenter
     * must therefore run before the profile tab is first built for it to take effect.
     */
    public LoginContract.Presenter loginPresenter;
    /**
     * True until the first switchToFragment call, which clears any cached fragments before adding
     * the first one.
     */
    public boolean isFirstInit = true;
    /**
     * The fragment last made visible by switchToFragment; it is hidden on the next switch to a
     * different tab.
     */
    public Fragment currentFragment;
    /**
     * One fragment per tab type, filled lazily by the create methods and emptied by
     * clearFragments.
     */
    public final Map<BottomTabType, Fragment> fragmentHashMap = new EnumMap<>(BottomTabType.class);
    /**
     * Resolved group per tab. It survives clearFragments and is refreshed from GroupDataManager by
     * updateGroupDataInMap.
     */
    public final Map<BottomTabType, Group> groupHashMap = new EnumMap<>(BottomTabType.class);
    /**
     * Web-page fragments for arbitrary tabs, keyed by the tab's groupId; clearFragments does not
     * empty this map.
     */
    public final Map<String, Fragment> arbitraryFragmentHashMap = new HashMap<>();

    public HomeFragmentController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setLoginPresenter(LoginContract.Presenter presenter) {
        this.loginPresenter = presenter;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public Fragment getFragment(BottomTabType type) {
        return fragmentHashMap.get(type);
    }

    public Fragment getArbitraryFragment(String url) {
        return arbitraryFragmentHashMap.get(url);
    }

    /**
     * Returns null for a tab whose group was never resolved through getGroupFrom or
     * updateGroupMap.
     */
    public Group getGroup(BottomTabType type) {
        updateGroupDataInMap(type);
        return groupHashMap.get(type);
    }


    public void switchToFragment(BottomTabItemData tabItemData) {
        // Fragments are tagged with the tab type's string form, which is how an earlier one is
        // found again by findFragmentByTag.
        BottomTabType tabType = tabItemData.id;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment newFragment;

        // we don't save instance state of fragment, manage fragment by ourselves.
        // try showing existing fragment if possible.
        if (isFirstInit) {
            // On the first call, every cached fragment that is still attached is removed and the
            // cache is emptied, so the first tab always gets a new instance.
            clearFragments(fragmentTransaction);
            newFragment = createFragment(tabItemData);
            fragmentTransaction.add(R.id.hipu_content, newFragment, tabType.toString());
            isFirstInit = false;
        } else {
            // Stored preload ids and source are cleared on every switch except one to the
            // NEW_VIDEO tab while the pending preload tab id is "newshipin". Only in that case
            // does the preload data survive the switch.
            if (tabItemData.id != BottomTabType.NEW_VIDEO || !"newshipin".equals(CommonBusinessModule.getInstance().currentPreloadTabId))
            {
                LogUtils.d("videoLog","清除deeplink,push数据");
                CommonBusinessModule.getInstance().currentPreloadTabId = "";
                CommonBusinessModule.getInstance().currentPreloadDocId = "";
                CommonBusinessModule.getInstance().currentTabVideoSourceFrom = "";
            }

            // createFragment usually returns this tab's cached instance, so comparing it with the
            // fragment found by tag tells whether the attached one can simply be shown.
            newFragment = createFragment(tabItemData);
            Fragment fragment = fragmentManager.findFragmentByTag(tabType.toString());
            // Skipped when the target is already current, so re-selecting the visible tab does not
            // hide it.
            if (fragment != currentFragment && currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }

            if (fragment == null) {
                fragmentTransaction.add(R.id.hipu_content, newFragment, tabType.toString());
            } else if (fragment == newFragment) {
                fragmentTransaction.show(fragment);
                newFragment = fragment;
            } else {
                // The tag belongs to a different instance, for example one from a factory that
                // builds a new fragment on each call, so the old one is swapped out.
                fragmentTransaction.remove(fragment);
                fragmentTransaction.add(R.id.hipu_content, newFragment, tabType.toString());
            }
        }

        currentFragment = newFragment;
        // Allowing state loss lets a switch after the state is saved go through instead of
        // throwing. executePendingTransactions then applies the change before returning, so
        // currentFragment matches the screen at once.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Maps the tab type to its factory. A type with no case gets a web fragment when the tab is
     * arbitrary, and an empty plain Fragment otherwise.
     */
    public final Fragment createFragment(BottomTabItemData tabItemData) {
        Fragment fragment;
        switch (tabItemData.id) {
            case HOME_PAGE:
                fragment = createHomePageFragment(tabItemData);
                break;
            case NEW_HEAT:
                fragment = createNewHeatFragment(tabItemData);
                break;
            case VIDEO:
                fragment = createVideoFragment(tabItemData);
                break;
            case FOLLOW:
                fragment = createFollowFragment(tabItemData.id);
                break;
            case THEME:
                fragment = createThemeFragment(tabItemData.id);
                break;
            case REBOOT:
                fragment = createRebootFragment(tabItemData);
                break;
            case YOU_LIAO:
                fragment = createYouLiaoFragment();
                break;
            case PROFILE:
                fragment = createProfileFragment(tabItemData.id);
                break;
            case SHORT_VIDEO:
                fragment = createShortVideoFragment(tabItemData);
                break;
            case FM:
                fragment = createFmFragment(tabItemData);
                break;
            case TV:
                fragment = createMiguTvFragment(tabItemData);
                break;
            case BOIL_POINT:
                fragment = createBoilPointFragment(tabItemData);
                break;
            case OLYMPIC:
                fragment = createOlympicFragment(tabItemData);
                break;
            case NEW_VIDEO:
                fragment = createNewVideoFragment(tabItemData);
                break;
            case BOIL_POINT_VIDEO:
                fragment = createBoilPointVideoFragment(tabItemData);
                break;
            default:
                if (tabItemData.isArbitrary()) {
                    fragment = createH5Fragment(tabItemData);
                } else {
                    // Unrecognized tab type: fall back to an empty fragment.
                    fragment = new Fragment();
                }
                break;
        }

        // Fragments of the shared base type record the hosting tab's value in bottomTabTag.
        if (fragment instanceof HipuBaseFragment) {
            ((HipuBaseFragment) fragment).bottomTabTag = tabItemData.id.getValue();
        }

        return fragment;
    }


    public final Fragment createH5Fragment(BottomTabItemData itemData) {
        // One web fragment per groupId: it is created from that groupId with the flag true on
        // first request and reused afterwards.
        if (!arbitraryFragmentHashMap.containsKey(itemData.groupId)) {
            YdWebViewFragment fragment = YdWebViewFragment.newInstance(itemData.groupId, true);
            arbitraryFragmentHashMap.put(itemData.groupId, fragment);
        }

        return arbitraryFragmentHashMap.get(itemData.groupId);
    }
    public final Fragment createMiguTvFragment(BottomTabItemData tabItemData) {
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            MiguTabChannelFragment tvChannelFragment = MiguTabChannelFragment.newInstance(tabItemData);
            fragmentHashMap.put(tabType, tvChannelFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createHomePageFragment(BottomTabItemData tabItemData) {
        // The group is resolved, or refreshed if cached, on every call. Its id and fromId reach
        // the fragment only at creation, and later calls return the cached fragment unchanged.
        Group group = getGroupFrom(tabItemData);
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            NaviChannelFragment naviChannelFragment = new NaviChannelFragment();
            naviChannelFragment.updateData(group.id, group.fromId);
            fragmentHashMap.put(tabType, naviChannelFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createNewHeatFragment(BottomTabItemData tabItemData) {
        Group group = getGroupFrom(tabItemData);
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            NewHeatChannelFragment newHeatChannelFragment = new NewHeatChannelFragment();
            newHeatChannelFragment.updateData(group.id, group.fromId);
            fragmentHashMap.put(tabType, newHeatChannelFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createVideoFragment(BottomTabItemData tabItemData) {
        Group group = getGroupFrom(tabItemData);
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            AppBaseFragment groupNoIconOrSearchFragment = new AppGroupNoIconOrSearchFragment();
            groupNoIconOrSearchFragment.updateData(group.id, group.fromId);
            fragmentHashMap.put(tabType, groupNoIconOrSearchFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createFollowFragment(BottomTabType tabType) {
        if (!fragmentHashMap.containsKey(tabType)) {
            // The value returned by AccountUtils.getCurrentAccountUtk at creation is used, and the
            // cached fragment keeps it on later switches.
            MyFollowedFragment myFollowedFragment = MyFollowedFragment.getInstance(AccountUtils.getCurrentAccountUtk());
            fragmentHashMap.put(tabType, myFollowedFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createThemeFragment(BottomTabType tabType) {
        if (!fragmentHashMap.containsKey(tabType)) {
            DiscoveryCenterFragment fragment = DiscoveryCenterFragment.newInstance();
            fragmentHashMap.put(tabType, fragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createFmFragment(BottomTabItemData tabItemData) {
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            FmChannelNewFragment fragment = FmChannelNewFragment.getInstance(tabItemData);
            fragmentHashMap.put(tabType, fragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createBoilPointFragment(BottomTabItemData tabItemData) {
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            BoilPointFragment fragment = BoilPointFragment.getInstance(tabItemData);
            fragmentHashMap.put(tabType, fragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createOlympicFragment(BottomTabItemData tabItemData) {
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            OlympicTokyoFragment fragment = OlympicTokyoFragment.getInstance(tabItemData);
            fragmentHashMap.put(tabType, fragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createRebootFragment(BottomTabItemData itemData) {
        if (!fragmentHashMap.containsKey(itemData.id)) {
            // The tab's groupId is handed to the fragment as its "url" argument.
            String url = itemData.groupId;
            Fragment fragment = RebootFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            fragmentHashMap.put(itemData.id, fragment);
        }

        return fragmentHashMap.get(itemData.id);
    }

    /**
     * Not cached: each call returns a new empty Fragment, so switchToFragment finds a different
     * instance under the tag and replaces it.
     */
    public final Fragment createYouLiaoFragment() {
        return new Fragment();
    }

    public final Fragment createProfileFragment(BottomTabType tabType) {
        if (!fragmentHashMap.containsKey(tabType)) {
            NaviProfileFragment fragment = new NaviProfileFragment();
            // Uses whatever presenter is set at this moment.
            fragment.setLoginPresenter(loginPresenter);
            fragmentHashMap.put(tabType, fragment);
        }


        return fragmentHashMap.get(tabType);
    }

    public final Fragment createShortVideoFragment(BottomTabItemData tabItemData) {
        Group group = getGroupFrom(tabItemData);
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            AppBaseFragment shortVideoFragment = new AppGroupShortVideoFragment();
            shortVideoFragment.updateData(group.id, group.fromId);
            fragmentHashMap.put(tabType, shortVideoFragment);
        }

        return fragmentHashMap.get(tabType);
    }
    public final Fragment createBoilPointVideoFragment(BottomTabItemData tabItemData) {
        Group group = getGroupFrom(tabItemData);
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            AppBaseFragment boilPointFragment = new AppGroupBoilingPointFragment();
            boilPointFragment.updateData(group.id, group.fromId);
            fragmentHashMap.put(tabType, boilPointFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    public final Fragment createNewVideoFragment(BottomTabItemData tabItemData) {
        Group group = getGroupFrom(tabItemData);
        BottomTabType tabType = tabItemData.id;
        if (!fragmentHashMap.containsKey(tabType)) {
            AppBaseFragment appGroupNewVideoFragment = new AppGroupNewVideoFragment();
            appGroupNewVideoFragment.updateData(group.id, group.fromId);
            fragmentHashMap.put(tabType, appGroupNewVideoFragment);
        }

        return fragmentHashMap.get(tabType);
    }

    /**
     * Resolves and caches the tab's group without creating a fragment, so getGroup can return it
     * afterwards.
     */
    public void updateGroupMap(BottomTabItemData tabItemData) {
        getGroupFrom(tabItemData);
    }

    /**
     * Resolves the group for a tab, falling back to built-in groups when none is found.
     *
     */
    public Group getGroupFrom(BottomTabItemData tabItemData) {
        // A cached group is refreshed and returned without reading tabItemData.groupId again, so a
        // tab keeps its first resolved group. Otherwise, lookup by the tab's own groupId is tried
        // first.
        BottomTabType tabType = tabItemData.id;
        GroupDataManager dataManager = GroupDataManager.getInstance();

        if (groupHashMap.containsKey(tabType)) {
            updateGroupDataInMap(tabType);
            return groupHashMap.get(tabType);
        }
        Group group = dataManager.findGroup(tabItemData.groupId);
        // Each video-type tab falls back to a lookup by its fixed group id, then to a built-in
        // Group with that id. For example, with an unknown groupId and no "g184" group, both
        // lookups give null and createVideoGroup supplies id and fromId "g184".
        if (tabType.isVideo()) {
            if (group == null) {
                group = dataManager.findGroup("g184");
            }
            if (group == null) {
                // backup
                group = createVideoGroup();
            }
        } else if (tabType.isShortVideo()) {
            if (group == null) {
                group = dataManager.findGroup(Group.FROMID_SHORTVIDEO);
            }
            if (group == null) {
                // backup
                group = createShortVideoGroup();
            }
        } else if (tabType.isNewVideo()) {
            if (group == null) {
                // New Video fromId:g249
                group = dataManager.findGroup("g249");
            }
            if (group == null) {
                // backup
                group = createNewVideoGroup();
            }
        } else if (tabType.isBoilPointVideo()) {
            if (group == null) {
                // Boil point video fromId:g248
                group = dataManager.findGroup("g248");
            }
            if (group == null) {
                // backup
                group = createFromidBoilVideoGroup();
            }
        }

        // This chain runs for every tab, but for video types group is already set, so neither
        // branch changes it. A new-heat tab falls back to Group.FROMID_NEWHEAT and then a built-in
        // group. Any other tab falls back to "g181" and then the built-in default.
        if (tabType.isNewHeat()) {
            if (group == null) {
                group = dataManager.findGroup(Group.FROMID_NEWHEAT);
            }
            if (group == null) {
                group = createNewHeatGroup();
            }
        } else {
            if (group == null) {
                group = dataManager.findGroup("g181");
            }
            if (group == null) {
                group = createDefaultGroup();
            }
        }

        // group is non-null here in every path, so later calls for this tab take the cached
        // branch.
        groupHashMap.put(tabType, group);
        return group;
    }

    /**
     * Replaces a cached group with the latest one from GroupDataManager, if available.
     *
     */
    public final void updateGroupDataInMap(BottomTabType tabType) {
        if (!groupHashMap.containsKey(tabType)) return;

        Group originGroup = groupHashMap.get(tabType);
        // Only groups whose fromId is "g184", "g181", FROMID_SHORTVIDEO or FROMID_NEWHEAT are
        // looked up again; others stay as first cached. A failed lookup keeps the old group, so a
        // built-in fallback is replaced once the real group can be found.
        if ("g184".equals(originGroup.fromId)
                || "g181".equals(originGroup.fromId)
                || Group.FROMID_SHORTVIDEO.equals(originGroup.fromId)
                || Group.FROMID_NEWHEAT.equals(originGroup.fromId)) {
            Group newGroup = GroupDataManager.getInstance().findGroup(originGroup.fromId);
            if (newGroup != null) {
                groupHashMap.put(tabType, newGroup);
            }
        }
    }

    /**
     * Each built-in fallback method returns a new Group and sets only its id and fromId, both to
     * the same fixed value.
     */
    public final Group createDefaultGroup() {
        Group group = new Group();
        group.id = group.fromId = "g181";
        return group;
    }

    public final Group createVideoGroup() {
        Group group = new Group();
        group.id = group.fromId = "g184";
        return group;
    }
    public final Group createNewVideoGroup() {
        Group group = new Group();
        group.id = group.fromId = "g249";
        return group;
    }
    public final Group createFromidBoilVideoGroup() {
        Group group = new Group();
        group.id = group.fromId = "g248";
        return group;
    }

    public final Group createNewHeatGroup() {
        Group group = new Group();
        group.id = group.fromId = "g247";
        return group;
    }

    public final Group createShortVideoGroup() {
        Group group = new Group();
        group.id = group.fromId = Group.FROMID_SHORTVIDEO;
        return group;
    }

    public final void clearFragments(FragmentTransaction transaction) {
        for (Fragment fragment : fragmentHashMap.values()) {
            // Only attached fragments are removed from the transaction, but the map is cleared
            // either way, so every tab gets a new fragment on its next switch.
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        fragmentHashMap.clear();
    }

    public void quitAppRefreshCurrentFragment() {
        // Only the two news-list fragment types are refreshed; any other current fragment, or
        // none, is left alone.
        if (currentFragment instanceof AppBaseFragment) {
            ((AppBaseFragment) currentFragment).quitAppRefreshCurrentNewsList();
        } else if (currentFragment instanceof AppChannelFragment) {
            ((AppChannelFragment) currentFragment).quitAppRefreshCurrentNewsList();
        }
    }

    /**
     * Whether the current fragment is the home page fragment.
     *
     */
    public boolean isHomeFragment() {
        if (currentFragment != null) {
            return currentFragment instanceof NaviChannelFragment;
        }
        return false;
    }

}
