/*
 * Builds ChannelPresenter instances for Dagger from four providers. get() delegates to the static
 * provideInstance. That method pulls a repository and two schedulers from their providers and
 * passes them to the constructor. It then injects the set of VideoCollectionResult transformers
 * into the presenter it has just built. Every call makes a new presenter and asks each provider
 * again.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChannelPresenterFactory implements Factory<ChannelPresenter> {
  public final Provider<ChannelRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Supplies the transformer set, which is applied after construction rather than through the
   * constructor.
   */
  public final Provider<Set<ObservableTransformer<VideoCollectionResult, VideoCollectionResult>>> transformersProvider;

  public ChannelPresenterFactory(
      Provider<ChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<VideoCollectionResult, VideoCollectionResult>>> transformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public ChannelPresenter get() {
    return provideInstance(
        repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }

  public static ChannelPresenterFactory create(
      Provider<ChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<VideoCollectionResult, VideoCollectionResult>>> transformersProvider) {
    return new ChannelPresenterFactory(
        repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }

  public static ChannelPresenter provideInstance(
      Provider<ChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<VideoCollectionResult, VideoCollectionResult>>> transformersProvider) {
    // Providers are resolved at call time; the io scheduler is passed second and the main
    // scheduler third, so swapping these two providers would swap the presenter's schedulers.
    ChannelPresenter instance =
        new ChannelPresenter(
            repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // Transformers arrive by member injection after the constructor returns, so the constructor
    // itself cannot see them.
    ChannelPresenterMembersInjector.injectTransformers(instance, transformersProvider.get());
    return instance;
  }
}
