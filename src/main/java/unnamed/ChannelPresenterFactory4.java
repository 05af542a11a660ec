/*
 * Builds MyCommentLoadMoreUseCase instances from three providers: a ComicCommentRepository, an IO
 * Scheduler and a UI Scheduler. A caller obtains the factory through create and then calls get,
 * which forwards to newInstance. newInstance pulls one value from each provider and passes them to
 * the use case constructor in repository, IO, UI order.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicCommentRepository;

public final class ChannelPresenterFactory4 implements Factory<MyCommentLoadMoreUseCase> {
  public final Provider<ComicCommentRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ChannelPresenterFactory4(
      Provider<ComicCommentRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MyCommentLoadMoreUseCase get() {
    // Each call builds a new use case object and queries the providers again, so the new instance
    // receives whatever they return at that moment, shared or fresh.
    return newInstance(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ChannelPresenterFactory4 create(
      Provider<ComicCommentRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ChannelPresenterFactory4(
        repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static MyCommentLoadMoreUseCase newInstance(
      Provider<ComicCommentRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Both Scheduler parameters have the same type, so swapping the IO and UI providers would
    // still compile; only this order keeps the IO value in the IO slot.
    return new MyCommentLoadMoreUseCase(
        repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }
}
