package unnamed;

import io.reactivex.Scheduler;

/**
 * Makes a new use case on every get(), resolving all three providers each time.
 */
public final class ChannelPresenterFactory4 implements Provider2<MyCommentLoadMoreUseCase> {
  public final cz6<ContentRepository> repositoryProvider;

  public final cz6<Scheduler> ioSchedulerProvider;

  public final cz6<Scheduler> uiSchedulerProvider;

  public ChannelPresenterFactory4(
      cz6<ContentRepository> repositoryProvider,
      cz6<Scheduler> ioSchedulerProvider,
      cz6<Scheduler> uiSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MyCommentLoadMoreUseCase get() {
    return newInstance(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ChannelPresenterFactory4 create(
      cz6<ContentRepository> repositoryProvider,
      cz6<Scheduler> ioSchedulerProvider,
      cz6<Scheduler> uiSchedulerProvider) {
    return new ChannelPresenterFactory4(
        repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static MyCommentLoadMoreUseCase newInstance(
      cz6<ContentRepository> repositoryProvider,
      cz6<Scheduler> ioSchedulerProvider,
      cz6<Scheduler> uiSchedulerProvider) {
    // Argument order must match the constructor: repository, io scheduler, then ui scheduler.
    return new MyCommentLoadMoreUseCase(
        repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }
}
