/*
 * Shows the comic reading-history list inside the comic manager screen, with pull-to-refresh and
 * load-more turned off. On view creation it builds the reading-history component with the host
 * activity and injects the presenter, refresh list and adapter, which the create* overrides then
 * return. Each time the page becomes visible it registers with a ComicManagerActivity host, asks
 * the presenter to fetch data and sends its reports. The presenter calls back into
 * notifyChangeEditMode and isListAllSelected to keep the rows and the select-all state in step.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.ComicManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject.ComicReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

/**
 * @className: java-ComicReadingHistoryFragment
 * @description: 漫画阅读历史
 */
public class ComicReadingHistoryFragment extends BaseRefreshReportFragment<ComicReadingHistory> {
    @Inject
    public ComicReadingHistoryPagePresenter fragmentPresenter;
    @Inject
    public ComicReadingHistoryRefreshView refreshView;
    @Inject
    public ComicReadingHistoryAdapter adapter;

    public IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView;
    public static ComicReadingHistoryFragment newInstance() {
        ComicReadingHistoryFragment fragment = new ComicReadingHistoryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must finish before super.onCreateView, because the create* methods below
        // return the injected fields, which stay unset until this runs.
        RefreshComponentManager.getInstance().plusComicReadingHistoryComponent(
                new ComicReadingHistoryModule(getActivity()))
                .inject(this);

        // Uses the same value 30 that onVisibleToUser pushes onto the card click page stack.
        stayElement = StayReportElement.newBuilder(30).build();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    @Override
    public ComicReadingHistoryPagePresenter createRefreshPagePresenter() {
        // The presenter needs this fragment as its lifecycle owner and for its edit-mode
        // callbacks, so the view is set before the presenter is handed over.
        fragmentPresenter.setView(this);
        return fragmentPresenter;
    }

    @Override
    public ComicReadingHistoryRefreshView createRefreshList() {
        // Adds 15 dp of padding at top and bottom. Turning off clipping lets rows scroll through
        // the padding instead of being cut at its edge.
        int padding = DensityUtil.dp2px(15);
        refreshView.setPadding(0, padding, 0, padding);
        refreshView.setClipToPadding(false);
        return refreshView;
    }

    @Override
    public ComicReadingHistoryAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        // This is the only place emptyView is assigned, so showEmptyView depends on this method
        // having run first.
        emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        emptyView.setErrorStr(getResources().getString(2131886424));
        return emptyView;
    }

    @Override
    public void onEmptyViewClick() {

    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        if (getActivity() instanceof ComicManagerActivity) {
            ((ComicManagerActivity) getActivity()).setCurrentFragment(this);
        }

        // Fetches on every visibility change, not only the first one.
        fragmentPresenter.fetchData();

        new Report.Builder(2301).page(5026).submit();
        CardClickReporter.getInstance().pushPageStack(30);
        ComicUtils.umengReport(getContext(), "ComicManagerReadingHistory");
    }

    public void notifyChangeEditMode() {
        adapter.notifyDataSetChanged();
    }

    public boolean isListAllSelected(int size) {
        // Returns true only when the selected count equals the adapter's item count: with 5 rows,
        // 5 selected gives true and 4 selected gives false.
        return size == adapter.getUserItemCount();
    }

    public ComicReadingHistoryPagePresenter getManagePresenter() {
        return fragmentPresenter;
    }

    public void showEmptyView() {
        emptyView.show(null);
    }
}
