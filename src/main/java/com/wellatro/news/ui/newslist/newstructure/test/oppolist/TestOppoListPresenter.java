/*
 * Minimal presenter for a test list page. initialize asks the injected RefreshPresenter to load
 * cached cards, and bindRefreshViewToPresenter links a view and that presenter in both directions.
 * It registers no listeners and does no reporting. Its refresh, update and lifecycle methods are
 * empty.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

public class TestOppoListPresenter implements IRefreshPagePresenter<Card> {

	private final RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> refreshPresenter;
	private TestingOppoListFragment view;

	@Inject
	public TestOppoListPresenter(RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> refreshPresenter) {
		this.refreshPresenter = refreshPresenter;
	}

	@Override
	public void initialize() {
		refreshPresenter.loadCacheData(new ReadCacheRequest());
	}

	@Override
	public void clickRefresh() {

	}

	@Override
	public void updateData() {

	}

	public void setTestingOppoListFragment(TestingOppoListFragment view) {
		this.view = view;
	}

	@Override
	public void bindRefreshViewToPresenter(RefreshView<Card> view) {
		refreshPresenter.setView(view);
		view.setPresenter(refreshPresenter);
	}

	@Override
	public LifecycleOwner getLifecycleOwner() {
		// Null until setTestingOppoListFragment has been called.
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
}
