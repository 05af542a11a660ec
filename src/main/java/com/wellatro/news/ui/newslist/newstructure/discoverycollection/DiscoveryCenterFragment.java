/*
 * Hosts two child tabs, a discovery list and a my-discovery list, under a custom toolbar that has
 * one title per tab. onCreateView inflates the layout, registers a night-mode receiver and selects
 * the discovery tab. Title clicks go through chooseFragment, which records currentFragmentType,
 * swaps the visible child with switchFragment and recolors the titles. currentFragmentType is the
 * shared state that onHiddenChanged and changeColor read to know which child and title are active,
 * and the night receiver registered here is released in onDestroy.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.util.TextUtils;

public class DiscoveryCenterFragment extends HipuBaseFragment implements IFragmentBackHandler, View.OnClickListener {

    private View mRootView;

    /**
     * Tab keys stored in currentFragmentType; both switch statements and changeColor compare
     * against these.
     */
    private static final String DISCOVER = "discover";
    private static final String MYDISCOVER = "mydiscover";
    private String currentFragmentType;
    /**
     * Each child is created on its first selection and then kept, so later tab switches show and
     * hide the existing instances.
     */
    private DiscoveryFragment discoveryFragment;
    private MyDiscoveryFragment myDiscoveryFragment;

    private BroadcastReceiver mNightReceiver;

    private TextView discoverTitle;
    private TextView myDiscoverTitle;

    public static DiscoveryCenterFragment newInstance() {
        DiscoveryCenterFragment discoveryCenterFragment = new DiscoveryCenterFragment();
        Bundle args = new Bundle();
        discoveryCenterFragment.setArguments(args);
        return discoveryCenterFragment;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560349;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        pageName = "DiscoveryCenterFragment";
        ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage(4);
        mRootView = inflateView(inflater, container,
                2131559811);
        // On a night-mode change, the receiver recolors the tab titles and the status bar text.
        // The handle is kept so onDestroy can unregister it.
        mNightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(),
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        changeColor();
                        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
                    }
                }
        );
        initUI();
        // Runs after initUI so the title views exist when changeColor colors them. On this first
        // call currentFragmentType is still null, so it differs from the key and the discovery
        // child is added.
        chooseFragment(DISCOVER);
        return mRootView;
    }

    private void initUI() {
        initToolbar();
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    private void initToolbar() {
        discoverTitle = mRootView.findViewById(2131363124);
        myDiscoverTitle = mRootView.findViewById(2131364843);
        discoverTitle.setOnClickListener(this);
        myDiscoverTitle.setOnClickListener(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
        // Tells a hosting IBackHandler activity that this fragment is the selected one.
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment does not call onHiddenChanged on its children, so the hidden state
        // is forwarded by hand to whichever child is current.
        doHideContentFragment(hidden);
    }

    private void doHideContentFragment(boolean hidden) {
        switch (currentFragmentType) {
            case DISCOVER:
                if (discoveryFragment != null) {
                    discoveryFragment.manualHiddenChanged(hidden);
                }
                break;
            case MYDISCOVER:
                hideOrShowChildFragment(myDiscoveryFragment, hidden);
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131363124:
                chooseFragment(DISCOVER);
                break;
            // Only the my-discovery title click is reported. The report goes out even when that
            // tab is already selected, because chooseFragment filters repeats only afterwards.
            case 2131364843:
                reportClickMyDiscovery();
                chooseFragment(MYDISCOVER);
                break;
            default:
        }
    }

    private void reportClickMyDiscovery() {
        new Report.Builder(801)
                .page(5000)
                .card(2001)
                .submit();
    }


    private void chooseFragment(String type) {
        // Re-selecting the current tab does nothing, so no transaction is run and no recoloring
        // happens.
        if (!TextUtils.equals(type, currentFragmentType)) {
            currentFragmentType = type;
            switchFragment();
            changeColor();
        }
    }

    private void switchFragment() {
        // One transaction reveals the selected child, adding it to the container on first use, and
        // hides the other child if it exists, so the two never show together after the commit.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (currentFragmentType) {
            case DISCOVER:
                if (discoveryFragment == null) {
                    discoveryFragment = DiscoveryFragment.newInstance();
                    ft.add(R.id.container, discoveryFragment);
                } else {
                    ft.show(discoveryFragment);
                }
                if (myDiscoveryFragment != null) {
                    ft.hide(myDiscoveryFragment);
                }
                break;
            case MYDISCOVER:
                if (myDiscoveryFragment == null) {
                    myDiscoveryFragment = MyDiscoveryFragment.newInstance();
                    ft.add(R.id.container, myDiscoveryFragment);
                } else {
                    ft.show(myDiscoveryFragment);
                }
                if (null != discoveryFragment) {
                    ft.hide(discoveryFragment);
                }
            default:
        }
        // Unlike commit, this does not throw when the activity state is already saved, but the
        // change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }


    private void changeColor() {
        // Any value other than the discovery key, including null, colors the my-discovery title as
        // selected.
        if (DISCOVER.equalsIgnoreCase(currentFragmentType)) {
            setUnselectColor(myDiscoverTitle);
            setSelectColor(discoverTitle);
        } else {
            setUnselectColor(discoverTitle);
            setSelectColor(myDiscoverTitle);
        }
    }

    private void setUnselectColor(TextView textView) {
        // Returns early when the title view has not been looked up, instead of failing.
        if (textView == null) {
            return;
        }
        if (NightModeConfig.getInstance().getNightMode()) {
            textView.setTextColor(ResourceUtil.getColor(2131100236));
        } else {
            textView.setTextColor(ResourceUtil.getColor(2131100254));
        }
    }

    private void setSelectColor(TextView textView) {
        if (textView == null) {
            return;
        }
        if (NightModeConfig.getInstance().getNightMode()) {
            textView.setTextColor(ResourceUtil.getColor(2131100257));
        } else {
            textView.setTextColor(ResourceUtil.getColor(2131099804));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView. Without it, the receiver would keep a
        // reference to this fragment after it is destroyed.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mNightReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }
}
