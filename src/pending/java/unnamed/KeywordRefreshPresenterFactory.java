/*
 * Dagger factory that builds a new KeywordRefreshPresenter on every get() from the current values
 * of three use case providers. create is the entry point the component uses, and provideInstance
 * does the actual construction.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class KeywordRefreshPresenterFactory implements Factory<KeywordRefreshPresenter> {
  public final Provider<CardRefreshUseCase5> refreshUseCaseProvider;

  public final Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<CardUseCase2> cardUseCaseProvider;

  public KeywordRefreshPresenterFactory(Provider<CardRefreshUseCase5> refreshUseCaseProvider,
      Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<CardUseCase2> cardUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.cardUseCaseProvider = cardUseCaseProvider;
  }

  @Override
  public KeywordRefreshPresenter get() {
    // This factory does no caching itself; the component wraps it in DoubleCheck so that one
    // presenter is shared.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, cardUseCaseProvider);
  }

  public static KeywordRefreshPresenterFactory create(Provider<CardRefreshUseCase5> refreshUseCaseProvider,
      Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<CardUseCase2> cardUseCaseProvider) {
    return new KeywordRefreshPresenterFactory(refreshUseCaseProvider, loadMoreUseCaseProvider, cardUseCaseProvider);
  }

  public static KeywordRefreshPresenter provideInstance(
      Provider<CardRefreshUseCase5> refreshUseCaseProvider,
      Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<CardUseCase2> cardUseCaseProvider) {
    // Each provider's get() runs once per call, in the order refresh, load-more, card.
    return new KeywordRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), cardUseCaseProvider.get());
  }
}
