/*
 * Dagger factory that supplies an IncreaseRefCountUseCase by calling
 * VineTopicModule.provideTopicRepository. get goes through proxyProvide, which takes a fresh
 * TopicDataSource and main Scheduler from the providers on every call, so this class caches
 * nothing.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class ChannelRepositoryPresenterFactory implements Factory<IncreaseRefCountUseCase> {
    public final VineTopicModule vineTopicModule;
    public final Provider<TopicDataSource> sourceProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ChannelRepositoryPresenterFactory(VineTopicModule vineTopicModule, Provider<TopicDataSource> sourceProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.vineTopicModule = vineTopicModule;
        this.sourceProvider = sourceProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static ChannelRepositoryPresenterFactory create(VineTopicModule vineTopicModule, Provider<TopicDataSource> sourceProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ChannelRepositoryPresenterFactory(vineTopicModule, sourceProvider, mainSchedulerProvider);
    }

    public static IncreaseRefCountUseCase proxyProvide(VineTopicModule vineTopicModule, Provider<TopicDataSource> sourceProvider, Provider<Scheduler> mainSchedulerProvider) {
        // The providers are queried once per call, source first, then scheduler.
        return provideChannelPresenter(vineTopicModule, sourceProvider.get(), mainSchedulerProvider.get());
    }

    public static IncreaseRefCountUseCase provideChannelPresenter(VineTopicModule instance, TopicDataSource source, Scheduler mainScheduler) {
        // The module's result passes through NullChecks.checkNotNullWithMessage with the
        // non-@Nullable message before it is returned.
        return NullChecks.checkNotNullWithMessage(instance.provideTopicRepository(source, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IncreaseRefCountUseCase get() {
        return proxyProvide(this.vineTopicModule, this.sourceProvider, this.mainSchedulerProvider);
    }
}
