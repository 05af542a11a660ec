/*
 * Dagger module that wires the ad test list. A FakeCardDataSource feeds both a RepositoryUseCase2
 * and a LoadMoreUseCase, each running on the injected IO and UI schedulers with a
 * CardListTransformer added, and RefreshPresenter combines the two with the CardViewModel. The
 * module also supplies the read-cache transformer set, the Context passed to its constructor and
 * RefreshData from fromAdTestData.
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
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * Module for the ad test list
 */
@Module
public class AdTestRefreshModule {
    public final Context context;

    public AdTestRefreshModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public RepositoryUseCase2<Card, DefaultRefreshRequest, RefreshResponse<Card>> provideDataSource(
            FakeCardDataSource dataSource,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        // Each provider builds its own use case and its own CardListTransformer instance, so the
        // refresh and load-more paths do not share transformer objects.
        RepositoryUseCase2<Card, DefaultRefreshRequest, RefreshResponse<Card>> useCase = new RepositoryUseCase2<>(dataSource, ioScheduler, uiScheduler);
        useCase.addTransformer(new CardListTransformer<>());
        return useCase;
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, DefaultRefreshRequest, RefreshResponse<Card>> provideUseCase(
            FakeCardDataSource dataSource,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {

        LoadMoreUseCase<Card, DefaultRefreshRequest, RefreshResponse<Card>> useCase = new LoadMoreUseCase<Card, DefaultRefreshRequest, RefreshResponse<Card>>(dataSource, ioScheduler, uiScheduler);
        useCase.addTransformer(new CardListTransformer<>());
        return useCase;
    }

    @RefreshScope
    @Provides
    public RefreshPresenter<Card, DefaultRefreshRequest, RefreshResponse<Card>> providePresenter(
            CardViewModel viewModel,
            RepositoryUseCase2<Card, DefaultRefreshRequest, RefreshResponse<Card>> repositoryUseCase,
            LoadMoreUseCase<Card, DefaultRefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
        // The two trailing null arguments leave the presenter's last two constructor parameters
        // unset for this list.
        return new RefreshPresenter<>(viewModel, repositoryUseCase, loadMoreUseCase, null, null);
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideReadCacheTransformers() {
        // A LinkedHashSet iterates in insertion order, so any transformers added after this one
        // follow it; there is currently only one.
        Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> set = new LinkedHashSet<>();
        set.add(new CardListTransformer<>());
        return set;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromAdTestData();
    }

    @Module
    public interface AdTestModuleBindings {

    }
}
