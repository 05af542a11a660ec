/*
 * Dagger module that supplies the refresh-scope objects for a card list. These are the context
 * passed in at construction, a refresh use case and a load-more use case that both read from
 * CardCacheLoader2, a set of read-cache transformers, a RefreshPresenter that joins the two use
 * cases with a CardViewModel, and RefreshData. Each binding is refresh-scoped, so one instance is
 * shared within a component. Each use case gets its own CardListTransformer, added after
 * construction.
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

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.LoadMoreUseCase;

@Module
public class RefreshModule8 {

    public final Context context;

    public RefreshModule8(Context context) {
        this.context = context;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    @Provides
    @RefreshScope
    public LoadMoreUseCase<Card, BaseModel, CardListBase<Card>> provideLoadMoreUseCase(
            CardCacheLoader2 repository, @IO Scheduler executionThread, @UI Scheduler uiThread) {
        // Declared with the raw type, so the addTransformer call below is unchecked; the generic
        // types come from the return type.
        final LoadMoreUseCase repo = new LoadMoreUseCase<>(repository, executionThread, uiThread);
        repo.addTransformer(new CardListTransformer<>());
        return repo;
    }

    @ReadCacheUseCaseTransformers
    @Provides
    @RefreshScope
    public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideReadCacheTransformers() {
        // LinkedHashSet keeps the transformers in the order they are added.
        Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new CardListTransformer<>());
        return transformers;
    }

    @Provides
    @RefreshScope
    public RefreshPresenter<Card, BaseModel, CardListBase<Card>> providePresenter(CardViewModel viewModel, RepositoryUseCase2<Card, BaseModel, CardListBase<Card>> refreshUseCase,
                                                                           LoadMoreUseCase<Card, BaseModel, CardListBase<Card>> loadMoreUseCase) {
        // The presenter receives the same scoped use-case instances that the other provide methods
        // of this module return.
        return new RefreshPresenter<>(viewModel, refreshUseCase, loadMoreUseCase, null, null);
    }

    @Provides
    @RefreshScope
    public RefreshData provideRefreshData() {
        // RefreshData comes from RefreshData.fromTestData, not from the loaders used above.
        return RefreshData.fromTestData();
    }

    @Provides
    @RefreshScope
    public RepositoryUseCase2<Card, BaseModel, CardListBase<Card>> provideRefreshUseCase(
            CardCacheLoader2 load,
            @IO Scheduler scheduler,
            @UI Scheduler schedulerUI) {
        RepositoryUseCase2<Card, BaseModel, CardListBase<Card>> refreshUseCase = new RepositoryUseCase2<>(load, scheduler, schedulerUI);
        refreshUseCase.addTransformer(new CardListTransformer< >());
        return refreshUseCase;
    }

    /**
     * Declares no bindings, so including it in a component adds nothing.
     */
    @Module
    public interface EmptyModule {

    }
}
