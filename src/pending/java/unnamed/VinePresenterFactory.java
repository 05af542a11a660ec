/*
 * Builds a VineContract.Presenter for Dagger from six use cases handed to VineModule. The
 * constructor and create() only store references; get() passes them to the static
 * provideVinePresenter, which resolves each provider and hands the values to
 * proxyProvideVinePresenter. That method calls the module and rejects a null result, so any
 * exception from a provider or the module surfaces from get().
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import dagger.internal.Factory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import javax.inject.Provider;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * Dagger factory for the Vine presenter; every get() resolves all six providers and asks the
 * module again, with nothing cached here.
 */
public final class VinePresenterFactory implements Factory<VineContract.Presenter> {
  public final VineModule module;

  /**
   * Supplies the RepositoryUseCase2 that goes first into the module call.
   */
  public final Provider<RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse>> dataSourceProvider;

  public final Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loaderProvider;

  public final Provider<CachedUseCase<Card>> cacheProvider;

  /**
   * Despite its name, this provider carries the IncreaseRefCountUseCase, passed fourth.
   */
  public final Provider<IncreaseRefCountUseCase> readerProvider;

  /**
   * Despite its name, this provider carries the DecreaseRefCountUseCase, passed fifth.
   */
  public final Provider<DecreaseRefCountUseCase> repositoryProvider;

  /**
   * Despite its name, this provider carries the CardListUseCase, passed last.
   */
  public final Provider<CardListUseCase> schedulerProvider;

  /**
   * No argument is checked here; a null provider only fails with a NullPointerException when get()
   * calls it.
   */
  public VinePresenterFactory(VineModule module,
      Provider<RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse>> dataSourceProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loaderProvider,
      Provider<CachedUseCase<Card>> cacheProvider, Provider<IncreaseRefCountUseCase> readerProvider,
      Provider<DecreaseRefCountUseCase> repositoryProvider,
      Provider<CardListUseCase> schedulerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.loaderProvider = loaderProvider;
    this.cacheProvider = cacheProvider;
    this.readerProvider = readerProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VineContract.Presenter get() {
    // The stored fields are passed unchanged, so two get() calls return whatever the module
    // returns each time, whether the same instance or a new one.
    return provideVinePresenter(module, dataSourceProvider, loaderProvider, cacheProvider, readerProvider, repositoryProvider, schedulerProvider);
  }

  /**
   * Has the same effect as the constructor.
   */
  public static VinePresenterFactory create(VineModule module,
      Provider<RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse>> dataSourceProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loaderProvider,
      Provider<CachedUseCase<Card>> cacheProvider, Provider<IncreaseRefCountUseCase> readerProvider,
      Provider<DecreaseRefCountUseCase> repositoryProvider,
      Provider<CardListUseCase> schedulerProvider) {
    return new VinePresenterFactory(module, dataSourceProvider, loaderProvider, cacheProvider, readerProvider, repositoryProvider, schedulerProvider);
  }

  public static VineContract.Presenter provideVinePresenter(VineModule module,
      Provider<RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse>> dataSourceProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> loaderProvider,
      Provider<CachedUseCase<Card>> cacheProvider, Provider<IncreaseRefCountUseCase> readerProvider,
      Provider<DecreaseRefCountUseCase> repositoryProvider,
      Provider<CardListUseCase> schedulerProvider) {
    // Providers are resolved in parameter order. The order must match
    // provideVinePresenter(dataSource, loader, cache, reader, repository, scheduler), since the
    // parameter names here do not describe the types they carry.
    return proxyProvideVinePresenter(module, dataSourceProvider.get(), loaderProvider.get(), cacheProvider.get(), readerProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Accepts values that are already resolved, so it can be called without providers. Each argument
   * keeps the type of its position, and a null argument is passed to the module as is.
   */
  public static VineContract.Presenter proxyProvideVinePresenter(VineModule instance,
      RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> dataSource,
      LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loader,
      CachedUseCase<Card> cache, IncreaseRefCountUseCase reader, DecreaseRefCountUseCase repository,
      CardListUseCase scheduler) {
    // A null presenter from the module fails here with the @Provides message instead of being
    // injected into the view.
    return NullChecks.checkNotNullWithMessage(instance.provideVinePresenter(dataSource, loader, cache, reader, repository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
