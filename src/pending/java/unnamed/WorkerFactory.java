/*
 * Dagger factory for CardListPresenter. Each get call resolves the repository and both schedulers
 * to construct a new presenter. It then resolves the transformer set and passes it to
 * TransformerInjector.inject before returning, so the presenter is handed out after that step.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class WorkerFactory implements Factory<CardListPresenter> {
  public final Provider<ChannelItemProvider> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Both Scheduler providers share a type, so their order in each signature alone decides which
   * one the presenter receives in which slot.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Set of card refresh transformers, resolved only after the presenter exists.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider;

  public WorkerFactory(
      Provider<ChannelItemProvider> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
          transformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public CardListPresenter get() {
    return createWithTransformers(
        repositoryProvider,
        ioSchedulerProvider,
        uiSchedulerProvider,
        transformersProvider);
  }

  public static WorkerFactory create(
      Provider<ChannelItemProvider> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
          transformersProvider) {
    return new WorkerFactory(
        repositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  /**
   * Construction must come first because inject needs the presenter instance; returning before the
   * inject call would skip that step.
   */
  public static CardListPresenter createWithTransformers(
      Provider<ChannelItemProvider> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
          transformersProvider) {
    CardListPresenter cardListPresenter =
        new CardListPresenter(
            repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    TransformerInjector.inject(cardListPresenter, transformersProvider.get());
    return cardListPresenter;
  }
}
