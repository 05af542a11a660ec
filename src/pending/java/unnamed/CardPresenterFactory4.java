package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Builds a new CardUseCase2 on every get(). Nothing is cached, and each provider is asked once per
 * call.
 */
public final class CardPresenterFactory4 implements InstanceFactory<CardUseCase2> {
  public final InstanceProvider<CardRepository2> presenterProvider;

  public final InstanceProvider<Scheduler> ioSchedulerProvider;

  public final InstanceProvider<Scheduler> uiSchedulerProvider;

  public final InstanceProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider;

  public CardPresenterFactory4(
      InstanceProvider<CardRepository2> presenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider,
      InstanceProvider<Scheduler> uiSchedulerProvider,
      InstanceProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
    this.presenterProvider = presenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public CardUseCase2 get() {
    return provideInstance(presenterProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static CardPresenterFactory4 create(
      InstanceProvider<CardRepository2> presenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider,
      InstanceProvider<Scheduler> uiSchedulerProvider,
      InstanceProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
    return new CardPresenterFactory4(presenterProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static CardUseCase2 provideInstance(
      InstanceProvider<CardRepository2> presenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider,
      InstanceProvider<Scheduler> uiSchedulerProvider,
      InstanceProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
    // The constructor arguments come first, then the transformer set is injected into the built
    // instance, so the set is not there during construction.
    CardUseCase2 instance = new CardUseCase2(presenterProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    CardUseCase2MembersInjector.injectSetTransformers(instance, transformersProvider.get());
    return instance;
  }
}
