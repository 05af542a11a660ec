/*
 * Dagger factory for a card RefreshPresenter. It holds a ContextModule and three providers, and
 * each get resolves the view model, the listener presenter and the use case afresh. It passes them
 * to the module's providePresenter, and Preconditions2 rejects a null result.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.RefreshPresenter;
import javax.inject.Provider;
import com.wellatro.cleanmvp.UseCase;

public final class RefreshPresenterFactory3 implements Factory3<RefreshPresenter<Card, BaseModel, CardListBase<Card>>> {
  public final ContextModule module;

  public final Provider<CardViewModel> modelProvider;

  /**
   * Supplies the RefreshPresenter2 that goes to the module as the listener, the second argument.
   */
  public final Provider<RefreshPresenter2<Card, BaseModel, CardListBase<Card>>> listenerProvider;

  public final Provider<UseCase<Card, BaseModel, CardListBase<Card>>> repositoryProvider;

  public RefreshPresenterFactory3(ContextModule module, Provider<CardViewModel> modelProvider,
      Provider<RefreshPresenter2<Card, BaseModel, CardListBase<Card>>> listenerProvider,
      Provider<UseCase<Card, BaseModel, CardListBase<Card>>> repositoryProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.listenerProvider = listenerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshPresenter<Card, BaseModel, CardListBase<Card>> get() {
    return provideRefreshPresenter(module, modelProvider, listenerProvider, repositoryProvider);
  }

  public static RefreshPresenterFactory3 create(ContextModule module,
      Provider<CardViewModel> modelProvider,
      Provider<RefreshPresenter2<Card, BaseModel, CardListBase<Card>>> listenerProvider,
      Provider<UseCase<Card, BaseModel, CardListBase<Card>>> repositoryProvider) {
    return new RefreshPresenterFactory3(module, modelProvider, listenerProvider, repositoryProvider);
  }

  public static RefreshPresenter<Card, BaseModel, CardListBase<Card>> provideRefreshPresenter(
      ContextModule module, Provider<CardViewModel> modelProvider,
      Provider<RefreshPresenter2<Card, BaseModel, CardListBase<Card>>> listenerProvider,
      Provider<UseCase<Card, BaseModel, CardListBase<Card>>> repositoryProvider) {
    // All three providers are resolved on every call, in argument order; nothing is cached here,
    // so sharing instances depends on scopes set elsewhere.
    return proxyProvideRefreshPresenter(module, modelProvider.get(), listenerProvider.get(), repositoryProvider.get());
  }

  public static RefreshPresenter<Card, BaseModel, CardListBase<Card>> proxyProvideRefreshPresenter(
      ContextModule instance, CardViewModel model,
      RefreshPresenter2<Card, BaseModel, CardListBase<Card>> listener,
      UseCase<Card, BaseModel, CardListBase<Card>> useCase) {
    return Preconditions2.checkNotNullWithMessage(instance.providePresenter(model, listener, useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
