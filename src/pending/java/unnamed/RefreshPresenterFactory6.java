/*
 * Produces a RefreshPresenter for Item, ItemRequest and ItemPage from a RefreshModule9 and two
 * providers. get hands the stored module and providers to provideInstance, which resolves both use
 * cases and passes them to proxyProvideRefreshPresenter. That method calls the module's
 * provideRefreshPresenter and enforces a non-null result. Because the helpers are static, callers
 * can build a presenter without a factory instance.
 */
package unnamed;

import com.wellatro.thor.presentation.RefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * Builds a new presenter on every get(). It pulls fresh values from both providers and calls the
 * module each time.
 */
public final class RefreshPresenterFactory6 implements Factory<RefreshPresenter<Item, ItemRequest, ItemPage>> {
    public final Provider<RepositoryUseCase2<Item, ItemRequest, ItemPage>> repositoryUseCaseProvider;
    public final Provider<LoadMoreUseCase<Item, ItemRequest, ItemPage>> loadMoreUseCaseProvider;
    public final RefreshModule9 module;

    public RefreshPresenterFactory6(RefreshModule9 refreshModule, Provider<RepositoryUseCase2<Item, ItemRequest, ItemPage>> repositoryUseCaseProvider, Provider<LoadMoreUseCase<Item, ItemRequest, ItemPage>> loadMoreUseCaseProvider) {
        this.module = refreshModule;
        this.repositoryUseCaseProvider = repositoryUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    }

    @Override
    public RefreshPresenter<Item, ItemRequest, ItemPage> get() {
        return provideInstance(this.module, this.repositoryUseCaseProvider, this.loadMoreUseCaseProvider);
    }

    /**
     * Only stores the arguments; nothing is resolved until get().
     */
    public static RefreshPresenterFactory6 create(RefreshModule9 refreshModule, Provider<RepositoryUseCase2<Item, ItemRequest, ItemPage>> repositoryUseCaseProvider, Provider<LoadMoreUseCase<Item, ItemRequest, ItemPage>> loadMoreUseCaseProvider) {
        return new RefreshPresenterFactory6(refreshModule, repositoryUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static RefreshPresenter<Item, ItemRequest, ItemPage> provideInstance(RefreshModule9 refreshModule, Provider<RepositoryUseCase2<Item, ItemRequest, ItemPage>> repositoryUseCaseProvider, Provider<LoadMoreUseCase<Item, ItemRequest, ItemPage>> loadMoreUseCaseProvider) {
        // Java evaluates arguments left to right, so the repository use case provider is resolved
        // before the load-more one, in the same order as provideRefreshPresenter's parameters.
        return proxyProvideRefreshPresenter(refreshModule, repositoryUseCaseProvider.get(), loadMoreUseCaseProvider.get());
    }

    /**
     * Takes use cases that are already resolved, so it can be called with instances obtained
     * without providers.
     */
    public static RefreshPresenter<Item, ItemRequest, ItemPage> proxyProvideRefreshPresenter(RefreshModule9 refreshModule, RepositoryUseCase2<Item, ItemRequest, ItemPage> repositoryUseCase2, LoadMoreUseCase<Item, ItemRequest, ItemPage> baseLoadMoreUseCase) {
        // A null from the module is rejected here with this message instead of reaching callers.
        return Preconditions.checkNotNull(refreshModule.provideRefreshPresenter(repositoryUseCase2, baseLoadMoreUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
