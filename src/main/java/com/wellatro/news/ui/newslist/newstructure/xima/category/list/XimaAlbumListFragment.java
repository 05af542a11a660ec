/*
 * Hosts the category album list: it turns off swipe-back on its activity, inflates its layout and
 * places a XimaCategoryListFragment, built from this fragment's own arguments, into the
 * album_list_fragment container. Each time it resumes it submits a report that carries the
 * category name.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListFragment;
import com.wellatro.report.Report;

public class XimaAlbumListFragment extends HipuBaseFragment {

    /**
     * Arguments captured in onCreateView and handed unchanged to the child list; null until then,
     * which is why onResume checks it.
     */
    private Bundle mBundle;

    public static XimaAlbumListFragment newInstance(Bundle args) {
        XimaAlbumListFragment fragment = new XimaAlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).setSwipeBackEnable(false);
        // stayElement is inherited from the base fragment; it is built here once per fragment
        // creation.
        stayElement = StayReportElement.newBuilder(37).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.xima_album_list_layout);
        mBundle = getArguments();
        initView(view);
        return view;
    }

    private void initView(View view) {
        // If the child fragment manager already holds a fragment in the container, such as one
        // restored from saved state, adding another would stack a duplicate list on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.album_list_fragment) != null) {
            return;
        }
        XimaCategoryListFragment ximaCategoryListFragment = XimaCategoryListFragment.newInstance(mBundle);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the transaction possibly being lost instead of throwing.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.album_list_fragment,ximaCategoryListFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not once; the category extra falls back to an empty string when
        // there are no arguments.
        new Report.Builder(2301)
                .page(303)
                .extraParams("category", mBundle != null ? mBundle.getString("category_name") : "" )
                .submit();
    }
}
