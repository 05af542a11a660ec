/*
 * Dagger module that supplies the test ad list's objects in RefreshScope: the Android context, a
 * RefreshData, a set of cache-read transformers, and a RefreshPresenter built from cache-read,
 * refresh and load-more use cases. Both the refresh and load-more use cases are built from a
 * TestingAdListRepository and the injected IO and UI schedulers. The cache-read transformer set
 * and both of those use cases each get a ProcessCardListTransformer, so every path applies the
 * same card processing. The fragment creates one module for each view it builds.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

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

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class TestAdModule {

    /**
     * Held only so that provideContext can return it. The fragment passes getContext() from
     * onCreateView.
     */
    public final Context context;

    public TestAdModule(Context context) {
        this.context = context;
    }

    @Module
    public interface Declarations {
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    @Provides
    @RefreshScope
    public RefreshData provideRefreshData() {
        // RefreshData comes from the RefreshData.fromAdTestData factory. RefreshScope marks it to
        // be kept once per component.
        return RefreshData.fromAdTestData();
    }

    @Provides
    @RefreshScope
    public RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> provideRefreshPresenter(ReadCardCacheUseCase readCacheUseCase,
                                                                                                 RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase,
                                                                                                 LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
        // Constructor arguments are positional: the cache-read, refresh and load-more use cases
        // come first, and the last two are passed as null.
        RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> presenter = new RefreshPresenter<>(
                readCacheUseCase,
                refreshUseCase,
                loadMoreUseCase,
                null,
                null);

        return presenter;
    }

    @RefreshScope
    @Provides
    @ReadCacheUseCaseTransformers
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer() {
        // A LinkedHashSet keeps the transformers in insertion order for whatever iterates the set.
        // Right now the set holds exactly one transformer.
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> result = new LinkedHashSet<>();
        result.add(new ProcessCardListTransformer<>());
        return result;
    }

    @Provides
    @RefreshScope
    public RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideRefreshUseCase(TestingAdListRepository repository,
                                                                                             @IO Scheduler ioScheduler,
                                                                                             @UI Scheduler uiScheduler) {
        // The repository, the IO scheduler and the UI scheduler are passed in that order. Both
        // schedulers have the type Scheduler, so swapping them would still compile.
        RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> ruc = new RefreshUseCase<>(
                repository,
                ioScheduler,
                uiScheduler);
        // The transformer is added after construction, so every refresh result passes through
        // ProcessCardListTransformer before it reaches the presenter's consumers.
        ruc.addTransformer(new ProcessCardListTransformer<>());
        return ruc;
    }

    @Provides
    @RefreshScope
    public LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideLoadMoreUseCase(TestingAdListRepository repository,
                                                                                               @IO Scheduler ioScheduler,
                                                                                               @UI Scheduler uiScheduler) {
        // Built the same way as the refresh use case and from the same repository binding. Refresh
        // and load-more therefore fetch through one repository type and get the same card
        // processing.
        LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> ruc = new LoadMoreUseCase<>(
                repository,
                ioScheduler,
                uiScheduler);
        ruc.addTransformer(new ProcessCardListTransformer<>());
        return ruc;
    }
}
