/*
 * Dagger factory for ComicComplexListPresenter. Every get call resolves the repository and both
 * schedulers and constructs a new presenter with them.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CommentPresenterFactory implements Factory<ComicComplexListPresenter> {
  public final Provider<ComicComplexListRepository> repositoryProvider;

  /**
   * The two Scheduler providers share a type, so only their position in the constructor and in
   * newInstance keeps them apart; swapping them still compiles.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public CommentPresenterFactory(Provider<ComicComplexListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ComicComplexListPresenter get() {
    return newInstance(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static CommentPresenterFactory create(
      Provider<ComicComplexListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new CommentPresenterFactory(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ComicComplexListPresenter newInstance(
      Provider<ComicComplexListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Builds directly from freshly resolved values; nothing is cached, so each call yields a new
    // instance.
    return new ComicComplexListPresenter(repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }
}
