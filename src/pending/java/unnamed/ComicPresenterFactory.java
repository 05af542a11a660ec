/*
 * Dagger factory that builds a ComicPresenter from AppModule4. get resolves the three providers
 * (content presenter, IO scheduler, UI scheduler) in that order and passes the values to the
 * module's provideComicPresenter. A null result is passed to NullChecks with a message about null
 * returns. The static create and provide methods let generated code build the factory or get a
 * value without holding an instance. Because providers are asked on every get, each call can yield
 * a different presenter.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

public final class ComicPresenterFactory implements Factory<ComicPresenter> {
  public final AppModule4 module;

  public final Provider<ContentPresenter> contentPresenterProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicPresenterFactory(AppModule4 module,
      Provider<ContentPresenter> contentPresenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.contentPresenterProvider = contentPresenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ComicPresenter get() {
    return provide(module, contentPresenterProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ComicPresenterFactory create(AppModule4 module,
      Provider<ContentPresenter> contentPresenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ComicPresenterFactory(module, contentPresenterProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Resolves the providers at call time, not when the factory was built.
   */
  public static ComicPresenter provide(AppModule4 module,
      Provider<ContentPresenter> contentPresenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return provideComicPresenter(module, contentPresenterProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicPresenter provideComicPresenter(AppModule4 instance,
      ContentPresenter contentPresenter, Scheduler ioScheduler, Scheduler uiScheduler) {
    return NullChecks.checkNotNullWithMessage(instance.provideComicPresenter(contentPresenter, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new DataRepository. Each call asks both providers for their current values.
   */
  public static DataRepository newInstance(Provider<Context> contextProvider, Provider<ComicAlbum> albumProvider) {
    return new DataRepository(contextProvider.get(), albumProvider.get());
  }
}
