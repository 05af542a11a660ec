/*
 * Keeps one InsightChannelFragment per InsightPageData and swaps them into R.id.tab_content under
 * a tag equal to the page id. The first switch can reuse a fragment the FragmentManager already
 * holds under that tag; if none is found, any cached fragments are removed and a new one is added.
 * Later switches hide the current fragment and then show, add or replace the target. Each switch
 * commits and runs pending transactions immediately, so currentFragment and the added state are up
 * to date when the method returns.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.jalrelia.wellatro.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightPageData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class InsightManagerFragmentController {
    /**
     * EnumMap keyed by page, so values() iterates in the enum's declaration order.
     */
    private final Map<InsightPageData, InsightChannelFragment> fragmentHashMap = new EnumMap<>(InsightPageData.class);

    private final FragmentManager fragmentManager;
    private InsightChannelFragment currentFragment;
    /**
     * True only until the first switchToFragment call completes its first branch.
     */
    private boolean isFirstInit = true;
    private final ChannelData channelData;

    public InsightManagerFragmentController(FragmentManager fragmentManager, ChannelData channelData) {
        this.fragmentManager = fragmentManager;
        this.channelData = channelData;
    }

    public InsightChannelFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns null for a page that has not been created yet.
     */
    public Fragment getFragment(InsightPageData key) {
        return fragmentHashMap.get(key);
    }

    public void switchToFragment(InsightPageData key) {
        String tag = key.id;
        InsightChannelFragment insightChannelFragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isFirstInit) {
            // Looks for a fragment the manager already holds under this tag, for example one
            // restored with the parent.
            insightChannelFragment = (InsightChannelFragment) fragmentManager.findFragmentByTag(tag);
            if (insightChannelFragment == null) {
                // With nothing under this tag, cached fragments are removed from both the manager
                // and the map before a fresh one is created.
                clearFragments(fragmentTransaction);
                insightChannelFragment = createFragment(key);
                fragmentTransaction.add(R.id.tab_content, insightChannelFragment, tag);
            } else {
                // The found fragment is cached in the map, so createFragment returns it instead of
                // building another.
                fragmentTransaction.replace(R.id.tab_content, insightChannelFragment, tag);
                fragmentHashMap.put(key, insightChannelFragment);
            }
            isFirstInit = false;
        } else {
            // createFragment returns the cached instance when one exists, so this is usually the
            // same object the manager holds under the tag.
            insightChannelFragment = createFragment(key);
            InsightChannelFragment fragmentFound = (InsightChannelFragment) fragmentManager.findFragmentByTag(tag);
            // The previous fragment is hidden unless it is the one being switched to.
            if (fragmentFound != currentFragment && currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            // For example, the first visit to Recommend after My finds no tag and an unadded
            // fragment, so it is added; switching back to My finds the cached instance and only
            // shows it.
            if (fragmentFound == null) {
                if (!insightChannelFragment.isAdded()) {
                    fragmentTransaction.add(R.id.tab_content, insightChannelFragment, tag);
                } else {
                    fragmentTransaction.replace(R.id.tab_content, insightChannelFragment, tag);
                }
            } else if (fragmentFound != insightChannelFragment) {
                fragmentTransaction.remove(fragmentFound);
                fragmentTransaction.add(R.id.tab_content, insightChannelFragment, tag);
            } else {
                fragmentTransaction.show(fragmentFound);
                insightChannelFragment = fragmentFound;
            }

        }
        currentFragment = insightChannelFragment;
        // commitAllowingStateLoss does not throw when the host state has already been saved, and
        // executePendingTransactions applies the change before returning.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Creates a page only when it is missing from the map: My gets source type 10019 with
     * "insight_pin", Recommend gets 10018 with "insight_reco", and a key matching neither id
     * yields null.
     */
    private InsightChannelFragment createFragment(InsightPageData pageData) {
        InsightChannelFragment insightChannelFragment;
        if (!fragmentHashMap.containsKey(pageData)) {
            if (InsightPageData.MY_INSIGHT.id.equals(pageData.id)) {
                insightChannelFragment = InsightChannelFragment.newInstance(getChannelData(channelData, 10019, "insight_pin"));
                fragmentHashMap.put(pageData, insightChannelFragment);
            } else if (InsightPageData.RECOMMEND_INSIGHT.id.equals(pageData.id)) {
                insightChannelFragment = InsightChannelFragment.newInstance(getChannelData(channelData, 10018, "insight_reco"));
                fragmentHashMap.put(pageData, insightChannelFragment);
            }
        }
        return fragmentHashMap.get(pageData);
    }

    /**
     * Builds a ChannelData from the shared base with only sourceType and sourceFrom set
     * differently.
     */
    private ChannelData getChannelData(ChannelData channelData, int sourceType, String sourceFrom) {
        return ChannelData.newBuilder(channelData)
                .sourceType(sourceType)
                .sourceFrom(sourceFrom)
                .build();
    }

    /**
     * Removes only fragments currently added to the manager, then empties the map so every page is
     * created again.
     */
    private void clearFragments(FragmentTransaction transaction) {
        for (Fragment fragment : fragmentHashMap.values()) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        fragmentHashMap.clear();
    }

    /**
     * Returns the map's live values view, so later puts and clears show through to callers
     * iterating it.
     */
    public Collection<InsightChannelFragment> getFragments() {
        return fragmentHashMap.values();
    }
}
