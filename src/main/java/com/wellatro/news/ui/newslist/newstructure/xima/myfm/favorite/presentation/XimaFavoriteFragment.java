/*
 * Hosts the favorites list screen. onCreateView builds the Dagger component from the context and
 * from the MediaReportElement stored under "media_report_element" in the arguments. That component
 * injects the presenter, list view and adapter, which the create* callbacks then return to the
 * base class. The presenter drives loading and calls showLoading around favorite edits. The empty
 * view and onEmptyViewClick both re-fetch through the presenter. onDetach unregisters the
 * adapter's night-mode receiver.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.inject.DaggerXimaFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.inject.XimaFavoriteModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class XimaFavoriteFragment extends BaseRefreshReportFragment<XiMaFavoriteBean> {

    @Inject
    public XimaFavoritePresenter presenter;

    @Inject
    public XimaFavoriteRefreshListView listView;

    @Inject
    public XimaFavoriteAdapter adapter;

    private View progressLayout;

    /**
     * The arguments must hold a serializable MediaReportElement under "media_report_element",
     * which is read in onCreateView.
     */
    public static XimaFavoriteFragment newInstance(Bundle args) {
        XimaFavoriteFragment fragment = new XimaFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injects the presenter, list view and adapter before super.onCreateView runs.
        // getArguments() must be non-null here and must carry the report element.
        DaggerXimaFavoriteComponent.builder().ximaFavoriteModule(new XimaFavoriteModule(getContext(),
                (MediaReportElement) getArguments().getSerializable("media_report_element"))).build().inject(this);
        stayElement = StayReportElement.newBuilder(39).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // progressLayout starts hidden, and showLoading toggles it later.
        progressLayout = view.findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xima_favorite;
    }

    /**
     * Links the presenter back to this fragment before returning it. That call also makes this
     * fragment the lifecycle owner of both of the presenter's use cases.
     */
    @Override
    public XimaFavoritePresenter createRefreshPagePresenter() {
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaFavoriteRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaFavoriteAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    /**
     * Pull-to-refresh is off. Data comes from initialize, from the empty-view click and from
     * refreshes the presenter triggers.
     */
    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    /**
     * Ignored until onViewCreated has found progressLayout. INVISIBLE keeps the layout's space
     * reserved.
     */
    public void showLoading(boolean show) {
        if (progressLayout == null) {
            return;
        }
        progressLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    // creates the empty view; clicking it fetches the list again
    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(R.drawable.no_ximafenapian);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }

    /**
     * Submits the report only when the page becomes visible, and does so before the base class
     * handles the hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            new Report.Builder(2301)
                    .page(304)
                    .submit();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Unregisters the adapter's night-mode receiver. The null check covers a detach that happens
     * before injection has run.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
