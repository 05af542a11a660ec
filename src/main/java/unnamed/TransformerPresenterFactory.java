/*
 * A Dagger factory that builds CardUpdateUseCase2 objects from four providers: a
 * NormalChannelRepository, an IO scheduler, a main-thread scheduler and a set of RxJava
 * transformers over UpdateResponse<Card>. The static newInstance does the real work, and get()
 * forwards the stored providers to it, so each get() call pulls new values from every provider.
 * Construction and transformer injection happen together, so callers always receive a use case
 * whose transformers are already set.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TransformerPresenterFactory implements Factory<CardUpdateUseCase2> {

  /**
   * Supplies the NormalChannelRepository that becomes the use case's first constructor argument.
   */
  public final Provider<NormalChannelRepository> presenterProvider;
  public final Provider<Scheduler> ioSchedulerProvider;
  public final Provider<Scheduler> mainSchedulerProvider;
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider;

  public TransformerPresenterFactory(
      Provider<NormalChannelRepository> presenterProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    this.presenterProvider = presenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static TransformerPresenterFactory create(
      Provider<NormalChannelRepository> presenterProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    return new TransformerPresenterFactory(presenterProvider, ioSchedulerProvider,
        mainSchedulerProvider, transformersProvider);
  }

  /** Creates a {@link CardUpdateUseCase2} from the providers and injects its transformers. */
  public static CardUpdateUseCase2 newInstance(
      Provider<NormalChannelRepository> presenterProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    // The two schedulers are passed in order: the IO scheduler first, then the main scheduler.
    CardUpdateUseCase2 cardUpdateUseCase = new CardUpdateUseCase2(
        presenterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // The transformers are set only after the constructor returns, so the constructor itself runs
    // without them.
    CardListTransformersInjector.injectTransformers(cardUpdateUseCase, transformersProvider.get());
    return cardUpdateUseCase;
  }

  @Override
  public CardUpdateUseCase2 get() {
    // Passes the providers rather than their values, so newInstance resolves each one again on
    // every call.
    return newInstance(
        presenterProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }
}
