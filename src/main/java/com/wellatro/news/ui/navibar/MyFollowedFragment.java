/*
 * Fragment form of the followed-items screen, for use inside a host activity. getInstance stores
 * utk in the arguments, and onCreateView reads it back to add a FollowedItemListFragment, with
 * entrances off, to the child fragment manager. A night-mode broadcast receiver is registered in
 * onCreateView and unregistered in onDestroy; the status bar text color is reapplied on each
 * broadcast and each time the fragment becomes visible. Hidden changes are forwarded to the child
 * list.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;

public class MyFollowedFragment extends HipuBaseFragment implements IFragmentBackHandler {

    private FollowedItemListFragment mContentFrgament;
    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreateView registered.
     */
    private BroadcastReceiver mNightReceiver;

    public static MyFollowedFragment getInstance(String utk) {
        MyFollowedFragment fragment = new MyFollowedFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable and cast back to String in onCreateView, so this key must hold
        // a String. A fragment built without getInstance has no arguments, and onCreateView then
        // throws NullPointerException.
        args.putSerializable("utk", utk);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflateView(inflater, container, 2131559429);
        initToolbar(rootView);

        mContentFrgament = FollowedItemListFragment.newInstance(
                (String) getArguments().getSerializable("utk"), false);
        // Uses the child fragment manager, so the list is added inside this fragment rather than
        // the host; it is attached synchronously before the view is returned.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, mContentFrgament)
                .commitNowAllowingStateLoss();

        mNightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            }
        });

        return rootView;
    }

    private void initToolbar(View rootview) {
        View moreView = rootview.findViewById(R.id.menu_more);

        // Without translucent status bar support, the top margins of the title and the more button
        // are set to zero. Both views' params must be FrameLayout.LayoutParams, or the casts throw
        // ClassCastException.
        if (!SystemBarUtils.supportTranslucentStatusBar()) {
            TextView titleTV = (TextView) rootview.findViewById(R.id.toolbar_title);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleTV.getLayoutParams();
            layoutParams.topMargin = 0;
            titleTV.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) moreView.getLayoutParams();
            layoutParams1.topMargin = 0;
            moreView.setLayoutParams(layoutParams1);
        }

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mNightReceiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the same hidden flag on to the list fragment.
        hideOrShowChildFragment(mContentFrgament, hidden);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Cleared on every visibility, matching what the activity does in onResume.
        CacheUtil.setInYidianhaoChannel(false);
        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());

        // Hosts that implement IBackHandler record this fragment as the selected one; other hosts
        // are skipped.
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
    }

    private void onClickMore() {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getActivity())
                .url("http://m.portal.example/mp/discover")
                .toolbarType("top")
                .title("一点号"));
        // The page id is hard-coded as 86, the same value the activity returns from getPageEnumId.
        new Report.Builder(501)
                .page(86)
                .card(63)
                .submit();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returns false for every back press, since this fragment keeps no back state of its own.
        return false;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560363;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

}
