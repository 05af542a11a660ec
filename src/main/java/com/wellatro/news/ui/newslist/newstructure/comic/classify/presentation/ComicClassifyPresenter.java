/*
 * Drives the comic classify page by owning one mutable ComicClassifyRequest and passing it to
 * ComicClassifyRefreshPresenter for every fetch. getRequest resets the request's page counter to 1
 * for refreshes and increments it for load-more. It relays filter-card menu data from the adapter
 * to the fragment. When the drop-down reports a choice, it updates the request's params and filter
 * bean, refetches from page one and submits a report. setNewsListView turns off item animations
 * and installs a scroll listener that swaps between the in-list filter card and the fragment's
 * sticky menu. It needs setView and setNewsAdapter before scrolling or filtering starts.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRequest;
import com.wellatro.report.Report;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@RefreshScope
public class ComicClassifyPresenter implements IRefreshPagePresenter<ComicAlbum>, RefreshPresenter.OnReadyToFetchDataListener {
    /**
     * The adapter only recognises a filter card at index 0, so the scroll logic compares visible
     * positions against this same index.
     */
    public static final int FILTER_CARD_POS = 0;
    private ComicClassifyRefreshPresenter refreshPresenter;
    private ComicClassifyRequest request;
    private ComicClassifyRefreshListView listView;
    private ComicClassifyAdapter newsAdapter;
    private ComicClassifyFragment view;

    @Inject
    public ComicClassifyPresenter(ComicClassifyRefreshPresenter refreshPresenter) {
        super();
        this.refreshPresenter = refreshPresenter;
        // The request starts on page 1; the refresh presenter gets this object as its
        // ready-to-fetch listener.
        request = new ComicClassifyRequest(1, null,null, null);
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(ComicClassifyFragment view) {
        this.view = view;
    }

    /**
     * Only changes the shared request; nothing is fetched until the next refresh or load-more uses
     * it.
     */
    public void updateClassifyInfo(String id, String finished_status, String order) {
        request.setAlbumTags(id);
        request.setIsFinished(finished_status);
        request.setAlbumOrder(order);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<ComicAlbum> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshDataWithRequest(getRequest(true));
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
        refreshPresenter.refreshDataWithRequest(getRequest(true));
    }

    public void sendRequestWhenReFetch() {
        // Sends the request as it stands without resetting the page: after two load-mores page is
        // 3, so this refetch asks for page 3.
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(getRequest(true));
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(getRequest(false));
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Mutates and returns the same request object; for example initialize gives page 1, two
     * onLoadMore calls give 2 and then 3, and onRefresh goes back to 1. Nothing rolls the page
     * back if a load fails.
     */
    public ComicClassifyRequest getRequest(boolean first) {
        if (first) {
            request.page = 1;
        } else {
            request.page += 1;
        }
        return request;
    }

    /**
     * Returns -1 for layout managers not handled here; for staggered grids it reports the first
     * span's first visible position.
     */
    private int getFirstVisiblePos() {
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(positions);
            return positions[0];
        }
        return -1;
    }

    /**
     * For staggered grids this takes the last span's value, and it returns -1 for other layout
     * managers.
     */
    private int getLastVisiblePos() {
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(positions);
            return positions[positions.length - 1];
        }
        return -1;
    }

    public void setDownMenuData(List adapterData) {
        view.setDownMenuData(adapterData);
    }

    /**
     * Writes the choices into the current filter card, when one heads the list, so the card shows
     * the same selection as the drop-down; the request parameters are replaced in every case.
     */
    public void onFilterDone(List filterDatas) {
        Map<String, String> selectedItem = ComicAlbumFilterBean.getSelectedItem(filterDatas);
        if (!newsAdapter.getData().isEmpty() && newsAdapter.getData().get(0) instanceof ComicAlbumFilterBean) {
            ComicAlbumFilterBean comicAlbumFilterBean = (ComicAlbumFilterBean) newsAdapter.getData().get(0);
            comicAlbumFilterBean.setAdapterData(filterDatas);
            request.setFilterBean(comicAlbumFilterBean);
        }
        request.setRequestParams(selectedItem);
        // Like onRefresh, the page number is reset to 1 here.
        refreshPresenter.refreshDataWithRequest(getRequest(true));
        // The report is sent after the fetch starts, with each selected key and value added as an
        // extra parameter.
        reportExposeSelectedPage(selectedItem);
    }

    private void reportExposeSelectedPage(Map<String, String> selectedItem) {
        Report.Builder builder = new Report.Builder(2301)
                .page(5024);
        // An empty selection still submits the report, just with no extra parameters.
        for (Map.Entry<String, String> entry: selectedItem.entrySet()) {
            builder.extraParams(entry.getKey(), entry.getValue());
        }
        builder.submit();
    }

    public void setNewsAdapter(ComicClassifyAdapter adapter) {
        this.newsAdapter = adapter;
    }

    public void setNewsListView(ComicClassifyRefreshListView listView) {
        this.listView = listView;
        closeDefaultAnimator(listView);
        // Example: with the filter card present, a first visible position of 3 shows the sticky
        // menu and hides the activity's text view. Position 0 with nonzero dy reverses that.
        // Position 0 with dy 0 leaves both unchanged. A -1 from an unknown layout manager matches
        // neither branch.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasFilterCard()) {
                    int firstVisibleItemPosition = getFirstVisiblePos();
                    if (firstVisibleItemPosition > FILTER_CARD_POS) {
                        view.setDownMenuVisibility(View.VISIBLE);
                        view.setFilterCheckedTextViewVisibility(View.INVISIBLE);
                    } else if (firstVisibleItemPosition == FILTER_CARD_POS && dy != 0) {
                        view.setDownMenuVisibility(View.INVISIBLE);
                        view.setFilterCheckedTextViewVisibility(View.VISIBLE);
                    }
                    // Fires on any nonzero dy, upward as well as downward.
                    if (dy != 0) {
                        view.onScrollDown();
                    }
                    // Hides the sticky menu when scrolling has stopped at the top with the filter
                    // card first and the last visible position not below the data size.
                    if (firstVisibleItemPosition == FILTER_CARD_POS && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                            getLastVisiblePos() >= newsAdapter.getData().size() && view.getDownMenuVisibility() == View.VISIBLE) {
                        view.setDownMenuVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Mirrors the adapter's rule that a filter card counts only at index 0.
     */
    private boolean hasFilterCard() {
        return !newsAdapter.getData().isEmpty() && newsAdapter.getData().get(0) instanceof ComicAlbumFilterBean;
    }

    /**
     * Zero durations and no change animations make the rebinds from resetList's diff appear at
     * once. The cast below requires the list's item animator to be a SimpleItemAnimator.
     */
    private void closeDefaultAnimator(ComicClassifyRefreshListView listView) {
        listView.getItemAnimator().setAddDuration(0);
        listView.getItemAnimator().setChangeDuration(0);
        listView.getItemAnimator().setMoveDuration(0);
        listView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
