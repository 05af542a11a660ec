package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListItemRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The load-more use case of ThemeDiscoverList. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class ThemeDiscoverListLoadMoreUseCase extends LoadMoreUseCase<Card, ThemeDiscoverListRequest, ThemeDiscoverListResponse> {

    @Inject
    public ThemeDiscoverListLoadMoreUseCase(ThemeDiscoverListItemRepository repository,
                                            @IO Scheduler threadScheduler,
                                            @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
