/*
 * Wires a card refresh screen for Dagger. It exposes the Context given to the constructor and
 * builds a RefreshPresenter from a card view model, a repository use case and a load-more use
 * case. Both use cases are made from the CardDataSource binding and the IO and UI schedulers. Each
 * binding carries @RefreshScope, so one instance of each is shared within a refresh scope, and
 * RefreshData always comes from the ad test data.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.Provides;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

@dagger.Module
public class RefreshModule2 {

    /**
     * Given at construction and returned unchanged by provideContext.
     */
    public final Context context;

    public RefreshModule2(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * The load-more, repository and read-cache paths all add CardListTransformer, so cards from
     * each path get the same step. Keep the three in step when adding transformers.
     */
    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>> provideRefreshHelper(
            CardDataSource dataSource,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        // Built from the same data source and scheduler bindings as provideRefreshUseCase. The two
        // use cases differ only in their class.
        LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>> useCase
                = new LoadMoreUseCase<>(dataSource, ioScheduler, uiScheduler);
        useCase.addTransformer(new CardListTransformer<>());
        return useCase;
    }

    @RefreshScope
    @ReadCacheUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideReadCacheTransformers() {
        // LinkedHashSet keeps insertion order, so transformers added later stay in the order they
        // were added.
        Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardListTransformer<>());
        return transformers;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // Always the ad test data, whatever context the module holds.
        return RefreshData.fromAdTestData();
    }

    /**
     * Depends on the two use case bindings below, so Dagger resolves provideRefreshUseCase and
     * provideRefreshHelper before it builds the presenter.
     */
    @RefreshScope
    @Provides
    public RefreshPresenter<Card, DefaultRefreshPresenter, RefreshResponse<Card>> provideRefreshPresenter(
            final CardViewModel cardViewModel,
            final RepositoryUseCase2<Card, DefaultRefreshPresenter, RefreshResponse<Card>> repositoryUseCase,
            final LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>> loadMoreUseCase) {
        // The last two presenter arguments are left null.
        return new RefreshPresenter<>(cardViewModel, repositoryUseCase, loadMoreUseCase, null, null);
    }

    @RefreshScope
    @Provides
    public RepositoryUseCase2<Card, DefaultRefreshPresenter, RefreshResponse<Card>> provideRefreshUseCase(
            final CardDataSource dataSource,
            @IO final Scheduler ioScheduler,
            @UI final Scheduler uiScheduler) {
        // The transformer is added after construction and applies to this use case instance only.
        RepositoryUseCase2<Card, DefaultRefreshPresenter, RefreshResponse<Card>> useCase
                = new RepositoryUseCase2<>(dataSource, ioScheduler, uiScheduler);
        useCase.addTransformer(new CardListTransformer<>());
        return useCase;
    }

    /**
     * Empty; it contributes no bindings.
     */
    @dagger.Module
    public interface NestedModule {
    }
}
