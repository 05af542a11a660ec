/*
 * Fragment showing the user's favorite comics as a refreshable list on the comic manager screen.
 * onCreateView fills the adapter, presenter and list view from a ComicFavoriteComponent and then
 * delegates to the base class. The base class obtains those objects through the create* hooks. The
 * fragment also serves ComicFavoritePresenter in edit mode: the presenter switches the refresh
 * gestures through setEditMode, requests redraws, and asks whether every row is selected.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.common.VerticalRecycleViewDecoration;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject.ComicFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.ComicManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import javax.inject.Inject;

public class ComicFavoriteFragment extends BaseRefreshReportFragment<ComicFavoriteWithHistoryBean> {
    @Inject
    public ComicFavoriteAdapter adapter;

    @Inject
    public ComicFavoritePresenter presenter;

    @Inject
    public ComicFavoriteRefreshListView listView;

    public static ComicFavoriteFragment newInstance() {
        ComicFavoriteFragment fragment = new ComicFavoriteFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills the injected fields before super.onCreateView, so the create* methods return
        // non-null objects if they are reached from there. A new module and component are built on
        // every onCreateView.
        RefreshComponentManager.getInstance()
                .plusComicFavoriteComponent(new ComicFavoriteModule(getActivity()))
                .inject(this);
        stayElement = StayReportElement.newBuilder(29).build();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public ComicFavoritePresenter createRefreshPagePresenter() {
        // Links the presenter back to this fragment before handing it over. The presenter then
        // uses the fragment for its context, lifecycle owner and edit-mode calls, and would hit a
        // null view without this.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Registers itself as the current fragment only when the host is ComicManagerActivity;
        // under any other host this step is skipped.
        if(getActivity() instanceof  ComicManagerActivity){
            ((ComicManagerActivity) getActivity()).setCurrentFragment(this);
        }
        new Report.Builder(2301)
                .page(5025)
                .submit();
        CardClickReporter.getInstance().pushPageStack(29);
        ComicUtils.umengReport(getContext(), "ComicManagerFavorite");
    }

    @Override
    public ComicFavoriteRefreshListView createRefreshList() {
        // Converts 15dp to pixels once and uses it as both top and bottom padding. With
        // clipToPadding off, rows can scroll into the padded area. The same pixel value is passed
        // to the item decoration.
        int padding = DensityUtil.dp2px(15f);
        listView.setPadding(0, padding, 0, padding);
        listView.setClipToPadding(false);
        listView.addItemDecoration(new VerticalRecycleViewDecoration(padding));
        return listView;
    }

    @Override
    public ComicFavoriteAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    public void notifyChangeEditMode() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Compares the selection count with the adapter's user item count. For example, 3 selected of
     * 3 rows returns true, while 2 of 3 returns false.
     */
    public boolean isListAllSelected(int selected) {
        return selected == adapter.getUserItemCount();
    }

    public void setEditMode(boolean isEditMode) {
        // Pull-to-refresh and load-more are the inverse of edit mode: on while browsing, off while
        // editing.
        refreshView.setAllowPullToRefresh(!isEditMode);
        refreshView.setAllowLoadMore(!isEditMode);
    }

    public ComicFavoritePresenter getManagePresenter() {
        return presenter;
    }
}
