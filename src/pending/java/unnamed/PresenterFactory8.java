/*
 * Builds a new VideoCollectionPresenter on each get(). newInstance resolves the repository and
 * both schedulers for the constructor, then TransformersInjector8 sets the transformer set on the
 * finished object. Nothing is cached, so every call pulls fresh values from all four providers.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory8 implements Factory<VideoCollectionPresenter> {

    public final Provider<VideoLiveCardRepository2> repository;
    public final Provider<Scheduler> subscribeScheduler;
    public final Provider<Scheduler> observeScheduler;
    public final Provider<Set<ObservableTransformer<CardListState, CardListState>>> transformers;

    public PresenterFactory8(Provider<VideoLiveCardRepository2> repository, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler, Provider<Set<ObservableTransformer<CardListState, CardListState>>> transformers) {
        this.repository = repository;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.transformers = transformers;
    }

    public static PresenterFactory8 create(Provider<VideoLiveCardRepository2> repository, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler, Provider<Set<ObservableTransformer<CardListState, CardListState>>> transformers) {
        return new PresenterFactory8(repository, subscribeScheduler, observeScheduler, transformers);
    }

    public static VideoCollectionPresenter newInstance(Provider<VideoLiveCardRepository2> repository, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler, Provider<Set<ObservableTransformer<CardListState, CardListState>>> transformers) {
        // The schedulers are passed by position, subscribe first and observe second; both
        // providers share one type, so swapping them in create would still compile and silently
        // swap schedulers.
        VideoCollectionPresenter instance = new VideoCollectionPresenter(repository.get(), subscribeScheduler.get(), observeScheduler.get());
        // Transformers arrive after construction, so the presenter's constructor cannot use them.
        TransformersInjector8.injectTransformers(instance, transformers.get());
        return instance;
    }

    @Override
    public VideoCollectionPresenter get() {
        return newInstance(repository, subscribeScheduler, observeScheduler, transformers);
    }
}
