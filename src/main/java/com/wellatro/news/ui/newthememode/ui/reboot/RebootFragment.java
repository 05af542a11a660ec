/*
 * Hosts two pages, recommendations and the user's own page, in a pager that cannot be swiped and
 * is switched only through a radio tab group. Checking a tab moves the pager, and a page change
 * checks the matching tab. The shared isClickToRefresh flag separates a tap that switches tabs
 * from a tap on the recommend tab when it is already checked, and only the second kind refreshes.
 * The search icon opens a web page. A night-mode broadcast, registered in onCreateView and
 * released in onDestroyView, keeps the status bar text color in step.
 */
package com.wellatro.news.ui.newthememode.ui.reboot;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;

/**
 * 含推荐、我的等主内容部分
 */
public class RebootFragment extends HipuBaseFragment implements IFragmentBackHandler, View.OnClickListener {

    /**
     * Opened in a web view with a transparent toolbar when the search icon is clicked.
     */
    private static final String SEARCH_URL = "http://m.news.example/hybrid/main/reboot_search";
    private RadioGroup vTabGroup;
    private YdViewPager vPager;
    private BroadcastReceiver nightReceiver;
    private RebootRecommendFragment recommendFragment;
    private RebootMyFragment myFragment;

    /**
     * Set false on every tab change and set back to true by the recommend click that follows. The
     * tab group's checked-change callback runs before the button's click callback for the same
     * tap, so only a tap on the already checked recommend tab finds it true.
     */
    private boolean isClickToRefresh = true;

    public static RebootFragment getInstance() {
        return new RebootFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View result = inflateView(inflater, container, 2131559408);
        ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage(23);
        // On each night-mode broadcast the status bar text color is set again for the current
        // mode.
        nightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            }
        });
        return result;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Top padding equal to the status bar height keeps the search bar below it; the other
        // sides copy the root view's padding, not the container's.
        rootView.findViewById(R.id.ll_search_container)
                .setPadding(rootView.getPaddingLeft(), SystemBarUtils.getStatusBarHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
        rootView.findViewById(R.id.search_icon).setOnClickListener(this);
        vTabGroup = (RadioGroup) rootView.findViewById(R.id.rg_reboot_tabs);
        vTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isClickToRefresh = false;
                switch (checkedId) {
                    case R.id.rb_reboot_recommend:
                        vPager.setCurrentItem(0);
                        break;
                    case R.id.rb_reboot_my:
                        vPager.setCurrentItem(1);
                        break;
                    default:
                }
            }
        });
        rootView.findViewById(R.id.rb_reboot_recommend).setOnClickListener(this);
        rootView.findViewById(R.id.rb_reboot_my).setOnClickListener(this);
        vPager = (YdViewPager) rootView.findViewById(R.id.vp_reboot_content);
        // With touch off, pages change only through the tabs.
        vPager.setEnableTouch(false);
        // The child fragment manager ties both page fragments to this fragment's lifecycle.
        vPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking an already checked tab raises no change, so this does not loop back
                // into the tab listener; the host's bottom bar is told to show refresh only while
                // page 0 is shown.
                vTabGroup.check(position == 0 ? R.id.rb_reboot_recommend : R.id.rb_reboot_my);
                FragmentActivity activity = getActivity();
                if (activity instanceof NavibarHomeActivity) {
                    ((NavibarHomeActivity) activity).getBottomTabController()
                            .setShowRebootRefresh(position == 0);
                }
            }
        });
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Runs each time the fragment becomes visible, and registers it as the host activity's
        // selected fragment when the host handles back presses.
        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), nightReceiver);
    }

    public void refresh() {
        // Does nothing unless the recommend page has been created and is the current page.
        if (recommendFragment != null && vPager.getCurrentItem() == 0) {
            recommendFragment.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_icon:
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getActivity())
                        .url(SEARCH_URL)
                        .toolbarType("transparent")
                        .build());
                // The report's page code follows the page currently shown.
                int page = vPager.getCurrentItem() == 0 ? 5002 : 5003;
                new Report.Builder(1401)
                        .page(page)
                        .submit();
                break;
            case R.id.rb_reboot_recommend:
                // The first click after switching only resets the flag; a repeat click on the
                // checked tab refreshes.
                if (isClickToRefresh) {
                    refresh();
                } else {
                    isClickToRefresh = true;
                }
                new Report.Builder(801)
                        .page(5003)
                        .card(2003)
                        .submit();
                break;
            case R.id.rb_reboot_my:
                new Report.Builder(801)
                        .page(5002)
                        .card(2001)
                        .submit();
                break;
            default:
        }
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back presses are never consumed here.
        return false;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560367;
    }


    /**
     * Caches each page in a field so refresh can reach the recommend page; positions other than 0
     * and 1 throw.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (recommendFragment == null) {
                        recommendFragment = RebootRecommendFragment.getInstance();
                    }
                    return recommendFragment;
                case 1:
                    if (myFragment == null) {
                        myFragment = RebootMyFragment.getInstance();
                    }
                    return myFragment;
                default:
                    throw new IllegalArgumentException("position must be 0 or 1, current value is " + position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
