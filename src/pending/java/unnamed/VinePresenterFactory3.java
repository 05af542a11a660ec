/*
 * Dagger factory for the vine screen's VineContract presenter. get() resolves four providers, a
 * RepositoryUseCase2 over VineDataSource, an IncreaseRefCountUseCase, a DecreaseRefCountUseCase
 * and a CardListUseCase, and passes them in that order to VinePresenterModule.providePresenter
 * under a non-null check. The static methods split provider resolution from the module call so the
 * second can take ready values.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;

public final class VinePresenterFactory3 implements Factory<VineContract$Presenter> {
    public final VinePresenterModule module;
    /**
     * Each provider field feeds the module parameter in the same position; the types, not the
     * names, identify which use case goes where.
     */
    public final Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> gatewayProvider;
    public final Provider<IncreaseRefCountUseCase> repositoryProvider;
    /**
     * ServiceFactory in this package produces a DecreaseRefCountUseCase of this type.
     */
    public final Provider<DecreaseRefCountUseCase> serviceProvider;
    public final Provider<CardListUseCase> schedulerProvider;

    public VinePresenterFactory3(VinePresenterModule module, Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> gatewayProvider, Provider<IncreaseRefCountUseCase> repositoryProvider, Provider<DecreaseRefCountUseCase> serviceProvider, Provider<CardListUseCase> schedulerProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static VinePresenterFactory3 create(VinePresenterModule module, Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> gatewayProvider, Provider<IncreaseRefCountUseCase> repositoryProvider, Provider<DecreaseRefCountUseCase> serviceProvider, Provider<CardListUseCase> schedulerProvider) {
        return new VinePresenterFactory3(module, gatewayProvider, repositoryProvider, serviceProvider, schedulerProvider);
    }

    public static VineContract$Presenter provideVinePresenter(VinePresenterModule module, Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> gatewayProvider, Provider<IncreaseRefCountUseCase> repositoryProvider, Provider<DecreaseRefCountUseCase> serviceProvider, Provider<CardListUseCase> schedulerProvider) {
        // Each provider is read once per call, in parameter order, before the module runs.
        return provideVinePresenterInstance(module, gatewayProvider.get(), repositoryProvider.get(), serviceProvider.get(), schedulerProvider.get());
    }

    public static VineContract$Presenter provideVinePresenterInstance(VinePresenterModule module, RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> gateway, IncreaseRefCountUseCase repository, DecreaseRefCountUseCase service, CardListUseCase scheduler) {
        // The module decides whether a new presenter is built; this layer only checks the result
        // against null.
        return Preconditions.checkNotNullWithMessage(module.providePresenter(gateway, repository, service, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VineContract$Presenter get() {
        // Nothing is cached, so each get() asks the module again.
        return provideVinePresenter(module, gatewayProvider, repositoryProvider, serviceProvider, schedulerProvider);
    }
}
