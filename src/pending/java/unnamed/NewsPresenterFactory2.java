/*
 * Supplies CardUpdateUseCase3 objects to a Dagger graph. The constructor and create only store
 * four providers. Each call to get passes them to newInstance, which reads the repository and both
 * schedulers, constructs the use case, then reads the transformer set and hands it to
 * setTransformers before returning. The stored providers are the only state kept between calls.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;

/**
 * Factory for CardUpdateUseCase3. Every get builds a new instance and pulls fresh values from each
 * provider.
 */
public final class NewsPresenterFactory2 implements Factory<CardUpdateUseCase3> {
    public final Provider<ProfileCommentRepository> dataSource;
    public final Provider<Scheduler> mainScheduler;
    /**
     * mainScheduler and ioScheduler have the same type, so only the argument order keeps them
     * apart, and passing them swapped would still compile.
     */
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformers;

    public NewsPresenterFactory2(Provider<ProfileCommentRepository> dataSourceProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        this.dataSource = dataSourceProvider;
        this.mainScheduler = mainSchedulerProvider;
        this.ioScheduler = ioSchedulerProvider;
        this.transformers = transformersProvider;
    }

    /**
     * Adds no checks over the constructor, so a null provider fails only later, with a
     * NullPointerException when get reaches newInstance.
     */
    public static NewsPresenterFactory2 create(Provider<ProfileCommentRepository> dataSourceProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        return new NewsPresenterFactory2(dataSourceProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }

    public static CardUpdateUseCase3 newInstance(Provider<ProfileCommentRepository> dataSourceProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        // The use case is built from the repository and both schedulers first. Transformers are
        // injected afterwards, so they are not yet set while the constructor runs.
        CardUpdateUseCase3 cardUpdateUseCase3 = new CardUpdateUseCase3(dataSourceProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
        // The transformer provider is read last, so if any earlier provider throws, it is never
        // called.
        cardUpdateUseCase3.setTransformers(transformersProvider.get());
        return cardUpdateUseCase3;
    }

    public CardUpdateUseCase3 get() {
        return newInstance(this.dataSource, this.mainScheduler, this.ioScheduler, this.transformers);
    }
}
