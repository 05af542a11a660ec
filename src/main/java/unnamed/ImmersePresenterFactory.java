/*
 * Dagger factory that builds an UpdateUseCase from four providers: a push news repository, an IO
 * scheduler, a UI scheduler and a set of response transformers. get() calls newInstance on every
 * request, which resolves each provider once. It passes the first three to the constructor and
 * then installs the transformer set, so nothing is cached here. create is the static way to build
 * the factory itself.
 */
package unnamed;

import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ImmersePresenterFactory implements Factory<UpdateUseCase> {
  public final Provider<PushNewsListRepository> cardRepositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider;

  public ImmersePresenterFactory(Provider<PushNewsListRepository> cardRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static ImmersePresenterFactory create(Provider<PushNewsListRepository> cardRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    return new ImmersePresenterFactory(cardRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static UpdateUseCase newInstance(Provider<PushNewsListRepository> cardRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    // Providers are resolved at call time, so whether the repository or schedulers are shared
    // depends on how each provider is scoped.
    UpdateUseCase instance = new UpdateUseCase(cardRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    // Transformers are set after construction; until this line the instance has none.
    instance.setTransformers(transformersProvider.get());
    return instance;
  }

  @Override
  public UpdateUseCase get() {
    // Each call yields a new UpdateUseCase.
    return newInstance(cardRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }
}
