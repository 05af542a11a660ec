/*
 * Page-level presenter for the FM list. One FMContentListRequest, built from fromId in the
 * constructor, is reused for the first load, pull refresh, refetch and load-more; each of these is
 * delegated to FMContentListRefreshPresenter. create and destroy run the reference-count use
 * cases. The fragment passed to setView serves as the lifecycle owner.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMContentListRequest;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

public class FMContentListPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnReadyToFetchDataListener {
	private final FMContentListRequest request;
	private final FMContentListRefreshPresenter refreshPresenter;
	public IncreaseRefCountUseCase increaseRefCountUseCase;
	public DecreaseRefCountUseCase decreaseRefCountUseCase;
	private FMContentListFragment view;
	@Inject
	public FMContentListPresenter(String fromId,
								  FMContentListRefreshPresenter refreshPresenter, IncreaseRefCountUseCase increaseRefCountUseCase,
								  DecreaseRefCountUseCase decreaseRefCountUseCase) {
		this.refreshPresenter = refreshPresenter;
		this.increaseRefCountUseCase = increaseRefCountUseCase;
		this.decreaseRefCountUseCase = decreaseRefCountUseCase;
		// The request is built once, so fromId is fixed for the whole life of this presenter.
		request = new FMContentListRequest.Builder()
				.setChannelFromId(fromId)
				.build();
		// Registers this presenter with the refresh presenter as its ready-to-fetch listener.
		refreshPresenter.setOnReadyToFetchDataListener(this);
	}
	public void setView(FMContentListFragment view) {
		this.view = view;
	}
	@Override
	public void bindRefreshViewToPresenter(RefreshView<Card> view) {
		refreshPresenter.setView(view);
	}

	@Override
	public void updateData() {
		refreshPresenter.updateData();
	}

	/**
	 * Used by the empty-view tap; unlike initialize and onRefresh, it refreshes with a loading
	 * animation.
	 */
	public void sendRequestWhenReFetch() {
		refreshPresenter.refreshWithLoadingAnimation(request);
	}
	@Override
	public void initialize() {
		refreshPresenter.refreshDataWithRequest(request);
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
	public void clickRefresh() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
	/**
	 * create and destroy are meant as a pair: each create runs the increase use case once and each
	 * destroy runs the decrease use case once. DefaultDisposableObserver discards their results.
	 */
	@Override
	public void create() {
		increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
	}

	@Override
	public void destroy() {
		decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver());
	}
	@Override
	public LifecycleOwner getLifecycleOwner() {
		return view;
	}
}
