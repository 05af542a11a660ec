/*
 * Builds XimaPaidPresenter2 for dependency injection from three providers: one for the repository
 * and two for schedulers. get delegates to newInstance, which calls each provider's get once for
 * every presenter it builds. Each presenter therefore receives whatever the providers yield at
 * that moment.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRepository;

/**
 * Provider of XimaPaidPresenter2. It keeps only the providers, not their values.
 */
public final class ThreadSchedulerFactory implements Factory<XimaPaidPresenter2> {
  public final Provider<XimaPaidRepository> provider;
  public final Provider<Scheduler> ioScheduler;
  public final Provider<Scheduler> mainScheduler;

  public ThreadSchedulerFactory(Provider<XimaPaidRepository> provider,
                                Provider<Scheduler> ioScheduler,
                                Provider<Scheduler> mainScheduler) {
    this.provider = provider;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  public static ThreadSchedulerFactory create(Provider<XimaPaidRepository> provider,
                                              Provider<Scheduler> ioScheduler,
                                              Provider<Scheduler> mainScheduler) {
    return new ThreadSchedulerFactory(provider, ioScheduler, mainScheduler);
  }

  /**
   * The repository, io and main providers are resolved in that order, which is also the presenter
   * constructor's argument order.
   */
  public static XimaPaidPresenter2 newInstance(Provider<XimaPaidRepository> repository,
                                               Provider<Scheduler> ioScheduler,
                                               Provider<Scheduler> mainScheduler) {
    return new XimaPaidPresenter2(repository.get(), ioScheduler.get(), mainScheduler.get());
  }

  @Override
  public XimaPaidPresenter2 get() {
    // This builds a new presenter on each call, since nothing here is cached.
    return newInstance(provider, ioScheduler, mainScheduler);
  }
}
