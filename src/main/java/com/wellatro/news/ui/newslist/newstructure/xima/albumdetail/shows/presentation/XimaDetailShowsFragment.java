/*
 * Hosts the album's track list inside the shared refresh and report fragment. On view creation it
 * reads the docId, start value and report element from its arguments. It then builds a fresh
 * component and injects the presenter, list view and adapter. The create methods below hand those
 * same objects back. Tapping the empty view asks the presenter to fetch again, and destroying the
 * fragment releases the adapter's registrations.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject.DaggerXimaDetailShowsComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject.XimaDetailShowsModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class XimaDetailShowsFragment extends BaseRefreshReportFragment<AlbumBean.Tracks> {


    @Inject
    public XimaDetailShowsRefreshListView listView;
    @Inject
    public XimaDetailShowsPresenter presenter;
    @Inject
    public XimaDetailShowsAdapter adapter;
    private Bundle mBundle;

    /**
     * Callers must supply a bundle containing docId; without it, the docId provider throws when
     * the presenter is built.
     */
    public static XimaDetailShowsFragment newInstance(Bundle bundle) {
        XimaDetailShowsFragment fragment = new XimaDetailShowsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBundle = getArguments();
        String docId = mBundle.getString("docId");
        // getInt yields 0 for a missing key, and negative values are clamped to 0, so -3, for
        // example, becomes 0 before it reaches the module.
        int requestStart = mBundle.getInt("request_start");
        if (requestStart < 0) {
            requestStart = 0;
        }
        // Injection runs before super.onCreateView, so the fields that the create methods return
        // are already set by then.
        DaggerXimaDetailShowsComponent.builder()
                .ximaDetailShowsModule(new XimaDetailShowsModule(getContext(), docId, requestStart))
                .build()
                .inject(this);

        // The report element, possibly null, is passed through to every card bind.
        adapter.setMediaReportElement((MediaReportElement) mBundle.getSerializable("media_report_element"));

        // 埋点数据采集
        stayElement = StayReportElement.newBuilder(42)
                .pageId(docId)
                .build();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public XimaDetailShowsPresenter createRefreshPagePresenter() {
        // The view is attached each time the presenter is requested, before it is returned.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaDetailShowsRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaDetailShowsAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }

    // 生命周期常规操作区
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the adapter's player, night-mode and EventBus registrations after the base class
        // has finished its own teardown.
        adapter.onDestroy();
    }

    /**
     * Order number of the first visible track in the list, or 0 when the list is empty.
     */
    public int getRefreshListFirstVisibleTrackOrderNum() {
        if (adapter.isEmpty()) {
            return 0;
        }

        // Assumes the list view's layout manager is a CrashCatcherLinearLayoutManager; any other
        // manager throws ClassCastException. The position found is used directly as an index into
        // the adapter's data.
        int firstVisibleItemPosition = ((CrashCatcherLinearLayoutManager)
                listView.getLayoutManager()).findFirstVisibleItemPosition();
        return adapter.getData().get(firstVisibleItemPosition).getOrder_num();
    }

}
