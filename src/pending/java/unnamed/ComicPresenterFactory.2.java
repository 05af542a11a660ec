package unnamed;

import io.reactivex.Scheduler;

/**
 * Provider that asks the module for a new presenter on each get(), resolving its three
 * dependencies at that moment.
 */
public final class ComicPresenterFactory implements Provider2<ComicPresenter> {
  public final AppModule4 module;

  public final InstanceProvider<ContentPresenter> contentPresenterProvider;

  public final InstanceProvider<Scheduler> ioSchedulerProvider;

  public final InstanceProvider<Scheduler> uiSchedulerProvider;

  public ComicPresenterFactory(AppModule4 module,
      InstanceProvider<ContentPresenter> contentPresenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider, InstanceProvider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.contentPresenterProvider = contentPresenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ComicPresenter get() {
    return provide(module, contentPresenterProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Same as calling the constructor.
   */
  public static ComicPresenterFactory create(AppModule4 module,
      InstanceProvider<ContentPresenter> contentPresenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider, InstanceProvider<Scheduler> uiSchedulerProvider) {
    return new ComicPresenterFactory(module, contentPresenterProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ComicPresenter provide(AppModule4 module,
      InstanceProvider<ContentPresenter> contentPresenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider, InstanceProvider<Scheduler> uiSchedulerProvider) {
    // Each dependency provider's get() is called once per presenter built.
    return provideComicPresenter(module, contentPresenterProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicPresenter provideComicPresenter(AppModule4 instance,
      ContentPresenter contentPresenter, Scheduler ioScheduler, Scheduler uiScheduler) {
    // A null from the module fails here with this message instead of being injected.
    return NullChecks.checkNotNullWithMessage(instance.provideComicPresenter(contentPresenter, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
