/*
 * Dagger factory that builds a keyword channel refresh use case. Each get call pulls a repository,
 * an IO scheduler and a main scheduler from their providers for the constructor, then injects the
 * set of response transformers into the new object. The providers are queried on every call, so
 * each get returns a fresh instance rather than a cached one.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelRefreshUseCase_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SchedulerPresenterFactory implements Factory<KeywordChannelRefreshUseCase> {
    /**
     * Providers are held instead of values, so every lookup happens at get time.
     */
    public final Provider<KeywordChannelRepository> repository;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;
    public final Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformers;

    public SchedulerPresenterFactory(Provider<KeywordChannelRepository> repository, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler, Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformers) {
        this.repository = repository;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.transformers = transformers;
    }

    @Override
    public KeywordChannelRefreshUseCase get() {
        return provideInstance(this.repository, this.ioScheduler, this.mainScheduler, this.transformers);
    }

    public static SchedulerPresenterFactory create(Provider<KeywordChannelRepository> repository, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler, Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformers) {
        return new SchedulerPresenterFactory(repository, ioScheduler, mainScheduler, transformers);
    }

    public static KeywordChannelRefreshUseCase provideInstance(Provider<KeywordChannelRepository> repository, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler, Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformers) {
        // Construction comes first because the member injector needs an existing instance to set
        // the transformers on.
        KeywordChannelRefreshUseCase instance = new KeywordChannelRefreshUseCase(repository.get(), ioScheduler.get(), mainScheduler.get());
        // Only after this step does the use case hold both schedulers and the transformer set;
        // returning earlier would leave the transformers unset.
        KeywordChannelRefreshUseCase_MembersInjector.injectSetTransformers(instance, transformers.get());
        return instance;
    }
}
