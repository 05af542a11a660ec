/*
 * Dagger factory that builds a DetailPresenter from a ComicChapterSource and two Schedulers, one
 * for io and one for main. get and the static newInstance both read each Provider once and
 * construct a new presenter, so each call yields a fresh instance. The static create builds the
 * factory itself.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DetailPresenterFactory implements Factory<DetailPresenter> {
  public final Provider<ComicChapterSource> dataSourceProvider;
  public final Provider<Scheduler> ioSchedulerProvider;
  public final Provider<Scheduler> mainSchedulerProvider;

  public DetailPresenterFactory(
      Provider<ComicChapterSource> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DetailPresenter get() {
    return newInstance(dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static DetailPresenterFactory create(
      Provider<ComicChapterSource> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new DetailPresenterFactory(
        dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static DetailPresenter newInstance(
      Provider<ComicChapterSource> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // The Providers are queried only here, when a presenter is made, and not when the factory is
    // constructed.
    return new DetailPresenter(dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
