/*
 * Dagger factory that builds a VineContract$Presenter from one repository use case through
 * VineProfileModule.provideProfilePresenter. Each get resolves the provider once and rejects a
 * null result.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;

public final class CardPresenterFactorySimple implements Factory<VineContract$Presenter> {
  public final VineProfileModule module;

  /**
   * Use case typed on DefaultRefreshPresenter and CardListLoader2, resolved fresh on every get.
   */
  public final Provider<RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2>> requestProvider;

  public CardPresenterFactorySimple(VineProfileModule module,
      Provider<RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2>> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public VineContract$Presenter get() {
    return createPresenter(module, requestProvider);
  }

  public static CardPresenterFactorySimple create(VineProfileModule module,
      Provider<RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2>> requestProvider) {
    return new CardPresenterFactorySimple(module, requestProvider);
  }

  public static VineContract$Presenter createPresenter(VineProfileModule module,
      Provider<RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2>> requestProvider) {
    // The provider is resolved before the module runs, so a provider that throws stops creation
    // before the module is reached.
    return CardPresenterFactorySimple.providePresenter(module, requestProvider.get());
  }

  public static VineContract$Presenter providePresenter(VineProfileModule module, RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2> requestProvider) {
    // A null from provideProfilePresenter makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideProfilePresenter(requestProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
