/*
 * Links the FM refresh, load-more and update use cases into the generic RefreshPresenter, working
 * on Card items with FMContentListRequest and RefreshResponse. @RefreshScope ties the instance to
 * that Dagger scope, so injections within one scope get the same refresh presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMContentListRequest;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class FMContentListRefreshPresenter extends RefreshPresenter<Card, FMContentListRequest, RefreshResponse<Card>> {

	@Inject
	public FMContentListRefreshPresenter(@NonNull FMContentListRefreshUseCase refreshUseCase,
										 @NonNull FMContentListLoadMoreUseCase loadMoreUseCase,
										 @NonNull FMContentListUpdateUseCase updateUseCase) {
		// Passes null as the first and last arguments of the base constructor; only the three use
		// cases are supplied.
		super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
	}

}
