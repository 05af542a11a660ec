/*
 * Binds the shared read-cache use case to LikeHistoryRepository, passing the @IO scheduler as
 * threadScheduler and the @UI scheduler as postThreadScheduler. The read-cache logic itself is in
 * ReadCacheUseCase.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class LikeHistoryReadCacheUseCase extends ReadCacheUseCase<Card>{

	@Inject
	public LikeHistoryReadCacheUseCase(LikeHistoryRepository repository
			, @IO Scheduler threadScheduler
			, @UI Scheduler postThreadScheduler) {
		super(repository, threadScheduler, postThreadScheduler);
	}

	@Inject
	@Override
	public void setTransformers(@ReadCacheUseCaseTransformers Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
		super.setTransformers(observableTransformers);
	}
}
