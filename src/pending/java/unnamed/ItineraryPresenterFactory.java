/*
 * Dagger-style factory that builds an ItineraryPresenter from four providers. get() calls the
 * static newPresenter, which takes the repository and the IO and main schedulers from their
 * providers for the constructor, then hands the transformer set to ItineraryInjector once the
 * instance exists. Each get() call builds a new presenter and asks every provider again, so any
 * scoping comes from the providers themselves.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class ItineraryPresenterFactory implements Factory<ItineraryPresenter> {
    public final Provider<ItineraryRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    /**
     * Set of RxJava transformers applied to RefreshResponse<Card> streams.
     */
    public final Provider<Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>>> transformersProvider;

    public ItineraryPresenterFactory(Provider<ItineraryRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>>> transformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    /**
     * Only wraps the four providers; nothing is resolved until get() is called.
     */
    public static ItineraryPresenterFactory create(Provider<ItineraryRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>>> transformersProvider) {
        return new ItineraryPresenterFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static ItineraryPresenter newPresenter(Provider<ItineraryRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
        final ItineraryPresenter itineraryPresenter = new ItineraryPresenter(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // The transformers are set on the finished instance rather than passed to the constructor,
        // so this step must follow construction.
        ItineraryInjector.injectTransformers(itineraryPresenter, transformersProvider.get());
        return itineraryPresenter;
    }

    @Override
    public ItineraryPresenter get() {
        return newPresenter(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }
}
