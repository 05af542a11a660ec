/*
 * Base fragment that joins page reporting and lets a caller run code once the host activity has
 * been created. setActivityCreatedListener stores a single listener, replaced on each call.
 * onActivityCreated hands this fragment to that listener after the super call.
 * getPageEnumIdIncludeFragment resolves the reported page through ReportPageUtil, while the
 * defaults here report page id 0 and a null page name.
 */
package com.wellatro.news.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.util.ReportPageUtil;
import com.wellatro.report.ReportPage;

public class BaseFragment extends com.wellatro.commoncomponent.BaseFragment implements ReportPage {

    public interface ActivityCreatedListener<T extends BaseFragment> {
        void onDone(T fragment);
    }

    private ActivityCreatedListener mActivityCreatedListener;

    public void setActivityCreatedListener(ActivityCreatedListener listener) {
        this.mActivityCreatedListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mActivityCreatedListener != null) {
            mActivityCreatedListener.onDone(this);
        }
    }

    @Override
    public int getPageEnumIdIncludeFragment() {
        return ReportPageUtil.getValidePage(this);
    }

    @Override
    public int getPageEnumId() {
        return 0;
    }

    public String getPageName() {
        return null;
    }

    /**
     * handle show or hide fragment. handle single fragment only.
     *
     * @param fragment   fragment
     * @param needToHide show or hide
     */
    public void hideOrShowChildFragment(Fragment fragment, boolean needToHide) {
        // A null fragment, or one not yet added, is ignored. The hide or show is committed
        // immediately and is allowed even after the state has been saved.
        if (fragment != null && fragment.isAdded()) {
            if (needToHide)
                getChildFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
            else
                getChildFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

}
