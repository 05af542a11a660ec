/*
 * Builds a CardUseCase2 for Dagger from four providers: a KeywordChannelRepository, two Schedulers
 * and a set of ObservableTransformers over UpdateResponse<Card>. get() and the static
 * provideInstance follow the same path. Each provider is read once per call, and the use case is
 * constructed from the repository and the two schedulers. The transformer set is then injected
 * through setTransformers before the instance is returned. Every get() therefore yields a new,
 * fully configured instance, and create() only wraps the constructor.
 */
package unnamed;

import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import dagger.internal.Factory;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;

public final class CardPresenterFactory4 implements Factory<CardUseCase2> {
  /**
   * Supplies the KeywordChannelRepository that becomes the use case's first constructor argument.
   */
  public final Provider<KeywordChannelRepository> presenterProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider;

  public CardPresenterFactory4(
      Provider<KeywordChannelRepository> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    this.presenterProvider = presenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public CardUseCase2 get() {
    return provideInstance(presenterProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static CardPresenterFactory4 create(
      Provider<KeywordChannelRepository> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    return new CardPresenterFactory4(presenterProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static CardUseCase2 provideInstance(
      Provider<KeywordChannelRepository> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    // The two Scheduler providers differ only by position: io is passed before ui, so swapping the
    // arguments would swap the schedulers without any type error.
    CardUseCase2 instance = new CardUseCase2(presenterProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    // Transformers arrive by setter after construction, so the instance is not fully configured
    // until this call has run.
    instance.setTransformers(transformersProvider.get());
    return instance;
  }
}
