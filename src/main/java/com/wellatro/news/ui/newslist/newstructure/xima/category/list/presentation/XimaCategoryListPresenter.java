/*
 * Drives the category list's data by owning one XimaCategoryListRequest for the category. It
 * passes that request to XimaCategoryListRefreshPresenter for the initial load, pull-to-refresh,
 * retry and load-more. It also links the filter card with the fragment's drop-down menu. A scroll
 * listener shows the menu once the card at FILTER_CARD_POS scrolls away. onFilterDone turns the
 * menu's selections into request parameters and refreshes. The scroll and filter paths use the
 * view and adapter without null checks, so setView, setNewsAdapter and setNewsListView must run
 * before them. The lifecycle hooks do nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.thor.util.TextUtils;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryListPresenter implements IRefreshPagePresenter<AlbumBean>,
        RefreshPresenter.OnReadyToFetchDataListener {

    /**
     * Index of the filter card in the adapter's list. The adapter's resetList, hasFilterCard and
     * the scroll rule all expect the card at index 1, after one leading row.
     */
    public static final int FILTER_CARD_POS = 1;

    private XimaCategoryListFragment view;
    private XimaCategoryListRefreshPresenter refreshPresenter;

    private XimaCategoryListAdapter newsAdapter;
    private XimaCategoryListRefreshListView newsListView;
    private XimaCategoryListRequest request;

    @Inject
    public XimaCategoryListPresenter(XimaCategoryListRefreshPresenter refreshPresenter, String category) {
        this.refreshPresenter = refreshPresenter;
        request = new XimaCategoryListRequest(category);
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
    }

    /**
     * Writes straight onto the shared request, so the change applies to the next fetch.
     */
    public void setIsNeedSearchCard(boolean needSearchCard) {
        if (request != null) {
            request.isNeedSearch = needSearchCard;
        }
    }

    public void setView(XimaCategoryListFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<AlbumBean> refreshView) {
        refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        // The initial load and pull-to-refresh use refreshDataWithRequest. Only retries through
        // clickRefresh or sendRequestWhenReFetch use the loading-animation variant.
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void clickRefresh() {
        sendRequestWhenReFetch();
    }

    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment given to setView, or null before that.
        return view;
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void setNewsAdapter(XimaCategoryListAdapter adapter) {
        this.newsAdapter = adapter;
    }

    public void setNewsListView(XimaCategoryListRefreshListView newsListView) {
        this.newsListView = newsListView;
        // Each call adds another scroll listener, so this is meant to be called once per list.
        this.newsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Without a filter card at index 1, the menu is left untouched.
                if (!hasFilterCard()) {
                    return;
                }
                int firstVisiblePos = getFirstVisiblePos();
                // For example, first visible 3 shows the menu, first visible 1 hides it, and first
                // visible 0 hides it only while dy is nonzero. When dy is 0 at position 0, the
                // menu keeps its current visibility.
                if (firstVisiblePos > FILTER_CARD_POS) {
                    view.setDownMenuVisibility(View.VISIBLE);
                } else if (firstVisiblePos == FILTER_CARD_POS || dy != 0){
                    view.setDownMenuVisibility(View.INVISIBLE);
                }

                // Any vertical movement is also forwarded to the fragment's menu through
                // onScrollDown.
                if (dy != 0) {
                    view.onScrollDown();
                }
            }
        });
    }

    /**
     * Returns -1 when the layout manager is none of the checked kinds. Because -1 is neither above
     * nor equal to 1, the menu is then hidden only while dy is nonzero. For a staggered grid, the
     * first span's position is used.
     */
    private int getFirstVisiblePos() {
        RecyclerView.LayoutManager layoutManager = newsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int visibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            return visibleItemPosition;
        }

        if (layoutManager instanceof GridLayoutManager) {
            int visibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            return visibleItemPosition;
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            int[] lastPositions = new int[spanCount];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(lastPositions);
            return lastPositions[0];
        }

        return -1;
    }

    /**
     * data must be a list of lists of FilterUnitBean, or the loops throw ClassCastException. Each
     * selected item feeds the first branch that applies: attribute pair, then sort dimension, then
     * payment flag. For example, selected {5,"a"}, {7,"b"} and {calcDimension 2} give resId
     * "5:a;7:b", sortWay 2 and paymentWay -1. Later selections overwrite sortWay and paymentWay.
     */
    public void onFilterDone(List data) {
        List<List<XiMaFilterBean.FilterUnitBean>> list = data;
        String resId = "";
        int sortWay = 1;
        int paymentWay = -1;
        for (List<XiMaFilterBean.FilterUnitBean> inner: list) {
            for (XiMaFilterBean.FilterUnitBean item: inner) {
                if (item.selected) {
                    if (item.attr_key != 0 && !TextUtils.isEmpty(item.attr_value)) {
                        if (resId.isEmpty()) {
                            resId = item.attr_key + ":" + item.attr_value;
                        } else {
                            resId = resId + ";" + item.attr_key + ":" + item.attr_value;
                        }
                    } else if (item.calcDimension != 0) {
                        sortWay = item.calcDimension;
                    } else if (item.containsPaid != -1) {
                        paymentWay = item.containsPaid;
                    }
                }
            }
        }

        // If no filter card is found at positions 0 or 1, the request's filter bean is not updated
        // by this call.
        if (!newsAdapter.getData().isEmpty()) {
            // Positions 0 and 1, where present, are checked. The first filter card found takes the
            // new selection and is handed to the request.
            for (int i = 0; i <= FILTER_CARD_POS && i < newsAdapter.getData().size(); i++) {
                if (newsAdapter.getData().get(i) instanceof XiMaFilterBean) {
                    XiMaFilterBean bean = (XiMaFilterBean) newsAdapter.getData().get(i);
                    bean.setAdapterData(data);
                    request.setXiMaFilterBean(bean);
                    break;
                }
            }
        }
        // All three are set on every call. An empty selection therefore gives an attribute string
        // of "", sort 1 and payment -1.
        request.setMetadataAttributes(resId);
        request.setCalcDimension(sortWay);
        request.setContainsPaid(paymentWay);

        //请求网络刷新
        refreshPresenter.refreshDataWithRequest(request);
    }

    /**
     * Called from the adapter's resetList, and requires setView to have run.
     */
    public void setDownMenuData(List<List<XiMaFilterBean.FilterUnitBean>> adapterData) {
        view.setDownMenuData(adapterData);
    }

    /**
     * True only when the list has at least two items and index 1 holds a filter card.
     */
    private boolean hasFilterCard() {
        return !newsAdapter.getData().isEmpty() && newsAdapter.getData().size() > FILTER_CARD_POS
                && newsAdapter.getData().get(FILTER_CARD_POS) instanceof XiMaFilterBean ;
    }
}
