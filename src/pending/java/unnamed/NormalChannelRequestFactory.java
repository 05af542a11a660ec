/*
 * Dagger-style factory producing a normal channel's LoadMoreUseCase by delegating to
 * VineChannelModule.provideListLoader. get pulls a repository and the IO and UI schedulers from
 * their providers, then passes them through provideInstance to provideUseCase, which rejects a
 * null result. create and the static methods let callers build the factory or the use case
 * directly.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.LoadMoreUseCase;

public final class NormalChannelRequestFactory implements Factory<LoadMoreUseCase<Card,NormalChannelRequest,ChannelResponse>> {
  public final VineChannelModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public NormalChannelRequestFactory(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<Card,NormalChannelRequest,ChannelResponse> get() {
    // Every get call asks the providers again, so whether repeated calls share objects depends on
    // those providers and on provideListLoader.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static NormalChannelRequestFactory create(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new NormalChannelRequestFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card,NormalChannelRequest,ChannelResponse> provideInstance(
      VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The providers are resolved in order, repository then IO scheduler then UI scheduler, before
    // the module method runs.
    return provideUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static LoadMoreUseCase<Card,NormalChannelRequest,ChannelResponse> provideUseCase(
      VineChannelModule instance, NormalChannelRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideListLoader(repository, ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
