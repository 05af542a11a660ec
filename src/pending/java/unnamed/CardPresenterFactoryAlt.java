/*
 * Dagger factory that builds a VineContract$Presenter through
 * VineTopicModule.provideTopicPresenter. It takes no cache use case, and its repository and
 * load-more use cases are typed on CardListRequest and CardListLoader2. Each get call resolves all
 * five providers once and passes the instances on. A null from the module is rejected.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;

public final class CardPresenterFactoryAlt implements Factory<VineContract$Presenter> {
  /**
   * Module that performs the construction in provideTopicPresenter.
   */
  public final VineTopicModule module;

  /**
   * Resolved on every get; the module receives it first.
   */
  public final Provider<RepositoryUseCase<Card, CardListRequest, CardListLoader2>> requestProvider;

  public final Provider<LoadMoreUseCase<Card, CardListRequest, CardListLoader2>> responseProvider;

  public final Provider<IncreaseRefCountUseCase> sessionProvider;

  public final Provider<DecreaseRefCountUseCase> settingsProvider;

  public final Provider<CardListUseCase> configProvider;

  /**
   * Stores the references only; nothing is resolved here.
   */
  public CardPresenterFactoryAlt(VineTopicModule module,
      Provider<RepositoryUseCase<Card, CardListRequest, CardListLoader2>> requestProvider,
      Provider<LoadMoreUseCase<Card, CardListRequest, CardListLoader2>> responseProvider,
      Provider<IncreaseRefCountUseCase> sessionProvider,
      Provider<DecreaseRefCountUseCase> settingsProvider,
      Provider<CardListUseCase> configProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.responseProvider = responseProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VineContract$Presenter get() {
    // No presenter is cached, so each call builds through the module again.
    return createPresenter(module, requestProvider, responseProvider, sessionProvider, settingsProvider, configProvider);
  }

  public static CardPresenterFactoryAlt create(VineTopicModule module,
      Provider<RepositoryUseCase<Card, CardListRequest, CardListLoader2>> requestProvider,
      Provider<LoadMoreUseCase<Card, CardListRequest, CardListLoader2>> responseProvider,
      Provider<IncreaseRefCountUseCase> sessionProvider,
      Provider<DecreaseRefCountUseCase> settingsProvider,
      Provider<CardListUseCase> configProvider) {
    return new CardPresenterFactoryAlt(module, requestProvider, responseProvider, sessionProvider, settingsProvider, configProvider);
  }

  public static VineContract$Presenter createPresenter(VineTopicModule module,
      Provider<RepositoryUseCase<Card, CardListRequest, CardListLoader2>> requestProvider,
      Provider<LoadMoreUseCase<Card, CardListRequest, CardListLoader2>> responseProvider,
      Provider<IncreaseRefCountUseCase> sessionProvider,
      Provider<DecreaseRefCountUseCase> settingsProvider,
      Provider<CardListUseCase> configProvider) {
    // The Provider.get calls run in parameter order before the module sees any argument.
    return CardPresenterFactoryAlt.providePresenter(module, requestProvider.get(), responseProvider.get(), sessionProvider.get(), settingsProvider.get(), configProvider.get());
  }

  public static VineContract$Presenter providePresenter(VineTopicModule module, RepositoryUseCase<Card, CardListRequest, CardListLoader2> requestProvider, LoadMoreUseCase<Card, CardListRequest, CardListLoader2> responseProvider, IncreaseRefCountUseCase sessionProvider, DecreaseRefCountUseCase settingsProvider, CardListUseCase configProvider) {
    // checkNotNull throws a NullPointerException with this message if provideTopicPresenter
    // returns null.
    return Preconditions.checkNotNull(module.provideTopicPresenter(requestProvider, responseProvider, sessionProvider, settingsProvider, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
