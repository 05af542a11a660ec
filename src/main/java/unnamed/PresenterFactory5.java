/*
 * Dagger factory that builds KeywordChannelLoadMoreUseCase instances from four providers. The
 * repository and the main and io schedulers go into the constructor, and the transformer set is
 * injected afterwards through the members injector. create only stores the providers. get and
 * newInstance pull a fresh value from each provider at the moment of the call.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelLoadMoreUseCase_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new KeywordChannelLoadMoreUseCase on every get(); nothing is cached between calls.
 */
public final class PresenterFactory5 implements Factory<KeywordChannelLoadMoreUseCase> {
    /**
     * Supplies the repository that becomes the use case's first constructor argument.
     */
    public final Provider<KeywordChannelRepository> modelProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Read only after construction, for the setter-injection step.
     */
    public final Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformersProvider;

    public PresenterFactory5(
            Provider<KeywordChannelRepository> modelProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformersProvider) {
        this.modelProvider = modelProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static PresenterFactory5 create(
            Provider<KeywordChannelRepository> modelProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformersProvider) {
        return new PresenterFactory5(modelProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }

    /**
     * Static entry point, so callers holding the providers can build an instance without creating
     * a factory.
     */
    public static KeywordChannelLoadMoreUseCase newInstance(
            Provider<KeywordChannelRepository> modelProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> transformersProvider) {
        // Constructor order is repository, main scheduler, io scheduler, matching the provider
        // arguments.
        KeywordChannelLoadMoreUseCase instance =
                new KeywordChannelLoadMoreUseCase(modelProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
        // Runs after the constructor because the transformer set goes in through a setter.
        // Skipping it would leave the use case built without its transformers.
        KeywordChannelLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, transformersProvider.get());
        return instance;
    }

    @Override
    public KeywordChannelLoadMoreUseCase get() {
        // Delegates to newInstance, so each get() asks every provider again.
        return newInstance(modelProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }
}
