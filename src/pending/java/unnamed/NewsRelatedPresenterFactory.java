/*
 * Supplies a NewsRelatedContract.Presenter to Dagger from one ItemListModule and five providers,
 * the generic ones typed on Card, HotListItem and CardJsonList. Construction only keeps
 * references. get() hands the fields to provideInstance, which unwraps them and forwards the
 * values to proxyProvidePresenter, the step that actually calls the module. Both static steps can
 * run without a factory instance. Nothing is cached here, so whether two presenters share an
 * object depends only on how each provider is scoped.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

/**
 * Builds the presenter through ItemListModule.providePresenter and passes the five dependencies in
 * constructor order.
 */
public final class NewsRelatedPresenterFactory implements Factory<NewsRelatedContract.Presenter> {

  /**
   * The same module instance receives every providePresenter call.
   */
  public final ItemListModule module;

  /**
   * Supplies the RepositoryUseCase2, passed first as cardUseCase.
   */
  public final Provider<RepositoryUseCase2<Card, HotListItem, CardJsonList>> cardProvider;

  /**
   * Supplies the LoadMoreUseCase, passed second as relateUseCase.
   */
  public final Provider<LoadMoreUseCase<Card, HotListItem, CardJsonList>> relatedProvider;

  /**
   * Supplies the BaseViewModel, passed third as viewModel.
   */
  public final Provider<BaseViewModel<Card, HotListItem, CardJsonList>> historyProvider;

  /**
   * Supplies the IncreaseRefCountUseCase, passed fourth as analytics1UseCase.
   */
  public final Provider<IncreaseRefCountUseCase> analyticsProvider;

  /**
   * Supplies the DecreaseRefCountUseCase, passed fifth as analytics2UseCase.
   */
  public final Provider<DecreaseRefCountUseCase> dataSourceProvider;

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public NewsRelatedPresenterFactory(
      ItemListModule module, Provider<RepositoryUseCase2<Card, HotListItem, CardJsonList>> cardProvider,
      Provider<LoadMoreUseCase<Card, HotListItem, CardJsonList>> relatedProvider, Provider<BaseViewModel<Card, HotListItem, CardJsonList>> historyProvider,
      Provider<IncreaseRefCountUseCase> analyticsProvider,
      Provider<DecreaseRefCountUseCase> dataSourceProvider) {
    // No field is checked for null; a missing provider surfaces only when provideInstance calls
    // get() on it.
    this.module = module;
    this.cardProvider = cardProvider;
    this.relatedProvider = relatedProvider;
    this.historyProvider = historyProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Reads all six fields on each call, so a factory built once can hand out many presenters.
   */
  @Override
  public NewsRelatedContract.Presenter get() {
    return provideInstance(module, cardProvider, relatedProvider, historyProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Same as the constructor, with no added checks or caching.
   */
  public static NewsRelatedPresenterFactory create(
      ItemListModule module, Provider<RepositoryUseCase2<Card, HotListItem, CardJsonList>> cardProvider,
      Provider<LoadMoreUseCase<Card, HotListItem, CardJsonList>> relatedProvider, Provider<BaseViewModel<Card, HotListItem, CardJsonList>> historyProvider,
      Provider<IncreaseRefCountUseCase> analyticsProvider,
      Provider<DecreaseRefCountUseCase> dataSourceProvider) {
    return new NewsRelatedPresenterFactory(module, cardProvider, relatedProvider, historyProvider, analyticsProvider, dataSourceProvider);
  }

  public static NewsRelatedContract.Presenter provideInstance(
      ItemListModule module, Provider<RepositoryUseCase2<Card, HotListItem, CardJsonList>> cardProvider,
      Provider<LoadMoreUseCase<Card, HotListItem, CardJsonList>> relatedProvider, Provider<BaseViewModel<Card, HotListItem, CardJsonList>> historyProvider,
      Provider<IncreaseRefCountUseCase> analyticsProvider,
      Provider<DecreaseRefCountUseCase> dataSourceProvider) {
    // Each call resolves all five providers again, so any unscoped dependency is a fresh instance.
    return proxyProvidePresenter(module, cardProvider.get(), relatedProvider.get(), historyProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static NewsRelatedContract.Presenter proxyProvidePresenter(
      ItemListModule instance, RepositoryUseCase2<Card, HotListItem, CardJsonList> cardUseCase,
      LoadMoreUseCase<Card, HotListItem, CardJsonList> relateUseCase, BaseViewModel<Card, HotListItem, CardJsonList> viewModel,
      IncreaseRefCountUseCase analytics1UseCase,
      DecreaseRefCountUseCase analytics2UseCase) {
    // A null presenter from the module throws with this message instead of being returned.
    return NullChecks.checkNotNullWithMessage(instance.providePresenter(cardUseCase, relateUseCase, viewModel, analytics1UseCase, analytics2UseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
