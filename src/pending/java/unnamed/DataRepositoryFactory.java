/*
 * Dagger factory that builds a DecreaseRefCountUseCase from a VinePresenterModule2, a
 * VideoLiveCardRepository provider and a Scheduler provider. Each get() call asks both providers
 * for current values and has the module build a use case from them; this class caches nothing. The
 * module's result is passed through NullChecks.checkNotNullWithMessage with a message about
 * non-nullable provides methods. create and provideInstance offer the same path without an
 * instance in hand.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

public final class DataRepositoryFactory implements Factory<DecreaseRefCountUseCase> {
    public final VinePresenterModule2 module;
    public final Provider<VideoLiveCardRepository> dataSourceProvider;
    public final Provider<Scheduler> schedulerProvider;

    public DataRepositoryFactory(VinePresenterModule2 module, Provider<VideoLiveCardRepository> dataSourceProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public DecreaseRefCountUseCase get() {
        return provideInstance(module, dataSourceProvider, schedulerProvider);
    }

    public static DecreaseRefCountUseCase provideInstance(
            VinePresenterModule2 module,
            Provider<VideoLiveCardRepository> dataSourceProvider,
            Provider<Scheduler> schedulerProvider) {
        // Providers are resolved here, at call time, not when the factory is constructed.
        return provideNonNull(
                module,
                dataSourceProvider.get(),
                schedulerProvider.get());
    }

    public static DataRepositoryFactory create(
            VinePresenterModule2 module,
            Provider<VideoLiveCardRepository> dataSourceProvider,
            Provider<Scheduler> schedulerProvider) {
        return new DataRepositoryFactory(module, dataSourceProvider, schedulerProvider);
    }

    public static DecreaseRefCountUseCase provideNonNull(
            VinePresenterModule2 module,
            VideoLiveCardRepository dataSource,
            Scheduler scheduler) {
        // The module method does the actual construction; this class only supplies its arguments
        // and the null check.
        return NullChecks.checkNotNullWithMessage(
                module.provideDecreaseRefCountUseCase(dataSource, scheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
