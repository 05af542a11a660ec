/*
 * Dagger-style factory for CardRefreshUseCase6. get() builds a new instance on every call by
 * passing the repository, IO scheduler and main scheduler from their providers to the constructor,
 * then setting the transformer set through ChannelMembersInjector. create only wraps the four
 * providers, and newInstance does the build, so it can also be called without a factory object.
 */
package unnamed;

import dagger.internal.Factory;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import com.wellatro.thor.domain.bean.UpdateResponse;

public final class ProviderFactory4 implements Factory<CardRefreshUseCase6> {
    public final Provider<CardRepository5> repositoryProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            transformersProvider;

    public ProviderFactory4(
            Provider<CardRepository5> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    transformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    @Override
    public CardRefreshUseCase6 get() {
        return newInstance(
                repositoryProvider,
                ioSchedulerProvider,
                mainSchedulerProvider,
                transformersProvider);
    }

    public static ProviderFactory4 create(
            Provider<CardRepository5> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    transformersProvider) {
        return new ProviderFactory4(
                repositoryProvider,
                ioSchedulerProvider,
                mainSchedulerProvider,
                transformersProvider);
    }

    public static CardRefreshUseCase6 newInstance(
            Provider<CardRepository5> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                    transformersProvider) {
        // Each provider's get() runs once per build, so whether the use case shares a repository
        // or schedulers with others depends on how those providers are scoped.
        CardRefreshUseCase6 instance = new CardRefreshUseCase6(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // The transformers are set after construction, so the constructor runs before they are
        // set.
        ChannelMembersInjector.injectTransformers(instance, transformersProvider.get());
        return instance;
    }
}
