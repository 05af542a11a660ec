/*
 * Hosts a tabbed ViewPager whose pages depend on the page_type argument: favourites, paid and
 * history for my audio, one rank page per leaderboard result, or detail plus episode list for an
 * album. onCreateView registers with EventBus, reads the arguments, then runs initView, initData
 * and initViewPager in that order. initData fills mList, and initViewPager builds a PagerAdapter
 * from it and attaches the tab strip. Leaderboard results arrive through a callback that pushes
 * the grown list into the existing adapter and rebuilds the tabs. Tabs are restyled on page
 * changes and rebuilt on configuration-change events.
 */
package com.wellatro.news.ui.newslist.newstructure.xima;

import com.jalrelia.wellatro.R;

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
import androidx.viewpager.widget.ViewPager;

import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.profile.ui.widget.smarttablayout.SmartTabLayout;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 属于排行榜的viewpager框架.
 * 点播的收藏和历史也是用的这个
 */

public class ViewPagerFragment extends BaseFragment {
    /**
     * Argument key for the initially selected page index. It also decides which tab is styled as
     * selected when tabs are created.
     */
    public static final String POSITION = "position";

    /**
     * The adapter copies this list, so any later change must be pushed to it with setmList.
     */
    private List<PagerAdapter.PageData> mList = new ArrayList<>();
    private SmartTabLayout mSmartTabLayout;
    private View mView;
    private YdViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private Bundle mBundle;
    private EmptyRefreshView emptyRefreshView;
    private ImageView shadow;
    private static final String TAG = ViewPagerFragment.class.getSimpleName();
    private MediaReportElement mediaReportElement;

    public static ViewPagerFragment newInstance(Bundle bundle) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard stops a repeated onCreateView on the same instance from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBundle = getArguments();
        if (mBundle == null) {
            // Without arguments nothing is inflated and no setup runs, so the view fields stay
            // null.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mediaReportElement = (MediaReportElement) mBundle.getSerializable("media_report_element");
        mView = inflateView(inflater, container, R.layout.fragment_view_pager);
        initView();
        initData();
        initViewPager();
        return mView;
    }

    private void initData() {
        // Hidden by default; only the leaderboard branch shows it.
        shadow.setVisibility(View.INVISIBLE);
        if (mBundle.getInt("page_type") == XimaRouterActivity.PageType.MY_AUDIO_PAGER.ordinal()) {
            mList.add(PagerAdapter.PageData.AUDIO_FAVORITE);
            mList.add(PagerAdapter.PageData.AUDIO_PAID);
            mList.add(PagerAdapter.PageData.AUDIO_HISTORY);
            setEmptyLayout();
        } else if (mBundle.getInt("page_type") == XimaRouterActivity.PageType.AUDIO_LEADERBOARD.ordinal()) {
            // If the callback fires before initViewPager, the adapter is still null and mList
            // already holds the rank entries when the adapter is built. If it fires later, the
            // existing adapter is refilled here.
            XimaLeaderBoardDataHelper.getInstance().getData(new XimaLeaderBoardDataHelper.CallBack() {
                @Override
                public void onSuccess(List<XimaRankDataV2.Result> data) {
                    // Adds one RANK_LIST entry per result; for example, three results add three
                    // rank pages, keeping the index match PagerAdapter relies on.
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        mList.add(PagerAdapter.PageData.RANK_LIST);
                    }
                    if (mPagerAdapter != null) {
                        mPagerAdapter.setmList(mList);
                        initTabLayout();
                        // Reapplies the requested start page, since the adapter was just refilled.
                        mViewPager.setCurrentItem(mBundle.getInt(POSITION), true);
                    }
                    // isAdded guards setEmptyLayout, whose getString calls need the fragment
                    // attached to a context.
                    if (isAdded()) {
                        setEmptyLayout();
                    }
                }
            });
            shadow.setVisibility(View.VISIBLE);
        } else if (mBundle.getInt("page_type") == XimaRouterActivity.PageType.ALBUM_DETAIL.ordinal()) {
            mList.add(PagerAdapter.PageData.ALBUM_DETAIL);
            mList.add(PagerAdapter.PageData.ALBUM_LIST);
            setEmptyLayout();
        }
    }

    private void initView() {
        mSmartTabLayout = (SmartTabLayout) mView.findViewById(R.id.st_tab_layout);
        mViewPager = (YdViewPager) mView.findViewById(R.id.vp_viewPager);

        shadow = (ImageView) mView.findViewById(R.id.shadow);

        emptyRefreshView = (EmptyRefreshView) mView.findViewById(R.id.empty);
        // Tapping the empty view runs data loading again and builds a new adapter.
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                initViewPager();
            }
        });
    }

    private void initViewPager() {
        // The adapter copies mList at this moment.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mList, mediaReportElement);
        mViewPager.setAdapter(mPagerAdapter);
        initTabLayout();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((BaseActivity) getActivity()).setSwipeBackEnable(position == 0);

                // The selected tab becomes bold, text_color_1, 17dp; every other tab becomes
                // normal, text_color_4, 16dp. Tabs that are not TextViews are left unchanged.
                for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                    View v = mSmartTabLayout.getTabAt(i);
                    if (v instanceof TextView) {
                        if (i == position) {
                            ((TextView) v).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ((YdTextView) v).setTextColorAttr(R.attr.text_color_1);
                            ((YdTextView) v).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        } else {
                            ((TextView) v).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            ((YdTextView) v).setTextColorAttr(R.attr.text_color_4);
                            ((YdTextView) v).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The start page comes from the arguments; getInt gives 0 when the key is absent.
        mViewPager.setCurrentItem(mBundle.getInt(POSITION), true);
        // Keeps up to two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
    }

    private void initTabLayout() {
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, androidx.viewpager.widget.PagerAdapter adapter) {
                YdTextView tab = new YdTextView(mView.getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setText(adapter.getPageTitle(position));
                // Styling at creation follows the POSITION argument, not the current page. For
                // example, position 1 in the arguments makes tab 1 look selected until a page
                // change restyles all tabs.
                if (mBundle.getInt(POSITION) == position) {
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tab.setTextColorAttr(R.attr.text_color_1);
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

                } else {
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tab.setTextColorAttr(R.attr.text_color_4);
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                // Each tab takes an equal share of the screen width; for example, 1080px with
                // three pages gives 360px per tab.
                tab.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth() / mList.size(), ViewGroup.LayoutParams.MATCH_PARENT));

                // The page actually shown is made bold even when it differs from the POSITION
                // argument.
                if (position == mViewPager.getCurrentItem()) {
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                return tab;
            }
        });
        mSmartTabLayout.setCustomTabColorizer(new SmartTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return ContextCompat.getColor(mView.getContext(), R.color.red_f85959);
            }

            @Override
            public int getDividerColor(int position) {
                return ContextCompat.getColor(mView.getContext(), R.color.color_191919_10);
            }
        });

        // Attaching the pager last makes the strip build its tabs with the provider and colorizer
        // set above.
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ConfigurationChangedEvent) {
            // Rebuilding the tabs reapplies widths from the screen size and colours from theme
            // attributes after a configuration change.
            initTabLayout();
        }
    }


    private void setEmptyLayout() {
        // With no pages, shows the no-data text when the network is up and the network-error text
        // when it is down. Otherwise the empty view is hidden with INVISIBLE, so it keeps its
        // layout space.
        if (mList.isEmpty()) {
            if (NewNetworkUtil.isNetworkAvailable()) {
                emptyRefreshView.setErrorStr(getString(R.string.YdError_SorryNoData));
            } else {
                emptyRefreshView.setErrorStr(getString(R.string.network_error));
            }
            emptyRefreshView.setErrorImg(R.drawable.no_data_gray);
            emptyRefreshView.setVisibility(View.VISIBLE);
        } else {
            emptyRefreshView.setVisibility(View.INVISIBLE);
        }
    }
}
