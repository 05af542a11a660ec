/*
 * Two-page pager screen for the active account. Page 0 holds a CProfileFeedFragment and page 1 a
 * FollowFeedFragment driven by a FollowFeedPresenter. onCreate reads the account's utk, builds
 * both fragments, then the pager, tabs and custom tab views, and last selects the page named by
 * the "page_friend" extra. Tab text color and weight depend on selection and night mode; they are
 * set when the tab views are built and then on each tab selection change. On destroy, the last
 * activity-timeline request time is copied into UserConfig.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.follow.presentation.presenter.FollowFeedPresenter;
import com.wellatro.news.follow.presentation.ui.FollowFeedFragment;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class MyFriendAndTheirActivitiesActivity extends HipuBaseAppCompatActivity {
    /**
     * Page indexes: 0 is the CProfileFeedFragment page and 1 the FollowFeedFragment page, matching
     * getItem and the order of mTabTitle.
     */
    private static final int ACTIVITY_FIRST = 0;
    private static final int FRIEND_FIRST = 1;
    private ViewPager mFragmentPager;
    private TabLayout mTab;
    private PagerAdapter mAdapter;
    private FollowFeedFragment mUserFriendFragment;
    private CProfileFeedFragment mFriendFeedFragment;
    private FollowFeedPresenter mUserFriendPresenter;
    private String mUtk;
    /**
     * Title string ids, indexed by page position.
     */
    private final int[] mTabTitle = new int[]{2131887971, 2131887972};
    private int mPageFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate: with no active account or an empty utk, setup goes on
        // with mUtk null and the activity closes afterwards.
        prepareData();
        setContentView(2131560026);

        // The fragments must exist before initWidget sets the adapter, because getItem returns
        // these fields.
        initSubFragments();

        initWidget();

        // Defaults to page 1 when the extra is missing. It runs after initWidget, so the tab
        // listeners are already in place and restyle the tabs if the page changes.
        mPageFirst = getIntent().getIntExtra("page_friend", FRIEND_FIRST);
        mFragmentPager.setCurrentItem(mPageFirst);
    }

    private void prepareData() {
        HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();

        if (activeAccount == null || TextUtils.isEmpty(activeAccount.utk)) {
            finish();
            return;
        }

        mUtk = activeAccount.utk;
    }

    private void initWidget() {
        mFragmentPager = (ViewPager) findViewById(R.id.vp_content_container);
        // A limit of 2 covers both pages, so neither page is destroyed while the user swipes.
        mFragmentPager.setOffscreenPageLimit(2);

        mTab = (TabLayout) findViewById(R.id.tablayout);

        mAdapter = new PagerAdapter(getSupportFragmentManager());
        mFragmentPager.setAdapter(mAdapter);
        mFragmentPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        mFragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Swipe-back is enabled only while page 0 is selected.
                setSwipeBackEnable(position == ACTIVITY_FIRST);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it or they would be replaced.
        mTab.setupWithViewPager(mFragmentPager);
        // getTabView reads mPageFirst, which is still 0 at this point, so tab 0 starts out styled
        // as selected. If page 1 is selected later, onTabSelected and onTabUnselected restyle both
        // tabs.
        mTab.getTabAt(ACTIVITY_FIRST).setCustomView(getTabView(ACTIVITY_FIRST));
        mTab.getTabAt(FRIEND_FIRST).setCustomView(getTabView(FRIEND_FIRST));

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
    }

    private void initSubFragments() {
        mUserFriendFragment = FollowFeedFragment.newInstance(0);
        // The presenter gets the same utk and page id 120 as this activity, and starts before the
        // fragment is placed in the pager.
        mUserFriendPresenter = new FollowFeedPresenter(mUserFriendFragment);
        mUserFriendPresenter.setUtk(mUtk);
        mUserFriendPresenter.setPageId(120);
        mUserFriendPresenter.start();
        mFriendFeedFragment = CProfileFeedFragment.newInstance(
                mUtk, 1, "all", false);
    }

    private void changeTabStatus(final TabLayout.Tab tab, final boolean selected) {
        // Needs the custom view set in initWidget; a tab without one would throw
        // NullPointerException here.
        TextView tv = tab.getCustomView().findViewById(R.id.tab_title);
        if (selected) {
            tv.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    this.getResources().getColor(2131100964) :
                    this.getResources().getColor(2131100963));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    this.getResources().getColor(2131100965) :
                    this.getResources().getColor(2131100962));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private View getTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(2131560028, null);

        TextView tv = view.findViewById(R.id.tab_title);
        tv.setText(mTabTitle[position]);
        if (mPageFirst == position) {
            tv.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    this.getResources().getColor(2131100964) :
                    this.getResources().getColor(2131100963));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    this.getResources().getColor(2131100965) :
                    this.getResources().getColor(2131100962));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The base size 17 goes through FontUtil's adjustment, so the tab text follows the app's
        // font setting.
        tv.setTextSize(FontUtil.getAdjustFixedFontSize(17));
        return view;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560027;
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // 保存最近一次请求动态的时间
        long timestamp = CacheUtil.getUserActivitiesTimelineLastRequestTime();
        // Zero means no request was recorded, so the stored timestamp is not overwritten with 0.
        if (timestamp != 0) {
            UserConfig.getInstance().updateUserActivitiesLastTimeStamp(timestamp);
        }
        super.onDestroy();
    }

    public static void launchActivity(Context context, boolean isFriendFirst) {
        Intent intent = new Intent(context, MyFriendAndTheirActivitiesActivity.class);
        // Stored as a page index, which onCreate reads back with FRIEND_FIRST as the default.
        intent.putExtra("page_friend", isFriendFirst ? FRIEND_FIRST : ACTIVITY_FIRST);
        context.startActivity(intent);
    }

    @Override
    public int getPageEnumId() {
        return 120;
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fields rather than new instances. FragmentPagerAdapter asks for
            // an item only when no fragment is already attached for that position.
            if (position == FRIEND_FIRST) {
                return mUserFriendFragment;
            } else if (position == ACTIVITY_FIRST) {
                return mFriendFeedFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the length of mTabTitle and the indexes getItem handles.
            return 2;
        }
    }

}
