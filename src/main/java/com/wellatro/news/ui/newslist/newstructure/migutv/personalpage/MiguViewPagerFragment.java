/*
 * Builds the tabbed pager inside the Migu favorites or history screen. onCreateView reads the
 * activity's extras, fills the tab list from the page type, creates MiguPagerAdapter and wires a
 * custom SmartTabLayout, then opens the tab given under POSITION. Tab styling is recomputed on
 * every page change, so only the current tab is bold and larger. A NotifyEvent on the event bus
 * rebuilds the tab views; the fragment registers when its view is created and unregisters in
 * onDestroy.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.profile.ui.widget.smarttablayout.SmartTabLayout;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NotifyEvent;
import com.wellatro.news.util.DensityUtil;

public class MiguViewPagerFragment extends BaseFragment {
    /**
     * The same key the launch helpers write as "position"; when absent, the first tab opens.
     */
    public static final String POSITION = "position";
    private static final String TAG = MiguViewPagerFragment.class.getSimpleName();
    private View mView;
    private Bundle mBundle;
    private ImageView shadow;
    private SmartTabLayout mSmartTabLayout;
    private MiguPagerAdapter mPagerAdapter;
    private YdViewPager mViewPager;
    private List<MiguPagerAdapter.PageData> mList = new ArrayList<>();
    private EmptyRefreshView emptyRefreshView;

    public static MiguViewPagerFragment newInstance(Bundle bundle) {
        MiguViewPagerFragment fragment = new MiguViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBundle = getArguments();
        // Without arguments no pager is built and the base-class view is returned, so mView and
        // the tab views stay null.
        if (mBundle == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Order matters: the views must exist before the adapter is attached. mList must be filled
        // before initViewPager copies it into the adapter and uses its size for tab widths.
        mView = inflateView(inflater, container, R.layout.fragment_migu_view_pager);
        initView();
        initData();
        initViewPager();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Both page types get the same two tabs, TV first, then movie. Any other value leaves the
        // list empty.
        if (mBundle.getInt(MiguManagerActivity.PAGE_TYPE) == MiguManagerActivity.PageType.FAVORITE_PAGE.ordinal()) {
            mList.add(MiguPagerAdapter.PageData.TV_DRAMA_PROGRAM);
            mList.add(MiguPagerAdapter.PageData.MOVIE);
        } else if (mBundle.getInt(MiguManagerActivity.PAGE_TYPE) == MiguManagerActivity.PageType.HISTORY_PAGE.ordinal()) {
            mList.add(MiguPagerAdapter.PageData.TV_DRAMA_PROGRAM);
            mList.add(MiguPagerAdapter.PageData.MOVIE);
        }
    }

    private void initView() {
        mSmartTabLayout = mView.findViewById(R.id.smart_tab_layout);
        mViewPager = mView.findViewById(R.id.feed_pager);
        shadow = mView.findViewById(R.id.shadow);
        shadow.setVisibility(View.GONE);
        emptyRefreshView = mView.findViewById(R.id.empty_view);
        emptyRefreshView.setVisibility(View.GONE);
    }

    private void initViewPager() {
        // The child fragment manager keeps the list fragments owned by this fragment rather than
        // by the activity.
        mPagerAdapter = new MiguPagerAdapter(getChildFragmentManager(), mList, mBundle);
        mViewPager.setAdapter(mPagerAdapter);
        initTabLayout();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((com.wellatro.news.ui.BaseActivity)getActivity()).setSwipeBackEnable(position == 0);
                // Every tab is restyled because the previously selected one must lose its bold
                // style.
                for (int j = 0; j < mPagerAdapter.getCount(); j++) {
                    View view = mSmartTabLayout.getTabAt(j);
                    if (view instanceof TextView) {
                        setTabText(j, (YdTextView) view);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is added first, so a non-zero start tab fires onPageSelected. For example,
        // with position 1 the tabs are first styled with tab 0 current, then restyled with tab 1
        // bold, and swipe-back is turned off.
        mViewPager.setCurrentItem(mBundle.getInt(POSITION, 0));
    }

    private void initTabLayout() {
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                YdTextView headerTab = new YdTextView(mView.getContext());
                headerTab.setGravity(Gravity.CENTER);
                headerTab.setText(adapter.getPageTitle(position));
                setTabText(position, headerTab);
                // Tabs share the screen width equally, e.g. 1080 px over two tabs gives 540 px
                // each.
                headerTab.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth() / mList.size(),
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return headerTab;
            }
        });
        mSmartTabLayout.setCustomTabColorizer(new SmartTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(mView.getContext(), R.color.standard_red);
            }

            @Override
            public int getDividerColor(int position) {
                return ContextCompat.getColor(mView.getContext(), R.color.white);
            }
        });
        mSmartTabLayout.setViewPager(mViewPager);
    }

    /**
     * Style depends only on the pager's current item at call time, so it must be re-run whenever
     * the selection changes.
     */
    private void setTabText(int position, YdTextView headerTab) {
        if (position == mViewPager.getCurrentItem()) {
            headerTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            headerTab.setTextColorAttr(R.attr.title_text_color);
            headerTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            headerTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            headerTab.setTextColorAttr(R.attr.listview_summary_text_color);
            headerTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof NotifyEvent) {
            // Installing the tab provider again and calling setViewPager recreates the tab views,
            // with styles computed from the current item.
            initTabLayout();
            return;
        }
    }

}
