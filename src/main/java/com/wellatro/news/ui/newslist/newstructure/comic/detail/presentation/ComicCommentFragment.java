/*
 * Shows the comment list of one comic album inside ComicAlbumDetailActivity. newInstance puts the
 * album into the arguments. onCreateView first injects the presenter, list view and adapter
 * through the activity's component, built with that album, and only then calls the base class. The
 * create methods wire the pieces to each other: the presenter gets this fragment and the adapter,
 * the list view gets the presenter, and the adapter gets the list view. Pull-to-refresh is off,
 * load-more follows a flag, and a report is sent each time the page becomes visible.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule;
import com.wellatro.news.util.ReportPageUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import javax.inject.Inject;

public class ComicCommentFragment extends BaseRefreshReportFragment<Object> implements ReportPage {
    @Inject
    public ComicCommentPresenter presenter;
    @Inject
    public ComicCommentRefreshListView listView;
    @Inject
    public ComicCommentAdapter adapter;
    private boolean allowLoadMoreAllComments = true;

    /**
     * The album is stored as a Serializable under "comic_album", the same key parseData reads
     * back.
     */
    public static ComicCommentFragment newInstance(ComicAlbum comicAlbum) {
        ComicCommentFragment fragment = new ComicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("comic_album", comicAlbum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        injectFragment();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void injectFragment() {
        FragmentActivity activity = getActivity();
        // If the host is any other activity, nothing is injected and the three injected fields
        // stay null.
        if (activity instanceof ComicAlbumDetailActivity) {
            ((ComicAlbumDetailActivity) activity).getComicDetailPageComponent()
                    .plusComicCommentFragment(parseData()).inject(this);
        }
    }

    private ComicDetailDataModule parseData() {
        // Requires non-null arguments, so the fragment has to be created through newInstance.
        ComicAlbum comicAlbum = (ComicAlbum) getArguments().getSerializable("comic_album");
        return new ComicDetailDataModule(comicAlbum);
    }

    @Override
    public ComicCommentPresenter createRefreshPagePresenter() {
        presenter.setView(this);
        return presenter;
    }

    @Override
    public ComicCommentRefreshListView createRefreshList() {
        listView.setCommentPresenter(presenter);
        return listView;
    }

    @Override
    public ComicCommentAdapter createRefreshAdapter() {
        // The adapter gets the list view here because setViewItemList dereferences it without a
        // null check.
        presenter.setAdapter(adapter);
        adapter.setRefreshListView(listView);
        return adapter;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return allowLoadMoreAllComments;
    }

    /**
     * Keeps the flag read by allowLoadMore and the live refresh view in step. refreshView must
     * already exist when this is called.
     */
    public void setAllowLoadMoreAllComments(boolean allowLoadMoreAllComments) {
        this.allowLoadMoreAllComments = allowLoadMoreAllComments;
        refreshView.setAllowLoadMore(allowLoadMoreAllComments);
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Submits report event 2301 tagged with this page's fixed id from getPageEnumId.
        new Report.Builder(2301).page(getPageEnumId()).submit();
    }

    @Override
    public int getPageEnumIdIncludeFragment() {
        return ReportPageUtil.getValidePage(this);
    }

    @Override
    public int getPageEnumId() {
        return 5027;
    }

    public String getPageName() {
        return null;
    }
}
