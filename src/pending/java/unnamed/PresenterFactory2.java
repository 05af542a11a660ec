/*
 * Dagger factory that builds a ChannelView from four providers: the card repository, two
 * schedulers and a set of card-list transformers. get delegates to the static provideInstance.
 * provideInstance constructs the view from the repository and schedulers, then injects the
 * transformer set through the members injector before returning it. Every get call creates a new
 * instance and reads each provider once.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<ChannelView> {
  public final Provider<CardRepository> repositoryProvider;
  public final Provider<Scheduler> subscribeSchedulerProvider;
  /**
   * Both scheduler providers have the type Scheduler, so only argument position tells them apart;
   * subscribe always comes before observe.
   */
  public final Provider<Scheduler> observeSchedulerProvider;
  public final Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> transformersProvider;

  public PresenterFactory2(Provider<CardRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> transformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static PresenterFactory2 create(Provider<CardRepository> repositoryProvider,
      Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider,
      Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> transformersProvider) {
    return new PresenterFactory2(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider,
        transformersProvider);
  }

  public static ChannelView provideInstance(Provider<CardRepository> repositoryProvider,
      Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider,
      Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> transformersProvider) {
    ChannelView instance = new ChannelView(repositoryProvider.get(), subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get());
    // The transformers are set only after the constructor returns, so the ChannelView constructor
    // runs without them.
    ChannelViewMembersInjector.injectTransformers(instance, transformersProvider.get());
    return instance;
  }

  @Override
  public ChannelView get() {
    return provideInstance(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider,
        transformersProvider);
  }
}
