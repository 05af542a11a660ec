/*
 * Binds what a test list page needs inside RefreshScope: the Context given at construction,
 * RefreshData from RefreshData.fromAdTestData, and a RefreshPresenter assembled from three use
 * cases. Those are a cache-read, a refresh and a load-more use case. The refresh and load-more use
 * cases both read from TestingOppoListRepository, take their IO and UI schedulers from qualified
 * bindings, and each add a ProcessCardListTransformer. A set holding that same transformer type is
 * bound under ReadCacheUseCaseTransformers for the cache-read side. Because every binding here is
 * RefreshScope, one component shares a single instance of each.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.ReadCardCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.Provides;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class TestOppoModule {

	/**
	 * Declares no members, so it adds no bindings.
	 */
	@dagger.Module
	public interface Declarations {

	}

	public final Context context;

	public TestOppoModule(Context context) {
		this.context = context;
	}

	@Provides @RefreshScope
	public Context provideContext() {
		return context;
	}

	@Provides
	@RefreshScope
	public RefreshData provideRefreshData() {
		return RefreshData.fromAdTestData();
	}

	@Provides
	@RefreshScope
	public RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> provideRefreshPresenter(ReadCardCacheUseCase readCacheUseCase
			, RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase
			, LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
		// The two trailing constructor arguments are null, so only the three use cases are
		// supplied.
		return new RefreshPresenter<>(readCacheUseCase, refreshUseCase, loadMoreUseCase, null, null);
	}

	@Provides
	@RefreshScope
	@ReadCacheUseCaseTransformers
	public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer() {
		// A LinkedHashSet keeps insertion order for whoever iterates the set.
		final Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformerSet = new LinkedHashSet<>();
		transformerSet.add(new ProcessCardListTransformer<>());
		return transformerSet;
	}

	@Provides
	@RefreshScope
	public RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideRefreshUseCase(TestingOppoListRepository repository
			, @IO Scheduler ioScheduler
			, @UI Scheduler uiScheduler) {
		RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase = new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
		// The refresh and load-more paths each get their own transformer instance.
		refreshUseCase.addTransformer(new ProcessCardListTransformer<>());
		return refreshUseCase;
	}

	@Provides
	@RefreshScope
	public LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideLoadMoreUseCase(TestingOppoListRepository repository
			, @IO Scheduler ioScheduler
			, @UI Scheduler uiScheduler) {
		LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase = new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
		loadMoreUseCase.addTransformer(new ProcessCardListTransformer<>());
		return loadMoreUseCase;
	}

}
