/*
 * Turns a card holding a list of theme titles and a list of items into a swipeable pager with a
 * scrollable tab strip, one page per theme. Each bind rebuilds the fragment list, hands both lists
 * to the adapter, replaces the page-change listener and rebuilds the tabs. Each page selection
 * resets the pager height, posts a play event carrying the position and submits reports. A static
 * set shared by every instance records the themes already reported, so the second report goes out
 * only on a theme's first appearance. A receiver registered in the constructor rebuilds the tabs
 * and the icon background whenever it gets a broadcast.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.HotpointLargeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;
import com.wellatro.video.event.BoilingPlayEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BoilpointThemeViewHolder<Card extends HotpointLargeCard>
        extends BaseItemViewHolderWithExtraData<Card, NewsBaseCardViewHelper<Card>> {
    public final TabLayout tabLayout;
    public final YdBoliVIewPager viewPager;
    public YdImageView boilingIcon;
    public BoilingVideoAdapter adapter;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public List<BoilingVideoFragment> mFragments = new ArrayList<>();//混合所有的fragment列表

    /**
     * Static, so it is shared by every holder and keeps its titles across binds and cards; only
     * addTitle adds to it.
     */
    public static Set<String> sTitles = new HashSet<>();

    public BoilpointThemeViewHolder(ViewGroup parent) {
        super(parent, 2131559528, new NewsBaseCardViewHelper<>());
        tabLayout = (TabLayout) itemView.findViewById(2131362275);
        viewPager = (YdBoliVIewPager) itemView.findViewById(2131362276);
        boilingIcon = (YdImageView) itemView.findViewById(2131362270);
        // The icon background follows the night-mode setting at construction time; mReceiver
        // repeats the same choice when it gets a broadcast.
        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        boilingIcon.setBackground(ResourceUtil.getDrawable(nightMode ? 2131231508 :
                2131231506));
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity) getContext())
                .getSupportFragmentManager();
        adapter = new BoilingVideoAdapter(fm);
        // Registration happens once per holder, at construction, not on each bind.
        receiveNightModeChangeEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onBindViewHolder(final Card card, @Nullable ActionHelperRelatedData extraData) {
        super.onBindViewHolder(card, extraData);
        final String fragmentId = this.getClass().getSimpleName();
        if (card != null) {
            // mTitleList is read with each index of mHotPointCardList, so it must be at least as
            // long, or get(i) throws IndexOutOfBoundsException.
            if (card.mTitleList != null && card.mHotPointCardList != null) {
                // Clearing first keeps a rebind of a recycled holder from keeping the fragments of
                // the previous card.
                mFragments.clear();
                for (int i = 0; i < card.mHotPointCardList.size(); i++) {
                    BoilingVideoFragment fragment = BoilingVideoFragment.newInstance(card.mTitleList.get(i), card.mHotPointCardList.get(i));
                    fragment.setViewPager(viewPager);
                    fragment.setPostion(i);
                    mFragments.add(fragment);
                }
            }
        }

        adapter.setData(getContext(), card.mTitleList, card.mHotPointCardList, RefreshData.emptyData(fragmentId), viewPager);
        // Without this removal, a recycled holder would pile up listeners, and the earlier ones
        // would still report titles from the card they captured.
        if (mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.resetHeight(position);
                EventBus.getDefault().post(new BoilingPlayEvent(position));
                // The bounds check skips the reports when the pager has more pages than titles.
                if (card.mTitleList != null && position < card.mTitleList.size()) {
                    new Report.Builder(6002)
                            .page(6048)
                            .extraParams("theme", card.mTitleList.get(position))
                            .submit();
                    // Report 6002 goes out on every selection, while report 29 goes out only the
                    // first time a theme is seen by any holder.
                    if (addTitle(card.mTitleList.get(position))) {
                        new Report.Builder(29)
                                .page(6048)
                                .extraParams("theme", card.mTitleList.get(position))
                                .submit();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        viewPager.setAdapter(adapter);
        // Mirrors for page 0 what onPageSelected does for later pages: the height reset and the
        // first-seen report.
        viewPager.resetHeight(0);
        // get(0) needs a non-empty title list.
        if (addTitle(card.mTitleList.get(0))) {
            new Report.Builder(29)
                    .page(6048)
                    .extraParams("theme", card.mTitleList.get(0))
                    .submit();
        }
        initTabLayout(card.mTitleList);
    }

    public void setTabVisible(int visible) {
        tabLayout.setVisibility(visible);
    }

    public YdViewPager getViewPager() {
        return viewPager;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Any exception raised while fetching the current fragment or its layout is logged, and null
     * is returned.
     */
    public View getCurrentVideoLayout() {
        try {
            BoilingVideoFragment fragment = adapter.getCurrentFragment();
            return fragment.getVideoLayout();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns the adapter's own list reference, so changes made to it reach the adapter.
     */
    public List<String> getTabs() {
        if (adapter != null && adapter.mTabs != null) {
            return adapter.mTabs;
        }
        return null;
    }

    /**
     * setupWithViewPager rebuilds the tabs from the pager's adapter, and the loop then gives each
     * tab a custom view holding its title and a night-mode background.
     */
    public final void initTabLayout(List<String> tabs) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = LayoutInflater.from(getContext()).inflate(2131558728, tabLayout, false);
            View mLinear = view.findViewById(R.id.linear);
            TextView textView = (TextView) mLinear.findViewById(com.ubix.ssp.R.id.text);
            textView.setBackground(ResourceUtil.getDrawable(NightModeConfig.getInstance().getNightMode() ?
                    2131231528 :
                    2131231526));
            textView.setText(tabs.get(i));
            // getTabAt returns null when the adapter produced fewer tabs than there are titles,
            // and that title is then skipped.
            if (null != tab) {
                // Only the inner container found by id becomes the custom view, not the inflated
                // root.
                tab.setCustomView(mLinear);
            }
        }
    }

    /**
     * Returns true only for the first call with a given title; for example addTitle("A") returns
     * true, and a second addTitle("A") returns false.
     */
    public static boolean addTitle(String title) {
        if (sTitles.contains(title)) {
            return false;
        }
        sTitles.add(title);
        return true;
    }

    /**
     * Rebuilds the tabs from the bound card's titles so their backgrounds follow the current mode,
     * then sets the icon background again.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initTabLayout(card.mTitleList);
            boolean nightMode = NightModeConfig.getInstance().getNightMode();
            boilingIcon.setBackground(ResourceUtil.getDrawable(nightMode ? 2131231508 :
                    2131231506));
        }
    };

    public void receiveNightModeChangeEvent() {
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), mReceiver);
    }
}
