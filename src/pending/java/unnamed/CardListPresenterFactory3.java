/*
 * Builds NewsListCardUseCase instances for Dagger from a repository, two schedulers and a set of
 * RefreshResponse<Card> transformers. get() delegates to the static provideInstance, which
 * constructs the use case from the repository and the IO and UI schedulers, then hands the
 * transformer set to TransformersInjector3 before returning the instance. Construction must come
 * first because the injection targets the built object. create() only wraps the constructor.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardListPresenterFactory3 implements Factory<NewsListCardUseCase> {

  public final Provider<NewsListCardRepository> dataSourceProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Both schedulers have the type Scheduler, so which one is IO and which is UI rests only on
   * argument position.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Supplies the set of Card refresh-response transformers; the set is not a constructor argument
   * and is injected after construction.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
      transformersProvider;

  public CardListPresenterFactory3(
      Provider<NewsListCardRepository> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public NewsListCardUseCase get() {
    return provideInstance(dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static CardListPresenterFactory3 create(
      Provider<NewsListCardRepository> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
    return
        new CardListPresenterFactory3(dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static NewsListCardUseCase provideInstance(
      Provider<NewsListCardRepository> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
    NewsListCardUseCase instance = new NewsListCardUseCase(dataSourceProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    // Each get() fetches the set afresh from its provider and injects it into this instance only;
    // how the transformers are stored is decided inside TransformersInjector3.
    TransformersInjector3.injectTransformers(instance, transformersProvider.get());
    return instance;
  }
}
