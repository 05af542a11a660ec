/*
 * Feeds a profile page's view pager with one fragment for each tab that ProfilePageFragmentFactory
 * can build, and falls back to a single ProfileEmptyFragment when none can be built. fragments,
 * tabsData and indexInTabs are filled together and stay aligned by pager position whenever real
 * tabs exist. When only the placeholder is shown, tabsData and indexInTabs are empty. setTabList
 * rebuilds all three lists and stores the build options, so getItem can recreate a stale fragment.
 * The account-deleted, API-error and missing-channel handlers reset the adapter to the placeholder
 * and tell it why.
 */
package com.wellatro.news.profile.ui.widget;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.profile.ProfilePageFragmentFactory;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.viewholder.ProfileEmptyFragment;
import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileTabAdapter extends YdFragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Maps a pager position to that tab's index in the list given to setTabList; for example, tabs
     * A, B, C where B yields no fragment give [0, 2].
     */
    public final List<Integer> indexInTabs = new ArrayList<>();

    public final List<FullContentNaviItem> tabsData = new ArrayList<>();

    public ProfileTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public boolean isSelf;
    public boolean isBTab;
    public String channelId;
    public ProfileUserItem profileHeader;

    public int setTabList(@Nullable List<FullContentNaviItem> tabs,
                          boolean isSelf, boolean isBTab, String channelId, ProfileUserItem profileHeader, int initialIndex) {
        fragments.clear();
        indexInTabs.clear();
        tabsData.clear();

        this.isSelf = isSelf;
        this.isBTab = isBTab;
        this.channelId = channelId;
        this.profileHeader = profileHeader;

        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                FullContentNaviItem item = tabs.get(i);
                Fragment fragment = ProfilePageFragmentFactory.create(item, isSelf, isBTab, channelId, profileHeader);
                if (fragment != null) {
                    fragments.add(fragment);
                    indexInTabs.add(i);
                    tabsData.add(item);
                }
            }
        }
        // The pager always gets at least one page: a null or empty tab list, or one where every
        // fragment creation failed, yields the placeholder.
        if (fragments.size() == 0) {
            fragments.add(ProfileEmptyFragment.newInstance());
        }

        notifyDataSetChanged();
        // initialIndex is a pager position, not a tab index, and any out-of-range value falls back
        // to 0; for example, three tabs with one skipped and initialIndex 2 return 0.
        if (initialIndex < 0 || initialIndex >= fragments.size()) {
            return 0;
        }
        return initialIndex;
    }

    public void onAccountDelete() {
        // 帐号已删除，只展示空页面
        setTabList(null, false, false, "", profileHeader, -1);
        // setTabList with null tabs leaves exactly one fragment at position 0: the new
        // placeholder.
        Fragment fragment = fragments.get(0);
        if (fragment instanceof ProfileEmptyFragment) {
            ((ProfileEmptyFragment) fragment).onAccountDeleted();
        }
    }

    public void onApiException() {
        setTabList(null, false, false, "", profileHeader, -1);

        Fragment fragment = fragments.get(0);
        if (fragment instanceof ProfileEmptyFragment) {
            ((ProfileEmptyFragment) fragment).onApiException();
        }
    }

    public void onChannelNotExist() {
        setTabList(null, false, false, "", profileHeader, -1);

        Fragment fragment = fragments.get(0);
        if (fragment instanceof ProfileEmptyFragment) {
            ((ProfileEmptyFragment) fragment).onChannelNotExist();
        }

    }

    @Override
    public Fragment getItem(int position) {
        if (checkPositionValidation(position)) {
            Fragment fragment = fragments.get(position);

            // A fragment that is not added, or is detached, is replaced by a new one at the same
            // position, so the order stays aligned with the other lists.
            boolean isInValid = !fragment.isAdded() || fragment.isDetached();
            if (isInValid) {
                fragments.remove(fragment);
                // fragment 已失效，在原位置重新创建
                if (!tabsData.isEmpty()) {
                    // Whenever tabsData is non-empty it lines up with fragments, so the same
                    // position finds the tab this fragment was built from.
                    fragment = ProfilePageFragmentFactory.create(tabsData.get(position), isSelf, isBTab, channelId, profileHeader);
                    fragments.add(position, fragment);
                } else {
                    // With no tab data, the only page is the placeholder. The existing placeholder
                    // is kept so the state configured on it is not lost.
                    if (!(fragment instanceof ProfileEmptyFragment)) {
                        fragment = ProfileEmptyFragment.newInstance();
                    }
                    fragments.add(position, fragment);
                }
            }

            return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The placeholder has no tab data, so its title is empty.
        if (checkPositionValidation(position) && position < tabsData.size()) {
            return tabsData.get(position).title;
        }
        return "";
    }

    /**
     * Returns the live list, which the next setTabList call clears and refills.
     */
    public List<Integer> getIndexInTabs() {
        return indexInTabs;
    }

    public final boolean checkPositionValidation(int position) {
        if (position < 0 || position >= getCount()) {
            return false;
        }

        return true;
    }

}
