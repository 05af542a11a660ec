/*
 * Hosts a tabbed ViewPager in one of three modes, chosen by a factory method: a two-tab manage
 * page, a two-tab album detail and catalog page, or a ranking page whose tabs come from a list the
 * caller supplies. Each factory stores the mode in the arguments bundle, plus the start tab, data
 * list or album where relevant. onCreateView reads that bundle and builds the tab list. It then
 * wires a ComicViewPagerAdapter to the pager and to a SmartTabLayout whose tabs are equal-width
 * text views, with the selected tab in bold.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.profile.ui.widget.smarttablayout.SmartTabLayout;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

public class ComicViewPagerFragment extends BaseFragment {
    /**
     * These are argument keys. The album itself is stored under "comic_album", the key that
     * ComicViewPagerAdapter reads back from the same bundle.
     */
    private static final String PAGE_TYPE = "page_type";
    private static final String DATA_LIST = "data_list";
    private static final String POSITION = "position";
    /**
     * These values are stored under PAGE_TYPE; initData treats any value other than manage or
     * detail as a ranking page.
     */
    private static final int PAGE_MANAGE = 0;
    private static final int PAGE_DETAIL = 1;
    private static final int PAGE_RANKING = 2;

    private SmartTabLayout mSmartTabLayout;
    private YdViewPager mViewPager;
    private View mDividerView;
    private ComicViewPagerAdapter mPagerAdapter;
    /**
     * Index of the tab selected when the pager is first shown, read from POSITION and 0 when that
     * key is absent.
     */
    private int defaultPosition;
    private List<ComicViewPagerData> mList = new ArrayList<>();
    private View mView;
    private Bundle mBundle;

    public ComicViewPagerFragment() {
    }

    public static ComicViewPagerFragment createManagePage() {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PAGE_MANAGE);
        ComicViewPagerFragment fragment = new ComicViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list must be an ArrayList so it can be stored as a Serializable; defaultPosition is used
     * unchanged as the first tab index.
     */
    public static ComicViewPagerFragment createRankingPage(ArrayList<ComicViewPagerData> list, int defaultPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PAGE_RANKING);
        bundle.putSerializable(DATA_LIST, list);
        bundle.putInt(POSITION, defaultPosition);
        ComicViewPagerFragment fragment = new ComicViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ComicViewPagerFragment createDetailPage(ComicAlbum comicAlbum, boolean isDefaultToCatalog) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PAGE_DETAIL);
        // Position 1 is the catalog tab because initData adds the detail entry before the catalog
        // entry.
        bundle.putInt(POSITION, isDefaultToCatalog ? 1 : 0);
        bundle.putSerializable("comic_album", comicAlbum);
        ComicViewPagerFragment fragment = new ComicViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every later step reads mBundle, so arguments are required. initViewPager must run last
        // because it needs both the views found by initView and the entries added by initData.
        mBundle = getArguments();
        mView = inflateView(inflater, container, R.layout.fragment_comic_favorite);
        initView();
        initData();
        initViewPager();
        return mView;
    }

    private void initData() {
        // The manage page never stores POSITION, so it opens on its first tab.
        defaultPosition = mBundle.getInt(POSITION, 0);
        switch (mBundle.getInt(PAGE_TYPE)) {
            case PAGE_MANAGE:
                mList.add(new ComicViewPagerData("收藏", "收藏", "收藏", null));
                mList.add(new ComicViewPagerData("历史", "历史", "历史", null));
                break;
            case PAGE_DETAIL:
                mList.add(new ComicViewPagerData("详情", "详情", "详情", null));
                mList.add(new ComicViewPagerData("目录", "目录", "目录", null));
                break;
            default:
                // Ranking entries come only from the DATA_LIST argument; if that value is missing
                // or is not an ArrayList, the list stays empty.
                if (mBundle.getSerializable(DATA_LIST) instanceof ArrayList) {
                    mList.addAll((ArrayList) mBundle.getSerializable(DATA_LIST));
                }
                break;
        }
    }

    private void initView() {
        mSmartTabLayout = mView.findViewById(R.id.smart_tab_layout);
        mViewPager = mView.findViewById(R.id.view_pager);
        mDividerView = mView.findViewById(R.id.divider);
    }

    private void initViewPager() {
        int pageType = mBundle.getInt(PAGE_TYPE);
        // Only the detail page hides the divider under the tabs.
        if (pageType == PAGE_DETAIL) {
            mDividerView.setVisibility(View.GONE);
        }
        mPagerAdapter = new ComicViewPagerAdapter(getChildFragmentManager(), mList);
        // The adapter receives the same arguments bundle so the detail and catalog pages can read
        // the album from it.
        mPagerAdapter.setBundle(mBundle);
        mViewPager.setAdapter(mPagerAdapter);
        // Tab setup comes after setAdapter because the tab provider reads its titles from the
        // pager's adapter.
        initTabLayout(pageType);
        // The host activity must be a BaseActivity. On each selection this listener enables
        // swipe-back only while the first page is shown, then updates the tab weights.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                // 设置ViewPager手势回退
                ((BaseActivity) getActivity()).setSwipeBackEnable(position == 0);
                for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                    View view = mSmartTabLayout.getTabAt(i);
                    // Only the tab at the new position is bold and all others return to normal
                    // weight; tabs that are not TextViews are skipped.
                    if (view instanceof TextView) {
                        if (i == position) {
                            ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // If the host context implements OnPageChangeListener, it is added as a second listener
        // and is notified alongside the one set above.
        if (getContext() instanceof ViewPager.OnPageChangeListener) {
            mViewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) getContext());
        }
        // This runs after both listeners are attached, so a non-zero start index reaches them as a
        // page selection. A detail page opened on the catalog scrolls to index 1 this way.
        mViewPager.setCurrentItem(defaultPosition, true);
    }

    private void initTabLayout(final int pageType) {
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                YdTextView view = new YdTextView(mView.getContext());
                view.setGravity(Gravity.CENTER);
                view.setText(adapter.getPageTitle(position));
                // Detail tabs use a different text color attribute from manage and ranking tabs.
                if (pageType == PAGE_DETAIL) {
                    view.setTextColorAttr(R.attr.f15text);
                } else {
                    view.setTextColorAttr(R.attr.text61);
                }
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                // Each tab gets an equal share of the screen width; for example, 1080 px over two
                // entries gives 540 px per tab.
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth()
                        / mList.size(), ViewGroup.LayoutParams.MATCH_PARENT));
                // When the tabs are created the pager is still on index 0, so the first tab starts
                // bold. The selection callback then moves the bold style if another start index is
                // set.
                if (position == mViewPager.getCurrentItem()) {
                    view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                return view;
            }
        });
        // The indicator and divider colors are fixed resources, the same for every tab position.
        mSmartTabLayout.setCustomTabColorizer(new SmartTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(mView.getContext(), R.color.favorite_indicator_red);
            }

            @Override
            public int getDividerColor(int position) {
                return ContextCompat.getColor(mView.getContext(), R.color.favorite_divider_gray);
            }
        });
        mSmartTabLayout.setViewPager(mViewPager);
    }

    /**
     * Delegates to the adapter's getPrimaryItem; mPagerAdapter exists only after onCreateView has
     * run.
     */
    public Fragment getCurrentFragment(){
        return mPagerAdapter.getPrimaryItem();
    }
}
