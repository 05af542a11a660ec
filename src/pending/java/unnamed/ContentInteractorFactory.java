/*
 * Dagger-style factory that builds a ComicFavoriteWithHistoryPresenter from AppModule4, given a
 * ContentPresenter and two Schedulers. get resolves all three providers again on every call and
 * passes them through provideInstance and provide, so nothing is cached here. Each get returns
 * whatever the module method produces at that moment.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

public final class ContentInteractorFactory implements Factory<ComicFavoriteWithHistoryPresenter> {
  public final AppModule4 module;

  public final Provider<ContentPresenter> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ContentInteractorFactory(AppModule4 module,
      Provider<ContentPresenter> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Same as calling the constructor; the providers are stored and not resolved until get.
   */
  public static ContentInteractorFactory create(AppModule4 module,
                                                Provider<ContentPresenter> repositoryProvider,
                                                Provider<Scheduler> ioSchedulerProvider,
                                                Provider<Scheduler> mainSchedulerProvider) {
    return new ContentInteractorFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Calls get on each provider once for this instance, then hands the values to provide.
   */
  public static ComicFavoriteWithHistoryPresenter provideInstance(AppModule4 module,
      Provider<ContentPresenter> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return provide(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ComicFavoriteWithHistoryPresenter provide(AppModule4 instance,
      ContentPresenter repository, Scheduler ioScheduler, Scheduler mainScheduler) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(instance.provideComicFavoriteWithHistoryPresenter(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComicFavoriteWithHistoryPresenter get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }
}
