/*
 * Dagger factory for MiddlewarePresenter. newInstance builds the presenter from a theme-discover
 * card repository and the io and ui schedulers. It then injects a set of CardListTitled stream
 * transformers into the presenter as a member, so the presenter is fully set up only after both
 * steps. get() takes the same path and creates a new presenter on each call.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory3 implements Factory<MiddlewarePresenter> {

  public final Provider<ThemeDiscoverCardRepository> sourceProvider;
  public final Provider<Scheduler> ioSchedulerProvider;
  public final Provider<Scheduler> uiSchedulerProvider;
  /**
   * A set of transformers from CardListTitled to CardListTitled, handed to the presenter after
   * construction rather than through its constructor.
   */
  public final Provider<Set<ObservableTransformer<CardListTitled, CardListTitled>>>
      transformersProvider;

  public PresenterFactory3(
          Provider<ThemeDiscoverCardRepository> sourceProvider,
          Provider<Scheduler> ioSchedulerProvider,
          Provider<Scheduler> uiSchedulerProvider,
          Provider<Set<ObservableTransformer<CardListTitled, CardListTitled>>>
                  transformersProvider) {
    this.sourceProvider = sourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public MiddlewarePresenter get() {
    return newInstance(
            sourceProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static PresenterFactory3 create(
          Provider<ThemeDiscoverCardRepository> sourceProvider,
          Provider<Scheduler> ioSchedulerProvider,
          Provider<Scheduler> uiSchedulerProvider,
          Provider<Set<ObservableTransformer<CardListTitled, CardListTitled>>>
                  transformersProvider) {
    return new PresenterFactory3(
            sourceProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static MiddlewarePresenter newInstance(
          Provider<ThemeDiscoverCardRepository> sourceProvider,
          Provider<Scheduler> ioSchedulerProvider,
          Provider<Scheduler> uiSchedulerProvider,
          Provider<Set<ObservableTransformer<CardListTitled, CardListTitled>>>
                  transformersProvider) {
    // The constructor takes the repository, then the io scheduler, then the ui scheduler. Both
    // schedulers share one type, so only this argument order tells them apart.
    MiddlewarePresenter instance =
            new MiddlewarePresenter(
                    sourceProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    // Member injection happens after construction, so the presenter's constructor cannot use the
    // transformers.
    TransformersMembersInjector2.injectTransformers(instance, transformersProvider.get());
    return instance;
  }
}
