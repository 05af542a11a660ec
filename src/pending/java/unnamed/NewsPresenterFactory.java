/*
 * A Dagger factory that builds a new ChannelRefreshPresenterSource on each get(). It passes a
 * repository and two schedulers from their providers to the constructor, then hands a set of
 * ObservableTransformer instances to TransformersInjector2.setTransformers for the new presenter.
 * create wraps the four providers, and newInstance does the building, so code holding only the
 * providers can build a presenter without an instance of this class.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsPresenterFactory implements Factory<ChannelRefreshPresenterSource> {
    /**
     * The four providers are stored as given and queried again on every get(), so each presenter
     * receives whatever they return at that moment.
     */
    public final Provider<MiguCardRepository> repositoryProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider;

    public NewsPresenterFactory(final Provider<MiguCardRepository> repositoryProvider, final Provider<Scheduler> ioSchedulerProvider, final Provider<Scheduler> mainSchedulerProvider, final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static NewsPresenterFactory create(final Provider<MiguCardRepository> repositoryProvider, final Provider<Scheduler> ioSchedulerProvider, final Provider<Scheduler> mainSchedulerProvider, final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        return new NewsPresenterFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static ChannelRefreshPresenterSource newInstance(final Provider<MiguCardRepository> repositoryProvider, final Provider<Scheduler> ioSchedulerProvider, final Provider<Scheduler> mainSchedulerProvider, final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        // Each provider's get() runs once per presenter. The constructor must run first because
        // the transformer set is injected into the built presenter rather than passed to the
        // constructor.
        ChannelRefreshPresenterSource presenter = new ChannelRefreshPresenterSource(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        TransformersInjector2.setTransformers(presenter, transformersProvider.get());
        return presenter;
    }

    @Override
    public ChannelRefreshPresenterSource get() {
        // Delegating to newInstance keeps get() and the static path building presenters the same
        // way.
        return NewsPresenterFactory.newInstance(this.repositoryProvider, this.ioSchedulerProvider, this.mainSchedulerProvider, this.transformersProvider);
    }
}
