/*
 * Dagger module that wires a test news list. It supplies the Context it was built with, test
 * RefreshData, the transformer set for the read-cache use case, and a presenter built from
 * read-cache, refresh and load-more use cases. The refresh and load-more use cases both read from
 * TestingNewsListRepository and run on the injected IO and UI schedulers. Each one gets its own
 * ProcessCardListTransformer. Every @Provides method carries @RefreshScope, so Dagger keeps one
 * instance of each per scoped component.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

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
public class TestModule {
    /**
     * Set once by the constructor; provideContext hands out this same object.
     */
    public final Context context;

    public TestModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData(){
        return RefreshData.fromTestData();
    }

    @RefreshScope
    @Provides
    public RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> provideRefreshPresenter(ReadCardCacheUseCase readCacheUseCase,
                                                                                                     RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase,
                                                                                                     LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
        // The three use cases are passed in the order read-cache, refresh, load-more; the last two
        // constructor arguments are passed as null.
        return new RefreshPresenter<>(readCacheUseCase, refreshUseCase, loadMoreUseCase, null, null);
    }

    @RefreshScope
    @ReadCacheUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
        provideReadCacheUseCaseTransformer(){
        // LinkedHashSet iterates in insertion order, so any transformers added later keep the
        // order in which they were added.
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new ProcessCardListTransformer<>());
        return set;
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideRefreshUseCase(TestingNewsListRepository repository,
                                                                                             @IO Scheduler ioScheduler,
                                                                                             @UI Scheduler uiScheduler) {
        RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> useCase = new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
        // The transformer is attached after construction, so each refresh use case gets its own
        // transformer instance.
        useCase.addTransformer(new ProcessCardListTransformer<>());
        return useCase;
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideLoadMoreUseCase(TestingNewsListRepository repository,
                                                                                               @IO Scheduler ioScheduler,
                                                                                               @UI Scheduler uiScheduler) {
        LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase = new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
        // Mirrors provideRefreshUseCase: same repository type and same schedulers, with its own
        // ProcessCardListTransformer.
        loadMoreUseCase.addTransformer(new ProcessCardListTransformer<>());
        return loadMoreUseCase;
    }

    /**
     * Empty nested module; it declares no bindings.
     */
    @dagger.Module
    public interface Declarations {
    }
}
