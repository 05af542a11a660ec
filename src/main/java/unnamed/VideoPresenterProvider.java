/*
 * A Dagger Factory that assembles a PushNewsListRefreshUseCase from four providers. create only
 * wraps the providers, and get hands them to static newInstance. newInstance calls each provider's
 * get at that moment, passes the repository and the two schedulers to the constructor, and then
 * injects the transformer set through the generated members injector.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRefreshUseCase_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;

/**
 * Builds a new PushNewsListRefreshUseCase on every get call; nothing is cached.
 */
public final class VideoPresenterProvider implements Factory<PushNewsListRefreshUseCase> {
  public final Provider<PushNewsListRepository> sourceProvider;
  /**
   * Order matters in newInstance: the subscribe scheduler is the constructor's second argument and
   * the observe scheduler its third, so swapping these fields would swap the two schedulers inside
   * the use case.
   */
  public final Provider<Scheduler> subscribeSchedulerProvider;
  public final Provider<Scheduler> observeSchedulerProvider;
  /**
   * Supplies the transformer set, which is not a constructor argument and reaches the use case
   * only through the members injector.
   */
  public final Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider;

  public VideoPresenterProvider(Provider<PushNewsListRepository> sourceProvider,
          Provider<Scheduler> subscribeSchedulerProvider,
          Provider<Scheduler> observeSchedulerProvider,
          Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    this.sourceProvider = sourceProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static VideoPresenterProvider create(Provider<PushNewsListRepository> sourceProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    return new VideoPresenterProvider(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider, transformersProvider);
  }

  public static PushNewsListRefreshUseCase newInstance(
          Provider<PushNewsListRepository> sourceProvider,
          Provider<Scheduler> subscribeSchedulerProvider,
          Provider<Scheduler> observeSchedulerProvider,
          Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    PushNewsListRefreshUseCase instance = new PushNewsListRefreshUseCase(sourceProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
    // Injection runs after the constructor returns, so the transformers are not yet set while the
    // constructor executes.
    PushNewsListRefreshUseCase_MembersInjector.injectSetTransformers(instance, transformersProvider.get());
    return instance;
  }

  @Override
  public PushNewsListRefreshUseCase get() {
    // Delegates to newInstance with the stored providers, so whether the repository or schedulers
    // are shared between use cases depends on how those providers are scoped.
    return newInstance(
            sourceProvider,
            subscribeSchedulerProvider,
            observeSchedulerProvider,
            transformersProvider);
  }
}
