/*
 * Drives a test news list page by handing all loading to the injected RefreshPresenter and
 * listening to it for refresh and cache-read results. Each successful refresh or cache read
 * triggers a card exposure report over the current list and adapter. The hosting fragment must
 * call setView, setNewsListView and setNewsAdapter before any load completes or the list settles,
 * because reporting reads all three fields. create registers with CardExposeReporter and pushes 7
 * onto CardClickReporter's page stack. pause and the reporter's timed callback both send view info
 * for the same uniqueId, 4 and 7, and destroy unregisters.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import android.widget.ListView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class TestNewsListPresenter implements IRefreshPagePresenter<Card>, INewsListV2.OnScrollListener
        , RefreshPresenter.OnRefreshCompleteListener<Card, RefreshResponse<Card>>, RefreshPresenter.OnReadCacheCompleteListener<Card>, CardExposeReporter.IRxOnTimeReport {

	private final RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> refreshPresenter;
	private final RefreshData refreshData;
	private INewsListV2 newsListView;
	private INewsAdapter newsAdapter;
	private TestNewsListFragment view;

	@Inject
	public TestNewsListPresenter(RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> refreshPresenter
			, RefreshData refreshData) {
		this.refreshPresenter = refreshPresenter;
		this.refreshData = refreshData;
		// Registering in the constructor attaches both listeners before initialize can start the
		// first cache read, so that read's completion reaches this presenter.
		this.refreshPresenter.addOnRefreshCompleteListener(this);
		this.refreshPresenter.addOnReadCacheCompleteListener(this);
	}

	@Override
	public void initialize() {
		// Starts the first load from cache. Completion comes back through the listeners registered
		// in the constructor.
		refreshPresenter.loadCacheData(new ReadCacheRequest());
	}

	@Override
	public void clickRefresh() {
	}

	@Override
	public void updateData() {

	}

	@Override
	public void bindRefreshViewToPresenter(RefreshView<Card> view) {
		// Links the view and the shared RefreshPresenter in both directions. This presenter stays
		// outside that link and only listens.
		refreshPresenter.setView(view);
		view.setPresenter(refreshPresenter);
	}

	public void setView(TestNewsListFragment view) {
		this.view = view;
	}

	public void setNewsListView(INewsListV2 newsListView) {
		this.newsListView = newsListView;
		// Subscribing here is what lets onScrollStateChanged report cards when scrolling stops.
		this.newsListView.addOnScrollListener(this);
	}

	public void setNewsAdapter(INewsAdapter newsAdapter) {
		this.newsAdapter = newsAdapter;
	}

	@Override
	public void create() {
		CardExposeReporter.getInstance().create(this, this);
		// pause and onTimeReport pass the same uniqueId, 4 and 7, so all three calls refer to the
		// same page.
		CardExposeReporter.getInstance().setPageInfo(refreshData.uniqueId, 4, 7);
		CardClickReporter.getInstance().pushPageStack(7);
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {
		CardExposeReporter.getInstance().sendCardViewInfo(refreshData.uniqueId, 4, 7);
	}

	@Override
	public void destroy() {
		CardExposeReporter.getInstance().destroy(this);
	}

	@Override
	public LifecycleOwner getLifecycleOwner() {
		// Null until setView has been called.
		return view;
	}

	@Override
	public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {

	}

	@Override
	public void onScrollStateChanged(INewsListV2 newsList, int newState) {
		// report exposed cards once scrolling has come to rest (idle state 0)
		if (newsList instanceof ListView) {
			if (newState == 0) {
				reportCardsInNewsList(newsList, false);
			}
		} else if (newsList instanceof RecyclerView) {
			// A newsList that is neither a ListView nor a RecyclerView is never reported on
			// scroll.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				reportCardsInNewsList(newsList, false);
			}
		}
	}

	private String getUniqueId() {
		return refreshData.uniqueId;
	}

	private void reportCardsInNewsList(INewsListV2 newsList, boolean isRefresh) {
		// Dereferences view, so setView must have run first. isRefresh is true after a load and
		// false after a scroll.
		CardExposeReporter.getInstance().reportCardsInNewsList(view.getContext(), getUniqueId(), newsList, newsAdapter, isRefresh);
	}

	@Override
	public void onRefreshSuccess(RefreshResponse<Card> cardRefreshResponse) {
		reportCardsInNewsList(newsListView, true);
	}

	@Override
	public void onRefreshFail(Throwable throwable) {

	}

	@Override
	public void onReadCacheSuccess(ReadCacheResponse<Card> cardReadCacheResponse) {
		reportCardsInNewsList(newsListView, true);
	}

	@Override
	public void onReadCacheFail(Throwable throwable) {

	}

	@Override
	public void onTimeReport() {
		CardExposeReporter.getInstance().sendCardViewInfo(refreshData.uniqueId, 4, 7);
	}
}
