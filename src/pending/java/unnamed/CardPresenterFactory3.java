/*
 * Dagger factory that builds a VineContract$Presenter through VineChannelModule. The constructor
 * or create stores the module and six providers. Each get call resolves every provider once via
 * createPresenter and passes the instances to providePresenter, which calls
 * module.providePresenter and rejects a null result. Whether use cases are shared between
 * presenters depends on how each provider is scoped.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;

public final class CardPresenterFactory3 implements Factory<VineContract$Presenter> {
  /**
   * Module whose providePresenter does the construction; this factory only gathers its arguments.
   */
  public final VineChannelModule module;

  /**
   * Provider for the RepositoryUseCase, the first argument the module receives.
   */
  public final Provider<RepositoryUseCase<Card, NormalChannelRequest, ChannelResponse>> requestProvider;

  /**
   * Provider for the LoadMoreUseCase, passed second.
   */
  public final Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> responseProvider;

  /**
   * Provider for the CachedUseCase of cards, passed third; the other presenter factories here take
   * no such argument.
   */
  public final Provider<CachedUseCase<Card>> dataProvider;

  public final Provider<IncreaseRefCountUseCase> sessionProvider;

  public final Provider<DecreaseRefCountUseCase> settingsProvider;

  public final Provider<CardListUseCase> configProvider;

  /**
   * Only stores the references; no provider is resolved until get runs.
   */
  public CardPresenterFactory3(VineChannelModule module,
      Provider<RepositoryUseCase<Card, NormalChannelRequest, ChannelResponse>> requestProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> responseProvider,
      Provider<CachedUseCase<Card>> dataProvider,
      Provider<IncreaseRefCountUseCase> sessionProvider,
      Provider<DecreaseRefCountUseCase> settingsProvider,
      Provider<CardListUseCase> configProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.responseProvider = responseProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VineContract$Presenter get() {
    // Every call reaches the module again, so the factory itself holds no presenter.
    return createPresenter(module, requestProvider, responseProvider, dataProvider, sessionProvider, settingsProvider, configProvider);
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static CardPresenterFactory3 create(VineChannelModule module,
      Provider<RepositoryUseCase<Card, NormalChannelRequest, ChannelResponse>> requestProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> responseProvider,
      Provider<CachedUseCase<Card>> dataProvider,
      Provider<IncreaseRefCountUseCase> sessionProvider,
      Provider<DecreaseRefCountUseCase> settingsProvider,
      Provider<CardListUseCase> configProvider) {
    return new CardPresenterFactory3(module, requestProvider, responseProvider, dataProvider, sessionProvider, settingsProvider, configProvider);
  }

  public static VineContract$Presenter createPresenter(VineChannelModule module,
      Provider<RepositoryUseCase<Card, NormalChannelRequest, ChannelResponse>> requestProvider,
      Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> responseProvider,
      Provider<CachedUseCase<Card>> dataProvider,
      Provider<IncreaseRefCountUseCase> sessionProvider,
      Provider<DecreaseRefCountUseCase> settingsProvider,
      Provider<CardListUseCase> configProvider) {
    // Each Provider.get runs once, in parameter order, before the module is called.
    return CardPresenterFactory3.providePresenter(module, requestProvider.get(), responseProvider.get(), dataProvider.get(), sessionProvider.get(), settingsProvider.get(), configProvider.get());
  }

  public static VineContract$Presenter providePresenter(VineChannelModule module, RepositoryUseCase<Card, NormalChannelRequest, ChannelResponse> requestProvider, LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> responseProvider, CachedUseCase<Card> dataProvider, IncreaseRefCountUseCase sessionProvider, DecreaseRefCountUseCase settingsProvider, CardListUseCase configProvider) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providePresenter(requestProvider, responseProvider, dataProvider, sessionProvider, settingsProvider, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
